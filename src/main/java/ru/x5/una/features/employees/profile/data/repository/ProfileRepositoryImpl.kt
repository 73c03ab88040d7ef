/*
 * Serves the current user's profile from the local database, mapping profile and schedule rows to
 * an Employee either once on demand or continuously as a flow, while the user id comes from the
 * user info provider.
 */
package ru.x5.una.features.employees.profile.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import ru.x5.mrm.database.dao.ProfileDao
import ru.x5.mrm.database.entities.ScheduleEntity
import ru.x5.una.features.employees.common.domain.model.Employee
import ru.x5.una.features.employees.profile.data.mapper.UserProfileMapper
import ru.x5.una.features.employees.profile.domain.repository.ProfileRepository
import ru.x5.una.providers.userInfo.provider.UserInfoProvider

internal class ProfileRepositoryImpl(
    private val userInfoProvider: UserInfoProvider,
    private val profileDao: ProfileDao,
) : ProfileRepository {

    override suspend fun getUserId(): Long {
        return userInfoProvider.get().id
    }

    override suspend fun getProfile(): Employee {
        // The !! throws a NullPointerException when no profile is stored, so a profile must
        // already be saved before this is called.
        val profile = profileDao.getProfile()!!
        // Schedules come from the subscription's first emission; a null emission falls back to an
        // empty list, which makes todayShift null.
        val schedule: List<ScheduleEntity> = profileDao.subscribeOnProfile().first()?.schedules.orEmpty()

        return UserProfileMapper(profile, schedule)
    }

    /**
     * Because this is a getter, each access builds a new flow, and null emissions are dropped
     * before mapping.
     */
    override val profileFlow: Flow<Employee> get() {
        return profileDao.subscribeOnProfile()
            .filterNotNull()
            .map { response ->
                UserProfileMapper(response.profile, response.schedules)
            }
    }
}
