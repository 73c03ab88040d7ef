/*
 * JSON error body from which only the optional detail message is read.
 */
package ru.x5.dalnetra.features.editshift.data.error

import kotlinx.serialization.Serializable

@Deprecated("Used in temporary solution for handling client errors")
@Serializable
class LegacyErrorResponse(
    val detail: String?,
)
