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

/**
 * These lambdas are held as vals on an object, so each one is built once and the same instance is
 * passed on every use.
 */
object `ComposableSingletons$OrderCardBodyItemKt` {
  internal val `lambda$95712335`: @Composable () -> Unit = {
  Column(Modifier.background(HaloTheme.colors.surface), verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Companion.Start,
     {
    // All three rows share the same title and value, so only the variant differs and the three
    // styles can be compared side by side.
    OrderDetailsCardBodyItem(variant = OrderCardBodyItemProps.Variant.Order, title = "Магазин", value =
        "Долгопрудный HN1231")
    OrderDetailsCardBodyItem(variant = OrderCardBodyItemProps.Variant.Cost, title = "Магазин", value =
        "Долгопрудный HN1231")
    OrderDetailsCardBodyItem(variant = OrderCardBodyItemProps.Variant.CostBold, title = "Магазин", value =
        "Долгопрудный HN1231")
})
}

  internal val `lambda$675811169`: @Composable RowScope.() -> Unit = {
  Text(text = "Заголовок карточки", color = HaloTheme.colors.onSurface,
      style = HaloTheme.typography.headlineSmall)
}

  internal val `lambda$_1605507880`: @Composable ColumnScope.() -> Unit = {
  OrderDetailsCardBodyItem(title = "Магазин", value = "Долгопрудный HN1231")
OrderDetailsCardBodyItem(title = "Статья Расходов", value = "Материал для торговой сети Пальмир")
OrderDetailsCardBodyItem(title = "Количество", value = "80")
OrderDetailsCardBodyItem(title = "Стоимость", value = "3 570 ₽")
}

  internal val `lambda$_395116598`: @Composable RowScope.() -> Unit = {
  OrderDetailsCardBodyItem(variant = OrderCardBodyItemProps.Variant.CostBold, title = "Канц. хоз. товары",
      value = "14 994,45 ₽")
}

  internal val `lambda$1985565569`: @Composable ColumnScope.() -> Unit = {
  OrderDetailsCardBodyItem(variant = OrderCardBodyItemProps.Variant.Cost, title = "Доступный бюджет",
      value = "9 999 402,44 ₽")
}

  /**
   * spacedBy puts the 5 dp only between the two cards, with none before the first or after the
   * last.
   */
  internal val `lambda$771404944`: @Composable () -> Unit = {
  Column(
    verticalArrangement = Arrangement.spacedBy(5.dp),
  ) {
    // Header lambdas run in RowScope and content lambdas in ColumnScope, matching the two slots of
    // OrderCardContainer.
    OrderCardContainer(header = `lambda$675811169`, content = `lambda$_1605507880`)
    OrderCardContainer(header = `lambda$_395116598`, content = `lambda$1985565569`)
}
}
}
