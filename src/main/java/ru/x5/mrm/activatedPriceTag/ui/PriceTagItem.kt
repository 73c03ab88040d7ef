package ru.x5.mrm.activatedPriceTag.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import ru.x5.mrm.activatedPriceTag.ui.common.ActivatedPriceTagPositionCard
import ru.x5.mrm.activatedPriceTag.ui.common.UiActivatedPriceTagPositionCard
import ru.x5.mrm.activatedPriceTag.ui.model.UiActivatedPriceTag
import ru.x5.mrm.composeUiComponents.divider.ContentDivider

/**
 * A row of the task's price tags: the position card (photo, name, PLU, price, print state) and a divider under it,
 * indented by [dividerPadding] to start at the text.
 */
@Composable
fun PriceTagItem(
    modifier: Modifier,
    priceTag: UiActivatedPriceTag,
    dividerPadding: Dp
) {
    Column(modifier = modifier) {
        ActivatedPriceTagPositionCard(
            UiActivatedPriceTagPositionCard(
                name = priceTag.name,
                plu = priceTag.article,
                photoUrl = priceTag.photoUrl,
                price = priceTag.price,
                isPrinted = priceTag.isPrinted
            ),
            onPhotoClick = {}
        )
        ContentDivider(startIndent = dividerPadding)
    }
}
