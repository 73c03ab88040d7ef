/*
 * Builds one ProductPriceTag per requested price tag by pairing it with the layout response whose
 * itemId equals its PLU. For each tag it picks a current layout, chooses a paper or thermo SYSTEM
 * printer for it, picks a second printer from the settings, and keeps only the product layouts
 * that either printer's stored layouts support. The settings, tags and printer-layout records come
 * in through the constructor; only the layout responses are passed per call.
 */
package ru.x5.mrm.printPriceTag.domain.mapper

import java.util.UUID

import ru.x5.mrm.core.model.enum.PrinterSettingsType
import ru.x5.mrm.database.entities.wrapper.PrinterWithLayouts
import ru.x5.mrm.gk.model.layout.LayoutType
import ru.x5.mrm.gk.model.layout.PriceLayoutResponse
import ru.x5.mrm.gk.model.printer.PrinterType
import ru.x5.mrm.print.pricetag.domain.model.PriceTagLayout
import ru.x5.mrm.print.pricetag.domain.model.PriceTagPrinter
import ru.x5.mrm.print.pricetag.domain.model.ProductPriceTag
import ru.x5.mrm.printPriceTag.domain.model.PriceTag
import ru.x5.mrm.printPriceTag.domain.model.Settings

internal class ProductPriceTagDataMapper(
    private val printerSettings: Settings,
    private val productPriceTags: List<PriceTag>,
    private val printersWhitLayouts: List<PrinterWithLayouts>
) : (List<PriceLayoutResponse>) -> List<ProductPriceTag> {
    /**
     * Output order and length follow productPriceTags, and every tag needs a matching response or
     * the whole call throws.
     */
    override fun invoke(
        responses: List<PriceLayoutResponse>
    ): List<ProductPriceTag> = productPriceTags.map { productPriceTag ->
        mapToProductPriceTagData(
            responses, productPriceTag, printersWhitLayouts
        )
    }

    private fun mapToProductPriceTagData(
        priceTagProductData: List<PriceLayoutResponse>, priceTag: PriceTag,
        printersWhitLayouts: List<PrinterWithLayouts>
    ): ProductPriceTag {
        // first throws NoSuchElementException when no response has this PLU, so one missing
        // response fails every tag.
        priceTagProductData.first { it.itemId == priceTag.plu }.let {
            val productLayouts = PriceTagLayoutMapper(it)
            val currentLayout = getCurrentLayout(priceTag, productLayouts)
            val currentPrinter =
                getPriceTagPrinter(
                    it.isItemWithScaleButton,
                    printerSettings,
                    currentLayout
                )
            // The second printer is chosen after the current one because it is simply the first
            // configured printer with a different name.
            val additionalPrinter = getAdditionalPriceTagPrinter(currentPrinter, printerSettings)
            val additionalLayoutList =
                getAdditionalLayoutList(
                    productLayouts,
                    currentPrinter,
                    additionalPrinter,
                    printersWhitLayouts
                )
            return ProductPriceTag(
                id = priceTag.id,
                plu = priceTag.plu,
                productName = priceTag.name,
                photoUrl = priceTag.photoUrl,
                currentPrinter = currentPrinter,
                currentLayout = currentLayout,
                layouts = additionalLayoutList,
                isItemWithScaleButton = it.isItemWithScaleButton,
                isPromo = priceTag.isPromo
            )
        }
    }

    /**
     * Matching is by layout type only, so a product layout is kept when either printer has any
     * stored layout of the same type. The result keeps product order, and each product layout
     * appears at most once.
     */
    private fun getAdditionalLayoutList(
        productLayouts: List<PriceTagLayout>,
        currentPrinter: PriceTagPrinter,
        additionalPrinter: PriceTagPrinter,
        printersWhitLayouts: List<PrinterWithLayouts>
    ): List<PriceTagLayout> {
        val currentLayouts =
            printersWhitLayouts.firstOrNull { it.entity.name == currentPrinter.name }?.layoutEntities
                ?: emptyList()
        // The name either equals additionalPrinter.name when a stored printer has it, or is null.
        val additionalPrinterName =
            printersWhitLayouts.firstOrNull { it.entity.name == additionalPrinter.name }?.entity?.name
        val additionalLayouts =
            printersWhitLayouts.firstOrNull { it.entity.name == additionalPrinterName }?.layoutEntities
                ?: emptyList()
        // Keep only the product layouts that one of the two printers supports
        return (currentLayouts + additionalLayouts).map {
            PriceTagLayout(name = it.name, layoutType = LayoutType.of(it.layout))
        }.let { printerLayoutList ->
            productLayouts.filter { priceTagLayout ->
                printerLayoutList.any {
                    it.layoutType == priceTagLayout.layoutType
                }
            }
        }
    }

    /**
     * Example: a SMALL layout for an item without a scale button, with an active SYSTEM thermo
     * printer, goes to the thermo printer; the same item with a scale button, or with an inactive
     * thermo printer, goes to the paper printer.
     */
    private fun getPriceTagPrinter(
        isItemWithScaleButton: Boolean,
        printerSettings: Settings,
        currentLayout: PriceTagLayout
    ): PriceTagPrinter {
        // The paper lookup throws if there is no SYSTEM non-thermo printer; the SYSTEM thermo
        // printer is optional.
        val thermoPrinterSetting =
            printerSettings.printers.firstOrNull { it.type == PrinterType.SYSTEM && it.isThermo }
        val paperPrinterSetting =
            printerSettings.printers.first { it.type == PrinterType.SYSTEM && !it.isThermo }
        // Small layouts of non-weighed items go to the thermo printer when it is active
        val currentPrinterSettings =
            if (currentLayout.layoutType in arrayOf(
                    LayoutType.SMALL_MINI,
                    LayoutType.SMALL
                ) && !isItemWithScaleButton && thermoPrinterSetting != null && thermoPrinterSetting.isActive
            ) {
                thermoPrinterSetting
            } else {
                paperPrinterSetting
            }
        // The id is a fresh random UUID on each call, so mapping the same input twice gives
        // printers with different ids.
        return PriceTagPrinter(
            id = UUID.randomUUID().toString(),
            name = currentPrinterSettings.name,
            type = getSettingsType(currentPrinterSettings.type),
            isDefaultPrinter = currentPrinterSettings.isDefaultPrinter,
            isThermo = currentPrinterSettings.isThermo,
            isAggregated = currentPrinterSettings.isAggregated
        )
    }

    /**
     * Any printer type qualifies, and first throws when every configured printer has the current
     * printer's name.
     */
    private fun getAdditionalPriceTagPrinter(
        currentPrinter: PriceTagPrinter,
        printerSettings: Settings
    ): PriceTagPrinter {
        val additionalPrinterSettings =
            printerSettings.printers.first { it.name != currentPrinter.name }
        return PriceTagPrinter(
            id = UUID.randomUUID().toString(),
            name = additionalPrinterSettings.name,
            type = getSettingsType(additionalPrinterSettings.type),
            isDefaultPrinter = additionalPrinterSettings.isDefaultPrinter,
            isThermo = additionalPrinterSettings.isThermo,
            isAggregated = additionalPrinterSettings.isAggregated
        )
    }

    /**
     * The when has no else branch, so adding a PrinterType value stops this from compiling until
     * it is mapped.
     */
    private fun getSettingsType(responseType: PrinterType): PrinterSettingsType {
        return when (responseType) {
            PrinterType.SYSTEM -> PrinterSettingsType.SYSTEM
            PrinterType.MOBILE -> PrinterSettingsType.MOBILE
        }
    }

    /**
     * An explicit layout type on the tag wins; otherwise the layout flagged as default is used.
     * When neither matches, both fields come back null rather than the call failing.
     */
    private fun getCurrentLayout(
        priceTag: PriceTag,
        priceTagProductLayouts: List<PriceTagLayout>
    ): PriceTagLayout {
        val priceTagLayout = priceTag.layoutTypeName?.let { LayoutType.of(it) }
        // The null check keeps a tag without a layout type from matching product layouts whose
        // type is null.
        val defaultLayout = priceTagProductLayouts.firstOrNull {
            priceTagLayout != null && it.layoutType == priceTagLayout
        } ?: priceTagProductLayouts.firstOrNull { it.isDefault }
        return PriceTagLayout(
            name = defaultLayout?.name,
            layoutType = defaultLayout?.layoutType
        )
    }
}
