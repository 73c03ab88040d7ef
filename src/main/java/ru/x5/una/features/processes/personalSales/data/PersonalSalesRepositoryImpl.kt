/*
 * Implements the personal-sales repository. Sale listing, creation and deletion go to
 * PersonalSalesApi, and each response is mapped to a domain PersonalSale by
 * PersonalSaleResponseMapper. Product lookup by barcode goes through a separate price check on
 * GkKtorApi. The class keeps no state of its own beyond the two APIs.
 */
package ru.x5.una.features.processes.personalsales.data

import ru.x5.mrm.gk.GkKtorApi
import ru.x5.una.features.processes.personalsales.data.api.PersonalSalesApi
import ru.x5.una.features.processes.personalsales.data.mapper.PersonalSaleResponseMapper
import ru.x5.una.features.processes.personalsales.domain.model.PersonalSale
import ru.x5.una.features.processes.personalsales.domain.model.Product
import ru.x5.una.features.processes.personalsales.domain.repository.PersonalSalesRepository
import ru.x5.una.features.products.common.data.mapper.ProductUnitMapper
import ru.x5.una.features.products.common.domain.model.ProductUnit

internal class PersonalSalesRepositoryImpl(
    private val api: PersonalSalesApi,
    private val gkKtorApi: GkKtorApi,
) : PersonalSalesRepository {

    override suspend fun fetchSales(): List<PersonalSale> =
        api.fetchSales().map(PersonalSaleResponseMapper)

    override suspend fun createSale(id: String, plu: String, count: Float?): PersonalSale =
        api.createSale(id, plu, count).let(PersonalSaleResponseMapper)

    override suspend fun deleteSale(id: String) = api.deleteSale(id)

    override suspend fun fetchProduct(barcode: String): Product? {
        // Sends the single barcode as a one-item list and keeps only the first entry, so an empty
        // response gives null.
        val priceCheckResponse = gkKtorApi.getPriceCheck(listOf(barcode)).firstOrNull() ?: return null
        // A price-check entry with no article yields null, because a Product cannot be built
        // without its PLU.
        val plu = priceCheckResponse.article ?: return null
        // Weight stays null when either the barcode details or their net weight are absent.
        val weight = priceCheckResponse.barcode?.netWeight
        // Unknown or missing unit codes fall back to pieces
        val unit = priceCheckResponse.unitOfMeasureCode
            ?.let { unitCode -> ProductUnitMapper(unitCode) } ?: ProductUnit.ST
        return Product(plu, unit, weight)
    }
}
