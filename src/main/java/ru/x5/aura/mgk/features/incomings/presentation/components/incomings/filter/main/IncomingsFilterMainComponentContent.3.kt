/*
 * Builds the incomings filter screen: a top bar with a close button, an operations block, a
 * divider, a scrolling list of filter selectors, and an apply button that shows the filtered
 * count. The Content extension takes its callbacks from its receiver's component and keeps a
 * remembered list state. Tapping the category or badge selector first animates the list to that
 * selector, then notifies the component. Dragging the list hides the keyboard. Private helpers
 * draw the top bar, a count hint, and a generic selector button whose trailing icon either clears
 * the selection or opens the selector.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.filter.main

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.incomings_filter_count_ticker
import brilerel.features.incomings.presentation.generated.resources.incomings_filter_title
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.list.HaloLinkListButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.list.HaloSelectedListButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.Chevron1Right
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.Close
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
internal fun IncomingsFilterMainComponentContent.Content(
    filters: IncomingsConsumerFilters,
    modifier: Modifier = Modifier,
) {
    val scope = rememberCoroutineScope()
    val listState = rememberLazyListState()

    // The enum ordinal is used directly as the LazyColumn index, so IncomingsScrollState entries
    // must follow the item order below. The items run type 0, status 1, sort 2, category 3 and
    // badge 4, so Category needs ordinal 3 and Badge ordinal 4.
    fun scrollTo(item: IncomingsScrollState) = scope.launch {
        listState.animateScrollToItem(index = item.ordinal)
    }

    val isDragged by listState.interactionSource.collectIsDraggedAsState()
    // The effect is keyed on the drag flag, so it restarts on every change. Only the switch to
    // true hides the keyboard, which happens at the start of each drag.
    LaunchedEffect(isDragged) {
        if (isDragged) hideKeyboard()
    }

    HaloScaffold(
        modifier = modifier,
        topBar = {
            TopBar(onBackClick = component::onBackClick)
        }
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            IncomingsFilterOpers(component = component)

            HorizontalDivider(
                Modifier
                    .fillMaxWidth()
                    .padding(vertical = HaloTheme.spacings.m2)
            )

            // weight(1f) gives the list the height left between the divider and the apply button,
            // so the button stays at the bottom however long the list grows.
            LazyColumn(
                state = listState,
                contentPadding = PaddingValues(
                    start = HaloTheme.spacings.m4,
                    top = HaloTheme.spacings.m1,
                    end = HaloTheme.spacings.m4,
                    bottom = HaloTheme.spacings.m8
                ),
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                item {
                    IncomingsTypeSelect(component = component)
                }

                item {
                    IncomingsStatusSelect(component = component)
                }

                item {
                    IncomingsSortOrder(component = component)
                }

                // The scroll is launched in a coroutine and does not wait, so onCategoryClick runs
                // right away while the animation is still playing.
                item {
                    CategorySelectorItem(
                        onClick = {
                            scrollTo(IncomingsScrollState.Category)
                            component.onCategoryClick()
                        }
                    )
                }

                // This slot always holds an item, even when no badge data exists, so the badge
                // ordinal still matches index 4. The Spacer keeps vertical space in that slot.
                item {
                    if (filters.badges.mushrooms != null) {
                        BadgeSelectorItem(
                            onClick = {
                                scrollTo(IncomingsScrollState.Badge)
                                component.onBadgeClick()
                            },
                            onClearClick = { component.onBadgeClick(badge = null, isEnabled = false) }
                        )
                    } else {
                        Spacer(Modifier.height(HaloTheme.spacings.m12))
                    }
                }
            }

            // The button receives the filtered count from the current filters, so it updates as
            // the filters change.
            ApplyButton(count = filters.filteredCount, onClick = component::onApplyClick)
        }
    }
}

/**
 * True when the current filters differ from their initial snapshot, as judged by isEqual.
 */
private fun IncomingsConsumerFilters.isChanged(): Boolean = !initial.isEqual(this)

@Composable
private fun TopBar(onBackClick: () -> Unit) {
    HaloTopBar(
        title = stringResource(Res.string.incomings_filter_title),
        leadingIconButton = {
            HaloIconButton(onClick = onBackClick) {
                Icon(
                    imageVector = HaloIcons.X16.Close,
                    contentDescription = null,
                )
            }
        }
    )
}

@Composable
private fun IncomingsConsumerFilters.FilteredCount(modifier: Modifier = Modifier) {
    // The hint is skipped only when items exist but none match. For example, total 50 and filtered
    // 0 draws nothing, while total 0 and filtered 0 still shows a formatted 0.
    if (this.totalCount > 0 && this.filteredCount <= 0) return

    HaloHint(
        modifier = modifier,
        text = stringResource(Res.string.incomings_filter_count_ticker, formatByThousands(filteredCount)),
        iconContainerColor = HaloTheme.colors.backgroundTertiary,
        iconContentColor = HaloTheme.colors.stateSuccess,
        containerColor = HaloTheme.colors.backgroundTertiary,
        shape = HaloTheme.shapes.small,
    )
}

@Composable
private fun SelectorItem(
    hint: StringResource,
    title: String?,
    onClick: () -> Unit,
    onClearClick: () -> Unit = {},
    modifier: Modifier = Modifier
) {
    // A null title means nothing is selected. A non-null title replaces the hint as the label and
    // switches the button to selected colors and the Close icon.
    val isSelected = title != null
    val listButtonColors = if (isSelected) {
        HaloSelectedListButtonDefaults.colors()
    } else {
        HaloLinkListButtonDefaults.colors()
    }

    val leadingIcon = if (isSelected) {
        HaloIcons.X16.Close
    } else {
        HaloIcons.X16.Chevron1Right
    }

    // showHint is true only when a title is set, because in the unselected state the hint text is
    // already the button label.
    HintWrapper(hint = hint, showHint = title != null) {
        FilledTonalButton(
            onClick = onClick,
            modifier = modifier
                .fillMaxWidth()
                .padding(PaddingValues(horizontal = HaloTheme.spacings.m8)),
            shape = HaloTheme.shapes.xLarge,
            colors = ButtonDefaults.filledTonalButtonColors(
                containerColor = listButtonColors.containerColor,
                contentColor = listButtonColors.textColor,
            ),
            contentPadding = PaddingValues(
                start = HaloTheme.spacings.m8,
                end = HaloTheme.spacings.m5,
                top = HaloTheme.spacings.m6,
                bottom = HaloTheme.spacings.m6,
            ),
        ) {
            // The weighted text takes the free width and pushes the icon to the trailing edge. A
            // null title falls back to the hint string.
            Text(
                modifier = Modifier.weight(1f),
                text = title ?: stringResource(hint),
                color = listButtonColors.textColor,
            )
            // A selected item clears its value from the icon; otherwise the icon opens the selector
            Icon(
                modifier = Modifier
                    .clip(HaloTheme.shapes.full)
                    .clickable(
                        interactionSource = null,
                        indication = null,
                        onClick = if (isSelected) onClearClick else onClick,
                    )
                    .padding(HaloTheme.spacings.m1),
                imageVector = leadingIcon,
                tint = LocalContentColor.current,
                contentDescription = null,
            )
        }
    }
}
