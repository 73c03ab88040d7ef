/*
 * Renders a modal bottom sheet where the user edits the production and expiration dates of one
 * shipment position and applies them. The Content extension reads the component's uiState and
 * turns each user action into an Intent posted back to the component: dismissing the sheet,
 * changing either date field, or tapping apply. All state changes therefore happen in the
 * component and return here as a new State. DatesContent is stateless and draws everything from
 * that State: an optional error banner, the name and PLU, the two date fields, the apply button
 * and a loading overlay. Previews feed DatesContent fixed States for the filled, partial, empty,
 * out-of-range and error cases.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.dates

import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_count_error_title
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_dash
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_plu
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_screen_apply_button
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.datetime.LocalDate
import org.jetbrains.compose.resources.stringResource
import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode
import ru.x5.aura.mgk.common.presentation.widget.LoadingOverlay
import ru.x5.aura.mgk.common.presentation.widget.ValueDescriptionText
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.ShipmentPosition
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.dates.ShipmentPositionDatesComponent.State
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloAttentionBannerDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloAttentionBanner
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloDateTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloDateTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.utils.compose.modifier.removeKeyboardFocusOnTouch
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_dates_production_date
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_dates_expiration_date
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.CloseCircled

@Composable
fun ShipmentPositionDatesComponent.Content(modifier: Modifier = Modifier) {
    // uiState and postIntent, used below, are both reached inside this block.
    BaseScreenComponentContent(this) {
        // skipPartiallyExpanded = true opens the sheet fully instead of stopping at a half-height
        // state, so the apply button at the bottom of the form is reachable without an extra drag.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

        // A dismiss request is sent as Intent.Back, so the component decides what happens when the
        // sheet is swiped away or closed.
        HaloModalBottomSheet(
            onDismissRequest = { postIntent(ShipmentPositionDatesComponent.Intent.Back) },
            modifier = modifier.padding(top = HaloTheme.spacings.m16),
            sheetState = sheetState,
            withNavBarPadding = true,
        ) {
            // Each callback wraps the field's new HaloDateTextFieldState unchanged in the matching
            // Intent, and the field then shows whatever State the component emits next.
            DatesContent(
                state = uiState.value,
                onUpdateProductionDate = { postIntent(ShipmentPositionDatesComponent.Intent.UpdateProductionDate(it)) },
                onUpdateExpirationDate = { postIntent(ShipmentPositionDatesComponent.Intent.UpdateExpirationDate(it)) },
                onApply = { postIntent(ShipmentPositionDatesComponent.Intent.Apply) },
            )
        }
    }
}

/**
 * Stateless body of the sheet, kept separate from Content so the previews can render it with
 * hand-built States and no-op callbacks.
 */
