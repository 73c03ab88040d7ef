/*
 * Draws the position-list top bar as a Material3 TopAppBar themed from Halo colors and typography,
 * switching between two layouts by `showExtension`. The scroll behavior's collapsed fraction is
 * turned into an "expanded" factor that scales the system-bar inset padding and, in extension
 * mode, the height of the extension slot. Extension mode shows a crossfading title plus the
 * caller's extension content below the bar. The default mode shows the title with an optional
 * one-line subtitle that animates in and out.
 */
package ru.x5.dalnetra.features.innerMarking.presentation.positionList.ui

import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBarColors
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBarDefaults
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
@Deprecated("")
fun InnerMarkingTopBar(
    title: String,
    subtitle: String? = null,
    modifier: Modifier = Modifier,
    navigationIcon: @Composable () -> Unit = { },
    actions: @Composable RowScope.() -> Unit = { },
    showExtension: Boolean = false,
    extension: @Composable () -> Unit = { },
    colors: HaloTopBarColors = HaloTopBarDefaults.colors(),
    scrollBehavior: TopAppBarScrollBehavior? = null,
) {
    // `collapsedFraction` runs from 0 (fully expanded) to 1 (fully collapsed). With no scroll
    // behavior it falls back to 0, so the bar stays fully expanded. For example, 0.25 collapsed
    // gives `expanded` = 0.75.
    val collapsed = scrollBehavior?.state?.collapsedFraction ?: 0f
    val expanded = 1f - collapsed

    // Insets are applied here as padding on the container rather than by the TopAppBars, which get
    // zero window insets. Scaling by `expanded` lets the inset area shrink while scrolling: a 24dp
    // top inset at `expanded` 0.5 becomes 12dp, and 0 when fully collapsed.
    val topInsets = WindowInsets.systemBars.asPaddingValues()
    val topPadding = topInsets.calculateTopPadding()
    val startPadding = topInsets.calculateStartPadding(LocalLayoutDirection.current)
    val endPadding = topInsets.calculateEndPadding(LocalLayoutDirection.current)

    // Background comes before padding so the inset area is filled with the container color.
    // `clipToBounds` keeps content inside the bar while the padding shrinks and while
    // AnimatedContent resizes between the two layouts.
    AnimatedContent(
        targetState = showExtension,
        modifier = modifier
            .background(colors.container)
            .padding(
                start = startPadding * expanded,
                top = topPadding * expanded,
                end = endPadding * expanded,
            )
            .clipToBounds(),
    ) { state ->
        when (state) {
            // Extension layout: only the title is shown in the bar; `subtitle` is not rendered in
            // this branch.
            true -> {
                Column {
                    // `scrolledContainerColor` equals the normal container color, so scrolling
                    // does not tint the bar. Passing `scrollBehavior` lets the bar itself react to
                    // the same scroll state that drives `expanded`.
                    TopAppBar(
                        title = {
                            ProvideTextStyle(HaloTheme.typography.titleLarge) {
                                Column(
                                    verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m1),
                                ) {
                                    // Crossfades from the old title text to the new one whenever
                                    // `title` changes.
                                    Crossfade(targetState = title) {
                                        Text(text = it)
                                    }
                                }
                            }
                        },
                        navigationIcon = navigationIcon,
                        actions = actions,
                        windowInsets = WindowInsets(0.dp),
                        colors = TopAppBarColors(
                            containerColor = colors.container,
                            scrolledContainerColor = colors.container,
                            navigationIconContentColor = colors.content,
                            titleContentColor = colors.content,
                            actionIconContentColor = colors.content,
                        ),
                        scrollBehavior = scrollBehavior,
                    )
                    // The extension slot's height scales with `expanded`, using the Material
                    // expanded app-bar height as the full size. With the 64dp default and
                    // `expanded` 0.5 it is 32dp, and it reaches 0 when collapsed; the outer clip
                    // hides anything that overflows.
                    Box(
                        modifier = Modifier
                            .height(TopAppBarDefaults.TopAppBarExpandedHeight * expanded),
                    ) {
                        extension()
                    }
                }
            }

            // Default layout: title plus an optional subtitle line.
            false -> {
                Column {
                    TopAppBar(
                        title = {
                            // Keeps the last non-null subtitle so it stays visible while the exit animation runs
                            var lastSubtitle by remember {
                                // Starts empty when `subtitle` is initially null. The
                                // AnimatedVisibility below is hidden in that case, so the empty
                                // text is not seen.
                                mutableStateOf(subtitle ?: "")
                            }

                            LaunchedEffect(key1 = subtitle) {
                                // Null values are ignored, so `lastSubtitle` keeps the previous
                                // text. The shrinking subtitle therefore still shows its old
                                // content while it exits, instead of collapsing as blank.
                                if (subtitle != null) {
                                    lastSubtitle = subtitle
                                }
                            }

                            Column(
                                verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m1),
                            ) {
                                Crossfade(targetState = title) {
                                    Text(text = it)
                                }
                                // Visibility follows the live `subtitle`, while the text comes
                                // from `lastSubtitle`. The subtitle expands downward from the top
                                // edge with a fade-in, and shrinks back toward the top with a
                                // fade-out.
                                AnimatedVisibility(
                                    visible = subtitle != null,
                                    enter = expandVertically(
                                        expandFrom = Alignment.Top
                                    ) + fadeIn(),
                                    exit = shrinkVertically(
                                        shrinkTowards = Alignment.Top
                                    ) + fadeOut(),
                                ) {
                                    // Limited to one line with an ellipsis, so a long subtitle
                                    // cannot grow the bar's height.
                                    Text(
                                        text = lastSubtitle,
                                        color = colors.additionalContent,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 1,
                                        style = HaloTheme.typography.bodyMedium,
                                    )
                                }
                            }
                        },
                        navigationIcon = navigationIcon,
                        actions = actions,
                        windowInsets = WindowInsets(0.dp),
                        colors = TopAppBarColors(
                            containerColor = colors.container,
                            scrolledContainerColor = colors.container,
                            navigationIconContentColor = colors.content,
                            titleContentColor = colors.content,
                            actionIconContentColor = colors.content,
                        ),
                        scrollBehavior = scrollBehavior,
                    )
                }
            }
        }
    }

}
