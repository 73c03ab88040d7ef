package ru.x5.mrm.printPriceTag.settings.ui.model

/**
 * Sealed, so an exhaustive when must handle every event. Init and CheckSubSettings are plain
 * classes, so two equal-looking instances are never equal. subSettingsId is a String so it can
 * hold either a printer id or a Layout id, and settingsId chooses which one.
 */
sealed class PrintSettingsUIEvent {

    /**
     * Represents event - initialization printer settings screen.
     *
     * @param selectedLayout selected layout.
     * @param isPrinterSettingsAction performing action printer settings.
     */
    class Init(
        val isPrinterSettingsAction: Boolean,
        val type: PrintSettingsType,
        val selectedLayout: Layout? = null
    ) : PrintSettingsUIEvent()

    /**
     * Represents event - performing the action printer settings.
     */
    object OpenPrinterSettings : PrintSettingsUIEvent()

    /**
     * Represents event - performing the action cancel printer settings.
     */
    object Cancel : PrintSettingsUIEvent()

    /**
     * Represents event - performing the action save printer settings.
     */
    object Save : PrintSettingsUIEvent()

    /**
     * Represents event - performing the action close printer settings.
     */
    object Close : PrintSettingsUIEvent()

    /**
     * Represents event - select printer.
     *
     * @param checked checkbox state.
     * @param settingsId parameter ID.
     * @param subSettingsId ID of the printer or layout.
     */
    class CheckSubSettings(
        val checked: Boolean,
        val settingsId: Int,
        val subSettingsId: String
    ) : PrintSettingsUIEvent()
}
