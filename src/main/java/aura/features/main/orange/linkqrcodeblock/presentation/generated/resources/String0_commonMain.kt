/*
 * Declares one lazily built StringResource per text key, each pointing at a slice of a single
 * shared strings.commonMain.cvr file, plus a function that copies all of them into a caller's map
 * keyed by name. Each property is an extension on Res.string and is built on first read. The
 * collector reads every property, so running it builds every handle. The keys in the map must
 * match the second argument of each StringResource for lookups by name to find the same handle as
 * direct property access.
 */
package aura.features.main.orange.linkqrcodeblock.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Every ResourceItem below joins this prefix with "values/strings.commonMain.cvr", so moving the
 * resource directory means changing only this one constant.
 */
private const val MD: String = "composeResources/aura.features.main.orange.linkqrcodeblock.presentation.generated.resources/"
/**
 * The lazy delegate builds the StringResource on first read and returns that same instance
 * afterwards. Kotlin's default lazy is synchronized, so concurrent first reads still produce one
 * instance.
 */
internal val Res.string.data_did_not_load: StringResource by lazy {
      // The first argument is the id with a "string:" prefix and the second is the bare key used
      // in the collector map. The empty qualifier set marks this as the only, default variant. The
      // two numbers are the offset and length of this entry's slice of the file: 10 and 81 cover
      // positions 10 through 90.
      StringResource("string:data_did_not_load", "data_did_not_load", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 81),
      ))
    }

/**
 * Ranges follow one another with a one-position gap: the previous slice ends at 10 + 81 = 91, and
 * this one starts at 92. Its own end, 92 + 132 = 224, gives the next start of 225.
 */
internal val Res.string.error_already_linked: StringResource by lazy {
      StringResource("string:error_already_linked", "error_already_linked", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 92, 132),
      ))
    }

internal val Res.string.error_incorrect_qr: StringResource by lazy {
      StringResource("string:error_incorrect_qr", "error_incorrect_qr", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 225, 74),
      ))
    }

/**
 * Only formatting differs here, with setOf moved to its own line; the construction is the same as
 * the entries above.
 */
internal val Res.string.error_linked_to_another_store: StringResource by lazy {
      StringResource("string:error_linked_to_another_store", "error_linked_to_another_store",
        setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 300, 129),
      ))
    }

internal val Res.string.error_scanning_qr: StringResource by lazy {
      StringResource("string:error_scanning_qr", "error_scanning_qr", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 430, 101),
      ))
    }

internal val Res.string.error_unknown: StringResource by lazy {
      StringResource("string:error_unknown", "error_unknown", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 532, 69),
      ))
    }

/**
 * The slice spans 602 through 753, and the next entry starts at 755.
 */
internal val Res.string.failed_linking_qr_code_to_your_store: StringResource by lazy {
      StringResource("string:failed_linking_qr_code_to_your_store",
      "failed_linking_qr_code_to_your_store", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 602, 152),
      ))
    }

internal val Res.string.go_on: StringResource by lazy {
      StringResource("string:go_on", "go_on", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 755, 41),
      ))
    }

internal val Res.string.got_it: StringResource by lazy {
      StringResource("string:got_it", "got_it", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 797, 34),
      ))
    }

internal val Res.string.in_order_to_link_to_your_store: StringResource by lazy {
      StringResource("string:in_order_to_link_to_your_store", "in_order_to_link_to_your_store",
        setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 832, 122),
      ))
    }

/**
 * This entry is declared before linked_to_your_store_count but its slice comes after it in the
 * file: 955 + 102 = 1057, so this one starts at 1058. Declaration order here does not follow file
 * order, so a new entry's offset cannot be taken from its neighbour in this listing.
 */
internal val Res.string.linked: StringResource by lazy {
      StringResource("string:linked", "linked", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1058, 38),
      ))
    }

internal val Res.string.linked_to_your_store_count: StringResource by lazy {
      StringResource("string:linked_to_your_store_count", "linked_to_your_store_count", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 955, 102),
      ))
    }

/**
 * The offset 2506 equals 1986 + 519 + 1, which places this slice directly after the third
 * paragraph's slice rather than before the paragraphs.
 */
internal val Res.string.place_your_qr_code_in_store: StringResource by lazy {
      StringResource("string:place_your_qr_code_in_store", "place_your_qr_code_in_store", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2506, 111),
      ))
    }

/**
 * This is one of the longest slices, 531 long and ending at 1627. The second paragraph starts at
 * 1629.
 */
internal val Res.string.place_your_qr_code_in_store_description_first_paragraph: StringResource by lazy {
      StringResource("string:place_your_qr_code_in_store_description_first_paragraph",
      "place_your_qr_code_in_store_description_first_paragraph", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1097, 531),
      ))
    }

