/*
 * Converts a parsed configuration response into the ConfigEntity bundle of database entities.
 * invoke maps departments, categories and the store, with its contacts and portals, inline. It
 * hands settings, the profile with its shifts and vacations, and the markdown dictionaries to
 * private helpers, then assembles the result. The settings helper encodes parameter objects to
 * JSON with a Json instance taken from the Koin global context, so Koin must be started before the
 * mapper is invoked. Vacation dates are parsed with one formatter held by the object and shared by
 * every call.
 */
package ru.x5.mrm.configuration.data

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

/**
 * Used as the id of every VacationEntity built in mapProfileWrapper, so all mapped vacations carry
 * this same id value.
 */
private const val AUTO_GENERATE_ID = 0

/**
 * Implementing the function type lets the object be passed wherever a (ConfigResponse) ->
 * ConfigEntity is expected, and called directly as ConfigResponseToEntityWrapperMapper(response).
 */
internal object ConfigResponseToEntityWrapperMapper : (ConfigResponse) -> ConfigEntity {

    /**
     * Created once when the object initializes and read through get() on each vacation date. A
     * null result from get() makes the non-null assertion in mapProfileWrapper throw.
     */
    private val dateFormatter = createSimpleDateFormatter()

    override fun invoke(response: ConfigResponse): ConfigEntity {
        // Each department's segment becomes segmentId, and list order is kept as in the response.
        val departments = response.departments.map { department ->
            DepartmentEntity(
                id = department.id,
                name = department.name,
                segmentId = department.segment
            )
        }

        val categories = response.categories.map { category ->
            CategoryEntity(
                id = category.id,
                name = category.name,
                code = category.code,
                isAutoAdaptationAllowed = category.isAutoAdaptationAllowed
            )
        }

        // Important contacts come first, then other contacts, each in response order. The
        // isHighPriority flag is the only way to tell the two groups apart afterwards.
        val supermarketData = SupermarketEntityData(
            supermarketEntity = SupermarketEntity(
                id = response.store.id,
                name = response.store.name,
                phone = response.store.phone,
                additionalNumber = response.store.additionalNumber,
                email = response.store.email,
                address = response.store.address,
                sapCode = response.store.sapCode
            ),
            contacts = response.store.importantContacts.map { contact ->
                ContactEntity(
                    name = contact.name,
                    phone = contact.phone,
                    position = contact.position,
                    email = contact.email,
                    isHighPriority = true
                )
            } + response.store.otherContacts.map { contact ->
                ContactEntity(
                    name = contact.name,
                    phone = contact.phone,
                    position = contact.position,
                    email = contact.email,
                    isHighPriority = false
                )
            },
            portals = response.store.portals.map { portal ->
                PortalEntity(
                    name = portal.name,
                    url = portal.url
                )
            }
        )

        // gkKey is passed through unchanged, but a missing gkUrl is stored as an empty string, so
        // consumers never see null for the URL.
        val gkKey = response.gkKey
        val gkUrl = response.gkUrl ?: ""

        // Built before the profile and dictionaries. Each helper reads only the response, so the
        // order of these calls does not change the result.
        val settingsList = mapSettings(response)

        val profile = mapProfileWrapper(response)
        val dictionaries = mapDictionariesWrapper(response.dictionaries)
        // Every permission string goes through toDefaultUpperCase before it is wrapped. No
        // deduplication is done, so repeated entries stay repeated.
        val permissions =
            response.permissions.map { permission -> UserPermissionEntity(name = permission.toDefaultUpperCase()) }

        // scanKey is copied straight from the response; every other field comes from the values
        // prepared above.
        return ConfigEntity(
            departments = departments,
            categories = categories,
            scanKey = response.scanKey,
            store = supermarketData,
            gkKey = gkKey,
            gkUrl = gkUrl,
            settings = settingsList,
            profileWrapper = profile,
            dictionaries = dictionaries,
            permissions = permissions,
        )
    }

    /**
     * DELEGATION and REASSIGNMENT are added only when response.settings is present.
     * ACTS_DISAGREEMENT and LOCAL_INVENTORY_PERCENT_DEVIATION are always added, with isActive
     * false. The list therefore has either 2 or 4 entries.
     */
    private fun mapSettings(response: ConfigResponse): List<SettingsEntity> {
        // Entries are appended in a fixed order: DELEGATION, REASSIGNMENT, ACTS_DISAGREEMENT, then
        // LOCAL_INVENTORY_PERCENT_DEVIATION.
        val result = mutableListOf<SettingsEntity>()
        // For DELEGATION, the employee id is wrapped in ReassignmentEmployeeId and JSON-encoded,
        // so params holds a JSON object rather than the bare id. GlobalContext.get() throws if
        // Koin has not been started.
        response.settings?.let { settings ->
            result.add(
                SettingsEntity(
                    id = SettingsType.DELEGATION.id,
                    isActive = settings.delegationIsActive,
                    params = GlobalContext.get().get<Json>().encodeToString(
                        ReassignmentEmployeeId.serializer(),
                        ReassignmentEmployeeId(settings.delegationEmployeeId)
                    ),
                    type = "COMMON_SETTINGS"
                )
            )
            // Unlike the other settings, REASSIGNMENT stores the upper-cased reassignmentType
            // string itself as params, not JSON. Readers must therefore interpret params according
            // to the setting id.
            result.add(
                SettingsEntity(
                    id = SettingsType.REASSIGNMENT.id,
                    isActive = settings.reassignmentIsActive,
                    params = settings.reassignmentType.toDefaultUpperCase(),
                    type = "COMMON_SETTINGS"
                )
            )
        }
        // Four top-level response fields are bundled into one ActDisagreementParams JSON string.
        // isActive is fixed at false whatever those values are.
        result.add(
            SettingsEntity(
                id = SettingsType.ACTS_DISAGREEMENT.id,
                isActive = false,
                params = GlobalContext.get().get<Json>().encodeToString(
                    ActDisagreementParams.serializer(),
                    ActDisagreementParams(
                        periodLastIncomingList = response.periodLastIncomingList,
                        periodLastActDisagreementList = response.periodLastActDisagreementList,
                        allowableDefectRate = response.allowableDefectRate,
                        maxVolumeActAttachments = response.maxVolumeActAttachments,
                    )
                )
            )
        )
        // Only localInventoryPercentDeviation is serialized, wrapped in LocalInventoryParams so
        // that params is still a JSON object.
        result.add(
            SettingsEntity(
                id = SettingsType.LOCAL_INVENTORY_PERCENT_DEVIATION.id,
                isActive = false,
                params = GlobalContext.get().get<Json>().encodeToString(
                    LocalInventoryParams.serializer(),
                    LocalInventoryParams(
                        localInventoryPercentDeviation = response.localInventoryPercentDeviation,
                    )
                )
            )
        )

        // The mutable list is returned through the read-only List type, so callers cannot add to
        // it without a cast.
        return result
    }

