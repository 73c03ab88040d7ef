/*
 * Shows a confirmation dialog for deleting an item and turns the user's choice into intents for
 * DeleteItemDialogComponent. The public Content extension reads the component's current state and
 * hands it, with the component's postIntent, to a private stateless layout. That layout wraps
 * everything in a HaloDialog. Cancel and dismissal both post Dismissed, and the delete button
 * posts Deleted. The state's fromProduct flag only chooses which title text is shown.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.deleteItem

import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory_cancel_button_text
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory_delete_button_text
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

import evmebex.features.tasks.details.local.presentation.generated.resources.Res
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory__delete_item_title
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory__product_delete_item_title

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialog
import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialogState
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloErrorState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContent

/**
 * Entry point for the component: inside MviComponentContent it takes the current uiState value and
 * forwards it, along with a reference to postIntent, so the private layout never touches the
 * component directly.
 */
@Composable
fun DeleteItemDialogComponent.Content(
    modifier: Modifier = Modifier,
) {
    MviComponentContent {
        val screenState = uiState.value
        DeleteItemDialogComponentContent(
            state = screenState,
            postIntent = ::postIntent,
        )
    }
}

/**
 * Stateless layer that maps UI callbacks to intents; the no-op default for postIntent lets the
 * preview render it without a component instance.
 */
@Composable
private fun DeleteItemDialogComponentContent(
    state: DeleteItemDialogComponent.State,
    postIntent: (DeleteItemDialogComponent.Intent) -> Unit = {},
) {
    // The dialog's own dismiss request and the cancel button post the same Dismissed intent, so
    // the component receives one event type whichever way the user backs out.
    HaloDialog(state = HaloDialogState(
            onDismissRequest = { postIntent(DeleteItemDialogComponent.Intent.Dismissed) },
            content = {
                DeleteItemDialogContent(
                    onDismiss = { postIntent(DeleteItemDialogComponent.Intent.Dismissed) },
                    onDelete = { postIntent(DeleteItemDialogComponent.Intent.Deleted) },
                    fromProduct = state.fromProduct,
                )
            }
    ))
}

@Composable
private fun DeleteItemDialogContent(
    onDismiss: () -> Unit,
    onDelete: () -> Unit,
    fromProduct: Boolean,
) {
    // The top padding uses m16 while the other sides use m4, leaving extra room above the title
    // inside the error-state container.
    HaloErrorState(paddingValues = PaddingValues(
        start = HaloTheme.spacings.m4,
        top = HaloTheme.spacings.m16,
        end = HaloTheme.spacings.m4,
        bottom = HaloTheme.spacings.m4
    )) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                modifier = Modifier.padding(
                    start = HaloTheme.spacings.m12,
                    top = HaloTheme.spacings.m4,
                    end = HaloTheme.spacings.m12,
                ),
                text = if (fromProduct) {
                    stringResource(Res.string.local_inventory__product_delete_item_title)
                } else {
                    stringResource(Res.string.local_inventory__delete_item_title)
                },
                color = HaloTheme.colors.onSurface,
                textAlign = TextAlign.Center,
                style = HaloTheme.typography.titleLarge
            )
            // Height IntrinsicSize.Min fixes the row to the tallest button's minimum intrinsic
            // height, so the row does not grow beyond what its buttons need.
            Row(
                modifier = Modifier
                    .height(IntrinsicSize.Min)
                    .fillMaxWidth()
                    .padding(top = HaloTheme.spacings.m12)
            ) {
                // Both buttons carry weight 1f, so they split the width left after the m2 end
                // padding and the m1 spacer equally; the visible gap between them is those two
                // spacings added together.
                HaloSecondaryLargeButton(
                    onClick = onDismiss,
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = HaloTheme.spacings.m2)
                ) {
                    Text(text = stringResource(Res.string.local_inventory_cancel_button_text))
                }
                Spacer(Modifier.width(HaloTheme.spacings.m1))
                // Error container and content colors mark this as the destructive action; a click
                // posts Deleted through onDelete.
                HaloPrimaryLargeButton(
                    onClick = onDelete,
                    modifier = Modifier.weight(1f),
                    colors = HaloPrimaryLargeButtonDefaults.colors(
                        containerColor = HaloTheme.colors.error,
                        contentColor = HaloTheme.colors.onError,
                    ),
                ) {
                    Text(text = stringResource(Res.string.local_inventory_delete_button_text))
                }
            }
        }
    }
}

/**
 * Renders the product variant of the title because fromProduct is true; clicks do nothing because
 * postIntent keeps its no-op default.
 */
@Composable
private fun Preview() = HaloTheme {
    DeleteItemDialogComponentContent(state = DeleteItemDialogComponent.State(fromProduct = true))
}
