/*
 * A public completion callback for slot navigation that ignores both arguments and does nothing.
 */
package ru.x5.dalnetra.platform.common.features.printV2.settings.presentation

public class DefaultPrintSettingsComponentBottomSheetSlot13InvokeDismissDefault2 : (Any?,
        Any?) -> Unit {
    public override fun invoke(p1: Any?, p2: Any?) {
    }

}
