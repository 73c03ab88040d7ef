package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.main

/** Replaces any slot configuration with null, which dismisses the slot. */
object EmployeesSlotTransformer : (Any?) -> Nothing? {
    /**
     * Returns null for any input, including when no slot is currently shown.
     */
    override fun invoke(it: Any?): Nothing? = null
}
