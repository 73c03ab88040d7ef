/*
 * Holds optional thumbnail and full-size photo strings, both defaulting to null.
 */
package ru.x5.dalnetra.features.innerMarking.domain.model

@Deprecated("")
data class Photos(
    val thumbnail: String? = null,
    val fullSize: String? = null
)
