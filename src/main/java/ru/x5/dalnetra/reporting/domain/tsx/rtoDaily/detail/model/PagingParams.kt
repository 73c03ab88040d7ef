/*
 * Holds an optional page number and page size; null means unset.
 */
package ru.x5.dalnetra.reporting.domain.tsx.rtoDaily.detail.model

data class PagingParams(
    val page: Int? = null,
    val size: Int? = null,
)
