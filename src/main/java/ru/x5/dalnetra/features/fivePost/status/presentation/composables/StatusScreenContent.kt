/*
 * Builds the parcel status screen pieces that are driven by UnaMigrationStatusComponent. Data
 * flows in from the component's State: StatusBody draws a colour-coded banner, a status-and-dates
 * card, an additional-info card and an optional partner card. bottomBarContent shows the actions
 * the current status allows. User actions flow back only as Intents through component.postIntent.
 * StatusEffect turns one pending Effect at a time into a dialog or a follow-up intent, then calls
 * onConsumed so the caller can clear it. ShelfPickerContent lists shelves for selection and
 * reports the tapped one.
 */
package ru.x5.dalnetra.features.fivePost.status.presentation.composables

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import aura.features.fivepost.status.presentation.generated.resources.Res
import aura.features.fivepost.status.presentation.generated.resources.status__cd_back
import aura.features.fivepost.status.presentation.generated.resources.status__cd_scan
import aura.features.fivepost.status.presentation.generated.resources.status__five_post_change_shelf
import aura.features.fivepost.status.presentation.generated.resources.status__five_post_obtain
import aura.features.fivepost.status.presentation.generated.resources.status__five_post_status_shipment_print_button
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import androidx.compose.material3.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.scannerBarcodeRay
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import ru.x5.dalnetra.features.fivePost.status.domain.model.FivePostPrinter
import ru.x5.dalnetra.features.fivePost.status.presentation.component.UnaMigrationStatusComponent
import ru.x5.dalnetra.features.fivePost.status.presentation.component.UnaMigrationStatusComponent.Effect
import ru.x5.dalnetra.features.fivePost.status.presentation.component.UnaMigrationStatusComponent.Intent
import ru.x5.dalnetra.features.fivePost.status.presentation.component.UnaMigrationStatusComponent.State.Mode.PrintBarcode
import androidx.compose.runtime.LaunchedEffect
import aura.features.fivepost.status.presentation.generated.resources.status__error
import ru.x5.dalnetra.aura.common.base.presentation.Icons
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent.DialogConfig
import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialogState
import ru.x5.dalnetra.features.fivePost.common.presentation.composables.fivePostBusinessErrorText
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import aura.features.fivepost.status.presentation.generated.resources.status__five_post_status_scan_title
import ru.x5.dalnetra.features.fivePost.status.domain.model.Status
import ru.x5.dalnetra.features.fivePost.status.domain.model.Status.State.*
import ru.x5.dalnetra.features.fivePost.status.presentation.model.UiStatus
import aura.features.fivepost.status.presentation.generated.resources.status__five_post_status
import androidx.compose.foundation.layout.Row
import aura.features.fivepost.status.presentation.generated.resources.status__dummy
import aura.features.fivepost.status.presentation.generated.resources.status__five_post_status_shipment_date_title
import aura.features.fivepost.status.presentation.generated.resources.status__five_post_status_withdraw_date_title
import androidx.compose.foundation.layout.FlowRow
import aura.features.fivepost.status.presentation.generated.resources.status__five_post_is_multi_parcel_title
import aura.features.fivepost.status.presentation.generated.resources.status__five_post_point_type
import aura.features.fivepost.status.presentation.generated.resources.status__five_post_shipment_barcode_title
import aura.features.fivepost.status.presentation.generated.resources.status__five_post_shipment_order_title
import aura.features.fivepost.status.presentation.generated.resources.status__five_post_shipment_shelf_number_title
import aura.features.fivepost.status.presentation.generated.resources.status__five_post_type_multi_parcel
import aura.features.fivepost.status.presentation.generated.resources.status__five_post_type_single_parcel
import aura.features.fivepost.status.presentation.generated.resources.status__five_post_partner_title
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.platform.testTag
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimarySmallButton
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import androidx.compose.foundation.clickable
import aura.features.fivepost.status.presentation.generated.resources.status__five_post_choose_self_message
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondarySmallButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.divider.LegacyContentDivider
import ru.x5.dalnetra.features.fivePost.common.model.Shelf
import ru.x5.dalnetra.features.fivePost.status.presentation.locators.StatusLocators

