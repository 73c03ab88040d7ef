/*
 * Declares this module's strings as lazily built extension properties on Res.string and registers
 * them by key for name-based lookup. Each resource points at a byte range inside one shared
 * strings.commonMain.cvr file. The empty qualifier set means that range serves every
 * configuration. Because the collector reads every property, the first read of allStringResources
 * creates all five resource objects at once.
 */
package evmebex.features.commonscanner.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

private const val MD: String = "composeResources/evmebex.features.commonscanner.generated.resources/"

/**
 * Offset 504 and size 42 give the last range in the file. The other ranges end at bytes 168, 308,
 * 412 and 502, and each next range starts two bytes later.
 */
internal val Res.string.common_scanner_root__title: StringResource by lazy {
  StringResource(
  id = "string:common_scanner_root__title",
    key = "common_scanner_root__title",
    items = setOf(
      ResourceItem(setOf(), "composeResources/evmebex.features.commonscanner.generated.resources/values/strings.commonMain.cvr", 504, 42),
    )
)
}

/**
 * Each map key must match the key field of the resource it maps to. The function only adds or
 * overwrites entries, so a second call leaves the same five entries.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  map.put("common_scanner_root__cannot_print_price_tag_now", Res.string.common_scanner_root__cannot_print_price_tag_now)
  map.put("common_scanner_root__price_tag_added_to_print_queue", Res.string.common_scanner_root__price_tag_added_to_print_queue)
  map.put("common_scanner_root__product_has_zero_price", Res.string.common_scanner_root__product_has_zero_price)
  map.put("common_scanner_root__scan_product", Res.string.common_scanner_root__scan_product)
  map.put("common_scanner_root__title", Res.string.common_scanner_root__title)
}

/**
 * Covers bytes 10 through 168 of the shared file (offset 10, size 159). The id is the key prefixed
 * with string:.
 */
internal val Res.string.common_scanner_root__cannot_print_price_tag_now: StringResource by lazy {
  StringResource(
  id = "string:common_scanner_root__cannot_print_price_tag_now", 
    key = "common_scanner_root__cannot_print_price_tag_now",
    items = setOf(
      ResourceItem(setOf(), "composeResources/evmebex.features.commonscanner.generated.resources/values/strings.commonMain.cvr", 10, 159),
    )
)
}

/**
 * Starts at 170, two bytes after the previous range ends at 168.
 */
internal val Res.string.common_scanner_root__price_tag_added_to_print_queue: StringResource by lazy {
  StringResource(
  id = "string:common_scanner_root__price_tag_added_to_print_queue", 
    key = "common_scanner_root__price_tag_added_to_print_queue",
    items = setOf(
      ResourceItem(setOf(), "composeResources/evmebex.features.commonscanner.generated.resources/values/strings.commonMain.cvr", 170, 139),
    )
)
}

/**
 * Covers bytes 310 through 412, just before the scan_product range begins at 414.
 */
internal val Res.string.common_scanner_root__product_has_zero_price: StringResource by lazy {
  StringResource(
  id = "string:common_scanner_root__product_has_zero_price", 
    key = "common_scanner_root__product_has_zero_price",
    items = setOf(
      ResourceItem(setOf(), "composeResources/evmebex.features.commonscanner.generated.resources/values/strings.commonMain.cvr", 310, 103),
    )
)
}

/**
 * Like every entry here, it has exactly one item with no qualifiers, so no locale-specific variant
 * exists.
 */
internal val Res.string.common_scanner_root__scan_product: StringResource by lazy {
  StringResource(
  id = "string:common_scanner_root__scan_product", 
    key = "common_scanner_root__scan_product",
    items = setOf(
      ResourceItem(setOf(), "composeResources/evmebex.features.commonscanner.generated.resources/values/strings.commonMain.cvr", 414, 89),
    )
)
}
