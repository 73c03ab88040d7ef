/*
 * Accepts a new and an old configuration value, ignores both, and returns Unit.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.root

internal class ActivateCallback18 : (Any?, Any?) -> Unit {
    override fun invoke(newConfiguration: Any?, oldConfiguration: Any?) = Unit
}
