package ru.x5.dalnetra.aura.features.reMain.storeSelection.presentation.components.button

import aura.features.remain.storeselection.presentation.generated.resources.Res
import aura.features.remain.storeselection.presentation.generated.resources.choose_store
import aura.features.remain.storeselection.presentation.generated.resources.choose_store_or_region

import org.jetbrains.compose.resources.getString

import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnitLevel

/**
 * Suspends because getString loads the resource. Only a REGION root asks for a store or region;
 * every other level asks for a store.
 */
internal suspend fun getChooseOrgUnitHint(rootOrgLevel: OrgUnitLevel): String {
    val hintRes = if (rootOrgLevel == OrgUnitLevel.REGION) {
        Res.string.choose_store_or_region
    } else {
        Res.string.choose_store
    }

    return getString(hintRes)
}
