package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.add

// Ignores the current configuration and always yields the one to activate.
class CheckMarkingActionsActivateConfigReturner2<C : Any>(
    private val configuration: C
) : (C?) -> C? {
    /**
     * The argument is ignored, null included, and the result is never null.
     */
    override fun invoke(it: C?): C = configuration
}
