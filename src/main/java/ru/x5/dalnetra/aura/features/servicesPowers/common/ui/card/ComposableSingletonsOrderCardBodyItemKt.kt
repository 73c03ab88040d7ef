/*
 * Holds fixed composable lambdas that render sample order card content. One lambda shows a body
 * item in each of three variants on the theme surface color. Another stacks two cards, each built
 * from a header lambda and a body lambda. That stacking lambda refers to the other fields, which
 * are declared above it so they are set before it is created.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.common.ui.card

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

object `ComposableSingletons$OrderCardBodyItemKt` {
  /**
   * All three rows share the same texts, so only the variant differs between them, which lets the
   * styles be compared side by side.
   */
  internal val `lambda$95712335`: @Composable () -> Unit = {
  Column(Modifier.background(HaloTheme.colors.surface), verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Companion.Start,
     {
    OrderDetailsCardBodyItem(variant = OrderCardBodyItemProps.Variant.Order, leadingText = "Магазин", trailingText =
        "Долгопрудный HN1231")
    OrderDetailsCardBodyItem(variant = OrderCardBodyItemProps.Variant.Cost, leadingText = "Магазин", trailingText =
        "Долгопрудный HN1231")
    OrderDetailsCardBodyItem(variant = OrderCardBodyItemProps.Variant.CostBold, leadingText = "Магазин", trailingText =
        "Долгопрудный HN1231")
})
}

  /**
   * Used as the header of the first card; it runs in a RowScope, so it sits inside a row.
   */
  internal val `lambda$675811169`: @Composable RowScope.() -> Unit = {
  Text(text = "Заголовок карточки", color = HaloTheme.colors.onSurface,
      style = HaloTheme.typography.headlineSmall)
}

  /**
   * Passes no variant, so each of the four rows takes the default declared by
   * OrderDetailsCardBodyItem.
   */
  internal val `lambda$_1605507880`: @Composable ColumnScope.() -> Unit = {
  OrderDetailsCardBodyItem(leadingText = "Магазин", trailingText = "Долгопрудный HN1231")
OrderDetailsCardBodyItem(leadingText = "Статья Расходов", trailingText = "Материал для торговой сети Пальмир")
OrderDetailsCardBodyItem(leadingText = "Количество", trailingText = "80")
OrderDetailsCardBodyItem(leadingText = "Стоимость", trailingText = "3 570 ₽")
}

  /**
   * Puts a CostBold body item in the header row instead of plain text, so the header shows a label
   * and an amount.
   */
  internal val `lambda$_395116598`: @Composable RowScope.() -> Unit = {
  OrderDetailsCardBodyItem(variant = OrderCardBodyItemProps.Variant.CostBold, leadingText = "Канц. хоз. товары",
      trailingText = "14 994,45 ₽")
}

  internal val `lambda$1985565569`: @Composable ColumnScope.() -> Unit = {
  OrderDetailsCardBodyItem(variant = OrderCardBodyItemProps.Variant.Cost, leadingText = "Доступный бюджет",
      trailingText = "9 999 402,44 ₽")
}

  /**
   * The 5 dp spacing separates the two cards vertically.
   */
  internal val `lambda$771404944`: @Composable () -> Unit = {
  Column(
    verticalArrangement = Arrangement.spacedBy(5.dp),
  ) {
    // Passes the stored lambdas by reference rather than writing new ones inline.
    OrderCardContainer(headerContent = `lambda$675811169`, bodyContent = `lambda$_1605507880`)
    OrderCardContainer(headerContent = `lambda$_395116598`, bodyContent = `lambda$1985565569`)
}
}
}
