/*
 * Refreshes equipment by fetching the list from the API, mapping it to entities and passing them
 * to the DAO. Observers read the DAO's flow, so loadEquipmentList supplies the data that
 * subscribeOnEquipmentList emits.
 */
package ru.x5.mrm.shopEquipment.list.data

import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.dao.EquipmentDao
import ru.x5.mrm.database.entities.wrapper.EquipmentWithCategory
import ru.x5.mrm.shopEquipment.data.ShopEquipmentApi

class EquipmentListRepository(
    private val shopEquipmentApi: ShopEquipmentApi,
    private val equipmentDao: EquipmentDao
) {

    suspend fun loadEquipmentList() {
        val response = shopEquipmentApi.getEquipmentList()
        val entities = EquipmentEntityMapper(response)
        // Nothing is written if the API call or the mapping throws first.
        equipmentDao.update(entities)
    }

    fun subscribeOnEquipmentList(): Flow<List<EquipmentWithCategory>> =
        equipmentDao.subscribeOnList()
}
