/*
 * Fetches one equipment's detail from the remote API, turns it into database entities and stores
 * them; screens read the stored detail back through a DAO flow rather than from the network reply.
 * The load path runs from the API call through ResponseToEquipmentDetailWrapperMapper to
 * makeEquipmentDetailUpdate, which writes products, controls and attachments, then the detail row
 * itself. The subscription and the load are independent calls, so a subscriber sees new data only
 * once a stored row changes.
 */
package ru.x5.mrm.shopEquipment.detail.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.withContext
import ru.x5.mrm.database.dao.AttachmentDao
import ru.x5.mrm.database.dao.EquipmentControlDao
import ru.x5.mrm.database.dao.EquipmentDetailDao
import ru.x5.mrm.database.dao.EquipmentProductDao
import ru.x5.mrm.database.entities.wrapper.EquipmentDetailWithCategory
import ru.x5.mrm.shopEquipment.data.ShopEquipmentApi

class EquipmentDetailRepository(
    private val shopEquipmentApi: ShopEquipmentApi,
    private val equipmentDetailDao: EquipmentDetailDao,
    private val equipmentProductDao: EquipmentProductDao,
    private val equipmentControlDao: EquipmentControlDao,
    private val attachmentDao: AttachmentDao
) {

    suspend fun loadEquipmentDetail(equipmentId: String?) {
        withContext(Dispatchers.IO) {
            // The !! throws NullPointerException for a null equipmentId before any request is
            // sent, so nothing is written to the database.
            val equipmentResponse = shopEquipmentApi.getEquipmentDetail(equipmentId!!)
            val equipmentDetailWrapper = ResponseToEquipmentDetailWrapperMapper(equipmentResponse)
            makeEquipmentDetailUpdate(equipmentDetailWrapper)
        }
    }

    fun subscribeOnEquipmentDetail(equipmentId: String): Flow<EquipmentDetailWithCategory> {
        // Nulls from the DAO are dropped, so the flow stays silent until a detail row with this id
        // exists instead of emitting an empty state.
        return equipmentDetailDao.subscribeOn(equipmentId).filterNotNull()
    }

    private suspend fun makeEquipmentDetailUpdate(equipmentDetailWrapper: EquipmentDetailWrapper) {
        withContext(Dispatchers.IO) {
            // Products and controls are handed over with the detail id so each DAO call can scope
            // its update to this one equipment.
            equipmentProductDao.update(
                equipmentDetailWrapper.equipmentProductEntities,
                equipmentDetailWrapper.equipmentDetailEntity.id
            )
            equipmentControlDao.update(
                equipmentDetailWrapper.equipmentControlEntities,
                equipmentDetailWrapper.equipmentDetailEntity.id
            )
            attachmentDao.updateAttachmentsSuspend(equipmentDetailWrapper.attachmentEntities)

            // The detail row is written last, after all of its child rows.
            equipmentDetailDao.insert(equipmentDetailWrapper.equipmentDetailEntity)
        }
    }

    suspend fun createNewCheck(equipmentId: String?) {
        // Same null rule as loading: a null id throws before the API is called.
        shopEquipmentApi.createNewCheck(equipmentId!!)
    }
}
