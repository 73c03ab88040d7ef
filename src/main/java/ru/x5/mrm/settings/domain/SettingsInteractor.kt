/*
 * Reads all settings rows, decodes the delegated employee id from the first DELEGATION row's JSON
 * params, loads that employee when an id exists, and hands both to SettingsMapper to build
 * Settings.
 */
package ru.x5.mrm.settings.domain

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import org.koin.core.context.GlobalContext
import ru.x5.mrm.core.model.ReassignmentEmployeeId
import ru.x5.mrm.core.types.SettingsType
import ru.x5.mrm.database.entities.SettingsEntity
import ru.x5.mrm.settings.data.EmployeeRepository
import ru.x5.mrm.settings.data.SettingsRepository

class SettingsInteractor(
    private val repository: SettingsRepository,
    private val employeeRepository: EmployeeRepository
) {
    suspend fun getSettings(): Settings {
        val settings = repository.getSettings()
        val employeeId = getEmployeeId(settings)
        // With a null id no lookup runs and the delegation fields stay null.
        val employee = employeeId?.let { employeeRepository.getById(it) }
        return SettingsMapper(employee, settings)
    }

    private fun getEmployeeId(settings: List<SettingsEntity>): Int? {
        return settings
            .firstOrNull {
                it.id == SettingsType.DELEGATION.id
            }
            ?.params
            ?.let {
                // Json instance is taken from the root Koin scope
                val json: Json = GlobalContext.get().get()
                // A JSON null decodes to null and yields no id; malformed params make the decoder
                // throw.
                json.decodeFromString<ReassignmentEmployeeId?>(it)
            }
            ?.id
    }
}
