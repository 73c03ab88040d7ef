/*
 * Builds a themed Material tab strip and the tab items meant to fill it. AppTabRow wraps TabRow at
 * full width, with an accent-colored indicator under the selected tab and no divider, and callers
 * emit AppTab items inside its tabs slot. AppTab lays out an uppercased title between optional
 * left and right slot content and colors the title by its selected flag.
 */
package ru.x5.mrm.composeUiComponents.tab

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.mrm.composeResources.AppTheme

@Composable
fun AppTabRow(
    selectedTabIndex: Int,
    modifier: Modifier = Modifier,
    backgroundColor: Color = AppTheme.colors.surface,
    tabs: @Composable () -> Unit
) {
    TabRow(
        selectedTabIndex = selectedTabIndex,
        modifier = modifier.fillMaxWidth(),
        backgroundColor = backgroundColor,
        indicator = { tabPositions ->
            TabRowDefaults.Indicator(
                modifier = TabRowDefaults.run {
                    // selectedTabIndex must lie within the tabs actually emitted; with three tabs,
                    // an index of 3 throws an IndexOutOfBoundsException here.
                    Modifier.tabIndicatorOffset(tabPositions[selectedTabIndex])
                },
                color = AppTheme.colors.accent,
            )
        },
        divider = {},
        tabs = tabs
    )
}

@Composable
fun AppTab(
    title: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    contentRight: @Composable (RowScope.() -> Unit)? = null,
    contentLeft: @Composable (RowScope.() -> Unit)? = null
) {
    Tab(
        selected = selected,
        onClick = onClick,
        modifier = modifier
    ) {
        Row(
            modifier = Modifier
                .padding(vertical = AppTheme.dimens.offset.side),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp4),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Passing this runs the slot in the Row's RowScope, so slot content can use Row
            // modifiers such as weight or align.
            contentLeft?.invoke(this)

            Text(
                text = title.uppercase(),
                color = if (selected) AppTheme.colors.textPrimary else AppTheme.colors.textSecondary,
                style = AppTheme.typography.overline,
            )

            contentRight?.invoke(this)
        }
    }
}

@Preview
@Composable
private fun AppTabRowPreview() {
    AppTheme {

    }
}
