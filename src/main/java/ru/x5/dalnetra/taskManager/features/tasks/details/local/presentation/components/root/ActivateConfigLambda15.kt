/*
 * Returns the configuration captured at construction, ignoring whatever argument it is given.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.root

internal class ActivateConfigLambda15(
    private val configuration: Any?,
) : (Any?) -> Any? {
    override fun invoke(it: Any?) = configuration
}
