/*
 * Holds the widget's inventory progress for a period; every field may be null.
 */
package ru.x5.dalnetra.reporting.domain.tsAll.localInventory.widget.model

import kotlinx.datetime.LocalDateTime

data class LocalInventory(
    val period: String?,
    val progress: Int?,
    val progressPrevMonth: Int?,
    val updatedAt: LocalDateTime?
)
