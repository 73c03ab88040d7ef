/*
 * Supplies a new-and-old bottom sheet configuration callback with an empty body, passed where
 * navigation requires a listener.
 */
package ru.x5.dalnetra.aura.features.reMain.screen.presentation.component

internal class OrangeIntroduceNoOpListener :
    (DefaultReMainScreenComponent.BottomSheetConfig?, DefaultReMainScreenComponent.BottomSheetConfig?) -> Unit {
    override fun invoke(
        newConfiguration: DefaultReMainScreenComponent.BottomSheetConfig?,
        oldConfiguration: DefaultReMainScreenComponent.BottomSheetConfig?,
    ) {

    }
}
