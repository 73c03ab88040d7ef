/*
 * Singleton function that maps any input, including null, to null.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.root

internal object ProductRecountDismiss1 : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? = null
}
