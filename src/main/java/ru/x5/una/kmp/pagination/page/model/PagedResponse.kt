/*
 * Page of results whose next and previous page numbers become PagePager's keys.
 */
package ru.x5.una.kmp.pagination.page.model

import kotlinx.serialization.Serializable

@Serializable
class PagedResponse<out T>(
    val next: Int?,
    val previous: Int?,
    val results: List<T>
)
