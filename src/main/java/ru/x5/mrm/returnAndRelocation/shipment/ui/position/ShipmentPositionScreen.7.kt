/*
 * Renders the veterinary-risk block of a shipment position: three read-only quantity fields, a
 * pair of date fields and a production-after-expiry message. The date fields are editable only
 * when the screen's shipment type is TFR, and each change is sent as a UI event through postEvent
 * instead of changing the position directly. Focus on either date field hides a footer whose
 * visibility state belongs to the caller. Hiding the keyboard clears focus, which in turn makes
 * the footer visible again.
 */
package ru.x5.mrm.returnAndRelocation.shipment.ui.position

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.date.DateTextField
import ru.x5.mrm.composeUiComponents.product.StockString
import ru.x5.mrm.composeUiComponents.textfield.AppTextFieldNonEditable
import ru.x5.mrm.resources.R
import ru.x5.mrm.returnAndRelocation.shipment.ui.components.document.model.UiShipmentDocumentType
import ru.x5.mrm.returnAndRelocation.shipment.ui.components.position.model.UiShipmentPosition
import ru.x5.mrm.returnAndRelocation.shipment.ui.position.model.ShipmentPositionRouteEvent
import ru.x5.mrm.returnAndRelocation.shipment.ui.position.model.ShipmentPositionUIEvent
import ru.x5.mrm.returnAndRelocation.shipment.ui.position.model.ShipmentPositionUIState
import ru.x5.una.base.navigation.VMScreen

/**
 * screenData is read only for its shipmentType, which decides whether the date fields accept
 * input.
 */
