/*
 * Renders one planogram product: a product card with photo, name, merch group and PLU, whose
 * bottom slot holds a line with stock left, position number, faces and item count. PlanogramItem
 * hands the UiPlanogramItem fields to LegacyBaseProductCardV2 and passes the same item to the
 * private ItemInfo, which formats each number into a string resource. Two previews build a sample
 * item and show it under HaloTheme with the flag off and on.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.details.planogramDetails.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import evmebex.unamigration.features.processes.planogram.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.planogram.presentation.generated.resources.features_processes_planogram__details_faces_short
import evmebex.unamigration.features.processes.planogram.presentation.generated.resources.features_processes_planogram__details_left_in_stock
import evmebex.unamigration.features.processes.planogram.presentation.generated.resources.features_processes_planogram__details_position_short
import evmebex.unamigration.features.processes.planogram.presentation.generated.resources.features_processes_planogram__details_quantity_first_letter

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.product.LegacyBaseProductCardV2
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.details.planogramDetails.model.UiPlanogramItem

/**
 * Photo size given to the card as photoSize, shared by every item this file draws.
 */
private val imageL = 80.dp

@Composable
fun PlanogramItem(
    modifier: Modifier = Modifier,
    item: UiPlanogramItem
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The card draws the header fields; bottomContent is a composable lambda, so ItemInfo is
        // drawn inside the card below them and fills its width.
        LegacyBaseProductCardV2(
            productPhoto = item.imagePath,
            productName = item.name,
            productCategory = item.merchGroupName,
            productPlu = item.plu,
            photoSize = imageL,
            bottomContent = {
                ItemInfo(
                    modifier = Modifier.fillMaxWidth(),
                    item = item
                )
            }
        )
    }
}

@Composable
private fun ItemInfo(
    modifier: Modifier = Modifier,
    item: UiPlanogramItem
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Inside a Row this Spacer has a height and no width, so it adds no horizontal gap and
        // only keeps the row at least m2 tall.
        Spacer(Modifier.height(HaloTheme.spacings.m2))
        // The stock value is substituted into the string template; weight(1f) gives this text all
        // width left after the unweighted metrics row is measured, which pushes that row to the
        // right end.
        Text(
            text = stringResource(
                Res.string.features_processes_planogram__details_left_in_stock,
                item.inStock
            ),
            modifier = Modifier.weight(1f),
            color = HaloTheme.colors.onSurfaceVariant,
            style = HaloTheme.typography.bodyMedium
        )
        // IntrinsicSize.Min fixes this row's height to the tallest child's minimum intrinsic
        // height, so the fillMaxHeight dividers stretch only to the text height instead of taking
        // the full available height.
        Row(
            modifier = Modifier.height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The 25.dp minimum width keeps the column from shrinking for one-digit values; unlike
            // the faces and quantity texts this one keeps the default start alignment.
            Text(
                text = stringResource(
                    Res.string.features_processes_planogram__details_position_short,
                    item.positionNumber
                ),
                modifier = Modifier.defaultMinSize(minWidth = 25.dp),
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.bodyMedium
            )
            // Vertical separator: a divider squeezed to 1.dp width and stretched to the row height
            HorizontalDivider(
                modifier = Modifier.padding(
                    horizontal = HaloTheme.spacings.m6,
                    vertical = HaloTheme.spacings.m1
                ).fillMaxHeight()
                    .width(1.dp)
                    .background(HaloTheme.colors.outlineVariant)
            )
            // Faces value; centred so it sits in the middle of its 25.dp minimum cell between the
            // two separators.
            Text(
                text = stringResource(
                    Res.string.features_processes_planogram__details_faces_short,
                    item.faceWidth
                ),
                modifier = Modifier.defaultMinSize(minWidth = 25.dp),
                color = HaloTheme.colors.onSurface,
                textAlign = TextAlign.Center,
                style = HaloTheme.typography.bodyMedium
            )
            // Second separator, built the same way as the first, between faces and quantity.
            HorizontalDivider(
                modifier = Modifier.padding(
                    horizontal = HaloTheme.spacings.m6,
                    vertical = HaloTheme.spacings.m1
                ).fillMaxHeight()
                    .width(1.dp)
                    .background(HaloTheme.colors.outlineVariant)
            )
            // Item count, laid out like the faces text.
            Text(
                text = stringResource(
                    Res.string.features_processes_planogram__details_quantity_first_letter,
                    item.itemCount
                ),
                modifier = Modifier.defaultMinSize(minWidth = 25.dp),
                color = HaloTheme.colors.onSurface,
                textAlign = TextAlign.Center,
                style = HaloTheme.typography.bodyMedium
            )
        }
    }
}

/**
 * Sample data passed by position, so each value's meaning follows the order of UiPlanogramItem's
 * constructor parameters; the empty strings leave those fields blank in the preview.
 */
@Composable
private fun PlanogramProductLightPreview() {
    val productItem = UiPlanogramItem(
        "",
        "Напиток COCA-COLA газ.ж/б 0.33л",
        "Соки, воды",
        "1863",
        "",
        "28 шт.",
        1,
        14,
        5,
    )
    // The false flag is the only difference in theme setup from the dark preview, which passes
    // true.
    HaloTheme(false) {
        PlanogramItem(
            modifier = Modifier.padding(HaloTheme.spacings.m8),
            item = productItem
        )
    }
}

@Composable
private fun PlanogramProductDarkPreview() {
    // Same sample as the light preview except the first two numeric arguments, 12 and 4 here
    // versus 1 and 14 there.
    val productItem = UiPlanogramItem(
        "",
        "Напиток COCA-COLA газ.ж/б 0.33л",
        "Соки, воды",
        "1863",
        "",
        "28 шт.",
        12,
        4,
        5,
    )
    HaloTheme(true) {
        PlanogramItem(
            modifier = Modifier.padding(HaloTheme.spacings.m8),
            item = productItem
        )
    }
}
