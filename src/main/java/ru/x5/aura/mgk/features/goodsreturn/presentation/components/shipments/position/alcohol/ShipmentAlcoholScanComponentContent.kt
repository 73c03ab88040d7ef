/*
 * Renders the bottom-sheet screen for scanning alcohol stamps on one shipment position, along with
 * a scan label and preview fixtures. The Content extension opens a modal sheet that skips its
 * half-open state and passes the component's uiState.value to AlcoholScanContent. Closing the
 * sheet posts Back, and pressing the button posts StartScan. AlcoholScanContent depends only on
 * its State argument. It shows the banner, item name, PLU and a counted-versus-target figure, and
 * it disables the button and covers everything with an overlay while isLoading is true.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.alcohol

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_action_scan
import org.jetbrains.compose.resources.stringResource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_alcohol_scan_next_stamp
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_alcohol_scan_scanned_stamps_title
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_alcohol_scan_status_start
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_counted_format
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_dash
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_plu
import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode
import ru.x5.aura.mgk.common.presentation.extensions.formatValue
import ru.x5.aura.mgk.common.presentation.widget.LoadingOverlay
import ru.x5.aura.mgk.common.presentation.widget.ValueDescriptionText
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.ShipmentPosition
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.icon.HaloIcon
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ScannerQrcode
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Held as a composable lambda value rather than a function, so it can be handed over directly
 * wherever a composable slot is expected; it draws only the shared scan-action string.
 */
@Suppress("ktlint:standard:property-naming")
internal val alcoholScanActionLabel: @Composable () -> Unit = @Composable {
    Text(stringResource(Res.string.shipment_position_overview_action_scan))
}

// Preview: scan screen in its initial state
@Suppress("ktlint:standard:property-naming")
internal val alcoholScanContentPreview: @Composable () -> Unit = @Composable {
    // The trailing empty lambda fills onScan, so the button does nothing in this preview; every
    // State field other than shipmentId and position keeps its default.
    AlcoholScanContent(
        state = ShipmentAlcoholScanComponent.State(shipmentId = 1L, position = previewAlcoholPosition()),
    ) {}
}

// Preview: scan screen after a stamp was added
@Suppress("ktlint:standard:property-naming")
internal val alcoholScanContentSuccessPreview: @Composable () -> Unit = @Composable {
    // Only successMessage differs from the initial-state preview, so any visual difference comes
    // from the banner alone.
    AlcoholScanContent(
        state = ShipmentAlcoholScanComponent.State(
            shipmentId = 1L,
            position = previewAlcoholPosition(),
            successMessage = "Марка добавлена",
        ),
    ) {}
}

// Preview: scan screen with an invalid stamp error
@Suppress("ktlint:standard:property-naming")
internal val alcoholScanContentErrorPreview: @Composable () -> Unit = @Composable {
    // Only errorMessage is set here, which lets the banner's error appearance be checked against
    // the same position data.
    AlcoholScanContent(
        state = ShipmentAlcoholScanComponent.State(
            shipmentId = 1L,
            position = previewAlcoholPosition(),
            errorMessage = "Неверный формат марки",
        ),
    ) {}
}

/**
 * Each intent lambda is remembered with the component as key, so recompositions reuse the same
 * callback instance; a different component instance produces fresh lambdas that post to it
 * instead.
 */
@Composable
fun ShipmentAlcoholScanComponent.Content(modifier: Modifier = Modifier) {
    BaseScreenComponentContent {
        // skipPartiallyExpanded = true makes the sheet go straight to full height. Dismissing it
        // by any route posts Back rather than hiding it locally, so closing is left to the
        // component.
        HaloModalBottomSheet(
            onDismissRequest = remember(this@Content) { { postIntent(ShipmentAlcoholScanComponent.Intent.Back) } },
            modifier = modifier.padding(top = HaloTheme.spacings.m16),
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        ) {
            // uiState.value is read inside the sheet content, so this is where state changes enter
            // the screen; the button only posts StartScan and does not scan by itself.
            AlcoholScanContent(
                state = uiState.value,
                onScan = remember(this@Content) { { postIntent(ShipmentAlcoholScanComponent.Intent.StartScan) } },
            )
        }
    }
}

/**
 * Draws one State with no side effects; all user input leaves through onScan.
 */
