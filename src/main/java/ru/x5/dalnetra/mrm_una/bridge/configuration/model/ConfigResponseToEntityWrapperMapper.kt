/*
 * Converts a UnaConfigResponse into a ConfigEntity made of database entity types by copying fields
 * into entities and renaming some of them along the way. invoke builds the departments,
 * categories, store data and permissions itself and passes the settings, profile and dictionaries
 * to private helpers. The helpers share one date formatter, which the vacation parsing uses. The
 * settings helper gets a Json instance from Koin's GlobalContext, so Koin must be started before
 * the mapper is called. The mapper keeps no state of its own between calls.
 */
package ru.x5.dalnetra.mrm_una.bridge.configuration.model

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

import org.koin.core.context.GlobalContext

import ru.x5.mrm.core.date.createSimpleDateFormatter
import ru.x5.mrm.core.ktx.toDefaultUpperCase
import ru.x5.mrm.core.model.ActDisagreementParams
import ru.x5.mrm.core.model.LocalInventoryParams
import ru.x5.mrm.core.model.ReassignmentEmployeeId
import ru.x5.mrm.core.types.SettingsType
import ru.x5.mrm.database.converter.model.VacationType
import ru.x5.mrm.database.entities.CategoryEntity
import ru.x5.mrm.database.entities.ContactEntity
import ru.x5.mrm.database.entities.DepartmentEntity
import ru.x5.mrm.database.entities.MarkdownIndigoApplicationApprovalStepEntity
import ru.x5.mrm.database.entities.MarkdownIndigoApplicationProductStateEntity
import ru.x5.mrm.database.entities.MarkdownIndigoApplicationStateEntity
import ru.x5.mrm.database.entities.PortalEntity
import ru.x5.mrm.database.entities.ProfileEntity
import ru.x5.mrm.database.entities.ScheduleEntity
import ru.x5.mrm.database.entities.SettingsEntity
import ru.x5.mrm.database.entities.SupermarketEntity
import ru.x5.mrm.database.entities.UserPermissionEntity
import ru.x5.mrm.database.entities.VacationEntity
import ru.x5.mrm.database.entities.wrapper.VacationWrapper
import ru.x5.dalnetra.mrm_una.bridge.configuration.model.api.DictionariesResponse
import ru.x5.dalnetra.mrm_una.bridge.configuration.model.api.MarkdownRequestItemStatusResponse
import ru.x5.dalnetra.mrm_una.bridge.configuration.model.api.MarkdownRequestStatusResponse
import ru.x5.dalnetra.mrm_una.bridge.configuration.model.api.MarkdownRequestStatusesStageResponse
import ru.x5.dalnetra.mrm_una.bridge.configuration.model.api.UnaConfigResponse

/**
 * Every VacationEntity built in mapProfileWrapper gets this value as its id, so all vacations from
 * one response have the same id value.
 */
private const val AUTO_GENERATE_ID = 0

/**
 * Маппер из [UnaConfigResponse] на [ConfigEntity].
 */
object ConfigResponseToEntityWrapperMapper : Function1<UnaConfigResponse, ConfigEntity> {

    /**
     * One formatter that every call shares. Its get() can return null, as the safe calls in
     * mapProfileWrapper show, and the !! there then throws.
     */
    private val dateFormatter = createSimpleDateFormatter()

