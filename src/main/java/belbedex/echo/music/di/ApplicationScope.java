/*
 * Qualifier that tells apart one CoroutineScope binding; it is kept in class files but not at run
 * time.
 */
package belbedex.echo.music.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.CLASS)
public @interface ApplicationScope {
}
