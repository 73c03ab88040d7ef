/*
 * Serializable page number, page size and total count, each of which may be null.
 */
package ru.x5.aura.support.features.aichat.data.model

import kotlinx.serialization.Serializable

@Serializable
data class PaginationResponse(
    val page: Int?,
    val pageSize: Int?,
    val total: Int?
)
