/*
 * Passes department loading straight through to the repository's updateDepartments suspend call,
 * adding nothing.
 */
package ru.x5.mrm.supermarket.domain

import ru.x5.mrm.supermarket.data.DepartmentSectionRepository

class DepartmentSectionInteractor(private val repository: DepartmentSectionRepository) {
    suspend fun load() {
        repository.updateDepartments()
    }
}
