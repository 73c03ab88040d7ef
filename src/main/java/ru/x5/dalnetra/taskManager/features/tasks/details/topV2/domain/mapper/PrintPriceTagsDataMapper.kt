/*
 * Builds print data for price tags: one chosen printer, one chosen layout and a printer and layout
 * for each item. Settings are used as given or derived from the printers through
 * PrintersToPrintSettingsMapper. One active printer is picked from those settings. Each item
 * layout becomes a draft price tag carrying that printer and the caller's layout, and
 * ProductPriceTagDataMapper resolves the drafts against the settings and printers. The resolved
 * tags set the overall layout when the caller gave none, and are then flattened into
 * ItemPrintData.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.mapper

import kotlin.uuid.Uuid
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.model.PriceTag
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.useCase.ProductPriceTagDataMapper
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.ItemLayouts
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.Layout
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.LayoutType
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.PrintSettings
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.Printer
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.PrinterType
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.PrinterWithLayouts
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model.print.ItemPrintData
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model.print.PrintData

/**
 * Fixed id given to the selected printer in place of its own id.
 */
private const val SELECTED_PRINTER_ID = "1"

object PrintPriceTagsDataMapper {

    operator fun invoke(
        printers: List<PrinterWithLayouts>,
        layouts: List<Layout>,
        settings: PrintSettings?,
        itemLayouts: List<ItemLayouts>?,
        selectedLayout: Layout?,
    ): PrintData {
        // With no printers or no layouts there is nothing to print, so a default PrintData is
        // returned before any settings are built.
        if (printers.isEmpty() || layouts.isEmpty()) {
            return PrintData()
        }
        // Missing settings are derived only from the printer part of each PrinterWithLayouts, so
        // their layouts play no part here.
        val printerSettings = settings ?: createSettings(printers)
        val selectedPrinter = getSelectedPrinter(printerSettings)
        // Null item layouts mean no tags, so the item list stays empty and getSelectedLayout falls
        // back to its own default.
        val itemsWithPriceTags: List<PriceTag> = if (itemLayouts != null) {
            val priceTags = getPriceTagForItems(itemLayouts, selectedLayout, selectedPrinter)

            ProductPriceTagDataMapper(
                printerSettings = printerSettings,
                productPriceTags = priceTags,
                printersWhitLayouts = printers,
            ).invoke(itemLayouts)
        } else {
            emptyList()
        }
        // Shadows the parameter, and from here on it is never null.
        val selectedLayout = getSelectedLayout(itemsWithPriceTags, selectedLayout)
        val itemPrintData = itemsWithPriceTags.map {
            ItemPrintData(
                it.plu, it.currentPrinter, it.currentLayout,
            )
        }
        return PrintData(
            selectedPrinter, selectedLayout, itemPrintData
        )

    }

    private fun createSettings(printers: List<PrinterWithLayouts>): PrintSettings {
        return PrintersToPrintSettingsMapper(printers.map { it.printer })
    }

    /**
     * Prefers an active mobile printer, then an active system printer. The result is null when the
     * list is empty or no printer is active. The match is copied with its id replaced by
     * SELECTED_PRINTER_ID.
     */
    private fun getSelectedPrinter(printerSettings: PrintSettings): Printer? {
        if (printerSettings.printers.isEmpty()) {
            return null
        }
        val printer =
            printerSettings.printers.firstOrNull { it.type == PrinterType.MOBILE && it.isActive }
                ?: printerSettings.printers.firstOrNull { it.type == PrinterType.SYSTEM && it.isActive }
        return printer?.let {
            Printer(
                id = SELECTED_PRINTER_ID,
                type = when (it.type) {
                    PrinterType.SYSTEM -> PrinterType.SYSTEM
                    PrinterType.MOBILE -> PrinterType.MOBILE
                },
                name = it.name,
                isDefault = it.isDefault,
                isThermo = it.isThermo,
                isAggregated = it.isAggregated,
                isActive = it.isActive,
                isMarkdown = it.isMarkdown
            )
        }
    }

    private fun getSelectedLayout(
        itemsWithPriceTags: List<PriceTag>,
        layout: Layout?,
    ): Layout {
        if (layout != null) return layout
        // With no caller layout and no tags, the result is a Layout with an empty first value and
        // SMALL type.
        if (itemsWithPriceTags.isEmpty()) return Layout("", LayoutType.SMALL)
        // Otherwise the tag layout with the greatest type wins, and tags without a current layout
        // are skipped. If no tag has a current layout, maxBy throws NoSuchElementException.
        val layouts = itemsWithPriceTags.mapNotNull { it.currentLayout }
        return layouts.maxBy { it.type }
    }

    private fun getPriceTagForItems(
        itemLayouts: List<ItemLayouts>,
        selectedLayout: Layout?,
        selectedPrinter: Printer?,
    ): List<PriceTag> = itemLayouts.map {
        // Each draft tag gets a fresh random id, so repeated calls give different ids for the same
        // item. Every draft carries the same selected printer and caller layout.
        PriceTag(
            Uuid.random().toString(),
            it.itemId,
            "",
            null,
            selectedPrinter,
            selectedLayout,
            it.layouts,
            it.isItemWithScaleButton,
            false
        )
    }
}
