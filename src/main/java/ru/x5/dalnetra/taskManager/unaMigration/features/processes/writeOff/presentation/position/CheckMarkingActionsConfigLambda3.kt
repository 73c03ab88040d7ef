package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position

/**
 * Slot transformer used by `activate` in `checkMarkingActions`: always yields the captured configuration.
 */
internal class CheckMarkingActionsConfigLambda3 (
    private val configuration: Any?,
) : (Any?) -> Any? {

    /**
     * The current configuration is ignored, and every call returns the same captured value.
     */
    override fun invoke(
        p1: Any?
    ): Any? {
        return configuration
    }
}
