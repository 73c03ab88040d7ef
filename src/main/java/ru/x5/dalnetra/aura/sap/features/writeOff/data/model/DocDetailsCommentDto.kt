/*
 * Holds a serializable document comment: the author name comes from the JSON key author_name and
 * may be null, while the text must be present.
 */
package ru.x5.dalnetra.aura.sap.features.writeOff.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class DocDetailsCommentDto(
    @SerialName(value = "author_name")
    val authorName: String?,
    val text: String
)
