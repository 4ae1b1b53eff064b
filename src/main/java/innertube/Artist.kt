package innertube

/** An artist or album as a song or album names it: its name, and its browse id when it has a page. */
data class Artist(val name: String, val id: String?)

data class Album(val name: String, val id: String)
