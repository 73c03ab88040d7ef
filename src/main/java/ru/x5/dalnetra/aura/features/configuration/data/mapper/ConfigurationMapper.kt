/*
 * Turns the network configuration response into the domain Configuration model. mapConfiguration
 * is the entry point: it hands each nested part to a private helper here or to mappers such as
 * mapDictionaries, and copies scalar fields unchanged. Lists keep their order, and nested objects
 * are rebuilt field by field.
 */
package ru.x5.dalnetra.aura.features.configuration.data.mapper

import ru.x5.dalnetra.aura.features.configuration.data.api.model.AppVersionResponse
import ru.x5.dalnetra.aura.features.configuration.data.api.model.CategoryResponse
import ru.x5.dalnetra.aura.features.configuration.data.api.model.ConfigurationResponse
import ru.x5.dalnetra.aura.features.configuration.data.api.model.DepartmentsResponse
import ru.x5.dalnetra.aura.features.configuration.data.api.model.SettingsResponse
import ru.x5.dalnetra.aura.features.configuration.domain.model.Configuration

internal fun mapConfiguration(response: ConfigurationResponse): Configuration {
    return with(response) {
        Configuration(
            departments = departments.map { mapDepartmentInfo(it) },
            categories = categories.map { mapCategoryInfo(it) },
            store = this.store?.let { mapSupermarketInfo(it) },
            storeGroups = storeGroups.mapNotNull { it.toStoreGroupInfo() },
            gkKey = this.gkKey,
            gkUrl = this.gkUrl,
            profile = mapProfile(profile),
            settings = settings?.let { mapSettings(it) },
            dictionaries = mapDictionaries(dictionaries),
            appVersion = mapAppVersion(appVersion),
            permissions = permissions,
            periodLastIncomingList = periodLastIncomingList,
            periodLastActDisagreementList = periodLastActDisagreementList,
            allowableDefectRate = allowableDefectRate,
            maxVolumeActAttachments = maxVolumeActAttachments,
            localInventoryPercentDeviation = localInventoryPercentDeviation,
            orangeReferralUrlTemplate = orangeReferralUrlTemplate,
            orangeReferralUrl = orangeReferralUrl
        )
    }
}

/**
 * The segment value is copied into the model's segment. DepartmentInfoEntityMapper later stores it
 * in the entity's segmentId.
 */
private fun mapDepartmentInfo(response: DepartmentsResponse): Configuration.DepartmentInfo {
    return Configuration.DepartmentInfo(
        id = response.id,
        name = response.name,
        segment = response.segment,
    )
}

private fun mapCategoryInfo(response: CategoryResponse): Configuration.CategoryInfo {
    return Configuration.CategoryInfo(
        id = response.id,
        name = response.name,
        code = response.code,
        isAutoAdaptationAllowed = response.isAutoAdaptationAllowed,
    )
}

/**
 * Copies the delegation and reassignment flags, the employee id and the type exactly as received.
 */
private fun mapSettings(response: SettingsResponse): Configuration.Settings {
    return Configuration.Settings(
        delegationIsActive = response.delegationIsActive,
        delegationEmployeeId = response.delegationEmployeeId,
        reassignmentIsActive = response.reassignmentIsActive,
        reassignmentType = response.reassignmentType,
    )
}

/**
 * Copies only the current version and the APK URL. Nothing here compares them with the installed
 * app.
 */
private fun mapAppVersion(response: AppVersionResponse): Configuration.AppVersion {
    return Configuration.AppVersion(
        currentVersion = response.currentVersion,
        apkUrl = response.apkUrl,
    )
}
