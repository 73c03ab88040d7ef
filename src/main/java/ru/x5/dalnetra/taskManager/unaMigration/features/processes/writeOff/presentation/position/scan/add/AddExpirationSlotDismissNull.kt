/*
 * A singleton one-argument function that discards its argument and always yields null.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.add

private object AddExpirationSlotDismissNull : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
