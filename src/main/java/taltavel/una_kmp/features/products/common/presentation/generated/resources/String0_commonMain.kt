/*
 * Declares the module's string resources. Each one is a lazily built StringResource whose single
 * item points into one shared values/strings.commonMain.cvr file under the MD folder. The file
 * also registers all eleven resources in a name-keyed map for the collector in
 * ActualResourceCollectors. Each accessor is created once, on first access, and the registration
 * function reads every accessor, so calling it initializes them all.
 */
@file:OptIn(InternalResourceApi::class)

package taltavel.una_kmp.features.products.common.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * This is the same folder prefix that Res.readBytes and Res.getUri use, so item paths resolve
 * against the same folder.
 */
private const val MD = "composeResources/taltavel.una_kmp.features.products.common.presentation.generated.resources/"

/**
 * The id is the name with "string:" in front. The item has an empty qualifier set, so it is the
 * only candidate whatever the locale or theme. Its two numbers are the offset and size within the
 * .cvr file, here covering 10 through 85.
 */
val Res.string.features_products_common__card_price: StringResource by lazy {
      StringResource("string:features_products_common__card_price", "features_products_common__card_price", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 76)
      ))
    }

/**
 * This range starts at 87, after card_price's range ends at 85; each later entry likewise begins
 * after the one before it ends, so no two ranges overlap.
 */
val Res.string.features_products_common__just_plu: StringResource by lazy {
      StringResource("string:features_products_common__just_plu", "features_products_common__just_plu", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 87, 46)
      ))
    }

val Res.string.features_products_common__m_plus_n_promo: StringResource by lazy {
      StringResource("string:features_products_common__m_plus_n_promo", "features_products_common__m_plus_n_promo", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 134, 64)
      ))
    }

val Res.string.features_products_common__no_photo: StringResource by lazy {
      StringResource("string:features_products_common__no_photo", "features_products_common__no_photo", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 199, 62)
      ))
    }

val Res.string.features_products_common__progressive_discount: StringResource by lazy {
      StringResource("string:features_products_common__progressive_discount", "features_products_common__progressive_discount", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 262, 106)
      ))
    }

val Res.string.features_products_common__promo: StringResource by lazy {
      StringResource("string:features_products_common__promo", "features_products_common__promo", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 369, 67)
      ))
    }

val Res.string.features_products_common__quantity_discount_with_args: StringResource by lazy {
      StringResource("string:features_products_common__quantity_discount_with_args", "features_products_common__quantity_discount_with_args", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 437, 113)
      ))
    }

val Res.string.features_products_common__special_symbol_rub: StringResource by lazy {
      StringResource("string:features_products_common__special_symbol_rub", "features_products_common__special_symbol_rub", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 551, 56)
      ))
    }

val Res.string.features_products_common__unit_kg: StringResource by lazy {
      StringResource("string:features_products_common__unit_kg", "features_products_common__unit_kg", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 608, 49)
      ))
    }

val Res.string.features_products_common__unit_st: StringResource by lazy {
      StringResource("string:features_products_common__unit_st", "features_products_common__unit_st", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 658, 49)
      ))
    }

/**
 * This is the last entry: 708 plus 49 ends at 756, the highest byte any item here reads.
 */
val Res.string.features_products_common__unit_up: StringResource by lazy {
      StringResource("string:features_products_common__unit_up", "features_products_common__unit_up", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 708, 49)
      ))
    }

/**
 * Keys are the bare names, without the "string:" prefix the ids carry, and put overwrites, so a
 * repeated name would keep only the last resource. The function is marked internal, so only code
 * that opts into InternalResourceApi, such as the collector, may call it.
 */
@InternalResourceApi
fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Each put reads the property, which runs its lazy initializer on first use. The caller passes a
  // mutableMapOf, which keeps insertion order, so the map's order matches this list.
  map.put("features_products_common__card_price", Res.string.features_products_common__card_price)
  map.put("features_products_common__just_plu", Res.string.features_products_common__just_plu)
  map.put("features_products_common__m_plus_n_promo", Res.string.features_products_common__m_plus_n_promo)
  map.put("features_products_common__no_photo", Res.string.features_products_common__no_photo)
  map.put("features_products_common__progressive_discount", Res.string.features_products_common__progressive_discount)
  map.put("features_products_common__promo", Res.string.features_products_common__promo)
  map.put("features_products_common__quantity_discount_with_args", Res.string.features_products_common__quantity_discount_with_args)
  map.put("features_products_common__special_symbol_rub", Res.string.features_products_common__special_symbol_rub)
  map.put("features_products_common__unit_kg", Res.string.features_products_common__unit_kg)
  map.put("features_products_common__unit_st", Res.string.features_products_common__unit_st)
  map.put("features_products_common__unit_up", Res.string.features_products_common__unit_up)
}
