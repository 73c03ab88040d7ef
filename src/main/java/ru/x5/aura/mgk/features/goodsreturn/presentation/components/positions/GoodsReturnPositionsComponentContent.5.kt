/*
 * Draws a bottom row of action buttons and a modal sheet listing extra actions, both built from
 * ButtonItem entries. BottomBarButtons places big and small items side by side and skips
 * AdditionalMenuButton items. AdditionalMenuBottomSheet shows those menu items as list rows. Every
 * element forwards its item's onClick and isEnabled. The caller decides when the sheet is shown
 * and supplies onDismiss to hide it.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloCardIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloCardIconButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * The height is IntrinsicSize.Min, so the row takes the tallest child's minimum height. Small
 * buttons then fill that height and stay square through aspectRatio. The m2 spacing sits between
 * each pair of adjacent buttons.
 */
@Composable
private fun RowScope.BottomBarButtons(buttons: List<ButtonItem>) = Row(
    Modifier
        .fillMaxWidth()
        .height(IntrinsicSize.Min),
    horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
    verticalAlignment = Alignment.Top,
) {
    // Items are drawn in list order. For example, [BigButton, SmallButton, BigButton] gives two
    // big buttons that split the leftover width equally around one square icon button.
    buttons.onEach { button ->
        when (button) {
            is ButtonItem.BigButton -> {
                // This label is shared by both big-button styles. It stays on one line and is cut
                // with an ellipsis when the weighted width is too narrow.
                val text: @Composable () -> Unit = {
                    Text(
                        text = stringResource(button.name),
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 1,
                    )
                }

                when {
                    // isPrimary only picks the primary or secondary style. Both variants take
                    // weight 1f, so every big button in the row gets an equal share of the width.
                    button.isPrimary -> HaloPrimaryLargeButton(
                        onClick = button.onClick,
                        modifier = Modifier.weight(1f),
                        enabled = button.isEnabled,
                    ) {
                        text()
                    }

                    else -> HaloSecondaryLargeButton(
                        onClick = button.onClick,
                        modifier = Modifier.weight(1f),
                        enabled = button.isEnabled,
                    ) {
                        text()
                    }
                }
            }

            is ButtonItem.SmallButton -> HaloCardIconButton(
                onClick = button.onClick,
                modifier = Modifier
                    .aspectRatio(1f)
                    .fillMaxHeight(),
                enabled = button.isEnabled,
                colors = HaloCardIconButtonDefaults.colors(
                    containerColor = HaloTheme.colors.surfaceContainerLow,
                    contentColor = HaloTheme.colors.onSurface,
                )
            ) {
                Icon(button.icon)
            }

            // Not rendered in the row
            is ButtonItem.AdditionalMenuButton -> {}
        }

    }
}

/**
 * Passing true to rememberModalBottomSheetState skips the partially expanded state, so the sheet
 * opens fully.
 */
@Composable
private fun AdditionalMenuBottomSheet(
    buttons: List<ButtonItem.AdditionalMenuButton>,
    onDismiss: () -> Unit,
) = HaloModalBottomSheet(
    sheetState = rememberModalBottomSheetState(true),
    sheetShowBackgroundBlur = true,
    onDismissRequest = onDismiss,
) {
    // Each row runs its item's onClick and then onDismiss, so the sheet asks to close after any
    // selection. The icon's alpha is derived from isEnabled, so it matches the row's enabled
    // state.
    buttons.onEach { buttonItem ->
        HaloListItem(
            onClick = {
                buttonItem.onClick()
                onDismiss()
            },
            isEnabled = buttonItem.isEnabled,
            headlineText = stringResource(buttonItem.name),
            leadingContent = {
                Icon(
                    model = buttonItem.icon,
                    size = 24.dp,
                    tint = LocalIconTint.current.copy(alpha = buttonItem.isEnabled.toAlpha)
                )
            },
            arrangement = Stacked,
            colors = mutedListItemColors
        )
    }
}
