/*
 * Two-argument callback over a configuration and its previous value, whose empty body makes
 * invoking it change nothing.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task

class HandlePositionFiltersDismissCallback() : (Any?, Any?) -> Unit {
    override fun invoke(configuration: Any?, oldConfiguration: Any?) {
    }
}
