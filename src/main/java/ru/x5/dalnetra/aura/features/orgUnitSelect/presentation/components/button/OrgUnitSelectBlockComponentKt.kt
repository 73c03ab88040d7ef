/*
 * Picks the localized prompt for the org-unit button from the root level of the org hierarchy.
 */
@file:JvmName("OrgUnitSelectBlockComponentKt")

package ru.x5.dalnetra.aura.features.orgUnitSelect.presentation.components.button

import aura.features.orgunitselect.presentation.generated.resources.Res
import aura.features.orgunitselect.presentation.generated.resources.choose_store
import aura.features.orgunitselect.presentation.generated.resources.choose_store_or_region
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnitLevel

/**
 * Suspends because it loads Compose resource strings. A REGION root asks for a store or region,
 * and any other level asks only for a store.
 */
suspend fun getChooseOrgUnitHint(rootOrgLevel: OrgUnitLevel): String {
    return if (rootOrgLevel == OrgUnitLevel.REGION) {
        getString(Res.string.choose_store_or_region)
    } else {
        getString(Res.string.choose_store)
    }
}
