package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.create

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown_indigo__application_creation
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown__products_in_application
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.markdown_indigo__products_count

import org.jetbrains.compose.resources.pluralStringResource
import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
fun ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.create.MarkdownIndigoCreateApplicationComponent.Content() {
    ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent(this) {
        val uiState = this.uiState.value
        val messageHostState = this.messageHostState
        MarkdownIndigoCreateApplicationContent(
            uiState = uiState,
            auraMessageHostState = messageHostState,
            onIntent = remember(this@Content) { this@Content::postIntent },
        )
    }
}

@Composable
private fun MarkdownIndigoCreateApplicationContent(
    uiState: ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.create.MarkdownIndigoCreateApplicationComponent.State,
    auraMessageHostState: ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState,
    onIntent: (ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.create.MarkdownIndigoCreateApplicationComponent.Intent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // While isLoading is true, the loader covers the whole screen, including the top and bottom
    // bars.
    ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader(uiState.isLoading) {
        Scaffold(
            topBar = {
                ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar(
                    title = stringResource(Res.string.features_markdown_indigo__application_creation),
                    navigationIcon = {
                        ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton(
                            onClick = {
                                onIntent(ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.create.MarkdownIndigoCreateApplicationComponent.Intent.BackClick)
                            }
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
                ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.create.composables.MarkdownIndigoBottomBar(
                    hasProducts = uiState.products.isNotEmpty(),
                    isDirectorRole = uiState.isDirector,
                    onIntent = onIntent,
                )
            },
            snackbarHost = {
                ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost(auraMessageHostState)
            },
            modifier = modifier
                .navigationBarsPadding()
                .imePadding()
        ) { innerPadding ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding),
                contentAlignment = Alignment.TopStart
            ) {
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    item {
                        ProductListHeader(
                            productCount = uiState.products.size,
                            modifier = Modifier.fillMaxWidth()
                        )
                    }

                    // The placeholder shows only while the list is empty. The header above it
                    // still renders and shows a count of zero.
                    if (uiState.products.isEmpty()) {
                        item {
                            MarkdownProductPickerBarcodePlaceholder()
                        }
                    }

                    // Each row is keyed by its product plu, so row state follows the product when
                    // the list changes. Keys must be unique within the list, so no two products
                    // may share a plu.
                    items(
                        items = uiState.products,
                        key = { it.product.plu ?: "" }
                    ) { product ->
                        ProductItem(
                            product = product,
                            onIntent = onIntent,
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
    modifier: Modifier = Modifier,
) {
    Row(
        verticalAlignment = Alignment.Top,
        modifier = modifier
            .padding(horizontal = HaloTheme.spacings.m8)
            .padding(top = HaloTheme.spacings.m8),
        horizontalArrangement = Arrangement.Start,
    ) {
        Text(
            text = stringResource(Res.string.features_markdown__products_in_application).uppercase(),
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
        // The weighted spacer takes all free width, which pushes the count to the end edge while
        // the title stays at the start.
        Spacer(modifier = Modifier.weight(1f))
        // The count is passed twice. The first value picks the plural form and the second fills
        // the number into the text, so 1 and 5 can read differently in the same language.
        Text(
            text = pluralStringResource(
                Res.plurals.markdown_indigo__products_count, productCount, productCount
            ),
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
}

@Composable
@Preview
private fun Preview() {
    HaloTheme {

    }
}
