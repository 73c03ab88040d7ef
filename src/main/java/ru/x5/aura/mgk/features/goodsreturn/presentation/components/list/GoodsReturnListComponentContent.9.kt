/*
 * Private composable helpers for a goods return list item. FieldRow lays out a full-width,
 * top-aligned row whose children are spaced by a theme spacing, and Field, called inside that
 * row's scope, draws one title and value pair. Labels turns a claim's document status and tag
 * flags into a row of coloured small labels. stripeColor maps a sub-document status to a theme
 * colour. None of them keeps state; each reads only its arguments and the theme.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import ru.x5.aura.mgk.common.presentation.widget.ValueDescriptionText
import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnClaim
import ru.x5.aura.mgk.features.goodsreturn.domain.model.SubDocStatus
import ru.x5.dalnetra.aura.common.ui.ds.components.label.HaloSmallLabel
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
private fun FieldRow(
    content: @Composable RowScope.() -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        verticalAlignment = Alignment.Top
    ) {
        content()
    }
}

@Composable
private fun RowScope.Field(title: String, value: String) {
    // Every Field gets weight 1, so the fields in one FieldRow share its width equally; two fields
    // each take half of the width left after the spacing.
    ValueDescriptionText(
        Modifier.weight(1f),
        title,
        value
    )
}

// Shows status and tag labels of a claim; renders nothing when none applies.
@Composable
private fun Labels(claim: GoodsReturnClaim) {
    // A claim has one document status, so at most one of the confirmed and declined labels
    // appears.
    val confirmed = claim.documentStatus == GoodsReturnClaim.Status.CONFIRMED
    val declined = claim.documentStatus == GoodsReturnClaim.Status.DECLINED
    val age = claim.hasAlcoholTag
    val markable = claim.hasMarkableTag

    val hasTag = confirmed || declined || age || markable

    // Returning before the Row is built means claims without labels also skip the top padding, so
    // no empty gap is left.
    if (!hasTag) return

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = HaloTheme.spacings.m6),
        horizontalArrangement = Arrangement.spacedBy(space = HaloTheme.spacings.m2),
        verticalAlignment = Alignment.Top
    ) {
        if (confirmed) {
            HaloSmallLabel(
                color = HaloTheme.colors.ext.color2,
                textColor = HaloTheme.colors.onPrimary,
            ) {}
        }

        if (declined) {
            HaloSmallLabel(
                color = HaloTheme.colors.error,
                textColor = HaloTheme.colors.onPrimary,
            ) {}
        }

        // The alcohol and markable labels use the same colour, so a claim with both tags shows two
        // labels of one colour.
        if (age) {
            HaloSmallLabel(
                color = HaloTheme.colors.ext.color9High,
                textColor = HaloTheme.colors.onPrimary,
            ) {}
        }

        if (markable) {
            HaloSmallLabel(
                color = HaloTheme.colors.ext.color9High,
                textColor = HaloTheme.colors.onPrimary,
            ) {}
        }
    }
}

// Stripe colour for a sub-document status; transparent when there is no status.
@Composable
private fun SubDocStatus?.stripeColor(): Color = when (this) {
    SubDocStatus.Aviable -> HaloTheme.colors.ext.color2
    SubDocStatus.PartAviable -> HaloTheme.colors.ext.color5
    SubDocStatus.NotAviable, SubDocStatus.PartReturned -> HaloTheme.colors.error
    SubDocStatus.Returned, null -> Color.Transparent
}
