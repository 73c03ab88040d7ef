/*
 * Keeps the signed-in user's profile, vacations, schedule, supermarket and departments in the
 * local database and exposes them as flows, so screens observe stored rows rather than network
 * replies. Each suspend method runs on the IO dispatcher, reads the user id, calls the profile
 * API, splits the reply with ResponseToEntityMapper and writes schedule, profile and vacation
 * rows, which the flows then emit.
 */
package ru.x5.mrm.profile.data

import android.graphics.BitmapFactory

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import ru.x5.dalnetra.profile.data.model.UpdatePhotoRequest

import ru.x5.mrm.core.data.DepartmentsRawQuery
import ru.x5.mrm.core.ktx.toBase64
import ru.x5.mrm.core.provider.user.UserProvider
import ru.x5.mrm.database.db.AppDatabase
import ru.x5.mrm.database.entities.DepartmentEntity
import ru.x5.mrm.database.entities.ProfileWithVacationsEntity
import ru.x5.mrm.database.entities.SupermarketEntity
import ru.x5.mrm.database.entities.wrapper.ScheduleEntityWrapper

class ProfileRepository(
    database: AppDatabase,
    private val api: ProfileApi,
    private val userProvider: UserProvider
) {

    private val profileDao = database.profileDao()
    private val supermarketDao = database.supermarketDao()
    private val departmentDao = database.departmentDao()
    private val vacationDao = database.vacationDao()
    private val scheduleDao = database.scheduleDao()

    fun subscribeOnDepartments(): Flow<List<DepartmentEntity>> {
        val query = DepartmentsRawQuery().create(false)
        return departmentDao.subscribeOnDepartments(query)
    }

    /**
     * filterNotNull means collectors receive nothing until a profile row exists, instead of
     * receiving null.
     */
    fun subscribeOnProfile(): Flow<ProfileWithVacationsEntity> =
        profileDao.subscribeOnProfileWithVacations().filterNotNull()

    fun subscribeOnSupermarket(): Flow<SupermarketEntity> =
        supermarketDao.getSupermarketFlow().filterNotNull()

    suspend fun updateProfile() = withContext(Dispatchers.IO) {
        // With no user id the method returns without any request or database write.
        val userId = userProvider.getId() ?: return@withContext
        val response = api.loadProfile(userId)
        val wrapper = ResponseToEntityMapper(response)
        // Schedules are stored under the profile id from the reply, not the id sent in the
        // request; writes start only after the API call returns, so a failed call leaves stored
        // data unchanged.
        scheduleDao.updateSuspend(arrayListOf(ScheduleEntityWrapper(wrapper.profile.id, wrapper.schedules)))
        profileDao.update(wrapper.profile)
        vacationDao.updateVacations(wrapper.vacationWrapper)
    }

    suspend fun updatePhoto(photo: String) = withContext(Dispatchers.IO) {
        val userId = userProvider.getId() ?: return@withContext
        // The photo argument is a file path; its image is decoded and sent as a Base64 string.
        val base64 = BitmapFactory.decodeFile(photo).toBase64()
        val request = UpdatePhotoRequest(base64)
        val response = api.updatePhoto(userId, request)
        val wrapper = ResponseToEntityMapper(response)
        profileDao.update(wrapper.profile)
        vacationDao.updateVacations(wrapper.vacationWrapper)
        scheduleDao.updateSuspend(arrayListOf(ScheduleEntityWrapper(wrapper.profile.id, wrapper.schedules)))
    }

    suspend fun activateEmployee() = withContext(Dispatchers.IO) {
        val userId = userProvider.getId() ?: return@withContext
        // The request always carries true.
        val request = ActivateEmployeeRequest(true)
        val response = api.activateEmployee(userId, request)
        val wrapper = ResponseToEntityMapper(response)
        scheduleDao.updateSuspend(arrayListOf(ScheduleEntityWrapper(wrapper.profile.id, wrapper.schedules)))
        profileDao.update(wrapper.profile)
        vacationDao.updateVacations(wrapper.vacationWrapper)
    }
}
