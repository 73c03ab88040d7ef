package ru.x5.aura.mgk.features.markdown.presentation.components.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import brilerel.features.markdown.presentation.generated.resources.Res
import brilerel.features.markdown.presentation.generated.resources.md_list_selected_count
import org.jetbrains.compose.resources.stringResource
import ru.x5.aura.mgk.common.presentation.widget.MenuItem
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.buttonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloCardIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloCardIconButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// Selection bar: the selected-count label, the primary action row with its overflow button,
// and a bottom sheet listing the overflow actions.
@Composable
private fun SelectionBar(
    selectedCount: Int,
    primary: Pair<String, () -> Unit>,
    overflow: List<Pair<String, () -> Unit>>,
    actionEnabled: Boolean,
) {
    var menuExpanded by remember { mutableStateOf(false) }

    HaloFixedButtonBar(
        topContent = {
            Text(
                text = stringResource(Res.string.md_list_selected_count, selectedCount),
                style = HaloTheme.typography.bodySmall,
                color = HaloTheme.colors.onSurfaceVariant,
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth(),
            )
        },
        content = {
            Row(
                modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min),
                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
                verticalAlignment = Alignment.Top,
            ) {
                // With no overflow actions the button is not drawn, the primary button takes the
                // whole row, and the sheet can never open.
                if (overflow.isNotEmpty()) {
                    // The row is sized to its minimum intrinsic height, so fillMaxHeight makes
                    // this button as tall as the primary button, and aspectRatio(1f) makes it
                    // square.
                    HaloCardIconButton(
                        onClick = { menuExpanded = true },
                        modifier = Modifier.aspectRatio(1f).fillMaxHeight(),
                        actionEnabled = actionEnabled,
                        colors = HaloCardIconButtonDefaults.colors(
                            containerColor = HaloTheme.colors.surfaceContainerLow,
                            contentColor = HaloTheme.colors.onSurface,
                        ),
                    ) {
                        Icon(
                            Icons.Default.MoreVert,
                            contentDescription = null,
                            modifier = Modifier.size(18.dp),
                        )
                    }
                }

                // weight(1f) gives this button whatever width is left after the square button and
                // the m2 spacing.
                HaloPrimaryLargeButton(
                    onClick = primary.second,
                    modifier = Modifier.weight(1f),
                    actionEnabled = actionEnabled,
                ) {
                    Text(primary.first)
                }
            }
        },
    )

    // The sheet is composed only while the flag is set, and dismissing it clears the flag.
    if (menuExpanded) {
        HaloModalBottomSheet(onDismissRequest = { menuExpanded = false }) {
            // Each wrapper is remembered per onClick, so MenuItem gets the same lambda on
            // recomposition until that action changes.
            overflow.forEach { (label, onClick) ->
                MenuItem(
                    text = label,
                    onClick = remember(onClick) {
                        {
                            // The flag is cleared before the action runs, so the sheet closes even
                            // if onClick throws or moves to another screen.
                            menuExpanded = false
                            onClick()
                        }
                    },
                )
            }
        }
    }
}
