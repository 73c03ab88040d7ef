/*
 * Shows a modal bottom sheet listing the products in a ProductsComponent state, each row with its
 * name, PLU and a close button. Content binds the component by reading its current uiState and
 * passing postIntent as the callback. ProductsBottomSheetContent keeps no list state of its own
 * and only turns taps into intents: Dismiss through the callback handed to HaloModalBottomSheet,
 * and DeleteProduct with the row's PLU from each button. The rows change only when the component
 * publishes a new state.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.products

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.string.names.getOrDummy
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContent
import evmebex.unamigration.features.tasks.createtask.presentation.generated.resources.Res
import evmebex.unamigration.features.tasks.createtask.presentation.generated.resources.features_create_task__products_plu
import evmebex.unamigration.features.tasks.createtask.presentation.generated.resources.ic_close

@Composable
fun ProductsComponent.Content() {
    MviComponentContent(this) {
        ProductsBottomSheetContent(
            uiState = uiState.value,
            onIntent = remember(this@Content) { this@Content::postIntent },
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ProductsBottomSheetContent(
    uiState: ProductsComponent.State,
    onIntent: (ProductsComponent.Intent) -> Unit,
) {
    // With skipPartiallyExpanded set, the sheet has no half-height stop and opens straight to full
    // height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Kept stable per onIntent so the sheet receives the same lambda on every recomposition;
    // invoking it posts Dismiss.
    val closeSheet: () -> Unit = remember(onIntent) {
        { onIntent(ProductsComponent.Intent.Dismiss) }
    }

    HaloModalBottomSheet(
        sheetState,
        true,
        closeSheet,
    ) {
        // The vertical scroll keeps every row reachable when the list is taller than the sheet;
        // children are spaced by m8.
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(Res.string.features_create_task__products_plu),
                modifier = Modifier.padding(horizontal = HaloTheme.spacings.m8),
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.titleMedium
            )
            // This divider under the title spans the full width, unlike the item dividers below,
            // which are inset from the start by m8.
            HorizontalDivider(
                color = HaloTheme.colors.surfaceContainerHighest,
            )
            // When products is empty, only the title and its divider are drawn.
            uiState.products.forEach { product ->
                Row(
                    modifier = Modifier.padding(horizontal = HaloTheme.spacings.m8),
                    horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) gives the name and PLU column all width left over, which pushes
                    // the close button to the row's end.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = product.name.getOrDummy(),
                            color = MaterialTheme.colorScheme.onSurface,
                            style = HaloTheme.typography.bodyLarge,
                        )
                        Text(
                            text = product.plu.getOrDummy(),
                            color = MaterialTheme.colorScheme.surfaceContainerHighest,
                            style = HaloTheme.typography.bodySmall,
                        )
                    }
                    // Keyed on product so the lambda is rebuilt when a row shows a different
                    // product; a null PLU is sent as an empty string, so the component then
                    // receives DeleteProduct("").
                    val deleteClick: () -> Unit = remember(onIntent, product) {
                        { onIntent(ProductsComponent.Intent.DeleteProduct(product.plu.orEmpty())) }
                    }
                    IconButton(
                        onClick = deleteClick,
                    ) {
                        Icon(
                            painter = painterResource(Res.drawable.ic_close),
                            tint = HaloTheme.colors.onSurfaceVariant,
                            contentDescription = null,
                        )
                    }
                }
                // Divider between items, spacer after the last one
                if (product != uiState.products.last()) {
                    // The check compares by equality against last(), which is looked up again for
                    // each row, so any product equal to the last one also gets the spacer instead
                    // of a divider.
                    HorizontalDivider(
                        modifier = Modifier.padding(start = HaloTheme.spacings.m8),
                        color = HaloTheme.colors.surfaceContainerHighest,
                    )
                } else {
                    Spacer(Modifier)
                }
            }
        }
    }
}

@Composable
private fun PreviewProducts() {
    HaloTheme {
    }
}
