/*
 * Downloads the configuration, keeps the raw response in a field and returns the mapped domain
 * model; saving then spreads that model across key-value storages, several DAOs inside one
 * transaction block, and the MRM UNA bridge. saveConfiguration and mapSettings read the cached raw
 * response for the temporary store, the settings rows and the UNA config, so fetchConfiguration
 * has to run first on the same instance or those parts are cleared or skipped. saveEmployees
 * replaces the stored employees and forwards them to UNA, and registerDevice sends the device id
 * to the API.
 */
package ru.x5.dalnetra.aura.features.configuration.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.dalnetra.aura.common.database.dao.CategoryDao
import ru.x5.dalnetra.aura.common.database.dao.DepartmentDao
import ru.x5.dalnetra.aura.common.database.dao.EmployeeDao
import ru.x5.dalnetra.aura.common.database.dao.MarkdownIndigoDao
import ru.x5.dalnetra.aura.common.database.dao.PortalDao
import ru.x5.dalnetra.aura.common.database.dao.ProfileDao
import ru.x5.dalnetra.aura.common.database.dao.ProfileScheduleDao
import ru.x5.dalnetra.aura.common.database.dao.ScheduleDao
import ru.x5.dalnetra.aura.common.database.dao.SettingsDao
import ru.x5.dalnetra.aura.common.database.dao.SupermarketDao
import ru.x5.dalnetra.aura.common.database.entities.DepartmentEntity
import ru.x5.dalnetra.aura.common.database.entities.ProfileEntity
import ru.x5.dalnetra.aura.common.database.entities.ProfileScheduleEntity
import ru.x5.dalnetra.aura.common.database.entities.SettingsEntity
import ru.x5.dalnetra.aura.common.database.entities.SupermarketEntity
import ru.x5.dalnetra.aura.common.database.entities.VacationEntity
import ru.x5.dalnetra.aura.common.database.model.ActDisagreementParams
import ru.x5.dalnetra.aura.common.database.model.UnaMigrationReassignmentEmployeeId
import ru.x5.dalnetra.aura.common.database.model.UnaMigrationSettingsType
import ru.x5.dalnetra.aura.common.database.transaction.DbTransaction
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.features.employees.data.mapper.EmployeesToEntityMapper
import ru.x5.dalnetra.aura.common.features.employees.domain.model.Employee
import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnit
import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnitBase
import ru.x5.dalnetra.aura.common.storage.appSettings.AppSettingsFlowStorage
import ru.x5.dalnetra.aura.common.storage.selectedOrgUnit.SelectedOrgUnitStorage
import ru.x5.dalnetra.aura.common.storage.storeGroupInfo.StoreGroupInfoStorage
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.aura.common.storage.storeInfo.model.StoreInfo
import ru.x5.dalnetra.aura.common.storage.temporaryStore.TemporaryStoreStorage
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoFlowStorage
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.aura.common.storage.userInfo.model.Role
import ru.x5.dalnetra.aura.common.storage.userInfo.model.UserInfo
import ru.x5.dalnetra.aura.common.telemetry.tracker.TelemetryTracker
import ru.x5.dalnetra.aura.features.configuration.data.api.ConfigurationApi
import ru.x5.dalnetra.aura.features.configuration.data.api.model.ConfigurationResponse
import ru.x5.dalnetra.aura.features.configuration.data.mapper.CategoryEntityMapper
import ru.x5.dalnetra.aura.features.configuration.data.mapper.DepartmentInfoEntityMapper
import ru.x5.dalnetra.aura.features.configuration.data.mapper.MapMarkdownRequestItemStatuses
import ru.x5.dalnetra.aura.features.configuration.data.mapper.MapMarkdownRequestStatusesStages
import ru.x5.dalnetra.aura.features.configuration.data.mapper.MarkdownRequestStatusesEntityMapper
import ru.x5.dalnetra.aura.features.configuration.data.mapper.PortalEntityMapper
import ru.x5.dalnetra.aura.features.configuration.data.mapper.TemporaryStoreAssignmentResponseMapper
import ru.x5.dalnetra.aura.features.configuration.data.mapper.mapConfiguration
import ru.x5.dalnetra.aura.features.configuration.data.mapper.mapUnaConfigResponse
import ru.x5.dalnetra.aura.features.configuration.data.mapper.mapUnaEmployeeResponse
import ru.x5.dalnetra.aura.features.configuration.data.mapper.toStoreGroupInfo
import ru.x5.dalnetra.aura.features.configuration.domain.model.Configuration
import ru.x5.dalnetra.aura.features.configuration.domain.repository.ConfigurationRepository
import ru.x5.dalnetra.mrm_una.bridge.configuration.configureMrmUna
import ru.x5.dalnetra.mrm_una.bridge.configuration.saveMrmUnaEmployees
import ru.x5.dalnetra.platform.core.formatting.text.toDefaultUpperCase

