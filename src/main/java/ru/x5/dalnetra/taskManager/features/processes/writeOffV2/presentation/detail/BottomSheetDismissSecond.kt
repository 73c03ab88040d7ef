/*
 * Clears the slot exactly as bottomSheetDismissFirst does: a null-returning transform, then a
 * completion callback that does nothing.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail

import com.arkivanov.decompose.router.slot.SlotNavigator

internal fun <C : Any> SlotNavigator<C>.bottomSheetDismissSecond() {
    navigate(BottomSheetDismissSecondTransform, BottomSheetDismissSecondCallback())
}
