/*
 * Renders the read-only view of one application: a top bar with title, creation date and a back
 * button, then a scrolling list with the approval steps, a products caption with a count, and one
 * expandable row per product. The component extension reads the component's current state value
 * and hands it, with the message host state and a reference to postIntent, to a private composable
 * that only draws. User actions travel back only as Intent values: Back from the top bar,
 * ExpandItem from product rows, and whatever ApprovalSteps emits through the same callback. No
 * composable here remembers state of its own; every frame is drawn from the state passed in.
 */
package ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.viewing.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown__products_in_application
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown__scan_product_for_create_application
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.markdown_indigo__products_count
import org.jetbrains.compose.resources.pluralStringResource
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.viewing.uicomponents.ApprovalSteps
import ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.viewing.uicomponents.ProductView
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.model.Step

@Composable
@Deprecated("")
@Suppress("FunctionName")
fun MarkdownIndigoViewApplicationComponent.Content() {
    // The bound reference this@Content::postIntent targets the outer component explicitly, so
    // intents reach it and not any receiver of the inner block; uiState.value passes the state
    // value current at composition.
    ScreenMviComponentContent {
        MarkdownIndigoViewApplicationContent(
            uiState = uiState.value,
            auraMessageHostState = messageHostState,
            onIntent = this@Content::postIntent,
        )
    }
}

/**
 * Everything shown comes from uiState and every action leaves through onIntent, so this function
 * has no dependency on the component itself.
 */
@Composable
private fun MarkdownIndigoViewApplicationContent(
    uiState: MarkdownIndigoViewApplicationComponent.State,
    auraMessageHostState: AuraMessageHostState,
    onIntent: (MarkdownIndigoViewApplicationComponent.Intent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The entire Scaffold is passed as content to the loader together with uiState.isLoading, so
    // the loading flag governs the whole screen, top bar included.
    LegacyFullScreenLoader(uiState.isLoading) {
        Scaffold(
            modifier = modifier,
            topBar = {
                HaloTopBar(
                    title = uiState.title.orEmpty(),
                    subtitle = uiState.creationDate,
                    navigationIcon = {
                        HaloIconButton(
                            onClick = { onIntent(MarkdownIndigoViewApplicationComponent.Intent.Back) },
                        ) {
                            Icon(
                                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                                contentDescription = null,
                            )
                        }
                    },
                )
            },
            snackbarHost = { AuraMessageHost(hostState = auraMessageHostState) },
        ) { paddingValues ->
            Box(
                modifier = Modifier.fillMaxSize().padding(paddingValues),
                contentAlignment = Alignment.TopStart,
            ) {
                // The enclosing Box applies the Scaffold's paddingValues, so the first list item
                // starts below the top bar; spacedBy puts an m8 gap between every pair of items,
                // header, hint and product rows alike.
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
                ) {
                    item {
                        // The header is always the first item; its count comes from
                        // uiState.products, a separate list from productViewItems, which supplies
                        // the rows below.
                        ProductListHeader(
                            productCount = uiState.products.size,
                            steps = uiState.steps,
                            modifier = Modifier.fillMaxWidth(),
                            onIntent = onIntent,
                        )
                    }

                    // With no products, a hint to scan one follows the header.
                    if (uiState.products.isEmpty()) {
                        item {
                            Text(
                                text = stringResource(Res.string.features_markdown__scan_product_for_create_application),
                                modifier = Modifier.padding(horizontal = HaloTheme.spacings.m8),
                                color = HaloTheme.colors.outlineVariant,
                                style = HaloTheme.typography.bodySmall,
                            )
                        }
                    }

                    // Rows are keyed by plu so each row keeps its identity when the list changes;
                    // plu values must be unique within productViewItems because LazyColumn rejects
                    // duplicate keys. A click sends ExpandItem with the Boolean that ProductView
                    // reports and the plu of that row.
                    items(uiState.productViewItems, key = { it.plu }) { productItem ->
                        ProductView(
                            item = productItem,
                            onClick = { onIntent(MarkdownIndigoViewApplicationComponent.Intent.ExpandItem(isExpanded = it, plu = productItem.plu)) },
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun ProductListHeader(
    productCount: Int,
    steps: List<Step>,
    modifier: Modifier = Modifier,
    onIntent: (MarkdownIndigoViewApplicationComponent.Intent) -> Unit,
) {
    Column(
        modifier = modifier.padding(horizontal = HaloTheme.spacings.m8).padding(top = HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // ApprovalSteps gets the same onIntent, so intents it raises reach the component by the
        // same path as Back and ExpandItem.
        ApprovalSteps(steps = steps, onIntent = onIntent)
        Row(
            modifier = Modifier.padding(horizontal = HaloTheme.spacings.m8).padding(top = HaloTheme.spacings.m8),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = stringResource(Res.string.features_markdown__products_in_application).uppercase(),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
            Spacer(Modifier.weight(1f))
            // The first productCount chooses the locale's plural form and the second fills the
            // number into the text; with 3 products the form for 3 is picked and shows 3.
            Text(
                text = pluralStringResource(Res.plurals.markdown_indigo__products_count, productCount, productCount),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}
