/*
 * Draws skeleton placeholders for goods-return position cards while data loads, and provides
 * preview helpers. SkeletonItem fills a HaloStatisticWidget with SkeletonField placeholders in its
 * two leading slots and two SkeletonFieldRow rows in its body. Each row splits its width equally
 * between two fields, or between one field and an empty spacer. TopBarPreview renders a top app
 * bar inside HaloTheme, and previewButtons builds the button list from a sample State.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnClaim
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.placeholder
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidget
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// Loading placeholder shaped like a position card.
@Composable
private fun SkeletonItem() {
    // The two leading lambdas are the widget's first two slots; the trailing lambda supplies its
    // body rows.
    HaloStatisticWidget(
        { SkeletonField() },
        { SkeletonField() },
        modifier = Modifier.fillMaxWidth(),
    ) {
        SkeletonFieldRow()
        // The second row shows a single field, so the card ends with a half-width entry.
        SkeletonFieldRow(showSecondField = false)
    }
}

@Composable
private fun SkeletonFieldRow(showSecondField: Boolean = true) {
    // Both children carry weight 1f, so each gets half of the row width left after the m4 gap.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        verticalAlignment = Alignment.Top,
    ) {
        SkeletonField(modifier = Modifier.weight(1f))
        if (showSecondField) {
            SkeletonField(modifier = Modifier.weight(1f))
        } else {
            // A spacer with the same weight keeps the lone field at half width instead of
            // stretching it across the row.
            Spacer(modifier = Modifier.weight(1f))
        }
    }
}

// Label and value placeholders of a single field.
@Composable
private fun SkeletonField(modifier: Modifier = Modifier) {
    Column(modifier = modifier) {
        // The label bar is 60% wide and m6 tall; below an m1 gap, the value bar is 85% wide and m8
        // tall.
        Box(
            modifier = Modifier
                .fillMaxWidth(0.6f)
                .height(HaloTheme.spacings.m6)
                .placeholder(true),
        )
        Spacer(modifier = Modifier.height(HaloTheme.spacings.m1))
        Box(
            modifier = Modifier
                .fillMaxWidth(0.85f)
                .height(HaloTheme.spacings.m8)
                .placeholder(true),
        )
    }
}

@Composable
private fun TopBarPreview() {
    HaloTheme {
        HaloTopAppBar(
            navigationIcon = {
                HaloIcon(
                    resource = "drawable/ic_back.svg",
                    contentDescription = null,
                )
            },
            title = { HaloText(text = "Возврат из-за нарушения целостности паллета") },
            actions = {
                HaloIconButton(
                    icon = { HaloIcon(resource = "drawable/ic_newmdaction.svg") },
                    onClick = { },
                )
            },
        )
    }
}

private fun previewButtons(isArchive: Boolean): List<ButtonItem> {
    // Every Affordance entry is put on the sample claim, so getButtons is evaluated with all of
    // them present.
    val claim = previewClaim(previewPositions()).copy(
        affordances = GoodsReturnClaim.Affordance.entries,
    )
    // All callbacks are no-ops; only isArchive changes the result between calls.
    return GoodsReturnPositionsComponent.State(
        vet = 1,
        isArchive = isArchive,
        claim = claim,
    ).getButtons(
        onComplete = {},
        onAutoSuggest = {},
        onDecisionPdf = {},
        onShouldDestroyPdf = {},
        onDestroy = {},
    )
}
