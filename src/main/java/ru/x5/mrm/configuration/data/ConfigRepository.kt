/*
 * Fetches configuration and employee data from the backend private API and copies it into
 * in-memory providers and the local database. Each of the three suspend methods switches to
 * Dispatchers.IO, sends one GET request, decodes the body, and then refills the providers and/or
 * rewrites database tables inside a single dbTransaction block. getConfig and
 * getDistributionCenterConfig both call api/config/ but decode different response types and fill
 * different subsets of providers and tables. getEmployees touches only employee and schedule data.
 * Providers are updated before the transaction starts, so a database failure leaves the new
 * provider values in place.
 */
package ru.x5.mrm.configuration.data

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter

import java.time.LocalDateTime

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.parse
import ru.x5.mrm.core.model.Role
import ru.x5.mrm.core.provider.store.StoreProvider
import ru.x5.mrm.core.provider.user.UserProvider
import ru.x5.mrm.database.dao.CategoryDao
import ru.x5.mrm.database.dao.ContactDao
import ru.x5.mrm.database.dao.DepartmentDao
import ru.x5.mrm.database.dao.EmployeeDao
import ru.x5.mrm.database.dao.MarkdownIndigoDao
import ru.x5.mrm.database.dao.PortalDao
import ru.x5.mrm.database.dao.ProfileDao
import ru.x5.mrm.database.dao.ScheduleDao
import ru.x5.mrm.database.dao.SettingsDao
import ru.x5.mrm.database.dao.SupermarketDao
import ru.x5.mrm.database.dao.UserPermissionDao
import ru.x5.mrm.database.dao.VacationDao
import ru.x5.mrm.database.db.DbTransaction
import ru.x5.mrm.database.entities.wrapper.ScheduleEntityWrapper
import ru.x5.mrm.gk.provider.GkNetworkProvider
import ru.x5.una.providers.environment.provider.EnvironmentProvider
import ru.x5.una.providers.loggerInterval.provider.LoggerIntervalProvider
import ru.x5.una.providers.storeInfo.model.StoreInfo
import ru.x5.una.providers.storeInfo.provider.StoreInfoProvider
import ru.x5.una.providers.token.provider.TokensProvider
import ru.x5.una.providers.userInfo.model.UserInfo
import ru.x5.una.providers.userInfo.provider.UserInfoProvider
import ru.x5.una.providers.userPermission.provider.UserPermissionProvider

/**
 * Keeps no mutable state of its own: every result ends up in the injected providers and DAOs, and
 * each method clears those before refilling them.
 */
