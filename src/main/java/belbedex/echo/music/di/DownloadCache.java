/*
 * Qualifier selecting the download SimpleCache binding; it has class-file retention only.
 */
package belbedex.echo.music.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.CLASS)
public @interface DownloadCache {
}