    /**
     * Each part of the config is built on its own from the response, and the parts are then passed
     * to ConfigEntity in a fixed positional order.
     */
    override fun invoke(response: UnaConfigResponse): ConfigEntity {
        val departments =
            response.departments.map { DepartmentEntity(it.id, it.name, it.segment) }
        val categories =
            response.categories.map {
                CategoryEntity(
                    it.id,
                    it.name,
                    it.code,
                    it.isAutoAdaptationAllowed
                )
            }
        // The response's scanKey is stored as localRecognizeLicense without any change.
        val localRecognizeLicense = response.scanKey
        // When the response has no store, supermarket is null.
        val supermarket = response.store?.let {
            SupermarketEntity(
                it.id, it.name, it.phone, it.additionalNumber,
                it.email, it.address, it.sapCode
            )
        }
        // Important contacts come first with isHighPriority true, followed by the other contacts
        // with false. For example, 2 important and 3 other contacts give 5 entries, and only the
        // first two are high priority. If store or importantContacts is null, the whole list is
        // null rather than empty, because the safe call skips plus.
        val contacts = response.store?.importantContacts?.map {
            ContactEntity(
                name = it.name,
                phone = it.phone,
                position = it.position,
                email = it.email,
                isHighPriority = true,
            )
        }?.plus(
            response.store.otherContacts.map {
                ContactEntity(
                    name = it.name, phone = it.phone,
                    position = it.position, email = it.email,
                    isHighPriority = false,
                )
            }
        )
        // Unlike contacts, portals becomes an empty list when store or portals is missing. It is
        // never null.
        val portals =
            response.store?.portals?.map { PortalEntity(name = it.name, url = it.url) }
                .orEmpty()
        val supermarketData = SupermarketEntityData(supermarket, contacts, portals)
        // gkKey and gkUrl are stored as drlKey and drlServer.
        val drlKey = response.gkKey
        val drlServer = response.gkUrl
        val settings = mapSettings(response)
        val profileWrapper = mapProfileWrapper(response)
        val dictionariesWrapper = mapDictionariesWrapper(response.dictionaries)
        // Each permission string is upper-cased with toDefaultUpperCase. Duplicates and order are
        // kept.
        val userPermissions = (response.permissions.map {
            UserPermissionEntity(name = it.toDefaultUpperCase())
        })
        // The arguments are positional, so their order must match the ConfigEntity constructor.
        return ConfigEntity(
            departments,
            categories,
            localRecognizeLicense,
            supermarketData,
            drlKey,
            drlServer,
            settings,
            profileWrapper,
            dictionariesWrapper,
            userPermissions
        )
    }

    /**
     * Returns four entries when settings is present (delegation, reassignment, acts disagreement,
     * local inventory). When settings is null it returns only the last two, in the same order.
     */
    private fun mapSettings(response: UnaConfigResponse): List<SettingsEntity> {
        val result = arrayListOf<SettingsEntity>()
        response.settings?.let {
            // The delegation params are the delegation employee id, serialized to JSON inside a
            // ReassignmentEmployeeId.
            result.add(
                SettingsEntity(
                    id = SettingsType.DELEGATION.id,
                    isActive = it.delegationIsActive,
                    params = GlobalContext.get().get<Json>().encodeToString(
                        ReassignmentEmployeeId(id = it.delegationEmployeeId)
                    ),
                    type = "COMMON_SETTINGS",
                )
            )
            // The reassignment params are the upper-cased reassignmentType string itself, not
            // JSON.
            result.add(
                SettingsEntity(
                    id = SettingsType.REASSIGNMENT.id,
                    isActive = it.isReassignmentIfEmpty,
                    params = it.reassignmentType.toDefaultUpperCase(),
                    type = "COMMON_SETTINGS",
                )
            )
        }
        // This entry is always added with isActive false. Its params are JSON of four top-level
        // response fields. Unlike the two entries above, it passes no type.
        result.add(
            SettingsEntity(
                id = SettingsType.ACTS_DISAGREEMENT.id,
                isActive = false,
                params = GlobalContext.get().get<Json>().encodeToString(
                    ActDisagreementParams(
                        periodLastIncomingList = response.periodLastIncomingList,
                        periodLastActDisagreementList = response.periodLastActDisagreementList,
                        allowableDefectRate = response.allowableDefectRate,
                        maxVolumeActAttachments = response.maxVolumeActAttachments
                    )
                )
            )
        )

        // This entry is always added inactive, and its params hold only
        // localInventoryPercentDeviation as JSON.
        result.add(
            SettingsEntity(
                id = SettingsType.LOCAL_INVENTORY_PERCENT_DEVIATION.id,
                isActive = false,
                params = GlobalContext.get().get<Json>().encodeToString(
                    LocalInventoryParams(
                        localInventoryPercentDeviation = response.localInventoryPercentDeviation
                    )
                )
            )
        )

        return result
    }

