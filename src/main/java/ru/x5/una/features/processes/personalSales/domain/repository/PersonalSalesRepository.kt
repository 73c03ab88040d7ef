/*
 * Contract for loading, creating and deleting personal sales and for looking up a product by
 * barcode. Every call suspends, so callers must run it from a coroutine.
 */
package ru.x5.una.features.processes.personalsales.domain.repository

import ru.x5.una.features.processes.personalsales.domain.model.PersonalSale
import ru.x5.una.features.processes.personalsales.domain.model.Product

interface PersonalSalesRepository {

    suspend fun fetchSales(): List<PersonalSale>

    suspend fun fetchProduct(barcode: String): Product?

    suspend fun createSale(
        id: String,
        plu: String,
        count: Float?,
    ): PersonalSale

    suspend fun deleteSale(id: String)
}
