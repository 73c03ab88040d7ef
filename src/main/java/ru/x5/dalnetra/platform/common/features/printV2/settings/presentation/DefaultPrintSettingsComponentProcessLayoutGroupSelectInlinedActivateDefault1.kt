package ru.x5.dalnetra.platform.common.features.printV2.settings.presentation

internal class DefaultPrintSettingsComponentProcessLayoutGroupSelectInlinedActivateDefault1(
    private val `$activateDefault`: Any?,
) : (Any?) -> Any? {
    /**
     * Always yields the captured configuration, whatever the slot currently holds.
     */
    override fun invoke(slot: Any?): Any? {
        return `$activateDefault`
    }

}
