/*
 * Wraps the cash box collection API so that every call runs on Dispatchers.IO and callers can use
 * it from any coroutine. Reads and writes go through one injected API object. Only two methods
 * reshape data: current collections are turned into domain objects by the mapper, and an update is
 * rebuilt from the domain object into a save request. The other methods pass their arguments and
 * results through unchanged. No call catches errors, so API exceptions reach the caller.
 */
package ru.x5.mrm.mainCashBox.collection.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.mrm.mainCashBox.collection.data.mapper.CashBoxCollectionMapper
import ru.x5.mrm.mainCashBox.collection.data.mapper.MoneyTypeMapper
import ru.x5.mrm.mainCashBox.collection.data.model.CloseCashBoxCollectionRequest
import ru.x5.mrm.mainCashBox.collection.data.model.CloseCashBoxCollectionResponse
import ru.x5.mrm.mainCashBox.collection.data.model.DataCashBoxCollection
import ru.x5.mrm.mainCashBox.collection.data.model.DataSaveCashBoxCollection
import ru.x5.mrm.mainCashBox.collection.data.model.DenominationAmountRequest
import ru.x5.mrm.mainCashBox.collection.data.model.NewCashBoxCollectionRequest
import ru.x5.mrm.mainCashBox.collection.data.model.NewCashBoxCollectionResponse
import ru.x5.mrm.mainCashBox.collection.data.model.PrinterResponse
import ru.x5.mrm.mainCashBox.collection.data.model.SaveCashBoxCollectionRequest

/**
 * Keeps no state besides the API object, so its methods can be called in any order.
 */
class CashBoxCollectionRepositoryImpl(
    private val cashBoxCollectionGkApi: CashBoxCollectionGkApi,
) : CashBoxCollectionRepository {
    /**
     * Maps each element one by one, keeping the API's order. An empty response gives an empty
     * list.
     */
    override suspend fun getCurrentCollection(): List<DataCashBoxCollection> = withContext(Dispatchers.IO) {
        cashBoxCollectionGkApi.getCurrentCollection().map(CashBoxCollectionMapper::invoke)
    }

    /**
     * Returns the API's balance unchanged.
     */
    override suspend fun getActualBalance(): Long = withContext(Dispatchers.IO) {
        cashBoxCollectionGkApi.getActualBalance()
    }

    /**
     * The collection id travels as a separate argument, not inside the request body. An empty item
     * list is sent as an empty denomination amount list.
     */
    override suspend fun updateCashBoxCollection(dto: DataSaveCashBoxCollection) {
        // The function returns Unit, so any result of the API call is dropped.
        withContext(Dispatchers.IO) {
            cashBoxCollectionGkApi.updateCashBoxCollection(
                dto.collectionId,
                SaveCashBoxCollectionRequest(
                    denominationAmountRequest = dto.denominationAmountsDto.map {
                        // The type goes through MoneyTypeMapper before sending.
                        DenominationAmountRequest(
                            type = MoneyTypeMapper(it.type),
                            amount = it.amount,
                            quantity = it.quantity,
                        )
                    },
                    bagNumber = dto.bagNumber,
                    isLocked = dto.isLocked,
                    deviceId = dto.deviceId,
                )
            )
        }
    }

    /**
     * The request goes to the API as given, with no mapping, unlike the update.
     */
    override suspend fun createCashBoxCollection(dto: NewCashBoxCollectionRequest): NewCashBoxCollectionResponse = withContext(Dispatchers.IO) {
        cashBoxCollectionGkApi.createCashBoxCollection(dto)
    }

    /**
     * The API's list of responses is returned unchanged.
     */
    override suspend fun closeCashBoxCollection(
        collectionId: String,
        dto: CloseCashBoxCollectionRequest,
    ): List<CloseCashBoxCollectionResponse> = withContext(Dispatchers.IO) {
        cashBoxCollectionGkApi.closeCashBoxCollection(collectionId, dto)
    }

    override suspend fun getPrinters(): List<PrinterResponse> = withContext(Dispatchers.IO) {
        cashBoxCollectionGkApi.getPrinters()
    }

}
