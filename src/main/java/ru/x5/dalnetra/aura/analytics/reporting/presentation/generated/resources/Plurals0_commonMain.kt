/*
 * Declares the goods_stock_days_count plural resource and registers it by name in a
 * caller-supplied map. The collector is what puts it in the shared plural table.
 */
package ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.ResourceItem

/**
 * Directory prefix joined in front of each resource file path, giving
 * "composeResources/ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources/values/goodsStock.commonMain.cvr".
 */
private const val MD: String = "composeResources/ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources/"

/**
 * Created once on first use, with a single item that has no qualifiers and points into the
 * goodsStock values file.
 */
internal val Res.plurals.goods_stock_days_count: PluralStringResource by lazy {
      PluralStringResource("plurals:goods_stock_days_count", "goods_stock_days_count", setOf(
          ResourceItem(setOf(), "${MD}values/goodsStock.commonMain.cvr", 10, 155),
      ))
    }

@InternalResourceApi
internal fun _collectCommonMainPlurals0Resources(map: MutableMap<String, PluralStringResource>) {
  // The key matches the name passed to PluralStringResource, so lookups by resource name find it.
  map.put("goods_stock_days_count", Res.plurals.goods_stock_days_count)
}
