/*
 * Contract for loading the configuration, saving it, registering the device and storing employees.
 * The use cases here call these suspend functions inside withContext on their own dispatcher.
 */
package ru.x5.dalnetra.aura.features.configuration.domain.repository

import ru.x5.dalnetra.aura.common.features.employees.domain.model.Employee
import ru.x5.dalnetra.aura.features.configuration.domain.model.Configuration

interface ConfigurationRepository {
    suspend fun fetchConfiguration(): Configuration
    suspend fun saveConfiguration(configuration: Configuration): Unit
    suspend fun registerDevice()

    /**
     * Сохранить список сотрудников
     */
    suspend fun saveEmployees(employees: List<Employee>)
}
