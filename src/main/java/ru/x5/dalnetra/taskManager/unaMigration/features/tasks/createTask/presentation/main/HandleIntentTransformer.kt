package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.main

/** Activates [configuration] regardless of the current one. */
class HandleIntentTransformer<C : Any>(
    private val configuration: C
) : (C?) -> C {
    /**
     * The current configuration is ignored, and the same instance is returned on every call.
     */
    override fun invoke(it: C?): C =
        configuration
}
