/*
 * Draws the application list screen in Compose from the component's state and sends the user's
 * actions back to it as Intent values. The component extension passes the current State, the
 * message host and its postIntent to a private stateless function, so the screen body never
 * touches the component. That function puts a Scaffold inside a full-screen loader. The Scaffold
 * holds a top bar with back, schedule and filter buttons, a footer, a snackbar host and a paged
 * list that asks for more rows through Intent.Append. Small helpers give the back icon and two
 * hint texts that share one style.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.applicationList

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown_indigo__applications_list
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown_indigo__no_markdown_applications
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown_indigo__scan_product_for_markdown
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.model.MarkdownApplication
import ru.x5.dalnetra.aura.common.pagination.presentation.PagingAppendList
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.calendar
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.filter
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.applicationList.MarkdownIndigoApplicationListComponent.Intent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.applicationList.MarkdownIndigoApplicationListComponent.State
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.applicationList.composables.MarkdownIndigoApplicationListFooter
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.applicationList.composables.MarkdownIndigoApplicationListItem

@Composable
fun MarkdownIndigoApplicationListComponent.Content() {
    // The scope opened here is where uiState and messageHostState come from; the content reads
    // them inside it, and postIntent goes in as a bound reference to the component.
    ScreenMviComponentContent(this) {
        MarkdownIndigoApplicationListContent(
            uiState = uiState.value,
            auraMessageHostState = messageHostState,
            onIntent = this@Content::postIntent
        )
    }
}

/**
 * Takes only plain State, a host state and a callback, which lets the preview below call it with a
 * default State and a no-op callback.
 */
@Composable
private fun MarkdownIndigoApplicationListContent(
    uiState: State,
    auraMessageHostState: AuraMessageHostState,
    onIntent: (Intent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // This one scroll state goes both to PagingAppendList and to the LazyColumn, so the two work
    // on the same scroll position. It is remembered above the loader, so it outlives
    // recompositions of the content inside.
    val lazyListState = rememberLazyListState()
    // While uiState.isLoading is set, the loader is drawn with the whole Scaffold as its content.
    LegacyFullScreenLoader(uiState.isLoading) {
        // navigationBarsPadding and imePadding keep the footer clear of the system navigation bar
        // and of an open keyboard. Both action icons in the top bar read the same flag,
        // isHighlightFiltersMenu: true tints them primary and false tints them onSurface.
        Scaffold(
            modifier = modifier
                .navigationBarsPadding()
                .imePadding(),
            topBar = {
                HaloTopBar(
                    title = stringResource(Res.string.features_markdown_indigo__applications_list),
                    navigationIcon = {
                        HaloIconButton(
                            onClick = { onIntent(Intent.Back) },
                            content = { markdownIndigoBackIcon() }
                        )
                    },
                    actions = {
                        HaloIconButton(
                            onClick = { onIntent(Intent.Schedule) },
                            content = {
                                Icon(
                                    HaloIcons.X24.calendar,
                                    null,
                                    tint = if (uiState.isHighlightFiltersMenu) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface
                                )
                            }
                        )
                        HaloIconButton(
                            onClick = { onIntent(Intent.OpenFilters) },
                            content = {
                                Icon(
                                    HaloIcons.X24.filter,
                                    null,
                                    tint = if (uiState.isHighlightFiltersMenu) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface
                                )
                            }
                        )
                    }
                )
            },
            bottomBar = {
                MarkdownIndigoApplicationListFooter(
                    onIntent = onIntent
                )
            },
            snackbarHost = {
                AuraMessageHost(auraMessageHostState)
            }
        ) { paddingValues ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues),
                contentAlignment = Alignment.TopStart
            ) {
                // Paging state and scroll state go in here, and the wrapper calls onAppend to
                // request the next page; each call becomes one Intent.Append for the component to
                // handle. The content lambda gets the current items, which the LazyColumn below
                // turns into rows.
                PagingAppendList(
                    pagingUiState = uiState.pagingUiState,
                    lazyListState = lazyListState,
                    onAppend = {
                        onIntent(Intent.Append)
                    }
                ) { event, items ->
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        state = lazyListState,
                        contentPadding = PaddingValues(vertical = HaloTheme.spacings.m8),
                        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                    ) {
                        // The hint is the first item in every case, so the list is never empty
                        // even with no applications.
                        item { markdownIndigoListHeader() }

                        // Only an empty items list adds the empty-state text. With zero items the
                        // column holds two rows, the hint and the empty text. With three items it
                        // holds four rows, the hint and three application rows, and no empty text.
                        if (items.isEmpty()) {
                            // It shares the hint's style, so it reads as a second line under the
                            // hint and not as a separate block.
                            item { markdownIndigoEmptyList() }
                        }

                        // The paging list's placeholder rows (while a page loads) are null.
                        items<MarkdownApplication?>(items) { item ->
                            if (item != null) MarkdownIndigoApplicationListItem(item, onClick = { onIntent(Intent.OnApplicationClick(it)) })
                        }
                    }
                }
            }
        }
    }
}

@Preview
@Composable
private fun Preview() {
    // The preview is wrapped in HaloTheme because the content reads HaloTheme.spacings for
    // paddings and gaps.
    HaloTheme {
        // A default State and a new message host are enough to draw the screen here, and onIntent
        // does nothing, so taps in the preview have no effect.
        MarkdownIndigoApplicationListContent(State(), AuraMessageHostState(), onIntent = {})
    }
}

/** The back arrow of the top bar. */
@Composable
private fun markdownIndigoBackIcon() = HaloIcons.X24.ArrowLeft.Icon()

/** The hint above the list asking to scan a product; the empty-list text below has the same style. */
@Composable
private fun markdownIndigoListHeader() = markdownIndigoListText(stringResource(Res.string.features_markdown_indigo__scan_product_for_markdown))

/** Shown under the hint when there are no applications. */
@Composable
private fun markdownIndigoEmptyList() = markdownIndigoListText(stringResource(Res.string.features_markdown_indigo__no_markdown_applications))

/**
 * The hint and the empty-state text both come from here, so a style change applies to both:
 * horizontal padding m8, bodySmall type and the outline color.
 */
@Composable
private fun markdownIndigoListText(text: String) = Text(
    text = text,
    modifier = Modifier.padding(horizontal = HaloTheme.spacings.m8),
    style = MaterialTheme.typography.bodySmall,
    color = MaterialTheme.colorScheme.outline,
)
