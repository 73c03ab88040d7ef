/*
 * Immutable display model for one seal action row, holding a nullable date beside its preformatted
 * text and seal count.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.initialEntry.model

import kotlinx.datetime.LocalDateTime

@Deprecated("")
data class UiSealActionIssue(
    val id: String,
    val accompanyingSheetNumber: String,
    val date: LocalDateTime?,
    val dateString: String,
    val sealCount: Int,
    val isPendingVisible: Boolean,
)
