package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.main

/** Activates [configuration] regardless of the current one. */
class ShowAttachmentsTransformer<C : Any>(private val configuration: C) : (C?) -> C {
    /**
     * Returns the same stored instance every call, even when a configuration is already active.
     */
    override fun invoke(it: C?): C = configuration
}
