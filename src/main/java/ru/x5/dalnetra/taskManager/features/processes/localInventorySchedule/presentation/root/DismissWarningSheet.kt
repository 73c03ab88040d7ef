/*
 * Closes the warning slot through the supplied slot navigation.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.root

import com.arkivanov.decompose.router.slot.SlotNavigation

internal class DismissWarningSheet(
    private val navigation: SlotNavigation<Any>
) : () -> Unit {
    /**
     * WarningNavigate returns null for any input, and the WarningComplete callback does nothing.
     */
    override fun invoke() {
        // Clears the slot
        navigation.navigate(WarningNavigate, WarningComplete())
    }
}