/**
 * Back-arrow icon with the localized back description, tinted with the surface foreground colour.
 */
@Composable
fun StatusBackIcon() {
    Icon(
        imageVector = HaloIcons.X24.arrowLeft,
        contentDescription = stringResource(
            Res.string.status__cd_back
        ),
        tint = HaloTheme.colors.onSurface,
    )
}

/**
 * Scanner icon used inside the bottom bar's scan button, tinted with the primary colour.
 */
@Composable
fun StatusScanIcon() {
    Icon(
        imageVector = HaloIcons.X24.scannerBarcodeRay,
        contentDescription = stringResource(
            Res.string.status__cd_scan
        ),
        tint = HaloTheme.colors.primary,
    )
}

/**
 * Label shared by both the obtain and the return buttons.
 */
@Composable
fun StatusObtainText() {
    Text(
        text = stringResource(
            Res.string.status__five_post_obtain
        ),
        style = HaloTheme.typography.labelLarge,
    )
}

/**
 * Kept to a single line with an ellipsis, because the change-shelf button shares the row width
 * with other buttons.
 */
@Composable
fun StatusChangeShelfText() {
    Text(
        text = stringResource(
            Res.string.status__five_post_change_shelf
        ),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = HaloTheme.typography.labelLarge,
    )
}

/**
 * Label for the shipment print button in the bottom bar.
 */
@Composable
fun StatusShipmentPrintButtonText() {
    Text(
        text = stringResource(
            Res.string.status__five_post_status_shipment_print_button
        ),
        style = HaloTheme.typography.labelLarge,
    )
}

/**
 * Reads state.value; called inside a composable, the read subscribes that composable to state
 * changes.
 */
private fun stateValue(state: State<UnaMigrationStatusComponent.State>) = state.value
/**
 * Plain accessors for a pending-effect holder, so callers can read and clear it without touching
 * .value directly.
 */
private fun pendingEffectValue(pendingEffect: MutableState<Effect?>) = pendingEffect.value
/**
 * Passing null clears the pending effect; this is the form the onConsumed side of StatusEffect
 * needs.
 */
private fun setPendingEffect(pendingEffect: MutableState<Effect?>, effect: Effect?) {
    pendingEffect.value = effect
}
/**
 * Precondition: mode must be PrintBarcode. Any other mode makes the unchecked cast below throw.
 */
private fun onPrinterSelected(
    component: UnaMigrationStatusComponent,
    mode: UnaMigrationStatusComponent.State.Mode,
    printer: FivePostPrinter
) {
    // Sends the barcode generator info from the PrintBarcode mode together with the chosen
    // printer, so the component knows what to print and where.
    component.postIntent(Intent.PrinterSelected((mode as PrintBarcode).barcodeGeneratorInfo, printer))
}

// Bottom bar whose actions are forwarded to the component as intents.
@Composable
internal fun bottomBarContent(
    component: UnaMigrationStatusComponent,
    state: State<UnaMigrationStatusComponent.State>
) {
    // The state is read once per composition, and status and isBarcodeLinkEnabled are taken from
    // that same snapshot so they always match.
    val currentState = stateValue(state)
    val status = currentState.status
    val barcodeLinkEnabled = currentState.isBarcodeLinkEnabled
    // Each lambda is remembered per component. Its identity therefore stays the same across
    // recompositions, and StatusBottomBar does not see changed callback parameters unless the
    // component itself changes.
    val onScan: () -> Unit = remember(component) { { component.postIntent(Intent.Scan) } }
    val onObtain: () -> Unit = remember(component) { { component.postIntent(Intent.ObtainClicked) } }
    val onReturn: () -> Unit = remember(component) { { component.postIntent(Intent.ReturnClicked) } }
    val onPrint: () -> Unit = remember(component) { { component.postIntent(Intent.PrintClicked) } }
    val onChangeShelf: () -> Unit = remember(component) {
        { component.postIntent(Intent.ChangeShelfClicked) }
    }
    // Only plain values and stable lambdas are passed down; the bottom bar never sees the
    // component.
    StatusBottomBar(
        status = status,
        isBarcodeLinkEnabled = barcodeLinkEnabled,
        onScan = onScan,
        onObtain = onObtain,
        onReturn = onReturn,
        onPrint = onPrint,
        onChangeShelf = onChangeShelf
    )
}

