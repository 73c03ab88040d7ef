/*
 * Reads make sure a row for the id exists, inserting default params when the DAO finds none. They
 * then return the row once or as a flow. Updates map the Filter through the JSON mapper and write
 * only its params.
 */
package ru.x5.mrm.filterDialog.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import ru.x5.mrm.database.dao.FilterDao
import ru.x5.mrm.database.entities.FilterEntity
import ru.x5.mrm.filterDialog.domain.model.Filter
import ru.x5.mrm.filterDialog.domain.model.FilterItemType

class FilterRepository(private val dao: FilterDao) {

    suspend fun getByIdFlow(id: Int): Flow<FilterEntity> {
        withContext(Dispatchers.IO) {
            insertIfNull(id)
        }
        // filterNotNull drops any null the DAO flow emits for this id.
        return dao.getByIdFlow(id)
            .filterNotNull()
    }

    suspend fun getById(id: Int): FilterEntity = withContext(Dispatchers.IO) {
        insertIfNull(id)
        // The !! relies on insertIfNull having just ensured the row exists.
        dao.getById(id)!!
    }

    suspend fun updateParams(filter: Filter): Unit = withContext(Dispatchers.IO) {
        val entity = FilterToEntityMapper(filter)
        dao.updateParams(entity.id, entity.params)
    }

    private suspend fun insertIfNull(id: Int) {
        dao.getById(id)
            ?: FilterToEntityMapper(
                filter = Filter(id, FilterItemType.getDefaultParams(id))
            ).let { entity -> dao.insert(entity) }
    }
}
