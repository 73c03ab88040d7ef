package ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.edit.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown__products_in_application
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown_indigo__application_creation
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
import ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.edit.uicomponents.ApprovalSteps
import ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.edit.uicomponents.MarkdownIndigoEditBottomBar
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.model.Step

@Composable
@Deprecated("")
fun Content(component: MarkdownIndigoEditApplicationComponent) {
    ScreenMviComponentContent(component) {
        MarkdownIndigoEditApplicationContent(
            uiState = uiState.value,
            auraMessageHostState = messageHostState,
            onIntent = remember(component) { component::doIntent }
        )
    }
}

@Composable
private fun MarkdownIndigoEditApplicationContent(
    uiState: MarkdownIndigoEditApplicationComponent.State,
    auraMessageHostState: AuraMessageHostState,
    onIntent: (MarkdownIndigoEditApplicationComponent.Intent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The loader wraps the whole scaffold, so loading hides the bars as well as the list.
    LegacyFullScreenLoader(
        visible = uiState.isLoading,
    ) {
        Scaffold(
            modifier = modifier
                .navigationBarsPadding()
                .imePadding(),
            topBar = {
                HaloTopBar(
                    title = stringResource(Res.string.features_markdown_indigo__application_creation),
                    startActions = {
                        HaloIconButton(
                            onClick = remember(onIntent) { { onIntent(MarkdownIndigoEditApplicationComponent.Intent.BackClick) } },
                        ) {
                            Icon(
                                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                                contentDescription = null,
                            )
                        }
                    }
                )
            },
            bottomBar = {
                MarkdownIndigoEditBottomBar(
                    isProductsChanged = uiState.isProductsChanged,
                    isDirectorRole = uiState.isDirector,
                    onIntent = onIntent,
                )
            },
            snackbarHost = {
                AuraMessageHost(auraMessageHostState)
            },
        ) {
            // When products is null the body stays blank under the bars. An empty list still shows
            // the header, followed by the stub.
            uiState.products?.let { products ->
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(it)
                ) {
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
                        content = remember(uiState, onIntent) {
                            {
                                // The header is always the first item, so it scrolls with the
                                // products rather than staying pinned.
                                item {
                                    ProductListHeader(products.size, uiState.steps, Modifier.fillMaxWidth(), onIntent)
                                }

                                if (products.isEmpty()) {
                                    // The stub is added only for an empty list, placed between the
                                    // header and the (then empty) product rows.
                                    item { ProductsListStub() }
                                }

                                // Rows are keyed by PLU (null becomes orEmpty()). Compose requires
                                // keys to be unique within the list, so each PLU may appear only
                                // once.
                                items(products, key = { it.product.plu.orEmpty() }) {
                                    ProductItem(it, onIntent)
                                }
                            }
                        }
                    )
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
    onIntent: (MarkdownIndigoEditApplicationComponent.Intent) -> Unit,
) {
    Column(
        modifier = modifier
            .padding(horizontal = HaloTheme.spacings.m8)
            .padding(top = HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        ApprovalSteps(steps = steps, onIntent = onIntent)

        Row(
            modifier = Modifier
                .padding(horizontal = HaloTheme.spacings.m8)
                .padding(top = HaloTheme.spacings.m8),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = stringResource(Res.string.features_markdown__products_in_application).uppercase(),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )

            // The weighted spacer takes all free width, so the count is pushed to the row's end.
            Spacer(Modifier.weight(1f))

            Text(
                text = pluralStringResource(Res.plurals.markdown_indigo__products_count, productCount, productCount),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}
