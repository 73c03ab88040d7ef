/*
 * Shows the markdowns of a GK as a scrollable list of cards, chosen by the state of
 * MarkdownsInGKData. On Success the cards come from the state's markdowns; under any other state
 * the list has no cards. Error shows an overlay with a retry button, and Success with an empty
 * list shows a refresh overlay. Each card's callbacks are bound to that markdown's id before they
 * reach the caller's handlers, so handlers receive ids rather than list positions.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.main.composables

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__empty_markdowns_in_gk
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__error_load_markdowns_in_gk
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__refresh
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__try_again

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.list.LegacyListEmptyState
import ru.x5.dalnetra.aura.common.ui.ds.icons.LegacyIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.legacy.x24.CicCross
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.main.model.MarkdownsInGKData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.main.model.UiMarkdownFilter
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.main.model.UiMarkdownInGK

@Composable
fun MarkdownInGKListPage(
    filter: UiMarkdownFilter,
    markdownsInGKData: MarkdownsInGKData,
    selectionMode: Boolean = false,
    onRetryLoadMarkdownsInGK: () -> Unit,
    onMarkdownInGKClick: (Int) -> Unit,
    onMarkdownInGKLongClick: (Int) -> Unit,
    onMarkdownInGKPhotoClick: (Int) -> Unit,
    onMarkdownInGKDeleteClick: (Int) -> Unit,
    onMarkdownInGKCheckboxClick: (Int) -> Unit,
    onMarkdownInGKCardReveal: (Int?, Boolean) -> Unit,
) {
    // Outside Success this is an empty list remembered across recompositions, so the lazy list
    // lays out no cards.
    val markdownsList = if (markdownsInGKData is MarkdownsInGKData.Success) {
        markdownsInGKData.markdowns
    } else {
        remember { mutableStateListOf<UiMarkdownInGK>() }
    }
    Box(
        modifier = Modifier.fillMaxSize(),
    ) {
        val listState = rememberLazyListState()
        // The top padding is the 64 dp of LIST_ITEM_MIN_HEIGHT only when the filter has at least
        // one category and selection mode is off; otherwise it is the theme's m4 spacing.
        val topPadding =
            if (filter.categories.isNotEmpty() && !selectionMode) LIST_ITEM_MIN_HEIGHT else HaloTheme.spacings.m4
        val listSpacing = PaddingValues(
            top = topPadding,
            bottom = FAB_SPACE,
        )
        val arrangement = Arrangement.spacedBy(HaloTheme.spacings.m4)

        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
            contentPadding = listSpacing,
            verticalArrangement = arrangement,
        ) {
            // Keys must be unique within the LazyColumn, so two markdowns with the same id in one
            // list would break it. A markdown with id 7 gets the key "MARKDOWN_IN_GK_7".
            itemsIndexed(
                items = markdownsList,
                key = { _, markdown -> KEY_MARKDOWN_IN_GK + markdown.id },
            ) { index, _ ->
                MarkdownInGKItem(
                    markdowns = markdownsList,
                    index = index,
                    selectionMode = selectionMode,
                    onMarkdownInGKClick = onMarkdownInGKClick,
                    onMarkdownInGKLongClick = onMarkdownInGKLongClick,
                    onMarkdownInGKPhotoClick = onMarkdownInGKPhotoClick,
                    onMarkdownInGKDeleteClick = onMarkdownInGKDeleteClick,
                    onMarkdownInGKCheckboxClick = onMarkdownInGKCheckboxClick,
                    onMarkdownInGKCardReveal = onMarkdownInGKCardReveal,
                )
            }

            // Placeholder rows are appended after any cards and only while loading. Their keys use
            // a separate prefix, so placeholder 3 is "LOADING_PLACEHOLDER_3" and cannot clash with
            // a markdown key.
            if (markdownsInGKData is MarkdownsInGKData.Loading) {
                items(
                    count = PLACEHOLDERS_NUMBER,
                    key = { index -> KEY_LOADING_PLACEHOLDER + index },
                ) {
                }
            }
        }

        // Declared after the LazyColumn in the same Box, so it is drawn on top. The opaque surface
        // background hides the list beneath while the error is visible.
        AnimatedVisibility(
            visible = markdownsInGKData is MarkdownsInGKData.Error,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(HaloTheme.colors.surfaceContainerLow),
            ) {
                // The retry button calls onRetryLoadMarkdownsInGK, the same handler the empty
                // state uses for refresh.
                LegacyListEmptyState(
                    text = stringResource(Res.string.markdown__error_load_markdowns_in_gk),
                    modifier = Modifier.align(Alignment.Center),
                    textColor = HaloTheme.colors.error,
                    icon = LegacyIcons.X24.CicCross,
                    iconColor = HaloTheme.colors.error,
                    buttonText = stringResource(Res.string.markdown__try_again),
                    onButtonClick = onRetryLoadMarkdownsInGK,
                    backgroundColor = Color.Transparent,
                )
            }
        }

        // This overlay and the error overlay never show together, because one needs Success and
        // the other needs Error. A Success with markdowns shows neither overlay.
        AnimatedVisibility(
            visible = markdownsInGKData is MarkdownsInGKData.Success && markdownsList.isEmpty(),
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(HaloTheme.colors.surfaceContainerLow),
            ) {
                LegacyListEmptyState(
                    text = stringResource(Res.string.markdown__empty_markdowns_in_gk),
                    modifier = Modifier.align(Alignment.Center),
                    textColor = HaloTheme.colors.onSurfaceVariant,
                    buttonText = stringResource(Res.string.markdown__refresh),
                    onButtonClick = onRetryLoadMarkdownsInGK,
                    backgroundColor = Color.Transparent,
                )
            }
        }
    }
}

/**
 * The two key prefixes keep placeholder keys and markdown keys apart inside the one LazyColumn.
 */
