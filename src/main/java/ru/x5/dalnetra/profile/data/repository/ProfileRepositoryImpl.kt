/*
 * Keeps the signed-in user's profile in the local database in step with the server and exposes it
 * as a stream. Each suspend operation reads the stored user info, calls the API on the IO
 * dispatcher with that user's id, maps the response into a wrapper, and writes the profile,
 * vacations and schedules to their DAOs. When no user info is stored, these operations do nothing.
 * subscribeOnProfile combines the profile, department and supermarket streams read from the
 * database, so results of the suspend calls reach subscribers through those tables rather than
 * through return values.
 */
package ru.x5.dalnetra.profile.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import ru.x5.dalnetra.aura.common.database.dao.DepartmentDao
import ru.x5.dalnetra.aura.common.database.dao.ProfileDao
import ru.x5.dalnetra.aura.common.database.dao.ProfileScheduleDao
import ru.x5.dalnetra.aura.common.database.dao.SupermarketDao
import ru.x5.dalnetra.aura.common.database.dao.VacationDao
import ru.x5.dalnetra.aura.common.database.entities.DepartmentEntity
import ru.x5.dalnetra.aura.common.database.entities.ProfileWithVacationsEntity
import ru.x5.dalnetra.aura.common.database.entities.SupermarketEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.ProfileScheduleEntityWrapper
import ru.x5.dalnetra.aura.common.database.entities.wrapper.VacationWrapper
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoFlowStorage
import ru.x5.dalnetra.platform.core.utils.decodeImageFileToBase64
import ru.x5.dalnetra.profile.data.api.ProfileApi
import ru.x5.dalnetra.profile.data.mapper.DepartmentsRawQuery
import ru.x5.dalnetra.profile.data.mapper.ProfileMapper
import ru.x5.dalnetra.profile.data.mapper.ProfileWithVacationsWrapperMapper
import ru.x5.dalnetra.profile.data.model.ActivateEmployeeRequest
import ru.x5.dalnetra.profile.data.model.UpdatePhotoRequest
import ru.x5.dalnetra.profile.domain.Profile
import ru.x5.dalnetra.profile.domain.repository.ProfileRepository

internal class ProfileRepositoryImpl(
    private val api: ProfileApi,
    private val userProvider: UserInfoFlowStorage,
    private val profileDao: ProfileDao,
    private val supermarketDao: SupermarketDao,
    private val departmentDaoPlatform: DepartmentDao,
    private val vacationDao: VacationDao,
    private val scheduleDao: ProfileScheduleDao
) : ProfileRepository {

    override suspend fun loadProfile() {
        withContext(Dispatchers.IO) {
            val userInfo = userProvider.getOrNull()

            if (userInfo != null) {
                val wrapper = api.loadProfile(id = userInfo.id.toInt())
                    .let { ProfileWithVacationsWrapperMapper(response = it) }

                // The three writes are separate calls with no transaction opened here, so an
                // exception partway leaves the tables written before it already updated.
                scheduleDao.updateSuspend(arrayListOf(ProfileScheduleEntityWrapper(wrapper.profile.id, wrapper.schedules)))
                profileDao.update(wrapper = wrapper)
                vacationDao.updateVacations(wrapper = VacationWrapper(wrapper.profile.id, wrapper.vacations))
            }
        }
    }

    override suspend fun updatePhoto(photo: String) {
        withContext(Dispatchers.IO) {
            val userInfo = userProvider.getOrNull()
            if (userInfo != null) {
                // The request body carries the Base64 text produced from the given photo by
                // decodeImageFileToBase64, not the argument itself.
                val wrapper = api.updatePhoto(id = userInfo.id.toInt(), request = UpdatePhotoRequest(decodeImageFileToBase64(photo)))
                    .let { ProfileWithVacationsWrapperMapper(response = it) }

                // The cached user info also takes the photo returned by the server, so readers of
                // UserInfoFlowStorage see the new photo as well as the profile table.
                userProvider.save(userInfo.copy(photo = wrapper.profile.photo))
                profileDao.update(wrapper = wrapper)
                vacationDao.updateVacations(wrapper = VacationWrapper(wrapper.profile.id, wrapper.vacations))
                scheduleDao.updateSuspend(arrayListOf(ProfileScheduleEntityWrapper(wrapper.profile.id, wrapper.schedules)))
            }
        }
    }

    override suspend fun activateEmployee() {
        withContext(Dispatchers.IO) {
            val userInfo = userProvider.getOrNull()
            if (userInfo != null) {
                // The request is always built with true; this class has no call that sends false.
                val wrapper = api.activateEmployee(id = userInfo.id.toInt(), request = ActivateEmployeeRequest(true))
                    .let { ProfileWithVacationsWrapperMapper(response = it) }

                scheduleDao.updateSuspend(arrayListOf(ProfileScheduleEntityWrapper(wrapper.profile.id, wrapper.schedules)))
                profileDao.update(wrapper = wrapper)
                vacationDao.updateVacations(wrapper = VacationWrapper(wrapper.profile.id, wrapper.vacations))
            }
        }
    }

    /**
     * combine emits only after each of the three flows has emitted once, then re-runs the mapper
     * with the latest values whenever any of them emits again; one ProfileMapper instance serves
     * every emission.
     */
    override fun subscribeOnProfile(): Flow<Profile> {
        val mapper = ProfileMapper()
        return combine(subscribeOnProfileWithVacations(), subscribeOnDepartments(), subscribeOnSupermarket()) { profileWithVacations, departments, supermarket ->
            mapper(profileWithVacations, departments, supermarket)
        }
    }

    private fun subscribeOnDepartments(): Flow<List<DepartmentEntity>> {
        val rawQuery = DepartmentsRawQuery().create(false)
        // create(false) yields a pair of query text and arguments; the spread copies the arguments
        // into the Array<Any?> the DAO takes.
        return departmentDaoPlatform.subscribeOnDepartments(rawQuery.first, arrayOf<Any?>(*rawQuery.second))
    }

    private fun subscribeOnProfileWithVacations(): Flow<ProfileWithVacationsEntity> {
        // Emissions are dropped while no profile row exists, so subscribeOnProfile stays silent
        // until a profile has been stored.
        return profileDao.subscribeOnProfileWithVacations().filterNotNull()
    }

    private fun subscribeOnSupermarket(): Flow<SupermarketEntity?> {
        // A null supermarket is passed through, so, unlike a missing profile, it does not hold
        // back the combined stream.
        return supermarketDao.getSupermarketFlow()
    }
}
