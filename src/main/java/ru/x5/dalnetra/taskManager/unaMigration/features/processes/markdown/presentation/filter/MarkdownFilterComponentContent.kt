/*
 * Draws the category filter screen from a MarkdownFilterComponent state and sends each user action
 * back to the component as an Intent, so the UI itself holds almost no state. A Scaffold puts a
 * search-capable top bar above a LazyColumn with two sections, "my" and "other" categories. Each
 * section has a header, checkbox rows and a closing divider, and the footer holds the reset and
 * apply buttons. The only local state is the top bar's saveable flag that shows or hides the
 * search field. Back presses close search before they reach the component, and each row highlights
 * every case-insensitive match of the current query in its name.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.filter

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__filter
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__my_categories
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__other_categories

import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__find_category
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__reset
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__show
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.LegacyIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.legacy.x24.CicCross
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Search
import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimarySmallButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondarySmallButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondarySmallButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.appbar.LegacyFooterBar
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.badge.LegacyBadge
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.checkbox.LegacyCheckboxButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.checkbox.LegacyCheckboxButtonPosition
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.divider.LegacyContentDivider
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.text.LegacyWrapTextContent
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBarSearchExtension
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.string.names.getOrDummy
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.main.model.UiMarkdownProductCategory

/**
 * Counts above this cap show as a fixed label, so 99 shows as "99" and 150 shows as "99+".
 */
private const val BUTTON_MAX_LABEL_NUMBER = 99L

/**
 * Prefixed to a category id to build its LazyColumn key, so id 5 gets the key "CATEGORY_5".
 */
private const val CATEGORY_PREFIX = "CATEGORY_"

/**
 * A width in dp from which CategoryItem derives the checkbox offset, by subtracting the m8 and m12
 * spacings.
 */
private val ToolbarTitle = 72.dp

/**
 * The minimum row height, a plain Int that is turned into dp where it is used.
 */
private const val MIN_ITEM_HEIGHT = 56

@Composable
fun MarkdownFilterComponent.Content() {
    ScreenMviComponentContent {
        MarkdownFilterContent(
            uiState = uiState.value,
            onIntent = this@Content::postIntent,
            hostState = messageHostState
        )
    }
}

/**
 * Stateless body of the screen: all it shows comes from uiState, and every button, row and search
 * event leaves only through onIntent.
 */
