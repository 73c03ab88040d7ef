package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.root

import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.dismiss

// Closes the warning bottom sheet by dismissing the current slot child.
internal class WarningBottomSheetDismissFunction<C : Any>(
    private val navigation: SlotNavigation<C>,
) : () -> Unit {
    /**
     * Being a () -> Unit, an instance can be passed wherever a no-argument callback is expected.
     */
    override fun invoke() = navigation.dismiss()
}
