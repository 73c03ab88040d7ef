/*
 * Change handler for the confirm dialog state that ignores both the previous nullable value and
 * the new non-null one and does nothing.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.add

class HandleAddManuallyClickNoOpHandler :
    (DefaultPositionScanAddComponent.ConfirmDialogState?, DefaultPositionScanAddComponent.ConfirmDialogState) -> Unit {
    override fun invoke(old: DefaultPositionScanAddComponent.ConfirmDialogState?, new: DefaultPositionScanAddComponent.ConfirmDialogState) = Unit
}
