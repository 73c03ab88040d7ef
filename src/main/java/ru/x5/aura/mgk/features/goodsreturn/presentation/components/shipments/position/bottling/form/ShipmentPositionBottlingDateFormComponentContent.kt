/*
 * Renders a modal bottom sheet where the user edits a shipment position's quantity and bottling
 * date, then applies the change. Content hosts the sheet inside BaseScreenComponentContent and
 * turns every user action (dismiss, date edit, quantity edit, apply) into one postIntent call.
 * FormContent holds no state of its own and draws everything from the State it receives, including
 * the loading and error flags. QuantityField keeps a local text buffer, reports each edit as a
 * parsed Double?, and rewrites the buffer only when the external quantity no longer matches it.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.bottling.form

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_count_error_title
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_dash
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_plu
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_update_bottling_date_dialog_actual_quantity
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_update_bottling_date_dialog_apply
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_update_bottling_date_dialog_date
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_update_bottling_date_dialog_quantity
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_update_bottling_date_dialog_title
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode
import ru.x5.aura.mgk.common.presentation.extensions.getFormattedString
import ru.x5.aura.mgk.common.presentation.extensions.getKeyboardType
import ru.x5.aura.mgk.common.presentation.extensions.getName
import ru.x5.aura.mgk.common.presentation.extensions.quantityInputTransformation
import ru.x5.aura.mgk.common.presentation.extensions.rememberUomCodeFormatter
import ru.x5.aura.mgk.common.presentation.extensions.removeSpace
import ru.x5.aura.mgk.common.presentation.extensions.replaceCommaToPoint
import ru.x5.aura.mgk.common.presentation.widget.LoadingOverlay
import ru.x5.aura.mgk.common.presentation.widget.ValueDescriptionText
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.ShipmentPosition
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloAttentionBanner
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloAttentionBannerDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloDateTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloDateTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.utils.compose.modifier.removeKeyboardFocusOnTouch

/**
 * Upper bound handed to quantityInputTransformation; this file never checks it directly, so the
 * limit is whatever that extension enforces for the unit.
 */
private const val QUANTITY_INPUT_MAX_VALUE = 999999.999

@Composable
fun ShipmentPositionBottlingDateFormComponent.Content(modifier: Modifier = Modifier) {
    BaseScreenComponentContent(component = this) {
        // skipPartiallyExpanded = true opens the sheet straight to full height instead of stopping
        // at a half-expanded step.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

        HaloModalBottomSheet(
            onDismissRequest = { postIntent(ShipmentPositionBottlingDateFormComponent.Intent.Back) },
            sheetState = sheetState,
            modifier = modifier.padding(top = HaloTheme.spacings.m16),
        ) {
            // Each callback only wraps its argument into the matching Intent, so all validation
            // and state changes happen in the component.
            FormContent(
                state = uiState.value,
                onDateChanged = { postIntent(ShipmentPositionBottlingDateFormComponent.Intent.DateChanged(it)) },
                onQuantityChanged = { postIntent(ShipmentPositionBottlingDateFormComponent.Intent.QuantityChanged(it)) },
                onApply = { postIntent(ShipmentPositionBottlingDateFormComponent.Intent.Apply) },
            )
        }
    }
}

@Composable
private fun FormContent(
    state: ShipmentPositionBottlingDateFormComponent.State,
    onDateChanged: (HaloDateTextFieldState) -> Unit,
    onQuantityChanged: (Double?) -> Unit,
    onApply: () -> Unit,
) {
    val position = state.position
    // Shared placeholder used both for a missing item name and for a missing recorded quantity.
    val dashString = stringResource(Res.string.shipment_position_overview_dash)

    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .removeKeyboardFocusOnTouch()
                .padding(HaloTheme.spacings.m8),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m3),
        ) {
            val errorMessage = state.errorMessage
            // Any non-null message, even an empty string, switches the header to the error banner;
            // only null shows the plain title banner.
            if (errorMessage != null) {
                HaloAttentionBanner(
                    title = stringResource(Res.string.shipment_position_count_error_title),
                    description = errorMessage,
                    modifier = Modifier.fillMaxWidth(),
                    colors = HaloAttentionBannerDefaults.colors(
                        containerColor = HaloTheme.colors.errorContainer,
                        contentColor = HaloTheme.colors.ext.color3Lowest,
                    ),
                    icon = { Icon(imageVector = Icons.Filled.Warning, contentDescription = null) },
                )
            } else {
                HaloAttentionBanner(
                    title = stringResource(Res.string.shipment_position_update_bottling_date_dialog_title),
                    description = null,
                    modifier = Modifier.fillMaxWidth(),
                    icon = {},
                )
            }

            Text(
                text = position.itemName?.takeIf { it.isNotBlank() } ?: dashString,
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

                // Shows the position's recorded quantity formatted for its unit, which is separate
                // from the editable state.quantity passed to the field below.
                ValueDescriptionText(
                    modifier = Modifier.weight(1f),
                    title = stringResource(Res.string.shipment_position_update_bottling_date_dialog_actual_quantity),
                    value = position.quantity
                        ?.let { position.uomCode.getFormattedString(it) }
                        ?: dashString,
                )
            }

            // While loading, the field is shown in its DISABLED state so edits cannot be posted
            // during a request.
            QuantityField(
                quantity = state.quantity,
                uomCode = position.uomCode,
                enabled = !state.isLoading,
                onQuantityChanged = onQuantityChanged,
            )

            // The earliest selectable date comes from the position; the picker is disabled while
            // loading, mirroring the quantity field.
            HaloDateTextField(
                state = state.date,
                onStateChange = onDateChanged,
                modifier = Modifier.fillMaxWidth(),
                enableDatePicker = !state.isLoading,
                minDate = position.minBottlingDate,
                label = { Text(stringResource(Res.string.shipment_position_update_bottling_date_dialog_date)) },
            )

            // Whether Apply is enabled is taken from State as is and not recomputed from the
            // inputs here.
            HaloPrimaryLargeButton(
                onClick = onApply,
                modifier = Modifier.fillMaxWidth(),
                enabled = state.isApplyEnabled,
            ) {
                Text(stringResource(Res.string.shipment_position_update_bottling_date_dialog_apply))
            }
        }

        // Drawn after the Column inside the same Box, so the overlay stacks on top of the whole
        // form.
        if (state.isLoading) {
            LoadingOverlay()
        }
    }
}

