/*
 * Declares one lazily built StringResource for each text key of the obtain-cargoes strings, as
 * extension properties on Res.string, plus a function that registers all of them by key in a map
 * the caller supplies. Every resource points into the same values/strings.commonMain.cvr file
 * under the MD directory, giving a byte offset and a byte length for its text, with an empty
 * qualifier set. The entries are listed in alphabetical key order, and their byte ranges follow
 * one another: each offset is the previous offset plus the previous length plus one. No property
 * is built until it is first read, either directly or through the collecting function.
 */
package aura.features.fivepost.obtaincargoes.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Directory prefix shared by every ResourceItem path below. Each path is this prefix followed by
 * values/strings.commonMain.cvr, so changing it moves all 27 entries at once. Being private, it is
 * visible only inside this file.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private const val MD: String = "composeResources/aura.features.fivepost.obtaincargoes.presentation.generated.resources/"

/**
 * The getter never reads its Res.string receiver, which serves only to place the property under
 * Res.string, so the unused-receiver warning is silenced. The naming warnings are silenced because
 * the property names keep the double underscore of the resource keys. The same annotation repeats
 * on every property below.
 */
@Suppress(
    "UnusedReceiverParameter", "ObjectPropertyName", "NonAsciiCharacters", "PropertyName",
    "UnusedPrivateProperty"
)
/**
 * Backed by lazy, so the StringResource is created on the first read and every later read returns
 * that same instance. Kotlin's default lazy is synchronized, so concurrent first reads still build
 * it only once.
 */
public val Res.string.obtainCargoes__cancel: StringResource by lazy {
      // The id is the key with a "string:" prefix, and the second argument is the bare key, which
      // must match the map key used in _collectCommonMainString0Resources. The single ResourceItem
      // has no qualifiers and covers bytes 10 through 54 of the file: offset 10 and length 45, so
      // the next entry starts at 10 + 45 + 1 = 56.
      StringResource("string:obtainCargoes__cancel", "obtainCargoes__cancel", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 45),
      ))
    }

@Suppress(
    "UnusedReceiverParameter", "ObjectPropertyName", "NonAsciiCharacters", "PropertyName",
    "UnusedPrivateProperty"
)
public val Res.string.obtainCargoes__cd_back: StringResource by lazy {
      // Offset 56 follows from the previous entry (10 + 45 + 1). These 46 bytes end at byte 101,
      // so the next entry starts at 103.
      StringResource("string:obtainCargoes__cd_back", "obtainCargoes__cd_back", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 56, 46),
      ))
    }

@Suppress(
    "UnusedReceiverParameter", "ObjectPropertyName", "NonAsciiCharacters", "PropertyName",
    "UnusedPrivateProperty"
)
public val Res.string.obtainCargoes__cd_scan: StringResource by lazy {
      StringResource("string:obtainCargoes__cd_scan", "obtainCargoes__cd_scan", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 103, 62),
      ))
    }

@Suppress(
    "UnusedReceiverParameter", "ObjectPropertyName", "NonAsciiCharacters", "PropertyName",
    "UnusedPrivateProperty"
)
public val Res.string.obtainCargoes__confirm: StringResource by lazy {
      // Offset 166 is 103 + 62 + 1. Any change to a length above this point shifts every later
      // offset by the same amount, or the lookups would read the wrong bytes.
      StringResource("string:obtainCargoes__confirm", "obtainCargoes__confirm", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 166, 62),
      ))
    }

@Suppress(
    "UnusedReceiverParameter", "ObjectPropertyName", "NonAsciiCharacters", "PropertyName",
    "UnusedPrivateProperty"
)
public val Res.string.obtainCargoes__five_post_button_cargo_not_found: StringResource by lazy {
      StringResource("string:obtainCargoes__five_post_button_cargo_not_found", "obtainCargoes__five_post_button_cargo_not_found", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 229, 111),
      ))
    }

@Suppress(
    "UnusedReceiverParameter", "ObjectPropertyName", "NonAsciiCharacters", "PropertyName",
    "UnusedPrivateProperty"
)
public val Res.string.obtainCargoes__five_post_cargo_barcode_title: StringResource by lazy {
      StringResource("string:obtainCargoes__five_post_cargo_barcode_title", "obtainCargoes__five_post_cargo_barcode_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 341, 80),
      ))
    }

