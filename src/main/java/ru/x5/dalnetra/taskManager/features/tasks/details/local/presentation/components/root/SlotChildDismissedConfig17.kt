/*
 * Callback whose invoke passes both arguments to dismissed, which does nothing with them.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.root

class SlotChildDismissedConfig17 : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) = dismissed(p1, p2)

    fun dismissed(configuration: Any?, oldConfiguration: Any?) {}
}