class ShipmentPositionScreen(private val screenData: ShipmentPositionScreenData) :
    VMScreen<ShipmentPositionUIEvent, ShipmentPositionUIState, ShipmentPositionRouteEvent>() {

    /**
     * Draws the veterinary risk block of a position: the quantity fields, the production and
     * expiration date fields with their focus tracking, and the error shown when production is
     * later than expiry.
     */
    @Composable
    private fun VeterinaryRiskPositionContent(
        position: UiShipmentPosition.UiVeterinaryRiskPosition,
        footerVisibilityState: MutableState<Boolean>,
    ) {
        // The outer column stacks the quantity row above the date section, spacing them by the
        // theme's side offset.
        Column(
            modifier = Modifier
                .background(AppTheme.colors.surface)
                .padding(horizontal = AppTheme.dimens.offset.side),
            verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.side),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Each of the three fields in this row has weight 1f, so they share the row width
                // equally. All three use the product's unit when formatting their quantity.
                AppTextFieldNonEditable(
                    value = StockString(position.targetQuantity, position.product.unit),
                    modifier = Modifier.weight(1f),
                    label = stringResource(R.string.in_application)
                )
                AppTextFieldNonEditable(
                    value = StockString(position.product.stock, position.product.unit),
                    modifier = Modifier.weight(1f),
                    label = stringResource(R.string.balance)
                )
                AppTextFieldNonEditable(
                    value = StockString(position.veterinaryRiskQuantity, position.product.unit),
                    modifier = Modifier.weight(1f),
                    label = stringResource(R.string.count_by_vsd_short)
                )
            }
            Column(
                modifier = Modifier.padding(bottom = AppTheme.dimens.offset.side),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8),
                    verticalAlignment = Alignment.Top
                ) {
                    val focusManager = LocalFocusManager.current
                    // The keyboard counts as visible while the IME inset has a bottom height above
                    // zero pixels. Because the inset is read during composition, this value
                    // updates as the keyboard opens or closes.
                    val isKeyboardVisible = WindowInsets.ime.getBottom(LocalDensity.current) > 0
                    // Drops the focus from the date fields once the keyboard is hidden
                    LaunchedEffect(isKeyboardVisible) {
                        // Only the hide transition acts; showing the keyboard does nothing.
                        // Clearing focus makes both focused states false, so the effect below sets
                        // the footer back to visible.
                        if (!isKeyboardVisible) {
                            focusManager.clearFocus()
                        }
                    }

                    // The interaction sources are remembered so they survive recomposition, and
                    // they are handed to the date fields so this code can observe their focus.
                    val productionDateFieldInteractionSource = remember { MutableInteractionSource() }
                    val expirationDateFieldInteractionSource = remember { MutableInteractionSource() }
                    val productionDateFieldFocusedState by productionDateFieldInteractionSource.collectIsFocusedAsState()
                    val expirationDateFieldFocusedState by expirationDateFieldInteractionSource.collectIsFocusedAsState()

                    // This is true while either date field has focus. For example, focusing the
                    // production field makes it true, and the effect below then writes false to
                    // the footer state.
                    val isAdditionalFieldsActive by rememberUpdatedState(
                        productionDateFieldFocusedState || expirationDateFieldFocusedState
                    )
                    // Hides the footer while one of the date fields is being edited
                    LaunchedEffect(isAdditionalFieldsActive) {
                        // The effect also runs on first composition, so the footer starts out
                        // visible when neither field has focus. It reruns only when the combined
                        // focus value changes.
                        footerVisibilityState.value = !isAdditionalFieldsActive
                    }

                    // Any shipment type other than TFR renders both date fields as disabled and
                    // read-only.
                    val isDateEditEnabled = screenData.shipmentType == UiShipmentDocumentType.TFR

                    // An error text is passed only while uiState flags the production date;
                    // otherwise errorText is null. The callback is remembered with the screen
                    // instance as key, so DateTextField receives the same lambda on every
                    // recomposition.
                    DateTextField(
                        date = position.productionDate?.toLocalDate(),
                        modifier = Modifier.weight(1f),
                        label = stringResource(R.string.produced),
                        isEnabled = isDateEditEnabled,
                        isReadOnly = !isDateEditEnabled,
                        errorText = if (uiState.isProductionDateError) "" else null,
                        interactionSource = productionDateFieldInteractionSource,
                        onDateChange = remember(this@ShipmentPositionScreen) {
                            { date -> postEvent(ShipmentPositionUIEvent.ProductionDateChange(date)) }
                        }
                    )

                    // This field mirrors the production field. It uses its own interaction source,
                    // uiState's expiration error flag and the ExpirationDateChange event.
                    DateTextField(
                        date = position.expirationDate?.toLocalDate(),
                        modifier = Modifier.weight(1f),
                        label = stringResource(R.string.valid_until),
                        isEnabled = isDateEditEnabled,
                        isReadOnly = !isDateEditEnabled,
                        errorText = if (uiState.isExpirationDateError) "" else null,
                        interactionSource = expirationDateFieldInteractionSource,
                        onDateChange = remember(this@ShipmentPositionScreen) {
                            { date -> postEvent(ShipmentPositionUIEvent.ExpirationDateChange(date)) }
                        }
                    )
                }
                // The remember is keyed on position, so a new position object rebuilds the derived
                // state. A missing date on either side yields false, which means no message is
                // shown.
                val isProductionDateLaterThanExpirationDateError by remember(position) {
                    derivedStateOf {
                        val productionDate = position.productionDate
                        val expirationDate = position.expirationDate
                        if (productionDate != null && expirationDate != null) {
                            productionDate.isAfter(expirationDate)
                        } else {
                            false
                        }
                    }
                }
                // This message relies only on the local date comparison and not on uiState's error
                // flags. It can therefore appear even when neither field is flagged, and a flag
                // can be set without this message.
                if (isProductionDateLaterThanExpirationDateError) {
                    Text(
                        text = stringResource(R.string.production_can_not_be_later_than_expiration),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = AppTheme.dimens.offset.dp4),
                        color = AppTheme.colors.negative,
                        style = AppTheme.typography.caption
                    )
                }
            }
        }
    }
}
