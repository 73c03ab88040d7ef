/*
 * Draws the form for adding a quantity to the counted amount of a product, from a read-only State
 * and a single intent callback. Each user action (typing, clearing, cancelling, confirming)
 * becomes an AddToCountedComponent.Intent passed to onIntent, and the screen changes only when the
 * caller supplies a new State. The layout stacks an optional caller-supplied subsection, a label,
 * the quantity field, an optional note tag and optional action buttons. Two previews render it
 * with and without a quantity.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount.addToCountedDialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import evmebex.features.tasks.details.local.presentation.generated.resources.Res
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory_add
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory_add_products_to_counted
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory_cancellation

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * When showActions is false, the 24dp spacer and both buttons are omitted, leaving only the label,
 * field and note. A non-null subsection is drawn above everything else.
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
        // The 12dp gap is added only together with the subsection, so the label sits at the very
        // top when none is given.
        if (subsection != null) {
            subsection()
            Spacer(modifier = Modifier.height(12.dp))
        }
        Text(text = stringResource(Res.string.local_inventory_add_products_to_counted))
        Spacer(modifier = Modifier.height(8.dp))
        // Typing and the clear action both send QuantityChanged, with clearing passing an empty
        // string, so the state holder handles a single kind of quantity change. Focus is taken
        // from state.quantityFocused rather than kept locally.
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
        // The tag appears only when the state carries a note. It is right-aligned directly under
        // the field.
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
            // The buttons are right-aligned with a 12dp gap, cancel first and add second.
            Row(
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                modifier = Modifier.align(Alignment.End)
            ) {
                // Cancel has no enabled check and always sends Close.
                TextButton(
                    onClick = {
                        onIntent(AddToCountedComponent.Intent.Close)
                    }
                ) {
                    Text(text = stringResource(Res.string.local_inventory_cancellation))
                }
                // Whether adding is allowed and whether a spinner shows both come from the state
                // (canAdd, isLoading), so this view never decides them itself.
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

/**
 * Uses a filled quantity and a note, so the preview includes the tag.
 */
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
 * Passes only unit, leaving every other field at the State defaults.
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
