/*
 * Shows the inventory menu as a column of up to three rows (local, full and adaptation), each
 * pushing its own screen onto the stack navigator with a right-to-left slide. Which rows appear is
 * read once from user permissions and the retail config, then narrowed by isBlockingFunctionality,
 * which hides the local and adaptation rows but leaves the full-inventory row governed by config
 * alone. Both the system back press and the top-bar arrow finish the hosting activity instead of
 * popping the navigator. The screen is Parcelable: its single flag is written as an int and read
 * back through CREATOR.
 */
package ru.x5.mrm.inventory

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.koin.compose.koinInject
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import ru.x5.mrm.composeUiComponents.ktx.borderBottom
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.core.provider.retailConfigProvider.RetailConfigProvider
import ru.x5.mrm.core.retailConfigProvider.FullInventoryConfig
import ru.x5.mrm.inventory.adaptation.ui.edit.inventoryLocalEditScreen
import ru.x5.mrm.inventory.full.ui.list.fullInventoryDocumentListScreen
import ru.x5.mrm.inventory.local.ui.list.inventoryLocalListScreen
import ru.x5.mrm.inventory.local.v2.ui.list.localInventoryDocumentListScreen
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.core.activity
import ru.x5.mrm.navigation.core.node.ComposableNavigationNode
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.mrm.navigation.withTransition
import ru.x5.mrm.resources.R
import ru.x5.mrm.userPermission.permissions.inventoryLocal.InventoryLocalPermissionType
import ru.x5.mrm.userPermission.provider.UserPermissionProvider

/**
 * When isBlockingFunctionality is true, the full-inventory row is the only one that can appear,
 * and only if the config enables it. With the default false, every row depends only on its
 * permission or config check.
 */
