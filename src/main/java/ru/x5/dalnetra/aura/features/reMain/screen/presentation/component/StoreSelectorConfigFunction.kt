/*
 * Wraps a fixed StoreSelector config as a bottom sheet transform that discards the current
 * configuration, including null, and returns the wrapped one unchanged.
 */
package ru.x5.dalnetra.aura.features.reMain.screen.presentation.component

internal class StoreSelectorConfigFunction(
    private val configuration: DefaultReMainScreenComponent.BottomSheetConfig.StoreSelector,
) : (DefaultReMainScreenComponent.BottomSheetConfig?) -> DefaultReMainScreenComponent.BottomSheetConfig? {
    override fun invoke(current: DefaultReMainScreenComponent.BottomSheetConfig?): DefaultReMainScreenComponent.BottomSheetConfig? {
        return configuration
    }
}
