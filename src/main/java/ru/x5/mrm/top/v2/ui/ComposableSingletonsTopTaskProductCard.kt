/*
 * Supplies fixed composable lambdas for the top-task product card: an accent chevron, a
 * shop-equipment badge and a preview column of sample cards. The badge is built in two layers. The
 * Surface lambda at the bottom reads the text lambda through this object and uses it as its
 * content. The preview stacks seven cards separated by dividers. Each card gets a hand-built
 * UiTopTaskProduct and seven empty callbacks, so interacting with a card has no effect.
 */
package ru.x5.mrm.top.v2.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.core.model.TaskItemPriceTagState
import ru.x5.mrm.core.model.TaskItemProductState
import ru.x5.mrm.top.v2.ui.model.UiTopTaskProduct
import ru.x5.mrm.resources.R

object `ComposableSingletons$TopTaskProductCardKt` {
    /**
     * Draws the chevron from the x16 icon set in accent tint. It reads only theme values, so every
     * card can reuse this one instance.
     */
    internal val `lambda$1076588843` : @Composable BoxScope.() -> Unit = {
        Icon(AppTheme.icons.x16.chevronRight, tint = AppTheme.colors.accent)
    }

    // Preview list of product cards in different product and price tag states
    internal val `lambda$-1386157367` : @Composable () -> Unit = {
        Box {
            // The column fills the width and wraps its height on background5, so the cards and
            // dividers show against that colour.
            Column(modifier = Modifier.background(AppTheme.colors.background5).fillMaxWidth().wrapContentHeight(), verticalArrangement = Arrangement.Top) {
                // Baseline sample: productState and priceTagState are both null, and it is an
                // ST-unit item with only a current price.
                TopTaskProductCard(UiTopTaskProduct("", "Напиток COCA-COLA газ.ж/б 0.33л", "1863", "", 22, displayWeight = 999f, productUnit = ProductUnit.ST, productState = null, priceTagState = null, price = 99.99f), modifier = Modifier.background(AppTheme.colors.surface), {}, {}, {}, {}, {}, {}, {})
                ContentDivider()
                // The same item with checked set to true and isSelected set to false.
                TopTaskProductCard(UiTopTaskProduct("", "Напиток COCA-COLA газ.ж/б 0.33л", "1863", "", 22, displayWeight = 999f, productUnit = ProductUnit.ST, productState = null, priceTagState = null, price = 99.99f, checked = true, isSelected = false), modifier = Modifier.background(AppTheme.colors.surface), {}, {}, {}, {}, {}, {}, {})
                ContentDivider()
                // Weighted sample: KG unit, isWeight true, a fractional displayWeight of 999.999,
                // an oldPrice above price and the REPLACE_SCAN price tag state.
                TopTaskProductCard(UiTopTaskProduct("", "РОТ ФРОНТ Халва 1кг", "141", "", 67, displayWeight = 999.999f, productUnit = ProductUnit.KG, productState = null, priceTagState = TaskItemPriceTagState.REPLACE_SCAN, price = 10000.99f, oldPrice = 12000.99f, isWeight = true), modifier = Modifier.background(AppTheme.colors.surface), {}, {}, {}, {}, {}, {}, {})
                ContentDivider()
                // An ST item that combines the SEARCH_IN_STOCK_PUT_SCAN product state with the
                // PUT_SCAN price tag state.
                TopTaskProductCard(UiTopTaskProduct("", "Напиток COCA-COLA газ.ж/б 0.33л", "1863", "", 22, displayWeight = 999f, productUnit = ProductUnit.ST, productState = TaskItemProductState.SEARCH_IN_STOCK_PUT_SCAN, priceTagState = TaskItemPriceTagState.PUT_SCAN, price = 99.99f), modifier = Modifier.background(AppTheme.colors.surface), {}, {}, {}, {}, {}, {}, {})
                ContentDivider()
                // A weighted item with the same product state, paired with the REPLACED price tag
                // state.
                TopTaskProductCard(UiTopTaskProduct("", "РОТ ФРОНТ Халва 1кг", "141", "", 67, displayWeight = 999.999f, productUnit = ProductUnit.KG, productState = TaskItemProductState.SEARCH_IN_STOCK_PUT_SCAN, priceTagState = TaskItemPriceTagState.REPLACED, price = 10000.99f, oldPrice = 12000.99f, isWeight = true), modifier = Modifier.background(AppTheme.colors.surface), {}, {}, {}, {}, {}, {}, {})
                ContentDivider()
                // Pairs CHECKED_NOT_IN_STOCK with LABEL_SET on the piece item.
                TopTaskProductCard(UiTopTaskProduct("", "Напиток COCA-COLA газ.ж/б 0.33л", "1863", "", 22, displayWeight = 999f, productUnit = ProductUnit.ST, productState = TaskItemProductState.CHECKED_NOT_IN_STOCK, priceTagState = TaskItemPriceTagState.LABEL_SET, price = 99.99f), modifier = Modifier.background(AppTheme.colors.surface), {}, {}, {}, {}, {}, {}, {})
                ContentDivider()
                // Pairs CHECKED with CORRECT on the weighted item.
                TopTaskProductCard(UiTopTaskProduct("", "РОТ ФРОНТ Халва 1кг", "141", "", 67, displayWeight = 999.999f, productUnit = ProductUnit.KG, productState = TaskItemProductState.CHECKED, priceTagState = TaskItemPriceTagState.CORRECT, price = 10000.99f, oldPrice = 12000.99f, isWeight = true), modifier = Modifier.background(AppTheme.colors.surface), {}, {}, {}, {}, {}, {}, {})
                // A divider also follows the last card, so the column ends with a separator.
                ContentDivider()
            }
        }
    }

    /**
     * Badge text: the localized shop_equipment string in overline style, with dp4 horizontal
     * padding and 1 dp of extra bottom padding.
     */
    internal val `lambda$-2039596417` : @Composable () -> Unit = {
        Text(modifier = Modifier.padding(horizontal = AppTheme.dimens.offset.dp4).padding(bottom = 1.dp), text = stringResource(R.string.shop_equipment), color = AppTheme.colors.textAdditional, style = AppTheme.typography.overline)
    }

    /**
     * Wraps the badge text in a Surface with the small shape, surface colour and smallest shadow
     * elevation.
     */
    internal val `lambda$-688733084` : @Composable BoxScope.() -> Unit = {
        Surface(modifier = Modifier, shape = AppTheme.shapes.small, color = AppTheme.colors.surface, shadowElevation = AppTheme.elevations.smallest, content = `ComposableSingletons$TopTaskProductCardKt`.`lambda$-2039596417`)
    }
}
