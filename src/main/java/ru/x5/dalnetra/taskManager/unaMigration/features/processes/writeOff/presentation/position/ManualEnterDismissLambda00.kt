package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position

/**
 * Slot transformer used by `dismiss` in the manual-enter bottom sheet slot: always clears the configuration.
 */
internal object ManualEnterDismissLambda00 : (Any?) -> Any? {
    /**
     * The current configuration is ignored, so dismissal works whatever the slot holds.
     */
    override fun invoke(p1: Any?): Any? = null
}
