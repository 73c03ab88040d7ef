/*
 * Screen state whose position is null by default and whose notify flag starts false.
 */
package ru.x5.mrm.writeOffGk.ui.position.scan.delete.model

import ru.x5.mrm.writeOffGk.ui.model.UiWriteOffDocumentTypedPosition

data class WriteOffPositionScanDeleteUIState(
    val position: UiWriteOffDocumentTypedPosition? = null,
    val notify: Boolean = false,
)
