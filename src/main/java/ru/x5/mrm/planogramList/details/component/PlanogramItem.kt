/*
 * Shows one planogram product as a Compose card. PlanogramItem passes the item's name, merch
 * group, PLU and image path to BaseProductCard, and gives it ItemInfo as the card's content
 * lambda. ItemInfo lays out one row: a stock line that takes up the free width, then position,
 * faces and count labels separated by thin vertical dividers. Every value shown comes from a
 * PlanogramItemData. Two previews render the composable in light and dark theme.
 */
package ru.x5.mrm.planogramList.details.component

import android.content.res.Configuration.UI_MODE_NIGHT_NO
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.product.BaseProductCard
import ru.x5.mrm.resources.R

/**
 * Entry point. The caller's modifier is extended with fillMaxWidth, so the card always spans the
 * width it is offered.
 */
@Composable
fun PlanogramItem(modifier: Modifier = Modifier, item: PlanogramItemData) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The photo size comes from the theme's imageL dimension. The trailing lambda is the
        // card's content slot, where ItemInfo sits below a top offset of the theme's dp8 value.
        BaseProductCard(
            productName = item.name,
            productCategory = item.merchGroupName,
            productPlu = item.plu,
            productPhotoPath = item.imagePath,
            photoSize = AppTheme.dimens.size.imageL,
            modifier = Modifier.fillMaxWidth()
        ) {
            ItemInfo(
                item = item,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = AppTheme.dimens.offset.dp8)
            )
        }
    }
}

/**
 * Builds the bottom info row from four fields of the item.
 */
@Composable
private fun ItemInfo(
    modifier: Modifier = Modifier,
    item: PlanogramItemData
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) measures this text after the unweighted inner Row, so it gets only the
        // leftover width. For example, a 300dp row with 170dp of labels leaves 130dp for the stock
        // text. The inner Row is pushed to the end.
        Text(
            text = stringResource(id = R.string.left_in_stock, item.inStock),
            modifier = Modifier.weight(1f),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.body2,
        )
        // IntrinsicSize.Min gives this row a fixed height equal to its tallest label. Without it,
        // the dividers' fillMaxHeight would have no bounded height to fill, and they would not
        // match the text height.
        Row(
            modifier = Modifier.height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Each label joins a localized prefix string with the raw value. The 40dp minimum
            // width keeps short values, such as a single digit, from squeezing their column
            // narrower than the others.
            Text(
                text = stringResource(id = R.string.position_short) + item.positionNumber,
                modifier = Modifier.defaultMinSize(minWidth = 40.dp),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.body1,
            )

            // The divider is a 1dp-wide strip coloured by the theme. Its vertical padding makes it
            // slightly shorter than the row, and its horizontal padding spaces the labels apart.
            Divider(
                modifier = Modifier
                    .padding(horizontal = AppTheme.dimens.offset.dp12, vertical = AppTheme.dimens.offset.dp2)
                    .fillMaxHeight()
                    .width(1.dp)
                    .background(color = AppTheme.colors.divider),
            )

            Text(
                text = stringResource(id = R.string.faces_short) + item.faceWidth,
                modifier = Modifier.defaultMinSize(minWidth = 40.dp),
                color = AppTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.body1,
            )

            Divider(
                modifier = Modifier
                    .padding(horizontal = AppTheme.dimens.offset.dp12, vertical = AppTheme.dimens.offset.dp2)
                    .fillMaxHeight()
                    .width(1.dp)
                    .background(color = AppTheme.colors.divider),
            )

            Text(
                text = stringResource(id = R.string.quantity_first_letter) + item.itemCount,
                modifier = Modifier.defaultMinSize(minWidth = 40.dp),
                color = AppTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.body1,
            )
        }
    }
}

/**
 * Light-theme preview. The arguments are passed by position, so their order must follow
 * PlanogramItemData's constructor.
 */
@Preview(uiMode = UI_MODE_NIGHT_NO, showBackground = true)
@Composable
private fun PlanogramProductLightPreview() {

    val productItem = PlanogramItemData(
        "",
        "Напиток COCA-COLA газ.ж/б 0.33л",
        "Соки, воды",
        "1863",
        "",
        "28 шт.",
        1,
        14,
        5
    )

    AppTheme(false) {
        PlanogramItem(
            modifier = Modifier.padding(
                all = AppTheme.dimens.offset.side
            ),
            item = productItem
        )
    }
}

/**
 * Dark-theme preview. It differs from the light one only in the theme flag and the three integer
 * values.
 */
@Preview(uiMode = UI_MODE_NIGHT_YES, showBackground = true)
@Composable
private fun PlanogramProductDarkPreview() {

    val productItem = PlanogramItemData(
        "",
        "Напиток COCA-COLA газ.ж/б 0.33л",
        "Соки, воды",
        "1863",
        "",
        "28 шт.",
        12,
        4,
        5
    )

    AppTheme(true) {
        PlanogramItem(
            modifier = Modifier.padding(
                all = AppTheme.dimens.offset.side
            ),
            item = productItem
        )
    }
}
