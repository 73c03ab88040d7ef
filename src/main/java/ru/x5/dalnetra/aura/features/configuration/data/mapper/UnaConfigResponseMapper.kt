/*
 * Converts the app's ConfigurationResponse into the UnaConfigResponse model of the mrm_una bridge
 * by copying each field into the matching bridge type. Nested lists (departments, categories,
 * contacts, shifts, vacations and the markdown request dictionaries) are mapped element by element
 * in their original order, so an empty list comes out empty. Nullable parts such as store,
 * settings and todayShift stay null when absent, while profile, dictionaries, userActivityLogs and
 * appVersion are always built. The function keeps no state, so it gives the same result each time
 * it is called on the same input.
 */
package ru.x5.dalnetra.aura.features.configuration.data.mapper

import ru.x5.dalnetra.aura.features.configuration.data.api.model.ConfigurationResponse
import ru.x5.dalnetra.mrm_una.bridge.configuration.model.api.AppVersionResponse
import ru.x5.dalnetra.mrm_una.bridge.configuration.model.api.CategoryResponse
import ru.x5.dalnetra.mrm_una.bridge.configuration.model.api.ContactResponse
import ru.x5.dalnetra.mrm_una.bridge.configuration.model.api.DepartmentsResponse
import ru.x5.dalnetra.mrm_una.bridge.configuration.model.api.DictionariesResponse
import ru.x5.dalnetra.mrm_una.bridge.configuration.model.api.MarkdownRequestItemStatusResponse
import ru.x5.dalnetra.mrm_una.bridge.configuration.model.api.MarkdownRequestStatusResponse
import ru.x5.dalnetra.mrm_una.bridge.configuration.model.api.MarkdownRequestStatusesStageResponse
import ru.x5.dalnetra.mrm_una.bridge.configuration.model.api.MarkdownRequestsResponse
import ru.x5.dalnetra.mrm_una.bridge.configuration.model.api.PortalResponse
import ru.x5.dalnetra.mrm_una.bridge.configuration.model.api.ProfileResponse
import ru.x5.dalnetra.mrm_una.bridge.configuration.model.api.SettingsResponse
import ru.x5.dalnetra.mrm_una.bridge.configuration.model.api.ShiftResponse
import ru.x5.dalnetra.mrm_una.bridge.configuration.model.api.SupermarketResponse
import ru.x5.dalnetra.mrm_una.bridge.configuration.model.api.UnaConfigResponse
import ru.x5.dalnetra.mrm_una.bridge.configuration.model.api.UserActivityLogsResponse
import ru.x5.dalnetra.mrm_una.bridge.configuration.model.api.VacationResponse

/**
 * Apart from plain copying, three things change the data: the profile id is narrowed with toInt(),
 * the reassignment flag in settings gets a new field name, and the store becomes null when its id
 * or portals are missing.
 */
