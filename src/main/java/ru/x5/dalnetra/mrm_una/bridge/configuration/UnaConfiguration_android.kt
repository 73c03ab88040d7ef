/*
 * Copies a server configuration response into the Android app's in-memory providers and local
 * database, and separately replaces the stored employee list. Every dependency is fetched from the
 * global Koin container on each call, so Koin must already hold all of these bindings before
 * either function runs. configureMrmUna first resets each provider with clear(), then sets fresh
 * values, so nothing from a previous profile or store is kept. After that, it maps the response to
 * entities and swaps the cached tables inside one dbTransaction.withTransaction block.
 * saveMrmUnaEmployees follows the same delete-then-insert pattern for employees, their department
 * links and their schedules.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")

package ru.x5.dalnetra.mrm_una.bridge.configuration

import java.time.LocalDateTime
import org.koin.java.KoinJavaComponent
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
import ru.x5.mrm.network.environment.Environment
import ru.x5.dalnetra.mrm_una.bridge.config.BridgeAndroidConfig
import ru.x5.dalnetra.mrm_una.bridge.configuration.mapper.MapMrmEnvironmentType
import ru.x5.dalnetra.mrm_una.bridge.configuration.mapper.MapUnaEnvironmentType
import ru.x5.dalnetra.mrm_una.bridge.configuration.mapper.MapUnaKeycloakEnvironmentType
import ru.x5.dalnetra.mrm_una.bridge.configuration.model.ConfigResponseToEntityWrapperMapper
import ru.x5.dalnetra.mrm_una.bridge.configuration.model.EmployeesToEntityMapper
import ru.x5.dalnetra.mrm_una.bridge.configuration.model.api.UnaConfigResponse
import ru.x5.dalnetra.mrm_una.bridge.configuration.model.api.UnaEmployeeResponse
import ru.x5.una.providers.environment.provider.EnvironmentProvider
import ru.x5.una.providers.loggerInterval.provider.LoggerIntervalProvider
import ru.x5.una.providers.storeInfo.model.StoreInfo
import ru.x5.una.providers.storeInfo.provider.StoreInfoProvider
import ru.x5.una.providers.token.provider.TokensProvider
import ru.x5.una.providers.userInfo.model.Role as UserInfoRole
import ru.x5.una.providers.userInfo.model.UserInfo
import ru.x5.una.providers.userInfo.provider.UserInfoProvider
import ru.x5.una.providers.userPermission.provider.UserPermissionProvider

/**
 * Fills the providers in a fixed sequence: user, store, logging, GK network, environment, tokens,
 * permissions, user info and store info. The database is written last, so the providers are
 * already updated even if the transaction fails.
 */
