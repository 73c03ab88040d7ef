/*
 * A singleton one-argument function that ignores its input and always returns null.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail

internal object SortSlotDismissLambda : (Any?) -> Any? {
    override fun invoke(it: Any?) = null
}
