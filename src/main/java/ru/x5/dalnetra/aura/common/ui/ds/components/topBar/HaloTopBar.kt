/*
 * Provides a design-system top bar in two layers: the title/subtitle overload turns its strings
 * into an animated content slot and hands everything to the general overload. The general overload
 * paints the container, applies system bar insets, and switches between a Material3 TopAppBar and
 * a caller-supplied extension widget. The collapse fraction from the optional scroll behavior is
 * the one value both branches share: it scales the inset padding and the extension's height, so
 * the whole bar shrinks as content scrolls. The preview renders two tagged icon buttons on a dark
 * themed column.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package ru.x5.dalnetra.aura.common.ui.ds.components.topBar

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
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Clear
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
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeDarkBackgroundFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton

/**
 * Верхняя панель приложения (TopAppBar) с заголовком и подзаголовком.
 *
 * Если [showExtension]=TRUE, вместо TopAppBar отображается [extension].
 *
 * Цвета по умолчанию задаются объектом [HaloTopBarDefaults].
 *
 * @param title Заголовок.
 * @param modifier Модификатор.
 * @param subtitle Подзаголовок.
 * @param navigationIcon Иконка навигации.
 * @param actions Действия, отображаемые в конце TopBar.
 * @param showExtension TRUE, чтобы вместо TopAppBar показать [extension].
 * @param extension Виджет, отображаемый вместо TopAppBar.
 * @param colors Цвета панели.
 * @param scrollBehavior Поведение при скролле.
 */
@Composable
fun HaloTopBar(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    navigationIcon: @Composable () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
    showExtension: Boolean = false,
    extension: @Composable () -> Unit = {},
    colors: HaloTopBarColors = HaloTopBarDefaults.colors(),
    scrollBehavior: TopAppBarScrollBehavior? = null
) {
    // The title and subtitle become a single content lambda; every other argument is passed
    // through unchanged to the general overload.
    HaloTopBar(
        modifier = modifier,
        navigationIcon = navigationIcon,
        content = {
            //-- хранит последний подзаголовок, чтобы он был виден во время анимации скрытия
            var localSubtitle by remember { mutableStateOf(subtitle.orEmpty()) }
            LaunchedEffect(subtitle) { if (subtitle != null) localSubtitle = subtitle }

            Column(verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m1)) {
                // The lambda reads its own parameter rather than title, so during a title change
                // the outgoing text keeps its old value while it fades out and the new one fades
                // in.
                Crossfade(targetState = title) {
                    Text(
                        text = it,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = HaloTheme.typography.titleLarge
                    )
                }
                // Visibility follows the live subtitle, but the text shows localSubtitle. When
                // subtitle turns null the last non-null value stays on screen while it shrinks
                // upward. When the first subtitle is null the block starts hidden over an empty
                // string.
                AnimatedVisibility(
                    visible = subtitle != null,
                    enter = expandVertically(expandFrom = Alignment.Top) + fadeIn(),
                    exit = shrinkVertically(shrinkTowards = Alignment.Top) + fadeOut()
                ) {
                    // The test tag lets UI tests find the subtitle line independently of its text.
                    Text(
                        modifier = Modifier.testTag(tag="HaloTopBar_Subtitle"),
                        text = localSubtitle,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        color = colors.additionalContent,
                        style = HaloTheme.typography.bodyMedium
                    )
                }
            }
        },
        actions = actions,
        showExtension = showExtension,
        extension = extension,
        colors = colors,
        scrollBehavior = scrollBehavior
    )
}

/**
 * General overload for callers that supply their own title content. That content is given the
 * titleLarge text style as a default but no colors beyond the bar's content color.
 */
@Composable
fun HaloTopBar(
    modifier: Modifier = Modifier,
    navigationIcon: @Composable () -> Unit = {},
    content: @Composable () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
    showExtension: Boolean = false,
    extension: @Composable () -> Unit = {},
    colors: HaloTopBarColors = HaloTopBarDefaults.colors(),
    scrollBehavior: TopAppBarScrollBehavior? = null
) {
    // Converts collapse progress into a remaining-size factor: 1 with no scroll behavior or when
    // fully expanded, 0 when fully collapsed. For example, collapsedFraction 0.25 gives 0.75, so a
    // 24dp status bar inset becomes 18dp of top padding.
    val fraction = 1f - (scrollBehavior?.state?.collapsedFraction ?: 0f)
    // Start and end are resolved with the current layout direction, so in right-to-left layouts
    // the left and right system insets trade places.
    val insets = WindowInsets.systemBars.asPaddingValues()
    val topPadding = insets.calculateTopPadding()
    val lPadding = insets.calculateStartPadding(layoutDirection = LocalLayoutDirection.current)
    val rPadding = insets.calculateEndPadding(layoutDirection = LocalLayoutDirection.current)
    // Switching showExtension animates between the two branches. clipToBounds keeps the incoming
    // and outgoing content from drawing outside the padded container during that transition.
    // Bottom padding is always zero because system bar insets are applied only to the top and
    // sides.
    AnimatedContent(
        targetState = showExtension,
        // отступы системных панелей уменьшаются вместе со сворачиванием панели
        modifier = modifier
            .background(colors.container)
            .padding(start=lPadding*fraction, top=topPadding*fraction, end=rPadding*fraction, bottom=0.dp)
            .clipToBounds()
    ) { show ->
        if (show) {
            // The extension is given the standard expanded top bar height scaled by the same
            // fraction, so it collapses in step with the padding. At fraction 0.5 it gets half the
            // height.
            Box(modifier = Modifier.height(TopAppBarDefaults.TopAppBarExpandedHeight*fraction)) {
                extension()
            }
        } else {
            // windowInsets is zero because the outer padding already applies system bar insets;
            // leaving the default would add them a second time. scrolledContainerColor equals
            // container, so the bar keeps one background color while scrolling.
            TopAppBar(
                title = { ProvideTextStyle(value = HaloTheme.typography.titleLarge, content = content) },
                navigationIcon = navigationIcon,
                actions = actions,
                windowInsets = WindowInsets(0.dp),
                colors = TopAppBarColors(
                    containerColor = colors.container,
                    scrolledContainerColor = colors.container,
                    navigationIconContentColor = colors.content,
                    titleContentColor = colors.content,
                    actionIconContentColor = colors.content
                ),
                scrollBehavior = scrollBehavior
            )
        }
    }
}

/**
 * Preview inside the dark themed flow column. Each icon button carries its own test tag and a
 * no-op click handler.
 */
@Preview
@Composable
private fun HaloTopBarPreview() {
    HaloThemeDarkBackgroundFlowColumnPreview {
        HaloIconButton(
            modifier=Modifier.testTag(tag="Action_1_Id_with.?"),
            onClick={}
        ) { Icon(Icons.AutoMirrored.Filled.Send, contentDescription = null) }
        HaloIconButton(
            modifier=Modifier.testTag(tag="Action_2_Id_with.?"),
            onClick={}
        ) { Icon(Icons.Default.Clear, contentDescription = null) }

    }
}
