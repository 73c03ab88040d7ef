/*
 * Declares the suspending contract for fetching the list of employees.
 */
package ru.x5.aura.mgk.features.maincash.domain.repository

import ru.x5.aura.mgk.features.maincash.domain.model.administration.Employee

interface AdministrationRepository {
    suspend fun getEmployees(): List<Employee>
}
