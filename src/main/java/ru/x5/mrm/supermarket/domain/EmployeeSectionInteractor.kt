/*
 * Passes employee loading straight through to the repository's updateEmployees suspend call.
 */
package ru.x5.mrm.supermarket.domain

import ru.x5.mrm.supermarket.data.EmployeeSectionRepository

class EmployeeSectionInteractor(private val repository: EmployeeSectionRepository) {
    suspend fun load() {
        repository.updateEmployees()
    }
}
