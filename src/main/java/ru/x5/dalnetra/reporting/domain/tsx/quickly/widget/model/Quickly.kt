/*
 * Holds the quickly widget's figures; every field is nullable, so any value may be missing and
 * needs a check before use.
 */
package ru.x5.dalnetra.reporting.domain.tsx.quickly.widget.model

import kotlinx.datetime.LocalDateTime

data class Quickly(
    val updatedAt: LocalDateTime?,
    val isAvailable: Boolean?,
    val ordersCount: Int?,
    val pickingSpeed: Double?,
    val stars: Double?,
    val month: String?,
    val defectRate: Float?
)
