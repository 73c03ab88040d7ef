/*
 * Declares the lazily built string resources for this feature's planogram screens, plus two dialog
 * labels, and a function that registers all of them by name. Each property creates one
 * StringResource the first time it is read. That resource has a single ResourceItem locating its
 * entry by byte offset and length inside one shared strings.commonMain.cvr file under the MD
 * folder. The collector function reads every property in turn and puts each one into a
 * caller-supplied map keyed by its plain name. This lets code that only has a name as text find
 * the matching resource.
 */
package evmebex.unamigration.features.tasks.planogram.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Folder prefix joined with "values/strings.commonMain.cvr" in every ResourceItem below, so all 48
 * entries read from the same file. Changing it moves every lookup at once; it must match the
 * folder the resources are packaged under, or every read fails.
 */
private const val MD: String = "composeResources/evmebex.unamigration.features.tasks.planogram.presentation.generated.resources/"

/**
 * The delegate is Kotlin's default synchronized lazy, so the object is built once on first access
 * and shared after that. The first argument is the resource id with a "string:" prefix; the second
 * is the bare key, which the collector reuses as its map key. The item covers bytes 10 to 68
 * (offset 10 plus 59 bytes, minus one). No entry in this file covers the ten bytes before it.
 */
internal val Res.string.features_task_planogram__accept: StringResource by lazy {
      StringResource("string:features_task_planogram__accept", "features_task_planogram__accept", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 59),
        )
      )
    }

/**
 * Spans 70 to 129. It starts one byte after accept ends at 68, and that one-byte gap repeats
 * between neighbouring entries throughout the file.
 */
internal val Res.string.features_task_planogram__balance: StringResource by lazy {
      StringResource("string:features_task_planogram__balance", "features_task_planogram__balance", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 70, 60),
        )
      )
    }

/**
 * Covers 131 to 185, so bullet can start at 187 only because became's 55 bytes end two bytes
 * earlier.
 */
internal val Res.string.features_task_planogram__became: StringResource by lazy {
      StringResource("string:features_task_planogram__became", "features_task_planogram__became", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 131, 55),
        )
      )
    }

/**
 * At 43 bytes it is one of the shortest entries; only tm__dialog_ok at 33 is shorter.
 */
internal val Res.string.features_task_planogram__bullet: StringResource by lazy {
      StringResource("string:features_task_planogram__bullet", "features_task_planogram__bullet", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 187, 43),
        )
      )
    }

internal val Res.string.features_task_planogram__cancel: StringResource by lazy {
      StringResource("string:features_task_planogram__cancel", "features_task_planogram__cancel", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 231, 55),
        )
      )
    }

/**
 * Bytes 287 to 351. The next entry, enter_barcode_or_plu, begins at 353.
 */
internal val Res.string.features_task_planogram__complete: StringResource by lazy {
      StringResource("string:features_task_planogram__complete", "features_task_planogram__complete", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 287, 65),
        )
      )
    }

/**
 * Id and key are passed on separate lines only because they are long; the constructor call matches
 * the others. Its 113 bytes run from 353 to 465, and error follows at 467.
 */
internal val Res.string.features_task_planogram__enter_barcode_or_plu: StringResource by lazy {
      StringResource("string:features_task_planogram__enter_barcode_or_plu",
          "features_task_planogram__enter_barcode_or_plu", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 353, 113),
        )
      )
    }

internal val Res.string.features_task_planogram__error: StringResource by lazy {
      StringResource("string:features_task_planogram__error", "features_task_planogram__error", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 467, 54),
        )
      )
    }

/**
 * Bytes 522 to 605. The three face_* entries sit next to each other at 522, 607 and 684, in the
 * same order as they are declared.
 */
internal val Res.string.features_task_planogram__face_height: StringResource by lazy {
      StringResource("string:features_task_planogram__face_height", "features_task_planogram__face_height", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 522, 84),
        )
      )
    }

internal val Res.string.features_task_planogram__face_number: StringResource by lazy {
      StringResource("string:features_task_planogram__face_number", "features_task_planogram__face_number", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 607, 76),
        )
      )
    }