/**
 * Every collaborator comes through the constructor, and the only mutable state is the cached
 * configurationResponse shared by the fetch and save paths.
 */
internal class ConfigurationRepositoryImpl(
    private val configurationApi: ConfigurationApi,
    private val telemetryTracker: TelemetryTracker,
    private val appSettingsFlowStorage: AppSettingsFlowStorage,
    private val userInfoStorage: UserInfoStorage,
    private val userInfoFlowStorage: UserInfoFlowStorage,
    private val storeInfoStorage: StoreInfoStorage,
    private val storeGroupInfoStorage: StoreGroupInfoStorage,
    private val auraDevice: AuraDevice,
    private val dbTransaction: DbTransaction,
    private val categoryDao: CategoryDao,
    private val departmentDao: DepartmentDao,
    private val supermarketDao: SupermarketDao,
    private val profileDao: ProfileDao,
    private val employeeDao: EmployeeDao,
    private val scheduleDao: ScheduleDao,
    private val profileScheduleDao: ProfileScheduleDao,
    private val settingsDao: SettingsDao,
    private val portalDao: PortalDao,
    private val selectedOrgUnitStorage: SelectedOrgUnitStorage,
    private val markdownIndigoDao: MarkdownIndigoDao,
    private val temporaryStoreStorage: TemporaryStoreStorage,
) : ConfigurationRepository {

    /**
     * Stays null until the first fetch and is replaced on every fetch, so a save always works with
     * the most recently fetched response, even if the configuration passed to it came from an
     * earlier one.
     */
    var configurationResponse : ConfigurationResponse? = null

    /**
     * Runs on the IO dispatcher inside the configuration_fetch telemetry sub-trace; the response
     * is cached before mapping, so it is kept even if mapConfiguration throws.
     */
    override suspend fun fetchConfiguration(): Configuration = withContext(Dispatchers.IO) {
        telemetryTracker.subTrace("configuration_fetch") {
            configurationResponse = configurationApi.getConfiguration()
            mapConfiguration(configurationResponse!!)
        }
    }

    /**
     * Writes happen in a fixed order: app settings, temporary store, user and store info, store
     * groups, selected store, the database block, and finally the UNA configuration, all inside
     * the configuration_persist sub-trace on the IO dispatcher.
     */
    override suspend fun saveConfiguration(configuration: Configuration): Unit = withContext(Dispatchers.IO) {
        telemetryTracker.subTrace("configuration_persist") {
            // When no app settings are stored yet, nothing is written; otherwise only the internal
            // GK URL and public key are replaced and every other field is copied unchanged.
            appSettingsFlowStorage.get()?.let {
                it.copy(environmentSettings = it.environmentSettings.copy(gk = it.environmentSettings.gk.copy(
                    internalGkUrl = configuration.gkUrl,
                    internalGkPublicKey = configuration.gkKey
                )))

            }?.also { appSettingsFlowStorage.save(it) }

            // A missing temporary store block clears the saved assignment
            configurationResponse?.temporaryStoreContext
                ?.let { TemporaryStoreAssignmentResponseMapper.invoke(it) }
                .also { temporaryStoreStorage.save(it) }

            // createUserInfo is evaluated twice, building two equal objects, one for each user
            // info storage.
            userInfoStorage.save(configuration.createUserInfo())
            userInfoFlowStorage.save(configuration.createUserInfo())
            // A configuration without a store saves null, so any previously stored store info is
            // overwritten rather than kept.
            storeInfoStorage.save(configuration.store?.run {
                StoreInfo(id, sapCode, name, commercialNetwork)
            })
            // An empty store group list is saved as an empty list.
            storeGroupInfoStorage.save(configuration.storeGroups.map { it.toStoreGroupInfo() })

            // The selected org unit is overwritten only when a store is present; without one the
            // previous selection stays.
            configuration.store?.saveDefaultSelectedStore()

            // All database writes below are grouped in one withTransaction block; UNA is
            // configured only after this block returns.
            dbTransaction.withTransaction {
                // The profile row is copied field by field from configuration.profile, and its id
                // is also used as the employeeId of the vacation and shift rows below.
                profileDao.insert(
                    ProfileEntity(
                        id = configuration.profile.id,
                        firstName = configuration.profile.firstName,
                        lastName = configuration.profile.lastName,
                        middleName = configuration.profile.middleName,
                        username = configuration.profile.username,
                        primaryPersonNumber = configuration.profile.primaryPersonNumber,
                        additionalPersonNumber = configuration.profile.additionalPersonNumber,
                        departments = configuration.profile.departments,
                        position = configuration.profile.position,
                        inStore = configuration.profile.inStore,
                        photo = configuration.profile.photo,
                        phone = configuration.profile.phone,
                        isActive = configuration.profile.isActive
                    )
                )
               // Each vacation is tagged with the profile id so it links back to the profile row.
               profileDao.insertVacations(configuration.profile.vacations.map { VacationEntity(
                    typeId =  it.typeId,
                    employeeId = configuration.profile.id,
                    label = it.label,
                    begin = it.begin,
                    end = it.end,
                    details = it.details
                ) })
                // The same shifts are mapped identically here and again for profileScheduleDao, so
                // both DAOs receive equal lists.
                profileDao.insertSchedules(configuration.profile.shifts.map {
                    ProfileScheduleEntity(
                        date = it.date,
                        employeeId = configuration.profile.id,
                        timeBegin = it.begin,
                        timeEnd = it.end,
                        actualTimeBegin = it.actualTimeBegin,
                        actualTimeEnd = it.actualTimeEnd,
                    )
                })
                // Second write of the profile shifts, this time through profileScheduleDao's
                // suspend insert.
                profileScheduleDao.insertSuspend(configuration.profile.shifts.map {
                    ProfileScheduleEntity(
                        date = it.date,
                        employeeId = configuration.profile.id,
                        timeBegin = it.begin,
                        timeEnd = it.end,
                        actualTimeBegin = it.actualTimeBegin,
                        actualTimeEnd = it.actualTimeEnd
                    )
                })
                // Department rows built directly from the domain departments, with segment stored
                // as segmentId.
                departmentDao.insertDepartments(configuration.departments.map {
                    DepartmentEntity(
                        id = it.id,
                        name = it.name,
                        segmentId = it.segment
                    )
                })
                // The store becomes a single supermarket row, and only when the configuration has
                // a store.
                configuration.store?.run {
                    supermarketDao.insertAll(
                        listOf(
                            SupermarketEntity(
                                id = id,
                                name = name,
                                phone = phone,
                                additionalNumber = additionalNumber,
                                email = email,
                                address = address,
                                sapCode = sapCode
                            )
                        )
                    )
                }
                // Categories, departments and portals are cleared through the nuke calls and then
                // refilled, so the lists in this configuration replace what was stored; an empty
                // list leaves that table empty.
                categoryDao.nukeCategoryTable()
                departmentDao.nukeDepartmentTable()
                portalDao.nukePortalTable()
                categoryDao.insertAll(configuration.categories.map(CategoryEntityMapper::invoke))
                departmentDao.insertDepartments(configuration.departments.map(DepartmentInfoEntityMapper::invoke))
                // Portals are inserted only when the store and its portal list are both non-null;
                // otherwise the portal table stays empty after the clear.
                configuration.store?.portals?.let { portalsList ->
                    portalDao.insertAll(portalsList.map(PortalEntityMapper::invoke))
                }

                // The three markdown request dictionaries (request statuses, item statuses and
                // item status stages) are mapped and written with add-or-update calls instead of
                // being cleared first.
                markdownIndigoDao.addOrUpdateApplicationStates(
                    entities = MarkdownRequestStatusesEntityMapper.invoke(configuration.dictionaries.markdownRequests.requestStatuses)
                )

                markdownIndigoDao.addOrUpdateApplicationProductStates(
                    entities = MapMarkdownRequestItemStatuses.invoke(configuration.dictionaries.markdownRequests.requestItemStatuses)
                )

                markdownIndigoDao.addOrUpdateApplicationApprovalSteps(
                    entities = MapMarkdownRequestStatusesStages.invoke(configuration.dictionaries.markdownRequests.requestItemStatusesStages)
                )
                // Settings come from the cached raw response, not from the configuration
                // parameter.
                settingsDao.insertOrUpdateSettingsSuspend(mapSettings())
            }

            // Runs only when a response has been cached, mapping it into the UNA configuration.
            configurationResponse?.run {
                configureMrmUna(mapUnaConfigResponse(this))
            }
        }
    }

    /**
     * A store has no child org units, so its child count is 0.
     */
    private suspend fun Configuration.SupermarketInfo.saveDefaultSelectedStore() {
         // The store is saved as the selected org unit with canSwitch left null.
         selectedOrgUnitStorage.save(
            OrgUnit.Store(
                OrgUnitBase(
                    id = this.id,
                    sourceId = this.sourceId,
                    name = this.name,
                    directChildrenCount = 0,
                    commercialNetwork = this.commercialNetwork
                ),
                sapCode = this.sapCode,
                canSwitch = null
            )
        )
    }

    /**
     * Unlike the other overrides, this one does not switch to the IO dispatcher and runs on the
     * caller's context.
     */
    override suspend fun saveEmployees(employees: List<Employee>) {
        // Employees are mapped once into employee rows, employee-to-department links and schedule
        // wrappers, used in the order below.
        val dbEmployees = EmployeesToEntityMapper.invoke(employees)
        dbTransaction.withTransaction {
            // Clearing first makes the passed list the complete set of stored employees; an empty
            // list leaves the table empty.
            employeeDao.nukeCascadeEmployeeTableSuspend()
            employeeDao.insertEmployeesSuspend(dbEmployees.employees)
            // Links are inserted after the employee rows they refer to.
            employeeDao.insertCrossEmployeeWithDepartmentsSuspend(dbEmployees.employeeToDepartmentEntity)
            scheduleDao.updateSuspend(dbEmployees.scheduleEntityWrappers)
        }

        // The same employees go to UNA only after the transaction block returns, so an exception
        // inside the block also stops the UNA update.
        val unaEmployees = employees.map { mapUnaEmployeeResponse(it) }
        saveMrmUnaEmployees(unaEmployees)
    }

    /**
     * Sends the device's unique id to the API on the IO dispatcher.
     */
    override suspend fun registerDevice(): Unit = withContext(Dispatchers.IO) {
        configurationApi.registerDevice(auraDevice.deviceUniqueId)
    }

    /**
     * employeeNumber takes the profile's current person number, while primaryPersonNumber is kept
     * separately; the role goes through Role.of and departments are reduced to their ids.
     */
    private fun Configuration.createUserInfo() = UserInfo(
        id = profile.id,
        username = profile.username,
        employeeNumber = profile.currentPersonNumber,
        primaryPersonNumber = profile.primaryPersonNumber,
        firstName = profile.firstName,
        lastName = profile.lastName,
        middleName = profile.middleName,
        role = Role.of(profile.role),
        position = profile.position,
        photo = profile.photo,
        permissions = permissions,
        departments = departments.map { it.id },
        orangeReferralUrl = orangeReferralUrl,
        commercialNetwork = profile.commercialNetwork
    )

    /**
     * Returns an empty list when no response is cached or it has no settings block; otherwise
     * exactly three rows, DELEGATION, ACTS_DISAGREEMENT and REASSIGNMENT, each keyed by its type
     * id as a string.
     */
    private fun mapSettings(): List<SettingsEntity> {
        val items = mutableListOf<SettingsEntity>()
        // The delegation row stores the delegated employee id wrapped in
        // UnaMigrationReassignmentEmployeeId and serialized to JSON.
        configurationResponse?.settings?.let { settings ->
            items.add(SettingsEntity(
                id = UnaMigrationSettingsType.DELEGATION.id.toString(), // Тип настройки для поиска
                isActive = settings.delegationIsActive, // Статус,
                    params = UnaMigrationReassignmentEmployeeId(id = settings.delegationEmployeeId).toJson() // Любые параметры
            ))

            // The acts-disagreement row is always inactive, and its JSON params are built from
            // top-level response fields rather than from the settings block.
            items.add(SettingsEntity(
                id = UnaMigrationSettingsType.ACTS_DISAGREEMENT.id.toString(), // Тип настройки для поиска
                isActive = false, // Статус,
                params = configurationResponse?.let { response ->
                    ActDisagreementParams(
                        periodLastIncomingList = response.periodLastIncomingList,
                        periodLastActDisagreementList = response.periodLastActDisagreementList,
                        allowableDefectRate = response.allowableDefectRate,
                        maxVolumeActAttachments = response.maxVolumeActAttachments,
                    ).toJson()
                } ?: "" // Любые параметры
            ))

            // The reassignment type is upper-cased before it is stored as params.
            items.add(SettingsEntity(
                id = UnaMigrationSettingsType.REASSIGNMENT.id.toString(), // Тип настройки для поиска
                isActive = settings.reassignmentIsActive, // Статус,
                params = settings.reassignmentType.toDefaultUpperCase() // Любые параметры
            ))
        }
        // The list is handed to insertOrUpdateSettingsSuspend inside the save transaction.
        return items
    }

}
