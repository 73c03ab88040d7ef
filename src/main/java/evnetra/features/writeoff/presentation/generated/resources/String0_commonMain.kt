/*
 * Declares lazily built StringResource handles, each pointing at a byte range of one shared
 * values/strings.commonMain.cvr file, plus a function that registers them all in a caller's map by
 * key. Each property builds its handle only on first read. It passes an id of the form
 * "string:<key>", the key itself, and one ResourceItem with an empty qualifier set, so that one
 * range is used in every environment. The path prefix MD is shared by every item. The collector
 * function reads each property in turn, so calling it initializes every handle not yet read.
 */
package evnetra.features.writeoff.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Directory prefix joined with "values/strings.commonMain.cvr" in each item below; changing it
 * changes where every string here is read from, so it must match where that file sits among the
 * packaged resources.
 */
private const val MD: String = "composeResources/evnetra.features.writeoff.presentation.generated.resources/"

/**
 * by lazy uses the default synchronized mode, so concurrent first reads still produce one instance
 * and later reads return that same object. The item reads 59 bytes starting at byte offset 10 of
 * the file; that span ends at byte 68, before the next entry's range starts at 70.
 */
val Res.string.features_sap_write_off__amount_unit: StringResource by lazy {
      StringResource("string:features_sap_write_off__amount_unit", "features_sap_write_off__amount_unit", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 59)
      ))
    }

/**
 * The id passed first differs from the key only by the "string:" prefix, and the collector below
 * keys its map by the bare key, so all three strings must be changed together when a key is
 * renamed.
 */
val Res.string.features_sap_write_off__apply: StringResource by lazy {
      StringResource("string:features_sap_write_off__apply", "features_sap_write_off__apply", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 70, 61)
      ))
    }

val Res.string.features_sap_write_off__author: StringResource by lazy {
      StringResource("string:features_sap_write_off__author", "features_sap_write_off__author", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 132, 54)
      ))
    }

val Res.string.features_sap_write_off__cancellation: StringResource by lazy {
      StringResource("string:features_sap_write_off__cancellation", "features_sap_write_off__cancellation", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 187, 60)
      ))
    }

val Res.string.features_sap_write_off__creation_date: StringResource by lazy {
      StringResource("string:features_sap_write_off__creation_date", "features_sap_write_off__creation_date", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 248, 81)
      ))
    }

/**
 * Offset and size must be edited together: with offset 330 and size 126 the range ends at byte 455
 * and the next entry begins at 457, so growing the size without moving later offsets would read
 * into another string's bytes.
 */
val Res.string.features_sap_write_off__details_error_text: StringResource by lazy {
      StringResource("string:features_sap_write_off__details_error_text", "features_sap_write_off__details_error_text",
          setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 330, 126)
      ))
    }

val Res.string.features_sap_write_off__details_item_issue: StringResource by lazy {
      StringResource("string:features_sap_write_off__details_item_issue",
          "features_sap_write_off__details_item_issue", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 457, 66)
      ))
    }

val Res.string.features_sap_write_off__details_item_reason: StringResource by lazy {
      StringResource("string:features_sap_write_off__details_item_reason",
          "features_sap_write_off__details_item_reason", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 524, 95)
      ))
    }

val Res.string.features_sap_write_off__details_item_type: StringResource by lazy {
      StringResource("string:features_sap_write_off__details_item_type",
          "features_sap_write_off__details_item_type", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 620, 69)
      ))
    }

val Res.string.features_sap_write_off__details_title: StringResource by lazy {
      StringResource("string:features_sap_write_off__details_title", "features_sap_write_off__details_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 690, 89)
      ))
    }

val Res.string.features_sap_write_off__doc_search_placeholder: StringResource by lazy {
      StringResource("string:features_sap_write_off__doc_search_placeholder",
          "features_sap_write_off__doc_search_placeholder", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 780, 94)
      ))
    }

/**
 * Offsets do not follow declaration order: docs is read from 1038 while docs_work_info, declared
 * after it, sits earlier at 875 (875 + 162 = 1037), so each pair has to be checked against the
 * file rather than inferred from its neighbours.
 */
val Res.string.features_sap_write_off__docs: StringResource by lazy {
      StringResource("string:features_sap_write_off__docs", "features_sap_write_off__docs", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1038, 64)
      ))
    }

