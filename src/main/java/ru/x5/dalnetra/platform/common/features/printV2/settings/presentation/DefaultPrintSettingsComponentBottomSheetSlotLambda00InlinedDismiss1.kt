/*
 * A slot transformer that discards the current configuration and returns null, which dismisses the
 * slot.
 */
package ru.x5.dalnetra.platform.common.features.printV2.settings.presentation

internal object DefaultPrintSettingsComponentBottomSheetSlotLambda00InlinedDismiss1 :
    (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return null
    }

}
