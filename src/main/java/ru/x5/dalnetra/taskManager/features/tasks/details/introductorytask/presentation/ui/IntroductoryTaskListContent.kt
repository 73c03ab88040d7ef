/*
 * Renders the introductory task list screen from an IntroductoryTaskListComponent.State and sends
 * every user action back as an Intent through postIntent, keeping no task data of its own. The
 * root composable stacks a top bar, a search field, tab chips that hide while search is active,
 * and a body that crossfades between loading, error, not-found, empty and list views picked by
 * contentState. The only local Compose state is the list scroll position, recreated per tab and
 * applied query, and the search field's focus flag, which works with the component's
 * isSearchActive to post search-mode intents. Paging is driven by the user: the list ends with a
 * show-more button that posts AppendTasks.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.presentation.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.style.TextAlign

import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.chip.HaloChip
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloEmptyState
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloErrorState
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloSearchTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowsArrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.EmojiSmile
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ErrorX
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.presentation.IntroductoryTaskListComponent

/**
 * Stateless entry point: every visible value comes from state, and every interaction is forwarded
 * as an Intent, so behaviour changes belong in the component that handles postIntent.
 */
@Composable
fun IntroductoryTaskListContent(
    state: IntroductoryTaskListComponent.State,
    postIntent: (IntroductoryTaskListComponent.Intent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Wrapping rememberLazyListState in key creates a fresh scroll state whenever selectedTab or
    // appliedQuery changes, so switching tabs or applying a search starts at the top instead of
    // restoring the old offset.
    val listState = key(state.selectedTab, state.appliedQuery) { rememberLazyListState() }
    val focusManager = LocalFocusManager.current

    // Hide the keyboard while the list is being scrolled
    LaunchedEffect(listState, listState.isScrollInProgress) {
        // Keying on isScrollInProgress restarts the effect at each scroll start and stop; only the
        // start clears focus, and losing focus also updates the search field's isFocused flag.
        if (listState.isScrollInProgress) focusManager.clearFocus()
    }
    // navigationBarsPadding keeps the bottom of the list and its show-more button above the system
    // navigation bar.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(HaloTheme.colors.surface)
            .navigationBarsPadding(),
    ) {
        IntroductoryTaskListTopBar(
            onBackClick = { postIntent(IntroductoryTaskListComponent.Intent.OnBackClicked) },
        )
        IntroductoryTaskListSearchField(
            state = state,
            postIntent = postIntent,
        )
        // The tab chips are shown only outside search mode; expandVertically and shrinkVertically
        // animate the height so the body below slides instead of jumping.
        AnimatedVisibility(
            visible = !state.isSearchActive,
            enter = expandVertically() + fadeIn(),
            exit = shrinkVertically() + fadeOut(),
        ) {
            IntroductoryTaskListFilters(
                state = state,
                postIntent = postIntent,
            )
        }
        // weight(1f) gives the body all height left under the bars. Crossfade animates only when
        // the enum from contentState changes, so new items or paging flags inside CONTENT
        // recompose the list without a fade.
        Crossfade(
            targetState = contentState(state),
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
        ) { listContentState ->
            when (listContentState) {
                ListContentState.LOADING -> IntroductoryTaskListSkeletons()

                ListContentState.ERROR -> IntroductoryTaskListError(
                    onRetry = { postIntent(IntroductoryTaskListComponent.Intent.RefreshTasks) },
                )

                // Focus is cleared before posting the reset so the keyboard closes; if the reset
                // leaves searchQuery empty, the search field's effect then posts
                // SearchInactiveChange and the chips reappear.
                ListContentState.NOT_FOUND -> IntroductoryTaskListNotFound(
                    onResetSearch = {
                        focusManager.clearFocus()
                        postIntent(IntroductoryTaskListComponent.Intent.ResetSearchClicked)
                    },
                )

                // The empty view depends on the tab, so each tab shows its own empty-state text.
                ListContentState.EMPTY -> IntroductoryTaskListEmpty(tab = state.selectedTab)

                // The same listState instance is passed in, so the scroll position survives
                // recomposition until the tab or applied query changes.
                ListContentState.CONTENT -> IntroductoryTaskListItems(
                    state = state,
                    listState = listState,
                    postIntent = postIntent,
                )
            }
        }
    }
}

/**
 * Precedence is loading, then error, then emptiness. Examples: isLoading and isError both true
 * gives LOADING; items empty with hasMore true gives CONTENT, showing only the show-more button;
 * items empty, hasMore false and appliedQuery non-null gives NOT_FOUND, otherwise EMPTY.
 */
private fun contentState(state: IntroductoryTaskListComponent.State): ListContentState =
    when {
        state.isLoading -> ListContentState.LOADING
        state.isError -> ListContentState.ERROR
        state.items.isEmpty() && !state.hasMore -> {
            if (state.appliedQuery != null) ListContentState.NOT_FOUND else ListContentState.EMPTY
        }

        else -> ListContentState.CONTENT
    }

