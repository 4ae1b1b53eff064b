/*
 * Turns a captured State into a one-argument test on LocalDateTime values. Invoke casts its
 * argument, hands it with the state to one of four StatsScreenKt functions picked by id, and boxes
 * the boolean answer with Boolean.valueOf.
 */
package app.echo.music.ui.screens;

import androidx.compose.runtime.State;

import java.time.LocalDateTime;

import kotlin.jvm.functions.Function1;

public final class DateFilterPredicate implements Function1<Object, Object> {
    // Selects the function that invoke forwards to.
    public final int id;
    public final State state;

    public DateFilterPredicate(State state, int id) {
        this.id = id;
        this.state = state;
    }

    @Override
    public final Object invoke(Object dateTime) {
        boolean matches;
        switch (this.id) {
            case 0:
                matches = StatsScreenKt.d(this.state, (LocalDateTime) dateTime);
                break;
            case 1:
                matches = StatsScreenKt.c(this.state, (LocalDateTime) dateTime);
                break;
            case 2:
                matches = StatsScreenKt.j(this.state, (LocalDateTime) dateTime);
                break;
            // Ids 0, 1 and 2 have their own targets, while 3 and any other value, negatives
            // included, fall through to a, so id 7 behaves exactly like id 3.
            default:
                matches = StatsScreenKt.a(this.state, (LocalDateTime) dateTime);
                break;
        }
        return Boolean.valueOf(matches);
    }
}
