/*
 * Returns the configuration given at construction, whatever current value it receives.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task

class CompleteTaskRequestConfiguration(
    private val configuration: Any?,
) : (Any?) -> Any? {
    override fun invoke(
        current: Any?,
    ): Any? = configuration
}
