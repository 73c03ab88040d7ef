/*
 * Gathers the data the price-tag print flow needs from several repositories. The load calls
 * delegate straight to the data manager or the promo repository. Settings arrive as a mapped flow,
 * and the product price-tag list is built by pairing printer and layout emissions with the given
 * tags, settings and per-PLU layouts.
 */
package ru.x5.mrm.printPriceTag.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.zip
import ru.x5.mrm.core.types.SettingsType
import ru.x5.mrm.gk.model.layout.LayoutType
import ru.x5.mrm.gk.model.priceCheck.PriceCheckResponse
import ru.x5.mrm.print.pricetag.domain.model.PriceTagLayout
import ru.x5.mrm.printPriceTag.data.LayoutListRepository
import ru.x5.mrm.printPriceTag.data.PriceTagPromoRepository
import ru.x5.mrm.printPriceTag.data.PrintSettingsRepository
import ru.x5.mrm.printPriceTag.data.PrinterListRepository
import ru.x5.mrm.printPriceTag.data.PrinterSettingsMapper
import ru.x5.mrm.printPriceTag.domain.mapper.ProductPriceTagDataMapper
import ru.x5.mrm.printPriceTag.domain.model.PriceTag
import ru.x5.mrm.printPriceTag.domain.model.ProductPriceTagListData
import ru.x5.mrm.printPriceTag.domain.model.Settings
import ru.x5.mrm.printPriceTag.printData.PrintPriceTagsDataManager

class PrintPriceTagInteractor(
    private val layoutListRepository: LayoutListRepository,
    private val printerListRepository: PrinterListRepository,
    private val printSettingsRepository: PrintSettingsRepository,
    private val printPriceTagsDataManager: PrintPriceTagsDataManager,
    private val priceTagPromoRepository: PriceTagPromoRepository,
) {

    suspend fun loadPrintData() {
        // Always passes true and null to the data manager; their meaning is decided there.
        printPriceTagsDataManager.loadPrintData(true, null)
    }

    suspend fun loadPriceTagPromo(itemIds: List<String>): List<PriceCheckResponse> =
        priceTagPromoRepository.loadPromoInfo(itemIds)

    /**
     * Subscribes only to the PRINTER_SETTINGS type and converts each emitted value with
     * PrinterSettingsMapper.
     */
    fun subscribeSettings(): Flow<Settings> = printSettingsRepository
        .subscribeSettings(SettingsType.PRINTER_SETTINGS)
        .map(PrinterSettingsMapper)

    /**
     * zip pairs emissions in order, so each result waits until both the printer flow and the
     * layout flow have emitted again, and the combined flow ends when either one ends.
     */
    fun subscribeOnProductPriceTagListData(
        priceTags: List<PriceTag>,
        printerSettings: Settings
    ): Flow<ProductPriceTagListData> = printerListRepository.subscribeOnPrinters()
        .zip(layoutListRepository.subscribeOnLayouts()) { printersWithLayouts, layoutEntityList ->
            val priceLayouts = layoutListRepository.getPriceLayouts(priceTags.map(PriceTag::plu))
            // The per-PLU layouts are fetched inside the zip block, so they are read again for
            // every emitted pair; the full layout list keeps each entity's name and parsed layout
            // type.
            ProductPriceTagListData(
                currentProductPriceTagList = priceTags,
                settings = printerSettings,
                priceTagList = ProductPriceTagDataMapper(
                    printerSettings = printerSettings,
                    productPriceTags = priceTags,
                    printersWhitLayouts = printersWithLayouts,
                ).invoke(priceLayouts),
                fullLayoutList = layoutEntityList.map { layoutEntity ->
                    PriceTagLayout(
                        name = layoutEntity.name,
                        layoutType = LayoutType.of(layoutEntity.layout),
                    )
                },
            )
        }
}