// Handles a one-shot effect by showing a dialog or posting an intent, then reports it as consumed.
@Composable
internal fun UnaMigrationStatusComponent.StatusEffect(
    effect: UnaMigrationStatusComponent.Effect?,
    onConsumed: () -> Unit,
) {
    // The receiver is named so that the dialog button lambdas below can refer to the component
    // explicitly.
    val component = this
    // The when is exhaustive over the Effect types. null draws nothing, and no effect is consumed.
    when (effect) {
        null -> Unit
        is UnaMigrationStatusComponent.Effect.ConfirmInStore -> {
            // stringResource is composable, so every label is resolved here, before
            // LaunchedEffect. Its suspend block cannot call composables and only captures these
            // finished strings.
            val title = stringResource(effect.title)
            val message = effect.message
            val yes = stringResource(effect.yes)
            val no = stringResource(effect.no)
            // Keyed on the effect instance, so recomposing with the same pending effect does not
            // show the dialog again. Only a new effect value restarts the block.
            LaunchedEffect(effect) {
                // Yes and No both close the dialog and post InStoreAnswered with true or false.
                // Dismissing from outside only closes it and posts nothing, leaving the question
                // unanswered.
                component.showDialog(
                    DialogConfig.Empty(
                        icon = Icons.EXCLAMATION,
                        title = title,
                        description = message,
                        onDismissRequest = { component.hideDialog() },
                        buttons = listOf(
                            DialogConfig.Button(yes, onClick = {
                                component.hideDialog()
                                component.postIntent(UnaMigrationStatusComponent.Intent.InStoreAnswered(true))
                            }),
                            DialogConfig.Button(no, isPrimary = false, onClick = {
                                component.hideDialog()
                                component.postIntent(UnaMigrationStatusComponent.Intent.InStoreAnswered(false))
                            }),
                        ),
                    )
                )
                // Consumption is reported right after the dialog is requested, not when the user
                // answers. The answer arrives later through the button intents.
                onConsumed()
            }
        }
        is UnaMigrationStatusComponent.Effect.ConfirmRedirection -> {
            val title = stringResource(effect.title)
            val message = effect.message
            val yes = stringResource(effect.yes)
            val no = stringResource(effect.no)
            // Here the Yes button is the secondary one and is the only path that posts
            // RedirectionConfirmed. No is primary and just closes the dialog.
            LaunchedEffect(effect) {
                component.showDialog(
                    DialogConfig.Empty(
                        icon = Icons.EXCLAMATION,
                        title = title,
                        description = message,
                        onDismissRequest = { component.hideDialog() },
                        buttons = listOf(
                            DialogConfig.Button(yes, isPrimary = false, onClick = {
                                component.hideDialog()
                                component.postIntent(UnaMigrationStatusComponent.Intent.RedirectionConfirmed)
                            }),
                            DialogConfig.Button(no, onClick = { component.hideDialog() }),
                        ),
                    )
                )
                onConsumed()
            }
        }
        is UnaMigrationStatusComponent.Effect.CanPutInPostamat -> {
            val title = stringResource(effect.title)
            val message = effect.message
            val confirm = stringResource(effect.confirm)
            // A purely informational dialog: its single button and the dismiss action both just
            // close it, and no intent is posted.
            LaunchedEffect(effect) {
                component.showDialog(
                    DialogConfig.Empty(
                        icon = Icons.EXCLAMATION,
                        title = title,
                        description = message,
                        onDismissRequest = { component.hideDialog() },
                        buttons = listOf(
                            DialogConfig.Button(confirm, onClick = { component.hideDialog() }),
                        ),
                    )
                )
                onConsumed()
            }
        }
        is UnaMigrationStatusComponent.Effect.NoPrinters -> {
            // Unlike most branches, the message is a string resource rather than ready text.
            val title = stringResource(effect.title)
            val message = stringResource(effect.message)
            // No buttons and no dismiss handler are passed for this dialog.
            LaunchedEffect(effect) {
                component.showDialog(
                    DialogConfig.Empty(
                        icon = Icons.EXCLAMATION,
                        title = title,
                        description = message,
                    )
                )
                onConsumed()
            }
        }
        is UnaMigrationStatusComponent.Effect.ConfirmPacking -> {
            val title = stringResource(effect.title)
            val message = effect.message
            val yes = stringResource(effect.yes)
            val no = stringResource(effect.no)
            // Both answers post PackingConfirmed with the matching flag; an outside dismiss posts
            // nothing.
            LaunchedEffect(effect) {
                component.showDialog(
                    DialogConfig.Empty(
                        icon = Icons.EXCLAMATION,
                        title = title,
                        description = message,
                        onDismissRequest = { component.hideDialog() },
                        buttons = listOf(
                            DialogConfig.Button(yes, onClick = {
                                component.hideDialog()
                                component.postIntent(UnaMigrationStatusComponent.Intent.PackingConfirmed(true))
                            }),
                            DialogConfig.Button(no, isPrimary = false, onClick = {
                                component.hideDialog()
                                component.postIntent(UnaMigrationStatusComponent.Intent.PackingConfirmed(false))
                            }),
                        ),
                    )
                )
                onConsumed()
            }
        }
        is UnaMigrationStatusComponent.Effect.ObtainRejected -> {
            val title = stringResource(effect.title)
            val message = effect.message
            val ok = stringResource(effect.ok)
            // The OK button and the outside dismiss both post RejectDialogClosed. The component
            // therefore learns that the dialog closed whichever way the user leaves it.
            LaunchedEffect(effect) {
                component.showDialog(
                    DialogConfig.Empty(
                        icon = Icons.EXCLAMATION,
                        title = title,
                        description = message,
                        onDismissRequest = {
                            component.hideDialog()
                            component.postIntent(UnaMigrationStatusComponent.Intent.RejectDialogClosed)
                        },
                        buttons = listOf(
                            DialogConfig.Button(ok, onClick = {
                                component.hideDialog()
                                component.postIntent(UnaMigrationStatusComponent.Intent.RejectDialogClosed)
                            }),
                        ),
                    )
                )
                onConsumed()
            }
        }
        is UnaMigrationStatusComponent.Effect.ConfirmPlacement -> {
            val title = stringResource(effect.title)
            val message = effect.message
            val confirm = stringResource(effect.confirm)
            val noSpace = stringResource(effect.noSpace)
            // The buttons are stacked vertically. Confirm posts Placed carrying the effect's
            // isPacked flag through unchanged; the no-space button posts NoSpaceOnShelf instead.
            LaunchedEffect(effect) {
                component.showDialog(
                    DialogConfig.Empty(
                        icon = Icons.EXCLAMATION,
                        title = title,
                        description = message,
                        onDismissRequest = { component.hideDialog() },
                        buttonLayout = HaloDialogState.ButtonLayout.Vertical,
                        buttons = listOf(
                            DialogConfig.Button(confirm, onClick = {
                                component.hideDialog()
                                component.postIntent(UnaMigrationStatusComponent.Intent.Placed(effect.isPacked))
                            }),
                            DialogConfig.Button(noSpace, isPrimary = false, onClick = {
                                component.hideDialog()
                                component.postIntent(UnaMigrationStatusComponent.Intent.NoSpaceOnShelf)
                            }),
                        ),
                    )
                )
                onConsumed()
            }
        }
        is UnaMigrationStatusComponent.Effect.ConfirmFreeSpace -> {
            val title = stringResource(effect.title)
            val message = effect.message
            val yes = stringResource(effect.yes)
            val no = stringResource(effect.no)
            // Both answers echo the effect's barcode and isManualEnter back in FreeSpaceChecked,
            // adding only hasSpace. The component thus gets the original scan context with the
            // user's answer.
            LaunchedEffect(effect) {
                component.showDialog(
                    DialogConfig.Empty(
                        icon = Icons.EXCLAMATION,
                        title = title,
                        description = message,
                        onDismissRequest = { component.hideDialog() },
                        buttons = listOf(
                            DialogConfig.Button(yes, onClick = {
                                component.hideDialog()
                                component.postIntent(
                                    UnaMigrationStatusComponent.Intent.FreeSpaceChecked(
                                        barcode = effect.barcode,
                                        isManualEnter = effect.isManualEnter,
                                        hasSpace = true,
                                    )
                                )
                            }),
                            DialogConfig.Button(no, isPrimary = false, onClick = {
                                component.hideDialog()
                                component.postIntent(
                                    UnaMigrationStatusComponent.Intent.FreeSpaceChecked(
                                        barcode = effect.barcode,
                                        isManualEnter = effect.isManualEnter,
                                        hasSpace = false,
                                    )
                                )
                            }),
                        ),
                    )
                )
                onConsumed()
            }
        }
        is UnaMigrationStatusComponent.Effect.PrintFailure -> {
            // No dialog is shown. The message resource is resolved in composition, where
            // stringResource is available.
            val displayMessage = stringResource(effect.displayMessage)
            LaunchedEffect(effect) {
                // The resolved text and the original cause are handed back to the component as an
                // intent.
                component.postIntent(
                    UnaMigrationStatusComponent.Intent.PrintFailureMessageResolved(
                        cause = effect.cause,
                        displayMessage = displayMessage,
                    )
                )
                onConsumed()
            }
        }
        is UnaMigrationStatusComponent.Effect.OmsError -> {
            // The title is always the generic error string. The description combines the effect's
            // dynamic message with its static message resource through fivePostBusinessErrorText.
            val title = stringResource(Res.string.status__error)
            val buttonLabel = stringResource(effect.button)
            val description = fivePostBusinessErrorText(
                message = effect.dynamicMessage,
                staticMessageRes = effect.staticMessageRes,
            )
            LaunchedEffect(effect) {
                // Uses the Error dialog variant rather than Empty, and its single button only
                // closes it.
                component.showDialog(
                    DialogConfig.Error(
                        title = title,
                        description = description,
                        onDismissRequest = { component.hideDialog() },
                        buttons = listOf(
                            DialogConfig.Button(buttonLabel, onClick = { component.hideDialog() }),
                        ),
                    )
                )
                onConsumed()
            }
        }
        is UnaMigrationStatusComponent.Effect.BarcodeLinked -> {
            val title = stringResource(effect.title)
            // The message resource is formatted with the effect's barcode as its argument.
            val message = stringResource(effect.message, effect.barcode)
            val back = stringResource(effect.back)
            LaunchedEffect(effect) {
                component.showDialog(
                    DialogConfig.Empty(
                        icon = Icons.EXCLAMATION,
                        title = title,
                        description = message,
                        onDismissRequest = { component.hideDialog() },
                        buttons = listOf(
                            DialogConfig.Button(back, onClick = { component.hideDialog() }),
                        ),
                    )
                )
                onConsumed()
            }
        }
    }
}

