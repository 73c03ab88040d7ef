/*
 * One front-margin detail row; both values are nullable strings.
 */
package ru.x5.dalnetra.reporting.domain.tsx.cafe.frontMargin.detail.model

data class CafeFrontMarginCategory(
    val ui4: String?,
    val marginPct: String?
)
