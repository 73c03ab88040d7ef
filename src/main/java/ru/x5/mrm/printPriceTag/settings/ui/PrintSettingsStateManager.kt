/*
 * Turns print-settings data into the adapter rows and footer buttons of the print settings screen.
 * The update method builds the rows through createItems, which groups printers by type and adds a
 * layout group, and picks one of two footer builders depending on whether this is a QR-code print.
 * Its result is written into the shared state and also returned. Labels, icons and buttons are
 * lazy properties, so each is created on first use and then reused by every later update.
 */
package ru.x5.mrm.printPriceTag.settings.ui

import android.content.Context
import android.graphics.drawable.Drawable
import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.adapter.model.SeparatorItem
import ru.x5.mrm.core.ktx.drawable
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.core.model.ButtonData
import ru.x5.mrm.core.model.FooterData
import ru.x5.mrm.core.model.enum.PrinterSettingsType
import ru.x5.mrm.core.types.ResultWrapper
import ru.x5.mrm.gk.model.layout.LayoutType
import ru.x5.mrm.printPriceTag.printerSettings.ui.adapter.CheckableSettingItem
import ru.x5.mrm.printPriceTag.printerSettings.ui.adapter.PrinterSettingsItem
import ru.x5.mrm.printPriceTag.settings.ui.model.FooterButtonType
import ru.x5.mrm.printPriceTag.settings.ui.model.PrintSettingsData
import ru.x5.mrm.printPriceTag.settings.ui.model.PrintSettingsUIState
import ru.x5.mrm.printPriceTag.settings.ui.model.Printer
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.mrm.resources.mainLazy

