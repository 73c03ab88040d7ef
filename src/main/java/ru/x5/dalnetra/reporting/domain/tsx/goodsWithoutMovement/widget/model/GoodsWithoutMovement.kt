/*
 * Holds an update time and four item counts, one overall and three by category; every field may be
 * null.
 */
package ru.x5.dalnetra.reporting.domain.tsx.goodsWithoutMovement.widget.model

import kotlinx.datetime.LocalDateTime

data class GoodsWithoutMovement(
    val updatedAt: LocalDateTime?,
    val totalAll: Int?,
    val totalFresh: Int?,
    val totalFood: Int?,
    val totalNonFood: Int?,
)
