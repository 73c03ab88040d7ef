package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position

/**
 * Default completion callback of `dismiss` in the manual-enter bottom sheet slot; does nothing.
 */
internal class ManualEnterNoOpLambda00 : (Any?, Any?) -> Unit {

    /**
     * Both arguments are ignored, so dismissing the sheet has no follow-up step.
     */
    override fun invoke(p1: Any?, p2: Any?) {}
}
