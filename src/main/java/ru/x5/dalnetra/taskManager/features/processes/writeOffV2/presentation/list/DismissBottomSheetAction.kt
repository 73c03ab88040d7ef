/*
 * Zero-argument callback that closes the child the given slot navigator currently shows, using the
 * dismiss extension from Decompose.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list

import com.arkivanov.decompose.router.slot.SlotNavigator
import com.arkivanov.decompose.router.slot.dismiss

private class DismissBottomSheetAction(
    private val navigator: SlotNavigator<*>,
) : () -> Unit {

    override fun invoke() {
        navigator.dismiss()
    }
}
