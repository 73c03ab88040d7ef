/*
 * Declares 54 lazily built string resources for this package and a function that registers them
 * all by key. Each property on Res.string pairs a key with one byte range in a single
 * strings.commonMain.cvr file under the MD directory, and carries no qualifiers. No property is
 * built until it is first read. _collectCommonMainString0Resources reads every property, so one
 * call builds all 54 and fills the caller's map from key to resource. The byte ranges run back to
 * back in declaration order, and each starts one byte after the previous one ends.
 */
package evmebex.unamigration.features.processes.planogram.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Path prefix shared by every ResourceItem below. Each path is MD followed by
 * values/strings.commonMain.cvr, so all 54 entries read from the same file. The trailing slash
 * lets plain string templating produce a well-formed path. Moving the resource folder means
 * changing only this constant.
 */
private const val MD = "composeResources/evmebex.unamigration.features.processes.planogram.presentation.generated.resources/"

/**
 * StringResource takes three arguments: an id made of the prefix string: plus the key, the key
 * alone, and a set of variants. Here the set holds one ResourceItem with an empty qualifier set,
 * which makes it the default variant. It reads 105 bytes starting at byte offset 10, so it covers
 * bytes 10 through 114. The by lazy delegate builds the object on the first read and returns that
 * same instance afterwards. In Kotlin's default synchronized mode, concurrent first reads still
 * create only one instance.
 */
internal val Res.string.features_processes_planogram__category_chooser_all_categories: StringResource by lazy { StringResource("string:features_processes_planogram__category_chooser_all_categories", "features_processes_planogram__category_chooser_all_categories",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 105)
        )
) }

/**
 * Offset 116 is one byte past this entry's predecessor: 10 + 105 = 115 is the first byte after it,
 * and 115 itself is skipped. Every later entry keeps the same one-byte gap. This range covers
 * bytes 116 through 223.
 */
internal val Res.string.features_processes_planogram__category_chooser_find_category: StringResource by lazy { StringResource("string:features_processes_planogram__category_chooser_find_category", "features_processes_planogram__category_chooser_find_category",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 116, 108)
        )
) }

/**
 * Starts at 116 + 108 + 1 = 225. The length of 117 makes it end at byte 341, which puts the next
 * entry at 343.
 */
internal val Res.string.features_processes_planogram__category_chooser_product_categories: StringResource by lazy { StringResource("string:features_processes_planogram__category_chooser_product_categories", "features_processes_planogram__category_chooser_product_categories",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 225, 117)
        )
) }

/**
 * The id string and the key must stay identical apart from the string: prefix. They must also
 * match the key used for this property in the registering function.
 */
internal val Res.string.features_processes_planogram__category_chooser_ready_state: StringResource by lazy { StringResource("string:features_processes_planogram__category_chooser_ready_state", "features_processes_planogram__category_chooser_ready_state",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 343, 82)
        )
) }

/**
 * Covers bytes 426 through 509. Changing the length of any earlier text would shift this offset
 * and every offset after it, so offsets cannot be edited one at a time.
 */
internal val Res.string.features_processes_planogram__category_chooser_reset: StringResource by lazy { StringResource("string:features_processes_planogram__category_chooser_reset", "features_processes_planogram__category_chooser_reset",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 426, 84)
        )
) }

/**
 * Reads 134 bytes from 511, ending at 644. This makes it one of the longer entries. The next range
 * therefore opens at 646.
 */
internal val Res.string.features_processes_planogram__details_attachment_print_message: StringResource by lazy { StringResource("string:features_processes_planogram__details_attachment_print_message", "features_processes_planogram__details_attachment_print_message",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 511, 134)
        )
) }

/**
 * Starts at 646 and runs 79 bytes to 724. As with every entry here, the single ResourceItem means
 * no locale- or theme-specific alternative exists for this key.
 */
internal val Res.string.features_processes_planogram__details_completed: StringResource by lazy { StringResource("string:features_processes_planogram__details_completed", "features_processes_planogram__details_completed",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 646, 79)
        )
) }

/**
 * Bytes 726 through 790. The 65-byte length sits at the short end of the sizes used in this file.
 */
