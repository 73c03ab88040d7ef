/*
 * Draws the shipment screen of UnaMigrationShipmentComponent from its UI state and turns every
 * user action into a postIntent call. While the state asks for verification, the whole screen is
 * the age confirmation. Otherwise a loader wraps a scaffold with a close button, a scan control, a
 * header banner and a body for either one parcel or a list of parcels. Dialogs run on a separate
 * path: DialogEffect reads state.dialog, opens the matching DialogConfig through showDialog and at
 * once posts DialogShown. Each button or dismiss then hides the dialog before posting an intent
 * that carries the same dialog object. Customer and shipment values are shown only when the
 * verification status is Verified; until then each field shows the dummy placeholder string.
 */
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
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.State
import aura.features.fivepost.shipment.presentation.generated.resources.shipment__five_post_scan_cargo
import aura.features.fivepost.shipment.presentation.generated.resources.shipment__five_post_scan_cargoes
import aura.features.fivepost.shipment.presentation.generated.resources.shipment__five_post_shipment_multi_seat_message
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.features.fivePost.shipment.domain.model.Shipment
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import aura.features.fivepost.shipment.presentation.generated.resources.shipment__cancel
import aura.features.fivepost.shipment.presentation.generated.resources.shipment__error
import aura.features.fivepost.shipment.presentation.generated.resources.shipment__five_post_shipment_cancel_delivery
import aura.features.fivepost.shipment.presentation.generated.resources.shipment__five_post_shipment_finish_delivery
import aura.features.fivepost.shipment.presentation.generated.resources.shipment__five_post_shipment_success_text
import aura.features.fivepost.shipment.presentation.generated.resources.shipment__ok
import aura.features.fivepost.shipment.presentation.generated.resources.shipment__successfully
import kotlin.collections.listOf
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent.DialogConfig
import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialogState
import ru.x5.dalnetra.features.fivePost.common.presentation.composables.fivePostBusinessErrorText
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.Alignment
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.info
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ScannerBarcodeRay
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import aura.features.fivepost.shipment.presentation.generated.resources.shipment__dummy
import aura.features.fivepost.shipment.presentation.generated.resources.shipment__five_post_customer_full_name_title
import aura.features.fivepost.shipment.presentation.generated.resources.shipment__five_post_customer_phone_number_title
import aura.features.fivepost.shipment.presentation.generated.resources.shipment__five_post_order_number_title
import aura.features.fivepost.shipment.presentation.generated.resources.shipment__five_post_shipment_number_title
import aura.features.fivepost.shipment.presentation.generated.resources.shipment__five_post_shipment_shelf_number_title
import aura.features.fivepost.shipment.presentation.generated.resources.shipment__five_post_type_multi_parcel
import aura.features.fivepost.shipment.presentation.generated.resources.shipment__five_post_partner_title
import aura.features.fivepost.shipment.presentation.generated.resources.shipment__five_post_shipment_customer_title
import aura.features.fivepost.shipment.presentation.generated.resources.shipment__five_post_shipment_order_title
import aura.features.fivepost.shipment.presentation.generated.resources.shipment__five_post_shipment_phone_number_title
import aura.features.fivepost.shipment.presentation.generated.resources.shipment__five_post_shipment_store_title
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import aura.features.fivepost.shipment.presentation.generated.resources.shipment__five_post_shipment_parcels_to_deliver
import aura.features.fivepost.shipment.presentation.generated.resources.shipment__five_post_shipment_total_scanned
import ru.x5.dalnetra.features.fivePost.shipment.domain.model.ShelfParcel
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import aura.features.fivepost.shipment.presentation.generated.resources.shipment__five_post_shipment_order_number
import aura.features.fivepost.shipment.presentation.generated.resources.shipment__five_post_shipment_parcel_number
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview

