package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.model

import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffType

/**
 * A write-off document type as the screens show it: the domain type and its display name.
 */
data class UiWriteOffDocumentType(
    val type: WriteOffType,
    val name: String,
)