    /**
     * The profile fields are copied one to one. personNumber becomes personnelNumber, and a null
     * isActive becomes false.
     */
    private fun mapProfileWrapper(response: UnaConfigResponse): ProfileWrapper {
        val profile = ProfileEntity(
            id = response.profile.id,
            firstName = response.profile.firstName,
            lastName = response.profile.lastName,
            middleName = response.profile.middleName,
            personnelNumber = response.profile.personNumber,
            position = response.profile.position,
            username = response.profile.username,
            photo = response.profile.photo,
            phone = response.profile.phone,
            departments = response.profile.departments,
            inStore = response.profile.inStore,
            isActive = response.profile.isActive ?: false
        )
        // typeId is used as a position in VacationType.entries, so it must be between 0 and the
        // number of entries minus 1. For example, typeId 1 picks the second entry. Begin and end
        // are parsed with the shared formatter, and a string it cannot parse makes the whole
        // mapping fail.
        val vacation = VacationWrapper(
            response.profile.id,
            response.profile.vacation.map {
                VacationEntity(
                    id = AUTO_GENERATE_ID,
                    typeId = VacationType.entries[it.typeId],
                    employeeId = response.profile.id,
                    label = it.label,
                    begin = dateFormatter.get()?.parse(it.begin)!!,
                    end = dateFormatter.get()?.parse(it.end)!!,
                    details = it.details
                )
            }
        )
        // Each shift becomes one ScheduleEntity tagged with the profile id. begin and end go to
        // timeBegin and timeEnd.
        return ProfileWrapper(
            profile = profile,
            schedules = response.profile.shifts.map {
                ScheduleEntity(
                    employeeId = response.profile.id,
                    date = it.date,
                    timeBegin = it.begin,
                    timeEnd = it.end,
                    actualTimeBegin = it.actualTimeBegin,
                    actualTimeEnd = it.actualTimeEnd
                )
            },
            vacationsWrapper = vacation,
            role = response.profile.role
        )
    }

    /**
     * The three markdown lists are mapped separately. The stages list is read from
     * requestItemStatusesStagesResponse.
     */
    private fun mapDictionariesWrapper(dictionaries: DictionariesResponse): DictionariesWrapper =
        DictionariesWrapper(
            MarkdownRequestsWrapper(
                requestStatuses = mapMarkdownRequestStatuses(dictionaries.markdownRequestsResponse.requestStatusesResponse),
                requestItemStatuses = mapMarkdownRequestItemStatuses(dictionaries.markdownRequestsResponse.requestItemStatusesResponse),
                requestStatusesStages = mapMarkdownRequestStatusesStages(dictionaries.markdownRequestsResponse.requestItemStatusesStagesResponse)
            )
        )

    /**
     * The response's color goes into type and stage goes into stepId.
     */
    private fun mapMarkdownRequestStatuses(
        requestStatusResponse: List<MarkdownRequestStatusResponse>,
    ): List<MarkdownIndigoApplicationStateEntity> =
        requestStatusResponse.map {
            MarkdownIndigoApplicationStateEntity(
                id = it.id,
                name = it.name,
                shortName = it.shortName,
                type = it.color,
                stepId = it.stage
            )
        }

    /**
     * Only id, name and color (as type) are kept from each item status.
     */
    private fun mapMarkdownRequestItemStatuses(
        requestItemStatusResponse: List<MarkdownRequestItemStatusResponse>,
    ): List<MarkdownIndigoApplicationProductStateEntity> =
        requestItemStatusResponse.map {
            MarkdownIndigoApplicationProductStateEntity(
                id = it.id,
                name = it.name,
                type = it.color
            )
        }

    /**
     * Each stage keeps only its name and id.
     */
    private fun mapMarkdownRequestStatusesStages(
        requestItemStatusesStagesResponse: List<MarkdownRequestStatusesStageResponse>,
    ): List<MarkdownIndigoApplicationApprovalStepEntity> =
        requestItemStatusesStagesResponse.map {
            MarkdownIndigoApplicationApprovalStepEntity(
                name = it.name,
                id = it.id
            )
        }

}