// Main screen composable: shows the age check while the shipment needs verification,
// otherwise the loader with the shipment scaffold.
@Composable
fun UnaMigrationShipmentComponent.Content(
    modifier: Modifier = Modifier
) = BaseScreenComponentContent(this) {
    // Reading uiState through the delegate subscribes this block to it, so each new state
    // recomposes the whole screen, including the dialog effect below.
    val state by uiState

    // The dialog effect runs before the status branch, so dialogs are handled both on the age
    // confirmation and on the main scaffold.
    DialogEffect(state.dialog)

    // Only NeedToVerify replaces the screen. Every other status, Verified included, falls through
    // to the scaffold, where SingleParcelView decides per field whether to show real data.
    when (val status = state.verificationStatus) {

        is UnaMigrationShipmentComponent.State.VerificationStatus.NeedToVerify -> {
            // Each of the three answers maps to exactly one intent: accept to AgeAccepted, reject
            // to RecipientUnderage and back to VerifyShipmentCanceled. The loading flag and the
            // caller's modifier are passed on unchanged.
            ShipmentAgeConfirmation(
                verificationInfo = status.verificationInfo,
                isLoading = state.isLoading,
                onAccept = { postIntent(UnaMigrationShipmentComponent.Intent.AgeAccepted) },
                onReject = { postIntent(UnaMigrationShipmentComponent.Intent.RecipientUnderage) },
                onBack = { postIntent(UnaMigrationShipmentComponent.Intent.VerifyShipmentCanceled) },
                modifier = modifier
            )
        }

        else -> {
            // The loader wraps the scaffold and takes its visibility from state.isLoading alone,
            // so the scaffold is built under it in both cases.
            LegacyFullScreenLoader(
                visible = state.isLoading
            ) {
                // The scan control depends on isMultipleParcelsView: the floating ScanButton in
                // single view and the bottom bar's scan icon in multiple view. Both post
                // UserWantToEnterShipmentBarcode and share one test tag, and the two conditions
                // exclude each other, so at most one is on screen.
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
                                    // A new BackButtonPressed instance is built on each click of
                                    // this close icon. The icon has no content description of its
                                    // own.
                                    Icon(imageVector = Icons.Default.Close, contentDescription = null)
                                }
                            }
                        )
                    },
                    bottomBar = {
                        if (state.isMultipleParcelsView) {
                            // The bottom bar gets the nullable shipment type. For a null type,
                            // which is the case while no shipment is loaded, or for any type other
                            // than MULTI_CODE and MULTI_SEAT, it returns early, and the slot stays
                            // empty even in multiple view.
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
                            // Hidden in multiple view, because the bottom bar carries the scan
                            // icon there with the same test tag.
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

/**
 * A second entry point takes the state as an explicit State instead of reading uiState. It builds
 * the same banner plus single or multiple parcel body as ScaffoldContent, but in a bare Scaffold
 * with no top bar, scan control, loader or dialog handling, and it has no modifier parameter.
 */
@Composable
fun UnaMigrationShipmentComponent.Content(
    stateDelegate: State<UnaMigrationShipmentComponent.State>,
) {
    val state by stateDelegate
    Scaffold { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        ) {
            // An explicit message from the state wins over the default one
            HeaderBanner(
                message = state.message ?: defaultHeaderMessage(state)
            )
            // The same flag that picks the scaffold's bottom bar and floating button picks the
            // body here, so the chrome and the content always agree.
            if (state.isMultipleParcelsView) {
                MultipleParcelsView(state)
            } else {
                SingleParcelView(state)
            }
        }
    }
}

/**
 * Picks the default banner text in a fixed order, and the shipment type is tested first. A
 * MULTI_SEAT shipment gets the multi-seat message in either view. Any other type in multiple view
 * gets scan_cargoes, and everything else, including a null shipment in single view, gets
 * scan_cargo. The component receiver is not used inside the body.
 */
@Composable
private fun UnaMigrationShipmentComponent.defaultHeaderMessage(
    state: UnaMigrationShipmentComponent.State,
): String {
    return stringResource(
        when {
            state.shipment?.type == Shipment.Type.MULTI_SEAT -> {
                Res.string.shipment__five_post_shipment_multi_seat_message
            }

            state.isMultipleParcelsView -> Res.string.shipment__five_post_scan_cargoes
            else -> Res.string.shipment__five_post_scan_cargo
        }
    )
}

/**
 * stringResource is a composable call and cannot run inside the LaunchedEffect coroutine. So every
 * dialog text is resolved here during composition and only captured by the effect below.
 */
@Composable
private fun UnaMigrationShipmentComponent.DialogEffect(
    dialog: UnaMigrationShipmentComponent.ShipmentDialog?,
) {
    val component = this
    val cancel = stringResource(Res.string.shipment__cancel)
    val ok = stringResource(Res.string.shipment__ok)
    val errorTitle = stringResource(Res.string.shipment__error)
    val successTitle = stringResource(Res.string.shipment__successfully)
    val confirmTitle = stringResource(Res.string.shipment__five_post_shipment_finish_delivery)
    val singleConfirmTitle = stringResource(Res.string.shipment__five_post_shipment_cancel_delivery)
    // Computed on every composition whatever the dialog is. For any other dialog, or none, the
    // barcode falls back to an empty string and is still formatted into the text. The result is
    // read only in the SingleConfirmed branch.
    val singleConfirmedText = dialog
        ?.let { it as? UnaMigrationShipmentComponent.ShipmentDialog.SingleConfirmed }
        ?.barcode
        .orEmpty()
        .let { barcode -> stringResource(Res.string.shipment__five_post_shipment_success_text, barcode) }
    // Null unless the dialog is a BusinessError. In that case it holds the text
    // fivePostBusinessErrorText builds from the dialog's message and static message resource.
    val businessError = dialog
        ?.let { it as? UnaMigrationShipmentComponent.ShipmentDialog.BusinessError }
        ?.let { fivePostBusinessErrorText(it.message, it.staticMessageRes) }

    // Keyed on the dialog value, so the effect restarts only when the dialog changes by equality.
    // Recomposing with an equal dialog does not open it a second time.
    LaunchedEffect(dialog) {
        // A null dialog opens nothing, and this effect does not hide a dialog that is already
        // open.
        if (dialog == null) return@LaunchedEffect
        // Every branch follows one sequence: showDialog, then DialogShown with the same dialog.
        // Each button and dismiss callback calls hideDialog before posting DialogPrimaryClicked or
        // DialogDismissed, so the component always learns which dialog was answered.
        when (dialog) {
            is UnaMigrationShipmentComponent.ShipmentDialog.CriticalError -> {
                // A critical error has no title: only the dialog's own message and a single OK
                // button.
                component.showDialog(
                    DialogConfig.Empty(
                        description = dialog.message,
                        buttons = listOf(
                            DialogConfig.Button(
                                text = ok,
                                onClick = {
                                    component.hideDialog()
                                    component.postIntent(
                                        UnaMigrationShipmentComponent.Intent.DialogPrimaryClicked(dialog)
                                    )
                                },
                            ),
                        ),
                        onDismissRequest = {
                            component.hideDialog()
                            component.postIntent(UnaMigrationShipmentComponent.Intent.DialogDismissed(dialog))
                        },
                    )
                )
                // Posted right after the dialog is requested, before the user can react, so
                // DialogShown always comes before the click or dismiss intent for the same dialog.
                component.postIntent(UnaMigrationShipmentComponent.Intent.DialogShown(dialog))
            }

            is UnaMigrationShipmentComponent.ShipmentDialog.BusinessError -> {
                // The only branch that uses the Error config. Its description is the precomputed
                // businessError text, not the dialog's raw message.
                component.showDialog(
                    DialogConfig.Error(
                        title = errorTitle,
                        description = businessError,
                        buttons = listOf(
                            DialogConfig.Button(
                                text = ok,
                                onClick = {
                                    component.hideDialog()
                                    component.postIntent(
                                        UnaMigrationShipmentComponent.Intent.DialogPrimaryClicked(dialog)
                                    )
                                },
                            ),
                        ),
                        onDismissRequest = {
                            component.hideDialog()
                            component.postIntent(UnaMigrationShipmentComponent.Intent.DialogDismissed(dialog))
                        },
                    )
                )
                component.postIntent(UnaMigrationShipmentComponent.Intent.DialogShown(dialog))
            }

            is UnaMigrationShipmentComponent.ShipmentDialog.ConfirmExit -> {
                // Exit confirmation with two vertically stacked buttons. The first label depends
                // on isMultiCode: true gives the finish-delivery text, and false gives the
                // cancel-delivery text. The third positional argument is true on the first button
                // and false on cancel.
                component.showDialog(
                    DialogConfig.Empty(
                        description = dialog.message,
                        buttons = listOf(
                            DialogConfig.Button(
                                if (dialog.isMultiCode) confirmTitle else singleConfirmTitle,
                                {
                                    // Only this button posts DialogPrimaryClicked. Cancel and an
                                    // outside dismiss both post DialogDismissed, so the component
                                    // cannot tell those two apart.
                                    component.hideDialog()
                                    component.postIntent(
                                        UnaMigrationShipmentComponent.Intent.DialogPrimaryClicked(dialog)
                                    )
                                },
                                true,
                            ),
                            DialogConfig.Button(
                                cancel,
                                {
                                    component.hideDialog()
                                    component.postIntent(UnaMigrationShipmentComponent.Intent.DialogDismissed(dialog))
                                },
                                false,
                            ),
                        ),
                        buttonLayout = HaloDialogState.ButtonLayout.Vertical,
                        onDismissRequest = {
                            component.hideDialog()
                            component.postIntent(UnaMigrationShipmentComponent.Intent.DialogDismissed(dialog))
                        },
                    )
                )
                component.postIntent(UnaMigrationShipmentComponent.Intent.DialogShown(dialog))
            }

            is UnaMigrationShipmentComponent.ShipmentDialog.Completed -> {
                // Success dialog whose text comes from the Completed dialog's own message.
                component.showDialog(
                    DialogConfig.Empty(
                        title = successTitle,
                        description = dialog.message,
                        buttons = listOf(
                            DialogConfig.Button(
                                text = ok,
                                onClick = {
                                    component.hideDialog()
                                    component.postIntent(
                                        UnaMigrationShipmentComponent.Intent.DialogPrimaryClicked(dialog)
                                    )
                                },
                            ),
                        ),
                        onDismissRequest = {
                            component.hideDialog()
                            component.postIntent(UnaMigrationShipmentComponent.Intent.DialogDismissed(dialog))
                        },
                    )
                )
                component.postIntent(UnaMigrationShipmentComponent.Intent.DialogShown(dialog))
            }

            is UnaMigrationShipmentComponent.ShipmentDialog.SingleConfirmed -> {
                // Success dialog whose text is the resolved success string with this dialog's
                // barcode filled in. That text was formatted during composition, while this dialog
                // was current.
                component.showDialog(
                    DialogConfig.Empty(
                        title = successTitle,
                        description = singleConfirmedText,
                        buttons = listOf(
                            DialogConfig.Button(
                                text = ok,
                                onClick = {
                                    component.hideDialog()
                                    component.postIntent(
                                        UnaMigrationShipmentComponent.Intent.DialogPrimaryClicked(dialog)
                                    )
                                },
                            ),
                        ),
                        onDismissRequest = {
                            component.hideDialog()
                            component.postIntent(UnaMigrationShipmentComponent.Intent.DialogDismissed(dialog))
                        },
                    )
                )
                component.postIntent(UnaMigrationShipmentComponent.Intent.DialogShown(dialog))
            }
        }
    }
}

/**
 * Header strip on the colored surface. Both the icon and the text use onPrimary, so they stay
 * readable on the color1High background.
 */
@Composable
private fun HeaderBanner(message: String) {
    Surface(
        color = HaloTheme.colors.ext.color1High,
    ) {
        // fillMaxWidth on the content row makes the colored surface span the parent's full width
        // instead of wrapping the message.
        HeaderBannerContent(
            message = message,
        )
    }
}

// Content of the header banner: an info icon followed by the message text.
@Composable
private fun HeaderBannerContent(
    message: String,
) {
    // The icon and message sit on one vertically centered line, with m8 padding and spacing.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(HaloTheme.spacings.m8),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector = HaloIcons.X24.info,
            contentDescription = null,
            tint = HaloTheme.colors.onPrimary,
        )
        Text(
            text = message,
            color = HaloTheme.colors.onPrimary,
            style = HaloTheme.typography.bodyLarge,
        )
    }
}

