package ru.x5.una.kmp.ui.components.appBar

import androidx.compose.material3.Icon
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlin.math.roundToLong
import ru.x5.una.kmp.ui.components.appBar.search.UnaAppTopBarSearchState
import ru.x5.una.kmp.ui.components.appBar.search.UnaAppTopBarSearchStateValue
import ru.x5.una.kmp.ui.icons.Icon
import ru.x5.una.kmp.ui.icons.UnaIcons
import ru.x5.una.kmp.ui.icons.x24.Close
import ru.x5.una.kmp.ui.theme.UnaTheme
import ru.x5.una.kmp.ui.utils.color.colorTransformation
import ru.x5.una.kmp.ui.utils.modifier.clearFocusOnKeyboardDismiss

/**
 * The UNA variant of the Top App Bar.
 *
 * @param modifier The [Modifier] to be applied to this app bar
 * @param title The title to be displayed in the top app bar. This
 * text is usually larger and contains a headline text (as described in [UnaTheme.typography]).
 * @param navigationIcon The navigation icon displayed at the start of the top app bar. This should
 * typically be an [IconButton].
 * @param actions The actions displayed at the end of the top app bar. This should typically be
 * [IconButton]s. The default layout here is a [Row], so icons inside will be placed horizontally.
 * @param windowInsets a window insets of the top app bar.
 * @param colors [UnaTopAppBarColors] that will be used to resolve the colors used for this top app
 * bar in different states.
 * @param scrollBehavior an optional [TopAppBarScrollBehavior] which holds various offset values
 * that will be applied by this top app bar to set up its height and colors.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UnaTopAppBar(
    modifier: Modifier = Modifier,
    title: AnnotatedString? = null,
    subtitle: AnnotatedString? = null,
    counter: AnnotatedString? = null,
    navigationIcon: @Composable () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
    extendedContent: @Composable BoxScope.() -> Unit = {},
    searchPlaceholder: @Composable () -> Unit = {},
    windowInsets: WindowInsets = UnaTopAppBarDefaults.windowInsets,
    colors: UnaTopAppBarColors = UnaTopAppBarDefaults.unaTopAppBarColors(),
    scrollBehavior: TopAppBarScrollBehavior? = null,
    searchState: UnaAppTopBarSearchState? = null,
    withoutBottomLine: Boolean = false,
    compactTitleModeEnabled: Boolean = false,
) {
    // While search is active, the title is swapped for the search field and the caller's actions
    // for a clear button. This overload never forces the scrolled state.
    UnaTopAppBar(
        title = {
            if (searchState != null && searchState.currentValue == UnaAppTopBarSearchStateValue.Active) {
                UnaTopAppBarSearchTitleContent(
                    searchState = searchState,
                    colors = colors,
                    searchPlaceholder = searchPlaceholder,
                    modifier = Modifier.fillMaxWidth()
                )
            } else {
                UnaTopAppBarTitleContent(
                    title = title,
                    counter = counter,
                    subtitle = subtitle,
                    colors = colors,
                    compactTitleModeEnabled = compactTitleModeEnabled,
                    modifier = Modifier.fillMaxWidth()
                )
            }
        },
        modifier = modifier,
        extendedContent = extendedContent,
        navigationIcon = navigationIcon,
        actions = {
            if (searchState != null && searchState.currentValue == UnaAppTopBarSearchStateValue.Active) {
                // The clear button appears only when there is text to clear. While search is
                // active, the caller's actions stay hidden even when the query is empty.
                if (searchState.searchQuery.isNotEmpty()) {
                    // The query is emptied before clearSearch is called.
                    IconButton(
                        onClick = {
                            searchState.changeSearchQuery("")
                            searchState.clearSearch()
                        },
                    ) {
                        Icon(
                            imageVector = UnaIcons.x24.Close,
                            contentDescription = null,
                            tint = colors.actionIconContentColor,
                        )
                    }
                }
            } else {
                actions()
            }
        },
        windowInsets = windowInsets,
        colors = colors,
        scrollBehavior = scrollBehavior,
        forceShowScrolledState = false,
        withoutBottomLine = withoutBottomLine,
    )
}

/**
 * The UNA variant of the Top App Bar.
 *
 * @param title The title to be displayed in the top app bar. This
 * text is usually larger and contains a headline text (as described in [UnaTheme.typography]).
 * @param modifier The [Modifier] to be applied to this app bar
 * @param navigationIcon The navigation icon displayed at the start of the top app bar. This should
 * typically be an [IconButton].
 * @param actions The actions displayed at the end of the top app bar. This should typically be
 * [IconButton]s. The default layout here is a [Row], so icons inside will be placed horizontally.
 * @param windowInsets a window insets of the top app bar.
 * @param colors [UnaTopAppBarColors] that will be used to resolve the colors used for this top app
 * bar in different states.
 * @param scrollBehavior an optional [TopAppBarScrollBehavior] which holds various offset values
 * that will be applied by this top app bar to set up its height and colors.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UnaTopAppBar(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    extendedContent: @Composable BoxScope.() -> Unit = {},
    navigationIcon: @Composable () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
    windowInsets: WindowInsets = UnaTopAppBarDefaults.windowInsets,
    colors: UnaTopAppBarColors = UnaTopAppBarDefaults.unaTopAppBarColors(),
    scrollBehavior: TopAppBarScrollBehavior? = null,
    forceShowScrolledState: Boolean = false,
    withoutBottomLine: Boolean = false,
) {
    // The divider colour switches only between the two ends of the blend. Without a scroll
    // behavior the offset counts as 0f, which gives the unscrolled look, and forcing the scrolled
    // state always gives 1f.
    val colorTransformationValue = if (!forceShowScrolledState) {
        val contentOffset = scrollBehavior?.state?.contentOffset ?: 0f
        // Rounding hides sub-pixel offsets. An offset of -0.4f rounds to 0 and keeps 0f, while
        // -0.6f rounds to -1 and gives 1f.
        if (contentOffset.roundToLong() >= 0) 0f else 1f
    } else {
        1f
    }

    // The blend fraction is only ever 0f or 1f, so the spring animates the step between the plain
    // and scrolled line colours.
    val bottomLineColor by animateColorAsState(
        targetValue = colorTransformation(
            colors.bottomLineColor,
            colors.scrolledBottomLineColor,
            colorTransformationValue
        ),
        animationSpec = spring(stiffness = 400f),
        label = "topAppBarBottomLineColorAnimation"
    )

    // The column background sits behind the bar, the extended content and the divider, so it also
    // fills the area below the TopAppBar.
    Column(
        modifier = modifier.background(colors.containerColor),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TopAppBar(
            title = title,
            modifier = Modifier.fillMaxWidth(),
            navigationIcon = navigationIcon,
            actions = actions,
            windowInsets = windowInsets,
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = if (forceShowScrolledState) {
                    // When forced, the scrolled colour becomes the base container colour, so the
                    // bar looks scrolled whatever the scroll offset is.
                    colors.scrolledContainerColor
                } else {
                    colors.containerColor
                },
                scrolledContainerColor = colors.scrolledContainerColor,
                navigationIconContentColor = colors.navigationIconContentColor,
                titleContentColor = colors.titleContentColor,
                actionIconContentColor = colors.actionIconContentColor,
            ),
            scrollBehavior = scrollBehavior,
        )

        // Extended content spans the full width under the bar and above the divider.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart,
        ) {
            extendedContent.invoke(this)
        }

        // The 1.dp divider is drawn with the animated colour, so it follows the scroll state.
        if (!withoutBottomLine) {
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 1.dp,
                color = bottomLineColor,
            )
        }
    }
}

/**
 * Single-line search field shown in the title slot while search is active. It takes focus as soon
 * as it appears.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun UnaTopAppBarSearchTitleContent(
    searchState: UnaAppTopBarSearchState,
    colors: UnaTopAppBarColors,
    searchPlaceholder: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    val focusManager = LocalFocusManager.current
    // Remembered so the requester attached to the field is the same one that focus is later
    // requested from.
    val focusRequester = remember { FocusRequester() }

    // Keyed on the search state, so focus is requested again each time the state changes to
    // Active. The effect runs after composition, once the requester is attached.
    LaunchedEffect(searchState.currentValue) {
        if (searchState.currentValue == UnaAppTopBarSearchStateValue.Active) {
            focusRequester.requestFocus()
        }
    }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The query lives in searchState, and every edit is passed to it. The Done action only
        // clears focus and keeps the query.
        BasicTextField(
            value = searchState.searchQuery,
            onValueChange = { query ->
                searchState.changeSearchQuery(query)
            },
            modifier = Modifier
                .fillMaxWidth()
                .focusable()
                .focusRequester(focusRequester)
                .clearFocusOnKeyboardDismiss(),
            textStyle = UnaTheme.typography.bodyLarge.copy(
                color = colors.titleContentColor,
                fontWeight = FontWeight.Normal
            ),
            keyboardOptions = KeyboardOptions(
                autoCorrectEnabled = false,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = { focusManager.clearFocus() },
            ),
            singleLine = true,
            maxLines = 1,
            cursorBrush = SolidColor(UnaTheme.colors.accent),
            decorationBox = { innerTextField ->
                if (searchState.searchQuery.isEmpty()) {
                    // The placeholder is drawn only while the query is empty.
                    searchPlaceholder.invoke()
                }
                innerTextField()
            },
        )
    }
}

/**
 * Title row with an optional counter, plus an optional subtitle. The title is passed as null when
 * none is set, and the row then holds only the counter.
 */
