/*
 * Renders the markdown main screen from the component's MVI state. Content hands the component's
 * state, message host, postIntent and route to MarkdownMainContent, which wraps a Scaffold in a
 * full-screen loader. The top bar switches between a normal bar and a selection bar on
 * selectionMode, the list page and the filter chip row share one Box, and the floating button
 * routes to the scanner. Nothing here changes state: each tap becomes either an Intent or a Route
 * sent back to the component, so what is drawn follows only the State passed in.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__selected
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__sign_colon

import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__delete
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.LegacyIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.legacy.x24.CicCheckList
import ru.x5.dalnetra.aura.common.ui.ds.icons.legacy.x24.CicCross
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.filter
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.scannerBarcodeRay
import ru.x5.mrm.composeUiComponents.filters.AppContentFiltersRow
import ru.x5.mrm.composeUiComponents.filters.UiContentFilter
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.divider.LegacyContentDivider
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.icon.LegacyIconBadge
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBarDefaults
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.main.MarkdownMainComponent.Intent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.main.MarkdownMainComponent.Route
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.main.MarkdownMainComponent.State
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.main.composables.MarkdownInGKListPage
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.main.model.MarkdownsInGKData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.main.model.UiMarkdownFilter

/**
 * Binds the component to the stateless MarkdownMainContent, passing the component's own postIntent
 * and route as function references through this@Content.
 */
@Composable
fun MarkdownMainComponent.Content() {
    ScreenMviComponentContent(this) {
        // The state is read once per composition of this block and handed down as a plain value,
        // so the child composables never touch the component.
        val uiState = this.uiState.value
        MarkdownMainContent(
            uiState = uiState,
            hostState = messageHostState,
            onIntent = this@Content::postIntent,
            onRoute = this@Content::route,
        )
    }
}

@Composable
fun MarkdownMainContent(
    uiState: State,
    hostState: AuraMessageHostState,
    onIntent: (Intent) -> Unit,
    onRoute: (Route) -> Unit,
) {
    // The whole scaffold sits inside the loader, which is shown while uiState.isLoading is true.
    LegacyFullScreenLoader(visible = uiState.isLoading) {
        // In the top bar, the selected count is taken only from a Success result, counting cards
        // whose checked flag is set. Any other result yields 0. For example, 5 loaded markdowns
        // with 2 checked give 2, while a loading or error result gives 0, which keeps the Delete
        // button disabled.
        Scaffold(
            topBar = {
                val selectedCount = (uiState.markdownsInGKData as? MarkdownsInGKData.Success)
                    ?.markdowns
                    ?.count { it.checked } ?: 0
                MarkdownAppBar(
                    selectionMode = uiState.selectionMode,
                    selectedCount = selectedCount,
                    onCheckListClick = { onIntent(Intent.CheckListClick) },
                    onFilterClick = { onIntent(Intent.FilterClick) },
                    onBackClick = { onRoute(Route.Back) },
                    onSelectionCloseClick = { onIntent(Intent.CloseClick) },
                    onSelectionDeleteClick = { onIntent(Intent.DeleteClick) },
                    filter = uiState.filter,
                )
            },
            snackbarHost = { AuraMessageHost(hostState = hostState) },
            floatingActionButton = {
                FloatingActionButton(
                    onClick = { onRoute(Route.Scanner) },
                    containerColor = HaloTheme.colors.primary,
                ) { Icon(imageVector = HaloIcons.X24.scannerBarcodeRay, tint = HaloTheme.colors.onPrimary, contentDescription = null) }
            },
        ) { innerPadding ->
            Box(
                modifier = Modifier.fillMaxSize().padding(innerPadding),
                contentAlignment = Alignment.TopStart,
            ) {
                // The list page gets the filter and selection mode alongside the data, and every
                // callback is turned into the matching Intent. A reveal event with a null id is
                // dropped, so no CardRevealed intent is sent for it.
                MarkdownInGKListPage(
                    filter = uiState.filter,
                    markdownsInGKData = uiState.markdownsInGKData,
                    selectionMode = uiState.selectionMode,
                    onRetryLoadMarkdownsInGK = { onIntent(Intent.RetryLoadMarkdownsInGk) },
                    onMarkdownInGKClick = { onIntent(Intent.MarkdownInGKClick(it)) },
                    onMarkdownInGKLongClick = { onIntent(Intent.MarkdownInGKLongClick(it)) },
                    onMarkdownInGKPhotoClick = { onIntent(Intent.MarkdownInGKPhotoClick(it)) },
                    onMarkdownInGKDeleteClick = { onIntent(Intent.MarkdownInGKDeleteClick(it)) },
                    onMarkdownInGKCheckboxClick = { onIntent(Intent.MarkdownInGKCheck(it)) },
                    onMarkdownInGKCardReveal = { id, revealed ->
                        id?.let { onIntent(Intent.MarkdownInGKCardRevealed(it, revealed)) }
                    },
                )

                // Placed after the list in the same Box with TopStart alignment, the filter row is
                // drawn over the top of the list rather than pushing it down.
                MarkdownFilter(
                    selectionMode = uiState.selectionMode,
                    filter = uiState.filter,
                    onFilterItemClick = { onIntent(Intent.FilterItemClick(it)) },
                    onFilterItemDeleteClick = { onIntent(Intent.FilterItemDeleteClick(it)) },
                    onFilterResetAll = { onIntent(Intent.FilterResetAll) },
                )
            }
        }
    }
}

