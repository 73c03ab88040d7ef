/*
 * A public slot transformer that ignores the current configuration and returns null, so the slot
 * becomes empty.
 */
package ru.x5.dalnetra.platform.common.features.printV2.settings.presentation

public object DefaultPrintSettingsComponentBottomSheetSlot13InvokeDismissDefault1 :
    (Any?) -> Any? {
    public override fun invoke(p1: Any?): Any? {
        return null
    }

}
