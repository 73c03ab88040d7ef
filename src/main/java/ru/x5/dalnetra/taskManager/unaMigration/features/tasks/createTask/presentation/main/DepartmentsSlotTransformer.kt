package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.main

/** Replaces any slot configuration with null, which dismisses the slot. */
object DepartmentsSlotTransformer : (Any?) -> Nothing? {
    /**
     * Ignores the input, so null is returned even when no slot is shown.
     */
    override fun invoke(it: Any?): Nothing? = null
}