internal class PrintSettingsStateManager(
    private val context: Context,
    resourceDelegate: ResourceDelegate,
) : BaseStateManager<PrintSettingsUIState>() {

    private val mobilePrinter by resourceDelegate.lazyString(R.string.mobile_printer)
    private val mobilePrinterIcon: Drawable by mainLazy {
        context.drawable(R.drawable.ic_quick_print)
    }
    private val stationaryPrinter by resourceDelegate.lazyString(R.string.stationary_printer)
    private val stationaryPrinterIcon: Drawable by mainLazy {
        context.drawable(R.drawable.ic_add_print)
    }
    private val layoutType by resourceDelegate.lazyString(R.string.layout_settings_title)
    private val layoutTypeIcon: Drawable by mainLazy {
        context.drawable(R.drawable.ic_tag)
    }

    /**
     * The button objects are shared between footers, so the same instance appears in whichever
     * list is built.
     */
    private val closeButton by mainLazy {
        ButtonData(FooterButtonType.CLOSE.id, context.getString(R.string.close))
    }
    private val cancelButton by mainLazy {
        ButtonData(FooterButtonType.CANCEL.id, context.getString(R.string.cancel_action))
    }
    private val saveButton by mainLazy {
        ButtonData(
            FooterButtonType.SAVE.id,
            context.getString(R.string.save),
            R.drawable.ic_save
        )
    }
    /**
     * Print reuses the SAVE id, so a click on it reports the same footer button type as Save.
     */
    private val printButton by mainLazy {
        ButtonData(
            FooterButtonType.SAVE.id,
            context.getString(R.string.print),
            R.drawable.ic_print_24dp
        )
    }

    /**
     * Before the first update the screen has no rows and only the Close button, the same footer as
     * unchanged settings.
     */
    override var state: PrintSettingsUIState = PrintSettingsUIState(footerData = getFooterData(false))

    /**
     * The isPrinterSettingsAction flag is passed only to the layout group; printSettingsChanged
     * and isQRCodePrint choose the footer.
     */
    fun update(
        isPrinterSettingsAction: Boolean,
        printSettingsData: PrintSettingsData,
        printSettingsChanged: Boolean,
        isQRCodePrint: Boolean
    ): ResultWrapper.Data<PrintSettingsUIState> {
        val items = createItems(isPrinterSettingsAction, printSettingsData)
        val footerData = if (isQRCodePrint) {
            getQRCodePrintFooterData(printSettingsChanged)
        } else {
            getFooterData(printSettingsChanged)
        }
        // The items and footer replace those in state while its other fields are kept.
        state = state.copy(items = items, footerData = footerData)
        // The returned value is built from items and footer alone, so other fields of state are
        // not copied into it.
        return ResultWrapper.Data(value = PrintSettingsUIState(items, footerData))
    }

    private fun getFooterData(
        isSettingsChanged: Boolean,
    ) = FooterData(
        buttons = if (isSettingsChanged) listOf(saveButton, cancelButton) else listOf(
            closeButton
        )
    )

    private fun getQRCodePrintFooterData(
        isSettingsChanged: Boolean,
    ) = FooterData(
        buttons = listOf(printButton,
            if (isSettingsChanged) cancelButton else closeButton)
    )

    private fun createItems(
        isPrinterSettingsAction: Boolean,
        printSettingsData: PrintSettingsData
    ): List<AdapterItem> {
        val items = mutableListOf<AdapterItem>()
        // Printers whose type is neither MOBILE nor SYSTEM get no group here.
        if (printSettingsData.printers.isNotEmpty()) {
            val mobilePrinters = printSettingsData.printers.filter {
                it.type == PrinterSettingsType.MOBILE
            }
            if (mobilePrinters.isNotEmpty()) {
                // The group ids 0, 1 and 2 fix mobile, stationary and layout groups apart. With
                // all three present the list is mobile, separator, stationary, separator, layout,
                // separator.
                items.add(
                    PrinterSettingsItem(
                        0,
                        mobilePrinterIcon,
                        mobilePrinter,
                        createMobilePrinters(printSettingsData.currentPrinter, mobilePrinters)
                    )
                )
                items.add(SeparatorItem())
            }
            val stationaryPrinters = printSettingsData.printers.filter {
                it.type == PrinterSettingsType.SYSTEM
            }
            if (stationaryPrinters.isNotEmpty()) {
                items.add(
                    PrinterSettingsItem(
                        1,
                        stationaryPrinterIcon,
                        stationaryPrinter,
                        createStationaryPrinters(printSettingsData.currentPrinter, stationaryPrinters)
                    )
                )
            }
        }
        // The layout group is added even when there are no printers, and its separator comes
        // before it.
        if (printSettingsData.layouts.isNotEmpty()) {
            items.add(SeparatorItem())
            items.add(
                PrinterSettingsItem(
                    2,
                    layoutTypeIcon,
                    layoutType,
                    createLayoutTypes(printSettingsData),
                    isPrinterSettingsAction
                )
            )
        }
        // A separator always ends the list, so with no printers and no layouts the list holds just
        // one separator.
        items.add(SeparatorItem())
        return items
    }

    private fun createMobilePrinters(
        currentPrinter: Printer?,
        mobilePrinters: List<Printer>
    ): List<CheckableSettingItem> =
        mobilePrinters.map {
            // A row is checked when its name equals the current printer's name, so with no current
            // printer no row is checked; every printer row is enabled.
            CheckableSettingItem(
                it.id,
                it.name.getOrDummy(),
                currentPrinter?.name == it.name,
                true
            )
        }

    private fun createStationaryPrinters(
        currentPrinter: Printer?,
        stationaryPrinters: List<Printer>
    ): List<CheckableSettingItem> =
        stationaryPrinters.map {
            CheckableSettingItem(
                it.id,
                it.name.getOrDummy(),
                currentPrinter?.name == it.name,
                true
            )
        }

    // A mobile printer only supports small layouts; a stationary printer supports all of them.
    private fun createLayoutTypes(printSettingsData: PrintSettingsData): List<CheckableSettingItem> =
        printSettingsData.layouts.map {
            // The layout row is checked by name as well. With no printers at all every layout is
            // enabled, while with printers but no current printer none is. For example, a current
            // MOBILE printer leaves a SMALL layout enabled and disables any other layout type.
            CheckableSettingItem(
                id = it.id,
                title = it.name,
                isActive = printSettingsData.currentLayout?.name == it.name,
                isEnabled = printSettingsData.printers.isEmpty()
                        || (printSettingsData.currentPrinter?.type == PrinterSettingsType.MOBILE
                        && (it.type == LayoutType.SMALL || it.type == LayoutType.SMALL_MINI))
                        || printSettingsData.currentPrinter?.type == PrinterSettingsType.SYSTEM
            )
        }
}