@Suppress(
    "UnusedReceiverParameter", "ObjectPropertyName", "NonAsciiCharacters", "PropertyName",
    "UnusedPrivateProperty"
)
public val Res.string.obtainCargoes__five_post_cargo_extra_barcode_title: StringResource by lazy {
      StringResource("string:obtainCargoes__five_post_cargo_extra_barcode_title", "obtainCargoes__five_post_cargo_extra_barcode_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 422, 102),
      ))
    }

@Suppress(
    "UnusedReceiverParameter", "ObjectPropertyName", "NonAsciiCharacters", "PropertyName",
    "UnusedPrivateProperty"
)
public val Res.string.obtainCargoes__five_post_cargo_order_number_title: StringResource by lazy {
      StringResource("string:obtainCargoes__five_post_cargo_order_number_title", "obtainCargoes__five_post_cargo_order_number_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 525, 89),
      ))
    }

@Suppress(
    "UnusedReceiverParameter", "ObjectPropertyName", "NonAsciiCharacters", "PropertyName",
    "UnusedPrivateProperty"
)
public val Res.string.obtainCargoes__five_post_choose_self_message: StringResource by lazy {
      // At 280 bytes this is one of the longest ranges. It spans bytes 615 to 894, leaving 896 as
      // the start of the next entry.
      StringResource("string:obtainCargoes__five_post_choose_self_message", "obtainCargoes__five_post_choose_self_message", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 615, 280),
      ))
    }

@Suppress(
    "UnusedReceiverParameter", "ObjectPropertyName", "NonAsciiCharacters", "PropertyName",
    "UnusedPrivateProperty"
)
public val Res.string.obtainCargoes__five_post_confirm_redirection_title: StringResource by lazy {
      StringResource("string:obtainCargoes__five_post_confirm_redirection_title", "obtainCargoes__five_post_confirm_redirection_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 896, 82),
      ))
    }

@Suppress(
    "UnusedReceiverParameter", "ObjectPropertyName", "NonAsciiCharacters", "PropertyName",
    "UnusedPrivateProperty"
)
public val Res.string.obtainCargoes__five_post_dialog_cargo_not_found_message: StringResource by lazy {
      StringResource("string:obtainCargoes__five_post_dialog_cargo_not_found_message", "obtainCargoes__five_post_dialog_cargo_not_found_message", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 979, 255),
      ))
    }

@Suppress(
    "UnusedReceiverParameter", "ObjectPropertyName", "NonAsciiCharacters", "PropertyName",
    "UnusedPrivateProperty"
)
public val Res.string.obtainCargoes__five_post_dialog_cargo_not_found_negative_button: StringResource by lazy {
      StringResource("string:obtainCargoes__five_post_dialog_cargo_not_found_negative_button", "obtainCargoes__five_post_dialog_cargo_not_found_negative_button", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1235, 107),
      ))
    }

@Suppress(
    "UnusedReceiverParameter", "ObjectPropertyName", "NonAsciiCharacters", "PropertyName",
    "UnusedPrivateProperty"
)
public val Res.string.obtainCargoes__five_post_free_in_postamat: StringResource by lazy {
      // Offset 1343 is 1235 + 107 + 1. The tobacco entry that follows begins at 1343 + 101 + 1 =
      // 1445.
      StringResource("string:obtainCargoes__five_post_free_in_postamat", "obtainCargoes__five_post_free_in_postamat", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1343, 101),
      ))
    }

@Suppress(
    "UnusedReceiverParameter", "ObjectPropertyName", "NonAsciiCharacters", "PropertyName",
    "UnusedPrivateProperty"
)
public val Res.string.obtainCargoes__five_post_free_in_tobacco: StringResource by lazy {
      StringResource("string:obtainCargoes__five_post_free_in_tobacco", "obtainCargoes__five_post_free_in_tobacco", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1445, 96),
      ))
    }

@Suppress(
    "UnusedReceiverParameter", "ObjectPropertyName", "NonAsciiCharacters", "PropertyName",
    "UnusedPrivateProperty"
)
public val Res.string.obtainCargoes__five_post_incident_created_message: StringResource by lazy {
      // The longest range in the file, 293 bytes starting at 1542. 1542 + 293 + 1 = 1836 is where
      // the incident marker text begins.
      StringResource("string:obtainCargoes__five_post_incident_created_message", "obtainCargoes__five_post_incident_created_message", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1542, 293),
      ))
    }