/**
 * Single-parcel layout in a vertically scrollable box. isVerified is true only for the Verified
 * status. Before that, every field of the screen falls back to the dummy placeholder, even when
 * the shipment already holds the value.
 */
@Composable
private fun SingleParcelView(state: UnaMigrationShipmentComponent.State) {
    val shipment: Shipment? = state.shipment
    val isVerified = state.verificationStatus is UnaMigrationShipmentComponent.State.VerificationStatus.Verified
    val dummy = stringResource(Res.string.shipment__dummy)

    Box(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
        contentAlignment = Alignment.TopStart,
    ) {
        // For the shelf value, each shelf entry is joined with the default ", " separator, and
        // entries without a number become the placeholder: shelves "A1" and null give "A1, "
        // followed by the dummy text. An empty shelf list joins to an empty string, which the
        // later fallback does not replace.
        Column(
            verticalArrangement = Arrangement.spacedBy(space = HaloTheme.spacings.m4),
        ) {
            // Shelf and shipment numbers are only shown once the shipment is verified
            val shelfNumber = shipment?.shelfInfo?.joinToString { it.shelfNum ?: dummy }?.takeIf { isVerified }
            // Exactly one barcode is shown as is. Zero or several barcodes show the multi-parcel
            // label instead: three barcodes give that label, not a list. A null barcode list stays
            // null and ends up as the placeholder.
            val shipmentNumber = shipment?.barcodes?.let { barcodes ->
                if (barcodes.size == 1) {
                    barcodes.first()
                } else {
                    stringResource(Res.string.shipment__five_post_type_multi_parcel)
                }
            }?.takeIf { isVerified }

            // Shelf and shipment numbers share one row. Equal weights split the width in half, and
            // the titleLarge style makes them the most prominent values.
            InfoSurface {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
                    verticalAlignment = Alignment.Top,
                ) {
                    LabeledValue(
                        value = shelfNumber ?: dummy,
                        title = stringResource(Res.string.shipment__five_post_shipment_shelf_number_title),
                        modifier = Modifier.weight(1f),
                        valueStyle = HaloTheme.typography.titleLarge
                    )

                    LabeledValue(
                        value = shipmentNumber ?: dummy,
                        title = stringResource(Res.string.shipment__five_post_shipment_number_title),
                        modifier = Modifier.weight(1f),
                        valueStyle = HaloTheme.typography.titleLarge
                    )
                }
            }

            // Order number, customer phone and customer name each sit in their own card. The same
            // takeIf check replaces every one of them with the placeholder until verification.
            InfoSurface {
                LabeledValue(
                    value = shipment?.clientOrderId?.takeIf { isVerified } ?: dummy,
                    title = stringResource(Res.string.shipment__five_post_order_number_title),
                )
            }

            InfoSurface {
                LabeledValue(
                    value = shipment?.clientPhone?.takeIf { isVerified } ?: dummy,
                    title = stringResource(Res.string.shipment__five_post_customer_phone_number_title),
                )
            }

            InfoSurface {
                LabeledValue(
                    value = shipment?.clientName?.takeIf { isVerified } ?: dummy,
                    title = stringResource(Res.string.shipment__five_post_customer_full_name_title),
                )
            }
        }
    }
}

