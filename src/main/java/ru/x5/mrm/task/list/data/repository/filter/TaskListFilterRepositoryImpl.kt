/*
 * Stores the task list filter as JSON in the settings table, with one setting row for open tasks
 * and another for closed ones. Reading maps the DAO's setting subscription to decoded filters, so
 * each change to that row emits a new filter. Writing encodes the filter and upserts the row on
 * the IO dispatcher.
 */
package ru.x5.mrm.task.list.data.repository.filter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.koin.core.context.GlobalContext
import ru.x5.mrm.core.types.SettingsType
import ru.x5.mrm.database.dao.SettingsDao
import ru.x5.mrm.database.entities.SettingsEntity
import ru.x5.mrm.task.list.data.repository.filter.model.DataTaskFilter

class TaskListFilterRepositoryImpl(
    private val settingsDao: SettingsDao
): TaskListFilterRepository {

    override fun getFilterFlow(isOpen: Boolean): Flow<DataTaskFilter> {
        // saveFilter repeats this choice; both must pick the same setting id or saved filters
        // won't be read back.
        val filterSetting = if (isOpen) SettingsType.TASK_LIST_FILTER_OPEN else SettingsType.TASK_LIST_FILTER_CLOSED
        return settingsDao.subscribeOnSettingById(filterSetting.id).map {
            val filterJson = it?.params
            // Missing setting or stored "null" falls back to an empty filter
            filterJson?.let { jsonString ->
                GlobalContext.get().get<Json>().decodeFromString<DataTaskFilter?>(jsonString)
            } ?: DataTaskFilter(listOf(), listOf(), listOf())
        }
    }

    override suspend fun saveFilter(isOpen: Boolean, filter: DataTaskFilter) {
        withContext(Dispatchers.IO) {
            // Json is fetched from the global Koin container at call time, so one must be
            // registered before this runs.
            val filterJson = GlobalContext.get().get<Json>().encodeToString(filter)
            val filterSetting = if (isOpen) SettingsType.TASK_LIST_FILTER_OPEN else SettingsType.TASK_LIST_FILTER_CLOSED
            val settingEntity = SettingsEntity(
                id = filterSetting.id,
                isActive = true,
                params = filterJson
            )
            settingsDao.insertOrUpdateSettingsSuspend(
                listOf(settingEntity)
            )
        }
    }

}
