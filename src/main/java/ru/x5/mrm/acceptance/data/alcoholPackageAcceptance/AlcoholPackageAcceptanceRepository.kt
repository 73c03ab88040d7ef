/*
 * Keeps the local alcohol package state for an arrival position in step with the GK server.
 * loadScanningTask and createViolation each make one server call and read the box list. They turn
 * both results into one entity through AlcoholPackageEntityMapper and replace the stored row for
 * that box, which subscribeOnOrderDetailsEntity then emits. The stamp, barcode and expiration date
 * methods either call the server directly or write one field through the arrival DAO.
 */
package ru.x5.mrm.acceptance.data.alcoholPackageAcceptance

import java.time.LocalDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import ru.x5.mrm.core.exception.network.gk.GkHttpNoBodyException
import ru.x5.mrm.database.dao.AlcoholPackageDao
import ru.x5.mrm.database.dao.AlcoholSetStampDao
import ru.x5.mrm.database.dao.ArrivalDao
import ru.x5.mrm.database.db.DbTransaction
import ru.x5.mrm.database.entities.wrapper.PositionWithAlcoholPackageWrapper
import ru.x5.mrm.gk.auth.data.GkAuthApi
import ru.x5.mrm.gk.model.alcoholStamp.AddAlcoholStampRequest
import ru.x5.mrm.gk.model.alcoholStamp.AlcoholSetStampValidateRequest
import ru.x5.mrm.gk.model.barcode.GKBarcodeTypeResponse

class AlcoholPackageAcceptanceRepository(
    private val gkAuthApi: GkAuthApi,
    private val dao: AlcoholPackageDao,
    private val setDao: AlcoholSetStampDao,
    private val dbTransaction: DbTransaction,
    private val arrivalDao: ArrivalDao
) {
    /**
     * Подписываемся на позицию в заказе с упаковкой алкоголя
     */
    suspend fun subscribeOnOrderDetailsEntity(itemId: String): Flow<PositionWithAlcoholPackageWrapper> {
        return withContext(Dispatchers.IO) {
            // filterNotNull drops null emissions, so the flow stays silent until the position
            // exists; withContext covers only building the flow, and collection runs in the
            // collector's context.
            dao.subscribeOnPositionWithAlcoholPackage(itemId).filterNotNull()
        }
    }

    /**
     * Загружаем и сохраняем состояние упаковки алкоголя
     */
    suspend fun loadScanningTask(
        arrivalId: Long,
        itemId: String,
        boxId: Long
    ) {
        withContext(Dispatchers.IO) {
            val response = gkAuthApi.getScanningTask(arrivalId, itemId, boxId)
            val boxList = gkAuthApi.getBoxList(arrivalId, itemId)
            // If the box id is not in the list, box is null and the mapper stores the box as
            // virtual, with no number, status or article.
            val box = boxList.firstOrNull { it.id == boxId }
            val entity = AlcoholPackageEntityMapper(
                boxId = boxId,
                itemId = itemId,
                response = response,
                boxResponse = box
            )

            // The old row for this box is deleted before the new one is inserted, so the new
            // entity replaces what was stored; both steps run inside one runInTransaction block.
            dbTransaction.runInTransaction {
                dao.nukeAlcoholPackageByBoxId(boxId)
                dao.insert(entity)
            }
        }
    }

    /**
     * Stores the edited expiration date on the position, so later emissions and the confirm screen
     * read it.
     */
    suspend fun updateExpirationDate(expirationDate: LocalDateTime?, arrivalId: Long, article: String) {
        withContext(Dispatchers.IO) {
            arrivalDao.updateExpirationDate(expirationDate, arrivalId, article)
        }
    }

    /**
     * @return Тип штрихкода. null, если сервер ответил без тела
     */
    suspend fun getTypeOfBarcode(barcode: String): GKBarcodeTypeResponse? {
        return withContext(Dispatchers.IO) {
            try {
                return@withContext gkAuthApi.barcodePlacement(barcode)
            } catch (ignored: GkHttpNoBodyException) {
                return@withContext null
            }
        }
    }

    /**
     * Разместить марку на упаковке
     */
    suspend fun addStamp(arrivalId: Long, positionId: String, boxId: Long?, stamp: String) {
        // Unlike most calls here, this runs on the caller's dispatcher and stores nothing locally;
        // a null boxId is passed on as is.
        gkAuthApi.addAlcoholStamp(
            arrivalId,
            positionId,
            AddAlcoholStampRequest(
                value = stamp,
                boxId = boxId
            )
        )
    }

    /**
     * Создаём нарушение по коробу и сохраняем состояние упаковки
     */
    suspend fun createViolation(
        arrivalId: Long,
        itemId: String,
        boxId: Long
    ): Unit = withContext(Dispatchers.IO) {
        // The package state comes from the createViolation response, so the stored row shows the
        // box after the violation.
        val response = gkAuthApi.createViolation(arrivalId, itemId, boxId)
        val boxList = gkAuthApi.getBoxList(arrivalId, itemId)
        val box = boxList.firstOrNull { it.id == boxId }
        val entitiy = AlcoholPackageEntityMapper(
            boxId = boxId,
            itemId = itemId,
            response = response,
            boxResponse = box
        )
        dbTransaction.runInTransaction {
            dao.nukeAlcoholPackageByBoxId(boxId)
            dao.insert(entitiy)
        }
    }

    /**
     * Валидация алкогольных марок позиции. Поход на бек выполняется только если валидация не проходила ранее.
     */
    suspend fun validateStamp(
        arrivalId: Long,
        positionId: String,
        barcode: String,
        boxId: Long?
    ): Boolean {
        // A stamp already stored for this position and barcode counts as checked, so the server is
        // skipped and false is returned; otherwise true means the server call finished without
        // throwing.
        val localValidationResult = setDao.getAlcoholStamp(positionId, barcode)
        return if (localValidationResult == null) {
            gkAuthApi.validateStamp(
                arrivalId,
                positionId,
                AlcoholSetStampValidateRequest(barcode, boxId)
            )
            true
        } else {
            false
        }
    }
}
