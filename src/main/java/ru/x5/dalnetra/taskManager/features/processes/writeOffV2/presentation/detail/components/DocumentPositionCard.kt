/*
 * Renders one write-off document position as a rounded card with the product photo on the left,
 * the name, PLU/quantity line and total sum in the middle, and a checkbox on the right. Tapping
 * the card sends PositionClick and changing the checkbox sends TogglePosition to the caller
 * through onIntent, both carrying the position id. The card never changes its own checked state,
 * which comes back only through the checked parameter. When loading is true, the text lines and
 * the checkbox are masked with placeholders. A private helper builds the middle information line
 * from the PLU and the counted quantity.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import evmebex.features.processes.writeoffv2.presentation.generated.resources.Res
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__count_plu
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__no_photo
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__to_write_off
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__total_sum_value

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.features.products.presentation.StockString
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeLightBackgroundFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.control.HaloCheckbox
import ru.x5.dalnetra.aura.common.ui.ds.components.image.HaloAsyncImage
import ru.x5.dalnetra.aura.common.ui.ds.components.image.rememberHaloAsyncImageState
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.placeholder
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Image
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ImageCrossed
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.string.names.getOrDummy
import ru.x5.dalnetra.platform.core.formatting.text.format
import ru.x5.dalnetra.platform.core.formatting.text.priceFormatter
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail.WriteOffDetailComponent
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail.locators.WriteOffDetailLocators
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail.model.UiWriteOffDocumentTypedPosition

/**
 * Side length of the square product photo, used for both the async image and the preview box.
 */
val ProductPhotoDefaultSize = 64.dp

@Composable
fun DocumentPositionCard(
    position: UiWriteOffDocumentTypedPosition,
    checked: Boolean,
    onIntent: (WriteOffDetailComponent.Intent) -> Unit,
    loading: Boolean = false,
) {
    // The clip comes before background and clickable, so both the fill and the click ripple follow
    // the rounded shape. A null positionId is sent as 0, so the receiver cannot tell a missing id
    // from a real id of 0.
    Box(
        modifier = Modifier
            .clip(HaloTheme.shapes.xxLarge)
            .fillMaxWidth()
            .background(HaloTheme.colors.surfaceContainerLow)
            .testTag(WriteOffDetailLocators.PositionCard.card(position.positionId))
            .clickable { onIntent(WriteOffDetailComponent.Intent.PositionClick(position.positionId ?: 0)) },
        contentAlignment = Alignment.TopStart,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(HaloTheme.spacings.m8),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Both photo branches share this modifier, so the preview box and the real image get
            // the same size, shape, background and test tag.
            val photoModifier = Modifier
                .size(ProductPhotoDefaultSize)
                .clip(HaloTheme.shapes.medium)
                .background(HaloTheme.colors.surfaceDim)
                .testTag(WriteOffDetailLocators.PositionCard.photo(position.positionId))

            // In previews, inspection mode is true and the async image load is replaced by an
            // empty box of the same look.
            if (LocalInspectionMode.current) {
                Box(modifier = photoModifier)
            } else {
                // A loading photo shows the image icon, a failed one the crossed image icon, a missing one "NO PHOTO".
                HaloAsyncImage(
                    state = rememberHaloAsyncImageState(imagePath = position.product.photoUrl),
                    modifier = photoModifier,
                    imageBackground = HaloTheme.colors.surfaceDim,
                    loadingPlaceholder = { Icon(HaloIcons.X24.Image, tint = HaloTheme.colors.onSurfaceVariant) },
                    errorPlaceholder = { Icon(HaloIcons.X24.ImageCrossed, tint = HaloTheme.colors.onSurfaceVariant) },
                    noImagePlaceholder = {
                        Text(
                            text = stringResource(Res.string.features_write_off_v2__no_photo).uppercase(),
                            color = HaloTheme.colors.onSurfaceVariant,
                            style = HaloTheme.typography.labelMedium,
                            textAlign = TextAlign.Center,
                        )
                    },
                )
            }

            // weight(1f) gives the text column all width left between the fixed-size photo and the
            // checkbox, which keeps the checkbox at the end of the row.
            Column(
                modifier = Modifier.weight(1f).padding(horizontal = HaloTheme.spacings.m6),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // getOrDummy turns the product name into the text shown here. Like the lines
                // below, it is covered by a placeholder while loading.
                Text(
                    text = position.product.name.getOrDummy(),
                    modifier = Modifier
                        .placeholder(loading)
                        .testTag(WriteOffDetailLocators.PositionCard.productName(position.positionId)),
                    color = HaloTheme.colors.onSurface,
                    style = HaloTheme.typography.bodyMedium,
                )

                // A secondary line in a muted color, built by getProductInfoText.
                Text(
                    text = getProductInfoText(position),
                    modifier = Modifier
                        .placeholder(loading)
                        .testTag(WriteOffDetailLocators.PositionCard.productInfo(position.positionId)),
                    color = HaloTheme.colors.outlineVariant,
                    style = HaloTheme.typography.bodyMedium,
                )

                // When totalSum is null the safe call skips formatting, and getOrDummy supplies
                // the text put into the total-sum template.
                Text(
                    text = stringResource(
                        Res.string.features_write_off_v2__total_sum_value,
                        position.totalSum?.format(priceFormatter()).getOrDummy(),
                    ),
                    modifier = Modifier
                        .placeholder(loading)
                        .testTag(WriteOffDetailLocators.PositionCard.totalSum(position.positionId)),
                    color = HaloTheme.colors.onSurface,
                    style = HaloTheme.typography.bodyMedium,
                )
            }

            // The new checked value given to onCheckedChange is ignored. Only a toggle intent is
            // sent, and the shown state updates when the caller passes a new checked value.
            HaloCheckbox(
                checked = checked,
                modifier = Modifier
                    .placeholder(loading)
                    .testTag(WriteOffDetailLocators.PositionCard.checkbox(position.positionId)),
                onCheckedChange = { onIntent(WriteOffDetailComponent.Intent.TogglePosition(position.positionId ?: 0)) },
            )
        }
    }
}

/**
 * Marked composable because stringResource can only be called from composition.
 */
@Composable
private fun getProductInfoText(position: UiWriteOffDocumentTypedPosition): String {
    val plu = position.product.plu
    // A null PLU yields an empty part instead of the template.
    val pluPart = plu?.let { stringResource(Res.string.features_write_off_v2__count_plu, it) } ?: ""

    // Non-breaking spaces keep the amount and its unit together
    val requestedQuantityPart = position.countedQuantity
        ?.let { StockString(it, position.product.unit).replace(" ", "\u00a0") }
        ?.let { stringResource(Res.string.features_write_off_v2__to_write_off, it) }
        ?: ""

    // The parts are joined with one plain space even if one is empty. With no PLU the result
    // starts with a space, and with neither part it is a single space.
    return "$pluPart $requestedQuantityPart"
}

/**
 * Wraps the light-theme preview container, which has no content here, so no card is drawn.
 */
@Composable
private fun WriteOffDocumentPositionCardPreview() {
    HaloThemeLightBackgroundFlowColumnPreview {
    }
}
