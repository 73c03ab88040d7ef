/*
 * Defines the equipment list data source: one method streams stored rows with their categories,
 * and the other suspends while it loads the list.
 */
package ru.x5.dalnetra.servicesPowers.unaMigration.list.domain.repository

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.database.entities.wrapper.UnaMigrationEquipmentWithCategory

interface UnaMigrationEquipmentListRepository {
    fun subscribeOnEquipmentList(): Flow<List<UnaMigrationEquipmentWithCategory>>
    suspend fun loadEquipmentList()
}
