/*
 * Renders a modal bottom sheet of menu rows for one reclamation. Each row forwards a tap to the
 * matching callback from the caller. Which rows appear is decided from the reclamation's own
 * predicates. The details row is unconditional, while finish, release and attachments each require
 * the reclamation to be editable, and the first two also require it to be finishable or
 * releasable.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.pallets

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.filled.QrCode2
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import org.jetbrains.compose.resources.stringResource
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.Reclamation
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet

/**
 * The experimental Material 3 opt-in is needed for rememberModalBottomSheetState. Because the
 * function is private, only code in this file can open the menu.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun AdditionalMenuBottomSheet(
    reclamation: Reclamation,
    onApply: () -> Unit,
    onFinish: () -> Unit,
    onInfo: () -> Unit,
    onAttachments: () -> Unit,
    onDismiss: () -> Unit,
) {
    // skipPartiallyExpanded = true makes the sheet open straight to its full height instead of
    // stopping at a half-expanded state.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // These flags are recomputed on each recomposition from the reclamation passed in. For
    // example, an editable reclamation that is releasable but not finishable shows details,
    // release and attachments, while a non-editable one shows only details.
    val showFinishAction = reclamation.isEditable() && reclamation.isFinishable()
    val showApplyAction = reclamation.isEditable() && reclamation.isReleasable()
    val showSecondaryActions = reclamation.isEditable()
    HaloModalBottomSheet(
        dragHandle = true,
        sheetState = sheetState,
        onDismiss = onDismiss,
    ) {
        // This row is shown regardless of the flags, so even a read-only reclamation keeps access
        // to onInfo.
        ListItem(
            headlineContent = { Text(text = stringResource(Res.string.reclamation_details_screen)) },
            colors = ListItemDefaults.colors(containerColor = Color.Transparent),
            trailingContent = {
                Icon(Icons.Default.Confirmation.iconTrailing16(), contentDescription = null)
            },
            modifier = Modifier
                .mSize()
                .mClick(onInfo)
        )
        if (showFinishAction) {
            ListItem(
                headlineContent = { Text(text = stringResource(Res.string.reclamations_pallets_menu_finish)) },
                colors = ListItemDefaults.colors(containerColor = Color.Transparent),
                trailingContent = {
                    Icon(Icons.Default.Confirmation.iconTrailing16(), contentDescription = null)
                },
                modifier = Modifier
                    .mSize()
                    .mClick(onFinish)
            )
        }
        // The release row is wired to onApply. Its QR icon takes its tint from the extended color
        // scheme.
        if (showApplyAction) {
            ListItem(
                headlineContent = { Text(text = stringResource(Res.string.reclamations_pallets_menu_release)) },
                colors = ListItemDefaults.colors(containerColor = Color.Transparent),
                trailingContent = {
                    Icon(Icons.Default.QrCode2, contentDescription = null, tint = LocalHaloExtendedColorScheme.current.text)
                },
                modifier = Modifier
                    .mSize()
                    .mClick(onApply)
            )
        }
        // Attachments depend only on editability, so they appear even when the reclamation can be
        // neither finished nor released.
        if (showSecondaryActions) {
            ListItem(
                headlineContent = { Text(text = stringResource(Res.string.reclamations_pallets_menu_attachments)) },
                colors = ListItemDefaults.colors(containerColor = Color.Transparent),
                trailingContent = {
                    Icon(Icons.Default.Image.iconTrailing16(), contentDescription = null)
                },
                modifier = Modifier
                    .mSize()
                    .mClick(onAttachments)
            )
        }
    }
}
