/*
 * A singleton function of one argument that returns null for every input.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.add

private object EnterDatesDefaultDismissNull : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        return null
    }
}
