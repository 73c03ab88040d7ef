/*
 * Two private composables for a markdown list screen: a top bar that swaps its controls between
 * normal browsing and selection mode, and a bottom selection bar that shows the selected count
 * with action buttons. The caller owns all mode, availability and filter flags and receives every
 * click through callbacks. The selection bar builds its actions in a fixed order, puts the first
 * in the main button and the rest in a bottom sheet, whose visibility is the only state kept
 * locally.
 */
package ru.x5.aura.mgk.features.markdown.presentation.components.list

import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import brilerel.features.markdown.presentation.generated.resources.Res
import brilerel.features.markdown.presentation.generated.resources.md_cancel_confirm
import brilerel.features.markdown.presentation.generated.resources.md_list_activate
import brilerel.features.markdown.presentation.generated.resources.md_list_delete
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.badge.HaloAnchoredBadgeLayout
import ru.x5.dalnetra.aura.common.ui.ds.components.badge.HaloBadge
import ru.x5.dalnetra.aura.common.ui.ds.components.badge.HaloBadgeState
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.check
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.close
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.filter
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.more
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Top bar whose navigation button and trailing icons depend on whether selection mode is on.
 */
@Composable
private fun TopBar(
    isSelectionMode: Boolean,
    isSelectionAvailable: Boolean,
    isFilterDefault: Boolean,
    onBackClick: () -> Unit,
    onSelectionToggle: () -> Unit,
    onFilterClick: () -> Unit,
) {
    // The navigation slot is one button with two roles: in selection mode it shows a close icon
    // and leaves selection through onSelectionToggle, otherwise it shows a back arrow and calls
    // onBackClick.
    HaloTopBar(
        navigation = {
            HaloIconButton(
                onClick = if (isSelectionMode) onSelectionToggle else onBackClick,
                content = {
                    val icon = if (isSelectionMode) HaloIcons.X24.close else HaloIcons.X24.arrowLeft
                    Icon(icon)
                },
            )
        },
        trailing = {
            if (!isSelectionMode) {
                // Trailing icons appear only outside selection mode; the badge is hidden while the
                // filter is at its default and otherwise shown in its Empty state.
                HaloAnchoredBadgeLayout(
                    badge = {
                        HaloBadge(if (isFilterDefault) HaloBadgeState.Hidden else HaloBadgeState.Empty)
                    },
                ) { anchorModifier ->
                    HaloIconButton(onClick = onFilterClick) {
                        // The anchor modifier goes on the icon itself, so the badge is placed
                        // relative to the icon.
                        Icon(HaloIcons.X24.filter, anchorModifier)
                    }
                }
                // The check button that enters selection mode is offered only when selection is
                // available.
                if (isSelectionAvailable) {
                    HaloIconButton(onClick = onSelectionToggle) {
                        Icon(HaloIcons.X24.check)
                    }
                }
            }
        },
    )
}

/**
 * Bottom bar for selection mode; it renders nothing when none of the three actions is enabled.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun SelectionBar(
    selectedCount: Int,
    actionEnabled: Boolean,
    showActivate: Boolean,
    showDelete: Boolean,
    showCancel: Boolean,
    onActivate: () -> Unit,
    onDelete: () -> Unit,
    onCancel: () -> Unit,
) {
    // Order is fixed as activate, cancel, delete. With showActivate false and the other two true,
    // cancel becomes the main button and delete is the only overflow entry.
    val actions = buildList {
        if (showActivate) add(stringResource(resource = Res.string.md_list_activate) to onActivate)
        if (showCancel) add(stringResource(resource = Res.string.md_cancel_confirm) to onCancel)
        if (showDelete) add(stringResource(resource = Res.string.md_list_delete) to onDelete)
    }
    // No actions means no bar and no sheet.
    if (actions.isEmpty()) return

    // The first action is shown as the main button, the rest go to the overflow sheet
    val primary = actions.first()
    val overflow = actions.drop(1)

    // Controls whether the overflow sheet is shown; remember keeps it across recompositions.
    var menuExpanded by remember { mutableStateOf(false) }
    val sheetState = rememberModalBottomSheetState()

    HaloFixedButtonBar(
        content = {
            Text(text = selectedCount.toString())
        },
        containerColor = HaloTheme.colors.surface,
        primaryButton = {
            if (overflow.isNotEmpty()) {
                // The overflow button exists only when there is at least one secondary action, and
                // actionEnabled disables it along with the main button.
                HaloIconButton(onClick = { menuExpanded = true }, enabled = actionEnabled) {
                    Icon(HaloIcons.X24.more)
                }
            }
            Button(onClick = primary.second, enabled = actionEnabled) {
                Text(primary.first)
            }
        },
    )

    // Bottom sheet for secondary actions
    if (menuExpanded) {
        // Dismissing the sheet clears the flag so it is not shown again on the next recomposition.
        HaloModalBottomSheet(
            sheetState = sheetState,
            dragHandle = true,
            onDismiss = { menuExpanded = false },
            content = {
                overflow.forEach { (title, action) ->
                    TextButton(
                        onClick = {
                            menuExpanded = false
                            action()
                        },
                    ) {
                        // Each entry first closes the sheet, then runs its action.
                        Text(title)
                    }
                }
            },
        )
    }
}
