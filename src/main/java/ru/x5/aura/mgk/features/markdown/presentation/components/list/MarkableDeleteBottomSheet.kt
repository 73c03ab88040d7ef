/*
 * Renders a modal bottom sheet that shows a title, a line with the remaining count, and a row of
 * two equal-width buttons. Dismissing the sheet by gesture and pressing the secondary button both
 * call onClose, while the primary button calls onScan. The sheet keeps no visibility flag of its
 * own, so it stays open only as long as the caller keeps composing it.
 */
package ru.x5.aura.mgk.features.markdown.presentation.components.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import brilerel.features.markdown.presentation.generated.resources.Res
import brilerel.features.markdown.presentation.generated.resources.md_markable_delete_close
import brilerel.features.markdown.presentation.generated.resources.md_markable_delete_remaining
import brilerel.features.markdown.presentation.generated.resources.md_markable_delete_scan
import brilerel.features.markdown.presentation.generated.resources.md_markable_delete_title

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
internal fun MarkableDeleteBottomSheet(
    remainingCount: Int,
    onScan: () -> Unit,
    onClose: () -> Unit
) {
    // The sheet state is remembered per composition, so it starts fresh each time the sheet
    // re-enters composition.
    val sheetState = rememberModalBottomSheetState()
    // Dismiss gestures go to the same onClose as the close button, so the caller handles one exit
    // path.
    HaloModalBottomSheet(
        sheetState = sheetState,
        onDismissRequest = onClose
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(HaloTheme.spacings.m4),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(Res.string.md_markable_delete_title),
                style = HaloTheme.typography.titleMedium,
                color = HaloTheme.colors.onSurface
            )
            // remainingCount is passed as the format argument of the string resource, so a value
            // of 3 fills its placeholder with 3.
            Text(
                text = stringResource(Res.string.md_markable_delete_remaining, remainingCount),
                style = HaloTheme.typography.bodyMedium,
                color = HaloTheme.colors.onSurfaceVariant
            )
            // The row's height is taken from the minimum intrinsic height of its children, which
            // is set by the taller button.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min),
                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
                verticalAlignment = Alignment.Top
            ) {
                // Both buttons use weight 1f, so they split the width left after the m2 gap
                // equally.
                HaloSecondaryLargeButton(
                    onClick = onClose,
                    modifier = Modifier.weight(1f)
                ) {
                    Text(text = stringResource(Res.string.md_markable_delete_close))
                }

                HaloPrimaryLargeButton(
                    onClick = onScan,
                    modifier = Modifier.weight(1f)
                ) {
                    Text(text = stringResource(Res.string.md_markable_delete_scan))
                }
            }
        }
    }
}
