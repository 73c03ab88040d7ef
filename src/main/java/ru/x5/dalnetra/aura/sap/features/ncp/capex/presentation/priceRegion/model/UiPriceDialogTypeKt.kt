/*
 * Maps each price dialog kind to its localized title using Compose Multiplatform string resources;
 * the JVM name fixes the facade class name.
 */
@file:JvmName("UiPriceDialogTypeKt")

package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.priceRegion.model

import androidx.compose.runtime.Composable

import evnetra.features.ncp.capex.presentation.generated.resources.Res
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__price_delivery
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__price_installation

import org.jetbrains.compose.resources.stringResource

/**
 * Callable only from composables because stringResource reads the current resource environment;
 * adding an enum value requires a new branch here.
 */
@Composable
fun UiPriceDialogType.getTitleText(): String = when (this) {
    UiPriceDialogType.DELIVERY -> {
        stringResource(Res.string.features_sap_ncp_capex__price_delivery)
    }
    UiPriceDialogType.INSTALLATION -> {
        stringResource(Res.string.features_sap_ncp_capex__price_installation)
    }
}
