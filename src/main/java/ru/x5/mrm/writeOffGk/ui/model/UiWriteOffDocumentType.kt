package ru.x5.mrm.writeOffGk.ui.model

import ru.x5.mrm.writeOffGk.domain.model.WriteOffType

/**
 * A write-off document's type as the screens show it: the type and its name (empty when GK gives
 * none).
 */
data class UiWriteOffDocumentType(
    val type: WriteOffType,
    val name: String,
)