@Composable
private fun IntroductoryTaskListTopBar(
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The navigation icon has a null contentDescription, so accessibility services get no label
    // for the back button from this code.
    HaloTopBar(
        title = TITLE,
        modifier = modifier,
        navigationIcon = {
            HaloIconButton(
                onClick = onBackClick,
                content = {
                    Icon(
                        imageVector = HaloIcons.X24.ArrowsArrowLeft,
                        contentDescription = null,
                    )
                },
            )
        },
    )
}

@Composable
private fun IntroductoryTaskListSearchField(
    state: IntroductoryTaskListComponent.State,
    postIntent: (IntroductoryTaskListComponent.Intent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Held with remember rather than rememberSaveable, so the flag starts false again after the
    // composable leaves composition or the activity is recreated.
    var isFocused by remember { mutableStateOf(false) }
    // Leave search mode once the field lost focus with an empty query
    LaunchedEffect(isFocused, state.searchQuery, state.isSearchActive) {
        // Because the effect reruns when any of its three keys changes, it fires both when focus
        // is lost with an empty query and when the query is emptied after focus was already gone.
        if (!isFocused && state.isSearchActive && state.searchQuery.isEmpty()) {
            postIntent(IntroductoryTaskListComponent.Intent.SearchInactiveChange)
        }
    }
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = HaloTheme.spacings.m8,
                vertical = HaloTheme.spacings.m2,
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        HaloSearchTextField(
            text = state.searchQuery,
            onTextChange = { query ->
                postIntent(IntroductoryTaskListComponent.Intent.SearchQueryChange(query))
            },
            modifier = Modifier
                .fillMaxWidth()
                .onFocusChanged { focusState ->
                    isFocused = focusState.isFocused
                    // Only the transition into search mode is reported; refocusing while
                    // isSearchActive is already true posts nothing. The lambda reads state from
                    // the most recent composition.
                    if (focusState.isFocused && state.isSearchActive.not()) {
                        postIntent(IntroductoryTaskListComponent.Intent.SearchActiveChange)
                    }
                },
            placeholder = {
                Text(text = SEARCH_PLACEHOLDER)
            },
        )
    }
}

@Composable
private fun IntroductoryTaskListFilters(
    state: IntroductoryTaskListComponent.State,
    postIntent: (IntroductoryTaskListComponent.Intent) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = HaloTheme.spacings.m8,
                vertical = HaloTheme.spacings.m3,
            ),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        verticalAlignment = Alignment.Top,
    ) {
        // The selected chip mirrors selectedTab; a click always posts TabSelected, even for the
        // tab already selected, leaving any filtering to the component.
        HaloChip(
            selected = state.selectedTab == IntroductoryTaskListComponent.Tab.FOR_REVIEW,
            onClick = {
                postIntent(
                    IntroductoryTaskListComponent.Intent.TabSelected(
                        IntroductoryTaskListComponent.Tab.FOR_REVIEW,
                    ),
                )
            },
        ) {
            Text(text = TAB_FOR_REVIEW)
        }
        HaloChip(
            selected = state.selectedTab == IntroductoryTaskListComponent.Tab.COMPLETED,
            onClick = {
                postIntent(
                    IntroductoryTaskListComponent.Intent.TabSelected(
                        IntroductoryTaskListComponent.Tab.COMPLETED,
                    ),
                )
            },
        ) {
            Text(text = TAB_COMPLETED)
        }
    }
}

