/*
 * Recomputes each price tag's printer, layout and selectable layouts from the product's available
 * layouts and the configured printers. invoke maps every stored tag in order. For each tag, its
 * item layouts are looked up by PLU and a current layout is chosen. A printer is then resolved for
 * that layout, a second active system printer is picked, and the layout list is narrowed to the
 * types either printer supports. The print settings and the printer-layout list are fixed at
 * construction and shared by every call.
 */
package ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.mapper

import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.model.PriceTag
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.ItemLayouts
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.Layout
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.PrintSettings
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.Printer
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.PrinterType
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.PrinterWithLayouts

class ProductPriceTagDataMapper(
    private val printerSettings: PrintSettings,
    private val productPriceTags: List<PriceTag>,
    private val printersWhitLayouts: List<PrinterWithLayouts>
) {
    operator fun invoke(
        itemLayouts: List<ItemLayouts>
    ): List<PriceTag> {
        return productPriceTags.map { productPriceTag ->
            mapToProductPriceTagData(
                itemsLayouts = itemLayouts,
                priceTag = productPriceTag,
                printersWhitLayouts = printersWhitLayouts
            )
        }
    }

    private fun mapToProductPriceTagData(
        itemsLayouts: List<ItemLayouts>,
        priceTag: PriceTag,
        printersWhitLayouts: List<PrinterWithLayouts>
    ): PriceTag {
        // first throws NoSuchElementException when no ItemLayouts has an itemId equal to the tag's
        // plu, so every tag's PLU must appear in itemLayouts.
        val productLayouts = itemsLayouts.first { it.itemId == priceTag.plu }
        val currentLayout = getCurrentLayout(priceTag, productLayouts.layouts)
        val currentPrinter =
            getPriceTagPrinter(
                isItemWithScaleButton = productLayouts.isItemWithScaleButton,
                printerSettings = printerSettings,
                currentLayout = currentLayout
            )
        // Must run after the main printer is resolved, because the additional printer is chosen to
        // differ from it by name.
        val additionalPrinter = getAdditionalPriceTagPrinter(currentPrinter, printerSettings)


        return PriceTag(
            id = priceTag.id,
            plu = priceTag.plu,
            name = priceTag.name,
            photoUrl = priceTag.photoUrl,
            currentPrinter = currentPrinter,
            currentLayout = currentLayout,
            layouts = getAdditionalLayoutList(
                productLayouts = productLayouts.layouts,
                currentPrinter = currentPrinter,
                additionalPrinter = additionalPrinter,
                printersWhitLayouts = printersWhitLayouts
            ),
            isItemWithScaleButton = productLayouts.isItemWithScaleButton,
            isPromo = priceTag.isPromo,
        )
    }

    private fun getAdditionalLayoutList(
        productLayouts: List<Layout>,
        currentPrinter: Printer?,
        additionalPrinter: Printer?,
        printersWhitLayouts: List<PrinterWithLayouts>,
    ): List<Layout> {
        // Printers are matched by name rather than id, because both printers are copies with fresh
        // random ids; a null name or a printer with no entry contributes no layouts.
        val currentLayouts = currentPrinter?.name?.let { printerName ->
            printersWhitLayouts.firstOrNull {
                it.printer.name == printerName
            }?.layouts
        } ?: emptyList()
        val additionalLayouts = additionalPrinter?.name?.let { printerName ->
            printersWhitLayouts.firstOrNull {
                it.printer.name == printerName
            }?.layouts
        } ?: emptyList()
        val printerLayoutList = currentLayouts + additionalLayouts
        // Keeps the product's own layouts, in their order, whose type equals any layout type of
        // either printer. For example, product types Small and Big with printer layouts of type
        // Small only yield just Small. The type comparison here is case-sensitive.
        return productLayouts.filter {
            printerLayoutList.any { pl -> pl.type == it.type }
        }
    }

     private fun getPriceTagPrinter(
        isItemWithScaleButton: Boolean,
        printerSettings: PrintSettings,
        currentLayout: Layout?
    ): Printer? {
        val printer =
            resolveNormalPrinter(
                layout = currentLayout,
                isItemWithScaleButton = isItemWithScaleButton,
                printerSettings = printerSettings,
            )

        // Each copy gets a fresh random id and is not active, so tags never share a printer id.
        @OptIn(ExperimentalUuidApi::class)
        return printer?.copy(id = Uuid.random().toString(), isActive = false)
    }

    @OptIn(ExperimentalUuidApi::class)
    private fun getAdditionalPriceTagPrinter(
        currentPrinter: Printer?,
        printerSettings: PrintSettings
    ): Printer? {
        // With no main printer there is no additional one either.
        if (currentPrinter == null) return null
        val currentName = currentPrinter.name
        // Takes the first active, named system printer whose name differs from the main one,
        // whether or not it is thermal.
        val printer = printerSettings.printers.firstOrNull {
            it.type == PrinterType.SYSTEM &&
                    it.isActive &&
                    !it.name.isNullOrBlank() &&
                    it.name != currentName
        }
        return printer?.copy(id = Uuid.random().toString(), isActive = false)
    }


    private fun getCurrentLayout(priceTag: PriceTag, layouts: List<Layout>): Layout? {
        val currentLayout = priceTag.currentLayout
        // A layout matches when its type equals the tag's current type ignoring case and, if the
        // tag has a layout code, the codes are also equal.
        val bestMatch = layouts.firstOrNull { layout ->
            layout.type.equals(currentLayout?.type, ignoreCase = true) &&
                    (currentLayout?.layoutCode == null || layout.layoutCode == currentLayout.layoutCode)
        }
        // With no match, falls back to the default layout only if exactly one layout is marked
        // default; zero or several defaults give null.
        return bestMatch ?: layouts.singleOrNull { it.isDefault }
    }
}