@Suppress(
    "UnusedReceiverParameter", "ObjectPropertyName", "NonAsciiCharacters", "PropertyName",
    "UnusedPrivateProperty"
)
public val Res.string.obtainCargoes__five_post_incident_marker_text: StringResource by lazy {
      StringResource("string:obtainCargoes__five_post_incident_marker_text", "obtainCargoes__five_post_incident_marker_text", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1836, 93),
      ))
    }

@Suppress(
    "UnusedReceiverParameter", "ObjectPropertyName", "NonAsciiCharacters", "PropertyName",
    "UnusedPrivateProperty"
)
public val Res.string.obtainCargoes__five_post_no_space_on_shelf: StringResource by lazy {
      StringResource("string:obtainCargoes__five_post_no_space_on_shelf", "obtainCargoes__five_post_no_space_on_shelf", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1930, 94),
      ))
    }

@Suppress(
    "UnusedReceiverParameter", "ObjectPropertyName", "NonAsciiCharacters", "PropertyName",
    "UnusedPrivateProperty"
)
public val Res.string.obtainCargoes__five_post_obtain_bags_title: StringResource by lazy {
      // Offset 2025 is 1930 + 94 + 1. Its 90 bytes are followed by the parcels count entry at
      // 2116.
      StringResource("string:obtainCargoes__five_post_obtain_bags_title", "obtainCargoes__five_post_obtain_bags_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2025, 90),
      ))
    }

@Suppress(
    "UnusedReceiverParameter", "ObjectPropertyName", "NonAsciiCharacters", "PropertyName",
    "UnusedPrivateProperty"
)
public val Res.string.obtainCargoes__five_post_parcels_count: StringResource by lazy {
      StringResource("string:obtainCargoes__five_post_parcels_count", "obtainCargoes__five_post_parcels_count", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2116, 74),
      ))
    }

@Suppress(
    "UnusedReceiverParameter", "ObjectPropertyName", "NonAsciiCharacters", "PropertyName",
    "UnusedPrivateProperty"
)
public val Res.string.obtainCargoes__five_post_point_type: StringResource by lazy {
      StringResource("string:obtainCargoes__five_post_point_type", "obtainCargoes__five_post_point_type", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2191, 75),
      ))
    }

@Suppress(
    "UnusedReceiverParameter", "ObjectPropertyName", "NonAsciiCharacters", "PropertyName",
    "UnusedPrivateProperty"
)
public val Res.string.obtainCargoes__generic_error_locked: StringResource by lazy {
      // Offset 2267 is 2191 + 75 + 1. Its 155 bytes end at 2421, and the short "no" entry starts
      // at 2423.
      StringResource("string:obtainCargoes__generic_error_locked", "obtainCargoes__generic_error_locked", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2267, 155),
      ))
    }

@Suppress(
    "UnusedReceiverParameter", "ObjectPropertyName", "NonAsciiCharacters", "PropertyName",
    "UnusedPrivateProperty"
)
public val Res.string.obtainCargoes__no: StringResource by lazy {
      // This entry and the "ok" entry are the shortest ranges, 33 bytes each. Offset 2423 is 2267
      // + 155 + 1.
      StringResource("string:obtainCargoes__no", "obtainCargoes__no", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2423, 33),
      ))
    }

@Suppress(
    "UnusedReceiverParameter", "ObjectPropertyName", "NonAsciiCharacters", "PropertyName",
    "UnusedPrivateProperty"
)
public val Res.string.obtainCargoes__ok: StringResource by lazy {
      StringResource("string:obtainCargoes__ok", "obtainCargoes__ok", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2457, 33),
      ))
    }

@Suppress(
    "UnusedReceiverParameter", "ObjectPropertyName", "NonAsciiCharacters", "PropertyName",
    "UnusedPrivateProperty"
)
public val Res.string.obtainCargoes__retry: StringResource by lazy {
      // Offset 2491 is 2457 + 33 + 1, just past the "ok" entry.
      StringResource("string:obtainCargoes__retry", "obtainCargoes__retry", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2491, 52),
      ))
    }

@Suppress(
    "UnusedReceiverParameter", "ObjectPropertyName", "NonAsciiCharacters", "PropertyName",
    "UnusedPrivateProperty"
)
public val Res.string.obtainCargoes__successfully: StringResource by lazy {
      StringResource("string:obtainCargoes__successfully", "obtainCargoes__successfully", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2544, 55),
      ))
    }

@Suppress(
    "UnusedReceiverParameter", "ObjectPropertyName", "NonAsciiCharacters", "PropertyName",
    "UnusedPrivateProperty"
)
public val Res.string.obtainCargoes__warning: StringResource by lazy {
      StringResource("string:obtainCargoes__warning", "obtainCargoes__warning", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2600, 54),
      ))
    }

