/*
 * Oos widget snapshot returned by OosRepository; every field is nullable, so readers must handle
 * absent values.
 */
package ru.x5.dalnetra.reporting.domain.ts5.oos.widget.model

import kotlinx.datetime.LocalDateTime

data class Oos(
    val updatedAt: LocalDateTime?,
    val hasDetail: Boolean?,
    val period: String?,
    val totalAmount: Int?,
    val availableAmount: Int?,
    val missingAmount: Int?,
    val progress: Int?,
    val color: String?
)
