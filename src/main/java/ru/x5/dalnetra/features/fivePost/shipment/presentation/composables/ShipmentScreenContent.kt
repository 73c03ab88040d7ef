package ru.x5.dalnetra.features.fivePost.shipment.presentation.composables

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import aura.features.fivepost.shipment.presentation.generated.resources.Res
import aura.features.fivepost.shipment.presentation.generated.resources.shipment__cd_scan
import aura.features.fivepost.shipment.presentation.generated.resources.shipment__five_post_shipment_title
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.features.fivePost.common.presentation.composables.ScanButton
import ru.x5.dalnetra.features.fivePost.shipment.presentation.component.UnaMigrationShipmentComponent

// Main screen composable: shows the age check while the shipment needs verification,
// otherwise the loader with the shipment scaffold.
@Composable
fun UnaMigrationShipmentComponent.Content(
    modifier: Modifier = Modifier
) = BaseScreenComponentContent(this) {
    // Reading through the delegate subscribes this whole content to uiState, so every change
    // recomposes both branches.
    val state by uiState

    // Runs before the branch so the current dialog shows over both the age check and the shipment
    // scaffold.
    DialogEffect(state.dialog)

    // Only NeedToVerify replaces the whole screen with the age check. Every other status falls
    // through to the regular shipment scaffold.
    when (val status = state.verificationStatus) {

        is UnaMigrationShipmentComponent.State.VerificationStatus.NeedToVerify -> {
            ShipmentAgeConfirmation(
                info = status.verificationInfo,
                isLoading = state.isLoading,
                onAgeAccepted = { postIntent(UnaMigrationShipmentComponent.Intent.AgeAccepted) },
                onRecipientUnderage = { postIntent(UnaMigrationShipmentComponent.Intent.RecipientUnderage) },
                onBackClick = { postIntent(UnaMigrationShipmentComponent.Intent.VerifyShipmentCanceled) },
                modifier = modifier
            )
        }

        else -> {
            // The loader wraps only the scaffold. The age check gets isLoading as a parameter and
            // handles its own loading display.
            LegacyFullScreenLoader(
                show = state.isLoading
            ) {
                Scaffold(
                    modifier = modifier
                        .testTag("ShipmentScreenContent_Screen"),
                    topBar = {
                        HaloTopBar(
                            title = stringResource(Res.string.shipment__five_post_shipment_title),
                            navigationIcon = {
                                HaloIconButton(
                                    onClick = { postIntent(UnaMigrationShipmentComponent.Intent.BackButtonPressed()) },
                                    modifier = Modifier.testTag("ShipmentScreenContent_BackButton")
                                ) {
                                    Icon(imageVector = Icons.Default.Close, contentDescription = null)
                                }
                            }
                        )
                    },
                    bottomBar = {
                        if (state.isMultipleParcelsView) {
                            // This bar and the floating scan button below are mutually exclusive
                            // on isMultipleParcelsView, and both post
                            // UserWantToEnterShipmentBarcode, so scanning stays reachable in
                            // either layout. The type is nullable because shipment may not be
                            // loaded yet.
                            MultipleParcelsBottomBar(
                                shipmentType = state.shipment?.type,
                                onScanClick = { postIntent(UnaMigrationShipmentComponent.Intent.UserWantToEnterShipmentBarcode) },
                                onActionClick = { postIntent(UnaMigrationShipmentComponent.Intent.MultipleParcelsButtonPressed) },
                            )
                        }
                    },
                    snackbarHost = snackbar,
                    floatingActionButton = {
                        if (!state.isMultipleParcelsView) {
                            // Hidden in the multiple-parcels view, where the bottom bar offers the
                            // same scan action.
                            ScanButton(
                                modifier = Modifier.testTag("ShipmentScreenContent_ScanButton"),
                                contentDescription = stringResource(Res.string.shipment__cd_scan),
                                onClick = { postIntent(UnaMigrationShipmentComponent.Intent.UserWantToEnterShipmentBarcode) },
                            )
                        }
                    },
                    content = { padding ->
                        ScaffoldContent(
                            component = this@Content,
                            state = state,
                            paddingValues = padding,
                        )
                    },
                )
            }
        }

    }
}