@Composable
private fun IntroductoryTaskListItems(
    state: IntroductoryTaskListComponent.State,
    listState: LazyListState,
    postIntent: (IntroductoryTaskListComponent.Intent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Highlighting uses appliedQuery rather than the typed searchQuery, so marked text matches the
    // results actually shown; a null query becomes an empty highlight string.
    val highlightQuery = state.appliedQuery.orEmpty()
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        state = listState,
        contentPadding = PaddingValues(
            horizontal = HaloTheme.spacings.m8,
            vertical = HaloTheme.spacings.m6,
        ),
        verticalArrangement = Arrangement.spacedBy(space = HaloTheme.spacings.m2),
    ) {
        // Keying by id ties each card's composition state to its task across inserts and appends;
        // LazyColumn requires these ids to be unique within the list.
        items(state.items, key = { it.id }) { task ->
            IntroductoryTaskCard(
                item = task,
                searchQuery = highlightQuery,
                onClick = { postIntent(IntroductoryTaskListComponent.Intent.TaskCardClick(task.id)) },
            )
        }
        if (state.isLoadingAppend) {
            // Append skeletons carry no keys, so they are placed by position after the real cards
            // while more tasks load.
            items(APPEND_SKELETON_COUNT) {
                TaskCardSkeleton()
            }
        }
        // The append error is plain text; when hasMore is true and no append is loading, the
        // show-more button that posts AppendTasks still follows it.
        if (state.isAppendError) {
            item(key = "append_error") {
                Text(
                    text = APPEND_ERROR,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }
        // The button is hidden during an append so it cannot be tapped again mid-load. Example:
        // hasMore true and isLoadingAppend true shows five skeletons and no button; hasMore false
        // shows neither.
        if (state.hasMore && !state.isLoadingAppend) {
            item(key = "show_more") {
                HaloSecondaryLargeButton(
                    onClick = { postIntent(IntroductoryTaskListComponent.Intent.AppendTasks) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = HaloTheme.spacings.m4),
                    colors = HaloSecondaryLargeButtonDefaults.colors(
                        containerColor = HaloTheme.colors.surfaceContainerLow,
                        contentColor = HaloTheme.colors.onSurface,
                    ),
                ) {
                    Text(text = SHOW_MORE)
                }
            }
        }
    }
}

@Composable
private fun IntroductoryTaskListSkeletons(
    modifier: Modifier = Modifier,
) {
    // Uses the same padding and spacing as the real list, so the crossfade from skeletons to cards
    // keeps cards in roughly the same place.
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        contentPadding = PaddingValues(
            horizontal = HaloTheme.spacings.m8,
            vertical = HaloTheme.spacings.m6,
        ),
        verticalArrangement = Arrangement.spacedBy(space = HaloTheme.spacings.m2),
    ) {
        items(LOADING_SKELETON_COUNT) {
            TaskCardSkeleton()
        }
    }
}

@Composable
private fun IntroductoryTaskListEmpty(
    tab: IntroductoryTaskListComponent.Tab,
    modifier: Modifier = Modifier,
) {
    HaloEmptyState(
        modifier = modifier.fillMaxSize(),
        icon = HaloIcons.X24.EmojiSmile,
    ) {
        // The when is exhaustive over Tab, so adding a tab value requires a new branch here.
        when (tab) {
            IntroductoryTaskListComponent.Tab.FOR_REVIEW -> {
                StateTitle(EMPTY_TITLE)
                StateSubtitle(EMPTY_SUBTITLE)
            }

            IntroductoryTaskListComponent.Tab.COMPLETED -> {
                StateTitle(EMPTY_COMPLETED_TITLE)
                StateSubtitle(EMPTY_COMPLETED_SUBTITLE)
            }
        }
    }
}

@Composable
private fun IntroductoryTaskListNotFound(
    onResetSearch: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Unlike the empty view, this state has an action button wired to onResetSearch.
    HaloEmptyState(
        onButtonClick = onResetSearch,
        modifier = modifier.fillMaxSize(),
        icon = HaloIcons.X24.ErrorX,
        buttonContent = { Text(text = NOT_FOUND_ACTION) },
    ) {
        StateTitle(NOT_FOUND_TITLE)
        StateSubtitle(NOT_FOUND_SUBTITLE)
    }
}

@Composable
private fun IntroductoryTaskListError(
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The error view's button is the only retry path for a failed full load and posts RefreshTasks
    // through onRetry.
    HaloErrorState(
        onButtonClick = onRetry,
        modifier = modifier.fillMaxSize(),
    ) {
        StateTitle(ERROR_TITLE)
        StateSubtitle(ERROR_SUBTITLE)
    }
}

/**
 * Shared by the empty, not-found and error views so their titles share one centred, full-width
 * style.
 */
@Composable
private fun StateTitle(text: String) {
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth(),
        style = HaloTheme.typography.titleLarge,
        color = HaloTheme.colors.onSurface,
        textAlign = TextAlign.Center,
    )
}

/**
 * Same centred layout as StateTitle, but body style in the outlineVariant colour, so it reads as
 * secondary text.
 */
@Composable
private fun StateSubtitle(text: String) {
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth(),
        style = HaloTheme.typography.bodyLarge,
        color = HaloTheme.colors.outlineVariant,
        textAlign = TextAlign.Center,
    )
}

private const val TITLE = "Инфоканал"
private const val TAB_FOR_REVIEW = "К ознакомлению"
private const val TAB_COMPLETED = "Ознакомлен"
private const val SEARCH_PLACEHOLDER = "Поиск в инфоканале"
private const val SHOW_MORE = "Показать еще"
private const val APPEND_ERROR = "Не удалось загрузить ещё. Попробуйте ещё раз"
/**
 * Skeleton placeholders shown during a full load; APPEND_SKELETON_COUNT is the separate count
 * shown under existing cards while a page is appended.
 */
private const val LOADING_SKELETON_COUNT = 5
private const val APPEND_SKELETON_COUNT = 5
private const val EMPTY_TITLE = "Новых событий нет"
private const val EMPTY_SUBTITLE = "Следите за обновлениями"
private const val EMPTY_COMPLETED_TITLE = "Пока ничего не прочитано"
private const val EMPTY_COMPLETED_SUBTITLE = "Здесь появятся события, с которыми вы ознакомились"
private const val NOT_FOUND_TITLE = "Ничего не найдено"
private const val NOT_FOUND_SUBTITLE = "Попробуйте сбросить поиск"
private const val NOT_FOUND_ACTION = "Сбросить поиск"
private const val ERROR_TITLE = "Не удалось загрузить"
private const val ERROR_SUBTITLE = "Проверьте соединение и попробуйте ещё раз"
