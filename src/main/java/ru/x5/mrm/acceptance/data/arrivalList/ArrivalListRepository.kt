package ru.x5.mrm.acceptance.data.arrivalList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

import ru.x5.mrm.acceptance.data.orderDetails.PositionsResponseToEntityMapper
import ru.x5.mrm.acceptance.domain.ItemIdWithType
import ru.x5.mrm.acceptance.domain.arrivalList.ArrivalsTypeCode
import ru.x5.mrm.core.exception.network.gk.GkHttpNoBodyException
import ru.x5.mrm.database.dao.ArrivalDao
import ru.x5.mrm.database.db.DbTransaction
import ru.x5.mrm.database.entities.ArrivalEntity
import ru.x5.mrm.gk.auth.data.GkAuthApi
import ru.x5.mrm.gk.model.barcode.GKBarcodeTypeResponse
import ru.x5.mrm.gk.model.pallet.ArrivalResponse

/**
 * Fetches arrivals, pallets and positions from GK and stores them through [dao]. Every call
 * switches to Dispatchers.IO, so callers may use any dispatcher.
 */
class ArrivalListRepository(
    private val gkAuthApi: GkAuthApi,
    val dao: ArrivalDao,
    private val dbTransaction: DbTransaction
) {

    /**
     * идет запрос в gk на поиск перемещений, результат сразу записывается в БД
     */
    suspend fun loadArrivals(typeCode: String, productName: String? = null) {
        withContext(Dispatchers.IO) {
            val arrivalEntities = ArrivalResponseToEntityMapper(
                gkAuthApi.getIncomings(
                    archive = false,
                    limit = 100,
                    typeCode = typeCode,
                    productName = productName
                )
            )
            // The wipe and the insert run in one transaction, so both are kept or neither is.
            dbTransaction.runInTransaction {
                dao.nukeArrivalsWithPallets()
                dao.insertArrivals(arrivalEntities)
            }
        }
    }

    /**
     * получаем из гк тип ШК
     */
    suspend fun getTypeOfBarcode(barcode: String): GKBarcodeTypeResponse? = withContext(Dispatchers.IO) {
        try {
            gkAuthApi.barcodePlacement(barcode = barcode)
        } catch (exception: GkHttpNoBodyException) {
            null
        }
    }

    /**
     * Поиск рейса со стороны DC по:
     * [typeCode] - "DC" (DC = Перемещение от ПП к ТТ. OR = Нужно для отображения информации о поддонах заказа)
     * [repackNumber] - ШК упаковки, полученный при распечатке в БЗП
     */
    suspend fun loadDCArrival(
        barcode: String
    ): List<ArrivalResponse> = withContext(Dispatchers.IO) {
        val arrivalApply = gkAuthApi.getIncomings(
            archive = false,
            limit = 100,
            typeCode = ArrivalsTypeCode.DC_CODE.code,
            palletNumber = barcode
        )
        return@withContext arrivalApply
    }

    /**
     * Поиск рейса со стороны DS по:
     * [typeCode] - "OR" (DC = Перемещение от ПП к ТТ. OR = Нужно для отображения информации о поддонах заказа)
     * [extPackListId] - номер заказа, из предыдущего экрана
     * [extItemIds] - список товаров из [OrdersDatabase], по [number]
     */
    suspend fun loadDSArrival(
        orderNumber: String?,
        itemIds: List<String>?
    ): List<ArrivalEntity> = withContext(Dispatchers.IO) {
        val arrivals = gkAuthApi.getIncomings(
            archive = false,
            limit = 100,
            typeCode = ArrivalsTypeCode.OR_CODE.code,
            orderNumber = orderNumber,
            itemIds = itemIds
        )

        val mappedArrivals = ArrivalResponseToEntityMapper(arrivals)

        // An empty response leaves previously stored arrivals in place. loadArrivals, by contrast,
        // clears them even when nothing comes back.
        if (mappedArrivals.isNotEmpty()) {
            dbTransaction.withTransaction {
                dao.nukeArrivalsWithPallets()
                dao.insertArrivals(mappedArrivals)
            }
        }

        return@withContext mappedArrivals
    }

    /**
     * Загружает поддоны поступления, сохраняет их в БД и возвращает id поддона с номером [number] (0, если не найден)
     */
    suspend fun getPalletId(arrivalId: Long, number: String): Long = withContext(Dispatchers.IO) {
        val palletsResponse = gkAuthApi.getIncomingPallets(arrivalId)
        val palletEntities = PalletsResponseToEntityMapper(palletsResponse)
        dao.insertPallets(palletEntities)
        // Pallets are saved even when none matches [number]. In that case 0 is returned, so
        // callers must treat 0 as "not found".
        return@withContext palletEntities.firstOrNull{ it.number == number }?.id ?: 0
    }

    /**
     * Получение всех поступлений из БД со стороны DS
     */
    suspend fun getDSArrivals(): Flow<List<ArrivalEntity>> = withContext(Dispatchers.IO) {
        // Only the flow is created here. Rows are emitted later, when it is collected.
        return@withContext dao.subscribeOnArrivals(ArrivalsTypeCode.OR_CODE.code)
    }

    /**
     * Получение всех поступлений из БД со стороны DС
     */
    suspend fun getDCArrivals(): Flow<List<ArrivalEntity>> = withContext(Dispatchers.IO) {
        return@withContext dao.subscribeOnArrivals(ArrivalsTypeCode.DC_CODE.code)
    }

    /**
     * Из GK получаем товарные позиции выбранного поступления
     * Записываем их в БД
     * Извлекаем [itemId] выбранного товара
     */
    suspend fun loadPositionsAndGetItem(arrivalId: Long, plu: String): ItemIdWithType? = withContext(Dispatchers.IO) {
        val positions = gkAuthApi.getIncomingPositions(arrivalId)
        val mappedPositions = PositionsResponseToEntityMapper(arrivalId, positions)
        dbTransaction.withTransaction {
            // Only positions of this arrival are replaced; positions stored for other arrivals
            // stay.
            dao.nukePositionsById(arrivalId)
            dao.insertPositions(mappedPositions)
        }
        // The first position whose article equals [plu] is taken; null means the arrival has no
        // such item.
        return@withContext mappedPositions.firstOrNull { it.article == plu }?.let {
            ItemIdWithType( it.id, it.itemType )
        }
    }


    /**
     * Получает [ArrivalResponse] со стороны DS по ID поступления [incomingId], с сервера
     */
    suspend fun getDSArrival(
        incomingId: Long
    ): ArrivalResponse = withContext(Dispatchers.IO) {
        gkAuthApi.getIncoming(incomingId)
    }
}