/**
 * The elvis operator binds inside the if branch. So a verified shipment with a null name or phone
 * still gets the placeholder, and the real value is never shown unverified.
 */
@Composable
private fun ShipmentContactColumn(
    shipment: Shipment?,
    dummy: String,
    isVerified: Boolean,
) {
    // Real values are shown only once verified; otherwise the placeholder is used.
    val clientName = if (isVerified) shipment?.clientName ?: dummy else dummy
    val clientPhone = if (isVerified) shipment?.clientPhone ?: dummy else dummy
    Column(
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
        horizontalAlignment = Alignment.Start,
    ) {
        TitleValue(stringResource(Res.string.shipment__five_post_shipment_customer_title), clientName)
        TitleValue(stringResource(Res.string.shipment__five_post_shipment_phone_number_title), clientPhone)
    }
}

/**
 * The store number comes from the screen state, not from the shipment, while the order id comes
 * from the shipment. Both follow the same verified-or-placeholder rule.
 */
@Composable
private fun StoreAndOrderRow(
    state: UnaMigrationShipmentComponent.State,
    dummy: String,
    shipment: Shipment?,
    isVerified: Boolean,
) {
    val storeNumber = if (isVerified) state.storeNumber ?: dummy else dummy
    val clientOrderId = if (isVerified) shipment?.clientOrderId ?: dummy else dummy
    Row(
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
        verticalAlignment = Alignment.Top,
    ) {
        LabeledValue(
            value = storeNumber,
            title = stringResource(Res.string.shipment__five_post_shipment_store_title),
            modifier = Modifier.weight(1f),
        )

        LabeledValue(
            value = clientOrderId,
            title = stringResource(Res.string.shipment__five_post_shipment_order_title),
            modifier = Modifier.weight(1f),
        )
    }
}

