/*
 * Builds two private UI pieces for creating a request mark: a bottom button bar and a modal sheet
 * for picking an excise mark kind. The bar stacks an optional scan button above a send button. The
 * sheet keeps its own pending choice while the user browses the kinds. It hands that choice to the
 * caller only when the confirm button is pressed.
 */
package ru.x5.aura.mgk.features.processes.requestmark.presentation.components.creation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.x5.aura.mgk.features.processes.requestmark.domain.model.ExciseMarkKind
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.cell.CellTextSize
import ru.x5.dalnetra.aura.common.ui.ds.components.cell.selectCellsWithImages
import ru.x5.dalnetra.aura.common.ui.ds.components.text.HaloText
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
private fun bottomBarContent(
    showCamera: Boolean,
    onScan: () -> Unit,
    onSend: () -> Unit,
    sendEnabled: Boolean,
    fixedButtonBarScope: RowScope,
) {
    with(fixedButtonBarScope) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        ) {
            // The scan button is shown only when showCamera is true; the send button always
            // appears, but is disabled when sendEnabled is false.
            if (showCamera) {
                HaloPrimaryLargeButton(
                    onClick = onScan,
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    HaloText(text = scanButtonLabel)
                }
            }
            HaloPrimaryLargeButton(
                onClick = onSend,
                modifier = Modifier.fillMaxWidth(),
                enabled = sendEnabled,
            ) {
                HaloText(text = sendButtonLabel)
            }
        }
    }
}
@Composable
private fun KindBottomSheet(
    kinds: List<ExciseMarkKind>,
    selectedKind: ExciseMarkKind,
    loadPicture: suspend (String) -> ByteArray,
    onSelect: (ExciseMarkKind) -> Unit,
    onDismiss: () -> Unit,
) {
    // Skipping the partially expanded state makes the sheet open straight to full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Local choice inside the sheet, reset whenever the incoming selection changes
    var selected by remember(selectedKind) { mutableStateOf(selectedKind) }
    HaloModalBottomSheet(
        sheetState,
        true,
        onDismiss,
    ) {
        // Keeps the sheet content's receiver so it can be brought back inside the Column below,
        // where the Column's own scope would otherwise be the nearest receiver.
        val scope = this
        Column(
            modifier = Modifier.fillMaxWidth().imePadding(),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            HaloText(
                text = kindBottomSheetTitle,
                style = HaloTheme.typography.heading.text.xs,
                modifier = Modifier.padding(all = 24.dp),
            )
            val listState = rememberLazyListState()
            // A weight without fill lets a short list take only the height it needs, while a long
            // list shrinks and scrolls so the confirm button stays on screen.
            LazyColumn(modifier = Modifier.weight(1f, fill = false), state = listState) {
                // Tapping a cell only changes the local choice; the caller hears nothing until the
                // confirm button is pressed.
                selectCellsWithImages(
                    items = kinds,
                    selected = selected,
                    onSelect = { selected = it },
                    nameText = { it.name },
                    textSize = CellTextSize.L,
                    loadPicture = loadPicture,
                )
            }
            with(scope) {
                // Reports the pending choice but does not call onDismiss, so closing the sheet
                // after a selection is left to the caller.
                HaloPrimaryLargeButton(
                    onClick = { onSelect(selected) },
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 16.dp),
                ) {
                    HaloText(text = kindBottomSheetChoose)
                }
            }
        }
    }
}
