/*
 * Defines sixteen string resources as lazily built extension properties on Res.string, each
 * pointing to a byte range in one shared strings file. Every StringResource holds a single
 * ResourceItem with no qualifiers, a path built from the MD prefix, and an offset and size inside
 * that file. _collectCommonMainString0Resources reads every property and puts the result into a
 * caller's map under its key. That read is what builds each object, so callers can look the
 * strings up by name instead of naming the property.
 */
package evmebex.features.products.placement.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Shared path prefix joined onto each item's file name, so every string here reads from the same
 * strings.commonMain.cvr file; editing it moves all sixteen entries at once.
 */
private const val MD = "composeResources/evmebex.features.products.placement.presentation.generated.resources/"

/**
 * The opt-in is needed because these StringResource and ResourceItem constructors are marked
 * InternalResourceApi. The lazy delegate builds the object on first read and returns that same
 * instance afterwards.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.features_products_placement__attachment_print_message: StringResource by lazy {
      // The id carries a "string:" prefix while the key is the bare name. The empty qualifier set
      // lets this one item serve any locale or configuration. Here 10 and 125 are offset and size,
      // so the text spans bytes 10 through 134.
      StringResource("string:features_products_placement__attachment_print_message", "features_products_placement__attachment_print_message", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 125),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.features_products_placement__balance: StringResource by lazy {
      // Offset 136 and size 64 cover bytes 136 to 199. Each pair is only right while it matches
      // where the file actually holds that entry.
      StringResource("string:features_products_placement__balance", "features_products_placement__balance", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 136, 64),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.features_products_placement__last_sale: StringResource by lazy {
      StringResource("string:features_products_placement__last_sale", "features_products_placement__last_sale", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 201, 66),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.features_products_placement__ok: StringResource by lazy {
      StringResource("string:features_products_placement__ok", "features_products_placement__ok", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 268, 47),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.features_products_placement__open_planogram: StringResource by lazy {
      StringResource("string:features_products_placement__open_planogram", "features_products_placement__open_planogram", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 316, 103),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.features_products_placement__planogram: StringResource by lazy {
      // Ranges do not follow declaration order. Planogram sits at 724, after the entries at 420
      // and 574 that are declared below it, so no offset can be worked out from a neighbouring
      // property.
      StringResource("string:features_products_placement__planogram", "features_products_placement__planogram", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 724, 78),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.features_products_placement__planogram_not_found_for_this_product: StringResource by lazy {
      StringResource("string:features_products_placement__planogram_not_found_for_this_product", "features_products_placement__planogram_not_found_for_this_product", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 420, 153),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.features_products_placement__planograms_with_selected_product: StringResource by lazy {
      StringResource("string:features_products_placement__planograms_with_selected_product", "features_products_placement__planograms_with_selected_product", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 574, 149),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.features_products_placement__price: StringResource by lazy {
      StringResource("string:features_products_placement__price", "features_products_placement__price", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 803, 54),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.features_products_placement__print_planogram: StringResource by lazy {
      StringResource("string:features_products_placement__print_planogram", "features_products_placement__print_planogram", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 858, 112),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.features_products_placement__product_not_found: StringResource by lazy {
      StringResource("string:features_products_placement__product_not_found", "features_products_placement__product_not_found", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1097, 94),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.features_products_placement__product_not_found_gk: StringResource by lazy {
      // At offset 971 this entry comes before product_not_found at 1097 in the file, even though
      // it is declared after it.
      StringResource("string:features_products_placement__product_not_found_gk", "features_products_placement__product_not_found_gk", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 971, 125),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.features_products_placement__receipt: StringResource by lazy {
      StringResource("string:features_products_placement__receipt", "features_products_placement__receipt", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1192, 76),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.features_products_placement__segment_number_value: StringResource by lazy {
      StringResource("string:features_products_placement__segment_number_value", "features_products_placement__segment_number_value", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1370, 85),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.features_products_placement__segment_number_value_of: StringResource by lazy {
      // Offset 1269 puts this entry ahead of segment_number_value at 1370, the reverse of the
      // declaration order.
      StringResource("string:features_products_placement__segment_number_value_of", "features_products_placement__segment_number_value_of", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1269, 100),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.features_products_placement__shelf: StringResource by lazy {
      // Offset 1456 plus size 58 ends at byte 1513, the highest offset listed here.
      StringResource("string:features_products_placement__shelf", "features_products_placement__shelf", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1456, 58),
      ))
    }

/**
 * Carries InternalResourceApi itself, so every caller must opt in. Reading each property here
 * triggers its lazy construction, so after one call all sixteen objects exist. A key already
 * present in the map is overwritten by put.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Each map key equals the key argument of its resource. A lookup by name therefore returns the
  // same instance as reading the property directly.
  map.put("features_products_placement__attachment_print_message", Res.string.features_products_placement__attachment_print_message)
  map.put("features_products_placement__balance", Res.string.features_products_placement__balance)
  map.put("features_products_placement__last_sale", Res.string.features_products_placement__last_sale)
  map.put("features_products_placement__ok", Res.string.features_products_placement__ok)
  map.put("features_products_placement__open_planogram", Res.string.features_products_placement__open_planogram)
  map.put("features_products_placement__planogram", Res.string.features_products_placement__planogram)
  map.put("features_products_placement__planogram_not_found_for_this_product", Res.string.features_products_placement__planogram_not_found_for_this_product)
  map.put("features_products_placement__planograms_with_selected_product", Res.string.features_products_placement__planograms_with_selected_product)
  map.put("features_products_placement__price", Res.string.features_products_placement__price)
  map.put("features_products_placement__print_planogram", Res.string.features_products_placement__print_planogram)
  map.put("features_products_placement__product_not_found", Res.string.features_products_placement__product_not_found)
  map.put("features_products_placement__product_not_found_gk", Res.string.features_products_placement__product_not_found_gk)
  map.put("features_products_placement__receipt", Res.string.features_products_placement__receipt)
  map.put("features_products_placement__segment_number_value", Res.string.features_products_placement__segment_number_value)
  map.put("features_products_placement__segment_number_value_of", Res.string.features_products_placement__segment_number_value_of)
  map.put("features_products_placement__shelf", Res.string.features_products_placement__shelf)
}
