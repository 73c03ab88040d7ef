/*
 * Takes one argument of any type, discards it, always returns null.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount

internal object AddToCountedDialogSecondDismissDefault : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? = null
}