@Composable
private fun DatesContent(
    state: State,
    onUpdateProductionDate: (HaloDateTextFieldState) -> Unit,
    onUpdateExpirationDate: (HaloDateTextFieldState) -> Unit,
    onApply: () -> Unit,
) {
    // The same scroll state drives verticalScroll on the column and supplies the interaction
    // source watched for drags below.
    val scroll = rememberScrollState()
    val focusManager = LocalFocusManager.current

    // isDragged is true only while the user's finger drags the content, not during programmatic
    // scrolling.
    val isDragged by scroll.interactionSource.collectIsDraggedAsState()

    // Scrolling the sheet drops focus from the date fields
    LaunchedEffect(isDragged) {
        // The effect restarts on every change of isDragged. This check keeps the end of a drag
        // (false) from doing anything, so focus is cleared once, when a drag starts.
        if (isDragged) {
            focusManager.clearFocus()
        }
    }

    // The Box stacks its children, so the LoadingOverlay added last draws above the whole
    // scrolling column.
    Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        // Padding is applied after verticalScroll, which places it inside the scrolled content so
        // it scrolls with the fields.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .removeKeyboardFocusOnTouch()
                .verticalScroll(scroll)
                .padding(HaloTheme.spacings.m8),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m3),
            horizontalAlignment = Alignment.Start,
        ) {
            // Fallback text shown when the position has no usable name.
            val noDataText = stringResource(Res.string.shipment_position_overview_dash)

            // The banner appears only when errorMessage is non-null.
            state.errorMessage?.let { message ->
                HaloAttentionBanner(
                    title = stringResource(Res.string.shipment_position_count_error_title),
                    description = message,
                    modifier = Modifier.fillMaxWidth(),
                    colors = HaloAttentionBannerDefaults.colors(
                        HaloTheme.colors.errorContainer,
                        HaloTheme.colors.ext.color3Lowest,
                    ),
                    icon = { Icon(imageVector = HaloIcons.X24.CloseCircled, contentDescription = null, tint = HaloTheme.colors.error) },
                )
            }

            // A null, empty or whitespace-only name falls back to noDataText; for example,
            // itemName = "  " fails takeIf and shows the dash string. Long names are cut to two
            // lines with an ellipsis.
            Text(
                text = state.position.itemName?.takeIf { it.isNotBlank() } ?: noDataText,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                style = HaloTheme.typography.titleLarge,
                color = HaloTheme.colors.onSurface,
            )

            // The PLU block and the Spacer both have weight 1f, so the PLU takes the left half of
            // the row and the right half stays empty.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                ValueDescriptionText(
                    title = stringResource(Res.string.shipment_position_overview_plu),
                    value = state.position.plu,
                    modifier = Modifier.weight(1f),
                )

                Spacer(Modifier.weight(1f))
            }

            Spacer(Modifier.height(HaloTheme.spacings.m2))

            // allowEmptyState lets the user clear the production date, which yields the Empty
            // state seen in the previews. maxDate caps the date the picker offers. The picker is
            // disabled while a request is loading.
            HaloDateTextField(
                state = state.productionDate,
                onStateChange = onUpdateProductionDate,
                modifier = Modifier.fillMaxWidth(),
                allowEmptyState = true,
                enableDatePicker = !state.isLoading,
                maxDate = state.maxProductionDate,
                label = { Text(text = stringResource(Res.string.shipment_position_dates_production_date)) },
            )

            // Mirrors the production field, but bounds the picker from below with
            // state.minExpirationDate instead of from above.
            HaloDateTextField(
                state = state.expirationDate,
                onStateChange = onUpdateExpirationDate,
                modifier = Modifier.fillMaxWidth(),
                allowEmptyState = true,
                enableDatePicker = !state.isLoading,
                minDate = state.minExpirationDate,
                label = { Text(text = stringResource(Res.string.shipment_position_dates_expiration_date)) },
            )

            Spacer(Modifier.height(HaloTheme.spacings.m4))

            // Whether apply is allowed comes only from State.isApplyEnabled. The button does not
            // check the dates or the loading flag itself.
            HaloPrimaryLargeButton(
                onClick = onApply,
                modifier = Modifier.fillMaxWidth(),
                enabled = state.isApplyEnabled,
            ) {
                Text(stringResource(Res.string.shipment_screen_apply_button))
            }
        }

        // Shown over the form while loading; the date pickers are also disabled through
        // enableDatePicker.
        if (state.isLoading) {
            LoadingOverlay()
        }
    }
}

/**
 * Fixed sample position shared by all previews. Its dates match the Date states in the filled
 * preview.
 */
private fun previewDatesPosition() = ShipmentPosition(
    id = 1L,
    plu = "3611111",
    itemName = "Молоко пастеризованное 3,2%",
    quantity = 10.0,
    targetQuantity = 50.0,
    alcoholStampsCount = null,
    uomCode = UomCode.ST,
    productionDate = LocalDate(2026, 1, 10),
    expirationDate = LocalDate(2026, 6, 10),
    minBottlingDate = null,
    affordances = listOf(ShipmentPosition.ShipmentPositionAffordances.EDIT_DATES),
    sizeOfAlcoholSet = null,
    veterinaryCertificateStatus = ShipmentPosition.VeterinaryCertificateStatus.EXIST,
    vsdQuantity = null,
    gisStatus = null,
    bottlingDatesCount = null,
    markingCategoryEditingRestriction = false,
    markingCategoryRestrictionDescription = null,
    addPositionWay = ShipmentPosition.AddPositionWay.EMPTY,
)

