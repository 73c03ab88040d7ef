/*
 * Renders a design-time preview of the approve-order bottom bar in three states. The states are
 * stacked in one column, spaced by the theme's m4 spacing and aligned to the start.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.bottomBar.approve

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
@Preview
private fun ApproveOrderActionBottomBarComponentContentPreview() {
    Column(
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        horizontalAlignment = Alignment.Start
    ) {
        // Enabled state with a single-line notice that carries a date.
        ApproveOrderActionBottomBarPreviewTemplate(
            isEnabled = true,
            attentionText = "Заявка отправится в работу 25 апреля"
        )
        // Enabled state with a two-line notice, where the newline character splits the text.
        ApproveOrderActionBottomBarPreviewTemplate(
            isEnabled = true,
            attentionText = "Заказ с нулевым количеством.\nПодтвердите, если поставка не требуется."
        )
        // Disabled state with a null attention text.
        ApproveOrderActionBottomBarPreviewTemplate(
            isEnabled = false,
            attentionText = null
        )
    }
}