/**
 * Status content below the top bar; padding is the scaffold inset and is applied to both branches.
 */
@Composable
internal fun StatusBody(
    status: UiStatus?,
    padding: PaddingValues,
) {
    // With no status yet, only a centred prompt to scan is shown.
    if (status == null) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = stringResource(Res.string.status__five_post_status_scan_title),
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.titleMedium,
            )
        }
    } else {
        // Each section is drawn in order with an m4 gap. The column scrolls as a whole, because
        // the cards can exceed the screen height.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
            horizontalAlignment = Alignment.Start,
        ) {
            StatusHeader(state = status.state, message = status.message)
            StatusAndDatesInfo(status)
            AdditionalInfo(status)
            // The partner card appears only when contractorName is non-null.
            status.contractorName?.let { PartnerInfo(partner = it) }
        }
    }
}

/**
 * Full-width banner whose colour comes from the status state. Its text uses MaterialTheme's
 * onPrimary rather than a HaloTheme colour.
 */
@Composable
private fun StatusHeader(state: Status.State, message: String) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        color = state.bannerColor(),
    ) {
        Text(
            text = message,
            modifier = Modifier.padding(HaloTheme.spacings.m8),
            color = MaterialTheme.colorScheme.onPrimary,
            style = HaloTheme.typography.bodyLarge,
        )
    }
}

