package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position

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
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager

import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__produced
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__production_can_not_be_later_than_expiration
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__stock
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__target_quantity
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__valid_until
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__veterinary_risk_quantity
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.features.products.presentation.StockString
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.date.DateTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components.position.model.UiShipmentPosition

// Veterinary risk position block: the three quantity fields, the production and expiration date
// inputs with their focus handling, and the error text shown when the production date is later
// than the expiration date.
@Composable
private fun VeterinaryRiskPositionContent(
    uiState: ShipmentPositionComponent.State,
    onIntent: (ShipmentPositionComponent.Intent) -> Unit,
    position: UiShipmentPosition.UiVeterinaryRiskPosition,
    onFooterVisibilityChange: (Boolean) -> Unit,
    isDateEditEnabled: Boolean,
) {
    Column(
        modifier =
            Modifier
                .background(HaloTheme.colors.surface)
                .padding(horizontal = HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
        horizontalAlignment = Alignment.Start,
    ) {
        // Блок с полями количеств
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            // The three read-only fields share the row equally by weight 1 each. The empty
            // onValueChange together with NON_MODIFIABLE keeps them display-only.
            HaloTextField(
                modifier = Modifier.weight(1f),
                text = StockString(position.targetQuantity, position.product.unit),
                onTextChange = {},
                state = HaloTextFieldState.NON_MODIFIABLE,
                label = { Text(stringResource(Res.string.features_shipment__target_quantity)) },
            )
            HaloTextField(
                modifier = Modifier.weight(1f),
                text = StockString(position.product.stock, position.product.unit),
                onTextChange = {},
                state = HaloTextFieldState.NON_MODIFIABLE,
                label = { Text(stringResource(Res.string.features_shipment__stock)) },
            )
            HaloTextField(
                modifier = Modifier.weight(1f),
                text = StockString(position.veterinaryRiskQuantity, position.product.unit),
                onTextChange = {},
                state = HaloTextFieldState.NON_MODIFIABLE,
                label = { Text(stringResource(Res.string.features_shipment__veterinary_risk_quantity)) },
            )
        }

        Column(
            modifier =
                Modifier
                    .padding(
                        bottom = HaloTheme.spacings.m8,
                    ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                verticalAlignment = Alignment.Top,
            ) {
                val focusManager = LocalFocusManager.current
                // Any nonzero bottom IME inset counts as the keyboard being open. The check is
                // re-read on each recomposition, so the effect restarts only when visibility
                // actually flips.
                val keyboardIsVisible = WindowInsets.ime.getBottom(LocalDensity.current) > 0
                LaunchedEffect(keyboardIsVisible) {
                    // Dropping focus when the keyboard closes (for example, by back) makes both
                    // focus flags false, so the footer comes back. The effect also runs on first
                    // composition with the keyboard hidden, where clearing focus does nothing.
                    if (!keyboardIsVisible) {
                        focusManager.clearFocus()
                    }
                }

                // The sources are remembered so focus tracking survives recomposition. A new
                // source would reset the focus flags to false.
                val productionDateFieldInteractionSource = remember { MutableInteractionSource() }
                val expirationDateFieldInteractionSource = remember { MutableInteractionSource() }

                val productionDateFieldFocusedState by productionDateFieldInteractionSource.collectIsFocusedAsState()
                val expirationDateFieldFocusedState by expirationDateFieldInteractionSource.collectIsFocusedAsState()

                // The value is recomputed from both focus flags on every recomposition. Only a
                // change in it restarts the effect below.
                val isAdditionalFieldsActive by rememberUpdatedState(
                    productionDateFieldFocusedState ||
                            expirationDateFieldFocusedState,
                )

                // The footer is hidden while either date interaction source reports focus and
                // shown otherwise. Because the key starts as false, the first run always reports
                // the footer as visible.
                LaunchedEffect(isAdditionalFieldsActive) {
                    onFooterVisibilityChange(!isAdditionalFieldsActive)
                }

                val isEditEnable = isDateEditEnabled
                // Поле даты производства
                if (isEditEnable) {
                    // The field shows position.productionDate and only emits ProductionDateChange.
                    // The new date appears once an updated position comes back.
                    DateTextField(
                        "",
                        position.productionDate?.date,
                        stringResource(Res.string.features_shipment__produced),
                        { onIntent(ShipmentPositionComponent.Intent.ProductionDateChange(it)) },
                        Modifier.weight(1f),
                        uiState.isProductionDateError,
                        null,
                    )
                } else {
                    // In read-only mode a missing date is shown as an empty string, not a
                    // placeholder.
                    HaloTextField(
                        modifier = Modifier.weight(1f),
                        text = position.productionDate?.date?.let { LocalDateTimeFormat.dd_MM_yyyy.format(it) } ?: "",
                        onTextChange = {},
                        state = HaloTextFieldState.NON_MODIFIABLE,
                        label = { Text(stringResource(Res.string.features_shipment__produced)) },
                    )
                }

                // Поле срока годности
                if (isEditEnable) {
                    // Same pattern as production date. Changes leave as ExpirationDateChange and
                    // are shown only after the position updates.
                    DateTextField(
                        "",
                        position.expirationDate?.date,
                        stringResource(Res.string.features_shipment__valid_until),
                        { onIntent(ShipmentPositionComponent.Intent.ExpirationDateChange(it)) },
                        Modifier.weight(1f),
                        uiState.isExpirationDateError,
                        null,
                    )
                } else {
                    HaloTextField(
                        modifier = Modifier.weight(1f),
                        text = position.expirationDate?.date?.let { LocalDateTimeFormat.dd_MM_yyyy.format(it) } ?: "",
                        onTextChange = {},
                        state = HaloTextFieldState.NON_MODIFIABLE,
                        label = { Text(stringResource(Res.string.features_shipment__valid_until)) },
                    )
                }
            }

            // Текст ошибки для второй строки (если дата производства позже срока годности)
            val isProductionDateLaterThenExpirationDateError by
                remember(position) {
                    // Keyed on position, so a new position rebuilds the check. The block reads no
                    // state objects, so it cannot change between position updates.
                    derivedStateOf {
                        val productionDate = position.productionDate
                        val expirationDate = position.expirationDate
                        // With either date missing there is nothing to compare, so no error is
                        // shown. Equal dates are not an error either, because only a strictly
                        // later production date is flagged.
                        if (productionDate != null && expirationDate != null) {
                            productionDate > expirationDate
                        } else {
                            false
                        }
                    }
                }
            // This message is separate from the per-field error flags in uiState and sits under
            // the whole date row, not under one field.
            if (isProductionDateLaterThenExpirationDateError) {
                Text(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(top = HaloTheme.spacings.m2),
                    text = stringResource(Res.string.features_shipment__production_can_not_be_later_than_expiration),
                    color = HaloTheme.colors.error,
                    style = HaloTheme.typography.bodySmall,
                )
            }
        }
    }
}