actual suspend fun configureMrmUna(configResponse: UnaConfigResponse) {
    val koin = KoinJavaComponent.getKoin()
    val bridgeConfig = koin.get<BridgeAndroidConfig>()
    val userProvider: UserProvider = koin.get()
    val storeProvider: StoreProvider = koin.get()
    val gkNetworkProvider: GkNetworkProvider = koin.get()
    val userPermissionProvider: UserPermissionProvider = koin.get()
    val userInfoProvider: UserInfoProvider = koin.get()
    val storeInfoProvider: StoreInfoProvider = koin.get()
    val loggerIntervalProvider: LoggerIntervalProvider = koin.get()
    val unaEnvironmentProvider: EnvironmentProvider = koin.get()
    val mrmEnvironmentProvider: ru.x5.mrm.network.environment.EnvironmentProvider = koin.get()
    val tokensProvider: TokensProvider = koin.get()

    val portalDao: PortalDao = koin.get()
    val contactDao: ContactDao = koin.get()
    val settingsDao: SettingsDao = koin.get()
    val categoryDao: CategoryDao = koin.get()
    val departmentDao: DepartmentDao = koin.get()
    val supermarketDao: SupermarketDao = koin.get()
    val scheduleDao: ScheduleDao = koin.get()
    val profileDao: ProfileDao = koin.get()
    val vacationDao: VacationDao = koin.get()
    val markdownIndigoDao: MarkdownIndigoDao = koin.get()
    val dbTransaction: DbTransaction = koin.get()
    val userPermissionDao: UserPermissionDao = koin.get()

    userProvider.let {
        it.clear()
        it.setId(configResponse.profile.id)
        it.setRole(Role.of(configResponse.profile.role))
        it.setUsername(configResponse.profile.username)
        it.setPosition(configResponse.profile.position)
        it.setEmployeeNumber(configResponse.profile.personNumber)
    }

    storeProvider.let {
        it.clear()
        // The store is nullable, so when the response has no store these setters receive null
        // rather than being skipped.
        it.setId(configResponse.store?.id)
        it.setSapCode(configResponse.store?.sapCode)
        it.setStoreName(configResponse.store?.name)
    }

    loggerIntervalProvider.let {
        it.clear()
        // Only the inactivity time from userActivityLogs is kept here.
        it.set(configResponse.userActivityLogs.inactivityTime)
    }

    gkNetworkProvider.let {
        it.clear()
        it.setToken(configResponse.gkKey)
        it.setUrl(configResponse.gkUrl)
    }

    // The preset environment is chosen from the bridge config's environment type, not from the
    // response.
    val environmentType = MapMrmEnvironmentType(bridgeConfig.environmentType)

    // When backendUrl matches the preset URL, setCustomUrl is not called at all.
    if (environmentType.url != bridgeConfig.backendUrl) {
        // backend url differs from the preset one, so use it as a custom url
        Environment.setCustomUrl(bridgeConfig.backendUrl)
    }

    mrmEnvironmentProvider.let {
        it.environment = environmentType
    }

    unaEnvironmentProvider.let {
        it.clear()
        // Three separate mappers turn the same bridge environment type into the MRM environment,
        // the UNA environment and the Keycloak environment. The UNA values are stored by their
        // name strings.
        it.setType(MapUnaEnvironmentType(bridgeConfig.environmentType).name)
        it.setKeycloakType(MapUnaKeycloakEnvironmentType(bridgeConfig.environmentType).name)
        it.setGkUrl(configResponse.gkUrl)
        it.setKeycloakUrl(bridgeConfig.keycloakUrl)
        it.setBackendUrl(bridgeConfig.backendUrl)
    }

    tokensProvider.let {
        it.setPrivateGkToken(null)
        it.setPrivateGkToken(null)
        // The same gkKey is also given to gkNetworkProvider above as its token.
        it.setPublicGkToken(configResponse.gkKey)
    }

    userPermissionProvider.let {
        it.clear()
        it.setup(configResponse.permissions)
    }

    userInfoProvider.let { provider ->
        provider.clear()

        val todayShift = configResponse.profile.todayShift
        // The time stays null when there is no shift today or no actual begin time. Both times are
        // parsed with the same microsecond, zone-suffixed pattern.
        val enterInStoreDateTime: LocalDateTime? = todayShift
            ?.actualTimeBegin
            ?.let { parse(it, DateTimePattern.YYYY_MM_DD_T_HH_MM_SS_SSSSSS_Z) }
        val exitFromStoreDateTime: LocalDateTime? = todayShift
            ?.actualTimeEnd
            ?.let { parse(it, DateTimePattern.YYYY_MM_DD_T_HH_MM_SS_SSSSSS_Z) }


        val userInfo = UserInfo(
            id = configResponse.profile.id.toLong(),
            username = configResponse.profile.username,
            employeeNumber = configResponse.profile.personNumber,
            firstName = configResponse.profile.firstName,
            lastName = configResponse.profile.lastName,
            middleName = configResponse.profile.middleName,
            role = UserInfoRole.of(configResponse.profile.role),
            position = configResponse.profile.position,
            photo = configResponse.profile.photo
        )

        // Because ?: binds tighter than &&, this reads as (entered before now, else false) and no
        // exit recorded. Example: a shift began at 08:00, it is now 10:00 and there is no end
        // time, so the user is on shift. Once actualTimeEnd is present, or there is no shift
        // today, the result is false.
        userInfo.onShift = enterInStoreDateTime?.isBefore(LocalDateTime.now()) ?: false &&
                exitFromStoreDateTime == null

        provider.set(userInfo)
    }

    storeInfoProvider.let {
        it.clear()
        // The selected store uses -1 and empty strings when there is no store, while StoreInfo
        // itself keeps the nulls.
        val selectedStore = StoreInfo.SelectedStoreInfo(
            id = configResponse.store?.id ?: -1L,
            sapCode = configResponse.store?.sapCode ?: "",
            name = configResponse.store?.name ?: ""
        )

        val storeInfo = StoreInfo(
            id = configResponse.store?.id,
            sapCode = configResponse.store?.sapCode,
            name = configResponse.store?.name,
            selectedStore = selectedStore
        )

        it.set(storeInfo)
    }

    val configEntity = ConfigResponseToEntityWrapperMapper(configResponse)

    // The transaction empties the supermarket, contact, portal, category and department tables,
    // then refills them from the mapped entities.
    dbTransaction.withTransaction {
        supermarketDao.nukeSupermarketTable()
        contactDao.nukeContactTable()
        portalDao.nukePortalTable()
        categoryDao.nukeCategoryTable()
        departmentDao.nukeDepartmentTable()
        // Only the current profile's rows are removed here, not the whole profile table. The same
        // profile is inserted again below.
        profileDao.nukeCascadeProfileById(configEntity.profileWrapper.profile.id)

        departmentDao.insertDepartments(configEntity.departments)
        categoryDao.insertAll(configEntity.categories)
        // With no store, empty lists are inserted, so the store-related tables stay empty after
        // being cleared.
        supermarketDao.insertAll(configEntity.store?.supermarketEntity?.let { listOf(it) } ?: emptyList())
        contactDao.insertAll(configEntity.store?.contacts ?: emptyList())
        portalDao.insertAll(configEntity.store?.portals ?: emptyList())
        // Settings are upserted instead of cleared first.
        settingsDao.insertOrUpdateSettingsSuspend(configEntity.settings)

        profileDao.insert(configEntity.profileWrapper.profile)
        vacationDao.updateVacations(configEntity.profileWrapper.vacationsWrapper)
        // The profile's schedules are wrapped with its id into a one-element list. This matches
        // the list of wrappers that saveMrmUnaEmployees passes to the same method.
        scheduleDao.updateSuspend(arrayListOf(ScheduleEntityWrapper(configEntity.profileWrapper.profile.id, configEntity.profileWrapper.schedules)))

        // The markdown request dictionaries are added or updated in place and are never cleared.
        // Entries missing from the response therefore stay in the database.
        markdownIndigoDao.addOrUpdateApplicationStates(configEntity.dictionaries.markdownRequestsWrapper.requestStatuses)
        markdownIndigoDao.addOrUpdateApplicationProductStates(configEntity.dictionaries.markdownRequestsWrapper.requestItemStatuses)
        markdownIndigoDao.addOrUpdateApplicationApprovalSteps(configEntity.dictionaries.markdownRequestsWrapper.requestStatusesStages)
        userPermissionDao.update(configEntity.permissions)
    }
}

/**
 * Replaces all stored employees with the given list. An empty list leaves the employee table
 * empty.
 */
actual suspend fun saveMrmUnaEmployees(employeeListResponse: List<UnaEmployeeResponse>) {
    val koin = KoinJavaComponent.getKoin()
    val employeeDao: EmployeeDao = koin.get()
    val scheduleDao: ScheduleDao = koin.get()
    val dbTransaction: DbTransaction = koin.get()

    val employeesEntity = EmployeesToEntityMapper(employeeListResponse)

    dbTransaction.withTransaction {
        // The employee table is cleared with a cascading delete first. Employees are then inserted
        // before the employee-department links that refer to them, and the schedules are written
        // last.
        employeeDao.nukeCascadeEmployeeTableSuspend()
        employeeDao.insertEmployeesSuspend(employeesEntity.employees)
        employeeDao.insertCrossEmployeeWithDepartmentsSuspend(employeesEntity.employeeToDepartmentEntity)
        scheduleDao.updateSuspend(employeesEntity.scheduleEntityWrappers)
    }
}