/**
 * Maps every Status.State to a banner colour. The when has no else branch, so adding a new state
 * constant will not compile until it is mapped here.
 */
@Composable
private fun Status.State.bannerColor(): Color {
    return when (this) {
        // Placed and received parcels get the ext color2 banner.
        PLACED,
        RECEIVED,
             -> HaloTheme.colors.ext.color2
        // Waiting and ready states get the ext color1High banner.
        WAITING_RECEIPT,
        READY_TO_SHIP,
        READY_TO_WITHDRAWN,
             -> HaloTheme.colors.ext.color1High
        // Terminal or problem states share the error colour, which also turns the status text red
        // in StatusAndDatesInfoContent.
        CANCELLED,
        LOST,
        SHIPPED_FROM_STORE,
        ABSENT,
        BLOCKING_PICK_UP,
        EXPIRED,
        PICKED_UP,
        WITHDRAWN,
             -> HaloTheme.colors.error

        // An undefined state blends into the surface, so the banner shows only its text.
        UNDEFINED -> HaloTheme.colors.surface
    }
}

@Composable
private fun StatusAndDatesInfo(status: UiStatus) {
    // The content sits inside the shared padded card.
    InfoSurface {
        StatusAndDatesInfoContent(status)
    }
}

// Content of the status and dates block: the status title, the localized status
// text (error-coloured when the banner uses the error colour) and the dates.
@Composable
private fun StatusAndDatesInfoContent(
    status: UiStatus,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        TitleText(text = stringResource(Res.string.status__five_post_status))

        Text(
            text = status.localizedStatus,
            style = HaloTheme.typography.titleLarge,
            color = if (status.state.bannerColor() == HaloTheme.colors.error) {
                HaloTheme.colors.error
            } else {
                HaloTheme.colors.onSurface
            }
        )

        DatesInfo(status)

    }
}

