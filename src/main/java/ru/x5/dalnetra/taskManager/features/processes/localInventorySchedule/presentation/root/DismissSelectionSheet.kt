/*
 * Closes the selection slot through the given slot navigation on invoke.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.root

import com.arkivanov.decompose.router.slot.SlotNavigation

internal class DismissSelectionSheet(
    private val navigation: SlotNavigation<Any>
) : () -> Unit {
    /**
     * SelectionNavigate always returns null and SelectionComplete is a no-op.
     */
    override fun invoke() {
        // Clears the slot
        navigation.navigate(SelectionNavigate, SelectionComplete())
    }
}