/**
 * Partner name under the same rule: real value only when verified and not null, otherwise the
 * placeholder.
 */
@Composable
private fun PartnerTitleValue(
    shipment: Shipment?,
    dummy: String,
    isVerified: Boolean,
) {
    val partnerName = if (isVerified) shipment?.partnerName ?: dummy else dummy
    TitleValue(
        title = stringResource(Res.string.shipment__five_post_partner_title),
        value = partnerName,
    )
}

/**
 * Emits two siblings into the caller's Column: a summary card, then the parcel list. The parcels
 * are the shipment's shelfInfo entries, and a missing shipment or list gives an empty list with
 * the count 0.
 */
@Composable
private fun MultipleParcelsView(state: UnaMigrationShipmentComponent.State) {
    val parcels = state.shipment?.shelfInfo ?: emptyList()
    val dummy = stringResource(Res.string.shipment__dummy)

    InfoSurface {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The total to deliver is the number of shelf entries, passed as a string into the
            // format resource.
            Text(
                text = stringResource(Res.string.shipment__five_post_shipment_parcels_to_deliver, parcels.size.toString()),
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.titleExtraLarge
            )
            Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))
            // Progress is the number of verified parcels against the total, so 2 of 5 scanned
            // fills in "2" and "5". The total is a number's string form and therefore never empty.
            Text(
                text = stringResource(
                    Res.string.shipment__five_post_shipment_total_scanned,
                    state.verifiedParcels.size.toString(),
                    parcels.size.toString().ifEmpty { dummy }
                ),
                color = HaloTheme.colors.ext.color1High,
                style = HaloTheme.typography.headlineSmall,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }

    // Lazy list keys must be unique within the list. Parcels are keyed by barcode, so two parcels
    // with the same barcode, or two barcode-less parcels with equal hash codes, would collide.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4)
    ) {
        // Parcels without a barcode are keyed by their hash code
        items(parcels, key = { it.barcode ?: it.hashCode().toString() }) { parcel ->
            MultipleParcelsItem(parcel, state)
        }
    }
}

