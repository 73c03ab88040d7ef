package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount.addToCountedDialog

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import org.jetbrains.compose.resources.pluralStringResource
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import evmebex.features.tasks.details.local.presentation.generated.resources.Res
import evmebex.features.tasks.details.local.presentation.generated.resources.global_add
import evmebex.features.tasks.details.local.presentation.generated.resources.global_cancel
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory__quanta_unit
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory_add_to_calculated
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory_add_to_calculated_description
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory_count
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory_pack_count
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContent
import ru.x5.dalnetra.platform.core.ui.utils.compose.modifier.applyIfNotNull
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.countTextField.determineInputTransformation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Surface
import androidx.compose.material3.TextButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory_add
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory_add_products_to_counted
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory_cancellation

/**
 * Renders the add-to-counted form and keeps no state of its own; every user action goes out as an
 * AddToCountedComponent.Intent. With showActions false the Cancel and Add buttons are left out, so
 * the host must offer Close and AddQuantity itself.
 */
@Composable
fun AddToCountedContent(
    state: AddToCountedComponent.State,
    onIntent: (AddToCountedComponent.Intent) -> Unit,
    modifier: Modifier = Modifier,
    showActions: Boolean = true,
    subsection: @Composable (() -> Unit)? = null,
) {
    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        // The 12.dp gap comes only with a subsection, so without one the form starts with no empty
        // space at the top.
        if (subsection != null) {
            subsection()
            Spacer(modifier = Modifier.height(12.dp))
        }
        Text(text = stringResource(Res.string.local_inventory_add_products_to_counted))
        Spacer(modifier = Modifier.height(8.dp))
        // Clearing sends QuantityChanged with an empty string rather than a separate intent, so
        // the component must treat "" as a cleared quantity.
        HaloTextInputField(
            value = state.quantity,
            state = HaloTextInputFieldState.Default,
            focused = state.quantityFocused,
            onValueChanged = {
                onIntent(AddToCountedComponent.Intent.QuantityChanged(it))
            },
            onClear = {
                onIntent(AddToCountedComponent.Intent.QuantityChanged(""))
            },
            leadingContent = {
                Text(text = "+")
            },
            trailingContent = {
                Text(text = state.unit)
            },
            containerColor = HaloTheme.colors.surfacePrimary,
            padding = PaddingValues(start = 4.dp, end = 8.dp, top = 8.dp, bottom = 8.dp),
            modifier = Modifier.fillMaxWidth(),
        )
        // The note appears only when it is non-null, and align(Alignment.End) puts it at the right
        // edge under the field.
        if (state.note != null) {
            HaloTag(
                text = state.note,
                contentColor = HaloTheme.colors.contentSecondary,
                backgroundColor = HaloTheme.colors.surfacePrimary,
                modifier = Modifier
                    .padding(top = 4.dp)
                    .align(Alignment.End)
            )
        }
        if (showActions) {
            Spacer(modifier = Modifier.height(24.dp))
            Row(
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                modifier = Modifier.align(Alignment.End)
            ) {
                TextButton(
                    onClick = {
                        onIntent(AddToCountedComponent.Intent.Close)
                    }
                ) {
                    Text(text = stringResource(Res.string.local_inventory_cancellation))
                }
                // Enabled and loading come straight from State, so this composable never checks
                // the quantity itself.
                AppDialogButton(
                    enabled = state.canAdd,
                    isLoading = state.isLoading,
                    onClick = {
                        onIntent(AddToCountedComponent.Intent.AddQuantity)
                    },
                ) {
                    Text(text = stringResource(Res.string.local_inventory_add))
                }
            }
        }
    }
}

@Preview
@Composable
private fun AddToCountedContentPreview() {
    Surface {
        AddToCountedContent(
            state = AddToCountedComponent.State(
                quantity = "3",
                unit = "шт.",
                note = "1 квант = 10 шт.",
            ),
            onIntent = {},
            modifier = Modifier.padding(horizontal = HaloTheme.spacings.m8),
        )
    }
}

/**
 * Only unit is set, so quantity and note take the State defaults and this shows the form before
 * any input.
 */
@Preview
@Composable
private fun AddToCountedContentEmptyPreview() {
    Surface {
        AddToCountedContent(
            state = AddToCountedComponent.State(
                unit = "шт.",
            ),
            onIntent = {},
            modifier = Modifier.padding(horizontal = HaloTheme.spacings.m8),
        )
    }
}
