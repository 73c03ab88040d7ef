package ru.x5.aura.mgk.features.goodsreturn.presentation.components.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_list_apply
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_list_item_number_with_colon
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_list_menu_title
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_list_remove
import org.jetbrains.compose.resources.stringResource
import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnClaim
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.list.HaloLinkListButton
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Action menu for one claim: a title, the document number, then the apply and delete actions.
 */
@Composable
private fun ActionMenuSheet(
    documentNumber: String,
    canApply: Boolean,
    onApply: () -> Unit,
    onDelete: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Swipe-down and outside taps call onDismiss; this sheet does not hide itself, so the caller
    // must stop showing it there.
    HaloModalBottomSheet(
        sheetState = rememberModalBottomSheetState(),
        dragHandle = true,
        onDismissRequest = onDismiss
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = HaloTheme.spacings.m8, vertical = HaloTheme.spacings.m4),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                modifier = Modifier.padding(start = HaloTheme.spacings.m8),
                text = stringResource(Res.string.goods_return_list_menu_title),
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.titleLarge
            )

            // The label and documentNumber sit on one row, with the label in outlineVariant to set
            // it apart.
            Row(
                modifier = Modifier
                    .padding(start = HaloTheme.spacings.m8),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(Res.string.goods_return_list_item_number_with_colon),
                    color = HaloTheme.colors.outlineVariant,
                    style = HaloTheme.typography.bodyMedium
                )
                Text(
                    text = documentNumber,
                    color = HaloTheme.colors.onSurface,
                    style = HaloTheme.typography.bodyMedium
                )
            }

            // Apply appears only when canApply is true. Delete below is always offered.
            if (canApply) {
                HaloLinkListButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = { Text(stringResource(Res.string.goods_return_list_apply)) },
                    onClick = onApply
                )
            }

            HaloLinkListButton(
                modifier = Modifier.fillMaxWidth(),
                text = { Text(stringResource(Res.string.goods_return_list_remove)) },
                onClick = onDelete
            )
        }
    }
}

/**
 * Shared by the list's apply action. Mirrors requestItemOnDelete so both actions reset the flag
 * the same way.
 */
private fun requestItemOnApply(onApply: (String) -> Unit, claim: GoodsReturnClaim, menuExpanded: MutableState<Boolean>) {
    // Clears the flag before calling back, so it is already false even if the callback throws or
    // triggers navigation.
    menuExpanded.value = false
    // Callers receive documentId, not the documentNumber shown in the sheet.
    onApply(claim.documentId)
}

private fun requestItemOnDelete(onDelete: (String) -> Unit, claim: GoodsReturnClaim, menuExpanded: MutableState<Boolean>) {
    menuExpanded.value = false
    onDelete(claim.documentId)
}
