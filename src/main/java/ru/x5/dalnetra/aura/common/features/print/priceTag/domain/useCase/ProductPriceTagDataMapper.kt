/*
 * Rebuilds each given price tag with a chosen layout, a printer and a narrowed list of layouts,
 * using print settings and per-printer layouts held from construction and never changed. For every
 * tag, the item's layouts are found by PLU, and the current layout is picked from them. That
 * layout and the scale-button flag then choose the printer, and a second printer is chosen as one
 * with a different name. Finally the item's layouts are kept only where either printer offers that
 * layout type. Output order matches productPriceTags.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.domain.useCase

import kotlin.uuid.Uuid

import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.model.PriceTag
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.ItemLayouts
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.Layout
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.LayoutType
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.PrintSettings
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.Printer
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.PrinterType
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.PrinterWithLayouts

@Deprecated("")
class ProductPriceTagDataMapper(
    private val printerSettings: PrintSettings,
    private val productPriceTags: List<PriceTag>,
    private val printersWhitLayouts: List<PrinterWithLayouts>
) {
    /**
     * Every PLU in productPriceTags needs a matching ItemLayouts entry, or the mapping throws
     * NoSuchElementException; an empty tag list gives an empty result.
     */
    operator fun invoke(itemLayouts: List<ItemLayouts>) = productPriceTags.map { priceTag ->
        mapToProductPriceTagData(itemLayouts, priceTag, printersWhitLayouts)
    }

    private fun mapToProductPriceTagData(
        itemsLayouts: List<ItemLayouts>,
        priceTag: PriceTag,
        printersWhitLayouts: List<PrinterWithLayouts>
    ): PriceTag {
        // first throws NoSuchElementException when no entry's itemId equals the tag's plu.
        val itemLayouts = itemsLayouts.first { it.itemId == priceTag.plu }
        val currentLayout = getCurrentLayout(priceTag, itemLayouts.layouts)
        val currentPrinter =
            getPriceTagPrinter(itemLayouts.isItemWithScaleButton, printerSettings, currentLayout)
        // This runs after the current printer is picked because the additional printer is defined
        // as one whose name differs from it.
        val additionalPrinter = getAdditionalPriceTagPrinter(currentPrinter, printerSettings)
        return PriceTag(
            id = priceTag.id,
            plu = priceTag.plu,
            name = priceTag.name,
            photoUrl = priceTag.photoUrl,
            currentPrinter = currentPrinter,
            currentLayout = currentLayout,
            layouts = getAdditionalLayoutList(
                productLayouts = itemLayouts.layouts,
                currentPrinter = currentPrinter,
                additionalPrinter = additionalPrinter,
                printersWhitLayouts = printersWhitLayouts
            ),
            isItemWithScaleButton = itemLayouts.isItemWithScaleButton,
            isPromo = priceTag.isPromo
        )
    }

    /**
     * Keeps the product's layouts, in their own order, whose type appears among either printer's
     * layouts, matched by printer name. A printer not found contributes no types. Example: current
     * printer offers A and B, additional offers C, product has A, C, D, so the result is A and C.
     */
    private fun getAdditionalLayoutList(
        productLayouts: List<Layout>,
        currentPrinter: Printer,
        additionalPrinter: Printer,
        printersWhitLayouts: List<PrinterWithLayouts>
    ): List<Layout> {
        val currentLayouts =
            printersWhitLayouts.firstOrNull { it.printer.name == currentPrinter.name }?.layouts ?: listOf()
        val additionalPrinterName =
            printersWhitLayouts.firstOrNull { it.printer.name == additionalPrinter.name }?.printer?.name
        val additionalLayouts =
            printersWhitLayouts.firstOrNull { it.printer.name == additionalPrinterName }?.layouts ?: listOf()
        val printerLayoutList = currentLayouts + additionalLayouts
        return productLayouts.filter { priceTagLayout ->
            printerLayoutList.any { printerLayout ->
                printerLayout.type == priceTagLayout.type
            }
        }
    }

    /**
     * Both lookups throw NoSuchElementException unless settings hold a thermo and a non-thermo
     * SYSTEM printer, even when only one is used. Example: a SMALL layout, no scale button and an
     * active thermo printer give the thermo printer. The same with a scale button, or a null
     * layout, gives the non-thermo one.
     */
    private fun getPriceTagPrinter(
        isItemWithScaleButton: Boolean,
        printerSettings: PrintSettings,
        currentLayout: Layout?
    ): Printer {
        val thermoPrinterSetting = printerSettings.printers.first {
            val a = (it.type == PrinterType.SYSTEM && it.isThermo)
            a
        }
        val systemPrinterSetting = printerSettings.printers.first {
            it.type == PrinterType.SYSTEM && it.isThermo.not()
        }
        val currentPrinterSettings =
            if (
                currentLayout?.type in setOf(
                    LayoutType.SMALL_MINI,
                    LayoutType.SMALL_MICRO,
                    LayoutType.SMALL,
                    LayoutType.SMALL_MAX
                )
                && isItemWithScaleButton.not()
                && thermoPrinterSetting.isActive
            ) {
                thermoPrinterSetting
            } else {
                systemPrinterSetting
            }
        // The result is a new Printer with a fresh random id on every call and isActive forced to
        // false; the other fields are copied.
        return Printer(
            id = Uuid.random().toString(),
            type = currentPrinterSettings.type,
            name = currentPrinterSettings.name,
            isActive = false,
            isDefault = currentPrinterSettings.isDefault,
            isThermo = currentPrinterSettings.isThermo,
            isAggregated = currentPrinterSettings.isAggregated,
            isMarkdown = currentPrinterSettings.isMarkdown
        )
    }

    private fun getAdditionalPriceTagPrinter(currentPrinter: Printer, printerSettings: PrintSettings): Printer {
        // This takes the first printer in settings order whose name differs, of any type. It
        // throws if every printer shares the current name.
        val additionalPrinterSettings = printerSettings.printers.first { it.name != currentPrinter.name }
        return Printer(
            id = Uuid.random().toString(),
            type = additionalPrinterSettings.type,
            name = additionalPrinterSettings.name,
            isActive = false,
            isDefault = additionalPrinterSettings.isDefault,
            isThermo = additionalPrinterSettings.isThermo,
            isAggregated = additionalPrinterSettings.isAggregated,
            isMarkdown = additionalPrinterSettings.isMarkdown

        )
    }

    /**
     * Prefers the layout whose type equals the tag's existing layout type, then falls back to the
     * default layout, else null. The copy carries only name and type.
     */
    private fun getCurrentLayout(priceTag: PriceTag, layouts: List<Layout>): Layout? {
        val layout = layouts.firstOrNull { it.type == priceTag.currentLayout?.type }
            ?: layouts.firstOrNull { it.isDefault }
        return layout?.let { Layout(it.name, it.type) }
    }
}