@Composable
private fun QuantityField(
    quantity: Double?,
    uomCode: UomCode,
    enabled: Boolean,
    onQuantityChanged: (Double?) -> Unit,
) {
    val focusManager = LocalFocusManager.current
    // The formatter depends on the unit and produces the display text used to seed and resync the
    // buffer.
    val textFormatter = rememberUomCodeFormatter(uomCode)
    var text by remember {
        mutableStateOf(
            quantity?.let { textFormatter.format(it).replaceCommaToPoint().removeSpace() }
                ?: ""
        )
    }

    // Keep the text in sync when the quantity changes from outside the field
    LaunchedEffect(quantity) {
        // Rewrites the buffer only when it parses to a different number. Example: the user types
        // "5.50", 5.5 is posted, and State returns 5.5; the parsed text equals it, so "5.50" is
        // left alone. If State later resets quantity to null, 5.5 differs from null and the text
        // becomes "".
        if (quantity != text.replaceCommaToPoint().toDoubleOrNull()) {
            text = quantity?.let { value -> textFormatter.format(value).replaceCommaToPoint().removeSpace() } ?: ""
        }
    }
    val inputTransformation = uomCode.quantityInputTransformation(QUANTITY_INPUT_MAX_VALUE)
    val keyboardType = uomCode.getKeyboardType()
    val keyboardOptions = KeyboardOptions(
        keyboardType = keyboardType,
        imeAction = ImeAction.Done
    )
    // Keyed on focusManager so the handler is rebuilt only when the focus manager changes; the
    // Done key clears focus.
    val onKeyboardAction = remember(focusManager) {
        KeyboardActionHandler {
            focusManager.clearFocus()
        }
    }
    // Keyed on onQuantityChanged so the latest callback is used. Each change updates the buffer
    // first, then reports the parsed value, so the LaunchedEffect check sees matching text. Input
    // that does not parse, such as "" or a lone "," (which becomes "."), is reported as null.
    val handleTextChange = remember(onQuantityChanged) {
        { newText: String ->
            text = newText
            onQuantityChanged(newText.replaceCommaToPoint().toDoubleOrNull())
        }
    }

    HaloTextField(
        modifier = Modifier.fillMaxWidth(),
        state = if (enabled) HaloTextFieldState.DEFAULT else HaloTextFieldState.DISABLED,
        value = text,
        onValueChange = handleTextChange,
        label = { Text(stringResource(Res.string.shipment_position_update_bottling_date_dialog_quantity)) },
        inputTransformation = inputTransformation,
        keyboardOptions = keyboardOptions,
        onKeyboardAction = onKeyboardAction,
        suffix = { Text(uomCode.getName()) }
    )
}

/**
 * Previews FormContent alone, without the bottom sheet or a live component.
 */
@Preview
@Composable
private fun ShipmentPositionBottlingDateFormPreview() {
    HaloTheme {
        val position = previewFormPosition()
        FormContent(
            state = ShipmentPositionBottlingDateFormComponent.State(
                shipmentId = 1,
                positionId = position.id,
                position = position,
                quantity = position.quantity,
                errorMessage = "",
                isLoading = false,
            ),
            onDateChanged = {},
            onQuantityChanged = {},
            onApply = {}
        )
    }
}

/**
 * Sample position measured in UomCode.ST with a null minBottlingDate, so the date field receives
 * no minimum date.
 */
private fun previewFormPosition(): ShipmentPosition = ShipmentPosition(
    id = 1,
    plu = "3611111",
    itemName = "Вино красное сухое 0.75л",
    targetQuantity = 50.0,
    quantity = 40.0,
    alcoholStampsCount = null,
    uomCode = UomCode.ST,
    productionDate = null,
    expirationDate = null,
    minBottlingDate = null,
    affordances = listOf(ShipmentPosition.ShipmentPositionAffordances.ADD_BOTTLING_DATES),
    sizeOfAlcoholSet = null,
    veterinaryCertificateStatus = null,
    vsdQuantity = null,
    gisStatus = ShipmentPosition.PositionGisStatus.APPROVED,
    bottlingDatesCount = null,
    markingCategoryEditingRestriction = false,
    markingCategoryRestrictionDescription = null,
    addPositionWay = ShipmentPosition.AddPositionWay.EMPTY,
)
