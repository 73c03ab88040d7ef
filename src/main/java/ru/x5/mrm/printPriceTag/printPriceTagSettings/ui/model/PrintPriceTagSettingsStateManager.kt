/*
 * Builds the price-tag print settings screen state from domain settings and exposes error texts
 * that are loaded lazily. update maps each configured printer to a UI row, choosing the row's
 * layout group from the printer type and thermo flag. It then copies the current state with the
 * new rows and banner flag, and keeps that copy as the held state. The error texts are read from
 * resources only when first accessed.
 */
package ru.x5.mrm.printPriceTag.printPriceTagSettings.ui.model

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.gk.model.printer.PrinterType
import ru.x5.mrm.printPriceTag.domain.model.PrinterSettings
import ru.x5.mrm.printPriceTag.domain.model.Settings
import ru.x5.mrm.printPriceTag.printPriceTagSettings.ui.component.LayoutGroupType
import ru.x5.mrm.printPriceTag.printPriceTagSettings.ui.component.UiPrinterSettings
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate

class PrintPriceTagSettingsStateManager(
    resourceDelegate: ResourceDelegate
) : BaseStateManager<PrintPriceTagSettingsUIState>() {

    /**
     * The resource lookup runs on the first read of the matching getter, not at construction.
     */
    private val errorTitleDelegate: Lazy<String?> =
        resourceDelegate.lazyString(resId = R.string.error)

    private val thermoPrintersNotFoundMessageDelegate: Lazy<String?> =
        resourceDelegate.lazyString(resId = ru.x5.mrm.printPriceTag.R.string.print_price_tag_no_found_thermo_printers)

    private val mobilePrintersNotFoundMessageDelegate: Lazy<String?> =
        resourceDelegate.lazyString(resId = ru.x5.mrm.printPriceTag.R.string.print_price_tag_no_found_mobile_printers)

    /**
     * The banner is hidden and there are no rows until the first update call.
     */
    override var state: PrintPriceTagSettingsUIState = PrintPriceTagSettingsUIState(
        infoBannerVisible = false
    )

    val errorTitle: String?
        get() = errorTitleDelegate.value

    val thermoPrintersNotFoundMessage: String?
        get() = thermoPrintersNotFoundMessageDelegate.value

    val mobilePrintersNotFoundMessage: String?
        get() = mobilePrintersNotFoundMessageDelegate.value

    fun update(
        settings: Settings,
        isThermoChoiceAvailable: Boolean
    ): PrintPriceTagSettingsUIState {
        // Each call builds a fresh row list instead of editing the old one, so rows for printers
        // no longer in settings disappear.
        return state.copy(
            infoBannerVisible = settings.infoBannerVisible,
            items = settings.mapToUiPrinterSettingList(isThermoChoiceAvailable)
        ).also {
            state = it
        }
    }

    private fun Settings.mapToUiPrinterSettingList(
        isThermoChoiceAvailable: Boolean
    ): SnapshotStateList<UiPrinterSettings> =
        mutableStateListOf<UiPrinterSettings>().apply {
            printers.forEach {
                // The choice for a system thermo printer is shown only when it is available
                val shouldShowChoice = if (it.type == PrinterType.SYSTEM && it.isThermo) {
                    isThermoChoiceAvailable
                } else {
                    true
                }
                // Example: a SYSTEM thermo printer while the thermo choice is unavailable gives a
                // hidden choice with SMALL_LAYOUT, and its active flag still sets isChecked.
                val uiSettings = UiPrinterSettings(
                    choiceTitle = it.name,
                    shouldShowChoice = shouldShowChoice,
                    isChecked = it.isActive,
                    type = it.getLayoutGroupType()
                )
                add(uiSettings)
            }
        }

    /**
     * A SYSTEM printer without thermo maps to ALL_LAYOUT, a SYSTEM thermo printer to SMALL_LAYOUT,
     * and a MOBILE printer to MOBILE_SMALL_LAYOUT. Any other type throws IllegalStateException,
     * which aborts update before state is replaced.
     */
    private fun PrinterSettings.getLayoutGroupType(): LayoutGroupType {
        return if (this.type == PrinterType.SYSTEM && !this.isThermo) {
            LayoutGroupType.ALL_LAYOUT
        } else if (this.type == PrinterType.SYSTEM && this.isThermo) {
            LayoutGroupType.SMALL_LAYOUT
        } else if (this.type == PrinterType.MOBILE) {
            LayoutGroupType.MOBILE_SMALL_LAYOUT
        } else {
            error("Unknown printer settings")
        }
    }
}
