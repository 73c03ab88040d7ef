/*
 * Holds ready-made composable lambdas with sample order-card content, plus one lambda that stacks
 * three OrderCardContainer cards in a Column. Each card pairs a RowScope header lambda with a
 * ColumnScope body lambda, and all of them are stored as fields of this object. The layout lambda
 * reads those fields only when it is invoked.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.common.ui.card

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// Sample headers and bodies for the OrderCardContainer preview.
internal object `ComposableSingletons$OrderCardContainerKt` {

    /**
     * Header for the first card: a title line with a status label. The label is tinted with
     * HaloTheme.colors.ext.color6, which is read while composing.
     */
    @Suppress("ktlint")
    internal val `lambda$1746807791`: @Composable RowScope.() -> Unit = {
        OrderCardHeaderItemLine(
            title = "8200001028",
            labelText = "Ожидается создания заказа",
            labelColor = HaloTheme.colors.ext.color6
        )
    }

    /**
     * Four label/value rows in the default variant. The values are already display strings, so
     * nothing here formats numbers or currency.
     */
    @Suppress("ktlint")
    internal val `lambda$_254605992`: @Composable ColumnScope.() -> Unit = {
        OrderDetailsCardBodyItem(leadingText = "Магазин", trailingText = "Долгопрудный HN1231")
        OrderDetailsCardBodyItem(leadingText = "Статья Расходов", trailingText = "Материал для торговой сети Пальмир")
        OrderDetailsCardBodyItem(leadingText = "Количество", trailingText = "80")
        OrderDetailsCardBodyItem(leadingText = "Стоимость", trailingText = "3 570 ₽")
    }

    /**
     * This header is a single CostBold body item rather than a title line, so the second card
     * opens with a bold cost row.
     */
    @Suppress("ktlint")
    internal val `lambda$_1387181914`: @Composable RowScope.() -> Unit = {
        OrderDetailsCardBodyItem(variant = OrderCardBodyItemProps.Variant.CostBold, leadingText = "Канц. хоз. товары", trailingText = "14 994,45 ₽")
    }

    /**
     * A single Cost-variant row that pairs with the bold cost header above.
     */
    @Suppress("ktlint")
    internal val `lambda$_600478769`: @Composable ColumnScope.() -> Unit = {
        OrderDetailsCardBodyItem(variant = OrderCardBodyItemProps.Variant.Cost, leadingText = "Доступный бюджет", trailingText = "9 999 402,44 ₽")
    }

    /**
     * remember keeps one no-op callback across recompositions. Because checked is fixed to true,
     * tapping the checkbox changes nothing.
     */
    @Suppress("ktlint")
    internal val `lambda$1148425511`: @Composable RowScope.() -> Unit = {
        val checked = remember<(Boolean) -> Unit> { {} }
        OrderCardHeaderItemChecked(title = "Заявка 8200001031", checked = true, onCheckedChange = checked)
    }

    /**
     * Same rows as the first body, except that a PLU row replaces the expense item row.
     */
    @Suppress("ktlint")
    internal val `lambda$1935128656`: @Composable ColumnScope.() -> Unit = {
        OrderDetailsCardBodyItem(leadingText = "Магазин", trailingText = "Долгопрудный HN1231")
        OrderDetailsCardBodyItem(leadingText = "PLU", trailingText = "80099363")
        OrderDetailsCardBodyItem(leadingText = "Количество", trailingText = "80")
        OrderDetailsCardBodyItem(leadingText = "Стоимость", trailingText = "3 570 ₽")
    }

    /**
     * Places the cards top to bottom, start-aligned, with 5 dp between them.
     */
    @Suppress("ktlint")
    internal val `lambda$415247520`: @Composable () -> Unit = {
        val horizontalAlignment = Alignment.Start
        Column(modifier = Modifier, verticalArrangement = Arrangement.spacedBy(5.dp), horizontalAlignment = horizontalAlignment) {
            // Status-line header with a four-row body.
            OrderCardContainer(
                headerContent = `lambda$1746807791`,
                bodyContent = `lambda$_254605992`
            )
            // Cost header with a budget body.
            OrderCardContainer(
                headerContent = `lambda$_1387181914`,
                bodyContent = `lambda$_600478769`
            )
            // Checkbox header with a PLU body.
            OrderCardContainer(
                headerContent = `lambda$1148425511`,
                bodyContent = `lambda$1935128656`
            )
        }
    }
}
