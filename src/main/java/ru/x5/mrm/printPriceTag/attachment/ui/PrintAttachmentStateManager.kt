/*
 * Builds the attachment sheet's UI state from a printer list: one printer-settings item whose
 * options are the printers, plus a footer with a print button and an open button. update stores
 * the new items and footer in state and returns them wrapped as data. Labels and the tinted
 * printer icon are resolved lazily from resources on first use.
 */
package ru.x5.mrm.printPriceTag.attachment.ui

import android.graphics.drawable.Drawable
import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.model.ButtonData
import ru.x5.mrm.core.model.FooterData
import ru.x5.mrm.core.types.ResultWrapper
import ru.x5.mrm.print.printer.ui.model.Printer
import ru.x5.mrm.printPriceTag.attachment.ui.model.FooterButtonType
import ru.x5.mrm.printPriceTag.attachment.ui.model.PrintAttachmentUIState
import ru.x5.mrm.printPriceTag.printerSettings.ui.adapter.CheckableSettingItem
import ru.x5.mrm.printPriceTag.printerSettings.ui.adapter.PrinterSettingsItem
import ru.x5.mrm.printPriceTag.printerSettings.ui.model.SettingsType
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.mrm.resources.mainLazy

class PrintAttachmentStateManager(resourceDelegate: ResourceDelegate) : BaseStateManager<PrintAttachmentUIState>() {

    private val titlePrinter: String by resourceDelegate.lazyString(R.string.choose_printer)
    private val print: String by resourceDelegate.lazyString(R.string.print)
    private val open: String by resourceDelegate.lazyString(R.string.open)

    private val iconLPrinterTint by mainLazy { R.color.black7E }
    private val iconLPrinter: Drawable by resourceDelegate.lazyDrawable(
        R.drawable.ic_print_24dp,
        iconLPrinterTint
    )

    override var state = PrintAttachmentUIState()

    /**
     * For example, two printers give one settings item with two options and true as the print
     * button's last argument; a null or empty list gives an item with no options and false there.
     */
    fun update(printers: List<Printer>?): ResultWrapper<PrintAttachmentUIState> {
        val items = createItems(printers)
        val footerData = getFooterData(printers)
        // The copy keeps any other fields of the stored state, while the returned state is built
        // fresh, so its other fields take their defaults.
        state = state.copy(items = items, footerData = footerData)
        return ResultWrapper.Data(
            PrintAttachmentUIState(
                items = items,
                footerData = footerData
            )
        )
    }

    private fun createItems(printers: List<Printer>?): MutableList<AdapterItem> {
        val items = mutableListOf<AdapterItem>()
        items.add(
            PrinterSettingsItem(
                SettingsType.PRINTER.id,
                iconLPrinter,
                titlePrinter,
                printers?.map {CheckableSettingItem(it.id, it.name, it.isSelected, true) }.orEmpty(),
            )
        )
        return items
    }

    private fun getFooterData(printers: List<Printer>?): FooterData {
        return FooterData(
            listOf(
                ButtonData(
                    FooterButtonType.PRINT.id,
                    print,
                    R.drawable.ic_print_24dp,
                    !printers.isNullOrEmpty()
                ),
                ButtonData(FooterButtonType.OPEN.id, open)
            )
        )
    }
}
