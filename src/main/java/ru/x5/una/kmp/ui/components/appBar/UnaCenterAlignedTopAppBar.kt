/*
 * Renders a centered top app bar in two layers: the text overload builds a one-line title and an
 * optional subtitle as a column and passes it as the title slot to the slot overload. The slot
 * overload maps the four Una colors onto Material 3's CenterAlignedTopAppBar. The title's layout
 * callback writes state that the subtitle reads, so the subtitle's alignment is settled after the
 * title has been measured. Insets and colors default to UnaTopAppBarDefaults.
 */
@file:OptIn(ExperimentalMaterial3Api::class)
package ru.x5.una.kmp.ui.components.appBar

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.theme.UnaTheme

/**
 * A null title or subtitle just leaves that Text out of the column. compactTitleModeEnabled
 * changes only the title's text style, not its layout.
 */
@Composable
fun UnaCenterAlignedTopAppBar(
    modifier: Modifier = Modifier,
    title: AnnotatedString? = null,
    subtitle: AnnotatedString? = null,
    navigationIcon: @Composable () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
    windowInsets: WindowInsets = UnaTopAppBarDefaults.windowInsets,
    colors: UnaTopAppBarColors = UnaTopAppBarDefaults.unaTopAppBarColors(),
    compactTitleModeEnabled: Boolean = false
) {

    // Set when the title is ellipsized; the subtitle then aligns to the start
    var titleHasVisualOverflow by remember { mutableStateOf(false) }

    UnaCenterAlignedTopAppBar(
        title = {
            Column(
                modifier = Modifier.wrapContentSize(),
                verticalArrangement = Arrangement.spacedBy(
                    SubtitlePadding
                ),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Without a title, this composition never writes titleHasVisualOverflow, so the
                // subtitle follows the flag's remembered value.
                title?.let {
                    // Since the title has one line, no soft wrap and ellipsis overflow, a title
                    // wider than the slot reports hasVisualOverflow as true. The onTextLayout
                    // callback stores that value, and the state change recomposes the subtitle
                    // below.
                    Text(
                        text = title,
                        color = LocalContentColor.current,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 1,
                        onTextLayout = { textLayoutResult ->
                            titleHasVisualOverflow = textLayoutResult.hasVisualOverflow
                        },
                        style = if (compactTitleModeEnabled) {
                            // Compact mode uses labelLarge, a smaller style than titleExtraLarge,
                            // so the title overflows less often.
                            UnaTheme.typography.labelLarge
                        } else {
                            UnaTheme.typography.titleExtraLarge
                        }
                    )
                }
                subtitle?.let {
                    // Modifier.align on a child overrides the column's CenterHorizontally for this
                    // Text alone.
                    Text(
                        text = subtitle,
                        modifier = Modifier.align(
                            if (titleHasVisualOverflow) {
                                Alignment.Start
                            } else {
                                Alignment.CenterHorizontally
                            }
                        ),
                        color = UnaTheme.colors.contentSecondary,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 1,
                        style = UnaTheme.typography.bodyMedium
                    )
                }
            }

        },
        modifier = modifier,
        navigationIcon = navigationIcon,
        actions = actions,
        windowInsets = windowInsets,
        colors = colors
    )
}

/**
 * Una colors cover only container, navigation icon, title and action icon. All other Material app
 * bar colors keep the defaults of TopAppBarDefaults.topAppBarColors.
 */
@Composable
fun UnaCenterAlignedTopAppBar(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    navigationIcon: @Composable () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
    windowInsets: WindowInsets = UnaTopAppBarDefaults.windowInsets,
    colors: UnaTopAppBarColors = UnaTopAppBarDefaults.unaTopAppBarColors()
) {
    CenterAlignedTopAppBar(
        title = title,
        modifier = modifier,
        navigationIcon = navigationIcon,
        actions = actions,
        windowInsets = windowInsets,
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = colors.containerColor,
            navigationIconContentColor = colors.navigationIconContentColor,
            titleContentColor = colors.titleContentColor,
            actionIconContentColor = colors.actionIconContentColor
        )
    )
}

/**
 * Gap between the title and subtitle. Arrangement.spacedBy adds it only between children, so a
 * column with one child gets no gap.
 */
private val SubtitlePadding = 2.dp

@Preview(showBackground = true)
@Composable
private fun UnaCenterAlignedTopAppBarPreview() {
    UnaTheme {
    }
}
