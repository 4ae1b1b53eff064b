/*
 * Wraps a function and a MusicDatabase as a Runnable. run passes both to runQueryBlock for kind 0
 * and to runTransactionBlock for any other kind.
 */
package app.echo.music.db;

public final class MusicDbRunnable implements Runnable {
    public final kotlin.jvm.functions.Function1 callback;
    public final MusicDatabase database;
    public final int kind;

    /**
     * The parameters are the function, the database and then kind.
     */
    public MusicDbRunnable(kotlin.jvm.functions.Function1 callback, MusicDatabase musicDatabase, int i) {
        this.kind = i;
        this.callback = callback;
        this.database = musicDatabase;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // kind selects which MusicDatabase helper runs the block
        switch (this.kind) {
            case 0:
                MusicDatabase.runQueryBlock(this.callback, this.database);
                return;
            // Any nonzero kind, including negatives, takes this branch. run returns void, so
            // nothing the block produces comes back through run.
            default:
                MusicDatabase.runTransactionBlock(this.callback, this.database);
                return;
        }
    }
}