    /**
     * Profile fields are copied one-to-one, except that personNumber is stored as personnelNumber
     * and a null isActive becomes false.
     */
    private fun mapProfileWrapper(response: ConfigResponse): ProfileWrapper {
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
        // vacationEntry.typeId is used as an index into VacationType.entries. For example, 0
        // selects the first declared constant, and a value outside the entries range throws. Begin
        // and end are parsed from strings with no error handling, so one unparsable date aborts
        // the whole mapping.
        val vacation = VacationWrapper(
            employeeId = response.profile.id,
            entities = response.profile.vacation.map { vacationEntry ->
                VacationEntity(
                    id = AUTO_GENERATE_ID,
                    typeId = VacationType.entries[vacationEntry.typeId],
                    employeeId = response.profile.id,
                    label = vacationEntry.label,
                    begin = dateFormatter.get()?.parse(vacationEntry.begin)!!,
                    end = dateFormatter.get()?.parse(vacationEntry.end)!!,
                    details = vacationEntry.details
                )
            }
        )
        // Each shift becomes one ScheduleEntity owned by the profile id, with its date and time
        // strings copied as received. role is passed through unchanged.
        return ProfileWrapper(
            profile = profile,
            schedules = response.profile.shifts.map { shift ->
                ScheduleEntity(
                    employeeId = response.profile.id,
                    date = shift.date,
                    timeBegin = shift.begin,
                    timeEnd = shift.end,
                    actualTimeBegin = shift.actualTimeBegin,
                    actualTimeEnd = shift.actualTimeEnd,
                )
            },
            vacationsWrapper = vacation,
            role = response.profile.role,
        )
    }

    /**
     * Only the markdown requests part of the dictionaries is mapped. Its statuses, item statuses
     * and stages each go through their own helper.
     */
    private fun mapDictionariesWrapper(dictionaries: DictionariesResponse): DictionariesWrapper {
        return DictionariesWrapper(
            markdownRequestsWrapper = MarkdownRequestsWrapper(
                requestStatuses = mapMarkdownRequestStatuses(dictionaries.markdownRequestsResponse.requestStatusesResponse),
                requestItemStatuses = mapMarkdownRequestItemStatuses(dictionaries.markdownRequestsResponse.requestItemStatusesResponse),
                requestStatusesStages = mapMarkdownRequestStatusesStages(dictionaries.markdownRequestsResponse.requestItemStatusesStagesResponse)
            )
        )
    }

    /**
     * A status's color is stored as the entity's type and its stage as stepId. name and shortName
     * are copied unchanged.
     */
    private fun mapMarkdownRequestStatuses(requestStatusResponse: List<MarkdownRequestStatusResponse>): List<MarkdownIndigoApplicationStateEntity> =
        requestStatusResponse.map { markdownRequestState ->
            MarkdownIndigoApplicationStateEntity(
                id = markdownRequestState.id,
                name = markdownRequestState.name,
                shortName = markdownRequestState.shortName,
                type = markdownRequestState.color,
                stepId = markdownRequestState.stage
            )
        }

    /**
     * Item statuses keep only id, name, and color as type. They have no shortName or stage, unlike
     * request statuses.
     */
    private fun mapMarkdownRequestItemStatuses(requestItemStatusResponse: List<MarkdownRequestItemStatusResponse>): List<MarkdownIndigoApplicationProductStateEntity> =
        requestItemStatusResponse.map { markdownRequestProductState ->
            MarkdownIndigoApplicationProductStateEntity(
                id = markdownRequestProductState.id,
                name = markdownRequestProductState.name,
                type = markdownRequestProductState.color
            )
        }

    /**
     * Stages keep only id and name. Their result fills requestStatusesStages, even though the
     * response field is named requestItemStatusesStagesResponse.
     */
    private fun mapMarkdownRequestStatusesStages(requestItemStatusesStagesResponse: List<MarkdownRequestStatusesStageResponse>): List<MarkdownIndigoApplicationApprovalStepEntity> =
        requestItemStatusesStagesResponse.map { markdownIndigoApplicationApprovalStep ->
            MarkdownIndigoApplicationApprovalStepEntity(
                id = markdownIndigoApplicationApprovalStep.id,
                name = markdownIndigoApplicationApprovalStep.name,
            )
        }
}
