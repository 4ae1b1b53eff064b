package app.innertube

/**
 * Search filter.
 *
 * @param value The filter value.
 */
data class SearchFilter(
    val value: String,
)