// Shows the known dates side by side; nothing is drawn when no date is set.
@Composable
private fun DatesInfo(status: UiStatus) {
    // These four conditions must match the four branches below. If they drifted apart, a padded
    // Row with nothing in it could be left on screen.
    val show = (status.expireName != null && status.expireDate != null) ||
        (status.additionalName != null && status.additionalDate != null) ||
        status.withdrawDate != null ||
        status.shipmentDate != null
    // Returning early also skips the top padding, so no gap appears when no date exists.
    if (!show) return

    Row(
        modifier = Modifier.padding(top = HaloTheme.spacings.m8),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        verticalAlignment = Alignment.Top,
    ) {
        // A name-and-date pair is drawn only when both halves are present; a name alone is not
        // shown.
        if (status.expireName != null && status.expireDate != null) {
            // Every present column has weight 1f, so they split the width equally. With two dates
            // present, each takes half the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                TitleText(status.expireName)
                ValueText(status.expireDate)
            }
        }
        if (status.additionalName != null && status.additionalDate != null) {
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                TitleText(status.additionalName)
                ValueText(status.additionalDate)
            }
        }
        // Withdraw and shipment dates take their titles from fixed resources rather than from the
        // status.
        if (status.withdrawDate != null) {
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                TitleText(stringResource(Res.string.status__five_post_status_withdraw_date_title))
                ValueText(status.withdrawDate)
            }
        }
        if (status.shipmentDate != null) {
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                TitleText(stringResource(Res.string.status__five_post_status_shipment_date_title))
                ValueText(status.shipmentDate)
            }
        }
    }
}

@Composable
private fun AdditionalInfo(status: UiStatus) {
    // The placeholder string is resolved once and passed down for every missing value.
    val dummy = stringResource(Res.string.status__dummy)
    InfoSurface {
        AdditionalInfoContent(status, dummy)
    }
}

