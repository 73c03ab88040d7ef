/*
 * Renders one goods-return claim as a clickable card, plus an action sheet for that claim.
 * RequestItem draws a header with the claim's creation date, number, status badge and menu button,
 * then one row per result entry. Tapping the card passes the claim's documentId to onOpen. A local
 * menuExpanded flag, set by ExpandableMenu, decides whether ActionMenuSheet is shown. Each sheet
 * action clears that flag before passing documentId to the caller's onApply or onDelete.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource

import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_list_dash
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_list_request_number
import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnClaim
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
private fun RequestItem(
    claim: GoodsReturnClaim,
    isArchive: Boolean,
    onApply: (Long) -> Unit,
    onDelete: (Long) -> Unit,
    onOpen: (Long) -> Unit,
) {
    // Resolved once per composition and reused: it replaces a null documentNumber or
    // originalDocumentNumber, and it is passed to every formatName call.
    val dash = stringResource(Res.string.goods_return_list_dash)
    // Held with remember rather than rememberSaveable, so an open sheet closes when the activity
    // is recreated. The flag is local to this item, so each card controls only its own sheet.
    var menuExpanded by remember { mutableStateOf(false) }

    // The whole card is the click target for opening the claim, so the card's own onClick calls
    // onOpen for any tap that ExpandableMenu does not handle.
    Card(
        onClick = { onOpen(claim.documentId) },
        modifier = Modifier.fillMaxWidth(),
        shape = HaloTheme.shapes.xxLarge,
        colors = CardDefaults.cardColors(containerColor = HaloTheme.colors.surfaceContainerLow),
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = 12.dp, vertical = 10.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.padding(horizontal = 8.dp, vertical = 8.dp),
            ) {
                Text(
                    text = claim.createdAt.formatName(dash = dash),
                    color = HaloTheme.colors.textPrimary.copy(alpha = 0.8f),
                    style = HaloTheme.typography.labelL,
                )

                Spacer(Modifier.width(4.dp))

                Text(
                    text = stringResource(Res.string.goods_return_list_request_number, claim.documentNumber ?: dash),
                    color = HaloTheme.colors.textPrimary,
                    style = HaloTheme.typography.labelL.copy(fontWeight = FontWeight.SemiBold),
                )

                Spacer(Modifier.width(8.dp))

                // The badge label and colours both come from the claim's status, so the text and
                // styling always match.
                CommonBadge(
                    text = stringResource(claim.status.stringRes),
                    config = claim.status.badgeConfig(),
                )

                // A weighted Spacer takes up all the free width in the row, which pushes the menu
                // button to the end edge.
                Spacer(Modifier.weight(1f))

                // Only the open/closed flag goes through here; the sheet itself is composed below,
                // outside the Card.
                ExpandableMenu(
                    expanded = menuExpanded,
                    onExpandedChange = { menuExpanded = it },
                    icon = Icons.Default.MoreVert,
                )
            }

            // Adds one row per result, in list order. An empty results list leaves only the header
            // row in the card.
            claim.results.forEach { item ->
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.padding(horizontal = 8.dp),
                ) {
                    Text(
                        text = item.originalDocumentNumber ?: dash,
                        color = HaloTheme.colors.textSecondary,
                        style = HaloTheme.typography.labelM,
                    )

                    Spacer(Modifier.width(12.dp))

                    Text(
                        text = item.createdAt.formatName(dash = dash),
                        color = HaloTheme.colors.textPrimary,
                        style = HaloTheme.typography.titleM.copy(fontWeight = FontWeight.SemiBold),
                    )

                    Spacer(Modifier.width(8.dp))

                    CommonBadge(
                        text = stringResource(item.status.stringRes),
                        config = item.status.badgeConfig(),
                    )
                }
            }
        }
    }

    // The sheet is composed only while the flag is true, so clearing the flag removes the sheet
    // from the UI.
    if (menuExpanded) {
        val documentNumber = claim.documentNumber ?: dash
        // Applying needs at least one allowed outcome and at least one position. For example,
        // canBeReleased true with positionsCount 0 gives false, while canBeSplit true with
        // positionsCount 3 gives true.
        val canApply = (claim.canBeReleased || claim.canBeSplit) && claim.positionsCount > 0
        // Each action resets menuExpanded before it calls the outer callback, so the sheet closes
        // even if the callback leads to navigation. onDismiss only closes the sheet.
        ActionMenuSheet(
            documentNumber = documentNumber,
            canApply = canApply,
            onApply = {
                menuExpanded = false
                onApply(claim.documentId)
            },
            onDelete = {
                menuExpanded = false
                onDelete(claim.documentId)
            },
            onDismiss = { menuExpanded = false },
        )
    }
}

@Composable
private fun ActionMenuSheet(
    documentNumber: String,
    canApply: Boolean,
    onApply: () -> Unit,
    onDelete: () -> Unit,
    onDismiss: () -> Unit,
) {
    // The sheet is shown with its drag handle hidden. Any dismissal of the sheet goes through
    // onDismiss, which clears the caller's flag.
    StandardModalSheet(
        onDismiss = onDismiss,
        dragHandleVisible = false,
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 8.dp),
        ) {
            Column(
                modifier = Modifier.padding(horizontal = 8.dp, vertical = 12.dp),
            ) {
                // documentNumber already carries the dash fallback from RequestItem, so this text
                // never shows null.
                Text(
                    text = "Заявка $documentNumber",
                    style = HaloTheme.typography.labelL,
                    color = HaloTheme.colors.textPrimary,
                )
            }

            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                color = HaloTheme.colors.outlineVariant,
            )

            // The row is disabled when canApply is false, so onApply cannot fire for a claim that
            // has no applicable outcome or no positions.
            NavNativeRow(
                text = "Способ возврата",
                onClick = onApply,
                enabled = canApply,
            ) {
                // The tint is lowered to 38% alpha when the row is disabled, so the icon looks
                // inactive like its row.
                Icon(
                    imageVector = Icons.Default.Check,
                    contentDescription = null,
                    tint = if (canApply) 
                        HaloTheme.colors.primary 
                    else 
                        HaloTheme.colors.primary.copy(alpha = 0.38f),
                )
            }

            // Deletion is not gated by canApply. The text and icon share the negative colour so
            // the destructive action stands out.
            NavNativeRow(
                text = "Удалить заявку",
                onClick = onDelete,
                textTint = HaloTheme.colors.textNegative,
            ) {
                Icon(
                    imageVector = Icons.Default.Delete,
                    contentDescription = null,
                    tint = HaloTheme.colors.textNegative,
                )
            }
        }
    }
}
