/*
 * Profile data source: a one-shot suspend fetch of an Employee, a Flow of Employee values, and a
 * suspend user id lookup.
 */
package ru.x5.una.features.employees.profile.domain.repository

import kotlinx.coroutines.flow.Flow

import ru.x5.una.features.employees.common.domain.model.Employee

interface ProfileRepository {
    suspend fun getProfile(): Employee
    val profileFlow: Flow<Employee>
    suspend fun getUserId(): Long
}