@Suppress(
    "UnusedReceiverParameter", "ObjectPropertyName", "NonAsciiCharacters", "PropertyName",
    "UnusedPrivateProperty"
)
public val Res.string.obtainCargoes__yes: StringResource by lazy {
      // Last entry. Its 34 bytes run from 2655 to 2688, so the string data referenced in this file
      // ends just before byte 2689.
      StringResource("string:obtainCargoes__yes", "obtainCargoes__yes", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2655, 34),
      ))
    }

/**
 * Fills the map with every string declared above, keyed by the same key passed as each
 * StringResource's second argument. Reading each property here triggers its lazy initialization,
 * so after one call all 27 instances exist. put replaces any value already stored under a key, and
 * the 27 keys are distinct. The map therefore gains 27 entries unless it already held some of
 * these keys, in which case those values are overwritten. The annotation means callers must opt in
 * to InternalResourceApi.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Each key is written out again as a literal rather than read from the resource. Renaming a
  // property or its key therefore means updating both the declaration and this line.
  map.put("obtainCargoes__cancel", Res.string.obtainCargoes__cancel)
  map.put("obtainCargoes__cd_back", Res.string.obtainCargoes__cd_back)
  map.put("obtainCargoes__cd_scan", Res.string.obtainCargoes__cd_scan)
  map.put("obtainCargoes__confirm", Res.string.obtainCargoes__confirm)
  map.put("obtainCargoes__five_post_button_cargo_not_found", Res.string.obtainCargoes__five_post_button_cargo_not_found)
  map.put("obtainCargoes__five_post_cargo_barcode_title", Res.string.obtainCargoes__five_post_cargo_barcode_title)
  map.put("obtainCargoes__five_post_cargo_extra_barcode_title", Res.string.obtainCargoes__five_post_cargo_extra_barcode_title)
  map.put("obtainCargoes__five_post_cargo_order_number_title", Res.string.obtainCargoes__five_post_cargo_order_number_title)
  map.put("obtainCargoes__five_post_choose_self_message", Res.string.obtainCargoes__five_post_choose_self_message)
  map.put("obtainCargoes__five_post_confirm_redirection_title", Res.string.obtainCargoes__five_post_confirm_redirection_title)
  map.put("obtainCargoes__five_post_dialog_cargo_not_found_message", Res.string.obtainCargoes__five_post_dialog_cargo_not_found_message)
  map.put("obtainCargoes__five_post_dialog_cargo_not_found_negative_button", Res.string.obtainCargoes__five_post_dialog_cargo_not_found_negative_button)
  map.put("obtainCargoes__five_post_free_in_postamat", Res.string.obtainCargoes__five_post_free_in_postamat)
  map.put("obtainCargoes__five_post_free_in_tobacco", Res.string.obtainCargoes__five_post_free_in_tobacco)
  map.put("obtainCargoes__five_post_incident_created_message", Res.string.obtainCargoes__five_post_incident_created_message)
  map.put("obtainCargoes__five_post_incident_marker_text", Res.string.obtainCargoes__five_post_incident_marker_text)
  map.put("obtainCargoes__five_post_no_space_on_shelf", Res.string.obtainCargoes__five_post_no_space_on_shelf)
  map.put("obtainCargoes__five_post_obtain_bags_title", Res.string.obtainCargoes__five_post_obtain_bags_title)
  map.put("obtainCargoes__five_post_parcels_count", Res.string.obtainCargoes__five_post_parcels_count)
  map.put("obtainCargoes__five_post_point_type", Res.string.obtainCargoes__five_post_point_type)
  map.put("obtainCargoes__generic_error_locked", Res.string.obtainCargoes__generic_error_locked)
  map.put("obtainCargoes__no", Res.string.obtainCargoes__no)
  map.put("obtainCargoes__ok", Res.string.obtainCargoes__ok)
  map.put("obtainCargoes__retry", Res.string.obtainCargoes__retry)
  map.put("obtainCargoes__successfully", Res.string.obtainCargoes__successfully)
  map.put("obtainCargoes__warning", Res.string.obtainCargoes__warning)
  // Insertion follows the same alphabetical order as the declarations, so a map that keeps
  // insertion order, such as LinkedHashMap, lists the keys that way.
  map.put("obtainCargoes__yes", Res.string.obtainCargoes__yes)
}