/**
 * Full-width card for one parcel. The weight gives the shelf position block the whole row width.
 */
@Composable
private fun ParcelItem(parcel: ShelfParcel, isVerified: Boolean) {
    val dummy = stringResource(Res.string.shipment__dummy)
    InfoSurface {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            ParcelShelfPosition(isVerified, parcel, dummy, Modifier.weight(1f))
        }
    }
}

// Draws one parcel's details (order number, parcel number, partner and shelf),
// each as a styled text line inside a column; missing values show [dummy].
@Composable
private fun ParcelItemContent(
    parcel: ShelfParcel,
    isVerified: Boolean,
    dummy: String,
) {
    // Each line puts a bodyMedium label before its value, and a missing value shows the
    // placeholder. Only the order line changes with verification: it turns primary when the parcel
    // is verified and stays onSurface otherwise. The parcel number and shelf values are bold
    // titleLarge, and the shelf label is followed by ": " where the others get a space.
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
    ) {
        Text(
            text = buildAnnotatedString {
                withStyle(HaloTheme.typography.bodyMedium.toSpanStyle()) {
                    append(stringResource(Res.string.shipment__five_post_shipment_order_number))
                    append(" ")
                }
                withStyle(HaloTheme.typography.bodyLarge.toSpanStyle()) {
                    append(parcel.clientOrderId ?: dummy)
                }
            },
            style = HaloTheme.typography.bodyLarge,
            color = if (isVerified) HaloTheme.colors.primary else HaloTheme.colors.onSurface,
        )
        Text(
            text = buildAnnotatedString {
                withStyle(HaloTheme.typography.bodyMedium.toSpanStyle()) {
                    append(stringResource(Res.string.shipment__five_post_shipment_parcel_number))
                    append(" ")
                }
                withStyle(HaloTheme.typography.titleLarge.copy(fontWeight = FontWeight.Bold).toSpanStyle()) {
                    append(parcel.barcode ?: dummy)
                }
            },
            style = HaloTheme.typography.titleLarge,
            color = HaloTheme.colors.onSurfaceVariant,
        )
        Text(
            text = buildAnnotatedString {
                withStyle(HaloTheme.typography.bodyMedium.toSpanStyle()) {
                    append(stringResource(Res.string.shipment__five_post_partner_title))
                    append(" ")
                }
                withStyle(HaloTheme.typography.bodyLarge.toSpanStyle()) {
                    append(parcel.partnerName ?: dummy)
                }
            },
            style = HaloTheme.typography.bodyLarge,
            color = HaloTheme.colors.onSurfaceVariant,
        )
        Text(
            text = buildAnnotatedString {
                withStyle(HaloTheme.typography.bodyMedium.toSpanStyle()) {
                    append(stringResource(Res.string.shipment__five_post_shipment_shelf_number_title))
                    append(": ")
                }
                withStyle(HaloTheme.typography.titleLarge.copy(fontWeight = FontWeight.Bold).toSpanStyle()) {
                    append(parcel.shelfNum ?: dummy)
                }
            },
            style = HaloTheme.typography.titleLarge,
            color = HaloTheme.colors.onSurfaceVariant,
        )
    }
}

