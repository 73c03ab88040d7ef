package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.main

/** Activates [configuration] regardless of the current one. */
class ShowProductListTransformer<C : Any>(private val configuration: C) : (C?) -> C {
    /**
     * Returns the stored configuration whether the slot is empty or already showing one.
     */
    override fun invoke(it: C?): C = configuration
}
