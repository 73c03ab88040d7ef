package ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_header_creation_date
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_header_document_number
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_header_due_date
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_header_name
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_header_quantity
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_header_recipient_number
import org.jetbrains.compose.resources.stringResource
import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnClaim
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloCardIconButton
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.chevron1Down
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.chevron1Up
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat

// Expandable document header: recipient name always visible, document name, number,
// recipient number and dates shown when expanded, quantity and labels below.
@Composable
private fun DocumentHeader(
    claim: GoodsReturnClaim,
    onDocumentNameClick: () -> Unit,
    onDueDateClick: () -> Unit,
    isArchive: Boolean
) {
    // Plain remember, not rememberSaveable, so the header starts collapsed and falls back to
    // collapsed whenever it leaves composition or the activity is recreated.
    val expanded = remember { mutableStateOf(false) }
    val dash = "-"

    Column(
        modifier = Modifier.padding(HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                modifier = Modifier.weight(1f),
                text = claim.recipient.name.ifBlank { dash },
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.titleMedium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
            HaloCardIconButton(
                onClick = {
                    expanded.value = !expanded.value
                }) {
                val icon =
                    if (expanded.value) HaloIcons.X24.chevron1Up else HaloIcons.X24.chevron1Down
                Icon(imageVector = icon, contentDescription = null)
            }
        }
        if (expanded.value) {
            Spacer(Modifier.height(HaloTheme.spacings.m6))
            FieldRow {
                ClickableField(
                    title = stringResource(Res.string.goods_return_positions_header_name),
                    value = claim.documentName.takeIf { !it.isNullOrBlank() } ?: dash,
                    isClickable = !isArchive,
                    onClick = onDocumentNameClick
                )
            }
            Spacer(Modifier.height(HaloTheme.spacings.m4))
            FieldRow {
                Field(
                    title = stringResource(Res.string.goods_return_positions_header_document_number),
                    value = claim.documentNumber ?: dash
                )
                Field(
                    title = stringResource(Res.string.goods_return_positions_header_recipient_number),
                    value = claim.recipient.id.ifBlank { dash }
                )
            }
            Spacer(Modifier.height(HaloTheme.spacings.m4))
            FieldRow {
                Field(
                    title = stringResource(Res.string.goods_return_positions_header_creation_date),
                    value = claim.creationDateTime?.let { LocalDateTimeFormat.dd_MM_yyyy_hh_mm.format(it) } ?: dash
                )
                ClickableField(
                    title = stringResource(Res.string.goods_return_positions_header_due_date),
                    value = claim.dueDateTime?.let { LocalDateTimeFormat.dd_MM_yyyy.format(it.date) } ?: dash,
                    isClickable = !isArchive,
                    onClick = onDueDateClick
                )
            }
            // This trailing spacer exists only when expanded, separating the details from the
            // quantity row, which is always visible.
            Spacer(Modifier.height(HaloTheme.spacings.m4))
        }
        FieldRow {
            Field(
                title = stringResource(Res.string.goods_return_positions_header_quantity),
                value = claim.positions.size.toString()
            )
            CountedPositionsField(claim)
        }
        HeaderLabels(claim)
    }
}