/**
 * The button label follows the shipment type: MULTI_CODE gives the finish-delivery text and
 * MULTI_SEAT the cancel-delivery text. These are the same strings as the exit dialog's first
 * button. Any other type, or null, returns before anything is emitted.
 */
@Composable
private fun MultipleParcelsBottomBar(
    shipmentType: Shipment.Type?,
    onScanClick: () -> Unit,
    onActionClick: () -> Unit,
) {
    val buttonText = when (shipmentType) {
        Shipment.Type.MULTI_CODE -> stringResource(Res.string.shipment__five_post_shipment_finish_delivery)
        Shipment.Type.MULTI_SEAT -> stringResource(Res.string.shipment__five_post_shipment_cancel_delivery)
        // Other shipment types show no bottom bar
        else -> return
    }

    // The elevated surface uses the m2 spacing token as its shadow elevation.
    Surface(
        color = HaloTheme.colors.surface,
        shadowElevation = HaloTheme.spacings.m2,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(HaloTheme.spacings.m8),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // This scan icon carries the same test tag as the floating ScanButton. The two never
            // appear together.
            HaloIconButton(
                onClick = onScanClick,
                content = { HaloScanIcon() },
                modifier = Modifier.testTag("ShipmentScreenContent_ScanButton"),
            )
            // The weight stretches the action button over all the width the scan icon leaves.
            HaloPrimaryLargeButton(
                onClick = onActionClick,
                modifier = Modifier
                    .weight(1f)
                    .testTag("ShipmentScreenContent_FinishButton"),
            ) {
                Text(
                    text = buttonText,
                    style = HaloTheme.typography.labelLarge,
                )
            }
        }
    }
}