internal val Res.string.features_processes_planogram__details_faces_short: StringResource by lazy { StringResource("string:features_processes_planogram__details_faces_short", "features_processes_planogram__details_faces_short",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 726, 65)
        )
) }

/**
 * Begins at 792 = 726 + 65 + 1 and spans 89 bytes, ending at 880.
 */
internal val Res.string.features_processes_planogram__details_in_progress: StringResource by lazy { StringResource("string:features_processes_planogram__details_in_progress", "features_processes_planogram__details_in_progress",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 792, 89)
        )
) }

/**
 * Covers 882 through 971. Reading this property for the first time constructs both the
 * StringResource and its one-element variant set. Later reads reuse them.
 */
internal val Res.string.features_processes_planogram__details_info_face_change: StringResource by lazy { StringResource("string:features_processes_planogram__details_info_face_change", "features_processes_planogram__details_info_face_change",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 882, 90)
        )
) }

/**
 * 77 bytes from 973, ending at 1049. The next offset, 1051, follows the usual one-byte gap.
 */
internal val Res.string.features_processes_planogram__details_info_facing: StringResource by lazy { StringResource("string:features_processes_planogram__details_info_facing", "features_processes_planogram__details_info_facing",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 973, 77)
        )
) }

/**
 * Starts at 1051 and ends at 1144. The receiver Res.string only scopes the extension property. The
 * value comes entirely from the lazy block.
 */
internal val Res.string.features_processes_planogram__details_info_finished_at: StringResource by lazy { StringResource("string:features_processes_planogram__details_info_finished_at", "features_processes_planogram__details_info_finished_at",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1051, 94)
        )
) }

/**
 * 68 bytes at 1146, ending at 1213.
 */
internal val Res.string.features_processes_planogram__details_info_input: StringResource by lazy { StringResource("string:features_processes_planogram__details_info_input", "features_processes_planogram__details_info_input",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1146, 68)
        )
) }

/**
 * Bytes 1215 through 1277. At 63 bytes it is one of the smaller ranges; the smallest is 48 bytes.
 */
internal val Res.string.features_processes_planogram__details_info_just_plu: StringResource by lazy { StringResource("string:features_processes_planogram__details_info_just_plu", "features_processes_planogram__details_info_just_plu",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1215, 63)
        )
) }

/**
 * Begins at 1279 and runs 95 bytes to 1373.
 */
internal val Res.string.features_processes_planogram__details_info_not_finished: StringResource by lazy { StringResource("string:features_processes_planogram__details_info_not_finished", "features_processes_planogram__details_info_not_finished",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1279, 95)
        )
) }

/**
 * 73 bytes from 1375, ending at 1447, so the next entry begins at 1449.
 */
internal val Res.string.features_processes_planogram__details_info_output: StringResource by lazy { StringResource("string:features_processes_planogram__details_info_output", "features_processes_planogram__details_info_output",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1375, 73)
        )
) }

/**
 * Covers 1449 through 1556. It shares the 108-byte length used by two other entries.
 */
internal val Res.string.features_processes_planogram__details_info_planogram_change_type: StringResource by lazy { StringResource("string:features_processes_planogram__details_info_planogram_change_type", "features_processes_planogram__details_info_planogram_change_type",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1449, 108)
        )
) }

/**
 * Starts at 1558 = 1449 + 108 + 1 and ends at 1649.
 */
internal val Res.string.features_processes_planogram__details_info_replacing: StringResource by lazy { StringResource("string:features_processes_planogram__details_info_replacing", "features_processes_planogram__details_info_replacing",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1558, 92)
        )
) }

/**
 * 93 bytes from 1651 to 1743.
 */
internal val Res.string.features_processes_planogram__details_info_updated_at: StringResource by lazy { StringResource("string:features_processes_planogram__details_info_updated_at", "features_processes_planogram__details_info_updated_at",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1651, 93)
        )
) }

/**
 * Bytes 1745 through 1831, leaving 1832 as the gap before 1833.
 */
internal val Res.string.features_processes_planogram__details_left_in_stock: StringResource by lazy { StringResource("string:features_processes_planogram__details_left_in_stock", "features_processes_planogram__details_left_in_stock",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1745, 87)
        )
) }

