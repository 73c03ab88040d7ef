/*
 * Reads and writes the current user's profile through UserInfoStorage, running each storage access
 * on the IO dispatcher. Both operations begin by loading the stored UserInfo, so a user must
 * already be saved before either one is called.
 */
package ru.x5.dalnetra.aura.features.main.topBar.profileBlock.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.aura.common.storage.userInfo.model.UserInfo
import ru.x5.dalnetra.aura.features.main.topBar.profileBlock.data.mapper.ProfileMapper
import ru.x5.dalnetra.aura.features.main.topBar.profileBlock.domain.model.Profile
import ru.x5.dalnetra.aura.features.main.topBar.profileBlock.domain.repository.ProfileBlockRepository

internal class ProfileBlockRepositoryImpl(
    private val userInfoStorage: UserInfoStorage,
) : ProfileBlockRepository {

    override suspend fun getProfile(): Profile = withContext(Dispatchers.IO) {
        ProfileMapper.invoke(getUserInformation())
    }

    /**
     * Fields that Profile does not carry, including id, keep their stored values. profile.id is
     * ignored, so the write always replaces the record already in storage.
     */
    override suspend fun updateProfile(profile: Profile) = withContext(Dispatchers.IO) {
        val userInformation: UserInfo = getUserInformation()
        val userInformationToUpdate: UserInfo = userInformation.copy(
            firstName = profile.firstName,
            lastName = profile.lastName,
            middleName = profile.middleName,
            photo = profile.photoUrl
        )
        userInfoStorage.save(userInformationToUpdate)
    }

    /**
     * Throws IllegalArgumentException when storage holds no user, and that exception surfaces from
     * both getProfile and updateProfile.
     */
    private suspend fun getUserInformation(): UserInfo {
        return requireNotNull(userInfoStorage.get())
    }
}