internal val Res.string.features_task_planogram__face_width: StringResource by lazy {
      StringResource("string:features_task_planogram__face_width", "features_task_planogram__face_width", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 684, 83),
        )
      )
    }

internal val Res.string.features_task_planogram__faces: StringResource by lazy {
      StringResource("string:features_task_planogram__faces", "features_task_planogram__faces", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 768, 54),
        )
      )
    }

/**
 * 198 bytes, from 823 to 1020. The entry that follows at 1022 is for_segments, not for_segment,
 * because offsets here need not follow declaration order.
 */
internal val Res.string.features_task_planogram__for_complete_task_need_add_photos: StringResource by lazy {
      StringResource("string:features_task_planogram__for_complete_task_need_add_photos",
          "features_task_planogram__for_complete_task_need_add_photos", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 823, 198),
        )
      )
    }

/**
 * Declared before for_segments, yet its entry lies after it, at 1104 to 1179. Lookups depend only
 * on offset and length, so the order of declarations can change freely; the numbers cannot.
 */
internal val Res.string.features_task_planogram__for_segment: StringResource by lazy {
      StringResource("string:features_task_planogram__for_segment", "features_task_planogram__for_segment", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1104, 76),
        )
      )
    }

/**
 * Bytes 1022 to 1102. It sits between for_complete_task_need_add_photos (ends 1020) and
 * for_segment (starts 1104) with the usual one-byte gaps.
 */
internal val Res.string.features_task_planogram__for_segments: StringResource by lazy {
      StringResource("string:features_task_planogram__for_segments", "features_task_planogram__for_segments", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1022, 81),
        )
      )
    }

internal val Res.string.features_task_planogram__height: StringResource by lazy {
      StringResource("string:features_task_planogram__height", "features_task_planogram__height", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1181, 55),
        )
      )
    }

/**
 * Bytes 1237 to 1337. The instruction entry resumes at 1339, so editing this length without
 * shifting later offsets would make reads overlap or cut off text.
 */
internal val Res.string.features_task_planogram__impossible_state: StringResource by lazy {
      StringResource("string:features_task_planogram__impossible_state",
          "features_task_planogram__impossible_state", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1237, 101),
        )
      )
    }

internal val Res.string.features_task_planogram__instruction: StringResource by lazy {
      StringResource("string:features_task_planogram__instruction", "features_task_planogram__instruction", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1339, 72),
        )
      )
    }

internal val Res.string.features_task_planogram__layout_style: StringResource by lazy {
      StringResource("string:features_task_planogram__layout_style", "features_task_planogram__layout_style", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1412, 81),
        )
      )
    }

internal val Res.string.features_task_planogram__merch_group: StringResource by lazy {
      StringResource("string:features_task_planogram__merch_group", "features_task_planogram__merch_group", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1494, 76),
        )
      )
    }

/**
 * 147 bytes, from 1571 to 1717. not_all_segments_were_photographed continues at 1719.
 */
internal val Res.string.features_task_planogram__not_all_price_tags_will_be_printed: StringResource by lazy {
      StringResource("string:features_task_planogram__not_all_price_tags_will_be_printed",
          "features_task_planogram__not_all_price_tags_will_be_printed", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1571, 147),
        )
      )
    }

internal val Res.string.features_task_planogram__not_all_segments_were_photographed: StringResource by lazy {
      StringResource("string:features_task_planogram__not_all_segments_were_photographed",
          "features_task_planogram__not_all_segments_were_photographed", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1719, 151),
        )
      )
    }

/**
 * Bytes 1871 to 1980, then on_shelf at 1982. Like every property here it is internal, so it is
 * visible only inside its own module.
 */
internal val Res.string.features_task_planogram__not_enough_rights: StringResource by lazy {
      StringResource("string:features_task_planogram__not_enough_rights",
          "features_task_planogram__not_enough_rights", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1871, 110),
        )
      )
    }

internal val Res.string.features_task_planogram__on_shelf: StringResource by lazy {
      StringResource("string:features_task_planogram__on_shelf", "features_task_planogram__on_shelf", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1982, 61),
        )
      )
    }

