/*
 * Draws a tappable text label that toggles bulk selection on the document screen. The caller
 * passes whether every item is already selected. That one flag picks both the label and the intent
 * sent on tap, so the text always names the action the tap triggers. The composable keeps no state
 * of its own, so the caller must supply the new flag after the selection changes.
 */
package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.document.copmponents

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

import evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources.Res
import evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources.features_price_tag_verification_v2__clear_selection
import evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources.features_price_tag_verification_v2__select_all

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.document.PriceTagsVerificationDocumentComponent

@Composable
internal fun SelectButton(
    areAllSelected: Boolean,
    onIntent: (PriceTagsVerificationDocumentComponent.Intent) -> Unit
) {
    // Padding comes before clip and clickable, so the tappable, clipped area covers only the inner
    // region and the padding stays outside it.
    Box(
        modifier = Modifier
            .padding(vertical = HaloTheme.spacings.m6)
            .padding(horizontal = HaloTheme.spacings.m8)
            .clip(HaloTheme.shapes.small)
            .clickable {
                // When everything is selected, a tap clears the selection. Any other case,
                // including a partial selection, selects all.
                if (areAllSelected) {
                    onIntent(PriceTagsVerificationDocumentComponent.Intent.ClearSelection)
                } else {
                    onIntent(PriceTagsVerificationDocumentComponent.Intent.SelectAll)
                }
            },
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = stringResource(
                if (areAllSelected) {
                    Res.string.features_price_tag_verification_v2__clear_selection
                } else {
                    Res.string.features_price_tag_verification_v2__select_all
                }
            ),
            color = HaloTheme.colors.primary
        )
    }
}
