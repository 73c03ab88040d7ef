package ru.x5.dalnetra.platform.common.features.printV2.settings.presentation

internal class DefaultPrintSettingsComponentProcessLayoutGroupSelectInlinedActivateDefault2 :
    (Any?, Any?) -> Unit {
    /**
     * No-op completion; nothing runs after the slot switches.
     */
    override fun invoke(p1: Any?, p2: Any?) {
    }

}
