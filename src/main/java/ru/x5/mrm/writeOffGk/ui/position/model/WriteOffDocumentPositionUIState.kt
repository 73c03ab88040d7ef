/*
 * Immutable screen state whose defaults mean no position is loaded and both scan flags are off.
 */
package ru.x5.mrm.writeOffGk.ui.position.model

import ru.x5.mrm.writeOffGk.ui.model.UiWriteOffDocumentTypedPosition

data class WriteOffDocumentPositionUIState(
    val position: UiWriteOffDocumentTypedPosition? = null,
    val isScanAvailable: Boolean = false,
    val isScanAvailableOnDialog: Boolean = false
)
