/*
 * Slot transformer that maps any current bottom-sheet config, including null, to null, which
 * dismisses the sheet.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.root

private object SlotDismissAll3 : (DefaultTopTaskV2RootComponent.BottomSheetConfig?) -> DefaultTopTaskV2RootComponent.BottomSheetConfig? {

    override fun invoke(
        it: DefaultTopTaskV2RootComponent.BottomSheetConfig?
    ): DefaultTopTaskV2RootComponent.BottomSheetConfig? = null
}
