/*
 * Takes a Context it does not keep; the class has no members.
 */
package belbedex.echo.music.utils

import android.content.Context

class NetworkConnectivityObserver(context: Context)
