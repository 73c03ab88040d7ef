package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.list.model

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffType

/**
 * A write-off document's type as the list and the creation screen show it: the type and its name
 * (empty when the type came without one).
 */
data class UiWriteOffDocumentType(
    val type: WriteOffType,
    val name: String,
)