fun mapUnaConfigResponse(response: ConfigurationResponse): UnaConfigResponse {
    return UnaConfigResponse(
        departments = response.departments.map {
            // Departments are copied one to one, so a response with three departments gives three
            // DepartmentsResponse items in the same order.
            DepartmentsResponse(
                id = it.id,
                name = it.name,
                segment = it.segment
            )
        },
        scanKey = response.scanKey,
        categories = response.categories.map {
            // Category fields, including the auto-adaptation flag, pass through unchanged.
            CategoryResponse(
                id = it.id,
                name = it.name,
                code = it.code,
                isAutoAdaptationAllowed = it.isAutoAdaptationAllowed
            )
        },
        // The store is dropped entirely when it has no id or no portals
        store = response.store?.let { store ->
            SupermarketResponse(
                id = store.id ?: return@let null,
                name = store.name,
                sapCode = store.sapCode,
                address = store.address,
                email = store.email,
                phone = store.phone,
                additionalNumber = store.additionalNumber,
                importantContacts = store.importantContacts.map {
                    // Important and other contacts use the same field mapping but stay in two
                    // separate lists.
                    ContactResponse(
                        name = it.name,
                        email = it.email,
                        phone = it.phone,
                        position = it.position
                    )
                },
                otherContacts = store.otherContacts.map {
                    ContactResponse(
                        name = it.name,
                        email = it.email,
                        phone = it.phone,
                        position = it.position
                    )
                },
                portals = store.portals?.map {
                    // return@let leaves only the store's let block, so the rest of the mapping
                    // goes on with store set to null and the contacts mapped above are discarded;
                    // an empty portals list still keeps the store, and only a null one drops it.
                    PortalResponse(
                        name = it.name,
                        url = it.url
                    )
                } ?: return@let null
            )
        },
        gkKey = response.gkKey,
        gkUrl = response.gkUrl,
        profile = ProfileResponse(
            id = response.profile.id.toInt(),
            position = response.profile.position,
            photo = response.profile.photo,
            firstName = response.profile.firstName,
            lastName = response.profile.lastName,
            middleName = response.profile.middleName,
            personNumber = response.profile.personNumber,
            phone = response.profile.phone,
            username = response.profile.username,
            departments = response.profile.departments,
            inStore = response.profile.inStore,
            isActive = response.profile.isActive,
            shifts = response.profile.shifts.map {
                // Shifts keep both the planned begin/end and the actual times; todayShift below
                // uses the same mapping on a single optional shift.
                ShiftResponse(
                    date = it.date,
                    begin = it.begin,
                    end = it.end,
                    actualTimeBegin = it.actualTimeBegin,
                    actualTimeEnd = it.actualTimeEnd
                )
            },
            role = response.profile.role,
            vacation = response.profile.vacation.map {
                // Vacations keep their typeId, label, period and details as given.
                VacationResponse(
                    typeId = it.typeId,
                    label = it.label,
                    begin = it.begin,
                    end = it.end,
                    details = it.details
                )
            },
            todayShift = response.profile.todayShift?.let {
                // A missing todayShift stays null rather than becoming an empty shift.
                ShiftResponse(
                    date = it.date,
                    begin = it.begin,
                    end = it.end,
                    actualTimeBegin = it.actualTimeBegin,
                    actualTimeEnd = it.actualTimeEnd
                )
            }
        ),
        settings = response.settings?.let {
            // The source flag reassignmentIsActive is written into isReassignmentIfEmpty; when
            // settings is null, the whole SettingsResponse is null.
            SettingsResponse(
                delegationIsActive = it.delegationIsActive,
                delegationEmployeeId = it.delegationEmployeeId,
                isReassignmentIfEmpty = it.reassignmentIsActive,
                reassignmentType = it.reassignmentType
            )
        },
        dictionaries = DictionariesResponse(
            markdownRequestsResponse = MarkdownRequestsResponse(
                requestStatusesResponse = response.dictionaries.markdownRequestsResponse.requestStatusesResponse.map {
                    // Request statuses copy their stage value unchanged, without checking it
                    // against the stage list mapped below.
                    MarkdownRequestStatusResponse(
                        id = it.id,
                        name = it.name,
                        color = it.color,
                        shortName = it.shortName,
                        stage = it.stage
                    )
                },
                requestItemStatusesResponse = response.dictionaries.markdownRequestsResponse.requestItemStatusesResponse.map {
                    // Item statuses carry only id, name and color.
                    MarkdownRequestItemStatusResponse(
                        id = it.id,
                        name = it.name,
                        color = it.color
                    )
                },
                requestItemStatusesStagesResponse = response.dictionaries.markdownRequestsResponse.requestItemStatusesStagesResponse.map {
                    // Stages are copied as id and name pairs.
                    MarkdownRequestStatusesStageResponse(
                        id = it.id,
                        name = it.name
                    )
                }
            )
        ),
        userActivityLogs = UserActivityLogsResponse(
            inactivityTime = response.userActivityLogs.inactivityTime
        ),
        appVersion = AppVersionResponse(
            currentVersion = response.appVersion.currentVersion,
            apkUrl = response.appVersion.apkUrl
        ),
        permissions = response.permissions,
        periodLastIncomingList = response.periodLastIncomingList,
        periodLastActDisagreementList = response.periodLastActDisagreementList,
        allowableDefectRate = response.allowableDefectRate,
        maxVolumeActAttachments = response.maxVolumeActAttachments,
        localInventoryPercentDeviation = response.localInventoryPercentDeviation
    )
}
