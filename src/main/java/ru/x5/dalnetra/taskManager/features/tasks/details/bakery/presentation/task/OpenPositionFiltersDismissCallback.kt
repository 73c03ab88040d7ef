/*
 * Two-argument configuration callback with an empty body, so invoking it has no effect.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task

class OpenPositionFiltersDismissCallback() : (Any?, Any?) -> Unit {
    override fun invoke(configuration: Any?, oldConfiguration: Any?) {
    }
}
