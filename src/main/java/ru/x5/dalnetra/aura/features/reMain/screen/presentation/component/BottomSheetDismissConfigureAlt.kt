/*
 * Completion callback passed by BottomSheetDismissActionAlt; ignores both configurations and does
 * nothing.
 */
package ru.x5.dalnetra.aura.features.reMain.screen.presentation.component

internal class BottomSheetDismissConfigureAlt :
    Function2<Any?, Any?, Unit> {
    override fun invoke(
        newConfiguration: Any?,
        oldConfiguration: Any?,
    ) {
    }
}
