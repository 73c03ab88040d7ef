package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position

/** Completion callback of the dismissal; does nothing. */
internal class AddExpirationSlotDefaultDismissNoOp : (Any?, Any?) -> Unit {
    /**
     * Both arguments are ignored; nothing runs after dismissal.
     */
    override fun invoke(
        unused: Any?,
        oldConfiguration: Any?,
    ) {
    }
}
