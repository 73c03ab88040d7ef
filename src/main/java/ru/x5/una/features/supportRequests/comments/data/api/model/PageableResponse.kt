/*
 * Serializable holder for a page number and a page size.
 */
package ru.x5.una.features.supportRequests.comments.data.api.model

import kotlinx.serialization.Serializable

@Serializable
class PageableResponse(
    val pageNumber: Int,
    val pageSize: Int,
)
