/*
 * Turns a scanned barcode into a Product through singleScanProductRepository, then sends that
 * product to the server through singleScanRepository to get stacks and movements, and routes it to
 * side flows. These are the price-tag print queue, a basket whose server response is stored
 * through writeOffDao, and a markdown upload followed by a local save. Methods keep no mutable
 * state and call one another only in saveToMarkdown, though several take the Product that
 * getProduct yields. Printer settings are exposed as a Flow re-mapped on each emission.
 */
package ru.x5.mrm.commonScanner.single.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import org.koin.core.context.GlobalContext
import ru.x5.mrm.commonScanner.single.data.SingleScanRepository
import ru.x5.mrm.commonScanner.single.domain.mapper.ItemRequestMapper
import ru.x5.mrm.commonScanner.single.domain.mapper.ItemResponseMapper
import ru.x5.mrm.commonScanner.single.domain.mapper.ResponseProductToEntityMapper
import ru.x5.mrm.commonScanner.single.domain.model.Product
import ru.x5.mrm.commonScanner.single.domain.model.ProductWithStacks
import ru.x5.mrm.commonScanner.single.ui.tab.movements.domain.mapper.ItemMovementsResponseMapper
import ru.x5.mrm.commonScanner.single.ui.tab.movements.domain.model.Movement
import ru.x5.mrm.core.model.LocalInventoryParams
import ru.x5.mrm.core.types.SettingsType
import ru.x5.mrm.database.dao.WriteOffItemDao
import ru.x5.mrm.database.entities.MarkdownProductEntity
import ru.x5.mrm.database.entities.PriceTagEntity
import ru.x5.mrm.domain.basket.BasketItemStatus
import ru.x5.mrm.domain.basket.BasketRepository
import ru.x5.mrm.domain.basket.BasketType
import ru.x5.mrm.domain.basket.ItemInBasketRequest
import ru.x5.mrm.domain.basket.UpdateItemRequest
import ru.x5.mrm.gk.model.layout.LayoutType
import ru.x5.mrm.markdown.data.MarkdownProductEntityMapper
import ru.x5.mrm.markdown.data.MarkdownRepository
import ru.x5.mrm.markdown.data.api.model.AddMarkdownProductRequest
import ru.x5.mrm.printPriceTag.data.PrintSettingsRepository
import ru.x5.mrm.printPriceTag.domain.mapper.PrinterSettingsMapper
import ru.x5.mrm.printPriceTag.domain.model.PrinterSettings
import ru.x5.una.features.scan.common.domain.Barcode
import ru.x5.una.features.scan.common.domain.BarcodeFormat
import ru.x5.una.features.scan.common.domain.DetectedBarcode

/**
 * Holds only injected collaborators; getLocalInventoryParams also resolves Json from the global
 * Koin context, so Koin must already be started before that call.
 */
