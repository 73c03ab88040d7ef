/*
 * Renders the quick-actions block as a horizontal row holding a QR-code link block and a referral
 * block, each shown only when its state flag is set. The component extension reads the current
 * uiState and child components and hands them to the stateless content function, with each child
 * renderer passed as a lambda that takes a modifier. The hasMultipleActions flag picks the layout:
 * several actions scroll sideways and share one height, while a single action stretches across the
 * row.
 */
package ru.x5.dalnetra.features.main.quickActions.presentation.components

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.main.orange.linkQrCode.presentation.linkQrCode.components.Content as LinkQrCodeBlockComponentContent
import ru.x5.dalnetra.features.main.orange.referallBlock.presentation.referralBlock.components.Content as ReferralBlockComponentContent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContent

@Composable
fun QuickActionsBlockComponent.Content(modifier: Modifier = Modifier, paddingValues: PaddingValues = PaddingValues()) =
    MviComponentContent(this) {
        QuickActionsBlockComponentContent(
            state = uiState.value,
            referralBlockContent = {
                ReferralBlockComponentContent(component = referralBlockComponent, modifier = it)
            },
            linkQrCodeBlockContent = {
                linkQrCodeBlockComponent.LinkQrCodeBlockComponentContent(modifier = it)
            },
            modifier = modifier,
            paddingValues = paddingValues,
        )
    }

@Composable
fun QuickActionsBlockComponentContent(
    state: QuickActionsBlockComponent.State,
    referralBlockContent: @Composable (modifier: Modifier) -> Unit,
    linkQrCodeBlockContent: @Composable (modifier: Modifier) -> Unit,
    modifier: Modifier = Modifier,
    paddingValues: PaddingValues = PaddingValues(),
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .then(quickItemsRowModifier(state, paddingValues)),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        verticalAlignment = Alignment.Top,
    ) {
        // The QR-code block is emitted first, so it sits at the start of the row; if both flags
        // are false the row is empty but still takes its padding.
        if (state.isLinkQrCodeBlockBlockVisible)
            linkQrCodeBlockContent(quickItemsModifier(state))

        if (state.isReferralBlockVisible)
            referralBlockContent(quickItemsModifier(state))
    }
}

/**
 * The row's height is IntrinsicSize.Max in the multiple case, so fillMaxHeight makes each item as
 * tall as the tallest one.
 */
private fun quickItemsModifier(
    state: QuickActionsBlockComponent.State,
): Modifier = if (state.hasMultipleActions)
    Modifier.fillMaxHeight()
else
    Modifier.fillMaxWidth()

// With several actions the row scrolls horizontally and items share the tallest item's height
@Composable
private fun quickItemsRowModifier(
    state: QuickActionsBlockComponent.State,
    paddingValues: PaddingValues
): Modifier = if (state.hasMultipleActions)
    /**
     * Padding comes after horizontalScroll, so it applies to the scrolled content and moves with
     * the items.
     */
    Modifier
        .height(IntrinsicSize.Max)
        .horizontalScroll(rememberScrollState())
        .padding(paddingValues)
else
    Modifier.padding(paddingValues)
