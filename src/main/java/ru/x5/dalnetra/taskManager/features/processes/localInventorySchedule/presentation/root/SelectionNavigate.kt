/*
 * Transformer object returning null regardless of the current configuration passed in.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.root

internal object SelectionNavigate : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        return null
    }
}
