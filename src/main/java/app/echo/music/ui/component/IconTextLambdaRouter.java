/*
 * Serves as a Function1 for two unrelated callbacks, chosen by kind. Kind 0 casts first and second
 * to strings and passes them, with the MusicDatabase given to invoke, to insertPlaylist. Any other
 * kind casts first to a callback and second to a TextFieldValue, then forwards both with the
 * keyboard action scope to SearchBarKt.onSearchAction.
 */
package app.echo.music.ui.component;

import androidx.compose.foundation.text.KeyboardActionScope;
import androidx.compose.ui.text.input.TextFieldValue;

import app.echo.music.db.MusicDatabase;

import kotlin.jvm.functions.Function1;

public final class IconTextLambdaRouter implements Function1<Object, Object> {
    public final Object first;
    public final Object second;
    // 0: playlist creation in the database, otherwise the search keyboard action.
    public final int kind;

    public IconTextLambdaRouter(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                return CreatePlaylistDialogKt$CreatePlaylistDialog$1$1$1.insertPlaylist((String) this.first, (String) this.second, (MusicDatabase) obj);
            }
            default: {
                Function1<Object, Object> unaryFunction = (Function1<Object, Object>) this.first;
                TextFieldValue TextFieldValue = (TextFieldValue) this.second;
                KeyboardActionScope KeyboardActions = (KeyboardActionScope) obj;
                return SearchBarKt.onSearchAction(unaryFunction, TextFieldValue, KeyboardActions);
            }
        }
    }
}
