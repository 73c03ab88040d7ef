/*
 * Supplies a localized label for each sort option from the generated Compose Multiplatform string
 * resources. The JvmName annotation fixes the JVM class name that holds the top-level functions
 * declared here.
 */
@file:JvmName("UiCatalogOrderingTypeKt")

package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.catalog.filters.model

import androidx.compose.runtime.Composable
import evnetra.features.ncp.capex.presentation.generated.resources.Res
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__plu_asc
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__plu_desc
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__price_asc
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__price_desc
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__title_asc
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__title_desc
import org.jetbrains.compose.resources.stringResource

/**
 * It can only be called during composition, because stringResource is composable and resolves the
 * string for the current resource environment. Being internal, it is visible only inside this
 * module.
 */
@Composable
internal fun UiCatalogOrderingType.text(): String {
    // The when is exhaustive with no else branch, so a new enum constant needs its own string
    // resource here before the code compiles.
    return when (this) {
        UiCatalogOrderingType.PRICE_ASC -> stringResource(Res.string.features_sap_ncp_capex__price_asc)
        UiCatalogOrderingType.PRICE_DESC -> stringResource(Res.string.features_sap_ncp_capex__price_desc)
        UiCatalogOrderingType.TITLE_ASC -> stringResource(Res.string.features_sap_ncp_capex__title_asc)
        UiCatalogOrderingType.TITLE_DESC -> stringResource(Res.string.features_sap_ncp_capex__title_desc)
        UiCatalogOrderingType.PLU_ASC -> stringResource(Res.string.features_sap_ncp_capex__plu_asc)
        UiCatalogOrderingType.PLU_DESC -> stringResource(Res.string.features_sap_ncp_capex__plu_desc)
    }
}
