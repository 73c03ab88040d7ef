/*
 * Clears the slot through navigate, using a null-returning transform and a completion callback
 * that does nothing.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail

import com.arkivanov.decompose.router.slot.SlotNavigator

internal fun <C : Any> SlotNavigator<C>.bottomSheetDismissFirst() {
    navigate(BottomSheetDismissFirstTransform, BottomSheetDismissFirstCallback())
}
