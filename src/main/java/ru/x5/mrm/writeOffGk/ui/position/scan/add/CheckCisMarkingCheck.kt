/*
 * When invoked, takes the marking action from the check result and passes it, with the external
 * marking position, to the model's checkMarkingActions. The continuation adds the cis through
 * CheckCisLaunchAddCis, either at once or after date entry.
 */
package ru.x5.mrm.writeOffGk.ui.position.scan.add

import ru.x5.mrm.writeOffGk.domain.model.WriteOffCheckCisInfo
import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentTypedPosition

// Проверяет действия маркировки позиции, затем добавляет КИ
internal class CheckCisMarkingCheck(
    private val model: WriteOffPositionScanAddViewModel,
    private val typedPosition: WriteOffDocumentTypedPosition.ExternalMarkingPosition,
    private val checkInfo: WriteOffCheckCisInfo,
    private val cis: String,
) {
    suspend operator fun invoke() {
        val position = typedPosition
        val markingAction = checkInfo.markingAction
        val postCheck = CheckCisLaunchAddCis(model, cis)

        model.checkMarkingActions(position, markingAction) {
            postCheck()
        }
    }
}
