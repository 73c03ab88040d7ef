/*
 * Renders the sheet where the user enters a quantity to clear for one shipment position, or
 * deletes the position. The Content extension wraps the sheet in the base screen content, casts
 * the component's UI state and passes lambdas that turn dismissal, quantity edits and the delete
 * tap into intents posted to the component. ClearQuantityContent keeps the typed text locally and
 * shows an optional error banner, the position details, the counted amount and the input field. It
 * disables the field and covers everything with a loading overlay while state.isLoading is true.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.clearquantity

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_clear_counted
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_clear_delete
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_clear_quantity_label
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_clear_quantity_title

import org.jetbrains.compose.resources.stringResource

import ru.x5.aura.mgk.common.presentation.extensions.getFormattedString
import ru.x5.aura.mgk.common.presentation.widget.LoadingOverlay
import ru.x5.aura.mgk.common.presentation.widget.ValueDescriptionText
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.ClearBottomSheet
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.PositionInfo
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.SheetTitle
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloAttentionBanner
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloAttentionBannerDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.nonFloatingNumber
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.utils.compose.modifier.removeKeyboardFocusOnTouch

@Composable
fun ShipmentPositionClearQuantityComponent.Content(modifier: Modifier = Modifier) {
    BaseScreenComponentContent(component = this) {
        ClearBottomSheet(
            onDismiss = { this@Content.postIntent(ShipmentPositionClearQuantityComponent.Intent.Back) },
        ) {
            // The cast throws a ClassCastException if uiState holds anything other than this
            // component's State.
            val state = uiState.value as ShipmentPositionClearQuantityComponent.State
            ClearQuantityContent(
                state = state,
                onQuantityChanged = { quantity ->
                    this@Content.postIntent(ShipmentPositionClearQuantityComponent.Intent.UpdateQuantity(quantity))
                },
                onDelete = { this@Content.postIntent(ShipmentPositionClearQuantityComponent.Intent.Delete) },
                modifier = modifier,
            )
        }
    }
}

@Composable
private fun ClearQuantityContent(
    state: ShipmentPositionClearQuantityComponent.State,
    onQuantityChanged: (Int?) -> Unit,
    onDelete: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val focusManager = LocalFocusManager.current
    // The entered text is reset only when another position is shown
    var qtyText by remember(state.position.id) {
        // A null quantity starts the field empty, while a quantity of 5 starts it as "5".
        mutableStateOf(state.quantity?.toString().orEmpty())
    }
    Box(modifier = modifier.fillMaxWidth()) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .imePadding()
                .removeKeyboardFocusOnTouch(),
        ) {
            // The banner and the spacer after it are drawn only while errorMessage is non-null, so
            // everything below moves down when an error arrives.
            state.errorMessage?.let { message ->
                HaloAttentionBanner(
                    text = message,
                    title = null,
                    modifier = Modifier.fillMaxWidth(),
                    colors = HaloAttentionBannerDefaults.colors(containerColor = HaloTheme.colors.errorContainer, contentColor = HaloTheme.colors.ext.color3Lowest),
                    icon = {
                        Icon(imageVector = Icons.Filled.Warning, contentDescription = null)
                    },
                )
                Spacer(Modifier.height(HaloTheme.spacings.m4))
            }
            SheetTitle(text = stringResource(Res.string.shipment_position_clear_quantity_title))
            PositionInfo(position = state.position)
            Spacer(Modifier.height(HaloTheme.spacings.m4))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                verticalAlignment = Alignment.Top,
            ) {
                ValueDescriptionText(
                    modifier = Modifier.weight(1f),
                    title = stringResource(Res.string.shipment_position_clear_counted),
                    value = state.position.uomCode.getFormattedString(state.position.quantity ?: 0.0),
                )
                // The field shows qtyText rather than state.quantity, so the component's state
                // does not overwrite what the user typed.
                HaloTextField(
                    value = qtyText,
                    onValueChange = { text ->
                        qtyText = text
                        onQuantityChanged(text.toIntOrNull())
                    },
                    inputTransformation = InputTransformation.nonFloatingNumber(0L, Int.MAX_VALUE.toLong()),
                    modifier = Modifier.weight(1f),
                    state = if (state.isLoading) HaloTextFieldState.DISABLED else HaloTextFieldState.DEFAULT,
                    label = {
                        Text(text = stringResource(Res.string.shipment_position_clear_quantity_label))
                    },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Done,
                    ),
                    onKeyboardAction = KeyboardActionHandler {
                        // Done only clears focus to close the keyboard. The quantity has already
                        // been posted on each change, so nothing is submitted here.
                        focusManager.clearFocus()
                    },
                )
            }
            Spacer(modifier = Modifier.height(HaloTheme.spacings.m6))
            HaloFixedButtonBar(containerColor = HaloTheme.colors.onPrimary) {
                // The button's enabled flag comes straight from state.isDeleteEnabled, so the
                // component alone decides when deletion is allowed.
                HaloPrimaryLargeButton(
                    onClick = {
                        focusManager.clearFocus()
                        onDelete()
                    },
                    modifier = Modifier.weight(1f),
                    enabled = state.isDeleteEnabled,
                    content = {
                        Text(text = stringResource(Res.string.shipment_position_clear_delete))
                    },
                )
            }
        }
        // The overlay comes after the Column inside the Box, so it is drawn on top of the whole
        // sheet content while loading.
        if (state.isLoading) {
            LoadingOverlay()
        }
    }
}
