/*
 * Slot completion callback that takes the new and old bottom-sheet configs, both nullable, and
 * returns Unit without reading either or changing any state.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.root

private class SlotDismissedNoOp4 : (
    newConfiguration: DefaultTopTaskV2RootComponent.BottomSheetConfig?,
    oldConfiguration: DefaultTopTaskV2RootComponent.BottomSheetConfig?,
) -> Unit {

    override fun invoke(
        newConfiguration: DefaultTopTaskV2RootComponent.BottomSheetConfig?,
        oldConfiguration: DefaultTopTaskV2RootComponent.BottomSheetConfig?,
    ) = Unit
}