val Res.string.features_sap_write_off__docs_work_info: StringResource by lazy {
      StringResource("string:features_sap_write_off__docs_work_info", "features_sap_write_off__docs_work_info", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 875, 162)
      ))
    }

val Res.string.features_sap_write_off__empty_for_now: StringResource by lazy {
      StringResource("string:features_sap_write_off__empty_for_now", "features_sap_write_off__empty_for_now", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1103, 101)
      ))
    }

val Res.string.features_sap_write_off__failed_to_load_docs: StringResource by lazy {
      StringResource("string:features_sap_write_off__failed_to_load_docs",
          "features_sap_write_off__failed_to_load_docs", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1205, 147)
      ))
    }

val Res.string.features_sap_write_off__nothing_found: StringResource by lazy {
      StringResource("string:features_sap_write_off__nothing_found", "features_sap_write_off__nothing_found", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1353, 89)
      ))
    }

val Res.string.features_sap_write_off__positions: StringResource by lazy {
      StringResource("string:features_sap_write_off__positions", "features_sap_write_off__positions", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1528, 61)
      ))
    }

/**
 * Same case here: positions_number covers bytes 1443 to 1526, while positions, declared before it,
 * starts later at 1528.
 */
val Res.string.features_sap_write_off__positions_number: StringResource by lazy {
      StringResource("string:features_sap_write_off__positions_number",
          "features_sap_write_off__positions_number", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1443, 84)
      ))
    }

val Res.string.features_sap_write_off__reset_search: StringResource by lazy {
      StringResource("string:features_sap_write_off__reset_search", "features_sap_write_off__reset_search", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1590, 80)
      ))
    }

val Res.string.features_sap_write_off__sort_by_creation_date: StringResource by lazy {
      StringResource("string:features_sap_write_off__sort_by_creation_date",
          "features_sap_write_off__sort_by_creation_date", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1671, 93)
      ))
    }

val Res.string.features_sap_write_off__sort_by_update_date: StringResource by lazy {
      StringResource("string:features_sap_write_off__sort_by_update_date",
          "features_sap_write_off__sort_by_update_date", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1765, 99)
      ))
    }

val Res.string.features_sap_write_off__sort_title: StringResource by lazy {
      StringResource("string:features_sap_write_off__sort_title", "features_sap_write_off__sort_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1865, 74)
      ))
    }

/**
 * status is read from offset 2663, after status_unknown (2588 + 74 = 2662), even though it is
 * declared ahead of every status_ entry.
 */
val Res.string.features_sap_write_off__status: StringResource by lazy {
      StringResource("string:features_sap_write_off__status", "features_sap_write_off__status", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2663, 54)
      ))
    }

val Res.string.features_sap_write_off__status_cancelled: StringResource by lazy {
      StringResource("string:features_sap_write_off__status_cancelled", "features_sap_write_off__status_cancelled",
          setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1940, 72)
      ))
    }

val Res.string.features_sap_write_off__status_closed: StringResource by lazy {
      StringResource("string:features_sap_write_off__status_closed", "features_sap_write_off__status_closed", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2013, 65)
      ))
    }

val Res.string.features_sap_write_off__status_created: StringResource by lazy {
      StringResource("string:features_sap_write_off__status_created", "features_sap_write_off__status_created", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2079, 66)
      ))
    }

val Res.string.features_sap_write_off__status_draft_sign_required: StringResource by lazy {
      StringResource("string:features_sap_write_off__status_draft_sign_required",
          "features_sap_write_off__status_draft_sign_required", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2146, 114)
      ))
    }

val Res.string.features_sap_write_off__status_ready_for_write_off: StringResource by lazy {
      StringResource("string:features_sap_write_off__status_ready_for_write_off",
          "features_sap_write_off__status_ready_for_write_off", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2261, 86)
      ))
    }

val Res.string.features_sap_write_off__status_rejected: StringResource by lazy {
      StringResource("string:features_sap_write_off__status_rejected", "features_sap_write_off__status_rejected", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2348, 71)
      ))
    }

val Res.string.features_sap_write_off__status_signing: StringResource by lazy {
      StringResource("string:features_sap_write_off__status_signing", "features_sap_write_off__status_signing", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2420, 82)
      ))
    }

val Res.string.features_sap_write_off__status_unblocked: StringResource by lazy {
      StringResource("string:features_sap_write_off__status_unblocked", "features_sap_write_off__status_unblocked",
          setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2503, 84)
      ))
    }

