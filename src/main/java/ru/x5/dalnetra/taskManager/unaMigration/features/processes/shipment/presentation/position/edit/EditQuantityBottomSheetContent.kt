/*
 * Shows a modal bottom sheet for editing a shipment position's quantity and sends the result back
 * to its MVI component as Close or Confirm intents. The public Content entry point reads the
 * component's state and passes callbacks into a private composable that draws the sheet. The typed
 * text and the parsed number are held as two saveable states and both change on each keystroke.
 * The Done key and the apply button both clear focus and then confirm with the last parsed number,
 * which may be null.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.edit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import kotlinx.coroutines.delay

import org.jetbrains.compose.resources.stringResource

import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__quantity
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__quantity_editing
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment_editing_apply

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.features.products.presentation.string
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.text.quantityFormatter
import ru.x5.dalnetra.platform.core.formatting.text.weightFormatter
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.bottlingDate.parseFormattedValue

/**
 * Wait in milliseconds before asking for focus, which gives the sheet time to lay out the text
 * field that holds the focus requester.
 */
private const val KEYBOARD_OPEN_DELAY = 100L

/**
 * Entry point for the component; it sends a Close intent when the sheet is dismissed and a Confirm
 * intent with the parsed quantity when the user applies.
 */
@Composable
fun EditQuantityBottomSheetComponent.Content(modifier: Modifier = Modifier) {
    MviComponentContent {
        // Reading uiState through a delegate makes this block recompose whenever the component
        // publishes a new state.
        val state by uiState
        EditQuantityBottomSheetComponentContent(
            state = state,
            onClose = { postIntent(EditQuantityBottomSheetComponent.Intent.Close) },
            onConfirm = { quantity -> postIntent(EditQuantityBottomSheetComponent.Intent.Confirm(quantity)) },
            modifier = modifier,
        )
    }
}

@Composable
private fun EditQuantityBottomSheetComponentContent(
    state: EditQuantityBottomSheetComponent.State,
    onClose: () -> Unit,
    onConfirm: (quantity: Float?) -> Unit,
    modifier: Modifier = Modifier,
) {
    // While the state has no data, nothing is drawn, so the sheet only appears once data is
    // present.
    val data = state.data ?: return

    // Skipping the partially expanded state makes the sheet open straight to full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    HaloModalBottomSheet(
        sheetState = sheetState,
        false,
        onDismiss = onClose,
        modifier = modifier,
    ) {
        // The navigation bar and keyboard insets push the content up, so the field and the button
        // stay visible while the keyboard is open.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .imePadding(),
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = HaloTheme.spacings.m8)
                    .padding(bottom = HaloTheme.spacings.m8),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(Res.string.features_shipment__quantity_editing),
                    color = HaloTheme.colors.onSurface,
                    style = HaloTheme.typography.bodyMedium,
                )
            }

            val focusRequester = remember { FocusRequester() }
            val focusManager = LocalFocusManager.current

            // The formatter is rebuilt only when the unit changes; ST uses the quantity formatter,
            // and every other unit, including a null one, uses the weight formatter.
            val formatter = remember(data.unit) {
                when (data.unit) {
                    ProductUnit.ST -> quantityFormatter()
                    else -> weightFormatter()
                }
            }
            // The raw text is stored apart from the number, so partial input the user is still
            // typing is kept as entered. Both values survive configuration changes and are seeded
            // only once from data.quantity; a null quantity starts the field empty.
            var quantityText: String? by rememberSaveable {
                mutableStateOf(data.quantity?.let { formatter.format(it) })
            }
            // Starts from the unformatted incoming value, so confirming without edits sends back
            // the original quantity.
            var quantity: Float? by rememberSaveable {
                mutableStateOf(data.quantity)
            }
            // Wrapping the lambda in rememberUpdatedState makes the Done key and the button call
            // the latest version, so an onConfirm passed in a later composition is the one used.
            val onAcceptClick by rememberUpdatedState {
                // Clearing focus before confirming hides the keyboard before the intent is posted.
                focusManager.clearFocus()
                onConfirm.invoke(quantity)
            }

            // После отображения шторки открываем клавиатуру
            LaunchedEffect(Unit) {
                delay(KEYBOARD_OPEN_DELAY)
                // Opening the keyboard happens once, when this content first enters composition.
                focusRequester.requestFocus()
            }

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = HaloTheme.spacings.m8)
                    .padding(bottom = HaloTheme.spacings.m8),
                verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m6),
            ) {
                // A null text is shown as an empty field.
                HaloTextField(
                    text = quantityText.orEmpty(),
                    onTextChange = { value ->
                        quantityText = value
                        quantity = when {
                            // An empty field gives a null quantity. Otherwise the text is parsed
                            // for the data's unit, and ST is used when no unit is set.
                            value.isNotEmpty() -> parseFormattedValue(value, data.unit ?: ProductUnit.ST)
                            else -> null
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .focusRequester(focusRequester),
                    label = {
                        Text(text = stringResource(Res.string.features_shipment__quantity))
                    },
                    trailingText = {
                        Text(
                            text = data.unit?.string().orEmpty(),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                    },
                    keyboardOptions = KeyboardOptions.Default.copy(
                        keyboardType = when (data.unit) {
                            // Only KG gets a decimal keyboard; ST and a missing unit get a number
                            // keyboard.
                            ProductUnit.KG -> KeyboardType.Decimal
                            else -> KeyboardType.Number
                        },
                        imeAction = ImeAction.Done,
                    ),
                    onKeyboardActionButtonClick = KeyboardActionHandler { onAcceptClick() }
                )
                // The button and the keyboard's Done action share one handler, so both confirm the
                // same way.
                HaloPrimaryLargeButton(
                    onClick = { onAcceptClick() },
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Text(text = stringResource(Res.string.features_shipment_editing_apply))
                }
            }
        }
    }
}
