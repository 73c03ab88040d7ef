/*
 * Shows a scrollable list of markdown cards and picks what to draw from the state of the loaded
 * data. On success the loaded list is shown. In every other state an empty remembered list is
 * used, and while loading twenty placeholder cards are added below it. The error state and an
 * empty successful result each fade in a full-screen message over the list, and both offer the
 * same retry callback. Each card passes its clicks, long clicks, photo, delete, checkbox and
 * reveal actions to the page's callbacks by the markdown's id.
 */
package ru.x5.mrm.markdown.ui.main

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.color.transparent
import ru.x5.mrm.composeUiComponents.emptyState.ListEmptyState
import ru.x5.mrm.markdown.ui.main.model.MarkdownsInGKData
import ru.x5.mrm.markdown.ui.main.model.UiMarkdownFilter
import ru.x5.mrm.markdown.ui.main.model.UiMarkdownInGK
import ru.x5.mrm.resources.R

/**
 * The two prefixes keep real-item keys and placeholder keys apart, so markdown id 3 becomes
 * "MARKDOWN_IN_GK_3" while placeholder 3 becomes "LOADING_PLACEHOLDER_3". LazyColumn needs every
 * key in one list to be unique.
 */
private const val KEY_MARKDOWN_IN_GK = "MARKDOWN_IN_GK_"
private const val KEY_LOADING_PLACEHOLDER = "LOADING_PLACEHOLDER_"
/**
 * This many placeholder cards fill the list while data is loading.
 */
private const val PLACEHOLDERS_NUMBER = 20

@Composable
internal fun MarkdownInGKListPage(
    filter: UiMarkdownFilter,
    markdownsInGKData: MarkdownsInGKData,
    selectionMode: Boolean = false,
    onRetryLoadMarkdownsInGK: () -> Unit,
    onMarkdownInGKClick: (markdownInGKId: Int) -> Unit,
    onMarkdownInGKLongClick: (markdownInGKId: Int) -> Unit,
    onMarkdownInGKPhotoClick: (markdownInGKId: Int) -> Unit,
    onMarkdownInGKDeleteClick: (markdownInGKId: Int) -> Unit,
    onMarkdownInGKCheckboxClick: (markdownInGKId: Int) -> Unit,
    onMarkdownInGKCardRevealed: (markdownInGKId: Int, revealed: Boolean) -> Unit,
) {
    // In the Loading and Error states the list section is empty, so in Loading only the
    // placeholders appear. Success supplies its own snapshot list, so changes to that list
    // recompose the items without a new state object.
    val markdowns = if (markdownsInGKData is MarkdownsInGKData.Success) {
        markdownsInGKData.markdowns
    } else {
        remember { mutableStateListOf<UiMarkdownInGK>() }
    }

    Box(Modifier.fillMaxSize()) {
        LazyColumn(
            Modifier.fillMaxSize(),
            state = rememberLazyListState(),
            verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8),
            contentPadding = PaddingValues(
                start = 0.dp,
                top = if (filter.categories.isNotEmpty() && selectionMode.not()) {
                    // With at least one filter category and selection mode off, the top padding is
                    // one list-item height. In every other case it is a dp8 gap.
                    AppTheme.dimens.size.listItemMinHeight
                } else {
                    AppTheme.dimens.offset.dp8
                },
                end = 0.dp,
                bottom = AppTheme.dimens.offset.fabSpace
            ),
        ) {
            // Keys come from the markdown id, so ids must be unique within the list, or LazyColumn
            // throws on a duplicate key. Stable keys also keep each card's state attached to its
            // markdown when items move or are removed.
            itemsIndexed(
                markdowns,
                key = { _, markdown ->
                    KEY_MARKDOWN_IN_GK + markdown.id
                }
            ) { index, markdown ->
                MarkdownInGKItem(
                    markdowns,
                    selectionMode,
                    onMarkdownInGKClick,
                    onMarkdownInGKLongClick,
                    onMarkdownInGKPhotoClick,
                    onMarkdownInGKDeleteClick,
                    onMarkdownInGKCheckboxClick,
                    onMarkdownInGKCardRevealed,
                    index,
                    markdown
                )
            }
            // Placeholders are appended after the real items only in the Loading state. Their keys
            // run from "LOADING_PLACEHOLDER_0" to "LOADING_PLACEHOLDER_19".
            if (markdownsInGKData is MarkdownsInGKData.Loading) {
                items(
                    PLACEHOLDERS_NUMBER,
                    key = { KEY_LOADING_PLACEHOLDER + it }
                ) {
                    MarkdownInGKCardPlaceholder()
                }
            }
        }
        // The error overlay fills the whole box with background5 and hides the list beneath it. It
        // fades in or out as the state enters or leaves Error, and its button calls the retry
        // callback.
        AnimatedVisibility(
            markdownsInGKData is MarkdownsInGKData.Error,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            Box(
                Modifier.fillMaxSize().background(AppTheme.colors.background5)
            ) {
                ListEmptyState(
                    text = stringResource(R.string.error_load_markdowns_in_gk),
                    modifier = Modifier.align(Alignment.Center),
                    textColor = AppTheme.colors.negative,
                    icon = AppTheme.icons.x24.crossOutlined,
                    iconColor = AppTheme.colors.negative,
                    buttonText = stringResource(R.string.try_again),
                    onButtonClick = onRetryLoadMarkdownsInGK,
                    backgroundColor = AppTheme.colors.transparent
                )
            }
        }
        // This overlay appears only for a successful load that returned no items. Loading and
        // Error states, whose list is also empty, do not trigger it. Its refresh button reuses the
        // retry callback.
        AnimatedVisibility(
            markdownsInGKData is MarkdownsInGKData.Success && markdowns.isEmpty(),
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            Box(
                Modifier.fillMaxSize().background(AppTheme.colors.background5)
            ) {
                ListEmptyState(
                    text = stringResource(R.string.empty_markdowns_in_gk),
                    modifier = Modifier.align(Alignment.Center),
                    textColor = AppTheme.colors.textSecondary,
                    buttonText = stringResource(R.string.refresh),
                    onButtonClick = onRetryLoadMarkdownsInGK,
                    backgroundColor = AppTheme.colors.transparent
                )
            }
        }
    }
}