@Composable
private fun MarkdownFilterContent(
    uiState: MarkdownFilterComponent.State,
    onIntent: ((MarkdownFilterComponent.Intent) -> Unit),
    hostState: AuraMessageHostState,
) {

    // Текст количества выбранных категорий для кнопки применения
    val checkedCount = uiState.checkedCount
    // checkedCount is a Long. A value of 100 gives "99+", while 7 gives "7"; the string is used
    // only when the badge is shown.
    val checkedCountString = if (checkedCount > BUTTON_MAX_LABEL_NUMBER) "99+" else checkedCount.toString()

    // The loader covers the screen while isLoading is true, and the Scaffold is still composed as
    // its content.
    LegacyFullScreenLoader(
        visible = uiState.isLoading
    ) {
        Scaffold(
            topBar = {
                TopBar(
                    query = uiState.searchQuery.orEmpty(),
                    onIntent = onIntent
                )
            },
            bottomBar = {
                LegacyFooterBar({
                    // The footer row lays out a spacer, an optional reset button and the apply
                    // button. Both buttons have weight 1f, so with reset shown they split the
                    // width equally; without it, apply fills the space between the outer spacers.
                    Row(
                        modifier = Modifier.fillMaxSize(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Spacer(modifier = Modifier.width(HaloTheme.spacings.m8))
                        // The gap after reset is inside this branch, so hiding reset leaves no
                        // doubled spacing before apply.
                        if (uiState.showResetButton) {
                            HaloSecondarySmallButton(
                                onClick = { onIntent(MarkdownFilterComponent.Intent.Reset) },
                                modifier = Modifier.weight(1f),
                                colors = HaloSecondarySmallButtonDefaults.colors(
                                    contentColor = HaloTheme.colors.error
                                ),
                                content = { ResetButtonLabel() }
                            )
                            Spacer(modifier = Modifier.width(HaloTheme.spacings.m8))
                        }
                        // The badge is passed only for a non-zero count, and null removes the
                        // trailing slot. The enabled state comes from the component, not from the
                        // count.
                        HaloPrimarySmallButton(
                            modifier = Modifier.weight(1f),
                            content = {
                                ApplyButtonLabel()
                            },
                            trailingContent = if (checkedCount != 0L) {
                                {
                                    LegacyBadge(
                                        text = AnnotatedString(checkedCountString),
                                        containerColor = HaloTheme.colors.onPrimary,
                                        contentColor = HaloTheme.colors.primary
                                    )
                                }
                            } else null,
                            enabled = uiState.enableApplyButton,
                            onClick = { onIntent(MarkdownFilterComponent.Intent.Apply) }
                        )
                        Spacer(modifier = Modifier.width(HaloTheme.spacings.m8))
                    }
                })
            },
            snackbarHost = { AuraMessageHost(hostState = hostState) },
            containerColor = HaloTheme.colors.surfaceContainerLowest
        ) {
            // Applying the Scaffold's inner padding keeps the list from being drawn under the top
            // bar and the footer.
            Box(
                modifier = Modifier.padding(it)
            ) {
                val listState = rememberLazyListState()

                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    state = listState
                ) {
                    // This header item is always emitted and composes nothing when the section is
                    // empty, so both sections keep the same item structure.
                    item {
                        if (uiState.myCategories.isNotEmpty()) {
                            CategoryHeader(stringResource(Res.string.markdown__my_categories))
                        }
                    }

                    // A tap sends only the category id. The component decides the new checked
                    // value, which comes back through uiState.myCategories.
                    itemsIndexed(
                        items = uiState.myCategories,
                        key = { _, category -> "$CATEGORY_PREFIX${category.id}" },
                        itemContent = { index, category ->
                            CategoryItem(
                                category = category,
                                onClick = { onIntent(MarkdownFilterComponent.Intent.CategoryCheck(category.id)) },
                                searchQuery = uiState.searchQuery.orEmpty()
                            )
                        }
                    )
                    // The divider closes the "my" section, and only when that section has rows.
                    item {
                        if (uiState.myCategories.isNotEmpty()) {
                            LegacyContentDivider()
                        }
                    }

                    item {
                        if (uiState.otherCategories.isNotEmpty()) {
                            CategoryHeader(stringResource(Res.string.markdown__other_categories))
                        }
                    }

                    // Rows for the other categories behave the same as the "my" rows, with the
                    // same keys, toggle intent and query highlight.
                    itemsIndexed(
                        items = uiState.otherCategories,
                        key = { _, category -> "$CATEGORY_PREFIX${category.id}" },
                        itemContent = { index, category ->
                            CategoryItem(
                                category = category,
                                onClick = { onIntent(MarkdownFilterComponent.Intent.CategoryCheck(category.id)) },
                                searchQuery = uiState.searchQuery.orEmpty()
                            )
                        }
                    )
                    item {
                        if (uiState.otherCategories.isNotEmpty()) {
                            LegacyContentDivider()
                        }
                    }
                }
            }
        }
    }
}

/**
 * Section title, shown in upper case with an extra m4 of top padding to set it apart from the
 * section above.
 */
@Composable
private fun CategoryHeader(
    text: String
) {
    Text(
        text = text.uppercase(),
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = HaloTheme.spacings.m8,
                top = HaloTheme.spacings.m8 + HaloTheme.spacings.m4,
                end = HaloTheme.spacings.m8,
                bottom = HaloTheme.spacings.m8
            ),
        color = HaloTheme.colors.onSurfaceVariant,
        style = HaloTheme.typography.labelMedium
    )
}

@Composable
private fun TopBar(
    query: String,
    onIntent: (MarkdownFilterComponent.Intent) -> Unit,
) {
    // rememberSaveable keeps the open or closed search field across configuration changes. This
    // flag lives only in TopBar and is not part of the component's state.
    var isShowExtension by rememberSaveable { mutableStateOf(false) }
    HaloTopBar(
        title = stringResource(Res.string.markdown__filter),
        navigationIcon = {
            IconButton(onClick = {
                if (isShowExtension) {
                    // When the search field is open, back only hides it. The query stays in state
                    // here, unlike onClose below, which also sends Search(null).
                    isShowExtension = false
                } else {
                    // BackClick reaches the component only when the search field is already
                    // hidden.
                    onIntent(MarkdownFilterComponent.Intent.BackClick)
                }
            }) {
                BackIcon()
            }
        },
        actions = {
            IconButton(
                onClick = {
                    isShowExtension = true
                }
            ) { SearchIcon() }
        },
        showExtension = isShowExtension,
        extension = {
            HaloTopBarSearchExtension(
                input = query,
                onInputChange = { onIntent(MarkdownFilterComponent.Intent.Search(it)) },
                onClose = {
                    isShowExtension = false
                    onIntent(MarkdownFilterComponent.Intent.Search(null))
                },
                placeholder = { SearchPlaceholder() }
            )
        }
    )
}

