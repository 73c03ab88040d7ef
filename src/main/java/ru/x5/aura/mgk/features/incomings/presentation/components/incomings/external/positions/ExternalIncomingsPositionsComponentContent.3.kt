/*
 * Draws a fixed bottom action bar from a list of ButtonItem values, plus a modal sheet that lists
 * the additional menu entries. BottomBar picks a widget for each variant. Big buttons share the
 * free width of the row, small icon buttons stay square, and additional menu entries are left out
 * of the bar. AdditionalMenuBottomSheet shows those entries as full-width buttons and closes
 * itself after any tap.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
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
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.buttonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloCardIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloCardIconButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
fun BottomBar(
    buttons: List<ButtonItem>,
) {
    HaloFixedButtonBar {
        // IntrinsicSize.Min sets the row's height from its tallest child, so icon buttons using
        // fillMaxHeight match the large buttons' height.
        Row(
            modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.spacedBy(space = HaloTheme.spacings.m2),
            verticalAlignment = Alignment.Top,
        ) {
            // Buttons appear in list order, and each is separated from the next by the m2 spacing.
            buttons.forEach { buttonItem ->
                when (buttonItem) {
                    is ButtonItem.BigButton -> {
                        // Primary and secondary big buttons differ only in style. Both take
                        // weight(1f), so two big buttons beside one icon button split the width
                        // left after the icon and spacing evenly.
                        if (buttonItem.isPrimary) {
                            HaloPrimaryLargeButton(
                                onClick = buttonItem.onClick,
                                enabled = buttonItem.isEnabled,
                                modifier = Modifier.weight(1f),
                            ) {
                                // A single line with an ellipsis stops a long label from wrapping
                                // and raising the height of the whole row.
                                Text(
                                    text = stringResource(buttonItem.name),
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                )
                            }
                        } else {
                            HaloSecondaryLargeButton(
                                onClick = buttonItem.onClick,
                                enabled = buttonItem.isEnabled,
                                modifier = Modifier.weight(1f),
                            ) {
                                Text(
                                    text = stringResource(buttonItem.name),
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                )
                            }
                        }
                    }

                    is ButtonItem.SmallButton -> {
                        // aspectRatio(1f) with fillMaxHeight gives a square button as tall as the
                        // row. For example, a row 56 units high gives a 56 by 56 button.
                        HaloCardIconButton(
                            onClick = buttonItem.onClick,
                            enabled = buttonItem.isEnabled,
                            modifier = Modifier
                                .aspectRatio(1f)
                                .fillMaxHeight(),
                            colors = HaloCardIconButtonDefaults.colors(
                                containerColor = HaloTheme.colors.surfaceContainerLow,
                                contentColor = HaloTheme.colors.onSurface,
                            ),
                        ) {
                            Icon(buttonItem.icon)
                        }
                    }

                    // Additional menu entries are shown in the bottom sheet, not in the bar.
                    is ButtonItem.AdditionalMenuButton -> {}
                }
            }
        }
    }
}

@Composable
private fun AdditionalMenuBottomSheet(
    buttons: List<ButtonItem.AdditionalMenuButton>,
    onDismiss: () -> Unit,
) {
    // skipPartiallyExpanded = true opens the sheet fully, with no half-open stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    HaloModalBottomSheet(sheetState, true, onDismiss) {
        // Each entry runs its own action first and then onDismiss, so the sheet closes after every
        // selection. A disabled entry triggers neither.
        buttons.forEach { button ->
            HaloSecondaryLargeButton(
                onClick = {
                    button.onClick()
                    onDismiss()
                },
                enabled = button.isEnabled,
                modifier = Modifier.fillMaxWidth(),
            ) {
                // These labels have no line limit, so a long name wraps instead of being cut off
                // as it is in the bar.
                Text(text = stringResource(button.name))
            }
        }
    }
}
