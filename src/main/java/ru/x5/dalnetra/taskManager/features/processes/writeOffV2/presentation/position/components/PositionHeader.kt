/*
 * Renders the header card for one write-off position: a text column with the product name, PLU and
 * stock on the left, and a square product photo on the right. The Surface gives the card its shape
 * and fill, and the Row splits the width between the column and the fixed-size photo. The loading
 * flag only places placeholders over the three text lines, while the photo loads on its own
 * through the async image state. In inspection mode the photo slot is drawn as an empty styled
 * box, so previews never start an image load.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.position.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import evmebex.features.processes.writeoffv2.presentation.generated.resources.Res
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__count_plu
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__no_photo
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__position_stock
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.features.products.presentation.StockString
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeLightBackgroundFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.image.HaloAsyncImage
import ru.x5.dalnetra.aura.common.ui.ds.components.image.rememberHaloAsyncImageState
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.placeholder
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Image
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ImageCrossed
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.string.names.getOrDummy
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.position.model.UiWriteOffProduct

/**
 * Side length of the square photo slot; the column takes whatever width is left after it.
 */
val ProductPhotoDefaultSize = 64.dp

/**
 * Every visible value comes from position; loading defaults to false, so callers that omit it get
 * plain text without placeholders.
 */
@Composable
fun PositionHeader(
    position: UiWriteOffProduct,
    loading: Boolean = false
) {
    // Copying the large theme shape with zero top corners leaves only the bottom corners rounded.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("PositionHeader_Container"),
        shape = HaloTheme.shapes.large.copy(
            topStart = CornerSize(0.dp),
            topEnd = CornerSize(0.dp)
        ),
        color = HaloTheme.colors.surfaceContainerLow
    ) {
        // Padding is applied only horizontally and at the bottom, so content starts right at the
        // top edge of the surface.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = HaloTheme.spacings.m8)
                .padding(bottom = HaloTheme.spacings.m8),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Weight 1f gives the column all width not used by the photo, so long names wrap
            // inside the column instead of shrinking the 64dp image.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    modifier = Modifier
                        .placeholder(loading)
                        .testTag("PositionHeader_ProductName"),
                    text = position.name.getOrDummy(),
                    color = HaloTheme.colors.onSurface,
                    style = HaloTheme.typography.bodyMedium
                )

                // A null PLU yields an empty string rather than dropping the Text, so the line
                // still takes part in the layout and still gets its placeholder while loading.
                Text(
                    modifier = Modifier
                        .placeholder(loading)
                        .testTag("PositionHeader_Plu"),
                    text = position.plu?.let {
                        stringResource(
                            Res.string.features_write_off_v2__count_plu,
                            it
                        )
                    }.orEmpty(),
                    color = HaloTheme.colors.outlineVariant,
                    style = HaloTheme.typography.bodyMedium
                )

                // The stock label resource and the StockString built from stock and unit are
                // joined with a single space. A null stock makes the whole chain null before
                // getOrDummy is applied.
                Text(
                    modifier = Modifier
                        .placeholder(loading)
                        .testTag("PositionHeader_Stock"),
                    text = position.stock
                        ?.let { StockString(it, position.unit) }
                        ?.let {
                            stringResource(Res.string.features_write_off_v2__position_stock) + " " + it
                        }.getOrDummy(),
                    color = HaloTheme.colors.onSurface,
                    style = HaloTheme.typography.labelLarge
                )
            }

            // One modifier serves both branches below, so the preview box and the real image share
            // the same size, clip shape, background and test tag.
            val imageModifier = Modifier
                .size(ProductPhotoDefaultSize)
                .clip(HaloTheme.shapes.medium)
                .background(HaloTheme.colors.surfaceDim)
                .testTag("PositionHeader_Photo")

            // Previews show only the image background instead of loading the photo
            if (LocalInspectionMode.current) {
                Box(modifier = imageModifier)
            } else {
                // A missing photo passes a null thumbnail into the state. Separate placeholders
                // cover the loading, error and no-image cases, and the no-image text is
                // uppercased.
                HaloAsyncImage(
                    state = rememberHaloAsyncImageState(position.photo?.thumbnail),
                    modifier = imageModifier,
                    imageBackground = HaloTheme.colors.surfaceDim,
                    loadingPlaceholder = { Icon(HaloIcons.X24.Image, tint = HaloTheme.colors.onSurfaceVariant) },
                    errorPlaceholder = { Icon(HaloIcons.X24.ImageCrossed, tint = HaloTheme.colors.onSurfaceVariant) },
                    noImagePlaceholder = {
                        Text(
                            text = stringResource(Res.string.features_write_off_v2__no_photo).uppercase(),
                            color = HaloTheme.colors.onSurfaceVariant,
                            textAlign = TextAlign.Center,
                            style = HaloTheme.typography.labelMedium,
                        )
                    }
                )
            }
        }
    }
}

/**
 * Uses the default loading value of false, so the preview shows real text without placeholders
 * and, under inspection mode, only the empty photo box.
 */
@Preview
@Composable
private fun DocumentListHeaderPreview() {
    HaloThemeLightBackgroundFlowColumnPreview {
        PositionHeader(position = FakePositionGenerator().getRandomPosition())
    }
}
