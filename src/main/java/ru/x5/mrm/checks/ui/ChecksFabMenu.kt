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
        // permission is granted, FabMenu still gets called, with an empty list. Each item is
        // paired with its id: a click comes back as the clicked item, which gives its id.
        val menuItems = listOfNotNull(
                (ChecksFabMenuItem.SINGLE_SCAN to MenuItem.Button(
                    icon = AppTheme.icons.x24.box,
                    text = stringResource(R.string.scan_label_title)
                )).takeIf { userPermissionProvider.isUserPermissionGranted(MainUserPermissionType.MAIN_SCANNER_ITEM_CHECK) },
                (ChecksFabMenuItem.MULTI_SCAN to MenuItem.Button(
                    icon = AppTheme.icons.x24.priceTag,
                    text = stringResource(R.string.multi_scan_label_title)
                )).takeIf { userPermissionProvider.isUserPermissionGranted(MainUserPermissionType.MAIN_SCANNER_PRICE_TAG_CHECK) },
                (ChecksFabMenuItem.INNER_MARKING_CHECK to MenuItem.Button(
                    icon = AppTheme.icons.x24.dataMatrixPercent,
                    text = stringResource(R.string.inner_marking_check)
                )).takeIf { userPermissionProvider.isUserPermissionGranted(MainUserPermissionType.MAIN_SCANNER_COOKED_FACTORY_CHECK) },
                (ChecksFabMenuItem.MARKING_CHECK to MenuItem.Button(
                    icon = AppTheme.icons.x24.dataMatrix,
                    text = stringResource(R.string.state_marking_check)
                )).takeIf { userPermissionProvider.isUserPermissionGranted(MainUserPermissionType.MAIN_SCANNER_MARKING_CHECK) },
                (ChecksFabMenuItem.EXPIRATION_CALCULATOR to MenuItem.Button(
                    icon = AppTheme.icons.x24.calendarClock,
                    text = stringResource(R.string.expiration_calculator)
                )).takeIf { userPermissionProvider.isUserPermissionGranted(MainUserPermissionType.MAIN_SCANNER_EXPIRATION_CALCULATOR) }
        )
        FabMenu(
            fabIcon = AppTheme.icons.x24.scanCheck,
            modifier = modifier,
            menuItems = menuItems.map { it.second },
            onItemClick = { key ->
                menuItems.firstOrNull { it.second == key }?.let { onMenuItemClick(it.first) }
            },
        )
    }
}
