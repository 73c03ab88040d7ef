/*
 * Ignores its argument and returns the configuration given at construction, which may be null.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.task

class HandleRejectConfigurationProvider(
    private val configuration: Any?
) : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? {
        return configuration
    }
}
