/*
 * Draws the screen where a goods-return shipment waits for the driver's signature, bound to a
 * ShipmentDriverSignComponent. The Content extension reads the component's state, turns button
 * clicks into component intents, and shows the print bottom sheet whenever the component's slot
 * holds a Print child. ShipmentDriverSignContent is the stateless layout: a top bar with a back
 * button, a countdown hint banner, and three action buttons that are disabled while loading, with
 * a loading dialog drawn over everything at the same time. The previews feed that layout fixed
 * states.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.driversign

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString

import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_driver_sign_hint_description
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_driver_sign_hint_timer
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_driver_sign_release_without_barcode
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_driver_sign_repeat_print
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_driver_sign_scan
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_driver_sign_title

import com.arkivanov.decompose.extensions.compose.subscribeAsState

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.aura.mgk.features.goodsreturn.domain.model.MarkingTag
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.Shipment
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.print.Content as ShipmentPrintContent
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloAttentionBannerDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialog
import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialogState
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Connects the component to the stateless layout. Each callback is wrapped in remember keyed on
 * the component, so the same lambda instance survives recomposition and is only recreated when a
 * different component is passed in.
 */
@Composable
fun ShipmentDriverSignComponent.Content(modifier: Modifier = Modifier) {
    BaseScreenComponentContent {
        ShipmentDriverSignContent(
            state = uiState.value,
            snackbarHost = { snackbar() },
            onBackClick = remember(this@Content) { { postIntent(ShipmentDriverSignComponent.Intent.BackClick) } },
            onRepeatPrintClick = remember(this@Content) { { postIntent(ShipmentDriverSignComponent.Intent.RepeatPrintClick) } },
            onReleaseWithoutBarcodeClick = remember(this@Content) { { postIntent(ShipmentDriverSignComponent.Intent.ReleaseWithoutBarcodeClick) } },
            onScanClick = remember(this@Content) { { postIntent(ShipmentDriverSignComponent.Intent.ScanClick) } },
            modifier = modifier,
        )

        // subscribeAsState turns the Decompose slot into Compose state, so the sheet appears or
        // disappears as the component activates or dismisses its child.
        val bottomSheetChild by bottomSheetSlot.subscribeAsState()
        // A null instance means the slot is empty and no sheet is drawn. Print is the only child
        // type rendered here.
        when (val child = bottomSheetChild.child?.instance) {
            is ShipmentDriverSignComponent.BottomSheetChild.Print -> child.component.ShipmentPrintContent()
            null -> Unit
        }
    }
}

/**
 * Takes everything through parameters so previews can drive it without a component. Only isLoading
 * and remainingSeconds are read from state. The callbacks are passed straight to the buttons.
 */
@Composable
internal fun ShipmentDriverSignContent(
    state: ShipmentDriverSignComponent.State,
    snackbarHost: @Composable () -> Unit,
    onBackClick: () -> Unit,
    onRepeatPrintClick: () -> Unit,
    onReleaseWithoutBarcodeClick: () -> Unit,
    onScanClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Scaffold(
        modifier = modifier,
        topBar = {
            HaloTopBar(
                title = stringResource(Res.string.shipment_driver_sign_title),
                navigationIcon = {
                    HaloIconButton(onClick = onBackClick) {
                        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
            )
        },
        bottomBar = {
            HaloFixedButtonBar(
                content = {
                    HaloPrimaryLargeButton(
                        onClick = onScanClick,
                        modifier = Modifier.weight(1f),
                        enabled = !state.isLoading,
                    ) {
                        Text(text = stringResource(Res.string.shipment_driver_sign_scan))
                    }
                },
                topContent = {
                    HaloSecondaryLargeButton(
                        onClick = onRepeatPrintClick,
                        modifier = Modifier.fillMaxWidth(),
                        enabled = !state.isLoading,
                    ) {
                        Text(text = stringResource(Res.string.shipment_driver_sign_repeat_print))
                    }
                    HaloSecondaryLargeButton(
                        onClick = onReleaseWithoutBarcodeClick,
                        modifier = Modifier.fillMaxWidth(),
                        enabled = !state.isLoading,
                    ) {
                        Text(text = stringResource(Res.string.shipment_driver_sign_release_without_barcode))
                    }
                },
            )
        },
        snackbarHost = snackbarHost,
        containerColor = HaloTheme.colors.surface,
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
        ) {
            // Placed inside the Scaffold's padding so the banner is not covered by the top bar or
            // the button bar.
            ShipmentDriverSignHint(
                remainingSeconds = state.remainingSeconds,
                modifier = Modifier.padding(HaloTheme.spacings.m8),
            )
        }
    }

    // Drawn after the Scaffold so the dialog sits on top of the screen. It appears exactly when
    // the buttons are disabled.
    if (state.isLoading) {
        HaloDialog(state = HaloDialogState.loading())
    }
}

/**
 * Splits remainingSeconds into whole minutes and leftover seconds for the timer string. For
 * example, 185 gives 3 and 5. Kotlin's / and % truncate toward zero, so a negative value such as
 * -5 gives 0 and -5.
 */
@Composable
private fun ShipmentDriverSignHint(
    remainingSeconds: Long,
    modifier: Modifier = Modifier,
) {
    val colors = HaloAttentionBannerDefaults.colors()
    // The timer text is built once and used twice: it is inserted into the description and then
    // searched for in the result. Both uses must be the same string for the highlight to land.
    val timeText = stringResource(
        Res.string.shipment_driver_sign_hint_timer,
        remainingSeconds / SECONDS_IN_MINUTE,
        remainingSeconds % SECONDS_IN_MINUTE,
    )

    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = HaloTheme.shapes.xLarge,
        color = colors.containerColor,
        contentColor = colors.contentColor,
    ) {
        // Marks the embedded timer in the theme's error colour. The rest of the description keeps
        // the banner's content colour.
        Text(
            text = withHighlighted(
                text = stringResource(
                    Res.string.shipment_driver_sign_hint_description,
                    timeText,
                ),
                part = timeText,
                color = HaloTheme.colors.error,
            ),
            modifier = Modifier.padding(HaloTheme.spacings.m8),
            style = HaloTheme.typography.bodyMedium,
        )
    }
}

