/*
 * Loads sections from the remote API together with an optional active-task count, maps them into
 * database entities and stores them through the DAOs. The subscribe methods read those tables back
 * as flows of mapped values, so fetch feeds what the subscriptions emit.
 */
package ru.x5.mrm.home.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import ru.x5.mrm.database.dao.SectionTaskCounterDao
import ru.x5.mrm.database.dao.StoreCounterDao
import ru.x5.mrm.database.entities.enum_.TaskCounterEntityType
import ru.x5.mrm.gk.auth.data.GkAuthApi
import ru.x5.mrm.home.data.api.SectionsApi
import ru.x5.mrm.home.data.api.mapper.SectionEntityWrapperMapper
import ru.x5.mrm.home.data.mapper.SectionWithTaskCountersMapper
import ru.x5.mrm.home.data.mapper.TaskSectionCounterMapper
import ru.x5.mrm.home.data.model.SectionWithTaskCountersData

class SectionsRepositoryImpl(
    private val api: SectionsApi,
    private val sectionTaskCounterDao: SectionTaskCounterDao,
    private val storeCounterDao: StoreCounterDao,
    private val gkAuthApi: GkAuthApi
) : SectionsRepository {

    override suspend fun fetch() {
        withContext(Dispatchers.IO) {
            // A failed counter request gives null here instead of an exception, so the sections
            // are still loaded and saved.
            val taskListGkCounter = getTaskListGkCounter()
            val wrapper = SectionEntityWrapperMapper(taskListGkCounter, api.loadSections())

            sectionTaskCounterDao.update(
                wrapper.sectionTaskCounterEntity,
                wrapper.taskCounterEntity
            )
            // The store counter is saved only when the mapper produced one, and its existing row
            // is left as it is otherwise.
            wrapper.storeCounter?.let { storeCounterDao.update(it) }
        }
    }

    override suspend fun subscribeOnTaskSectionCounter(): Flow<Int> = withContext(Dispatchers.IO) {
        // Watches only the profile counter row; filterNotNull drops emissions while that row is
        // absent.
        sectionTaskCounterDao.subscribeOnSectionWhitTaskCountersById(
            TaskCounterEntityType.PROFILE.localDbId
        )
            .filterNotNull()
            .map {
                TaskSectionCounterMapper.invoke(it)
            }
    }

    /**
     * Empty mapped lists are filtered out, so collectors never receive an empty section list.
     */
    override suspend fun subscribeSectionWhitTaskCounters(): Flow<List<SectionWithTaskCountersData>> {
        return sectionTaskCounterDao.subscribeSectionWhitTaskCounters()
            .map {
                SectionWithTaskCountersMapper.invoke(it)
            }
            .filterNot { it.isEmpty() }
    }

    // Any failure while loading the counter yields null instead of an error
    private suspend fun getTaskListGkCounter(): Int? =
        runCatching { gkAuthApi.getActiveTaskCount().tasksCount }.getOrNull()
}