@Composable
private fun UnaTopAppBarTitleContent(
    title: AnnotatedString?,
    counter: AnnotatedString?,
    subtitle: AnnotatedString?,
    colors: UnaTopAppBarColors,
    compactTitleModeEnabled: Boolean,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(SubtitlePadding),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            if (title != null) {
                // A non-filling weight lets the title shrink and ellipsize first, so the counter
                // stays visible beside it. Compact mode allows two lines in a smaller style
                // instead of one large line.
                Text(
                    modifier = Modifier.weight(1f, false),
                    text = title,
                    color = LocalContentColor.current,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = if (compactTitleModeEnabled) 2 else 1,
                    style = if (compactTitleModeEnabled) UnaTheme.typography.labelLarge else UnaTheme.typography.titleExtraLarge,
                )
            }

            // This gap is always added, even when the title or the counter is null.
            Spacer(Modifier.width(CounterPadding))

            if (counter != null) {
                Text(
                    text = counter,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = UnaTheme.typography.labelLarge,
                    color = UnaTheme.colors.contentSecondary,
                )
            }
        }

        if (subtitle != null) {
            Text(
                text = subtitle,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = UnaTheme.typography.bodyMedium,
                color = colors.subtitleContentColor,
            )
        }
    }
}

/**
 * Vertical gap between the title row and the subtitle.
 */
private val SubtitlePadding = 2.dp
/**
 * Horizontal gap between the title and the counter.
 */
private val CounterPadding = 4.dp