class SingleScanInteractor(
    private val singleScanRepository: SingleScanRepository,
    private val printSettingsRepository: PrintSettingsRepository,
    private val markdownRepository: MarkdownRepository,
    private val basketRepository: BasketRepository,
    private val writeOffDao: WriteOffItemDao,
    private val singleScanProductRepository: SingleScanProductRepository
) {

    fun subscribePrintSettings(): Flow<List<PrinterSettings>> =
        printSettingsRepository
            .subscribePrintSettingsFlow(SettingsType.PRINTER_SETTINGS)
            .map { PrinterSettingsMapper(it) }

    suspend fun getProduct(scannedBarcode: String): Product  {
        return singleScanProductRepository.getProduct(scannedBarcode)
    }

    /**
     * The item is sent to the server first, and ItemResponseMapper receives both the response and
     * the original product, so the result combines local product fields with server stack data.
     */
    suspend fun fetchProductWithStacks(product: Product): ProductWithStacks =
        singleScanRepository.addOrUpdateItem(ItemRequestMapper(product)).let { ItemResponseMapper(it, product) }

    /**
     * A null server response becomes an empty list before mapping, so callers get an empty list
     * instead of null when nothing comes back.
     */
    suspend fun fetchMovements(plu: String): List<Movement> = singleScanRepository.fetchMovements(plu).orEmpty().let { ItemMovementsResponseMapper(it) }

    /**
     * A missing plu or name is stored as "-" and a missing thumbnail as an empty string, while
     * layoutTypeName stays null when no layout type is given.
     */
    suspend fun addToPrintQueue(product: Product, layoutType: LayoutType?) {
        singleScanRepository.addInvalidPriceTag(
            PriceTagEntity(
                plu = product.plu ?: "-",
                productName = product.name ?: "-",
                photo = product.photos?.thumbnail ?: "",
                layoutTypeName = layoutType?.value
            )
        )
    }

    /**
     * The item is always requested with REQUIRED status and no stacks; what is stored locally is
     * the mapped server response, not this request.
     */
    suspend fun addItemToBasket(id: String, plu: String, type: BasketType) {
        val requestModel = UpdateItemRequest(
            id = id,
            plu = plu,
            itemInBasket = ItemInBasketRequest(BasketItemStatus.REQUIRED.id, null, null),
            itemStacks = null
        )
        basketRepository.addItemsToBasket(type, listOf(requestModel))
            .let { ResponseProductToEntityMapper(it) }
            .let { writeOffDao.insertItemsWithStacksSuspend(it) }
    }

    /**
     * A missing settings record or null params gives null without decoding; the nullable
     * serializer also turns a JSON null into null, while malformed JSON throws from
     * decodeFromString.
     */
    suspend fun getLocalInventoryParams(): LocalInventoryParams? {
        return singleScanRepository.getLocalInventorySettings()?.params?.let {
            GlobalContext.get().get<Json>().decodeFromString(LocalInventoryParams.serializer().nullable, it)
        }
    }

    /**
     * Null product fields are sent as empty strings and a null price as 0f. For example, a product
     * with sellingPrice null uploads price 0, but the saved entity keeps sellingPrice null because
     * updateWithGKProduct copies it from the product.
     */
    suspend fun saveToMarkdown(product: Product, barcode: Barcode?): String {
        val request = AddMarkdownProductRequest(
            plu = product.plu ?: "",
            name = product.name ?: "",
            categoryCode = product.categoryCode ?: "",
            price = product.sellingPrice ?: 0f,
            unit = product.unit.name
        )

        // The category sent to the server comes from categoryCode, but the stored entity's
        // categoryCode is then overwritten with categoryUI2Code.
        val entity = markdownRepository.uploadMarkdownProduct(request)
            .let { MarkdownProductEntityMapper(it) }
            .updateWithGKProduct(product, barcode)

        // The entity is saved only after a successful upload, so a failing upload throws before
        // anything is stored locally.
        markdownRepository.saveMarkdownProduct(entity)
        return entity.id
    }

    /**
     * Local product data overrides the server's response fields; id is not among them, so
     * saveToMarkdown returns the id the server response produced. The CIS flag is true only for a DetectedBarcode in DATA_MATRIX format;
     * any other Barcode, or null, gives false.
     */
    private fun MarkdownProductEntity.updateWithGKProduct(product: Product, barcode: Barcode?): MarkdownProductEntity =
        copy(
            categoryCode = product.categoryUI2Code,
            categoryName = product.categoryName,
            scannedBarcode = barcode?.value,
            scannedBarcodeIsCisOrAlcoholStamp = barcode is DetectedBarcode && barcode.format == BarcodeFormat.DATA_MATRIX,
            markdownType = product.markdownProductType.name,
            markdownAllowed = product.isCreateMarkdownAllowed ?: false,
            unit = product.unit.code,
            stock = product.stock,
            regularPrice = product.regularPrice,
            sellingPrice = product.sellingPrice,
            minMarkdownPrice = product.minMarkdownPrice,
            weight = product.weightInBarcode,
            alcoholSetSize = product.alcoholSetSize,
            minRetailPrice = product.minRetailPrice,
        )
}