/**
 * One checkable category row. Its checked mark comes from category.checked and its name is
 * highlighted where it matches searchQuery.
 */
@Composable
private fun CategoryItem(
    category: UiMarkdownProductCategory,
    searchQuery: String = "",
    onClick: () -> Unit = {},
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(HaloTheme.colors.surface)
    ) {
        // The box is placed at the start and aligned to the top, so with a name over several lines
        // it stays beside the first line. Its offset is ToolbarTitle minus the m8 and m12
        // spacings.
        LegacyCheckboxButton(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = MIN_ITEM_HEIGHT.dp),
            onClick = { onClick() },
            checked = category.checked,
            buttonVerticalAlignment = Alignment.Top,
            buttonPosition = LegacyCheckboxButtonPosition.Horizontal.START,
            buttonOffset = ToolbarTitle - HaloTheme.spacings.m8 - HaloTheme.spacings.m12,
            paddings = PaddingValues(HaloTheme.spacings.m8)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                LegacyWrapTextContent(
                    modifier = Modifier.weight(1.0f),
                    text = buildAnnotatedString {
                        // Styles are added by range before the text is appended. The ranges refer
                        // to positions in the final string, which is exactly `text`.
                        val query = searchQuery
                        val text = category.name.getOrDummy()

                        // An empty query adds no style, so the name is shown plain.
                        if (query.isNotEmpty()) {
                            // Запрос ищется как обычный текст, а не как регулярное выражение
                            val regex = Regex(Regex.escape(query), RegexOption.IGNORE_CASE)
                            // findAll returns matches that do not overlap, scanning left to right.
                            // For example, "aa" in "aaa" gives only index 0.
                            val indexes = regex.findAll(text).map { result -> result.range.first }.toList()
                            val style = SpanStyle(color = HaloTheme.colors.ext.color3)
                            // Each match is styled from its start over query.length characters.
                            // With query "ab" and name "Abc ab", the styled ranges are 0 until 2
                            // and 4 until 6.
                            for (index in indexes) {
                                addStyle(
                                    style = style,
                                    start = index,
                                    end = index + query.length
                                )
                            }
                        }
                        append(text)
                    },
                    textAlign = TextAlign.Start,
                    style = HaloTheme.typography.bodyLarge,
                    color = HaloTheme.colors.onSurface
                )
                // The trailing gap keeps the text clear of the row's end edge.
                Spacer(modifier = Modifier.width(HaloTheme.spacings.m8))
            }
        }
    }
}

//////////////////////// PREVIEW ////////////////////////
//region Preview

@Composable
private fun PreviewTopBar() {
    // The preview wraps the bar in HaloTheme, since every HaloTheme lookup below depends on it.
    HaloTheme {
        PreviewTopBarContent()
    }
}


//endregion

@Composable
private fun ResetButtonLabel() {
    // Label of the reset button in the footer, which sends Intent.Reset.
    Text(stringResource(Res.string.markdown__reset))
}

@Composable
private fun ApplyButtonLabel() {
    // Label of the apply button. The selected-count badge is drawn next to it in the trailing
    // slot.
    Text(stringResource(Res.string.markdown__show))
}

@Composable
private fun BackIcon() {
    // The navigation icon is a cross, used both to close the search field and to send BackClick.
    Icon(LegacyIcons.X24.CicCross, tint = HaloTheme.colors.onSurface)
}

@Composable
private fun SearchIcon() {
    // Tapping this icon only opens the search field and sends no intent.
    Icon(HaloIcons.X24.Search)
}

@Composable
private fun SearchPlaceholder() {
    // Placeholder text shown inside the empty search field.
    Text(stringResource(Res.string.markdown__find_category))
}

/** The top bar with an empty query; the callback does nothing, so the bar reacts to no action. */
@Composable
private fun PreviewTopBarContent() {
    TopBar("", {})
}