/**
 * Card wrapper used for every info block: full width, surface color, m2 shadow and m8 inner
 * padding around the content.
 */
@Composable
private fun InfoSurface(
    content: @Composable () -> Unit,
) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        color = HaloTheme.colors.surface,
        shadowElevation = HaloTheme.spacings.m2,
    ) {
        Box(modifier = Modifier.padding(HaloTheme.spacings.m8)) {
            content()
        }
    }
}

/**
 * Puts the value above its small title, the reverse of TitleValue. valueStyle lets callers enlarge
 * the value, as the shelf and shipment numbers do with titleLarge.
 */
@Composable
private fun LabeledValue(
    value: String,
    title: String,
    modifier: Modifier = Modifier,
    valueStyle: TextStyle = HaloTheme.typography.bodyLarge,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = value,
            color = HaloTheme.colors.onSurface,
            style = valueStyle,
        )
        Text(
            text = title,
            color = HaloTheme.colors.onSurfaceVariant,
            style = HaloTheme.typography.bodySmall,
        )
    }
}

/**
 * Puts the small title above the value, in bodyLarge.
 */
@Composable
private fun TitleValue(title: String, value: String) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = title,
            color = HaloTheme.colors.onSurfaceVariant,
            style = HaloTheme.typography.bodySmall,
        )
        Text(
            text = value,
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.bodyLarge,
        )
    }
}

/**
 * Preview of both label layouts with fixed sample text inside the theme's preview column.
 */
@Preview
@Composable
private fun ShipmentScreenPreview() {
    HaloThemeFlowColumnPreview {
        TitleValue(title = "Формирование отправления", value = "1")
        LabeledValue(value = "1", title = "Формирование отправления")
    }
}

/**
 * The scaffold body: the header banner, then the single or multiple parcels view that the state
 * asks for.
 */
@Composable
private fun ScaffoldContent(
    component: UnaMigrationShipmentComponent,
    state: UnaMigrationShipmentComponent.State,
    paddingValues: PaddingValues,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
    ) {
        // Same banner rule as the State-based Content: an explicit state message, otherwise the
        // default. It is reached through the component because defaultHeaderMessage is declared as
        // its extension.
        HeaderBanner(message = state.message ?: component.defaultHeaderMessage(state))
        if (state.isMultipleParcelsView) {
            MultipleParcelsView(state)
        } else {
            SingleParcelView(state)
        }
    }
}

// A parcel row of the multiple-parcels list, marked as verified once its barcode was scanned.
@Composable
private fun MultipleParcelsItem(
    parcel: ShelfParcel,
    state: UnaMigrationShipmentComponent.State,
) {
    // Verification is decided by ShelfParcel equality against state.verifiedParcels, not by
    // comparing barcodes here.
    ParcelItem(parcel = parcel, isVerified = parcel in state.verifiedParcels)
}

/**
 * Box that takes the caller's modifier, here the row weight, and holds the parcel's text column.
 */
@Composable
private fun ParcelShelfPosition(
    isVerified: Boolean,
    parcel: ShelfParcel,
    dummy: String,
    modifier: Modifier = Modifier,
) {
    Box(modifier = modifier) {
        ParcelItemContent(parcel = parcel, isVerified = isVerified, dummy = dummy)
    }
}

@Composable
private fun HaloScanIcon() {
    // The scan icon gets the same accessibility text as the floating ScanButton.
    HaloIcons.X24.ScannerBarcodeRay.Icon(
        contentDescription = stringResource(Res.string.shipment__cd_scan),
    )
}
