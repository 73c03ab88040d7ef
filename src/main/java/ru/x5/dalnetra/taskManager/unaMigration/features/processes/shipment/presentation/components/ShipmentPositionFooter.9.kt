package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import dev.icerock.moko.resources.compose.stringResource
import kotlinx.coroutines.delay
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.features.products.presentation.string
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.arrowDown
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.text.quantityFormatter
import ru.x5.dalnetra.platform.core.formatting.text.weightFormatter
import ru.x5.dalnetra.taskManager.unaMigration.MR
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components.position.model.UiShipmentPosition

// Draws the manual counting block of a shipment position: a quantity field, the inherit
// and correction actions, and the sum action.
@Composable
internal fun ManualCountingPositionBlock(
    position: UiShipmentPosition,
    countedQuantity: Float?,
    onInheritQuantityClick: () -> Unit,
    onQuantityChange: (Float?) -> Unit,
    onCorrectionClick: () -> Unit,
    onSumClick: () -> Unit,
    requestFocus: Boolean
) {
    // The whole block is padded by m8 and stacks the two fields above the action buttons.
    Column(
        modifier = Modifier.fillMaxWidth()
            .padding(HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val focusManager = LocalFocusManager.current
        val focusRequester = remember { FocusRequester() }

        // The effect is keyed on Unit, so it launches once when requestFocus turns true. It
        // launches again only after requestFocus has been false and the block has recomposed.
        if (requestFocus) {
            // The 500 ms wait always comes before the focus request and is cancelled if the effect
            // leaves composition.
            LaunchedEffect(Unit) {
                delay(500)
                focusRequester.requestFocus()
            }
        }

        // Each formatter is created once per composition of this block and shared by the counted
        // field.
        val weightFormatter = remember { weightFormatter() }
        val quantityFormatter = remember { quantityFormatter() }
        // A new countedQuantity from the caller rebuilds this state, so whatever is typed is
        // replaced by the formatted value. A null quantity gives null text, which shows as an
        // empty field. Typing only writes the state and leaves the key unchanged.
        val quantityTextState = remember(countedQuantity) {
            mutableStateOf(
                if (position.product.unit == ProductUnit.KG)
                    countedQuantity?.let { weightFormatter.format(it) }
                else
                    countedQuantity?.let { quantityFormatter.format(it) }
            )
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            HaloTextField(
                state = HaloTextFieldState.NON_MODIFIABLE,
                value = remember(position.quantity) {
                    if (position.product.unit == ProductUnit.KG)
                        weightFormatter().format(position.quantity)
                    else
                        quantityFormatter().format(position.quantity)
                },
                onValueChange = {},
                modifier = Modifier.widthIn(max = 104.dp),
                label = {
                    Text(text = stringResource(MR.strings.planned_quantity))
                },
                suffix = {
                    Text(
                        text = position.product.unit.string(),
                        color = HaloTheme.colors.onSurfaceVariant,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = HaloTheme.typography.bodyMedium,
                    )
                }
            )

            Spacer(modifier = Modifier.width(HaloTheme.spacings.m4))

            // The counted field shows a Decimal keyboard for KG and a Number keyboard otherwise,
            // with a Done key.
            HaloTextField(
                modifier = Modifier.weight(1f),
                label = {
                    Text(text = stringResource(MR.strings.counted_quantity))
                },
                value = quantityTextState.value ?: "",
                keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = if (position.product.unit == ProductUnit.KG) KeyboardType.Decimal else KeyboardType.Number,
                    imeAction = ImeAction.Done,
                ),
                onKeyboardAction = remember(focusManager) {
                    // Done only clears focus; it reports nothing beyond what onValueChange already
                    // sent.
                    KeyboardActionHandler {
                        focusManager.clearFocus()
                    }
                },
                onValueChange = { newValue ->
                    quantityTextState.value = newValue
                    val parsedValue = if (newValue.isNotEmpty()) {
                        // Only non-empty text is parsed. Clearing the field reports null to
                        // onQuantityChange instead of zero.
                        parseFormattedValue(newValue, position.product.unit)
                    } else null
                    onQuantityChange(parsedValue)
                },
                suffix = {
                    Text(
                        text = position.product.unit.string(),
                        color = HaloTheme.colors.onSurfaceVariant,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = HaloTheme.typography.bodyMedium,
                    )
                },
                trailingIcon = {
                    Box(
                        modifier = Modifier
                            .size(HaloTheme.spacings.m12)
                            .clip(HaloTheme.shapes.small)
                            .background(HaloTheme.colors.primary)
                            .clickable(onClick = onInheritQuantityClick),
                        contentAlignment = Alignment.Center
                    ) {
                        // The arrow box in the trailing slot is the inherit action and calls
                        // onInheritQuantityClick.
                        Icon(
                            icon = HaloIcons.X16.arrowDown,
                            tint = HaloTheme.colors.onPrimary
                        )
                    }
                }
            )
        }

        Spacer(modifier = Modifier.height(HaloTheme.spacings.m8))

        // With a planned quantity of exactly zero, only the sum action is shown. Otherwise the
        // minus (correction) and sum actions sit side by side. All of these stay disabled while
        // the counted field is empty.
        if (position.quantity == 0f) {
            HaloPrimaryLargeButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = remember(focusManager, onSumClick) {{
                    // Focus is dropped before the callback runs, so the field is no longer focused
                    // when the sum is handled.
                    focusManager.clearFocus()
                    onSumClick()
                }},
                enabled = quantityTextState.value.isNullOrEmpty().not(),
                content = {
                    Text(
                        text = stringResource(MR.strings.action_sum),
                        maxLines = 1
                    )
                })
        } else {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                HaloSecondaryLargeButton(
                    modifier = Modifier.weight(1f),
                    onClick = remember(focusManager, onCorrectionClick) {{
                        // Same order as the sum action: clear focus first, then hand off to
                        // onCorrectionClick.
                        focusManager.clearFocus()
                        onCorrectionClick()
                    }},
                    enabled = quantityTextState.value.isNullOrEmpty().not(),
                    content = {
                        Text(
                            text = stringResource(MR.strings.action_minus),
                            maxLines = 1
                        )
                    })
                Spacer(modifier = Modifier.width(HaloTheme.spacings.m8))
                HaloPrimaryLargeButton(
                    modifier = Modifier.weight(1f),
                    onClick = remember(focusManager, onSumClick) {{
                        focusManager.clearFocus()
                        onSumClick()
                    }},
                    enabled = quantityTextState.value.isNullOrEmpty().not(),
                    content = {
                        Text(
                            text = stringResource(MR.strings.action_sum),
                            maxLines = 1
                        )
                    })
            }
        }
    }
}
