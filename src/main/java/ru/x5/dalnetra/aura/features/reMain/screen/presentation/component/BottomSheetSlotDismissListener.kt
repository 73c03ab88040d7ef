/*
 * Provides a singleton callback that takes the new and old bottom sheet configurations and does
 * nothing, for callers that require a listener but need no reaction.
 */
package ru.x5.dalnetra.aura.features.reMain.screen.presentation.component

/**
 * Пустой обработчик завершения закрытия шторки.
 */
internal object BottomSheetSlotDismissListener :
    (DefaultReMainScreenComponent.BottomSheetConfig?, DefaultReMainScreenComponent.BottomSheetConfig?) -> Unit {
    override fun invoke(
        newConfiguration: DefaultReMainScreenComponent.BottomSheetConfig?,
        oldConfiguration: DefaultReMainScreenComponent.BottomSheetConfig?
    ) {

    }
}
