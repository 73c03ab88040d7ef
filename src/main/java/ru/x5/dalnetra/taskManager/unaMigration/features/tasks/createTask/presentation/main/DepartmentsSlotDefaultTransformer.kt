package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.main

/** Replaces any slot configuration with null, which dismisses the slot. */
object DepartmentsSlotDefaultTransformer : (Any?) -> Nothing? {
    /**
     * Like DepartmentsSlotTransformer, any input, including null, yields null.
     */
    override fun invoke(it: Any?): Nothing? = null
}
