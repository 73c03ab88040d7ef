package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position

/**
 * Slot transformer used by `dismiss` in the enter-dates bottom sheet slot: always clears the configuration.
 */
internal object EnterDatesDismissLambda01 : (Any?) -> Any? {
    /**
     * The incoming configuration is ignored, so the result is the same for any slot state.
     */
    override fun invoke(p1: Any?): Any? = null
}