/**
 * The type and the `by lazy` are split across lines only for width; delegation works as in the
 * entries above.
 */
internal val Res.string.place_your_qr_code_in_store_description_second_paragraph: StringResource
      by lazy {
        StringResource("string:place_your_qr_code_in_store_description_second_paragraph",
      "place_your_qr_code_in_store_description_second_paragraph", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1629, 356),
        ))
      }

internal val Res.string.place_your_qr_code_in_store_description_third_paragraph: StringResource
      by lazy {
        StringResource("string:place_your_qr_code_in_store_description_third_paragraph",
      "place_your_qr_code_in_store_description_third_paragraph", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1986, 519),
        ))
      }

internal val Res.string.point_at_qr_code: StringResource by lazy {
      StringResource("string:point_at_qr_code", "point_at_qr_code", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2618, 136),
      ))
    }

internal val Res.string.qr_codes_count: StringResource by lazy {
      StringResource("string:qr_codes_count", "qr_codes_count", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2755, 42),
      ))
    }

internal val Res.string.retry: StringResource by lazy {
      StringResource("string:retry", "retry", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2798, 37),
      ))
    }

internal val Res.string.scan_qr_code: StringResource by lazy {
      StringResource("string:scan_qr_code", "scan_qr_code", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2836, 56),
      ))
    }

internal val Res.string.successfully_linked_to_store: StringResource by lazy {
      StringResource("string:successfully_linked_to_store", "successfully_linked_to_store", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2893, 136),
      ))
    }

internal val Res.string.to_scan: StringResource by lazy {
      StringResource("string:to_scan", "to_scan", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3030, 47),
      ))
    }

internal val Res.string.try_again: StringResource by lazy {
      StringResource("string:try_again", "try_again", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3078, 65),
      ))
    }

/**
 * This slice and the next are the last two in the file. This one starts at 3144 = 3078 + 65 + 1,
 * right after try_again.
 */
internal val Res.string.orange_place_qr_code: StringResource by lazy {
      StringResource("string:orange_place_qr_code", "orange_place_qr_code", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3144, 56),
      ))
    }

/**
 * This slice ends at 3201 + 49 = 3250, the highest position referenced in this file.
 */
internal val Res.string.star_intro_button: StringResource by lazy {
      StringResource("string:star_intro_button", "star_intro_button", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3201, 49),
      ))
    }

/**
 * Callers must opt in to InternalResourceApi to call this. Reading each Res.string property here
 * triggers its lazy initializer. map.put replaces any existing value for the same key, so an
 * earlier entry under a repeated key is overwritten by the one added later.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Each key string here must equal the second argument of the matching StringResource. A mismatch
  // would make lookups by name miss or return a different handle.
  map.put("data_did_not_load", Res.string.data_did_not_load)
  map.put("error_already_linked", Res.string.error_already_linked)
  map.put("error_incorrect_qr", Res.string.error_incorrect_qr)
  map.put("error_linked_to_another_store", Res.string.error_linked_to_another_store)
  map.put("error_scanning_qr", Res.string.error_scanning_qr)
  map.put("error_unknown", Res.string.error_unknown)
  map.put("failed_linking_qr_code_to_your_store", Res.string.failed_linking_qr_code_to_your_store)
  map.put("go_on", Res.string.go_on)
  map.put("got_it", Res.string.got_it)
  map.put("in_order_to_link_to_your_store", Res.string.in_order_to_link_to_your_store)
  map.put("linked", Res.string.linked)
  map.put("linked_to_your_store_count", Res.string.linked_to_your_store_count)
  map.put("place_your_qr_code_in_store", Res.string.place_your_qr_code_in_store)
  map.put("place_your_qr_code_in_store_description_first_paragraph", Res.string.place_your_qr_code_in_store_description_first_paragraph)
  map.put("place_your_qr_code_in_store_description_second_paragraph", Res.string.place_your_qr_code_in_store_description_second_paragraph)
  map.put("place_your_qr_code_in_store_description_third_paragraph", Res.string.place_your_qr_code_in_store_description_third_paragraph)
  map.put("point_at_qr_code", Res.string.point_at_qr_code)
  map.put("qr_codes_count", Res.string.qr_codes_count)
  map.put("retry", Res.string.retry)
  map.put("scan_qr_code", Res.string.scan_qr_code)
  map.put("successfully_linked_to_store", Res.string.successfully_linked_to_store)
  map.put("to_scan", Res.string.to_scan)
  map.put("try_again", Res.string.try_again)
  map.put("orange_place_qr_code", Res.string.orange_place_qr_code)
  // Any new Res.string property declared above also needs a line in this function, or it will be
  // missing from the name-keyed map.
  map.put("star_intro_button", Res.string.star_intro_button)
}
