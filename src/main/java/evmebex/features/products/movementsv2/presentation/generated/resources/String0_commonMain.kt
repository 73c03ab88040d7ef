/*
 * Declares this module's string resources and a collector that registers them by name for
 * allStringResources. Each is a lazily built StringResource that points at a byte slice of the
 * shared strings.commonMain.cvr file. Every item has an empty qualifier set, so it is the default
 * with no locale or other qualifier.
 */
@file:OptIn(InternalResourceApi::class)

package evmebex.features.products.movementsv2.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Prefix shared by every resource path here; it matches the folder that Res.readBytes prepends.
 */
private const val MD: String = "composeResources/evmebex.features.products.movementsv2.presentation.generated.resources/"

public val Res.string.features_products_movements_v2__empty_list: StringResource by lazy {
  // The id carries a "string:" prefix while the key is the bare name. The item reads 122 bytes
  // from offset 10, ending at byte 131, one byte before the next entry's offset of 133.
  StringResource("string:features_products_movements_v2__empty_list", "features_products_movements_v2__empty_list",
    setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 122)))
}

public val Res.string.features_products_movements_v2__plu: StringResource by lazy {
  StringResource("string:features_products_movements_v2__plu", "features_products_movements_v2__plu",
    setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 133, 55)))
}

public val Res.string.features_products_movements_v2__title: StringResource by lazy {
  StringResource("string:features_products_movements_v2__title", "features_products_movements_v2__title",
    setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 189, 89)))
}

public val Res.string.features_products_movements_v2__unknown_error: StringResource by lazy {
  StringResource("string:features_products_movements_v2__unknown_error", "features_products_movements_v2__unknown_error",
    setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 279, 101)))
}

@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  map.put("features_products_movements_v2__empty_list", Res.string.features_products_movements_v2__empty_list)
  map.put("features_products_movements_v2__plu", Res.string.features_products_movements_v2__plu)
  map.put("features_products_movements_v2__title", Res.string.features_products_movements_v2__title)
  map.put("features_products_movements_v2__unknown_error", Res.string.features_products_movements_v2__unknown_error)
}
