package ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.mapper

import kotlin.uuid.ExperimentalUuidApi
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
import ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.model.ItemPrintData
import ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.model.PrintData

/**
 * Builds the print state for a task: the chosen printer, the layout to show and one printer and
 * layout pair per item. Stored print settings are used when given; otherwise they are derived from
 * the available printers. Item tags start with the chosen printer and layout and are then passed
 * through ProductPriceTagDataMapper, whose result feeds both the per-item list and the layout
 * fallback.
 */
object PrintPriceTagsDataMapper {
    operator fun invoke(
        printers: List<PrinterWithLayouts>,
        layouts: List<Layout>,
        settings: PrintSettings?,
        itemLayouts: List<ItemLayouts>?,
        selectedLayout: Layout?,
    ): PrintData {

        // Without printers or layouts the result is the default PrintData.
        if (printers.isEmpty() || layouts.isEmpty()) {
            return PrintData()
        }

        val printerSettings = settings ?: createSettings(printers = printers)

        val selectedPrinter = getSelectedPrinter(printerSettings)

        val itemsWithPriceTags = if (itemLayouts != null) {
            val priceTagForItems = getPriceTagForItems(
                itemLayouts,
                selectedLayout,
                selectedPrinter
            )!!
            ProductPriceTagDataMapper(
                printerSettings = printerSettings,
                productPriceTags = priceTagForItems,
                printersWhitLayouts = printers,
            ).invoke(itemLayouts)
        } else {
            listOf()
        }

        // A layout passed in by the caller always wins over the one derived from the items.
        val currentSelectedLayout = getSelectedLayout(itemsWithPriceTags, selectedLayout)


        // Items whose tags carry a null printer or layout keep that null in their print entry.
        val priceTags: List<ItemPrintData> = itemsWithPriceTags.map {
            ItemPrintData(
                plu = it.plu,
                printer = it.currentPrinter,
                layout = it.currentLayout,
            )
        }

        return PrintData(
            selectedPrinter = selectedPrinter,
            selectedLayout = currentSelectedLayout,
            items = priceTags,
        )
    }

    private fun createSettings(printers: List<PrinterWithLayouts>): PrintSettings {
        return PrintersToPrintSettingsMapper(printers.map { it.printer })
    }

    /**
     * Returns null when settings list no printers, or when no mobile or system printer is active.
     */
    private fun getSelectedPrinter(printerSettings: PrintSettings): Printer? {
        val printers = printerSettings.printers
        if (printers.isEmpty()) {
            return null
        }

        // An active mobile printer takes precedence over an active system one
        val printer = printers.firstOrNull { it.type == PrinterType.MOBILE && it.isActive }
            ?: printers.firstOrNull { it.type == PrinterType.SYSTEM && it.isActive }

        // Builds a fresh Printer from the chosen entry's fields.
        return printer?.let { source ->
            Printer(
                id = source.id,
                type = source.type,
                name = source.name,
                isActive = source.isActive,
                isDefault = source.isDefault,
                isThermo = source.isThermo,
                isAggregated = source.isAggregated,
                isMarkdown = source.isMarkdown
            )
        }
    }

    /**
     * With no caller layout and no items, this returns a SMALL layout with a blank name. Otherwise
     * it takes the greatest layout type among the items' current layouts. If every item's layout
     * is null, the list is empty and maxBy throws NoSuchElementException.
     */
    private fun getSelectedLayout(
        itemsWithPriceTags: List<PriceTag>,
        layout: Layout?
    ): Layout {
        if (layout != null) return layout
        if (itemsWithPriceTags.isEmpty()) {
            return Layout(name = "", type = LayoutType.SMALL)
        }
        val layouts = itemsWithPriceTags.mapNotNull { it.currentLayout }
        return layouts.maxBy { it.type }
    }

    /**
     * Returns null only when itemLayouts is null.
     */
    @OptIn(ExperimentalUuidApi::class)
    private fun getPriceTagForItems(
        itemLayouts: List<ItemLayouts>?,
        selectedLayout: Layout?,
        selectedPrinter: Printer?,
    ): List<PriceTag>? {
        // Each item gets a fresh random id, so ids differ between calls. Every tag starts with the
        // same printer and layout, and none is a promo tag.
        return itemLayouts?.map {
            PriceTag(
                id = Uuid.random().toString(),
                plu = it.itemId,
                name = "",
                photoUrl = null,
                currentPrinter = selectedPrinter,
                currentLayout = selectedLayout,
                layouts = it.layouts,
                isItemWithScaleButton = it.isItemWithScaleButton,
                isPromo = false,
            )
        }
    }
}
