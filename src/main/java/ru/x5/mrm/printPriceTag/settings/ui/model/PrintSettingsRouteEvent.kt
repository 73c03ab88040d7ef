package ru.x5.mrm.printPriceTag.settings.ui.model

/**
 * Sealed, so an exhaustive when must handle all three events. SelectedLayout is not a data class,
 * so it compares by identity.
 */
sealed class PrintSettingsRouteEvent {
    /**
     * Represents event - closes printer settings screen.
     */
    object Close : PrintSettingsRouteEvent()

    /**
     * Represents event - open printer settings screen.
     */
    object OpenPrinterSettings : PrintSettingsRouteEvent()

    /**
     * Represents event - select new layout.
     */
    class SelectedLayout(val layout: Layout) : PrintSettingsRouteEvent()
}