// Lays out the additional status rows, two per line:
// order id, barcode, parcel type, point type (regular points only) and shelf number.
@Composable
private fun AdditionalInfoContent(
    status: UiStatus,
    dummyString: String
) {

    // With weight 1f and at most two items per line, each pair splits a line evenly. A SPECIAL
    // status has four items and fills two lines. A REGULAR status adds the point type, giving five
    // items, so the shelf column sits alone on a third line at full width.
    FlowRow(
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
        maxItemsInEachRow = 2
    ) {
        Column(
            modifier = Modifier.weight(1F),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TitleText(stringResource(Res.string.status__five_post_shipment_order_title))
            // A missing client order id shows the placeholder.
            ValueText(status.clientOrderId ?: dummyString)
        }

        Column(
            modifier = Modifier.weight(1F),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TitleText(stringResource(Res.string.status__five_post_shipment_barcode_title))
            ValueText(status.barcode)
        }

        Column(
            modifier = Modifier.weight(1F),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TitleText(stringResource(Res.string.status__five_post_is_multi_parcel_title))
            // isMultiParcel is tri-state here: true and false pick the type strings, and anything
            // else, such as null, shows the placeholder.
            ValueText(
                when (status.isMultiParcel) {
                    true -> stringResource(Res.string.status__five_post_type_multi_parcel)
                    false -> stringResource(Res.string.status__five_post_type_single_parcel)
                    else -> dummyString
                }
            )
        }

        // The point-type item exists only for REGULAR statuses, which changes how the items wrap
        // as traced above.
        if (status.type == Status.Type.REGULAR) {
            Column(
                modifier = Modifier.weight(1F),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                TitleText(stringResource(Res.string.status__five_post_point_type))
                // ifBlank also treats empty or whitespace-only text as missing.
                ValueText(
                    status.localizedPointType.ifBlank { dummyString }
                )
            }
        }

        Column(
            modifier = Modifier.weight(1F),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TitleText(stringResource(Res.string.status__five_post_shipment_shelf_number_title))
            // A missing shelf number shows the placeholder.
            ValueText(status.shelfNo ?: dummyString)
        }
    }
}

@Composable
private fun PartnerInfo(partner: String) {
    // The card shows the partner under its title string.
    InfoSurface {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            TitleText(stringResource(Res.string.status__five_post_partner_title))
            ValueText(partner)
        }
    }
}

@Composable
private fun InfoSurface(
    content: @Composable () -> Unit,
) {
    // A full-width card. Its tonal elevation reuses the m1 spacing token as the elevation value.
    Surface(
        modifier = Modifier.fillMaxWidth(),
        color = HaloTheme.colors.surface,
        tonalElevation = HaloTheme.spacings.m1,
    ) {
        // The inner padding is uniform m8, and content is aligned to the top start.
        Box(
            modifier = Modifier.padding(HaloTheme.spacings.m8),
            contentAlignment = Alignment.TopStart,
        ) { content() }
    }
}

/**
 * Small, muted caption style used above each value.
 */
@Composable
private fun TitleText(text: String) {
    Text(
        text = text,
        color = HaloTheme.colors.onSurfaceVariant,
        style = HaloTheme.typography.bodySmall,
    )
}

/**
 * Primary value style paired with TitleText.
 */
@Composable
private fun ValueText(text: String) {
    Text(
        text = text,
        color = HaloTheme.colors.onSurface,
        style = HaloTheme.typography.bodyLarge,
    )
}