class InventoryScreen(val isBlockingFunctionality: Boolean = false) :
    ComposableNavigationNode {
    @Composable
    override fun Content() {
        val nav = LocalStackNavigator.currentOrThrow
        val activity = LocalContext.current.activity
        // Back closes the activity rather than calling nav.pop, so pressing back on this screen
        // never returns to an earlier navigation node.
        BackHandler(onBackPressed = { activity.finish() })
        val userPermissionProvider: UserPermissionProvider = koinInject()
        val retailConfigProvider: RetailConfigProvider = koinInject()

        // remember has no keys, so each check runs once while this Content stays in composition. A
        // permission granted or revoked later is not reflected until the composable is created
        // again.
        val isLocalInventoryActive = remember {
            userPermissionProvider.isUserPermissionGranted(InventoryLocalPermissionType.INVENTORY_LOCAL)
        }
        val isLocalInventoryV2Active = remember {
            userPermissionProvider.isUserPermissionGranted(InventoryLocalPermissionType.INVENTORY_LOCAL_V2)
        }
        val isAdaptationActive = remember {
            userPermissionProvider.isUserPermissionGranted(InventoryLocalPermissionType.INVENTORY_ADAPTATION)
        }
        // The full-inventory visibility comes from retail config rather than user permissions, and
        // it is also cached by a keyless remember.
        val isFullInventoryActive = remember {
            retailConfigProvider.getConfig(FullInventoryConfig::class)
                .isVisibleFullInventory
        }

        AppScaffold(
            topBar = {
                AppTopBar(
                    title = stringResource(R.string.inventory),
                    navigationIcon = {
                        IconButton(onClick = { activity.finish() }) {
                            Icon(
                                icon = AppTheme.icons.x24.arrowBack,
                                contentDescription = null
                            )
                        }
                    },
                )
            },
            backgroundColor = AppTheme.colors.background5,
            content = { padding ->
                Column(
                    modifier = Modifier
                        .padding(padding)
                        .padding(top = AppTheme.dimens.offset.dp8)
                        .background(AppTheme.colors.surface)
                        .borderBottom(AppTheme.colors.divider, thickness = 1.dp)
                ) {
                    // Blocking mode hides the local row whatever the two local permissions say.
                    if (!isBlockingFunctionality) {
                        // One local row covers both local versions, so granting both permissions
                        // still produces a single row.
                        if (isLocalInventoryActive || isLocalInventoryV2Active) {
                            SectionRow(
                                title = stringResource(R.string.inventory_type_local),
                                onClick = {
                                    nav.push(
                                        if (isLocalInventoryV2Active) {
                                            localInventoryDocumentListScreen()
                                        } else {
                                            inventoryLocalListScreen()
                                        }.withTransition(NodeTransition.SlideFromRightToLeft)
                                    )
                                }
                            )
                            // The divider goes in only when another row will follow. For example,
                            // with local granted and full and adaptation both off, the column ends
                            // without a trailing divider.
                            if (isFullInventoryActive || isAdaptationActive) {
                                ContentDivider(startIndent = AppTheme.dimens.offset.side)
                            }
                        }
                    }
                    // Not wrapped in the blocking check, so this row shows in blocking mode too
                    // whenever the config enables it.
                    if (isFullInventoryActive) {
                        SectionRow(
                            title = stringResource(R.string.inventory_type_full),
                            onClick = {
                                nav.push(
                                    fullInventoryDocumentListScreen().withTransition(NodeTransition.SlideFromRightToLeft)
                                )
                            }
                        )
                        // Same condition as the adaptation row below, so this divider appears only
                        // when that row is actually drawn.
                        if (!isBlockingFunctionality && isAdaptationActive) {
                            ContentDivider(startIndent = AppTheme.dimens.offset.side)
                        }
                    }
                    if (!isBlockingFunctionality && isAdaptationActive) {
                        SectionRow(
                            title = stringResource(R.string.inventory_type_adaptation_items),
                            subtitle = stringResource(R.string.inventory_type_adaptation_items_description),
                            onClick = {
                                nav.push(
                                    inventoryLocalEditScreen().withTransition(NodeTransition.SlideFromRightToLeft)
                                )
                            }
                        )
                    }
                }
            }
        )
    }

    /**
     * One clickable menu row of fixed list-item height. The title and an optional subtitle are
     * stacked on the left, with a chevron at the end, and the whole row forwards taps to onClick.
     */
    @Composable
    private fun SectionRow(
        title: String,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        subtitle: String? = null,
    ) {
        Row(
            modifier = modifier
                .height(AppTheme.dimens.size.listItemMinHeight)
                .clickable(onClick = { onClick() })
                .padding(horizontal = AppTheme.dimens.offset.side),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the text column all the width the chevron does not use, which keeps
            // the chevron pinned to the right edge even with long titles.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = title,
                    modifier = Modifier.fillMaxWidth(),
                    style = AppTheme.typography.body1,
                    color = AppTheme.colors.textPrimary,
                )
                // The subtitle and its small bottom spacer are added together, so rows without a
                // subtitle keep only the title inside the same fixed height.
                if (subtitle != null) {
                    Text(
                        text = subtitle,
                        modifier = Modifier.fillMaxWidth(),
                        style = AppTheme.typography.body2,
                        color = AppTheme.colors.textSecondary,
                    )
                    Spacer(modifier = Modifier.height(AppTheme.dimens.offset.dp2))
                }
            }
            Icon(
                icon = AppTheme.icons.x24.chevronRight,
                contentDescription = null,
                tint = AppTheme.colors.iconAdditional,
            )
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Writes the flag as 1 or 0. It is the only value written, and createFromParcel reads exactly
     * one int back in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isBlockingFunctionality) 1 else 0)
    }

    class Creator : Parcelable.Creator<InventoryScreen> {
        /**
         * Any nonzero int restores true, so a written 1 comes back as blocking mode and 0 as the
         * default.
         */
        override fun createFromParcel(source: Parcel): InventoryScreen = InventoryScreen(
            isBlockingFunctionality = source.readInt() != 0
        )

        /**
         * Returns an array of nulls of the requested size, as Parcelable.Creator expects for typed
         * arrays.
         */
        override fun newArray(size: Int): Array<out InventoryScreen?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InventoryScreen> = Creator()
    }
}
