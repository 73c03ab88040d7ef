/*
 * Bundles four flags that tell org-unit selection which options and behaviours apply.
 */
package ru.x5.dalnetra.aura.features.reMain.storeSelection.domain.model

data class OrgUnitSelectConfiguration(
    val isRegionSelectionAvailable: Boolean,
    val isSearchAvailable: Boolean,
    val hasLinkStorePermission: Boolean,
    val shouldAlwaysSwitchStore: Boolean
)
