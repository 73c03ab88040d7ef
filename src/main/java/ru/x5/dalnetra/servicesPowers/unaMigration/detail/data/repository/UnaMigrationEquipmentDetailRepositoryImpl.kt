/*
 * Fetches one equipment item's detail from the shop equipment API, stores it in the local database
 * and exposes it as a flow read back from that database. loadEquipmentDetail maps the single
 * response into detail, product, control and attachment entities, then writes all of them inside
 * one dbTransaction block. The subscription only reads the stored detail, so it emits nothing
 * until a load has written it. createNewCheck only calls the API and stores nothing.
 */
package ru.x5.dalnetra.servicesPowers.unaMigration.detail.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import ru.x5.dalnetra.aura.common.database.dao.AttachmentDao
import ru.x5.dalnetra.aura.common.database.dao.CategoryDao
import ru.x5.dalnetra.aura.common.database.dao.UnaMigrationEquipmentControlDao
import ru.x5.dalnetra.aura.common.database.dao.UnaMigrationEquipmentDetailDao
import ru.x5.dalnetra.aura.common.database.dao.UnaMigrationEquipmentProductDao
import ru.x5.dalnetra.aura.common.database.entities.AttachmentEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.AttachmentEntitiesWrapper
import ru.x5.dalnetra.aura.common.database.transaction.DbTransaction
import ru.x5.dalnetra.servicesPowers.features.unaMigration.common.data.api.UnaMigrationShopEquipmentApi
import ru.x5.dalnetra.servicesPowers.unaMigration.detail.data.mapper.UnaMigrationEntityToDomainMapper
import ru.x5.dalnetra.servicesPowers.unaMigration.detail.data.mapper.UnaMigrationResponseToEntityMapper
import ru.x5.dalnetra.servicesPowers.unaMigration.detail.domain.model.UnaMigrationEquipmentDetailWithProductsAndControls
import ru.x5.dalnetra.servicesPowers.unaMigration.detail.domain.repository.UnaMigrationEquipmentDetailRepository

class UnaMigrationEquipmentDetailRepositoryImpl(
    private val equipmentDetailDao: UnaMigrationEquipmentDetailDao,
    private val equipmentProductDao: UnaMigrationEquipmentProductDao,
    private val equipmentControlDao: UnaMigrationEquipmentControlDao,
    private val attachmentDao: AttachmentDao,
    private val categoryDao: CategoryDao,
    private val shopEquipmentApi: UnaMigrationShopEquipmentApi,
    private val dbTransaction: DbTransaction
): UnaMigrationEquipmentDetailRepository {

    //#### PUBLIC METHODS ####
    override suspend fun loadEquipmentDetail(equipmentId: String): Unit = withContext(Dispatchers.IO) {
        // The network call comes first, so if it throws, nothing is written to the database.
        val response = shopEquipmentApi.getEquipmentDetail(equipmentId)
        // The detail, products and controls are all mapped from this one response, so they
        // describe the same snapshot.
        val detail = UnaMigrationResponseToEntityMapper.mapDetail(response)
        val products = UnaMigrationResponseToEntityMapper.mapProducts(response)
        val controls = UnaMigrationResponseToEntityMapper.mapControls(response)
        // Each photo is stored under its parent: the detail photo under the equipment, a control's
        // photos under that control, so the filters below find them.
        val attachments = (
            listOfNotNull(response.photo?.let { it to equipmentId }) +
                response.controls.flatMap { control -> control.photos.map { it to control.id } }
            ).map { (photo, parentId) ->
            AttachmentEntity(
                photo.id?.toIntOrNull() ?: 0,
                photo.url,
                photo.name,
                parentId,
                photo.mime
            )
        }
        // The writes run together inside one dbTransaction.withTransaction call, with the detail
        // row written last.
        dbTransaction.withTransaction {
            equipmentProductDao.update(products, equipmentId)
            equipmentControlDao.update(controls, equipmentId)
            // Old attachments are removed only for the equipment and for the control ids in this
            // response, so a control that is missing from the response keeps its old rows.
            attachmentDao.nukeByParentIdsSuspend(listOf(equipmentId) + controls.map { it.id })
            // Each parent gets its own wrapper, even with an empty list. For example, a detail
            // photo and controls C1 with two photos and C2 with none give E:[1], C1:[2], C2:[]. A
            // photo whose id is null or not numeric was stored with id 0.
            attachmentDao.updateAttachmentsSuspend(
                listOf(
                    AttachmentEntitiesWrapper(equipmentId, attachments.filter { it.parentId == equipmentId })
                ) + controls.map { control ->
                    AttachmentEntitiesWrapper(control.id, attachments.filter { it.parentId == control.id })
                }
            )
            equipmentDetailDao.insert(detail)
        }
    }

    override fun subscribeOnEquipmentDetailWithProductsAndControls(equipmentId: String): Flow<UnaMigrationEquipmentDetailWithProductsAndControls> {
        // filterNotNull drops emissions while no detail row exists for this id, and each stored
        // row is mapped to the domain model.
        return equipmentDetailDao.subscribeOn(equipmentId).filterNotNull().map { UnaMigrationEntityToDomainMapper.mapWrapper(it) }
    }

    override suspend fun createNewCheck(equipmentId: String): Unit = withContext(Dispatchers.IO) {
        // Nothing is written locally, so the stored detail changes only after another
        // loadEquipmentDetail call.
        shopEquipmentApi.createNewCheck(equipmentId)
    }
}
