/*
 * Declares each string of this module as a lazily built StringResource that points at a byte range
 * of one shared commonMain .cvr file, and registers them in a key-to-resource map. Every entry has
 * one variant with an empty qualifier set, so the same range serves every locale and
 * configuration. The collector reads every property, which creates each lazy value, and it is what
 * fills the table behind allStringResources.
 */
package ru.x5.dalnetra.aura.common.features.products.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Repeats the directory prefix hard-coded in Res.readBytes and Res.getUri, so every path here
 * names a file in the same directory those functions read from.
 */
private const val MD = "composeResources/ru.x5.dalnetra.aura.common.features.products.presentation.generated.resources/"

/**
 * Built once on first access. The id carries a string: prefix, the key is the bare name, and the
 * two numbers are the value's byte offset and length in the .cvr file, here bytes 10 through 85.
 */
internal val Res.string.features_products_common__card_price: StringResource by lazy {
      StringResource(
  id = "string:features_products_common__card_price", 
  items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 76),
  ),
  key = "features_products_common__card_price", 
)
}

/**
 * Ranges follow in order with one byte between them: the previous entry ends at 10 + 76 = 86 and
 * this one starts at 87. Every later entry keeps the same step, so the offsets must match the
 * file's actual layout.
 */
internal val Res.string.features_products_common__just_plu: StringResource by lazy {
      StringResource(
  id = "string:features_products_common__just_plu", 
  items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 87, 46),
  ),
  key = "features_products_common__just_plu", 
)
}

internal val Res.string.features_products_common__m_plus_n_promo: StringResource by lazy {
      StringResource(
  id = "string:features_products_common__m_plus_n_promo", 
  items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 134, 64),
  ),
  key = "features_products_common__m_plus_n_promo", 
)
}

internal val Res.string.features_products_common__no_photo: StringResource by lazy {
      StringResource(
  id = "string:features_products_common__no_photo", 
  items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 199, 62),
  ),
  key = "features_products_common__no_photo", 
)
}

internal val Res.string.features_products_common__progressive_discount: StringResource by lazy {
      StringResource(
  id = "string:features_products_common__progressive_discount", 
  items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 262, 106),
  ),
  key = "features_products_common__progressive_discount", 
)
}

internal val Res.string.features_products_common__promo: StringResource by lazy {
      StringResource(
  id = "string:features_products_common__promo", 
  items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 369, 67),
  ),
  key = "features_products_common__promo", 
)
}

internal val Res.string.features_products_common__quantity_discount_with_args: StringResource by lazy {
      StringResource(
  id = "string:features_products_common__quantity_discount_with_args", 
  items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 437, 113),
  ),
  key = "features_products_common__quantity_discount_with_args", 
)
}

internal val Res.string.features_products_common__special_symbol_rub: StringResource by lazy {
      StringResource(
  id = "string:features_products_common__special_symbol_rub", 
  items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 551, 56),
  ),
  key = "features_products_common__special_symbol_rub", 
)
}

internal val Res.string.features_products_common__unit_kg: StringResource by lazy {
      StringResource(
  id = "string:features_products_common__unit_kg", 
  items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 608, 49),
  ),
  key = "features_products_common__unit_kg", 
)
}

internal val Res.string.features_products_common__unit_st: StringResource by lazy {
      StringResource(
  id = "string:features_products_common__unit_st", 
  items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 658, 49),
  ),
  key = "features_products_common__unit_st", 
)
}

/**
 * Last range in the file, covering bytes 708 through 756, so the file holds at least 757 bytes.
 */
internal val Res.string.features_products_common__unit_up: StringResource by lazy {
      StringResource(
  id = "string:features_products_common__unit_up", 
  items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 708, 49),
  ),
  key = "features_products_common__unit_up", 
)
}

/**
 * Because this is marked InternalResourceApi, callers such as allStringResources must opt in. Each
 * put uses the same text as the resource's key field, and a repeated key would replace the earlier
 * entry.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Reading each property here runs its lazy initializer, so after this call all eleven resources
  // exist even if none was used before.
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