/**
 * 98 bytes at 1833, ending at 1930.
 */
internal val Res.string.features_processes_planogram__details_planogram_number: StringResource by lazy { StringResource("string:features_processes_planogram__details_planogram_number", "features_processes_planogram__details_planogram_number",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1833, 98)
        )
) }

/**
 * Starts at 1932 and runs 68 bytes to 1999.
 */
internal val Res.string.features_processes_planogram__details_position_short: StringResource by lazy { StringResource("string:features_processes_planogram__details_position_short", "features_processes_planogram__details_position_short",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1932, 68)
        )
) }

/**
 * Bytes 2001 through 2075.
 */
internal val Res.string.features_processes_planogram__details_quantity_first_letter: StringResource by lazy { StringResource("string:features_processes_planogram__details_quantity_first_letter", "features_processes_planogram__details_quantity_first_letter",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2001, 75)
        )
) }

/**
 * 94 bytes from 2077, ending at 2170.
 */
internal val Res.string.features_processes_planogram__details_segment_number_value: StringResource by lazy { StringResource("string:features_processes_planogram__details_segment_number_value", "features_processes_planogram__details_segment_number_value",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2077, 94)
        )
) }

/**
 * Starts at 2172 = 2077 + 94 + 1 and covers 84 bytes, up to 2255.
 */
internal val Res.string.features_processes_planogram__details_shelf_number_value: StringResource by lazy { StringResource("string:features_processes_planogram__details_shelf_number_value", "features_processes_planogram__details_shelf_number_value",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2172, 84)
        )
) }

/**
 * 139 bytes from 2257 to 2395. This is the second largest range; only the entry at 3430 is longer.
 */
internal val Res.string.features_processes_planogram__empty_message: StringResource by lazy { StringResource("string:features_processes_planogram__empty_message", "features_processes_planogram__empty_message",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2257, 139)
        )
) }

/**
 * Covers 2397 through 2470. It has the same 74-byte length as the entry right after it.
 */
internal val Res.string.features_processes_planogram__errors_retry: StringResource by lazy { StringResource("string:features_processes_planogram__errors_retry", "features_processes_planogram__errors_retry",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2397, 74)
        )
) }

/**
 * Starts at 2397 + 74 + 1 = 2472 and ends at 2545.
 */
internal val Res.string.features_processes_planogram__errors_unknown_error: StringResource by lazy { StringResource("string:features_processes_planogram__errors_unknown_error", "features_processes_planogram__errors_unknown_error",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2472, 74)
        )
) }

/**
 * 95 bytes from 2547, ending at 2641.
 */
internal val Res.string.features_processes_planogram__filter_all_categories: StringResource by lazy { StringResource("string:features_processes_planogram__filter_all_categories", "features_processes_planogram__filter_all_categories",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2547, 95)
        )
) }

internal val Res.string.features_processes_planogram__filter_apply_action: StringResource by lazy { StringResource("string:features_processes_planogram__filter_apply_action", "features_processes_planogram__filter_apply_action",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2643, 81)
        )
) }

/**
 * Bytes 2725 through 2794.
 */
internal val Res.string.features_processes_planogram__filter_close: StringResource by lazy { StringResource("string:features_processes_planogram__filter_close", "features_processes_planogram__filter_close",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2725, 70)
        )
) }

internal val Res.string.features_processes_planogram__filter_completed: StringResource by lazy { StringResource("string:features_processes_planogram__filter_completed", "features_processes_planogram__filter_completed",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2796, 78)
        )
) }

/**
 * Begins at 2875 and spans 75 bytes to 2949. The entry that follows has the same length and starts
 * at 2951.
 */
internal val Res.string.features_processes_planogram__filter_date_today: StringResource by lazy { StringResource("string:features_processes_planogram__filter_date_today", "features_processes_planogram__filter_date_today",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2875, 75)
        )
) }

internal val Res.string.features_processes_planogram__filter_date_yesterday: StringResource by lazy { StringResource("string:features_processes_planogram__filter_date_yesterday", "features_processes_planogram__filter_date_yesterday",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2951, 75)
        )
) }

/**
 * 86 bytes at 3027, ending at 3112.
 */
