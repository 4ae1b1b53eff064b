/*
 * Defers a position change on a PlayerConnection as a Runnable. The connection and a long position
 * are captured at construction and passed to one of two static PlayerConnection methods when run()
 * executes: kind 0 calls applyPosition, and any other value calls updatePosition.
 */
package belbedex.echo.music.playback;

public final class PlayerConnectionRunnable implements Runnable {
    // Selects which PlayerConnection call run() makes.
    public final int kind;
    public final PlayerConnection connection;
    public final long position;

    public PlayerConnectionRunnable(PlayerConnection connection, long position, int kind) {
        this.kind = kind;
        this.connection = connection;
        this.position = position;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                PlayerConnection.applyPosition(this.connection, this.position);
                return;
            default:
                PlayerConnection.updatePosition(this.connection, this.position);
                return;
        }
    }
}