// Bottom bar with the scan button and the actions available for the current status.
@Composable
private fun StatusBottomBar(
    status: UiStatus?,
    isBarcodeLinkEnabled: Boolean,
    onScan: () -> Unit,
    onObtain: () -> Unit,
    onReturn: () -> Unit,
    onPrint: () -> Unit,
    onChangeShelf: () -> Unit,
) {
    Surface(
        color = HaloTheme.colors.surface,
        shadowElevation = HaloTheme.spacings.m2,
    ) {
        // The scan button and the action group are spaced by m5 and vertically centred.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = HaloTheme.spacings.m5,
                    vertical = HaloTheme.spacings.m8,
                ),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m5),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The scan button is always present, whatever the status.
            HaloIconButton(
                onClick = onScan,
                modifier = Modifier.testTag("StatusScreenContent_ScanButton"),
                content = { StatusScanIcon() },
            )

            // Without a status only the scan button is shown. Otherwise the action group takes the
            // rest of the width.
            if (status != null) {
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
                    verticalAlignment = Alignment.Top,
                ) {
                    // Exhaustive over Status.Type, so a new type constant must be handled here.
                    when (status.type) {
                        // For REGULAR statuses the change-shelf button takes precedence. Obtain
                        // shows only when shelf updating is impossible, so at most one of the two
                        // appears.
                        Status.Type.REGULAR -> {
                            if (status.isShelfUpdatingPossible) {
                                ChangeShelfButton(onChangeShelf)
                            }
                            if (status.isReceivingPossible && !status.isShelfUpdatingPossible) {
                                ObtainButton(onObtain)
                            }
                        }
                        // A SPECIAL status can show the print button beside one of the other two,
                        // never both. Obtain and change shelf again exclude each other.
                        Status.Type.SPECIAL -> {
                            if (status.needPrintBarcode) {
                                PrintButton(onPrint)
                            }
                            // This button reuses the obtain label but posts the return intent
                            // through onReturn. It is hidden whenever barcode linking is enabled.
                            if (!isBarcodeLinkEnabled && status.isReceivingPossible &&
                                !status.isShelfUpdatingPossible) {
                                ObtainButton(onReturn)
                            }
                            if (status.isShelfUpdatingPossible) {
                                ChangeShelfButton(onChangeShelf)
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * RowScope is required for weight; every action button uses weight 1f, so two visible buttons each
 * take half the action area.
 */
@Composable
private fun RowScope.ObtainButton(onClick: () -> Unit) {
    HaloPrimarySmallButton(
        onClick = onClick,
        modifier = Modifier
            .weight(1f)
            .testTag("StatusScreenContent_ObtainButton"),
        content = {
            StatusObtainText()
        },
    )
}

/**
 * Public constants, so UI tests can reference the same tag strings the buttons use.
 */
object StatusScreenContentTestTags {
    const val CHANGE_SHELF_BUTTON: String = "StatusScreenContent_ChangeShelfButton"
    const val PRINT_BUTTON: String = "StatusScreenContent_PrintButton"
}

@Composable
private fun RowScope.ChangeShelfButton(onClick: () -> Unit) {
    // A secondary-style button, visually lighter than the primary obtain button.
    HaloSecondarySmallButton(
        modifier = Modifier
            .weight(1f)
            .testTag(StatusScreenContentTestTags.CHANGE_SHELF_BUTTON),
        onClick = onClick,
        content = {
            StatusChangeShelfText()
        },
    )
}

@Composable
private fun RowScope.PrintButton(onClick: () -> Unit) {
    // Same styling as the change-shelf button, but tagged separately for tests.
    HaloSecondarySmallButton(
        modifier = Modifier
            .weight(1f)
            .testTag(StatusScreenContentTestTags.PRINT_BUTTON),
        onClick = onClick,
        content = {
            StatusShipmentPrintButtonText()
        },
    )
}

/**
 * Prompt, divider and one tappable row per shelf. The caller decides what happens after
 * onShelfSelected.
 */
@Composable
internal fun ShelfPickerContent(
    shelves: List<Shelf>,
    onShelfSelected: (Shelf) -> Unit,
) {
    Column(
        modifier = Modifier.padding(HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(Res.string.status__five_post_choose_self_message),
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = HaloTheme.spacings.m8),
            color = HaloTheme.colors.onSurface,
        )

        LegacyContentDivider()

        // Rows are created with forEach in a plain Column, so every shelf is composed at once and
        // this column does not scroll by itself. An empty list leaves only the prompt and the
        // divider.
        shelves.forEach { shelf ->
            Text(
                text = shelf.shelfNo,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onShelfSelected(shelf) }
                    .padding(vertical = HaloTheme.spacings.m4)
                    .testTag(StatusLocators.ShelfPicker.shelfRow(shelf.id)),
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.bodyLarge,
            )
        }
    }
}
