/*
 * Serializable message grade holding a required like flag plus optional tag ids and comment,
 * stored under the keys is_like, tag_ids and comment.
 */
package ru.x5.aura.support.features.aichat.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GradeMessageApiModel(
    @SerialName("is_like")
    val like: Boolean,
    @SerialName("tag_ids")
    val tags: List<String>? = null,
    val comment: String? = null,
)
