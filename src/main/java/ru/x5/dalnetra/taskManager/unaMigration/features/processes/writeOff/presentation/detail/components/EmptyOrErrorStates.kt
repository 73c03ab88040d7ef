/*
 * Shows the write-off document detail screen's fallback content when loading fails or the document
 * has no positions. One composable fades in a column and fills it by priority: a document load
 * error shows only a retry error state. A positions load error shows the document card, when one
 * is present, above a retry error state. Otherwise an empty position list shows an empty-state
 * message. The exit transition is None, so the block vanishes at once when the condition clears.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__documents_loading_error
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__scan_products_for_adding
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__write_off_document_positions_empty

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloEmptyState
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloErrorState
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.box
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.utils.compose.modifier.borderBottom
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail.model.UiWriteOffDocumentTypedPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.list.model.UiWriteOffDocument

/**
 * The caller's modifier goes to the column, and each error or empty state takes weight 1f, so it
 * fills the column's remaining height.
 */
@Composable
internal fun EmptyOrErrorStates(
    loadingDocumentError: Boolean,
    loadingPositionsError: Boolean,
    document: UiWriteOffDocument?,
    positions: SnapshotStateList<UiWriteOffDocumentTypedPosition>?,
    onNameEditClick: (() -> Unit)?,
    onDocumentLoadRetry: () -> Unit,
    onPositionsLoadRetry: () -> Unit,
    isVisibleTotalSum: Boolean,
    modifier: Modifier = Modifier
) {
    // A null list counts as not empty. With no errors and positions still null, nothing is shown;
    // only a loaded but empty list triggers the empty state.
    AnimatedVisibility(
        visible = loadingDocumentError || loadingPositionsError || positions?.isEmpty() ?: false,
        enter = fadeIn(),
        exit = ExitTransition.None
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A document error outranks a positions error: with both flags true, only the document
            // retry is shown and onPositionsLoadRetry is unreachable.
            if (loadingDocumentError) {
                HaloErrorState(
                    text = stringResource(Res.string.features_write_off__documents_loading_error),
                    onButtonClick = onDocumentLoadRetry,
                    modifier = Modifier.weight(1f)
                )
            } else if (loadingPositionsError) {
                // Keeping the document card above the error lets the user still see and edit the
                // header even though the positions failed to load.
                document?.let {
                    WriteOffDocumentDetailCard(
                        data = document,
                        isVisibleTotalSum = isVisibleTotalSum,
                        onNameEditClick = onNameEditClick,
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(HaloTheme.colors.surface)
                            .borderBottom(HaloTheme.colors.outlineVariant, 1.dp)
                    )
                }
                // Reuses the document-loading error text, but retrying calls only
                // onPositionsLoadRetry.
                HaloErrorState(
                    text = stringResource(Res.string.features_write_off__documents_loading_error),
                    onButtonClick = onPositionsLoadRetry,
                    modifier = Modifier.weight(1f)
                )
            } else if (positions?.isEmpty() == true) {
                // Joins the two messages with a newline, so the "no positions" text sits above the
                // "scan products to add" hint in one empty state.
                HaloEmptyState(
                    text = "${stringResource(Res.string.features_write_off__write_off_document_positions_empty)}\n" +
                            stringResource(Res.string.features_write_off__scan_products_for_adding),
                    icon = HaloIcons.X24.box,
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                )
            }
        }
    }
}
