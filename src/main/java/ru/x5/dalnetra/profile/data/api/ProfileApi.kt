/*
 * Declares the suspending profile operations: load an employee by id, or change their photo or
 * activation, each returning a profile response.
 */
package ru.x5.dalnetra.profile.data.api

import ru.x5.dalnetra.profile.data.ProfileResponse
import ru.x5.dalnetra.profile.data.model.ActivateEmployeeRequest
import ru.x5.dalnetra.profile.data.model.UpdatePhotoRequest

interface ProfileApi {
    suspend fun loadProfile(id: Int): ProfileResponse
    suspend fun updatePhoto(id: Int, request: UpdatePhotoRequest): ProfileResponse
    suspend fun activateEmployee(id: Int, request: ActivateEmployeeRequest): ProfileResponse
}
