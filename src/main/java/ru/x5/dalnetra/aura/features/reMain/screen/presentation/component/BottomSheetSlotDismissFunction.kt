/*
 * Supplies a singleton configuration transform that ignores its input and returns null for any
 * current bottom sheet config, clearing that slot's configuration.
 */
package ru.x5.dalnetra.aura.features.reMain.screen.presentation.component

/**
 * Сбрасывает конфигурацию слота шторки.
 */
internal object BottomSheetSlotDismissFunction : (DefaultReMainScreenComponent.BottomSheetConfig?) -> DefaultReMainScreenComponent.BottomSheetConfig? {
    override fun invoke(configuration: DefaultReMainScreenComponent.BottomSheetConfig?): DefaultReMainScreenComponent.BottomSheetConfig? {
        return null
    }
}
