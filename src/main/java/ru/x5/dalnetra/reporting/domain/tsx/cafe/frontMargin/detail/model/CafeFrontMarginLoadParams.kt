/*
 * Front-margin load request; page defaults to 1, every other parameter to null.
 */
package ru.x5.dalnetra.reporting.domain.tsx.cafe.frontMargin.detail.model

data class CafeFrontMarginLoadParams(
    val page: Int = 1,
    val pageSize: Int? = null,
    val startDt: String? = null,
    val endDt: String? = null,
    val sort: CafeFrontMarginSort? = null
)