val Res.string.features_sap_write_off__status_unknown: StringResource by lazy {
      StringResource("string:features_sap_write_off__status_unknown", "features_sap_write_off__status_unknown", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2588, 74)
      ))
    }

val Res.string.features_sap_write_off__store_info_not_found_error: StringResource by lazy {
      StringResource("string:features_sap_write_off__store_info_not_found_error",
          "features_sap_write_off__store_info_not_found_error", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2718, 158)
      ))
    }

val Res.string.features_sap_write_off__try_to_reset_search: StringResource by lazy {
      StringResource("string:features_sap_write_off__try_to_reset_search",
          "features_sap_write_off__try_to_reset_search", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2877, 115)
      ))
    }

val Res.string.features_sap_write_off__update: StringResource by lazy {
      StringResource("string:features_sap_write_off__update", "features_sap_write_off__update", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2993, 62)
      ))
    }

/**
 * Sizes range from 46 bytes for cancel to 172 for this entry, so a size cannot be derived from the
 * key; it has to equal the stored length of that string's bytes in the file.
 */
val Res.string.features_sap_write_off__wait_fot_the_doc: StringResource by lazy {
      StringResource("string:features_sap_write_off__wait_fot_the_doc", "features_sap_write_off__wait_fot_the_doc",
          setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3056, 172)
      ))
    }

val Res.string.features_sap_write_off__write_off: StringResource by lazy {
      StringResource("string:features_sap_write_off__write_off", "features_sap_write_off__write_off", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3229, 97)
      ))
    }

/**
 * From here on the entries come after write_off both in declaration order and in the file (offsets
 * 3327 and up), outside the alphabetical order of the entries above.
 */
val Res.string.features_sap_write_off__cancel: StringResource by lazy {
      StringResource("string:features_sap_write_off__cancel", "features_sap_write_off__cancel", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3327, 46)
      ))
    }

val Res.string.features_sap_write_off__docs_title: StringResource by lazy {
      StringResource("string:features_sap_write_off__docs_title", "features_sap_write_off__docs_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3374, 58)
      ))
    }

val Res.string.features_sap_write_off__sort_asc: StringResource by lazy {
      StringResource("string:features_sap_write_off__sort_asc", "features_sap_write_off__sort_asc", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3433, 52)
      ))
    }

/**
 * The id, the key and the map key in the collector are separate literals; they must match exactly,
 * since a key that differs from its collector entry still loads text through the property but
 * cannot be found through the map.
 */
val Res.string.features_sap_write_off__sort_created_date_item: StringResource by lazy {
      StringResource("string:features_sap_write_off__sort_created_date_item", "features_sap_write_off__sort_created_date_item", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3486, 86)
      ))
    }

val Res.string.features_sap_write_off__sort_desc: StringResource by lazy {
      StringResource("string:features_sap_write_off__sort_desc", "features_sap_write_off__sort_desc", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3573, 53)
      ))
    }

/**
 * Last range in this set: 81 bytes from offset 3627, ending at byte 3707.
 */
val Res.string.features_sap_write_off__sort_update_date_item: StringResource by lazy {
      StringResource("string:features_sap_write_off__sort_update_date_item", "features_sap_write_off__sort_update_date_item", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3627, 81)
      ))
    }