@Composable
private fun AlcoholScanContent(
    state: ShipmentAlcoholScanComponent.State,
    onScan: () -> Unit,
) {
    val position = state.position
    // Resolved once and reused as the fallback when the item has no usable name.
    val emptyPlaceholder = stringResource(Res.string.shipment_position_overview_dash)

    // A Box is used so the loading overlay drawn last can sit on top of the whole column.
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(all = HaloTheme.spacings.m8),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m3),
            horizontalAlignment = Alignment.Start,
        ) {
            // The banner receives both messages plus the two fixed texts, and decides by itself
            // which one to show.
            AlcoholScanBanner(
                errorMessage = state.errorMessage,
                successMessage = state.successMessage,
                startTitle = stringResource(Res.string.shipment_alcohol_scan_status_start),
                nextStampDescription = stringResource(Res.string.shipment_alcohol_scan_next_stamp),
            )

            // orEmpty turns null into an empty string, and ifBlank then swaps empty or
            // whitespace-only names for the dash; for example, null becomes an empty string and
            // then the dash.
            Text(
                text = position.itemName.orEmpty().ifBlank { emptyPlaceholder },
                color = HaloTheme.colors.onSurface,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = HaloTheme.typography.titleLarge,
            )

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                verticalAlignment = Alignment.Top,
            ) {
                ValueDescriptionText(
                    modifier = Modifier.weight(1f),
                    title = stringResource(Res.string.shipment_position_overview_plu),
                    value = position.plu,
                )
                // The weighted empty Spacer keeps the PLU in the left half of the row, so it lines
                // up with the counter below it.
                Spacer(Modifier.weight(1f))
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                verticalAlignment = Alignment.Top,
            ) {
                // Quantity goes in as the first format argument and target as the second, both
                // formatted by the position's unit code; in the preview these are 4.0 and 12.0.
                ValueDescriptionText(
                    modifier = Modifier.weight(1f),
                    title = stringResource(Res.string.shipment_alcohol_scan_scanned_stamps_title),
                    value = stringResource(
                        Res.string.shipment_position_overview_counted_format,
                        position.uomCode.formatValue(position.quantity),
                        position.uomCode.formatValue(position.targetQuantity),
                    ),
                )
                Spacer(Modifier.weight(1f))
            }

            Spacer(Modifier.height(HaloTheme.spacings.m4))

            // Disabled while isLoading is true, so a running request cannot be followed by another
            // StartScan from the same button.
            HaloPrimaryLargeButton(
                onClick = onScan,
                modifier = Modifier.fillMaxWidth(),
                enabled = !state.isLoading,
            ) {
                // The button carries only the scanner icon, tinted with the button's own content
                // color so it follows the enabled and disabled colors.
                HaloIcon(
                    icon = HaloIcons.X24.ScannerQrcode,
                    tint = LocalContentColor.current,
                )
            }
        }
        // Drawn after the column in the same Box, so it covers the content only while loading.
        if (state.isLoading) LoadingOverlay()
    }
}

/**
 * Sample position with 4 of 12 units counted, no set size, and ADD_ALCOHOL_STAMP as its only
 * affordance.
 */
private fun previewAlcoholPosition() = ShipmentPosition(
    id = 1,
    plu = "3611111",
    itemName = "Водка «Пшеничная» 0,5 л",
    targetQuantity = 12.0, // нужно отсканировать
    quantity = 4.0, // уже отсканировано
    alcoholStampsCount = 4.0,
    uomCode = UomCode.ST,
    productionDate = null,
    expirationDate = null,
    minBottlingDate = null,
    affordances = listOf(
        ShipmentPosition.ShipmentPositionAffordances.ADD_ALCOHOL_STAMP,
    ),
    sizeOfAlcoholSet = null,
    veterinaryCertificateStatus = null,
    vsdQuantity = null,
    gisStatus = null,
    bottlingDatesCount = null,
    markingCategoryEditingRestriction = false,
    markingCategoryRestrictionDescription = null,
    addPositionWay = ShipmentPosition.AddPositionWay.EMPTY,
)

/**
 * Wrapped in HaloTheme because the content reads theme spacings, colors and typography.
 */
@Preview
@Composable
private fun ShipmentAlcoholScanDefaultPreview() {
    HaloTheme {
        AlcoholScanContent(
            state = ShipmentAlcoholScanComponent.State(shipmentId = 1L, position = previewAlcoholPosition()),
            onScan = {},
        )
    }
}

/**
 * Same position as the default preview, showing the success banner.
 */
@Preview
@Composable
private fun ShipmentAlcoholScanSuccessPreview() {
    HaloTheme {
        AlcoholScanContent(
            state = ShipmentAlcoholScanComponent.State(
                shipmentId = 1L,
                position = previewAlcoholPosition(),
                successMessage = "Марка успешно отсканирована",
            ),
            onScan = {},
        )
    }
}

/**
 * Same position as the default preview, showing the error banner.
 */
@Preview
@Composable
private fun ShipmentAlcoholScanErrorPreview() {
    HaloTheme {
        AlcoholScanContent(
            state = ShipmentAlcoholScanComponent.State(
                shipmentId = 1L,
                position = previewAlcoholPosition(),
                errorMessage = "Марка не найдена",
            ),
            onScan = {},
        )
    }
}
