package ru.x5.mrm.pagination.page.model

import kotlinx.serialization.Serializable

/**
 * Generic class for Paging of type [T] for the page-style pagination.
 *
 * List pages accessed by transmitting the page number.
 * In the response are received: a list of loaded entities and the optional next and previous values.
 *
 */
@Serializable
open class PagedResponse<T>(
    val next: Int?,
    val previous: Int?,
    val results: List<T>,
)
