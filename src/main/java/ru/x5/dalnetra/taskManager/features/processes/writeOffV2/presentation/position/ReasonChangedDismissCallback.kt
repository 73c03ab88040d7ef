package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.position

import com.arkivanov.decompose.router.slot.SlotNavigator

/** Closes the slot and then reports the selected reasons to the component. */
internal fun <C : Any> SlotNavigator<C>.movementsDismiss(
    action: DefaultWriteOffPositionComponent,
    setReasonState: Set<ReasonEntity?>,
) {
    // ReasonChanged is sent from onComplete, so it reaches the component only after the slot
    // closes.
    navigate(
        transformer = { null },
        onComplete = { _, _ ->
            action.handleIntent(WriteOffPositionComponent.Intent.ReasonChanged(setReasonState))
        },
    )
}