/** Returns [text] with the first occurrence of [part] drawn in [color]. */
private fun withHighlighted(
    text: String,
    part: String,
    color: Color,
): AnnotatedString {
    // indexOf finds only the first match, so if the description contains the timer text earlier
    // than the placeholder, that earlier copy is coloured instead. An empty part matches at 0 and
    // gives a zero-length span.
    val startIndex = text.indexOf(part)
    return buildAnnotatedString {
        append(text)
        // indexOf returns -1 when the text is absent, for example if the localized description
        // drops the placeholder. The string is then returned without any styling.
        if (startIndex >= 0) {
            addStyle(
                style = SpanStyle(color = color),
                start = startIndex,
                end = startIndex + part.length,
            )
        }
    }
}

/**
 * Shows a countdown with both a minute and a second component, using PREVIEW_REMAINING_SECONDS.
 */
@Preview
@Composable
private fun ShipmentDriverSignPreview() {
    HaloTheme {
        ShipmentDriverSignContent(
            state = ShipmentDriverSignComponent.State(
                shipment = previewShipment(),
                remainingSeconds = PREVIEW_REMAINING_SECONDS,
            ),
            snackbarHost = {},
            onBackClick = {},
            onRepeatPrintClick = {},
            onReleaseWithoutBarcodeClick = {},
            onScanClick = {},
        )
    }
}

/**
 * With 0 seconds, both the quotient and the remainder are 0, which checks how the timer looks at
 * its end.
 */
@Preview
@Composable
private fun ShipmentDriverSignZeroTimePreview() {
    HaloTheme {
        ShipmentDriverSignContent(
            state = ShipmentDriverSignComponent.State(
                shipment = previewShipment(),
                remainingSeconds = 0,
            ),
            snackbarHost = {},
            onBackClick = {},
            onRepeatPrintClick = {},
            onReleaseWithoutBarcodeClick = {},
            onScanClick = {},
        )
    }
}

/**
 * With isLoading set, all three buttons are disabled and the loading dialog covers the screen.
 */
@Preview
@Composable
private fun ShipmentDriverSignLoadingPreview() {
    HaloTheme {
        ShipmentDriverSignContent(
            state = ShipmentDriverSignComponent.State(
                shipment = previewShipment(),
                remainingSeconds = PREVIEW_REMAINING_SECONDS,
                isLoading = true,
            ),
            snackbarHost = {},
            onBackClick = {},
            onRepeatPrintClick = {},
            onReleaseWithoutBarcodeClick = {},
            onScanClick = {},
        )
    }
}

/**
 * Builds a fixed shipment so the State constructor can be satisfied. The layout reads no shipment
 * fields, so none of these values change what the previews draw.
 */
private fun previewShipment(): Shipment =
    Shipment(
        id = 42,
        docNumber = "000042",
        recipientName = "РЦ «Подольск»",
        recipientId = null,
        ttnNumber = null,
        typeCode = Shipment.TypeCode.RTI,
        creationDateTime = null,
        positionsCount = 12,
        confirmedPositionsCount = 8,
        releaseDateTime = null,
        statusCode = Shipment.StatusCode.PENDING_DRIVER_BARCODE,
        confirmationDate = null,
        dueDate = null,
        drivers = listOf("Иванов Иван Иванович"),
        vehicleNumber = "А123АА77",
        affordances = listOf(Shipment.ShipmentAffordances.UPDATE),
        documentTags = listOf(MarkingTag.MARKABLE),
        evsdStatus = null,
        evsdStatusDescription = null,
        markingCategoryRestrictionDescription = null,
        preReleaseMessageType = Shipment.PreReleaseMessageType.ALLOW,
        gisStatus = null,
        rcSubType = Shipment.ShipmentRcSubType.RL,
        factCargoQuantity = null,
        confirmedCargoQuantity = null,
        driverSignDeadlineDateTime = null,
        markableDocumentStatus = null,
        hasMarking = false,
        needToAcceptStoreToStore = false,
        viewFieldForTransportInformation = false,
        carNote = null,
        carBrand = null,
        linkToReceipt = false,
        viewCargoQuantity = false,
    )

/**
 * 185 seconds is 3 minutes and 5 seconds, so the timer shows a single-digit remainder.
 */
private const val PREVIEW_REMAINING_SECONDS = 185L
/**
 * Divisor and modulus for the minutes-and-seconds split in ShipmentDriverSignHint.
 */
private const val SECONDS_IN_MINUTE = 60L
