/*
 * Holds nullable summary values, and every field defaults to null, so QuicklyHeaderUi() is an
 * empty state.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.quickly.detail.model

data class QuicklyHeaderUi(
    val updatedAt: String? = null,
    val month: String? = null,
    val ordersCount: Int? = null,
    val pickingSpeed: Double? = null,
    val stars: Double? = null,
    val defectRate: Float? = null
)
