/*
 * Supplies reusable composable lambdas for the top-task product card: a shop-equipment label, a
 * small elevated Surface holding that label, a chevron icon from the HaloIcons.X16 set, and a
 * flow-column block that stacks seven sample TopTaskProductCard calls. Each lambda is a stored
 * val, so every read of a field returns the same lambda instance. The Surface lambda reads the
 * label field only when it runs, not when the object is built, so the two fields can be declared
 * in either order. All text, colors, spacing, shapes and typography come from HaloTheme and
 * generated string resources.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import evmebex.features.tasks.details.top.presentation.generated.resources.Res
import evmebex.features.tasks.details.top.presentation.generated.resources.features_task_top__shop_equipment

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.features.products.domain.model.TaskItemPriceTagState
import ru.x5.dalnetra.aura.common.features.products.domain.model.TaskItemProductState
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.divider.LegacyContentDivider
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.Chevron1Right
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.model.UiTopTaskProduct

/**
 * The flow-column lambda gives every card its own Modifier.background in the surface color and
 * eight empty callbacks, and places a LegacyContentDivider after each card, the last one included.
 * The first two cards differ only in hasDifferentPrices = true and hasDifferentNames = false.
 * Piece items use unit ST, quantity 999f, price 22 and oldPrice 99.99f. Scale items use KG,
 * isScale = true, quantity 999.999f and a newPrice of 12000.99f above an oldPrice of 10000.99f.
 * Price-tag states covered are REPLACE_SCAN, PUT_SCAN, REPLACED, LABEL_SET and CORRECT.
 */
internal object `ComposableSingletons$TopTaskProductCardKt` {
    /**
     * Draws the shop-equipment label in labelMedium with the onSurfaceVariant color. Horizontal
     * padding comes from the m2 spacing, and a separate 1 dp bottom padding is added in a second
     * call, so both paddings apply.
     */
    internal val `lambda$465133340`: @Composable () -> Unit = {
        val modifier = Modifier
            .padding(horizontal = HaloTheme.spacings.m2)
            .padding(bottom = 1.dp)
        val style = HaloTheme.typography.labelMedium
        Text(
            text = stringResource(Res.string.features_task_top__shop_equipment),
            modifier = modifier,
            color = HaloTheme.colors.onSurfaceVariant,
            style = style,
        )
    }

    /**
     * Wraps the label lambda in a Surface with the xSmall shape, the surface color and an
     * ELEVATION_SMALLEST shadow. A plain Modifier lets the Surface size itself to the label. The
     * lambda is typed as a BoxScope extension, so it needs a BoxScope receiver to run, although
     * its body uses no BoxScope members.
     */
    internal val `lambda$_1222183145`: @Composable BoxScope.() -> Unit = {
        Surface(
            modifier = Modifier,
            shape = HaloTheme.shapes.xSmall,
            color = HaloTheme.colors.surface,
            shadowElevation = ELEVATION_SMALLEST,
            content = `lambda$465133340`,
        )
    }

    /**
     * Draws the chevron-right icon with a null contentDescription, so accessibility services treat
     * it as decorative.
     */
    internal val `lambda$1489935663`: @Composable () -> Unit = {
        Icon(
            HaloIcons.X16.Chevron1Right,
            contentDescription = null,
        )
    }

    // Preview of cards in different product and price tag states
    internal val `lambda$1502016653`: @Composable FlowColumnScope.() -> Unit = {
        val modifier = Modifier.background(HaloTheme.colors.surface)
        TopTaskProductCard(
            UiTopTaskProduct(id = "", name = "Напиток COCA-COLA газ.ж/б 0.33л", price = 22, sku = "1863", image = "", quantity = 999f, unit = ProductUnit.ST, productState = null, priceState = null, oldPrice = 99.99f),
            modifier,
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
        )
        LegacyContentDivider()
        val modifier2 = Modifier.background(HaloTheme.colors.surface)
        TopTaskProductCard(
            UiTopTaskProduct(id = "", name = "Напиток COCA-COLA газ.ж/б 0.33л", price = 22, sku = "1863", image = "", quantity = 999f, unit = ProductUnit.ST, productState = null, priceState = null, oldPrice = 99.99f, hasDifferentPrices = true, hasDifferentNames = false),
            modifier2,
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
        )
        LegacyContentDivider()
        val modifier3 = Modifier.background(HaloTheme.colors.surface)
        TopTaskProductCard(
            UiTopTaskProduct(id = "", name = "РОТ ФРОНТ Халва 1кг", price = 67, sku = "141", image = "", quantity = 999.999f, unit = ProductUnit.KG, productState = null, priceState = TaskItemPriceTagState.REPLACE_SCAN, oldPrice = 10000.99f, newPrice = 12000.99f, isScale = true),
            modifier3,
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
        )
        LegacyContentDivider()
        val modifier4 = Modifier.background(HaloTheme.colors.surface)
        TopTaskProductCard(
            UiTopTaskProduct(id = "", name = "Напиток COCA-COLA газ.ж/б 0.33л", price = 22, sku = "1863", image = "", quantity = 999f, unit = ProductUnit.ST, productState = TaskItemProductState.SEARCH_IN_STOCK_PUT_SCAN, priceState = TaskItemPriceTagState.PUT_SCAN, oldPrice = 99.99f),
            modifier4,
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
        )
        LegacyContentDivider()
        val modifier5 = Modifier.background(HaloTheme.colors.surface)
        TopTaskProductCard(
            UiTopTaskProduct(id = "", name = "РОТ ФРОНТ Халва 1кг", price = 67, sku = "141", image = "", quantity = 999.999f, unit = ProductUnit.KG, productState = TaskItemProductState.SEARCH_IN_STOCK_PUT_SCAN, priceState = TaskItemPriceTagState.REPLACED, oldPrice = 10000.99f, newPrice = 12000.99f, isScale = true),
            modifier5,
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
        )
        LegacyContentDivider()
        val modifier6 = Modifier.background(HaloTheme.colors.surface)
        TopTaskProductCard(
            UiTopTaskProduct(id = "", name = "Напиток COCA-COLA газ.ж/б 0.33л", price = 22, sku = "1863", image = "", quantity = 999f, unit = ProductUnit.ST, productState = TaskItemProductState.CHECKED_NOT_IN_STOCK, priceState = TaskItemPriceTagState.LABEL_SET, oldPrice = 99.99f),
            modifier6,
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
        )
        LegacyContentDivider()
        val modifier7 = Modifier.background(HaloTheme.colors.surface)
        val productItem = UiTopTaskProduct(id = "", name = "РОТ ФРОНТ Халва 1кг", price = 67, sku = "141", image = "", quantity = 999.999f, unit = ProductUnit.KG, productState = TaskItemProductState.CHECKED, priceState = TaskItemPriceTagState.CORRECT, oldPrice = 10000.99f, newPrice = 12000.99f, isScale = true)
        TopTaskProductCard(
            productItem,
            modifier7,
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
        )
        LegacyContentDivider()
    }
}
