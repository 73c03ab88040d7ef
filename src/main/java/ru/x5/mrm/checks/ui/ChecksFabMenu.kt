package ru.x5.mrm.checks.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import org.koin.compose.koinInject
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.menu.FabMenu
import ru.x5.mrm.composeUiComponents.menu.MenuItem
import ru.x5.mrm.resources.R
import ru.x5.mrm.userPermission.permissions.main.MainUserPermissionType
import ru.x5.mrm.userPermission.provider.UserPermissionProvider

@Composable
fun ChecksFabMenu(
    modifier: Modifier = Modifier,
    onMenuItemClick: (ChecksFabMenuItem) -> Unit
) {
    val userPermissionProvider: UserPermissionProvider = koinInject()
    // Without scannerSection the whole menu is skipped, whatever the per-item permissions below
    // grant.
    if (userPermissionProvider.isUserPermissionGranted(MainUserPermissionType.scannerSection)) {
        // Each item is kept only if its own permission is granted: takeIf returns null and
        // listOfNotNull drops it. Menu order follows this list, not the enum. If no item
        // permission is granted, FabMenu still gets called, with an empty list.
        FabMenu(
            mainIcon = AppTheme.icons.x24.scanCheck,
            modifier = modifier,
            menuItems = listOfNotNull(
                MenuItem(
                    id = ChecksFabMenuItem.SINGLE_SCAN,
                    icon = AppTheme.icons.x24.box,
                    label = stringResource(R.string.scan_label_title)
                ).takeIf { userPermissionProvider.isUserPermissionGranted(MainUserPermissionType.MAIN_SCANNER_ITEM_CHECK) },
                MenuItem(
                    id = ChecksFabMenuItem.MULTI_SCAN,
                    icon = AppTheme.icons.x24.priceTag,
                    label = stringResource(R.string.multi_scan_label_title)
                ).takeIf { userPermissionProvider.isUserPermissionGranted(MainUserPermissionType.MAIN_SCANNER_PRICE_TAG_CHECK) },
                MenuItem(
                    id = ChecksFabMenuItem.INNER_MARKING_CHECK,
                    icon = AppTheme.icons.x24.dataMatrixPercent,
                    label = stringResource(R.string.inner_marking_check),
                ).takeIf { userPermissionProvider.isUserPermissionGranted(MainUserPermissionType.MAIN_SCANNER_COOKED_FACTORY_CHECK) },
                MenuItem(
                    id = ChecksFabMenuItem.MARKING_CHECK,
                    icon = AppTheme.icons.x24.dataMatrix,
                    label = stringResource(R.string.state_marking_check),
                ).takeIf { userPermissionProvider.isUserPermissionGranted(MainUserPermissionType.MAIN_SCANNER_MARKING_CHECK) },
                MenuItem(
                    id = ChecksFabMenuItem.EXPIRATION_CALCULATOR,
                    icon = AppTheme.icons.x24.calendarClock,
                    label = stringResource(R.string.expiration_calculator),
                ).takeIf { userPermissionProvider.isUserPermissionGranted(MainUserPermissionType.MAIN_SCANNER_EXPIRATION_CALCULATOR) }
            ),
            onMenuItemClick = { menuItem ->
                onMenuItemClick(menuItem)
            },
        )
    }
}
