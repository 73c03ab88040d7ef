/*
 * Single-argument function object returning null for any input it receives.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount

internal object DialogOnAddDismissDefault : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? = null
}
