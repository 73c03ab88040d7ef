package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position

/**
 * Default completion callback of `activate` in `checkMarkingActions`; does nothing.
 */
internal class CheckMarkingActionsNoOpLambda2 (
) : (Any?, Any?) -> Unit {

    /**
     * Both arguments are ignored, so activation has no follow-up step.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?
    ) {
    }
}
