/*
 * Draws the home screen's bottom navigation bar, where each tab appears only if the user holds the
 * matching permission and a retail config flag decides which permissions and tabs are in play. The
 * bar keeps no selection state: the caller passes the selected tab in and gets clicks back through
 * the callback. NavigationHomeBar decides which tabs to show, and NavigationHomeBarItem draws each
 * one with a tinted icon, an optional count badge and a one-line label, using the palette from
 * navigationAppBarItemColors.
 */
package ru.x5.mrm.home.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemColors
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import org.koin.compose.koinInject
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.AppIcon
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.badge.AppBadge
import ru.x5.mrm.core.provider.retailConfigProvider.RetailConfigProvider
import ru.x5.mrm.core.retailConfigProvider.HomeConfig
import ru.x5.mrm.resources.R
import ru.x5.mrm.userPermission.permissions.main.MainUserPermissionType
import ru.x5.mrm.userPermission.provider.UserPermissionProvider

/**
 * Tabs are emitted in a fixed order (tasks, items, then store or acceptance-and-return), and the
 * bar is left empty if no permission check passes.
 */
@Composable
fun NavigationHomeBar(
    counter: Int,
    selectedTab: HomeListType,
    onSelectedTabClick: (HomeListType) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Both providers come from the Koin graph rather than from parameters, so any host of this
    // composable needs them registered.
    val userPermissionProvider: UserPermissionProvider = koinInject()
    val retailConfigProvider: RetailConfigProvider = koinInject()

    // The height and shadow are applied before the caller's modifier, which is chained last with
    // then.
    NavigationBar(
        modifier = Modifier
            .height(AppTheme.dimens.size.navigationBarHeight)
            .shadow(elevation = AppTheme.elevations.largest)
            .then(modifier),
        containerColor = AppTheme.colors.appbar,
        contentColor = AppTheme.colors.textSecondary,
        tonalElevation = AppTheme.elevations.largest,
    ) {
        // Only the tasks tab receives counter, so it is the only tab that can show a badge.
        if (userPermissionProvider.isUserPermissionGranted(MainUserPermissionType.tasksSection)) {
            NavigationHomeBarItem(
                icon = AppTheme.icons.x24.checkList,
                title = stringResource(R.string.tasks),
                tab = HomeListType.TASKS,
                isSelected = selectedTab == HomeListType.TASKS,
                onSelectedTabClick = onSelectedTabClick,
                counter = counter
            )
        }

        // The flag only switches which permission guards the ITEMS tab (itemsSectionHD when true,
        // itemsSection when false); the tab itself is the same in both branches.
        if (retailConfigProvider.getConfig(HomeConfig::class).isVisibleAcceptanceAndReturn) {
            if (userPermissionProvider.isUserPermissionGranted(MainUserPermissionType.itemsSectionHD)) {
                NavigationHomeBarItem(
                    icon = AppTheme.icons.x24.box,
                    title = stringResource(R.string.working_with_items),
                    tab = HomeListType.ITEMS,
                    isSelected = selectedTab == HomeListType.ITEMS,
                    onSelectedTabClick = onSelectedTabClick
                )
            }
        } else {
            if (userPermissionProvider.isUserPermissionGranted(MainUserPermissionType.itemsSection)) {
                NavigationHomeBarItem(
                    icon = AppTheme.icons.x24.box,
                    title = stringResource(R.string.working_with_items),
                    tab = HomeListType.ITEMS,
                    isSelected = selectedTab == HomeListType.ITEMS,
                    onSelectedTabClick = onSelectedTabClick
                )
            }
        }

        // The same flag picks the third tab, so at most one of STORE and ACCEPTANCE_AND_RETURN can
        // appear. For example, with the flag on and only storeSection granted, no third tab is
        // shown.
        if (retailConfigProvider.getConfig(HomeConfig::class).isVisibleAcceptanceAndReturn) {
            if (userPermissionProvider.isUserPermissionGranted(MainUserPermissionType.acceptanceAndReturnSection)) {
                NavigationHomeBarItem(
                    icon = AppTheme.icons.x24.store,
                    title = stringResource(R.string.acceptance_and_return),
                    tab = HomeListType.ACCEPTANCE_AND_RETURN,
                    isSelected = selectedTab == HomeListType.ACCEPTANCE_AND_RETURN,
                    onSelectedTabClick = onSelectedTabClick
                )
            }
        } else {
            if (userPermissionProvider.isUserPermissionGranted(MainUserPermissionType.storeSection)) {
                NavigationHomeBarItem(
                    icon = AppTheme.icons.x24.store,
                    title = stringResource(R.string.store),
                    tab = HomeListType.STORE,
                    isSelected = selectedTab == HomeListType.STORE,
                    onSelectedTabClick = onSelectedTabClick
                )
            }
        }
    }
}

/**
 * This is a RowScope extension because NavigationBarItem needs the bar's row scope. A click
 * reports tab even when it is already selected.
 */
@Composable
fun RowScope.NavigationHomeBarItem(
    icon: AppIcon, title: String, tab: HomeListType, isSelected: Boolean,
    onSelectedTabClick: (HomeListType) -> Unit,
    modifier: Modifier = Modifier,
    counter: Int? = null,
) {
    NavigationBarItem(
        selected = isSelected,
        onClick = { onSelectedTabClick(tab) },
        icon = {
            Box(
                contentAlignment = Alignment.Center,
            ) {
                // The tint is set here from isSelected, using the same colours as the selected and
                // unselected icon colours in navigationAppBarItemColors.
                icon.Icon(
                    tint = if (isSelected) {
                        AppTheme.colors.iconPrimary
                    } else {
                        AppTheme.colors.iconAdditional
                    },
                )

                // Only null hides the badge, so a counter of 0 still shows "0".
                if (counter != null) {
                    // The badge is pinned to the top-left of the icon box, then moved right by
                    // half the icon size and up by half the icon size minus 5dp. For a 24dp icon
                    // that is x = 12dp and y = -7dp.
                    AppBadge(
                        modifier = Modifier.align(Alignment.TopStart)
                            .offset(
                                x = AppTheme.dimens.size.icon / 2,
                                y = -(AppTheme.dimens.size.icon / 2 - 5.dp)
                            ),
                        text = counter.toString()
                    )
                }
            }
        },
        modifier = modifier,
        label = {
            Text(
                text = title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = AppTheme.dimens.offset.dp4),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.caption
            )
        },
        colors = navigationAppBarItemColors(),
    )
}

/**
 * The disabled colours never apply here, since no item passes enabled = false.
 */
@Composable
private fun navigationAppBarItemColors(): NavigationBarItemColors {
    // These colours cover the label text and the selection indicator; the icon tint is also set
    // directly in NavigationHomeBarItem.
    return NavigationBarItemDefaults.colors(
        selectedIconColor = AppTheme.colors.iconPrimary,
        selectedTextColor = AppTheme.colors.textPrimary,
        indicatorColor = AppTheme.colors.background20,
        unselectedIconColor = AppTheme.colors.iconAdditional,
        unselectedTextColor = AppTheme.colors.textAdditional,
        disabledIconColor = AppTheme.colors.background5,
        disabledTextColor = AppTheme.colors.background5
    )
}

@Preview
@Composable
private fun NavigationHomeBarItemPreview() {
    AppTheme {
    }
}
