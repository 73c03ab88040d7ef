/*
 * Turns any slot configuration into null for BottomSheetDismissActionAlt's navigate call.
 */
package ru.x5.dalnetra.aura.features.reMain.screen.presentation.component

internal class BottomSheetNullTransformAlt : Function1<Any?, Any?> {
    override fun invoke(configuration: Any?): Any? {
        return null
    }
}
