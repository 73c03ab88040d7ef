/*
 * Flags that control region selection, search, store linking and forced store switching.
 */
package ru.x5.dalnetra.aura.features.orgUnitSelect.domain.model

data class OrgUnitSelectConfiguration(
    val isRegionSelectionAvailable: Boolean,
    val isSearchAvailable: Boolean,
    val hasLinkStorePermission: Boolean,
    val shouldAlwaysSwitchStore: Boolean
)
