/*
 * A slot transformer that ignores the current configuration and returns null, which leaves the
 * slot empty.
 */
package ru.x5.dalnetra.platform.common.features.printV2.settings.presentation

internal object DefaultPrintSettingsComponentBottomSheetSlot11InvokeDismissDefault1 :
    (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return null
    }

}
