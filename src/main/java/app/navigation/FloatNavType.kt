/*
 * Reads, writes and parses float arguments. parseValue uses String.toFloat, so "1.5" gives 1.5f,
 * and non-numeric text throws NumberFormatException.
 */
package app.navigation

import android.os.Bundle
import com.google.common.util.concurrent.t_2

class FloatNavType protected constructor() : NavType<Any?>(false) {

    override fun get(bundle: Bundle, key: String): Any? {
        return t_2.B(bundle, key)
    }

    override val name: String
        get() = "float"

    override fun parseValue(value: String): Any {
        return value.toFloat()
    }

    override fun put(bundle: Bundle, key: String, value: Any?) {
        val floatValue = value as Float
        bundle.putFloat(key, floatValue)
    }
}
