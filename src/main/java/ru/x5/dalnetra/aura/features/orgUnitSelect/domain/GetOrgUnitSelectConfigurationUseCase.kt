/*
 * Builds the org unit selection configuration from two feature flags and two permission checks,
 * all run on the Default dispatcher. Each of the four boolean fields comes directly from one check
 * and is never combined with another.
 */
package ru.x5.dalnetra.aura.features.orgUnitSelect.domain

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags
import ru.x5.dalnetra.aura.common.features.permissions.domain.HasPermissionUseCase
import ru.x5.dalnetra.aura.features.common.featureflags.AuraFeatures
import ru.x5.dalnetra.aura.features.orgUnitSelect.domain.model.OrgUnitSelectConfiguration

/**
 * These strings go unchanged to HasPermissionUseCase, one call per permission.
 */
private const val PERMISSION_SEARCH = "AURA:STORES_FROM_MY_GROUPS:SEARCH:VIEW"
private const val PERMISSION_LINK_STORE = "AURA:LINK_TO_THE_STORE"

class GetOrgUnitSelectConfigurationUseCase(
    private val hasPermissionUseCase: HasPermissionUseCase,
    private val featureFlags: FeatureFlags,
) {

    suspend operator fun invoke(): OrgUnitSelectConfiguration {
        // The four checks run one after another inside this block, not concurrently. The caller
        // stays suspended until all of them have returned and the result is built.
        return withContext(Dispatchers.Default) {
            val selectRegion = featureFlags.isEnabled(AuraFeatures.SelectRegion)
            val search = hasPermissionUseCase(PERMISSION_SEARCH)
            val linkToStore = hasPermissionUseCase(PERMISSION_LINK_STORE)
            val alwaysSwitchStore = featureFlags.isEnabled(AuraFeatures.AlwaysSwitchStore)
            OrgUnitSelectConfiguration(
                isRegionSelectionAvailable = selectRegion,
                isSearchAvailable = search,
                hasLinkStorePermission = linkToStore,
                shouldAlwaysSwitchStore = alwaysSwitchStore,
            )
        }
    }
}
