/*
 * Renders the quantity-counting bottom sheet for one receipt position from the state that the
 * component publishes as a flow. The entry composable collects that state and sends the user's
 * actions back to the component: count updates, input-mode changes, sum-or-apply and the
 * certificate search. When the state is unavailable with a retry pending, it also triggers
 * sum-or-apply by itself. CountingFormContent stacks the position header, two rows of quantity
 * cells, the input row and the bottom bar. Every child reads the same State snapshot, so one state
 * emission redraws the whole form consistently.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.counting

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.auraTxt_change
import brilerel.features.incomings.presentation.generated.resources.auraTxt_enter_quantity
import brilerel.features.incomings.presentation.generated.resources.auraTxt_no_products
import brilerel.features.incomings.presentation.generated.resources.common_enter
import brilerel.features.incomings.presentation.generated.resources.plu_id_format
import brilerel.features.incomings.presentation.generated.resources.receipt_internal_dialog_counted
import brilerel.features.incomings.presentation.generated.resources.receipt_internal_dialog_ordered
import brilerel.features.incomings.presentation.generated.resources.receipt_internal_dialog_received
import brilerel.features.incomings.presentation.generated.resources.receipt_position_count_by_vsd
import brilerel.features.incomings.presentation.generated.resources.receipt_position_search_by_evsd
import brilerel.features.incomings.presentation.generated.resources.txt_empty_dash
import org.jetbrains.compose.resources.stringResource
import ru.x5.aura.mgk.common.presentation.extensions.getFormattedString
import ru.x5.aura.mgk.common.presentation.widget.ValueDescriptionText
import ru.x5.aura.mgk.common.presentation.widget.ValueDescriptionTextValuesDefaults
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
internal fun CountingBottomSheetComponentContent(
    component: CountingBottomSheetComponent,
    isVgpAllowed: Boolean = true,
) {
    // Every new state from observeState() recomposes this function and the whole form below it.
    val state by component.observeState().collectAsState()

    // A remembered copy of isAvailable that is written back during composition whenever it
    // differs, so it always matches the latest state before the retry check reads it.
    var availableState: Boolean by remember {
        mutableStateOf(state.isAvailable)
    }

    if (availableState != state.isAvailable) {
        availableState = state.isAvailable
    }

    // The LaunchedEffect is keyed on Unit, so it runs once each time this branch enters
    // composition. It re-runs only after the condition turns false and then true again, not on
    // every recomposition while it stays true.
    if (!availableState && state.isRetryPending) {
        LaunchedEffect(Unit) {
            HaloHapticFeedback.singleTap()
            // Calls sum-or-apply without a tap, right after a single haptic tap, to carry out the
            // pending retry.
            component.onSumOrApply()
        }
    }

    CountingFormContent(
        state = state,
        onUpdateCount = component::updateCount,
        onChange = component::onChangeInputMode,
        onSumOrApply = component::onSumOrApply,
        onSearchEvsdClick = if (isVgpAllowed) component::onSearchEvsdClick else ({})
    )
}

// Position summary with the received, ordered, counted and certificate quantities,
// followed by the input field and the bottom bar.
@Composable
private fun CountingFormContent(
    state: CountingBottomSheetComponent.State,
    onUpdateCount: (Double) -> Unit,
    onChange: () -> Unit,
    onSumOrApply: () -> Unit,
    onSearchEvsdClick: () -> Unit,
) {
    // Resolved once and shared by the ordered and counted cells, which show it when their quantity
    // is null.
    val emptyValue = stringResource(Res.string.txt_empty_dash)

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Long position names are cut to two lines with an ellipsis.
        Text(
            text = state.position.name,
            style = HaloTheme.typography.titleLarge,
            color = HaloTheme.colors.onSurface,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
        Spacer(Modifier.height(HaloTheme.spacings.m4))
        Text(
            text = stringResource(Res.string.plu_id_format, state.position.plu),
            style = HaloTheme.typography.bodyMedium,
            color = HaloTheme.colors.onSurfaceVariant
        )
        Spacer(Modifier.height(HaloTheme.spacings.m6))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Received and ordered cells each take weight 1f, so they split the row width evenly.
            ValueDescriptionText(
                modifier = Modifier.weight(1f),
                description = stringResource(Res.string.receipt_internal_dialog_received),
                value = state.position.uomCode.getFormattedString(state.position.targetQuantity)
            )
            // Ordered quantity is optional: a value is formatted with the position's unit code,
            // and null shows the dash.
            ValueDescriptionText(
                modifier = Modifier.weight(1f),
                description = stringResource(Res.string.receipt_internal_dialog_ordered),
                value = state.position.packingListQuantity
                    ?.let { quantity -> state.position.uomCode.getFormattedString(quantity) }
                    ?: emptyValue
            )
        }
        Spacer(modifier = Modifier.height(HaloTheme.spacings.m6))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            ValueDescriptionText(
                modifier = Modifier.weight(1f),
                description = stringResource(Res.string.receipt_internal_dialog_counted),
                value = state.position.correctedQuantity
                    ?.let { quantity -> state.position.uomCode.getFormattedString(quantity) }
                    ?: emptyValue
            )
            // The certificate cell appears only when veterinaryCertificateQuantity is non-null.
            // Without it, the counted cell is the only weighted child and fills the whole row.
            state.position.veterinaryCertificateQuantity?.let { quantity ->
                if (state.position.needShowSearchEvsd)
                    // When the search is needed, the cell shows a search label in the primary
                    // colour instead of the certificate quantity, and tapping it calls
                    // onSearchEvsdClick.
                    ValueDescriptionText(
                        modifier = Modifier.weight(1f).clickable {
                            onSearchEvsdClick()
                        },
                        description = stringResource(Res.string.receipt_position_count_by_vsd),
                        value = stringResource(Res.string.receipt_position_search_by_evsd),
                        valuesColors = ValueDescriptionTextValuesDefaults.valueDescriptionTextColorsDefault.copy(
                            valueColor = HaloTheme.colors.primary
                        )
                    )
                else
                    ValueDescriptionText(
                        modifier = Modifier.weight(1f),
                        description = stringResource(Res.string.receipt_position_count_by_vsd),
                        value = state.position.uomCode.getFormattedString(quantity)
                    )
            }
        }
        Spacer(modifier = Modifier.height(HaloTheme.spacings.m6))
        InputFieldRow(state, onUpdateCount)
        Spacer(Modifier.height(HaloTheme.spacings.m8))
        BottomBar(
            state = state,
            onChange = onChange,
            onSumOrApply = onSumOrApply,
        )
    }
}

@Composable
private fun InputFieldRow(
    state: CountingBottomSheetComponent.State,
    onUpdateCount: (Double) -> Unit,
) {
    // The same interaction source goes to the text field and to KeyboardEvents, so focus in the
    // field drives the border colour and label here.
    val interactionSource = remember { MutableInteractionSource() }
    // Remembered so that the same options object is kept across recompositions.
    val noActionKeyboardOptions = remember {
        KeyboardOptions.Default.copy(imeAction = ImeAction.None)
    }

    val isRowFocused by interactionSource.collectIsFocusedAsState()
    // Focused gives a primary border and unfocused an onSurface border, both at 38% alpha.
    val borderColor = if (isRowFocused) {
        HaloTheme.colors.primary
    } else {
        HaloTheme.colors.onSurface
    }.copy(alpha = 0.38f)
    val shape = HaloTheme.shapes.small
    // The border is drawn before the clip, and the inner field has no border of its own, so this
    // outline is the only frame around the spinner and field.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .border(
                width = 1.dp,
                shape = shape,
                brush = SolidColor(borderColor)
            )
            .height(56.dp)
            .clip(shape = shape),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val spinnerEnabled = state.maxQuantity > 1 // Спиннер активирован всегда, когда max > 1.
        SpinnerButton(
            Modifier.align(Alignment.Top),
            enabled = spinnerEnabled,
            onButtonType = { buttonType ->
                when (buttonType) {
                    // Steps from the current quantity by whatever quantity.step() returns. No
                    // clamping happens here, so any bounds are left to onUpdateCount.
                    SpinnerButton.ButtonType.TopButton -> onUpdateCount(state.quantity + state.quantity.step())
                    SpinnerButton.ButtonType.BottomButton -> onUpdateCount(state.quantity - state.quantity.step())
                }
            }
        )
        CounterTextField(
            modifier = Modifier
                .weight(1f)
                .align(Alignment.CenterVertically)
        ) { inputModeState ->
            TextFieldCounter(
                value = state.valueString,
                onValueChange = onUpdateCount,
                label = if (isRowFocused) {
                    // While focused, the label switches to the enter-quantity prompt. Otherwise it
                    // uses the label from the current input mode.
                    stringResource(Res.string.auraTxt_enter_quantity)
                } else {
                    inputModeState.label
                },
                keyboardOptions = if (state.usePackageBarcode) {
                    noActionKeyboardOptions
                } else {
                    inputModeState.keyboardOptions
                },
                borderThickness = 0.dp,
                shape = RectangleShape,
                interactionSource = interactionSource,
                isError = state.valueInputError
            )
        }
    }
    // Placed after the Row, outside the bordered field, and handed the field's interaction source.
    KeyboardEvents(interactionSource)
}

@Composable
private fun BottomBar(
    state: CountingBottomSheetComponent.State,
    onChange: () -> Unit,
    onSumOrApply: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Three cases for the left button, each calling onChange. If nil input is allowed and
        // another value is entered, it is a 48 dp ChangeSign icon. If only nil input is allowed,
        // it is a "no products" text button. Otherwise it is a 48 dp SwapHoriz icon.
        val (modifier, icon, text, action) = if (state.canInputNillQuantity && state.isOtherValueEntered) {
            Quadruple(
                Modifier.size(48.dp),
                Icons.ChangeSign,
                null,
                onChange
            )
        } else if (state.canInputNillQuantity) {
            Quadruple(
                Modifier,
                null,
                stringResource(Res.string.auraTxt_no_products),
                onChange
            )
        } else {
            Quadruple(
                Modifier.size(48.dp),
                Icons.SwapHoriz,
                null,
                onChange
            )
        }

        Button(
            modifier = modifier,
            type = ButtonType.Secondary,
            text = text,
            leftIcon = icon,
            squarePadding = true,
            isLoading = state.isAvailable && state.isRetryPending,
            onClick = action
        )

        // Takes the remaining width, pushing the main button to the right edge.
        Spacer(Modifier.weight(1f))

        // If the quantity can replace a modified one, the label is "change"; otherwise it is
        // "enter". Both labels trigger the same onSumOrApply.
        val sumOrApplyText = if (state.canReplaceWithModifiedQuantity) {
            stringResource(Res.string.auraTxt_change)
        } else {
            stringResource(Res.string.common_enter)
        }

        // At least 160 dp wide, and it grows with a longer label. It is disabled unless
        // canInsertQuantity is true.
        Button(
            modifier = Modifier
                .widthIn(min = 160.dp)
                .wrapContentWidth(),
            type = ButtonType.Main,
            text = sumOrApplyText,
            enabled = state.canInsertQuantity,
            isLoading = state.isAvailable && !state.isRetryPending,
            onClick = onSumOrApply
        )
    }
}