internal val Res.string.features_processes_planogram__filter_dialog_apply_date: StringResource by lazy { StringResource("string:features_processes_planogram__filter_dialog_apply_date", "features_processes_planogram__filter_dialog_apply_date",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3027, 86)
        )
) }

internal val Res.string.features_processes_planogram__filter_dialog_cancel: StringResource by lazy { StringResource("string:features_processes_planogram__filter_dialog_cancel", "features_processes_planogram__filter_dialog_cancel",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3114, 74)
        )
) }

/**
 * Covers 3189 through 3270.
 */
internal val Res.string.features_processes_planogram__filter_dialog_choose: StringResource by lazy { StringResource("string:features_processes_planogram__filter_dialog_choose", "features_processes_planogram__filter_dialog_choose",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3189, 82)
        )
) }

internal val Res.string.features_processes_planogram__filter_filter: StringResource by lazy { StringResource("string:features_processes_planogram__filter_filter", "features_processes_planogram__filter_filter",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3272, 67)
        )
) }

/**
 * Starts at 3340 and ends at 3428 after 89 bytes.
 */
internal val Res.string.features_processes_planogram__filter_not_finished: StringResource by lazy { StringResource("string:features_processes_planogram__filter_not_finished", "features_processes_planogram__filter_not_finished",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3340, 89)
        )
) }

/**
 * The longest range in this file: 144 bytes from 3430 to 3573.
 */
internal val Res.string.features_processes_planogram__filter_planogram_update_date_title: StringResource by lazy { StringResource("string:features_processes_planogram__filter_planogram_update_date_title", "features_processes_planogram__filter_planogram_update_date_title",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3430, 144)
        )
) }

/**
 * Begins at 3430 + 144 + 1 = 3575 and runs 107 bytes to 3681.
 */
internal val Res.string.features_processes_planogram__filter_product_categories: StringResource by lazy { StringResource("string:features_processes_planogram__filter_product_categories", "features_processes_planogram__filter_product_categories",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3575, 107)
        )
) }

internal val Res.string.features_processes_planogram__filter_reset_all: StringResource by lazy { StringResource("string:features_processes_planogram__filter_reset_all", "features_processes_planogram__filter_reset_all",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3683, 86)
        )
) }

/**
 * 87 bytes from 3770, ending at 3856.
 */
internal val Res.string.features_processes_planogram__filter_selected_count: StringResource by lazy { StringResource("string:features_processes_planogram__filter_selected_count", "features_processes_planogram__filter_selected_count",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3770, 87)
        )
) }

internal val Res.string.features_processes_planogram__filter_state: StringResource by lazy { StringResource("string:features_processes_planogram__filter_state", "features_processes_planogram__filter_state",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3858, 66)
        )
) }

/**
 * Covers 3925 through 4051. At 127 bytes it is among the longer entries.
 */
internal val Res.string.features_processes_planogram__filter_task_completion_date_title: StringResource by lazy { StringResource("string:features_processes_planogram__filter_task_completion_date_title", "features_processes_planogram__filter_task_completion_date_title",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3925, 127)
        )
) }

internal val Res.string.features_processes_planogram__finished_at: StringResource by lazy { StringResource("string:features_processes_planogram__finished_at", "features_processes_planogram__finished_at",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4053, 81)
        )
) }

/**
 * Bytes 4135 through 4211.
 */
internal val Res.string.features_processes_planogram__information: StringResource by lazy { StringResource("string:features_processes_planogram__information", "features_processes_planogram__information",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4135, 77)
        )
) }

internal val Res.string.features_processes_planogram__not_finished: StringResource by lazy { StringResource("string:features_processes_planogram__not_finished", "features_processes_planogram__not_finished",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4213, 82)
        )
) }

/**
 * The shortest range here: 48 bytes from 4296 to 4343.
 */
internal val Res.string.features_processes_planogram__ok: StringResource by lazy { StringResource("string:features_processes_planogram__ok", "features_processes_planogram__ok",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4296, 48)
        )
) }

/**
 * Starts at 4345 = 4296 + 48 + 1 and ends at 4419.
 */
internal val Res.string.features_processes_planogram__title: StringResource by lazy { StringResource("string:features_processes_planogram__title", "features_processes_planogram__title",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4345, 75)
        )
) }

