/*
 * Defers an operation on one SongArtistMap row until a SQLiteConnection arrives through invoke.
 * lambdaId 0 runs songArtistMapCall0 and every other value runs songArtistMapCall1, both with the
 * captured dao.
 */
package app.echo.music.db;

import belbedex.echo.music.db.entities.SongArtistMap;

import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;

public final class SongArtistMapCall implements Function1<Object, Object> {
    public final int lambdaId;
    public final DatabaseDao_Impl dao;
    public final SongArtistMap songArtistMap;

    public SongArtistMapCall(DatabaseDao_Impl databaseDao_Impl, SongArtistMap songArtistMap, int i) {
        this.lambdaId = i;
        this.dao = databaseDao_Impl;
        this.songArtistMap = songArtistMap;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.lambdaId) {
            case 0:
                return DatabaseDao_Impl.songArtistMapCall0(this.dao, this.songArtistMap, (SQLiteConnection) obj);
            // Any non-zero lambdaId reaches this branch.
            default:
                return DatabaseDao_Impl.songArtistMapCall1(this.dao, this.songArtistMap, (SQLiteConnection) obj);
        }
    }
}
