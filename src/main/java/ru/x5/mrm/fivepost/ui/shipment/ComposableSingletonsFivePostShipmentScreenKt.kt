/*
 * Keeps composable lambdas as top-level values, so each is a single shared instance. There are two
 * icons with null content descriptions. The other four are previews that render the shipment
 * screen against a preview view model, each set to one verification state.
 */
package ru.x5.mrm.fivepost.ui.shipment

import androidx.compose.runtime.Composable
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

/**
 * A null content description leaves the icon without its own accessibility label, so any spoken
 * meaning must come from the enclosing control.
 */
internal val arrowBackIcon: @Composable () -> Unit = {
                Icon(
                    icon = AppTheme.icons.x24.arrowBack,
                    tint = AppTheme.colors.iconPrimary,
                    contentDescription = null,
                )
            }

/**
 * Tinted with the positive colour, unlike the primary-coloured back arrow.
 */
internal val scanBarcodeIcon: @Composable () -> Unit = {
                Icon(
                    icon = AppTheme.icons.x24.scanBarcodeRay,
                    tint = AppTheme.colors.positive,
                    contentDescription = null,
                )
            }

internal val notVerifiedPreview: @Composable () -> Unit = {
            FivePostShipmentScreen(
                viewModel = FivePostShipmentViewModelPreview(FivePostShipmentViewModelPreview.VerifyOption.NOT_VERIFIED),
            )
        }

/**
 * The only preview that sets forceVerification, and it pairs it with VERIFIED.
 */
internal val verifiedForcedPreview: @Composable () -> Unit = {
            FivePostShipmentScreen(
                viewModel = FivePostShipmentViewModelPreview(
                    verifyOption = FivePostShipmentViewModelPreview.VerifyOption.VERIFIED,
                    forceVerification = true,
                ),
            )
        }

internal val verifiedPreview: @Composable () -> Unit = {
            FivePostShipmentScreen(
                viewModel = FivePostShipmentViewModelPreview(FivePostShipmentViewModelPreview.VerifyOption.VERIFIED),
            )
        }

internal val needToVerifyPreview: @Composable () -> Unit = {
            FivePostShipmentScreen(
                viewModel = FivePostShipmentViewModelPreview(FivePostShipmentViewModelPreview.VerifyOption.NEED_TO_VERIFY),
            )
        }
