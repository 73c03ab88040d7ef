/*
 * Builds one stream of Profile from the repository's profile, department and supermarket streams,
 * and passes update, photo and activation calls straight to the repository.
 */
package ru.x5.mrm.profile.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import ru.x5.mrm.core.provider.departmentIcon.IconProvider
import ru.x5.mrm.profile.data.ProfileRepository

class ProfileInteractor(private val repository: ProfileRepository, private val iconProvider: IconProvider) {

    /**
     * Emits nothing until all three sources have emitted once, then a new Profile each time any of
     * them emits again.
     */
    fun subscribeOnProfile(): Flow<Profile> = combine(
        repository.subscribeOnProfile(),
        repository.subscribeOnDepartments(),
        repository.subscribeOnSupermarket(),
        ProfileFunction(iconProvider)
    )

    suspend fun updateProfile() {
        repository.updateProfile()
    }

    suspend fun updatePhoto(photo: String) {
        repository.updatePhoto(photo)
    }

    suspend fun activateEmployee() {
        repository.activateEmployee()
    }

}
