/*
 * Header texts as ready-made strings. @Immutable marks the class as stable for Compose.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.losses.detail.model

import androidx.compose.runtime.Immutable

@Immutable
data class CafeLossesHeaderUi(
    val updatedAt: String,
    val losses: String,
    val prevMonthLosses: String,
    val period: String
)
