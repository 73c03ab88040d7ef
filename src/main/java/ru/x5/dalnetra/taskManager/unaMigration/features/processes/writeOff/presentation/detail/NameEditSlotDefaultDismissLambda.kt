/*
 * A singleton one-argument function that ignores its input and always returns null.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail

private object NameEditSlotDefaultDismissLambda : (Any?) -> Any? {
    override fun invoke(it: Any?) = null
}
