/*
 * Supplies the employee list from the administration API, mapping each response item to a domain
 * Employee through EmployeeMapper.
 */
package ru.x5.aura.mgk.features.maincash.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.aura.mgk.features.maincash.data.api.AdministrationApi
import ru.x5.aura.mgk.features.maincash.data.mapper.EmployeeMapper
import ru.x5.aura.mgk.features.maincash.domain.model.administration.Employee
import ru.x5.aura.mgk.features.maincash.domain.repository.AdministrationRepository

internal class AdministrationRepositoryImpl(
    private val api: AdministrationApi,
) : AdministrationRepository {

    /**
     * The network call and the mapping run on the IO dispatcher, so callers may invoke this from
     * the main thread.
     */
    override suspend fun getEmployees(): List<Employee> = withContext(Dispatchers.IO) {
        api.getEmployees().map(EmployeeMapper::invoke)
    }
}
