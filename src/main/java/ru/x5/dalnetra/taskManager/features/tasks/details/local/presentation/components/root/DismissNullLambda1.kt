/*
 * Singleton function that ignores its argument and always returns null.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.root

internal object DismissNullLambda1 : (Any?) -> Any?  {
    override fun invoke(it: Any?) = null
}
