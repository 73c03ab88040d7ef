/*
 * Page and size for paging; both are optional and default to null.
 */
package ru.x5.dalnetra.analytics.health.domain.model

data class PagingParams(
    val page: Int? = null,
    val size: Int? = null
)
