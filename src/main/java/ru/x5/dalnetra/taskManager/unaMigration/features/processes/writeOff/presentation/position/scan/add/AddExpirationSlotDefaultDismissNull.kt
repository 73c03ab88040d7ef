/*
 * A one-argument function object that ignores its input and always returns null.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.add

private object AddExpirationSlotDefaultDismissNull : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        return null
    }
}