private const val KEY_LOADING_PLACEHOLDER = "LOADING_PLACEHOLDER_"
private const val KEY_MARKDOWN_IN_GK = "MARKDOWN_IN_GK_"
/**
 * The number of placeholder rows appended to the list while loading.
 */
private const val PLACEHOLDERS_NUMBER = 20

private val LIST_ITEM_MIN_HEIGHT = 64.dp
/**
 * Bottom content padding of the list, which lets the last card scroll 88 dp above the bottom edge.
 */
private val FAB_SPACE = 88.dp

/**
 * The card of the markdown at [index], its callbacks bound to the markdown's id.
 */
@Composable
private fun MarkdownInGKItem(
    markdowns: List<UiMarkdownInGK>,
    index: Int,
    selectionMode: Boolean,
    onMarkdownInGKClick: (Int) -> Unit,
    onMarkdownInGKLongClick: (Int) -> Unit,
    onMarkdownInGKPhotoClick: (Int) -> Unit,
    onMarkdownInGKDeleteClick: (Int) -> Unit,
    onMarkdownInGKCheckboxClick: (Int) -> Unit,
    onMarkdownInGKCardReveal: (Int?, Boolean) -> Unit,
) {
    // The index comes from itemsIndexed over this same list, so it is always within its bounds.
    val markdown = markdowns[index]
    // Each lambda captures this markdown's id. For example, a tap on the card for id 7 calls
    // onMarkdownInGKClick(7), and revealing it calls onMarkdownInGKCardReveal(7, true).
    MarkdownInGKCard(
        data = markdown,
        selectionMode = selectionMode,
        onClick = { onMarkdownInGKClick(markdown.id) },
        onLongClick = { onMarkdownInGKLongClick(markdown.id) },
        onPhotoClick = { onMarkdownInGKPhotoClick(markdown.id) },
        onDeleteClick = { onMarkdownInGKDeleteClick(markdown.id) },
        onCheckboxClick = { onMarkdownInGKCheckboxClick(markdown.id) },
        onReveal = { revealed -> onMarkdownInGKCardReveal(markdown.id, revealed) },
    )
}
