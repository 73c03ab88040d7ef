/*
 * Renders the bottom-sheet screen for scanning stamps of an alcohol set on a shipment position,
 * and has the same structure as the ShipmentAlcoholScanComponent screen, but with set-specific
 * texts and a second counter. Content opens a fully expanded modal sheet and passes uiState.value
 * to AlcoholSetScanContent. Closing the sheet posts Back, and pressing the button posts StartScan.
 * Next to quantity against targetQuantity, the screen shows how many stamps belong to the set
 * currently in progress out of sizeOfAlcoholSet. That figure comes from
 * scannedStampQuantityInAlcoholSet, which reads alcoholStampsCount. While isLoading is true the
 * button is disabled and an overlay covers the content.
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
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewLightDark
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_alcohol_scan_scanned_stamps_title
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_alcohol_set_scan_added_button
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_alcohol_set_scan_added_title
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_alcohol_set_scan_next_stamp
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_alcohol_set_scan_status_start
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
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Composable value drawing only the shared scan-action string, so it can be handed over as a slot
 * without wrapping.
 */
@Suppress("ktlint:standard:property-naming")
internal val alcoholSetScanActionLabel: @Composable () -> Unit = @Composable {
    Text(stringResource(Res.string.shipment_position_overview_action_scan))
}

// Preview: set scan screen in its initial state
@Suppress("ktlint:standard:property-naming")
internal val alcoholSetScanContentPreview: @Composable () -> Unit = @Composable {
    // The trailing empty lambda is the onScan argument; the remaining State fields take their
    // defaults.
    AlcoholSetScanContent(
        state = ShipmentAlcoholSetScanComponent.State(shipmentId = 1L, position = previewAlcoholSetPosition()),
    ) {}
}

// Preview: set scan screen after a stamp was added
@Suppress("ktlint:standard:property-naming")
internal val alcoholSetScanContentSuccessPreview: @Composable () -> Unit = @Composable {
    // Differs from the initial preview only in successMessage.
    AlcoholSetScanContent(
        state = ShipmentAlcoholSetScanComponent.State(
            shipmentId = 1L,
            position = previewAlcoholSetPosition(),
            successMessage = "Марка добавлена",
        ),
    ) {}
}

// Preview: set scan screen with an invalid stamp error
@Suppress("ktlint:standard:property-naming")
internal val alcoholSetScanContentErrorPreview: @Composable () -> Unit = @Composable {
    // Differs from the initial preview only in errorMessage.
    AlcoholSetScanContent(
        state = ShipmentAlcoholSetScanComponent.State(
            shipmentId = 1L,
            position = previewAlcoholSetPosition(),
            errorMessage = "Неверный формат марки",
        ),
    ) {}
}

/**
 * Both intent lambdas are remembered with the component as key, so recompositions reuse them and a
 * new component gets its own.
 */
@Composable
internal fun ShipmentAlcoholSetScanComponent.Content(
    modifier: Modifier = Modifier,
) {
    BaseScreenComponentContent(this) {
        // Remembered inside the base content, so the sheet keeps its expansion state across
        // recompositions; skipPartiallyExpanded = true means it never rests half-open.
        val sheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = true,
        )

        // Dismissal posts Back, so closing the sheet is handled by the component rather than here.
        HaloModalBottomSheet(
            onDismissRequest = remember(this@Content) {
                { postIntent(ShipmentAlcoholSetScanComponent.Intent.Back) }
            },
            modifier = modifier.padding(
                top = HaloTheme.spacings.m16,
            ),
            sheetState = sheetState,
        ) {
            // uiState.value is read inside the sheet content; the button only posts StartScan.
            AlcoholSetScanContent(
                state = uiState.value,
                onScan = remember(this@Content) {
                    { postIntent(ShipmentAlcoholSetScanComponent.Intent.StartScan) }
                },
            )
        }
    }
}

/**
 * Draws one State with no side effects; user input leaves only through onScan.
 */
