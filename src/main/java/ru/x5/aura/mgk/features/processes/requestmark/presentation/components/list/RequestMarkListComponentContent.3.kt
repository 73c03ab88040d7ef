package ru.x5.aura.mgk.features.processes.requestmark.presentation.components.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import brilerel.features.processes.requestmark.presentation.generated.resources.Res
import brilerel.features.processes.requestmark.presentation.generated.resources.rm_sort_title
import brilerel.features.processes.requestmark.presentation.generated.resources.rm_write_off
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloCardIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloCardIconButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.DocumentCross
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Sorting
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// Bottom bar with the scan button and a menu button that opens a sheet of extra actions.
@Composable
private fun ScanBar(
    showWriteOff: Boolean,
    hasItems: Boolean,
    onScan: () -> Unit,
    onSort: () -> Unit,
    onWriteOff: () -> Unit,
) {
    val menuExpanded = remember { mutableStateOf(false) }
    // Remembered outside the conditional sheet so the same state is reused each time the menu
    // reopens.
    val sheetState = rememberModalBottomSheetState()
    // Rebuilt on every recomposition, so the entries follow the current showWriteOff and hasItems
    // values.
    val menuActions = buildList {
        add(Triple(Res.string.rm_sort_title, HaloIcons.X24.Sorting, onSort))
        // Sort is always listed, so the menu is never empty; write-off is added only when it is
        // allowed and there are items.
        if (showWriteOff && hasItems) {
            add(Triple(Res.string.rm_write_off, HaloIcons.X24.DocumentCross, onWriteOff))
        }
    }

    HaloFixedButtonBar(containerColor = HaloTheme.colors.onPrimary) {
        // Min intrinsic height lets the square icon button fill exactly the scan button's height.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
            verticalAlignment = Alignment.Top,
        ) {
            // Weight gives the scan button all width left after the icon button.
            HaloPrimaryLargeButton(
                onClick = onScan,
                modifier = Modifier.weight(1f),
            ) { AnimatedScanButtonLabel() }
            HaloCardIconButton(
                onClick = { menuExpanded.value = true },
                modifier = Modifier
                    .aspectRatio(1f)
                    .fillMaxHeight(),
                colors = HaloCardIconButtonDefaults.colors(
                    container = HaloTheme.colors.surfaceContainerLow,
                    content = HaloTheme.colors.onSurface,
                ),
            ) { MenuLoaderIcon() }
        }
    }

    // The sheet is composed only while menuExpanded is true, so visible is fixed to true here;
    // onDismiss clears the flag and removes the sheet.
    if (menuExpanded.value) {
        HaloModalBottomSheet(
            sheetState = sheetState,
            visible = true,
            onDismiss = { menuExpanded.value = false },
            content = {
                ScanBarSheetContent(menuActions, menuExpanded, this)
            },
        )
    }
}
