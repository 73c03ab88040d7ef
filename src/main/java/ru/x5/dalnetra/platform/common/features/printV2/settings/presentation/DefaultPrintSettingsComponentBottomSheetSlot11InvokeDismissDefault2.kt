/*
 * A completion callback for slot navigation that ignores both of its arguments and does nothing.
 */
package ru.x5.dalnetra.platform.common.features.printV2.settings.presentation

internal class DefaultPrintSettingsComponentBottomSheetSlot11InvokeDismissDefault2 :
    (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
    }

}