class ConfigRepository(
    private val backendHttpPrivateApiClient: HttpClient,
    private val userProvider: UserProvider,
    private val storeProvider: StoreProvider,
    private val gkNetworkProvider: GkNetworkProvider,
    private val userPermissionProvider: UserPermissionProvider,
    private val userInfoProvider: UserInfoProvider,
    private val storeInfoProvider: StoreInfoProvider,
    private val loggerIntervalProvider: LoggerIntervalProvider,
    private val environmentProvider: EnvironmentProvider,
    private val tokensProvider: TokensProvider,
    private val portalDao: PortalDao,
    private val contactDao: ContactDao,
    private val employeeDao: EmployeeDao,
    private val settingsDao: SettingsDao,
    private val categoryDao: CategoryDao,
    private val departmentDao: DepartmentDao,
    private val supermarketDao: SupermarketDao,
    private val scheduleDao: ScheduleDao,
    private val profileDao: ProfileDao,
    private val vacationDao: VacationDao,
    private val markdownIndigoDao: MarkdownIndigoDao,
    private val dbTransaction: DbTransaction,
    private val userPermissionDao: UserPermissionDao,
) {

    /**
     * Sends the request with the query parameter api_version=5. If the request or decoding throws,
     * the exception propagates before any provider is cleared, so the previous values stay
     * untouched.
     */
    suspend fun getConfig() {
        withContext(Dispatchers.IO) {
            val configResponse =
                backendHttpPrivateApiClient.get("api/config/") {
                    parameter("api_version", "5")
                }.body<ConfigResponse>()
            // Each provider is cleared before its setters run, so values from an earlier profile
            // or store do not mix with the new ones.
            userProvider.clear()
            userProvider.setId(configResponse.profile.id)
            userProvider.setRole(Role.of(configResponse.profile.role))
            userProvider.setUsername(configResponse.profile.username)
            userProvider.setPosition(configResponse.profile.position)
            userProvider.setEmployeeNumber(configResponse.profile.personNumber)

            storeProvider.clear()
            storeProvider.setId(configResponse.store.id)
            storeProvider.setSapCode(configResponse.store.sapCode)
            storeProvider.setStoreName(configResponse.store.name)

            // The logger interval comes from the userActivityLogs.inactivityTime field of the
            // response.
            loggerIntervalProvider.clear()
            loggerIntervalProvider.set(configResponse.userActivityLogs.inactivityTime)

            gkNetworkProvider.clear()
            gkNetworkProvider.setToken(configResponse.gkKey)
            // A null gkUrl falls back to an empty string, so the setter always receives a non-null
            // value.
            gkNetworkProvider.setUrl(configResponse.gkUrl ?: "")

            // The environment and tokens providers receive the same url and key as
            // gkNetworkProvider. The private token is reset to null, and the public token takes
            // gkKey.
            environmentProvider.clearGkUrl()
            tokensProvider.setPrivateGkToken(null)
            tokensProvider.setPrivateGkToken(null)
            environmentProvider.setGkUrl(configResponse.gkUrl ?: "")
            tokensProvider.setPublicGkToken(configResponse.gkKey)

            userPermissionProvider.clear()
            userPermissionProvider.setup(configResponse.permissions)

            userInfoProvider.clear()
            // The profile id is widened to Long here, and the role is mapped through the una Role
            // type, which is separate from the core Role given to userProvider above.
            val userInfo = UserInfo(
                configResponse.profile.id.toLong(),
                configResponse.profile.username,
                configResponse.profile.personNumber,
                configResponse.profile.firstName,
                configResponse.profile.lastName,
                configResponse.profile.middleName,
                ru.x5.una.providers.userInfo.model.Role.of(configResponse.profile.role),
                configResponse.profile.position,
                configResponse.profile.photo
            )
            // onShift is true only when a shift begin time exists, parses to a moment before now,
            // and no end time is present. For example, begin 08:00, now 10:00 and no end gives
            // true. Once actualTimeEnd arrives, it becomes false. With no todayShift, the begin
            // value is null, null == true is false, and so onShift is false.
            val enterInStoreDateTime =
                configResponse.profile.todayShift?.actualTimeBegin?.let { it.parse(DateTimePattern.YYYY_MM_DD_T_HH_MM_SS_SSSSSS_Z) }
            val exitFromStoreDateTime =
                configResponse.profile.todayShift?.actualTimeEnd?.parse(DateTimePattern.YYYY_MM_DD_T_HH_MM_SS_SSSSSS_Z)
            userInfo.onShift = enterInStoreDateTime?.isBefore(LocalDateTime.now()) == true && exitFromStoreDateTime == null
            userInfoProvider.set(userInfo)
            storeInfoProvider.clear()
            // The selected store is filled with the same id, sapCode and name as the store itself.
            storeInfoProvider.set(
                StoreInfo(
                    configResponse.store.id, configResponse.store.sapCode, configResponse.store.name,
                    StoreInfo.SelectedStoreInfo(
                        configResponse.store.id, configResponse.store.sapCode, configResponse.store.name
                    )
                )
            )
            // Mapping happens before the transaction, so a mapping failure stops the method before
            // any table is wiped.
            val configEntity = ConfigResponseToEntityWrapperMapper(configResponse)
            // All deletes run first and all inserts follow, so the nuke calls never remove rows
            // written by this same refresh.
            dbTransaction.withTransaction {
                supermarketDao.nukeSupermarketTable()
                contactDao.nukeContactTable()
                portalDao.nukePortalTable()
                categoryDao.nukeCategoryTable()
                departmentDao.nukeDepartmentTable()
                // Only the profile whose id arrives in this response is removed, whereas the
                // tables above are emptied whole.
                profileDao.nukeCascadeProfileById(profileId = configEntity.profileWrapper.profile.id)

                departmentDao.insertDepartments(list = configEntity.departments)
                categoryDao.insertAll(list = configEntity.categories)
                // The response carries a single store, which is wrapped in a one-element list for
                // insertAll.
                supermarketDao.insertAll(list = listOf(configEntity.store.supermarketEntity))
                contactDao.insertAll(list = configEntity.store.contacts)
                portalDao.insertAll(list = configEntity.store.portals)
                settingsDao.insertOrUpdateSettingsSuspend(settings = configEntity.settings)
                profileDao.insert(user = configEntity.profileWrapper.profile)
                vacationDao.updateVacations(wrapper = configEntity.profileWrapper.vacationsWrapper)
                // The profile's schedules are wrapped in one ScheduleEntityWrapper keyed by the
                // profile id.
                scheduleDao.updateSuspend(arrayListOf(
                    ScheduleEntityWrapper(
                        employeeId = configEntity.profileWrapper.profile.id,
                        schedules = configEntity.profileWrapper.schedules
                    )
                ))

                // These dictionary tables and the permission table are not emptied earlier in this
                // block. Their rows are written only through these add-or-update and update calls.
                markdownIndigoDao.addOrUpdateApplicationStates(entities = configEntity.dictionaries.markdownRequestsWrapper.requestStatuses)
                markdownIndigoDao.addOrUpdateApplicationProductStates(entities = configEntity.dictionaries.markdownRequestsWrapper.requestItemStatuses)
                markdownIndigoDao.addOrUpdateApplicationApprovalSteps(entities = configEntity.dictionaries.markdownRequestsWrapper.requestStatusesStages)
                userPermissionDao.update(list = configEntity.permissions)
            }
        }
    }

    /**
     * Decodes api/config/ as a DistributionCenterConfigResponse and sends no api_version
     * parameter. The store and gk providers are cleared but not refilled, both tokens become null,
     * and the logger interval and store info providers are left as they were.
     */
    suspend fun getDistributionCenterConfig() {
        withContext(Dispatchers.IO) {
            val configResponse =
                backendHttpPrivateApiClient.get("api/config/").body<DistributionCenterConfigResponse>()
            userProvider.clear()
            userProvider.setId(configResponse.profile.id)
            userProvider.setRole(Role.of(configResponse.profile.role))

            storeProvider.clear()

            gkNetworkProvider.clear()

            environmentProvider.clearGkUrl()
            tokensProvider.setPrivateGkToken(null)
            tokensProvider.setPublicGkToken(null)

            userPermissionProvider.clear()
            userPermissionProvider.setup(configResponse.permissions)

            userInfoProvider.clear()
            // The account and personnelNumber fields fill the same constructor slots that username
            // and personNumber fill in getConfig.
            val userInfo = UserInfo(
                configResponse.profile.id.toLong(),
                configResponse.profile.account,
                configResponse.profile.personnelNumber,
                configResponse.profile.firstName,
                configResponse.profile.lastName,
                configResponse.profile.middleName,
                ru.x5.una.providers.userInfo.model.Role.of(configResponse.profile.role),
                configResponse.profile.position,
                configResponse.profile.photo
            )
            // Uses the same onShift rule as getConfig: it is true only with a begin time before
            // now and no end time.
            val enterInStoreDateTime =
                configResponse.profile.todayShift?.actualTimeBegin?.let { it.parse(DateTimePattern.YYYY_MM_DD_T_HH_MM_SS_SSSSSS_Z) }
            val exitFromStoreDateTime =
                configResponse.profile.todayShift?.actualTimeEnd?.parse(DateTimePattern.YYYY_MM_DD_T_HH_MM_SS_SSSSSS_Z)
            userInfo.onShift = enterInStoreDateTime?.isBefore(LocalDateTime.now()) == true && exitFromStoreDateTime == null
            userInfoProvider.set(userInfo)
            val configEntity = DistributionCenterConfigToEntityMapper(configResponse)
            // Empties the same tables as getConfig but reinserts only the profile, vacations and
            // schedules. As a result, the supermarket, contact, portal, category and department
            // tables are left empty after this call.
            dbTransaction.withTransaction {
                supermarketDao.nukeSupermarketTable()
                contactDao.nukeContactTable()
                portalDao.nukePortalTable()
                categoryDao.nukeCategoryTable()
                departmentDao.nukeDepartmentTable()
                profileDao.nukeCascadeProfileById(profileId = configEntity.profileWrapper.profile.id)

                profileDao.insert(user = configEntity.profileWrapper.profile)
                vacationDao.updateVacations(wrapper = configEntity.profileWrapper.vacationsWrapper)
                scheduleDao.updateSuspend(arrayListOf(
                    ScheduleEntityWrapper(
                        employeeId = configEntity.profileWrapper.profile.id,
                        schedules = configEntity.profileWrapper.schedules
                    )
                ))
            }
        }
    }

    /**
     * Replaces the whole employee list, the employee-to-department links, and the schedules that
     * the mapper builds from the response, all in one transaction block.
     */
    suspend fun getEmployees() {
        withContext(Dispatchers.IO) {
            val employeesResponse =
                backendHttpPrivateApiClient.get("api/v2/employees/")
                    .body<List<EmployeeDataResponse>>()
            val employeesEntity = EmployeesToEntityMapper(employeesResponse)
            dbTransaction.withTransaction {
                // The cascade nuke clears the employee table before anything is inserted, so
                // employees missing from the new response do not remain.
                employeeDao.nukeCascadeEmployeeTableSuspend()
                employeeDao.insertEmployeesSuspend(list = employeesEntity.employees)
                // These rows link employees to departments. The departments themselves are written
                // by getConfig, not by this method.
                employeeDao.insertCrossEmployeeWithDepartmentsSuspend(
                    list = employeesEntity.employeeToDepartmentEntity
                )
                // Receives the mapper's list of wrappers, unlike the config methods, which build a
                // single wrapper for one profile.
                scheduleDao.updateSuspend(scheduleWrappers = employeesEntity.scheduleEntityWrappers)
            }
        }
    }
}
