/*
 * Builds the store-selection configuration from two feature flags and two permission checks,
 * copying each boolean result onto one OrgUnitSelectConfiguration field. Every call reads the
 * flags and permissions again, so the result reflects their state at that moment.
 */
package ru.x5.dalnetra.aura.features.reMain.storeSelection.domain

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags
import ru.x5.dalnetra.aura.common.features.permissions.domain.HasPermissionUseCase
import ru.x5.dalnetra.aura.features.common.featureflags.AuraFeatures
import ru.x5.dalnetra.aura.features.reMain.storeSelection.domain.model.OrgUnitSelectConfiguration

private const val PERMISSION_SEARCH = "AURA:STORES_FROM_MY_GROUPS:SEARCH:VIEW"

/**
 * The link-store permission only sets hasLinkStorePermission and does not affect the other three
 * fields.
 */
private const val PERMISSION_LINK_STORE = "AURA:LINK_TO_THE_STORE"

class GetOrgUnitSelectConfigurationUseCase (
    private val hasPermissionUseCase: HasPermissionUseCase,
    private val featureFlags: FeatureFlags,
){

   suspend operator fun invoke(): OrgUnitSelectConfiguration {
        // Runs on Dispatchers.Default, so the lookups happen off the caller's dispatcher. The four
        // checks run one after another, not in parallel.
        return withContext(Dispatchers.Default) {
            val isSelectRegionEnabled = featureFlags.isEnabled(AuraFeatures.SelectRegion)
            val canViewSearch = hasPermissionUseCase.invoke(PERMISSION_SEARCH)
            val canLinkStore = hasPermissionUseCase.invoke(PERMISSION_LINK_STORE)
            val isAlwaysSwitchStore = featureFlags.isEnabled(AuraFeatures.AlwaysSwitchStore)

            OrgUnitSelectConfiguration(
                isRegionSelectionAvailable = isSelectRegionEnabled,
                isSearchAvailable = canViewSearch,
                hasLinkStorePermission = canLinkStore,
                shouldAlwaysSwitchStore = isAlwaysSwitchStore
            )
        }

    }

}
