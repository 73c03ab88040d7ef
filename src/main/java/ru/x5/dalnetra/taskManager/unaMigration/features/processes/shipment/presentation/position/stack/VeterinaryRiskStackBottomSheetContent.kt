/*
 * Shows a full-height modal bottom sheet for one consignment. It has read-only production and
 * expiration dates and an editable quantity field, and it reports the user's choice back to the
 * MVI component. The public Content extension reads the component's uiState and turns postIntent
 * calls into a close callback and a confirm callback. The private content function wires these to
 * the sheet, the cancel button, the confirm button and the keyboard Done action. The typed
 * quantity lives only in saveable local state. Nothing reaches the component until confirm, which
 * sends the stack id with the parsed quantity, or null.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.stack

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.material3.ExperimentalMaterial3Api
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
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import kotlinx.coroutines.delay

import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__cancel
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__confirm
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__consignment
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__expiration_date
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__production_date
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__quantity

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.features.products.presentation.string
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.bottlingDate.parseFormattedValue

private const val KEYBOARD_OPEN_DELAY = 100L

@Composable
internal fun VeterinaryRiskStackBottomSheetComponent.Content(
    modifier: Modifier = Modifier,
) {
    MviComponentContent {
        val state by uiState
        // Keyed on the component instance, so the lambda keeps the same reference across
        // recompositions and is rebuilt only if a different component is rendered.
        val onClose: () -> Unit = remember(this@Content) {
            {
                postIntent(VeterinaryRiskStackBottomSheetComponent.Intent.Close)
            }
        }
        // Built the same way as onClose, and posts a Confirm intent. quantityNew is null when the
        // quantity field is empty or has never been edited.
        val onConfirm: (stackId: String, quantityNew: Float?) -> Unit = remember(this@Content) {
            { stackId, quantityNew ->
                postIntent(VeterinaryRiskStackBottomSheetComponent.Intent.Confirm(stackId, quantityNew))
            }
        }
        VeterinaryRiskStackBottomSheetComponentContent(
            state = state,
            onClose = onClose,
            onConfirm = onConfirm,
            modifier = modifier,
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun VeterinaryRiskStackBottomSheetComponentContent(
    state: VeterinaryRiskStackBottomSheetComponent.State,
    onClose: () -> Unit,
    onConfirm: (stackId: String, quantityNew: Float?) -> Unit,
    modifier: Modifier = Modifier,
) {
    // While the state carries no data, nothing at all is composed, so the sheet appears only once
    // data arrives.
    val data = state.data ?: return
    // With skipPartiallyExpanded set, the sheet opens straight to full height, so the quantity
    // field and the buttons are visible without dragging.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    HaloModalBottomSheet(sheetState, false, onClose, modifier) {
        // navigationBarsPadding and imePadding keep the content clear of the system navigation bar
        // and of the on-screen keyboard while the quantity is typed.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .imePadding(),
        ) {
            Text(
                text = stringResource(Res.string.features_shipment__consignment),
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.bodyMedium,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = HaloTheme.spacings.m8)
                    .padding(bottom = HaloTheme.spacings.m8),
            )

            // Captured here so the confirm path can clear focus, and so drop the keyboard, before
            // the Confirm intent is posted.
            val focusManager = LocalFocusManager.current

            // Formatting reruns only when the date object changes. A missing date, or a missing
            // date part, shows an em dash instead of an empty field.
            val productionDateString = remember(data.productionDate) {
                data.productionDate?.date?.let(LocalDateTimeFormat.dd_MM_yyyy::format) ?: "—"
            }
            val expirationDateString = remember(data.expirationDate) {
                data.expirationDate?.date?.let(LocalDateTimeFormat.dd_MM_yyyy::format) ?: "—"
            }

            // The raw text is kept apart from the parsed number. This lets the field show exactly
            // what was typed while confirm uses the parsed value. rememberSaveable lets both
            // survive recreation of the screen.
            var quantityNewText by rememberSaveable { mutableStateOf<String?>(null) }
            // Starts as null, so confirming without typing anything sends a null quantity.
            var quantityNew by rememberSaveable { mutableStateOf<Float?>(null) }

            // rememberUpdatedState lets the keyboard handler and the confirm button share one
            // delegate that reads the current data.id and quantityNew when invoked. Focus is
            // cleared first, then onConfirm runs.
            val onAcceptClick by rememberUpdatedState({
                focusManager.clearFocus()
                onConfirm(data.id, quantityNew)
            })

            LaunchedEffect(Unit) {
                delay(KEYBOARD_OPEN_DELAY)
            }

            Column(
                verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m6),
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = HaloTheme.spacings.m8)
                    .padding(bottom = HaloTheme.spacings.m8),
            ) {
                // Both date fields get weight 1f, so they split the row width equally.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier
                        .fillMaxWidth()
                ) {
                    // The empty onTextChange together with NON_MODIFIABLE makes these fields
                    // display-only; the dates cannot be edited here.
                    HaloTextField(
                        text = productionDateString,
                        onTextChange = {},
                        modifier = Modifier.weight(1f),
                        state = HaloTextFieldState.NON_MODIFIABLE,
                        label = {
                            Text(text = stringResource(Res.string.features_shipment__production_date))
                        },
                    )

                    HaloTextField(
                        text = expirationDateString,
                        onTextChange = {},
                        modifier = Modifier.weight(1f),
                        state = HaloTextFieldState.NON_MODIFIABLE,
                        label = {
                            Text(text = stringResource(Res.string.features_shipment__expiration_date))
                        },
                    )
                }

                // The Done key on the keyboard takes the same path as the confirm button,
                // including clearing focus.
                val onKeyboardAction = KeyboardActionHandler { onAcceptClick() }
                // Only ProductUnit.KG gets a decimal keyboard, so fractional weights can be
                // entered. Every other unit, and a null unit, gets the plain number keyboard.
                val keyboardOptions =
                    KeyboardOptions.Default.copy(
                        keyboardType = if (data.unit == ProductUnit.KG) KeyboardType.Decimal else KeyboardType.Number,
                        imeAction = ImeAction.Done,
                    )
                // Each edit updates both states. An empty string sets quantityNew to null without
                // calling the parser. Any other text is parsed with the position's unit, falling
                // back to ProductUnit.ST when the unit is null. The trailing text shows the unit's
                // label, or nothing when the unit is null.
                HaloTextField(
                    text = quantityNewText.orEmpty(),
                    onTextChange = {
                        quantityNewText = it
                        quantityNew = it.takeIf(String::isNotEmpty)?.let { parseFormattedValue(it, data.unit ?: ProductUnit.ST) }
                    },
                    modifier = Modifier.fillMaxWidth(),
                    label = {
                        Text(text = stringResource(Res.string.features_shipment__quantity))
                    },
                    keyboardOptions = keyboardOptions,
                    onKeyboardActionButtonClick = onKeyboardAction,
                    trailingText = {
                        Text(
                            text = data.unit?.string() ?: "",
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                        )
                    },
                )

                // The cancel and confirm buttons share the row equally through weight 1f.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier.fillMaxWidth(),

                    ) {
                    // Cancel only posts Close. Any typed quantity is dropped, and no Confirm
                    // intent is sent.
                    HaloSecondaryLargeButton(
                        onClick = {
                            onClose()
                        },
                        modifier = Modifier.weight(1f),
                    ) {
                        Text(text = stringResource(Res.string.features_shipment__cancel))
                    }

                    // Confirm goes through onAcceptClick, so it behaves exactly like the keyboard
                    // Done action.
                    HaloPrimaryLargeButton(
                        onClick = {
                            onAcceptClick()
                        },
                        modifier = Modifier.weight(1f)
                    ) {
                        Text(text = stringResource(Res.string.features_shipment__confirm))
                    }
                }
            }
        }
    }
}