internal val Res.string.features_task_planogram__planogram: StringResource by lazy {
      StringResource("string:features_task_planogram__planogram", "features_task_planogram__planogram", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2044, 74),
        )
      )
    }

internal val Res.string.features_task_planogram__position: StringResource by lazy {
      StringResource("string:features_task_planogram__position", "features_task_planogram__position", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2119, 61),
        )
      )
    }

internal val Res.string.features_task_planogram__price: StringResource by lazy {
      StringResource("string:features_task_planogram__price", "features_task_planogram__price", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2181, 50),
        )
      )
    }

internal val Res.string.features_task_planogram__product_info: StringResource by lazy {
      StringResource("string:features_task_planogram__product_info", "features_task_planogram__product_info", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2232, 93),
        )
      )
    }

/**
 * One of the longer entries: 183 bytes from 2326 to 2508, followed by product_not_found_gk at
 * 2510.
 */
internal val Res.string.features_task_planogram__product_is_on_another_shelf_or_segment: StringResource by lazy {
      StringResource("string:features_task_planogram__product_is_on_another_shelf_or_segment",
          "features_task_planogram__product_is_on_another_shelf_or_segment", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2326, 183),
        )
      )
    }

internal val Res.string.features_task_planogram__product_not_found_gk: StringResource by lazy {
      StringResource("string:features_task_planogram__product_not_found_gk",
          "features_task_planogram__product_not_found_gk", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2510, 121),
        )
      )
    }

internal val Res.string.features_task_planogram__reassign: StringResource by lazy {
      StringResource("string:features_task_planogram__reassign", "features_task_planogram__reassign", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2632, 77),
        )
      )
    }

internal val Res.string.features_task_planogram__reject_planogram_hint: StringResource by lazy {
      StringResource("string:features_task_planogram__reject_planogram_hint",
          "features_task_planogram__reject_planogram_hint", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2710, 166),
        )
      )
    }

internal val Res.string.features_task_planogram__scan_product_or_price_tag: StringResource by lazy {
      StringResource("string:features_task_planogram__scan_product_or_price_tag",
          "features_task_planogram__scan_product_or_price_tag", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2877, 134),
        )
      )
    }

/**
 * Runs 248 bytes, from 3012 to 3259. The next offset, 3261, belongs to segment_number rather than
 * segment, which comes later at 3429.
 */
internal val Res.string.features_task_planogram__scanned_product_not_in_list: StringResource by lazy {
      StringResource("string:features_task_planogram__scanned_product_not_in_list",
          "features_task_planogram__scanned_product_not_in_list", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3012, 248),
        )
      )
    }

/**
 * Declared first of the segment group, but stored last of the three: segment_number at 3261,
 * segment_photos at 3345, then this entry at 3429 to 3488.
 */
internal val Res.string.features_task_planogram__segment: StringResource by lazy {
      StringResource("string:features_task_planogram__segment", "features_task_planogram__segment", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3429, 60),
        )
      )
    }

internal val Res.string.features_task_planogram__segment_number: StringResource by lazy {
      StringResource("string:features_task_planogram__segment_number", "features_task_planogram__segment_number", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3261, 83),
        )
      )
    }

internal val Res.string.features_task_planogram__segment_photos: StringResource by lazy {
      StringResource("string:features_task_planogram__segment_photos", "features_task_planogram__segment_photos", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3345, 83),
        )
      )
    }

/**
 * The shelf group repeats the segment pattern. shelf_number_full is at 3490 and shelf_position at
 * 3569, and this plain shelf entry comes last at 3657 to 3710.
 */
internal val Res.string.features_task_planogram__shelf: StringResource by lazy {
      StringResource("string:features_task_planogram__shelf", "features_task_planogram__shelf", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3657, 54),
        )
      )
    }

internal val Res.string.features_task_planogram__shelf_number_full: StringResource by lazy {
      StringResource("string:features_task_planogram__shelf_number_full", "features_task_planogram__shelf_number_full", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3490, 78),
        )
      )
    }

