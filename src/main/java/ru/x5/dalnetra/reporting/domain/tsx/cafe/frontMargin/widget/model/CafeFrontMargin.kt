/*
 * Holds the display values for the front margin widget; every field is nullable, so callers must
 * handle any absent value.
 */
package ru.x5.dalnetra.reporting.domain.tsx.cafe.frontMargin.widget.model

import kotlinx.datetime.LocalDateTime

data class CafeFrontMargin(
    val period: String?,
    val primaryText: String?,
    val prev: String?,
    val secondaryText: String?,
    val color: String?,
    val primaryTextColor: String?,
    val prevPctColor: String?,
    val updatedAt: LocalDateTime?,
    val hasDetail: Boolean?
)
