/*
 * Handles four argument kinds chosen by type: 0 is boolean, 1 is integer, 2 is long and any other
 * value is string. get, put, parseValue and name each switch on type in the same way, so a single
 * number fixes how a value is read from a Bundle, written back, parsed from text and labelled.
 */
package app.navigation

import android.os.Bundle
import bundles.BundleWriter
import com.google.common.util.concurrent.t_2
import com.google.common.util.concurrent.u

/**
 * Nav type for boolean (0), integer (1), long (2) and string (any other) arguments.
 */
class PrimitiveNavType(
    isNullableAllowed: Boolean,
    @JvmField val type: Int
) : NavType<Any?>(isNullableAllowed) {

    override fun get(bundle: Bundle, key: String): Any? {
        when (type) {
            0 -> {
                var boolValue: Boolean? = null
                // A boolean is returned only for a present key for which t_2.Q is false; otherwise
                // the result is null.
                if (bundle.containsKey(key) && !t_2.Q(bundle, key)) {
                    val value = bundle.getBoolean(key, false)
                    // false under both defaults only if the stored value really is false
                    if (!value && bundle.getBoolean(key, true)) {
                        // Reached when a present key reads false under default false but true
                        // under default true, meaning getBoolean fell back to its default.
                        u.C(key)
                    }
                    boolValue = value
                }
                return boolValue
            }

            1 -> {
                return t_2.C(bundle, key)
            }

            2 -> {
                return t_2.E(bundle, key)
            }

            else -> {
                return if (bundle.containsKey(key) && !t_2.Q(bundle, key)) t_2.K(bundle, key) else null
            }
        }
    }

    override val name: String
        get() {
            var result: String
            when (type) {
                0 -> result = "boolean"
                1 -> result = "integer"
                2 -> result = "long"
                else -> result = "string"
            }
            return result
        }

    /**
     * Matching is exact and case-sensitive. For example, "True" fails the require, and for strings
     * the literal "null" becomes null.
     */
    override fun parseValue(value: String): Any? {
        when (type) {
            0 -> {
                if (value == "true") return true
                require(value == "false") { "A boolean NavType only accepts \"true\" or \"false\" values." }
                return false
            }

            1 -> {
                // Only a lowercase "0x" prefix selects base 16: "0x1F" gives 31, "12" gives 12,
                // and other text throws NumberFormatException.
                return if (value.startsWith("0x")) {
                    value.substring(2).toInt(16)
                } else {
                    value.toInt()
                }
            }

            2 -> {
                // A trailing "L" is dropped first, so "42L" gives 42 and "0x10L" gives 16.
                val hasLongSuffix = value.endsWith("L")
                val cleanValue = if (hasLongSuffix) value.substring(0, value.length - 1) else value
                return if (value.startsWith("0x")) {
                    cleanValue.substring(2).toLong(16)
                } else {
                    cleanValue.toLong()
                }
            }

            else -> return if (value == "null") null else value
        }
    }

    /**
     * Boolean, integer and long values are cast to non-null types, so a null fails the cast. Only
     * the string type accepts null, which goes through BundleWriter.putNull.
     */
    override fun put(bundle: Bundle, key: String, value: Any?) {
        when (type) {
            0 -> {
                val castValue = value as Boolean
                bundle.putBoolean(key, castValue)
            }

            1 -> {
                val castValue = value as Int
                bundle.putInt(key, castValue)
            }

            2 -> {
                val castValue = value as Long
                bundle.putLong(key, castValue)
            }

            else -> {
                val castValue = value as String?
                if (castValue != null) {
                    BundleWriter.putString(key, castValue, bundle)
                } else {
                    BundleWriter.putNull(bundle, key)
                }
            }
        }
    }
}
