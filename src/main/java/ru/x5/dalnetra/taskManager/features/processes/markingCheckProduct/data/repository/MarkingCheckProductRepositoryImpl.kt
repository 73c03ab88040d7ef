/*
 * Implements the product-checking repository on top of a single API client. Each method runs
 * inside Dispatchers.Default, makes one API call and passes the raw response through a data mapper
 * and then a domain mapper. Only fetchProduct can yield null, and the other three methods return
 * whatever their mapper pair produces.
 */
package ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.data.api.MarkingCheckProductApi
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.data.api.response.AlcoPlatformCheckItemRequest
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.data.api.response.MarkPlatformCheckDataMatrixRequest
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.data.model.mapper.DataAlcoholProductMapper
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.data.model.mapper.DataAlcoholProductToDomainMapper
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.data.model.mapper.DataBarcodeTypeMapper
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.data.model.mapper.DataBarcodeTypeToDomainMapper
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.data.model.mapper.DataMarkingProductMapper
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.data.model.mapper.DataMarkingProductToDomainMapper
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.data.model.mapper.DataProductMapper
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.data.model.mapper.DataProductToDomainMapper
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.domain.model.BarcodeType
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.domain.model.ProductAlcohol
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.domain.model.ProductMarking
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.domain.model.ProductSimple
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.domain.repository.MarkingCheckProductRepository

/**
 * The class holds no state besides the API client, so its methods do not depend on one another or
 * on call order.
 */
@Deprecated("")
internal class MarkingCheckProductRepositoryImpl(
    private val markingCheckProductApi: MarkingCheckProductApi,
) : MarkingCheckProductRepository {
    /**
     * The API accepts a list of barcodes, but only this one is sent and only the first response is
     * used. The result is null when the list comes back empty or when DataProductMapper rejects
     * the response for a missing article or a NOT_FOUND status. The second mapper never returns
     * null and is reached only through the safe call.
     */
    override suspend fun fetchProduct(barcode: String): ProductSimple? = withContext(Dispatchers.Default) {
        markingCheckProductApi.getPriceCheck(listOf(barcode))
            .firstOrNull()
            ?.let(DataProductMapper::invoke)
            ?.let(DataProductToDomainMapper::invoke)
    }

    override suspend fun getBarcodeType(barcode: String): BarcodeType =
        withContext(Dispatchers.Default) {
            // There is no null handling here, so the placement response is mapped straight to a
            // domain barcode type.
            markingCheckProductApi.barcodePlacement(barcode)
                .let(DataBarcodeTypeMapper::invoke)
                .let(DataBarcodeTypeToDomainMapper::invoke)
        }

    override suspend fun checkDataMatrix(dataMatrix: String): ProductMarking =
        withContext(Dispatchers.Default) {
            // The raw data-matrix string is wrapped in a request object before it is sent.
            val request = MarkPlatformCheckDataMatrixRequest(dataMatrix)
            markingCheckProductApi.markPlatformCheckDataMatrix(request)
                .let(DataMarkingProductMapper::invoke)
                .let(DataMarkingProductToDomainMapper::invoke)
        }

    override suspend fun checkAlcohol(
        barcode: String,
        plu: String?
    ): ProductAlcohol =
        withContext(Dispatchers.Default) {
            // The plu may be null and is placed in the request unchanged together with the
            // barcode.
            val request = AlcoPlatformCheckItemRequest(barcode, plu)
            markingCheckProductApi.alcoPlatformCheckItem(request)
                .let(DataAlcoholProductMapper::invoke)
                .let(DataAlcoholProductToDomainMapper::invoke)
        }

}
