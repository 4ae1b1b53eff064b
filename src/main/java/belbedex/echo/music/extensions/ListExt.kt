package belbedex.echo.music.extensions

/** The list extensions' default lambdas. */
object ListExtKt {
    // Whether two neighbouring items of a list are the same item.
    @JvmStatic
    fun lambda_2(first: Any?, second: Any?): Any = first == second
}
