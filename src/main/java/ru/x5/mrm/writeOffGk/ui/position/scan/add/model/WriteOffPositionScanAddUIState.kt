/*
 * Immutable screen state; the defaults give no position, no pending notification and scanning off
 * on dialogs.
 */
package ru.x5.mrm.writeOffGk.ui.position.scan.add.model

import ru.x5.mrm.writeOffGk.ui.model.UiWriteOffDocumentTypedPosition

data class WriteOffPositionScanAddUIState(
    val position: UiWriteOffDocumentTypedPosition? = null,
    val notify: Boolean = false,
    val isScanAvailableOnDialog: Boolean = false
)
