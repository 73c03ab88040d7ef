package ru.x5.una.features.processes.personalsales.data.api

import ru.x5.una.features.processes.personalsales.data.api.response.PersonalSaleResponse

/**
 * Declares the suspending remote calls for personal sales: listing, creating by id, PLU and
 * optional count, and deleting by id.
 */
internal interface PersonalSalesApi {

    suspend fun fetchSales(): List<PersonalSaleResponse>

    suspend fun createSale(
        id: String,
        plu: String,
        count: Float?
    ): PersonalSaleResponse

    suspend fun deleteSale(id: String)

}
