/*
 * Nullable thumbnail and full-size photo strings; the JSON key full_size maps to fullSize.
 */
package ru.x5.mrm.markdown.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class Photos(
    val thumbnail: String?,
    @SerialName("full_size") val fullSize: String?
)
