package model

/** An open-source component the app includes, and where its licence is published. */
data class Licence(val name: String, val url: String)
