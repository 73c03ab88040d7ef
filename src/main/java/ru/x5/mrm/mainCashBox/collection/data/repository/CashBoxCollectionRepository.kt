/*
 * Suspend contract that callers use in place of CashBoxCollectionGkApi, with one method per API
 * call. Balance, printers, create and close keep the API's own types, while current collections
 * and the update use DataCashBoxCollection and DataSaveCashBoxCollection instead.
 */
package ru.x5.mrm.mainCashBox.collection.data.repository

import ru.x5.mrm.mainCashBox.collection.data.model.CloseCashBoxCollectionRequest
import ru.x5.mrm.mainCashBox.collection.data.model.CloseCashBoxCollectionResponse
import ru.x5.mrm.mainCashBox.collection.data.model.DataCashBoxCollection
import ru.x5.mrm.mainCashBox.collection.data.model.DataSaveCashBoxCollection
import ru.x5.mrm.mainCashBox.collection.data.model.NewCashBoxCollectionRequest
import ru.x5.mrm.mainCashBox.collection.data.model.NewCashBoxCollectionResponse
import ru.x5.mrm.mainCashBox.collection.data.model.PrinterResponse

interface CashBoxCollectionRepository {

    suspend fun getCurrentCollection(): List<DataCashBoxCollection>

    suspend fun getActualBalance(): Long

    suspend fun getPrinters(): List<PrinterResponse>

    suspend fun createCashBoxCollection(dto: NewCashBoxCollectionRequest): NewCashBoxCollectionResponse

    /**
     * Unlike close, there is no separate collection id parameter, and nothing is returned to the
     * caller.
     */
    suspend fun updateCashBoxCollection(dto: DataSaveCashBoxCollection)

    suspend fun closeCashBoxCollection(
        collectionId: String,
        dto: CloseCashBoxCollectionRequest,
    ): List<CloseCashBoxCollectionResponse>

}
