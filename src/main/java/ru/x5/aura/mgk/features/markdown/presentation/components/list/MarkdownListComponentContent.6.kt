package ru.x5.aura.mgk.features.markdown.presentation.components.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import brilerel.features.markdown.presentation.generated.resources.Res
import brilerel.features.markdown.presentation.generated.resources.ic_menu
import brilerel.features.markdown.presentation.generated.resources.ic_qr_scanner
import brilerel.features.markdown.presentation.generated.resources.md_fab_scan_code
import brilerel.features.markdown.presentation.generated.resources.md_sort_title
import brilerel.features.markdown.presentation.generated.resources.md_menu_activate_all
import brilerel.features.markdown.presentation.generated.resources.md_menu_cancel_all
import brilerel.features.markdown.presentation.generated.resources.md_menu_delete_all
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloCardIconButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloCardIconButton
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.CheckWithCircle
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.CloseCircled
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Sorting
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.TrashBin
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Bottom bar with a menu button and a scan button. The menu opens a sheet listing sort and the
 * bulk actions enabled by the show flags.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ScanBar(
    showDeleteAll: Boolean,
    showActivateAll: Boolean,
    showCancelAll: Boolean,
    onScan: () -> Unit,
    onSort: () -> Unit,
    onDeleteAll: () -> Unit,
    onActivateAll: () -> Unit,
    onCancelAll: () -> Unit,
) {
    // Rebuilt on every composition, so flag changes show in the next opening of the sheet. Order
    // is fixed: sort always first, then activate, cancel and delete, each present only when its
    // flag is true.
    val actions = buildList<MarkdownAction> {
        add(MarkdownAction(stringResource(Res.string.md_sort_title), HaloIcons.X24.Sorting, onSort))
        if (showActivateAll) {
            add(MarkdownAction(stringResource(Res.string.md_menu_activate_all), HaloIcons.X24.CheckWithCircle, onActivateAll))
        }
        if (showCancelAll) {
            add(MarkdownAction(stringResource(Res.string.md_menu_cancel_all), HaloIcons.X24.CloseCircled, onCancelAll))
        }
        if (showDeleteAll) {
            add(MarkdownAction(stringResource(Res.string.md_menu_delete_all), HaloIcons.X24.TrashBin, onDeleteAll))
        }
    }
    // Plain remember, so an open menu does not survive activity recreation.
    var menuExpandedState by remember { mutableStateOf(false) }
    // Created outside the if so the sheet state stays in composition while the menu is closed.
    val sheetState = rememberModalBottomSheetState()
    HaloFixedButtonBar(containerColor = HaloTheme.colors.onPrimary) {
        // The intrinsic minimum height makes the menu button's fillMaxHeight match the scan
        // button's height rather than all available height.
        Row(
            Modifier.fillMaxWidth().height(IntrinsicSize.Min),
            Arrangement.spacedBy(HaloTheme.spacings.m2),
            Alignment.Top,
        ) {
            // Square menu button that stretches to the bar height
            HaloCardIconButton(
                onClick = { menuExpandedState = true },
                modifier = Modifier.aspectRatio(1f).fillMaxHeight(),
                colors = HaloCardIconButtonDefaults.colors(
                    containerColor = HaloTheme.colors.surfaceContainerLow,
                    contentColor = HaloTheme.colors.onSurface,
                ),
            ) {
                Icon(painterResource(Res.drawable.ic_menu), null)
            }
            HaloPrimaryLargeButton(
                onScan,
                Modifier.weight(1f),
            ) {
                Icon(
                    painterResource(Res.drawable.ic_qr_scanner),
                    null,
                    Modifier.size(HaloTheme.sizes.m),
                    tint = HaloTheme.colors.onPrimary,
                )
                Text(stringResource(Res.string.md_fab_scan_code))
            }
        }
    }
    if (menuExpandedState) {
        // Remembered so every item and the sheet get the same lambda across recompositions.
        // Clearing the flag removes the sheet from composition.
        val dismiss = remember { { menuExpandedState = false } }
        HaloModalBottomSheet(sheetState, true, dismiss) {
            actions.forEach {
                // The menu flag is cleared before the action runs, so the sheet closes whatever
                // the action does.
                MarkdownSheetItem(
                    title = it.title, icon = it.icon, onClick = {
                        dismiss()
                        it.action()
                    },
                    onDismiss = dismiss, scope = this,
                )
            }
        }
    }
}

/**
 * Equality compares the lambda by reference, so equal titles and icons do not make two actions
 * equal.
 */
private data class MarkdownAction(
    val title: String,
    val icon: ImageVector,
    val action: () -> Unit,
)
