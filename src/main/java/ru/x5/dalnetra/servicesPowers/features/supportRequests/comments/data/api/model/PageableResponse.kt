/*
 * Serializable paging position holding a non-null page number and page size.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.data.api.model

import kotlinx.serialization.Serializable

@Serializable
class PageableResponse(val pageNumber: Int,
                       val pageSize: Int)