internal val Res.string.features_task_planogram__shelf_position: StringResource by lazy {
      StringResource("string:features_task_planogram__shelf_position", "features_task_planogram__shelf_position", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3569, 87),
        )
      )
    }

/**
 * The largest entry in the file, 334 bytes from 3712 to 4045. state_reason begins at 4047.
 */
internal val Res.string.features_task_planogram__skip_zero_price_print: StringResource by lazy {
      StringResource("string:features_task_planogram__skip_zero_price_print",
          "features_task_planogram__skip_zero_price_print", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3712, 334),
        )
      )
    }

internal val Res.string.features_task_planogram__state_reason: StringResource by lazy {
      StringResource("string:features_task_planogram__state_reason", "features_task_planogram__state_reason", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4047, 85),
        )
      )
    }

/**
 * Bytes 4133 to 4386. The next entry, was, at 4388 is 48 bytes long.
 */
internal val Res.string.features_task_planogram__to_complete_this_task_reassign_it: StringResource by lazy {
      StringResource("string:features_task_planogram__to_complete_this_task_reassign_it",
          "features_task_planogram__to_complete_this_task_reassign_it", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4133, 254),
        )
      )
    }

internal val Res.string.features_task_planogram__was: StringResource by lazy {
      StringResource("string:features_task_planogram__was", "features_task_planogram__was", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4388, 48),
        )
      )
    }

internal val Res.string.features_task_planogram__when_display_is_checked_add_segment_photo: StringResource by lazy {
      StringResource("string:features_task_planogram__when_display_is_checked_add_segment_photo",
          "features_task_planogram__when_display_is_checked_add_segment_photo", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4437, 210),
        )
      )
    }

/**
 * Declared after the other planogram strings and stored after them too: 4648 to 4694, directly
 * before the two tm__ entries.
 */
internal val Res.string.features_task_planogram__reject: StringResource by lazy {
      StringResource("string:features_task_planogram__reject",
          "features_task_planogram__reject", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4648, 47),
        )
      )
    }

/**
 * Uses a tm__ key rather than the features_task_planogram__ prefix, but reads from the same file.
 * Bytes 4696 to 4740.
 */
internal val Res.string.tm__dialog_cancel: StringResource by lazy {
      StringResource("string:tm__dialog_cancel",
          "tm__dialog_cancel", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4696, 45),
        )
      )
    }

/**
 * The highest offset and the smallest size in the file: bytes 4742 to 4774, so this entry ends the
 * data the file addresses.
 */
internal val Res.string.tm__dialog_ok: StringResource by lazy {
      StringResource("string:tm__dialog_ok",
          "tm__dialog_ok", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4742, 33),
        )
      )
    }

