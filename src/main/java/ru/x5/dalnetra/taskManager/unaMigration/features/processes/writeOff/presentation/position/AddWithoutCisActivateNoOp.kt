package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position

/** Completion callback of the activation; does nothing. */
internal class AddWithoutCisActivateNoOp : (Any?, Any?) -> Unit {
    /**
     * Both arguments are ignored; nothing runs after activation.
     */
    override fun invoke(
        unused: Any?,
        oldConfiguration: Any?,
    ) {
    }
}