/**
 * Fills the caller's map with one entry for each of the 43 properties above, keyed by the same
 * string given as that resource's key. Reading each property runs its lazy initializer, so after
 * one call every handle exists. MutableMap.put replaces any value already stored under a key, so
 * calling this twice, or on a map that already holds these keys, still leaves one entry per key.
 * Callers must opt in to InternalResourceApi to call it.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // The put order follows declaration order, not file offset order; lookups go by key, so order
  // only shows if the caller iterates a map that keeps insertion order.
  map.put("features_sap_write_off__amount_unit", Res.string.features_sap_write_off__amount_unit)
  map.put("features_sap_write_off__apply", Res.string.features_sap_write_off__apply)
  map.put("features_sap_write_off__author", Res.string.features_sap_write_off__author)
  map.put("features_sap_write_off__cancellation", Res.string.features_sap_write_off__cancellation)
  map.put("features_sap_write_off__creation_date", Res.string.features_sap_write_off__creation_date)
  map.put("features_sap_write_off__details_error_text", Res.string.features_sap_write_off__details_error_text)
  map.put("features_sap_write_off__details_item_issue", Res.string.features_sap_write_off__details_item_issue)
  map.put("features_sap_write_off__details_item_reason", Res.string.features_sap_write_off__details_item_reason)
  map.put("features_sap_write_off__details_item_type", Res.string.features_sap_write_off__details_item_type)
  map.put("features_sap_write_off__details_title", Res.string.features_sap_write_off__details_title)
  // A property declared above without a matching put here would still load through the property
  // itself but would be missing from any key lookup built from this map, so each new property
  // needs its own line here.
  map.put("features_sap_write_off__doc_search_placeholder",
      Res.string.features_sap_write_off__doc_search_placeholder)
  map.put("features_sap_write_off__docs", Res.string.features_sap_write_off__docs)
  map.put("features_sap_write_off__docs_work_info", Res.string.features_sap_write_off__docs_work_info)
  map.put("features_sap_write_off__empty_for_now", Res.string.features_sap_write_off__empty_for_now)
  map.put("features_sap_write_off__failed_to_load_docs", Res.string.features_sap_write_off__failed_to_load_docs)
  map.put("features_sap_write_off__nothing_found", Res.string.features_sap_write_off__nothing_found)
  map.put("features_sap_write_off__positions", Res.string.features_sap_write_off__positions)
  map.put("features_sap_write_off__positions_number", Res.string.features_sap_write_off__positions_number)
  map.put("features_sap_write_off__reset_search", Res.string.features_sap_write_off__reset_search)
  map.put("features_sap_write_off__sort_by_creation_date",
      Res.string.features_sap_write_off__sort_by_creation_date)
  map.put("features_sap_write_off__sort_by_update_date",
      Res.string.features_sap_write_off__sort_by_update_date)
  map.put("features_sap_write_off__sort_title", Res.string.features_sap_write_off__sort_title)
  // The key string and the property must refer to the same resource; pairing a key with another
  // key's property would make lookups by that key return the other string's text.
  map.put("features_sap_write_off__status", Res.string.features_sap_write_off__status)
  map.put("features_sap_write_off__status_cancelled", Res.string.features_sap_write_off__status_cancelled)
  map.put("features_sap_write_off__status_closed", Res.string.features_sap_write_off__status_closed)
  map.put("features_sap_write_off__status_created", Res.string.features_sap_write_off__status_created)
  map.put("features_sap_write_off__status_draft_sign_required",
      Res.string.features_sap_write_off__status_draft_sign_required)
  map.put("features_sap_write_off__status_ready_for_write_off",
      Res.string.features_sap_write_off__status_ready_for_write_off)
  map.put("features_sap_write_off__status_rejected", Res.string.features_sap_write_off__status_rejected)
  map.put("features_sap_write_off__status_signing", Res.string.features_sap_write_off__status_signing)
  map.put("features_sap_write_off__status_unblocked", Res.string.features_sap_write_off__status_unblocked)
  map.put("features_sap_write_off__status_unknown", Res.string.features_sap_write_off__status_unknown)
  map.put("features_sap_write_off__store_info_not_found_error",
      Res.string.features_sap_write_off__store_info_not_found_error)
  map.put("features_sap_write_off__try_to_reset_search",
      Res.string.features_sap_write_off__try_to_reset_search)
  map.put("features_sap_write_off__update", Res.string.features_sap_write_off__update)
  map.put("features_sap_write_off__wait_fot_the_doc", Res.string.features_sap_write_off__wait_fot_the_doc)
  map.put("features_sap_write_off__write_off", Res.string.features_sap_write_off__write_off)
  map.put("features_sap_write_off__cancel", Res.string.features_sap_write_off__cancel)
  map.put("features_sap_write_off__docs_title", Res.string.features_sap_write_off__docs_title)
  map.put("features_sap_write_off__sort_asc", Res.string.features_sap_write_off__sort_asc)
  map.put("features_sap_write_off__sort_created_date_item", Res.string.features_sap_write_off__sort_created_date_item)
  map.put("features_sap_write_off__sort_desc", Res.string.features_sap_write_off__sort_desc)
  // The value put here is the same lazily created instance that direct reads of the property
  // return, so map lookups and property access share one handle.
  map.put("features_sap_write_off__sort_update_date_item", Res.string.features_sap_write_off__sort_update_date_item)
}
