/*
 * Serializable model whose shelfNo decodes to null when the field is missing or explicitly null.
 */
package ru.x5.dalnetra.features.fivePost.status.data.api.response

import kotlinx.serialization.Serializable

@Serializable
data class NewShelfResponse(
    val shelfNo: String? = null
)
