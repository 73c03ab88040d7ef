/*
 * Holds composable lambdas as top-level values that serve as icons, buttons and slot content for
 * previews of AppTopBar. The icon lambdas feed the button lambdas, and those feed the navigation
 * and action slots of four preview layouts. The layouts progress from title only, to back
 * navigation, to a row of actions with a close button, to an active search mode. Each value is a
 * constant, so every preview reuses the same lambda instance rather than building a new one on
 * each composition.
 */
package ru.x5.mrm.composeUiComponents.appBar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.icon.IconBadge
import ru.x5.mrm.resources.R

/**
 * An empty composable for slots that must be filled but should draw nothing.
 */
internal val emptyPreviewContent: @Composable () -> Unit = { }

/**
 * The icons below share one pattern: a 24-pixel theme icon with no content description, tinted
 * with the primary icon colour from AppTheme.
 */
internal val arrowBackIcon: @Composable () -> Unit = {
    Icon(AppTheme.icons.x24.arrowBack, null, tint = AppTheme.colors.iconPrimary)
}

internal val crossIcon: @Composable () -> Unit = {
    Icon(AppTheme.icons.x24.cross, null, tint = AppTheme.colors.iconPrimary)
}

internal val searchIcon: @Composable () -> Unit = {
    Icon(AppTheme.icons.x24.search, null, tint = AppTheme.colors.iconPrimary)
}

internal val moreVerticalIcon: @Composable () -> Unit = {
    Icon(AppTheme.icons.x24.moreVertical, null, tint = AppTheme.colors.iconPrimary)
}

/**
 * Unlike its siblings, this lambda has a BoxScope receiver, which is what lets it be passed as
 * IconBadge's content in filterBadgeIcon.
 */
internal val filterIcon: @Composable BoxScope.() -> Unit = {
    Icon(AppTheme.icons.x24.filter, null, tint = AppTheme.colors.iconPrimary)
}

/**
 * The badge is always shown here. Its border uses the appbar colour and its fill uses the accent
 * colour, drawing the filter icon with a permanent badge.
 */
internal val filterBadgeIcon: @Composable () -> Unit = {
    IconBadge(
        showBadge = true,
        borderColor = AppTheme.colors.appbar,
        badgeColor = AppTheme.colors.accent,
        content = filterIcon,
    )
}

/**
 * The title and subtitle are long repeated phrases that show how AppTopBar lays out text too long
 * for one line. No navigation, action or state arguments are given.
 */
internal val titleOnlyTopBarPreview: @Composable () -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = AppTheme.colors.background5),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        content = {
            AppTopBar(
                title = "Title title title title title title title title title title",
                subtitle = "Subtitle subtitle subtitle subtitle subtitle subtitle subtitle subtitle",
            )
        },
    )
}

/**
 * The onClick handler is a no-op. The button exists only to render the back arrow in the
 * navigation slot.
 */
internal val backNavigationButton: @Composable () -> Unit = {
    IconButton(onClick = { }, content = arrowBackIcon)
}

internal val backNavigationTopBarPreview: @Composable () -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = AppTheme.colors.background5),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        content = {
            AppTopBar(
                navigationAction = backNavigationButton,
                title = "Title title title title title title title title title title",
                subtitle = "Subtitle subtitle subtitle subtitle subtitle subtitle subtitle subtitle",
            )
        },
    )
}

internal val searchPlaceholder: @Composable () -> Unit = {
    Text(
        text = stringResource(id = R.string.find_by_fio),
        color = AppTheme.colors.textAdditional,
        style = AppTheme.typography.h6.copy(
            fontWeight = FontWeight.Normal
        )
    )
}

/**
 * The lambda has a RowScope receiver, matching the action slot it is passed to. The buttons appear
 * left to right as filter with badge, search, and more, all with no-op click handlers.
 */
internal val topBarActions: @Composable RowScope.() -> Unit = {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        content = {
            IconButton(onClick = { }, content = filterBadgeIcon)
            IconButton(onClick = { }, content = searchIcon)
            IconButton(onClick = { }, content = moreVerticalIcon)
        },
    )
}

/**
 * This has the same body as searchCloseNavigationButton. The two are kept as separate values for
 * the actions preview and the search preview.
 */
internal val closeNavigationButton: @Composable () -> Unit = {
    IconButton(onClick = { }, content = crossIcon)
}

internal val actionsTopBarPreview: @Composable () -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = AppTheme.colors.background5),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        content = {
            AppTopBar(
                title = "Title title title title title title title title title title",
                subtitle = "Subtitle subtitle subtitle subtitle subtitle subtitle subtitle subtitle",
                action = topBarActions,
                navigationAction = closeNavigationButton,
            )
        },
    )
}

internal val searchCloseNavigationButton: @Composable () -> Unit = {
    IconButton(onClick = { }, content = crossIcon)
}

/**
 * The top-bar state is remembered inside the Column content so it survives recomposition, and its
 * search state starts as Active. The search button's click calls switchToSearch on this same state
 * object, which is also passed to AppTopBar as state. The action row is therefore written inline
 * here rather than reusing topBarActions, because its search handler needs to capture
 * appTopBarState. The placeholder slot receives searchPlaceholder, which shows the find_by_fio
 * string resource in the additional text colour at normal weight.
 */
internal val searchTopBarPreview: @Composable () -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = AppTheme.colors.background5),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        content = {
            val appTopBarState = rememberAppTopBarState(
                searchState = rememberAppTopBarSearchState(AppTopBarSearchStateValue.Active),
            )
            AppTopBar(
                title = "Title title title title title title title title title title",
                subtitle = "Subtitle subtitle subtitle subtitle subtitle subtitle subtitle subtitle",
                action = {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start,
                        content = {
                            IconButton(
                                onClick = { },
                                content = filterBadgeIcon,
                            )
                            IconButton(
                                onClick = {
                                    appTopBarState.searchState.switchToSearch()
                                },
                                content = searchIcon,
                            )
                            IconButton(
                                onClick = { },
                                content = moreVerticalIcon,
                            )
                        },
                    )
                },
                navigationAction = searchCloseNavigationButton,
                state = appTopBarState,
                placeholder = searchPlaceholder,
            )
        },
    )
}
