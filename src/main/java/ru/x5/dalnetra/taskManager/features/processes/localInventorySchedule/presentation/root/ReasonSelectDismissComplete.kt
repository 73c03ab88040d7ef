/*
 * No-op completion callback; both configuration arguments are accepted, even null, and ignored.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.root

internal class ReasonSelectDismissComplete : (Any?, Any?) -> Unit {
    override fun invoke(configuration: Any?, oldConfiguration: Any?) {}
}
