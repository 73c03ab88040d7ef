/*
 * Signs a user in on the IO dispatcher. The steps run in order: post the credentials, store the
 * returned token and user fields in the providers, then write the profile, vacations and shifts to
 * the local database. If the API call throws, nothing is stored, because every write comes after
 * it. updateToken and clearToken replace the stored backend token or set it to null.
 */
package ru.x5.mrm.auth.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.mrm.auth.domain.model.SignInResult
import ru.x5.mrm.core.provider.user.UserProvider
import ru.x5.mrm.database.dao.ProfileDao
import ru.x5.mrm.database.dao.ScheduleDao
import ru.x5.mrm.database.dao.VacationDao
import ru.x5.mrm.database.db.AppDatabase
import ru.x5.mrm.database.entities.wrapper.ScheduleEntityWrapper
import ru.x5.una.providers.token.provider.TokensProvider

internal class AuthRepository(
    private val api: AuthApi,
    private val tokensProvider: TokensProvider,
    private val userProvider: UserProvider,
    appDatabase: AppDatabase
) {

    /**
     * The DAOs are taken from the database once, at construction, and reused on every sign-in.
     */
    private val profileDao = appDatabase.profileDao()
    private val vacationDao = appDatabase.vacationDao()
    private val scheduleDao = appDatabase.scheduleDao()

    suspend fun signIn(login: String, password: String): SignInResult =
        withContext(Dispatchers.IO) {
            val profileResponse = api.signIn(SignInRequest(login, password))

            // The user role model lives in core, not the serialized Role of this package
            val role = ru.x5.mrm.core.model.Role.of(profileResponse.profile.role.id)

            tokensProvider.setBackendToken(profileResponse.token)

            userProvider.setId(profileResponse.profile.id)
            userProvider.setRole(role)
            userProvider.setUsername(profileResponse.profile.account)
            userProvider.setPosition(profileResponse.profile.position)
            userProvider.setEmployeeNumber(profileResponse.profile.personnelNumber)

            // The mapper builds the profile entity and the vacation wrapper in one pass. Vacations
            // are written before the profile row.
            ProfileToEntityMapper.invoke(profileResponse.profile).let {
                vacationDao.updateVacations(it.vacationsWrapper)

                profileDao.update(it.profile)
            }

            // Each shift is mapped with the profile id. All of them go into a single
            // ScheduleEntityWrapper, passed as a one-element list.
            profileResponse.profile.shifts.map {
                ScheduleToEntityMapper.invoke(profileResponse.profile.id, it)
            }.also {
                scheduleDao.updateSuspend(arrayListOf(ScheduleEntityWrapper(profileResponse.profile.id, it)))
            }

            // Returns the account name and the core role, the same values just given to
            // userProvider.
            SignInResult(profileResponse.profile.account, role)
        }

    suspend fun updateToken(token: String) {
        tokensProvider.setBackendToken(token)
    }

    suspend fun clearToken() {
        tokensProvider.setBackendToken(null)
    }

}