/**
 * Shows one of two bars. In normal mode there are back, check-list and filter actions on the
 * surface colour. In selection mode there are close and delete actions with a count title on the
 * primary colour.
 */
@Composable
private fun MarkdownAppBar(
    filter: UiMarkdownFilter,
    onBackClick: () -> Unit,
    onFilterClick: () -> Unit,
    onCheckListClick: () -> Unit,
    onSelectionCloseClick: () -> Unit,
    onSelectionDeleteClick: () -> Unit,
    selectionMode: Boolean = false,
    selectedCount: Int = 0,
) {
    // In normal mode, back leaves the screen through onBackClick, while the check-list and filter
    // buttons only call their callbacks, which MarkdownMainContent maps to intents.
    if (!selectionMode) {
        HaloTopBar(
            title = stringResource(Res.string.markdown),
            navigationIcon = { IconButton(onClick = onBackClick) { Icon(imageVector = HaloIcons.X24.arrowLeft, tint = HaloTheme.colors.onSurface, contentDescription = null) } },
            actions = {
                IconButton(onClick = onCheckListClick) { Icon(imageVector = LegacyIcons.X24.CicCheckList, tint = HaloTheme.colors.onSurfaceVariant, contentDescription = null) }
                IconButton(onClick = onFilterClick) {
                    // The badge on the filter icon appears only while at least one filter category
                    // is set.
                    LegacyIconBadge(filter.categories.isNotEmpty()) { Icon(imageVector = HaloIcons.X24.filter, tint = HaloTheme.colors.onSurfaceVariant, contentDescription = null) }
                }
            },
            colors = HaloTopBarDefaults.colors(
                container = HaloTheme.colors.surface,
                content = HaloTheme.colors.onSurface,
            ),
        )
    } else {
        // The title joins the selected label, the colon string, two spaces and the count. For a
        // count of 3 it reads as the label, a colon, two spaces and then 3.
        HaloTopBar(
            title = stringResource(Res.string.markdown__selected) +
                stringResource(Res.string.markdown__sign_colon) +
                "  " + selectedCount,
            modifier = Modifier,
            navigationIcon = { IconButton(onClick = onSelectionCloseClick) { Icon(imageVector = LegacyIcons.X24.CicCross, tint = HaloTheme.colors.onPrimary, contentDescription = null) } },
            actions = {
                TextButton(
                    onClick = onSelectionDeleteClick,
                    enabled = selectedCount > 0,
                    colors = ButtonDefaults.textButtonColors(
                        contentColor = HaloTheme.colors.onPrimary,
                    ),
                ) { Text(text = stringResource(Res.string.markdown__delete)) }
            },
            colors = HaloTopBarDefaults.colors(
                container = HaloTheme.colors.primary,
                content = HaloTheme.colors.onPrimary,
            ),
        )
    }
}

/**
 * Draws the row of active filter chips and maps its string-keyed events back to integer category
 * ids.
 */
@Composable
private fun MarkdownFilter(
    selectionMode: Boolean,
    filter: UiMarkdownFilter,
    onFilterItemClick: (Int) -> Unit,
    onFilterItemDeleteClick: (Int) -> Unit,
    onFilterResetAll: () -> Unit,
) {
    val filterState = rememberLazyListState()
    // Scroll back to the start once all filters are cleared
    LaunchedEffect(filter) {
        if (filter.categories.isEmpty()) {
            filterState.scrollToItem(0)
        }
    }

    // By De Morgan, the row is shown only when there is at least one category and selection mode
    // is off. During selection it is hidden even if filters are set.
    if (!(filter.categories.isEmpty() || selectionMode)) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            // Each category becomes a chip whose key is its id as a string, with the name as its
            // only label. The click and delete callbacks parse that key back with toInt, so the
            // keys must stay the decimal strings built here. The chip list is rebuilt from
            // filter.categories on each recomposition.
            AppContentFiltersRow(
                items = filter.categories.map {
                    UiContentFilter(it.id.toString(), listOf(it.name))
                }.toMutableStateList(),
                onFilterClick = { onFilterItemClick(it.toInt()) },
                onFilterDeleteClick = { onFilterItemDeleteClick(it.toInt()) },
                onResetAll = onFilterResetAll,
            )
            // The divider is inside the same Column, so it is shown and hidden together with the
            // chips, marking the lower edge of the row.
            LegacyContentDivider(HaloTheme.colors.outlineVariant)
        }
    }
}

/**
 * The preview renders only an empty HaloTheme and none of the screen's composables.
 */
@Preview
@Composable
private fun PreviewMarkdownMain() {
    HaloTheme { }
}