/**
 * Builds one card for one list element. The page's selectionMode is passed to every card, so all
 * cards switch mode together.
 */
@Composable
private fun MarkdownInGKItem(
    markdowns: SnapshotStateList<UiMarkdownInGK>,
    selectionMode: Boolean,
    onMarkdownInGKClick: (markdownInGKId: Int) -> Unit,
    onMarkdownInGKLongClick: (markdownInGKId: Int) -> Unit,
    onMarkdownInGKPhotoClick: (markdownInGKId: Int) -> Unit,
    onMarkdownInGKDeleteClick: (markdownInGKId: Int) -> Unit,
    onMarkdownInGKCheckboxClick: (markdownInGKId: Int) -> Unit,
    onMarkdownInGKCardRevealed: (markdownInGKId: Int, revealed: Boolean) -> Unit,
    index: Int,
    markdown: UiMarkdownInGK
) {
    // Each of the card's actions reaches the page's callback with the markdown's id.
    MarkdownInGKCard(
        data = markdown,
        selectionMode = selectionMode,
        onClick = { onMarkdownInGKClick(markdown.id) },
        onLongClick = { onMarkdownInGKLongClick(markdown.id) },
        onPhotoClick = { onMarkdownInGKPhotoClick(markdown.id) },
        onDeleteClick = { onMarkdownInGKDeleteClick(markdown.id) },
        onCheckboxClick = { onMarkdownInGKCheckboxClick(markdown.id) },
        onReveal = { onMarkdownInGKCardRevealed(markdown.id, it) }
    )
}
