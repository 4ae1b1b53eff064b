package keys

/** The key of an item of a list: the id it is kept under. */
data class ItemKey(val id: String)