/**
 * 80 bytes from 4421 to 4500.
 */
internal val Res.string.features_processes_planogram__updated_at: StringResource by lazy { StringResource("string:features_processes_planogram__updated_at", "features_processes_planogram__updated_at",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4421, 80)
        )
) }

/**
 * The last three properties fall outside the alphabetical run of keys above. Their offsets still
 * continue the ascending chain, so the byte order follows declaration order, not key order. This
 * range covers 4502 through 4572.
 */
internal val Res.string.features_processes_planogram__chooser_ready: StringResource by lazy { StringResource("string:features_processes_planogram__chooser_ready", "features_processes_planogram__chooser_ready",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4502, 71)
        )
) }

/**
 * Same 71-byte length as the previous entry. It runs from 4574 to 4644.
 */
internal val Res.string.features_processes_planogram__chooser_reset: StringResource by lazy { StringResource("string:features_processes_planogram__chooser_reset", "features_processes_planogram__chooser_reset",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4574, 71)
        )
) }

/**
 * The final range: 108 bytes from 4646 to 4753, the highest byte any entry reads. From 10 to 4753
 * the entries and their 53 single-byte gaps fill 4744 bytes without overlap.
 */
internal val Res.string.features_processes_planogram__filter_product_categories_hint: StringResource by lazy { StringResource("string:features_processes_planogram__filter_product_categories_hint", "features_processes_planogram__filter_product_categories_hint",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4646, 108)
        )
) }