/**
 * The opt-in annotation means any caller must also opt in to InternalResourceApi. Calling this
 * reads all 48 properties, so each lazy StringResource is built here if it was not built already.
 * Map.put replaces any value already stored under the same key, and each key appears exactly once
 * in this body. A second call therefore rewrites the same 48 pairs and leaves the map size the
 * same.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Each key string must match the second argument of the property it maps to. A typo here would
  // register the resource under a name no lookup uses, and the compiler would not catch it.
  map.put("features_task_planogram__accept", Res.string.features_task_planogram__accept)
  map.put("features_task_planogram__balance", Res.string.features_task_planogram__balance)
  map.put("features_task_planogram__became", Res.string.features_task_planogram__became)
  map.put("features_task_planogram__bullet", Res.string.features_task_planogram__bullet)
  map.put("features_task_planogram__cancel", Res.string.features_task_planogram__cancel)
  map.put("features_task_planogram__complete", Res.string.features_task_planogram__complete)
  map.put("features_task_planogram__enter_barcode_or_plu", Res.string.features_task_planogram__enter_barcode_or_plu)
  map.put("features_task_planogram__error", Res.string.features_task_planogram__error)
  map.put("features_task_planogram__face_height", Res.string.features_task_planogram__face_height)
  map.put("features_task_planogram__face_number", Res.string.features_task_planogram__face_number)
  map.put("features_task_planogram__face_width", Res.string.features_task_planogram__face_width)
  map.put("features_task_planogram__faces", Res.string.features_task_planogram__faces)
  map.put("features_task_planogram__for_complete_task_need_add_photos", Res.string.features_task_planogram__for_complete_task_need_add_photos)
  map.put("features_task_planogram__for_segment", Res.string.features_task_planogram__for_segment)
  map.put("features_task_planogram__for_segments", Res.string.features_task_planogram__for_segments)
  map.put("features_task_planogram__height", Res.string.features_task_planogram__height)
  map.put("features_task_planogram__impossible_state", Res.string.features_task_planogram__impossible_state)
  map.put("features_task_planogram__instruction", Res.string.features_task_planogram__instruction)
  map.put("features_task_planogram__layout_style", Res.string.features_task_planogram__layout_style)
  map.put("features_task_planogram__merch_group", Res.string.features_task_planogram__merch_group)
  map.put("features_task_planogram__not_all_price_tags_will_be_printed", Res.string.features_task_planogram__not_all_price_tags_will_be_printed)
  map.put("features_task_planogram__not_all_segments_were_photographed", Res.string.features_task_planogram__not_all_segments_were_photographed)
  map.put("features_task_planogram__not_enough_rights", Res.string.features_task_planogram__not_enough_rights)
  map.put("features_task_planogram__on_shelf", Res.string.features_task_planogram__on_shelf)
  map.put("features_task_planogram__planogram", Res.string.features_task_planogram__planogram)
  map.put("features_task_planogram__position", Res.string.features_task_planogram__position)
  map.put("features_task_planogram__price", Res.string.features_task_planogram__price)
  map.put("features_task_planogram__product_info", Res.string.features_task_planogram__product_info)
  map.put("features_task_planogram__product_is_on_another_shelf_or_segment", Res.string.features_task_planogram__product_is_on_another_shelf_or_segment)
  map.put("features_task_planogram__product_not_found_gk", Res.string.features_task_planogram__product_not_found_gk)
  map.put("features_task_planogram__reassign", Res.string.features_task_planogram__reassign)
  map.put("features_task_planogram__reject_planogram_hint", Res.string.features_task_planogram__reject_planogram_hint)
  map.put("features_task_planogram__scan_product_or_price_tag", Res.string.features_task_planogram__scan_product_or_price_tag)
  map.put("features_task_planogram__scanned_product_not_in_list", Res.string.features_task_planogram__scanned_product_not_in_list)
  map.put("features_task_planogram__segment", Res.string.features_task_planogram__segment)
  map.put("features_task_planogram__segment_number", Res.string.features_task_planogram__segment_number)
  map.put("features_task_planogram__segment_photos", Res.string.features_task_planogram__segment_photos)
  map.put("features_task_planogram__shelf", Res.string.features_task_planogram__shelf)
  map.put("features_task_planogram__shelf_number_full", Res.string.features_task_planogram__shelf_number_full)
  map.put("features_task_planogram__shelf_position", Res.string.features_task_planogram__shelf_position)
  map.put("features_task_planogram__skip_zero_price_print", Res.string.features_task_planogram__skip_zero_price_print)
  map.put("features_task_planogram__state_reason", Res.string.features_task_planogram__state_reason)
  map.put("features_task_planogram__to_complete_this_task_reassign_it", Res.string.features_task_planogram__to_complete_this_task_reassign_it)
  map.put("features_task_planogram__was", Res.string.features_task_planogram__was)
  map.put("features_task_planogram__when_display_is_checked_add_segment_photo", Res.string.features_task_planogram__when_display_is_checked_add_segment_photo)
  map.put("features_task_planogram__reject", Res.string.features_task_planogram__reject)
  // The two tm__ entries come after the planogram ones, matching their declaration order. Map
  // insertion order matters only if the caller's map type keeps it.
  map.put("tm__dialog_cancel", Res.string.tm__dialog_cancel)
  map.put("tm__dialog_ok", Res.string.tm__dialog_ok)
}
