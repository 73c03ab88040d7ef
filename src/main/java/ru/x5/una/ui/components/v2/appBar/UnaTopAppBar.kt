/*
 * Builds a themed top app bar as a vertical stack of a Material 3 TopAppBar, an extended content
 * area under it and an optional 1 dp divider. The text overload turns the title, counter and
 * subtitle strings into a title slot and passes everything to the slot overload. The slot overload
 * does the layout and maps the Una color set onto Material colors. Both overloads take their
 * default insets and colors from UnaTopAppBarDefaults.
 */
package ru.x5.una.ui.components.v2.appBar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import ru.x5.una.ui.theme.v2.UnaThemeV2
import ru.x5.una.ui.utils.preview.PreviewUiModes

/**
 * Vertical gap between the title row and the subtitle line. It is applied through spacedBy, so it
 * appears only when a subtitle is present.
 */
private val SubtitlePadding = 2.dp
/**
 * Horizontal gap between the title and the counter.
 */
private val CounterPadding = 4.dp

/**
 * Any of title, subtitle and counter may be null, and each null one is left out of the title slot.
 * compactTitleModeEnabled only changes the title text and is not passed to the slot overload.
 */
@Composable
fun UnaTopAppBar(
    modifier: Modifier = Modifier,
    title: AnnotatedString? = null,
    subtitle: AnnotatedString? = null,
    counter: AnnotatedString? = null,
    navigationIcon: @Composable () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
    extendedContent: @Composable BoxScope.() -> Unit = {},
    windowInsets: WindowInsets = UnaTopAppBarDefaults.windowInsets,
    colors: UnaTopAppBarColors = UnaTopAppBarDefaults.unaTopAppBarColors(),
    withoutBottomLine: Boolean = false,
    compactTitleModeEnabled: Boolean = false,
) {
    UnaTopAppBar(
        modifier = modifier,
        title = {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(SubtitlePadding),
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    title?.let {
                        Text(
                            modifier = Modifier.weight(1f, fill = false),
                            text = title,
                            color = LocalContentColor.current,
                            style = if (compactTitleModeEnabled) UnaThemeV2.typography.labelLarge else UnaThemeV2.typography.titleLarge,
                            maxLines = if (compactTitleModeEnabled) 2 else 1,
                            overflow = TextOverflow.Ellipsis,
                        )
                    }

                    // The gap is emitted whether or not a title or counter is present, so a
                    // counter without a title starts 4 dp in.
                    Spacer(Modifier.width(CounterPadding))

                    counter?.let {
                        Text(
                            text = counter,
                            color = UnaThemeV2.colors.contentSecondary,
                            style = UnaThemeV2.typography.labelLarge,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                        )
                    }
                }
                subtitle?.let {
                    Text(
                        text = subtitle,
                        color = colors.subtitleContentColor,
                        style = UnaThemeV2.typography.bodyMedium,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
            }
        },
        navigationIcon = navigationIcon,
        actions = actions,
        withoutBottomLine = withoutBottomLine,
        colors = colors,
        windowInsets = windowInsets,
        extendedContent = extendedContent,
    )
}

/**
 * The opt-in is required because the Material 3 TopAppBar is marked experimental.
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
    withoutBottomLine: Boolean = false,
) {
    // The background on the outer column also paints the container color behind the extended
    // content and the divider, matching the bar itself.
    Column(
        modifier = modifier
            .background(colors.containerColor),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TopAppBar(
            modifier = Modifier.fillMaxWidth(),
            title = title,
            navigationIcon = navigationIcon,
            actions = actions,
            windowInsets = windowInsets,
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = colors.containerColor,
                navigationIconContentColor = colors.navigationIconContentColor,
                titleContentColor = colors.titleContentColor,
                actionIconContentColor = colors.actionIconContentColor,
            ),
        )
        // The lambda is never null, so this full-width Box is always emitted. With the default
        // empty lambda it adds nothing visible.
        extendedContent.let { Box(modifier = Modifier.fillMaxWidth(),contentAlignment = Alignment.TopStart) { it() } }
        // The divider is drawn by default and sits last in the column, below the extended content.
        if (!withoutBottomLine){
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 1.dp,
                color = colors.bottomLineColor
            )
        }
    }
}

@PreviewUiModes
@Composable
private fun UnaTopAppBarPreview() {
    UnaThemeV2 {
    }
}