/**
 * Registers all 54 resources in the caller's map, keyed by the same text passed as each property's
 * key argument. Callers must opt in to InternalResourceApi to use it. put replaces any value
 * already stored under one of these keys and leaves other keys untouched. The 54 keys are
 * distinct, so no put in this call overwrites another.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Reading the property here runs its lazy initializer if nothing has read it before. After this
  // function returns, every resource in this file has been built.
  map.put("features_processes_planogram__category_chooser_all_categories", Res.string.features_processes_planogram__category_chooser_all_categories)
  map.put("features_processes_planogram__category_chooser_find_category", Res.string.features_processes_planogram__category_chooser_find_category)
  map.put("features_processes_planogram__category_chooser_product_categories", Res.string.features_processes_planogram__category_chooser_product_categories)
  map.put("features_processes_planogram__category_chooser_ready_state", Res.string.features_processes_planogram__category_chooser_ready_state)
  map.put("features_processes_planogram__category_chooser_reset", Res.string.features_processes_planogram__category_chooser_reset)
  map.put("features_processes_planogram__details_attachment_print_message", Res.string.features_processes_planogram__details_attachment_print_message)
  map.put("features_processes_planogram__details_completed", Res.string.features_processes_planogram__details_completed)
  map.put("features_processes_planogram__details_faces_short", Res.string.features_processes_planogram__details_faces_short)
  map.put("features_processes_planogram__details_in_progress", Res.string.features_processes_planogram__details_in_progress)
  map.put("features_processes_planogram__details_info_face_change", Res.string.features_processes_planogram__details_info_face_change)
  map.put("features_processes_planogram__details_info_facing", Res.string.features_processes_planogram__details_info_facing)
  map.put("features_processes_planogram__details_info_finished_at", Res.string.features_processes_planogram__details_info_finished_at)
  map.put("features_processes_planogram__details_info_input", Res.string.features_processes_planogram__details_info_input)
  map.put("features_processes_planogram__details_info_just_plu", Res.string.features_processes_planogram__details_info_just_plu)
  map.put("features_processes_planogram__details_info_not_finished", Res.string.features_processes_planogram__details_info_not_finished)
  map.put("features_processes_planogram__details_info_output", Res.string.features_processes_planogram__details_info_output)
  map.put("features_processes_planogram__details_info_planogram_change_type", Res.string.features_processes_planogram__details_info_planogram_change_type)
  map.put("features_processes_planogram__details_info_replacing", Res.string.features_processes_planogram__details_info_replacing)
  map.put("features_processes_planogram__details_info_updated_at", Res.string.features_processes_planogram__details_info_updated_at)
  map.put("features_processes_planogram__details_left_in_stock", Res.string.features_processes_planogram__details_left_in_stock)
  map.put("features_processes_planogram__details_planogram_number", Res.string.features_processes_planogram__details_planogram_number)
  map.put("features_processes_planogram__details_position_short", Res.string.features_processes_planogram__details_position_short)
  map.put("features_processes_planogram__details_quantity_first_letter", Res.string.features_processes_planogram__details_quantity_first_letter)
  map.put("features_processes_planogram__details_segment_number_value", Res.string.features_processes_planogram__details_segment_number_value)
  map.put("features_processes_planogram__details_shelf_number_value", Res.string.features_processes_planogram__details_shelf_number_value)
  // The map key and the property name must stay in step. A mismatch would let lookups by key
  // return a different resource, or miss this one entirely.
  map.put("features_processes_planogram__empty_message", Res.string.features_processes_planogram__empty_message)
  map.put("features_processes_planogram__errors_retry", Res.string.features_processes_planogram__errors_retry)
  map.put("features_processes_planogram__errors_unknown_error", Res.string.features_processes_planogram__errors_unknown_error)
  map.put("features_processes_planogram__filter_all_categories", Res.string.features_processes_planogram__filter_all_categories)
  map.put("features_processes_planogram__filter_apply_action", Res.string.features_processes_planogram__filter_apply_action)
  map.put("features_processes_planogram__filter_close", Res.string.features_processes_planogram__filter_close)
  map.put("features_processes_planogram__filter_completed", Res.string.features_processes_planogram__filter_completed)
  map.put("features_processes_planogram__filter_date_today", Res.string.features_processes_planogram__filter_date_today)
  map.put("features_processes_planogram__filter_date_yesterday", Res.string.features_processes_planogram__filter_date_yesterday)
  map.put("features_processes_planogram__filter_dialog_apply_date", Res.string.features_processes_planogram__filter_dialog_apply_date)
  map.put("features_processes_planogram__filter_dialog_cancel", Res.string.features_processes_planogram__filter_dialog_cancel)
  map.put("features_processes_planogram__filter_dialog_choose", Res.string.features_processes_planogram__filter_dialog_choose)
  map.put("features_processes_planogram__filter_filter", Res.string.features_processes_planogram__filter_filter)
  map.put("features_processes_planogram__filter_not_finished", Res.string.features_processes_planogram__filter_not_finished)
  map.put("features_processes_planogram__filter_planogram_update_date_title", Res.string.features_processes_planogram__filter_planogram_update_date_title)
  map.put("features_processes_planogram__filter_product_categories", Res.string.features_processes_planogram__filter_product_categories)
  map.put("features_processes_planogram__filter_reset_all", Res.string.features_processes_planogram__filter_reset_all)
  map.put("features_processes_planogram__filter_selected_count", Res.string.features_processes_planogram__filter_selected_count)
  map.put("features_processes_planogram__filter_state", Res.string.features_processes_planogram__filter_state)
  map.put("features_processes_planogram__filter_task_completion_date_title", Res.string.features_processes_planogram__filter_task_completion_date_title)
  map.put("features_processes_planogram__finished_at", Res.string.features_processes_planogram__finished_at)
  map.put("features_processes_planogram__information", Res.string.features_processes_planogram__information)
  map.put("features_processes_planogram__not_finished", Res.string.features_processes_planogram__not_finished)
  map.put("features_processes_planogram__ok", Res.string.features_processes_planogram__ok)
  map.put("features_processes_planogram__title", Res.string.features_processes_planogram__title)
  map.put("features_processes_planogram__updated_at", Res.string.features_processes_planogram__updated_at)
  // Because the keys are distinct, the order of these puts matters only to maps that keep
  // insertion order, where these three keys iterate last.
  map.put("features_processes_planogram__chooser_ready", Res.string.features_processes_planogram__chooser_ready)
  map.put("features_processes_planogram__chooser_reset", Res.string.features_processes_planogram__chooser_reset)
  // This is the last put, which completes the map with the 54th key. The function returns nothing;
  // its only effect is on the map passed in.
  map.put("features_processes_planogram__filter_product_categories_hint", Res.string.features_processes_planogram__filter_product_categories_hint)
}
