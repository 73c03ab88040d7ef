package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.add

// Ignores the current configuration and always yields the one to activate.
class HandleAddManuallyClickConfigReturner(
    private val configuration: DefaultPositionScanAddComponent.ConfirmDialogState
) : (DefaultPositionScanAddComponent.ConfirmDialogState?) -> DefaultPositionScanAddComponent.ConfirmDialogState? {
    /**
     * The declared type allows null, but this always returns the stored non-null dialog state.
     */
    override fun invoke(it: DefaultPositionScanAddComponent.ConfirmDialogState?) = configuration
}