/**
 * Phone-sized canvas of 411 by 914 dp at 480 dpi, shared by every preview here.
 */
@Preview(device = "spec:shape=Normal,width=411,height=914,unit=dp,dpi=480")
@Composable
private fun ShipmentPositionDatesFilledPreview() =
    HaloTheme {
        // Only the shipment id, the position and the two field states are passed. The error
        // message, the loading flag and the other State fields keep their defaults, so no banner
        // or overlay is shown.
        DatesContent(
            state = State(
                shipmentId = 1L,
                position = previewDatesPosition(),
                productionDate = HaloDateTextFieldState.Date(LocalDate(2026, 1, 10)),
                expirationDate = HaloDateTextFieldState.Date(LocalDate(2026, 6, 10)),
            ),
            onUpdateProductionDate = {},
            onUpdateExpirationDate = {},
            onApply = {},
        )
    }

/**
 * Production date left Empty while the expiration date is set, showing the partially filled form.
 */
@Preview(device = "spec:shape=Normal,width=411,height=914,unit=dp,dpi=480")
@Composable
private fun ShipmentPositionDatesSingleDatePreview() =
    HaloTheme {
        DatesContent(
            state = State(
                shipmentId = 1L,
                position = previewDatesPosition(),
                productionDate = HaloDateTextFieldState.Empty,
                expirationDate = HaloDateTextFieldState.Date(LocalDate(2026, 6, 10)),
            ),
            onUpdateProductionDate = {},
            onUpdateExpirationDate = {},
            onApply = {},
        )
    }

/**
 * Production date 2026-07-01 falls after the 2026-06-10 expiration date and is passed as
 * DateGreaterThanAllowed, so the field renders its out-of-range state.
 */
@Preview(device = "spec:shape=Normal,width=411,height=914,unit=dp,dpi=480")
@Composable
private fun ShipmentPositionDatesIncoherentPreview() =
    HaloTheme {
        DatesContent(
            state = State(
                shipmentId = 1L,
                position = previewDatesPosition(),
                productionDate = HaloDateTextFieldState.DateGreaterThanAllowed(LocalDate(2026, 7, 1)),
                expirationDate = HaloDateTextFieldState.Date(LocalDate(2026, 6, 10)),
            ),
            onUpdateProductionDate = {},
            onUpdateExpirationDate = {},
            onApply = {},
        )
    }

/**
 * Both fields Empty, as when the position has no dates yet.
 */
@Preview(device = "spec:shape=Normal,width=411,height=914,unit=dp,dpi=480")
@Composable
private fun ShipmentPositionDatesEmptyPreview() =
    HaloTheme {
        DatesContent(
            state = State(
                shipmentId = 1L,
                position = previewDatesPosition(),
                productionDate = HaloDateTextFieldState.Empty,
                expirationDate = HaloDateTextFieldState.Empty,
            ),
            onUpdateProductionDate = {},
            onUpdateExpirationDate = {},
            onApply = {},
        )
    }

/**
 * A non-null errorMessage adds the attention banner above the item name, while both fields stay
 * Empty.
 */
@Preview(device = "spec:shape=Normal,width=411,height=914,unit=dp,dpi=480")
@Composable
private fun ShipmentPositionDatesErrorPreview() =
    HaloTheme {
        DatesContent(
            state = State(
                shipmentId = 1L,
                position = previewDatesPosition(),
                productionDate = HaloDateTextFieldState.Empty,
                expirationDate = HaloDateTextFieldState.Empty,
                errorMessage = "Некорректные даты",
            ),
            onUpdateProductionDate = {},
            onUpdateExpirationDate = {},
            onApply = {},
        )
    }