@Composable
private fun AlcoholSetScanContent(
    state: ShipmentAlcoholSetScanComponent.State,
    onScan: () -> Unit,
) {
    val position = state.position
    // Fallback text for an item with no usable name.
    val dash = stringResource(Res.string.shipment_position_overview_dash)

    Box(modifier = Modifier.fillMaxWidth()) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(HaloTheme.spacings.m8),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m3),
        ) {
            // Uses the set-specific start and next-stamp texts; which message appears is decided
            // inside the banner.
            AlcoholScanBanner(
                errorMessage = state.errorMessage,
                successMessage = state.successMessage,
                startTitle = stringResource(Res.string.shipment_alcohol_set_scan_status_start),
                nextStampDescription = stringResource(
                    Res.string.shipment_alcohol_set_scan_next_stamp,
                ),
            )

            // takeIf drops blank names and the elvis operator catches both null and blank, so
            // null, empty and whitespace-only names all show the dash.
            Text(
                text = position.itemName?.takeIf { it.isNotBlank() } ?: dash,
                style = HaloTheme.typography.titleLarge,
                color = HaloTheme.colors.onSurface,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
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
                // The weighted Spacer keeps the PLU in the left half, aligned with the first
                // counter below.
                Spacer(modifier = Modifier.weight(1f))
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                verticalAlignment = Alignment.Top,
            ) {
                // Quantity counted so far against targetQuantity, both formatted by the unit code;
                // the default preview passes 12.0 and 8.0.
                ValueDescriptionText(
                    modifier = Modifier.weight(1f),
                    title = stringResource(Res.string.shipment_alcohol_set_scan_added_title),
                    value = stringResource(
                        Res.string.shipment_position_overview_counted_format,
                        position.uomCode.formatValue(position.quantity),
                        position.uomCode.formatValue(position.targetQuantity),
                    ),
                )
                // Stamps in the unfinished set against the set size; a null size is shown as 1.
                // With the default preview, 4 stamps and size 6 give 4 and 6.
                ValueDescriptionText(
                    modifier = Modifier.weight(1f),
                    title = stringResource(Res.string.shipment_alcohol_scan_scanned_stamps_title),
                    value = stringResource(
                        Res.string.shipment_position_overview_counted_format,
                        position.scannedStampQuantityInAlcoholSet().toString(),
                        (position.sizeOfAlcoholSet ?: 1).toString(),
                    ),
                )
            }

            Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))

            // Unlike the single-stamp screen, this button shows a text label instead of an icon.
            HaloPrimaryLargeButton(
                modifier = Modifier.fillMaxWidth(),
                content = {
                    Text(
                        text = stringResource(Res.string.shipment_alcohol_set_scan_added_button),
                    )
                },
                onClick = onScan,
                enabled = !state.isLoading,
            )
        }

        // Drawn last in the Box, so it lies over the column only while loading.
        if (state.isLoading) {
            LoadingOverlay()
        }
    }
}

// Stamps scanned for the current, not yet completed set.
private fun ShipmentPosition.scannedStampQuantityInAlcoholSet(): Int {
    // toInt truncates toward zero, so 4.9 counts as 4; a null count becomes 0.
    val total = alcoholStampsCount?.toInt() ?: 0
    // A null set size is treated as 1, meaning stamps are not grouped.
    val alcoholSetSize = sizeOfAlcoholSet ?: 1

    // Only sizes above 1 use the remainder, so sizes 1, 0 or negative return the total, and the
    // modulo never divides by zero.
    return if (alcoholSetSize > 1) {
        // For example, 7 stamps with size 6 give 1. Exactly 6 stamps give 0, so a completed set
        // shows as empty rather than full.
        total % alcoholSetSize
    } else {
        total
    }
}

/**
 * Rendered in light and dark themes and again with Russian locale, so the Russian resource strings
 * can be checked.
 */
@PreviewLightDark
@Preview(locale = "ru")
@Composable
private fun ShipmentAlcoholSetScanDefaultPreview() {
    HaloTheme {
        AlcoholSetScanContent(
            state = ShipmentAlcoholSetScanComponent.State(
                shipmentId = 1L,
                position = previewAlcoholSetPosition(),
            ),
            onScan = {},
        )
    }
}

/**
 * The copy sets 3 stamps against a set size of 6, so the second counter reads 3 and 6.
 */
@Preview(locale = "ru")
@Composable
private fun ShipmentAlcoholSetScanSuccessPreview() {
    HaloTheme {
        AlcoholSetScanContent(
            state = ShipmentAlcoholSetScanComponent.State(
                shipmentId = 1L,
                position = previewAlcoholSetPosition().copy(
                    quantity = 12.0,
                    alcoholStampsCount = 3.0,
                ),
                successMessage = "Код добавлен",
            ),
            onScan = {},
        )
    }
}

/**
 * Same position as the default preview, showing the error banner.
 */
@Preview(locale = "ru")
@Composable
private fun ShipmentAlcoholSetScanErrorPreview() {
    HaloTheme {
        AlcoholSetScanContent(
            state = ShipmentAlcoholSetScanComponent.State(
                shipmentId = 1L,
                position = previewAlcoholSetPosition(),
                errorMessage = "Код уже добавлен",
            ),
            onScan = {},
        )
    }
}

/**
 * Sample set position: size 6 with 4 stamps gives 4 in the current set, and ADD_ALCOHOL_SET_STAMP
 * is its only affordance.
 */
private fun previewAlcoholSetPosition() = ShipmentPosition(
    id = 1L,
    plu = "3611111",
    itemName = "Коньяк «Подарочный» набор 3×0,5 л",
    targetQuantity = 8.0,
    quantity = 12.0,
    alcoholStampsCount = 4.0,
    uomCode = UomCode.ST,
    productionDate = null,
    expirationDate = null,
    minBottlingDate = null,
    affordances = listOf(ShipmentPosition.ShipmentPositionAffordances.ADD_ALCOHOL_SET_STAMP),
    sizeOfAlcoholSet = 6,
    veterinaryCertificateStatus = null,
    vsdQuantity = null,
    gisStatus = null,
    bottlingDatesCount = null,
    markingCategoryEditingRestriction = false,
    markingCategoryRestrictionDescription = null,
    addPositionWay = ShipmentPosition.AddPositionWay.EMPTY,
)
