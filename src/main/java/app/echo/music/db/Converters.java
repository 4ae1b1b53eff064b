/*
 * Converts between LocalDateTime and nullable Long values by reading each LocalDateTime as a UTC
 * wall-clock time. A null input gives null in both directions.
 */
package app.echo.music.db;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.chrono.ChronoZonedDateTime;

// Stores LocalDateTime values as UTC epoch milliseconds.
public final class Converters {
    public static final int $stable = 0;

    /**
     * toEpochMilli truncates anything below a millisecond. A time 1,500,000 ns past the epoch
     * gives 1, and reading 1 back gives exactly 1 ms past the epoch. Times too far out to fit in a
     * long throw ArithmeticException.
     */
    public final Long dateToTimestamp(LocalDateTime date) {
        Instant instant;
        if (date != null) {
            ChronoZonedDateTime chronoZonedDateTime = date.atZone(ZoneOffset.UTC);
            if (chronoZonedDateTime != null && (instant = chronoZonedDateTime.toInstant()) != null) {
                return instant.toEpochMilli();
            }
            return null;
        }
        return null;
    }

    /**
     * Example: 1500 gives the UTC epoch time plus 1.5 seconds.
     */
    public final LocalDateTime fromTimestamp(Long value) {
        if (value != null) {
            return LocalDateTime.ofInstant(Instant.ofEpochMilli(value.longValue()), ZoneOffset.UTC);
        }
        return null;
    }
}
