/*
 * Defines one lazily built StringResource per string key and a function that registers them all in
 * a caller-supplied map under their bare keys. Each property extends Res.string and builds a
 * resource whose id is its key prefixed with "string:". Its single ResourceItem has no qualifiers
 * and points at a byte range, given by offset and size, inside the one shared
 * values/strings.commonMain.cvr file under the MD prefix. No resource object exists until its
 * property is first read, and _collectCommonMainString0Resources reads all 75 properties, so one
 * call to it builds every one. The file-level opt-in lets each declaration here use APIs marked
 * InternalResourceApi without its own annotation.
 */
@file:OptIn(InternalResourceApi::class)

package evmebex.features.tasks.details.bakery.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Path prefix shared by every item below; each item appends values/strings.commonMain.cvr through
 * the template, so all 75 strings resolve to the same file. The trailing slash is what separates
 * the prefix from the values directory in the joined path.
 */
private const val MD: String = "composeResources/evmebex.features.tasks.details.bakery.presentation.generated.resources/"

/**
 * The lazy delegate builds this StringResource on the first read and returns that same instance
 * afterwards; its default synchronized mode means concurrent first reads still produce only one.
 * The id carries the string: prefix while key stays bare. Worked range: 0x10d + 0x34 = 0x141, the
 * first byte past this item, and the next item by offset, cancel, begins one byte later at 0x142.
 */
internal val Res.string.bakery_position__add: StringResource by lazy { StringResource(id = "string:bakery_position__add", key = "bakery_position__add", items = setOf(ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 0x10d, size = 0x34))) }

/**
 * Declared after bakery_position__add but stored before it: 0xc0 + 0x4c = 0x10c, and add starts
 * one byte later at 0x10d, so declaration order in this file does not follow byte order in the
 * shared file.
 */
internal val Res.string.bakery_position__add_to_fact: StringResource by lazy { StringResource(id = "string:bakery_position__add_to_fact", key = "bakery_position__add_to_fact", items = setOf(ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 0xc0, size = 0x4c))) }

/**
 * Lowest offset of all 75 items; the range runs from 0xa and 0xa + 0xb5 = 0xbf, with add_to_fact
 * starting at 0xc0. No item here refers to the ten bytes before 0xa.
 */
internal val Res.string.bakery_position__add_to_fact_desc: StringResource by lazy { StringResource(id = "string:bakery_position__add_to_fact_desc", key = "bakery_position__add_to_fact_desc", items = setOf(ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 0xa, size = 0xb5))) }

/**
 * The set holds exactly one ResourceItem and its qualifiers set is empty, so there is no locale or
 * theme variant to choose between and every environment resolves to this one range: 0x142 + 0x37 =
 * 0x179, then error_description at 0x17a.
 */
internal val Res.string.bakery_position__cancel: StringResource by lazy { StringResource(id = "string:bakery_position__cancel", key = "bakery_position__cancel", items = setOf(ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 0x142, size = 0x37))) }

/**
 * Offsets and sizes are hexadecimal byte counts, not character counts of any text; here 0x17a +
 * 0xae = 0x228, and error_title follows at 0x229, one byte after the end.
 */
internal val Res.string.bakery_position__error_description: StringResource by lazy { StringResource(id = "string:bakery_position__error_description", key = "bakery_position__error_description", items = setOf(ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 0x17a, size = 0xae))) }

internal val Res.string.bakery_position__error_title: StringResource by lazy { StringResource(id = "string:bakery_position__error_title", key = "bakery_position__error_title", items = setOf(ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 0x229, size = 0x74))) }

/**
 * 0x29e + 0x3f = 0x2dd, and label_baking_program begins at 0x2de; changing one item's size without
 * moving every later offset would make this range read into its neighbour.
 */
internal val Res.string.bakery_position__input_fact: StringResource by lazy { StringResource(id = "string:bakery_position__input_fact", key = "bakery_position__input_fact", items = setOf(ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 0x29e, size = 0x3f))) }

internal val Res.string.bakery_position__label_baking_program: StringResource by lazy { StringResource(id = "string:bakery_position__label_baking_program", key = "bakery_position__label_baking_program", items = setOf(ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 0x2de, size = 0x61))) }

/**
 * 0x340 + 0x52 = 0x392, with label_fact at 0x393, keeping the one-byte separation between
 * consecutive ranges.
 */
internal val Res.string.bakery_position__label_defrosting_time: StringResource by lazy { StringResource(id = "string:bakery_position__label_defrosting_time", key = "bakery_position__label_defrosting_time", items = setOf(ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 0x340, size = 0x52))) }

internal val Res.string.bakery_position__label_fact: StringResource by lazy { StringResource(id = "string:bakery_position__label_fact", key = "bakery_position__label_fact", items = setOf(ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 0x393, size = 0x2f))) }

/**
 * 0x3c3 + 0x5d = 0x420; label_plan starts at 0x421, and after it comes label_plu_raw, not
 * label_plu.
 */
internal val Res.string.bakery_position__label_items_per_baking_sheet: StringResource by lazy { StringResource(id = "string:bakery_position__label_items_per_baking_sheet", key = "bakery_position__label_items_per_baking_sheet", items = setOf(ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 0x3c3, size = 0x5d))) }

/**
 * 0x421 + 0x2f = 0x450, and the next range in the file is label_plu_raw at 0x451, even though
 * label_plu is declared first.
 */
internal val Res.string.bakery_position__label_plan: StringResource by lazy { StringResource(id = "string:bakery_position__label_plan", key = "bakery_position__label_plan", items = setOf(ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 0x421, size = 0x2f))) }

/**
 * Stored after label_plu_raw: that item's range gives 0x451 + 0x3a = 0x48b, and this one begins at
 * 0x48c; here 0x48c + 0x2e = 0x4ba, followed by ok at 0x4bb.
 */
internal val Res.string.bakery_position__label_plu: StringResource by lazy { StringResource(id = "string:bakery_position__label_plu", key = "bakery_position__label_plu", items = setOf(ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 0x48c, size = 0x2e))) }

/**
 * Declared below label_plu but placed before it in the file; the two properties have distinct
 * keys, so swapping their declarations would not change either range.
 */
internal val Res.string.bakery_position__label_plu_raw: StringResource by lazy { StringResource(id = "string:bakery_position__label_plu_raw", key = "bakery_position__label_plu_raw", items = setOf(ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 0x451, size = 0x3a))) }

/**
 * One of the smaller ranges: 0x4bb + 0x1f = 0x4da, with plus at 0x4db.
 */
internal val Res.string.bakery_position__ok: StringResource by lazy { StringResource(id = "string:bakery_position__ok", key = "bakery_position__ok", items = setOf(ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 0x4bb, size = 0x1f))) }

internal val Res.string.bakery_position__plus: StringResource by lazy { StringResource(id = "string:bakery_position__plus", key = "bakery_position__plus", items = setOf(ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 0x4db, size = 0x21))) }

internal val Res.string.bakery_position__st: StringResource by lazy { StringResource(id = "string:bakery_position__st", key = "bakery_position__st", items = setOf(ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 0x4fd, size = 0x23))) }

/**
 * 0x521 + 0x21 = 0x542; the first features_tasks_details_bakery__ item starts at 0x543, right
 * after the last bakery_position__ item of this block.
 */
internal val Res.string.bakery_position__zero: StringResource by lazy { StringResource(id = "string:bakery_position__zero", key = "bakery_position__zero", items = setOf(ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 0x521, size = 0x21))) }

/**
 * 0x543 + 0xaa = 0x5ed, and completion_comment_too_long begins at 0x5ee.
 */
internal val Res.string.features_tasks_details_bakery__completion_comment_required: StringResource by lazy { StringResource(id = "string:features_tasks_details_bakery__completion_comment_required", key = "features_tasks_details_bakery__completion_comment_required", items = setOf(ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 0x543, size = 0xaa))) }

internal val Res.string.features_tasks_details_bakery__completion_comment_too_long: StringResource by lazy { StringResource(id = "string:features_tasks_details_bakery__completion_comment_too_long", key = "features_tasks_details_bakery__completion_comment_too_long", items = setOf(ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 0x5ee, size = 0xae))) }

/**
 * 0x69d + 0x78 = 0x715; defrosting_time follows at 0x716. This key is distinct from
 * bakery_position__label_defrosting_time, and the two point at separate ranges.
 */
internal val Res.string.features_tasks_details_bakery__default_error: StringResource by lazy { StringResource(id = "string:features_tasks_details_bakery__default_error", key = "features_tasks_details_bakery__default_error", items = setOf(ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 0x69d, size = 0x78))) }

internal val Res.string.features_tasks_details_bakery__defrosting_time: StringResource by lazy { StringResource(id = "string:features_tasks_details_bakery__defrosting_time", key = "features_tasks_details_bakery__defrosting_time", items = setOf(ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 0x716, size = 0x56))) }

/**
 * 0x76d + 0x6a = 0x7d7, and fact_plan starts at 0x7d8.
 */
internal val Res.string.features_tasks_details_bakery__empty_positions: StringResource by lazy { StringResource(id = "string:features_tasks_details_bakery__empty_positions", key = "features_tasks_details_bakery__empty_positions", items = setOf(ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 0x76d, size = 0x6a))) }

internal val Res.string.features_tasks_details_bakery__fact_plan: StringResource by lazy { StringResource(id = "string:features_tasks_details_bakery__fact_plan", key = "features_tasks_details_bakery__fact_plan", items = setOf(ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 0x7d8, size = 0x4c))) }

/**
 * 0x825 + 0x81 = 0x8a6, with filters_apply at 0x8a7.
 */
internal val Res.string.features_tasks_details_bakery__filtered_empty: StringResource by lazy { StringResource(id = "string:features_tasks_details_bakery__filtered_empty", key = "features_tasks_details_bakery__filtered_empty", items = setOf(ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 0x825, size = 0x81))) }

internal val Res.string.features_tasks_details_bakery__filters_apply: StringResource by lazy { StringResource(id = "string:features_tasks_details_bakery__filters_apply", key = "features_tasks_details_bakery__filters_apply", items = setOf(ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 0x8a7, size = 0x4c))) }

/**
 * 0x8f4 + 0x45 = 0x939, followed by filters_plu at 0x93a; filters_plu and position_plu are
 * separate keys with separate ranges.
 */
internal val Res.string.features_tasks_details_bakery__filters_cancel: StringResource by lazy { StringResource(id = "string:features_tasks_details_bakery__filters_cancel", key = "features_tasks_details_bakery__filters_cancel", items = setOf(ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 0x8f4, size = 0x45))) }

internal val Res.string.features_tasks_details_bakery__filters_plu: StringResource by lazy { StringResource(id = "string:features_tasks_details_bakery__filters_plu", key = "features_tasks_details_bakery__filters_plu", items = setOf(ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 0x93a, size = 0x46))) }

internal val Res.string.features_tasks_details_bakery__filters_position_status_all: StringResource by lazy { StringResource(id = "string:features_tasks_details_bakery__filters_position_status_all", key = "features_tasks_details_bakery__filters_position_status_all", items = setOf(ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 0x981, size = 0x4a))) }

/**
 * Among the larger ranges of the filter group: 0x9cc + 0x85 = 0xa51, with
 * filters_position_status_produced at 0xa52.
 */
internal val Res.string.features_tasks_details_bakery__filters_position_status_partially_produced: StringResource by lazy { StringResource(id = "string:features_tasks_details_bakery__filters_position_status_partially_produced", key = "features_tasks_details_bakery__filters_position_status_partially_produced", items = setOf(ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 0x9cc, size = 0x85))) }

internal val Res.string.features_tasks_details_bakery__filters_position_status_produced: StringResource by lazy { StringResource(id = "string:features_tasks_details_bakery__filters_position_status_produced", key = "features_tasks_details_bakery__filters_position_status_produced", items = setOf(ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 0xa52, size = 0x67))) }

internal val Res.string.features_tasks_details_bakery__filters_position_status_to_produce: StringResource by lazy { StringResource(id = "string:features_tasks_details_bakery__filters_position_status_to_produce", key = "features_tasks_details_bakery__filters_position_status_to_produce", items = setOf(ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 0xaba, size = 0x6d))) }

/**
 * 0xb28 + 0x58 = 0xb80, and filters_search_placeholder starts at 0xb81; this key differs from
 * filters_reset, declared near the end, and from reset_filters.
 */
internal val Res.string.features_tasks_details_bakery__filters_reset_all: StringResource by lazy { StringResource(id = "string:features_tasks_details_bakery__filters_reset_all", key = "features_tasks_details_bakery__filters_reset_all", items = setOf(ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 0xb28, size = 0x58))) }

internal val Res.string.features_tasks_details_bakery__filters_search_placeholder: StringResource by lazy { StringResource(id = "string:features_tasks_details_bakery__filters_search_placeholder", key = "features_tasks_details_bakery__filters_search_placeholder", items = setOf(ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 0xb81, size = 0x7d))) }

/**
 * 0xbff + 0x48 = 0xc47, followed by header_positions_progress at 0xc48.
 */
internal val Res.string.features_tasks_details_bakery__filters_title: StringResource by lazy { StringResource(id = "string:features_tasks_details_bakery__filters_title", key = "features_tasks_details_bakery__filters_title", items = setOf(ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 0xbff, size = 0x48))) }

internal val Res.string.features_tasks_details_bakery__header_positions_progress: StringResource by lazy { StringResource(id = "string:features_tasks_details_bakery__header_positions_progress", key = "features_tasks_details_bakery__header_positions_progress", items = setOf(ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 0xc48, size = 0x64))) }

internal val Res.string.features_tasks_details_bakery__manually_added_group: StringResource by lazy { StringResource(id = "string:features_tasks_details_bakery__manually_added_group", key = "features_tasks_details_bakery__manually_added_group", items = setOf(ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 0xcad, size = 0x67))) }

/**
 * 0xd15 + 0x79 = 0xd8e, with per_baking_sheet at 0xd8f.
 */
internal val Res.string.features_tasks_details_bakery__not_filled_reason_banner_title: StringResource by lazy { StringResource(id = "string:features_tasks_details_bakery__not_filled_reason_banner_title", key = "features_tasks_details_bakery__not_filled_reason_banner_title", items = setOf(ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 0xd15, size = 0x79))) }

internal val Res.string.features_tasks_details_bakery__per_baking_sheet: StringResource by lazy { StringResource(id = "string:features_tasks_details_bakery__per_baking_sheet", key = "features_tasks_details_bakery__per_baking_sheet", items = setOf(ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 0xd8f, size = 0x53))) }

internal val Res.string.features_tasks_details_bakery__position_fact: StringResource by lazy { StringResource(id = "string:features_tasks_details_bakery__position_fact", key = "features_tasks_details_bakery__position_fact", items = setOf(ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 0xde3, size = 0x40))) }

/**
 * position_fact and position_plan have the same size, 0x40, and lie back to back: 0xe24 + 0x40 =
 * 0xe64, then position_plu at 0xe65.
 */
internal val Res.string.features_tasks_details_bakery__position_plan: StringResource by lazy { StringResource(id = "string:features_tasks_details_bakery__position_plan", key = "features_tasks_details_bakery__position_plan", items = setOf(ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 0xe24, size = 0x40))) }

internal val Res.string.features_tasks_details_bakery__position_plu: StringResource by lazy { StringResource(id = "string:features_tasks_details_bakery__position_plu", key = "features_tasks_details_bakery__position_plu", items = setOf(ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 0xe65, size = 0x47))) }

internal val Res.string.features_tasks_details_bakery__position_promo: StringResource by lazy { StringResource(id = "string:features_tasks_details_bakery__position_promo", key = "features_tasks_details_bakery__position_promo", items = setOf(ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 0xead, size = 0x45))) }

/**
 * 0xef3 + 0x44 = 0xf37, and print_error follows at 0xf38.
 */
internal val Res.string.features_tasks_details_bakery__positions: StringResource by lazy { StringResource(id = "string:features_tasks_details_bakery__positions", key = "features_tasks_details_bakery__positions", items = setOf(ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 0xef3, size = 0x44))) }

internal val Res.string.features_tasks_details_bakery__print_error: StringResource by lazy { StringResource(id = "string:features_tasks_details_bakery__print_error", key = "features_tasks_details_bakery__print_error", items = setOf(ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 0xf38, size = 0x76))) }

internal val Res.string.features_tasks_details_bakery__print_sent: StringResource by lazy { StringResource(id = "string:features_tasks_details_bakery__print_sent", key = "features_tasks_details_bakery__print_sent", items = setOf(ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 0xfaf, size = 0x79))) }

/**
 * 0x1029 + 0x60 = 0x1089; product_not_found starts at 0x108a.
 */
internal val Res.string.features_tasks_details_bakery__print_success: StringResource by lazy { StringResource(id = "string:features_tasks_details_bakery__print_success", key = "features_tasks_details_bakery__print_success", items = setOf(ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 0x1029, size = 0x60))) }

internal val Res.string.features_tasks_details_bakery__product_not_found: StringResource by lazy { StringResource(id = "string:features_tasks_details_bakery__product_not_found", key = "features_tasks_details_bakery__product_not_found", items = setOf(ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 0x108a, size = 0x88))) }

/**
 * 0x1113 + 0x46 = 0x1159, and the next range in the file is reassign_cancel at 0x115a, not
 * reassign.
 */
internal val Res.string.features_tasks_details_bakery__program: StringResource by lazy { StringResource(id = "string:features_tasks_details_bakery__program", key = "features_tasks_details_bakery__program", items = setOf(ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 0x1113, size = 0x46))) }

/**
 * Declared before reassign_cancel and reassign_description but stored after both: description ends
 * at 0x11a1 + 0xcb = 0x126c, and this range begins at 0x126d; 0x126d + 0x53 = 0x12c0, then
 * reset_filters at 0x12c1.
 */
internal val Res.string.features_tasks_details_bakery__reassign: StringResource by lazy { StringResource(id = "string:features_tasks_details_bakery__reassign", key = "features_tasks_details_bakery__reassign", items = setOf(ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 0x126d, size = 0x53))) }

/**
 * 0x115a + 0x46 = 0x11a0, with reassign_description at 0x11a1.
 */
internal val Res.string.features_tasks_details_bakery__reassign_cancel: StringResource by lazy { StringResource(id = "string:features_tasks_details_bakery__reassign_cancel", key = "features_tasks_details_bakery__reassign_cancel", items = setOf(ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 0x115a, size = 0x46))) }

/**
 * 0x11a1 + 0xcb = 0x126c, which puts reassign immediately after this item.
 */
internal val Res.string.features_tasks_details_bakery__reassign_description: StringResource by lazy { StringResource(id = "string:features_tasks_details_bakery__reassign_description", key = "features_tasks_details_bakery__reassign_description", items = setOf(ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 0x11a1, size = 0xcb))) }

internal val Res.string.features_tasks_details_bakery__reset_filters: StringResource by lazy { StringResource(id = "string:features_tasks_details_bakery__reset_filters", key = "features_tasks_details_bakery__reset_filters", items = setOf(ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 0x12c1, size = 0x60))) }

/**
 * 0x1322 + 0x3e = 0x1360, and screen_title begins at 0x1361.
 */
internal val Res.string.features_tasks_details_bakery__scanner: StringResource by lazy { StringResource(id = "string:features_tasks_details_bakery__scanner", key = "features_tasks_details_bakery__scanner", items = setOf(ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 0x1322, size = 0x3e))) }

internal val Res.string.features_tasks_details_bakery__screen_title: StringResource by lazy { StringResource(id = "string:features_tasks_details_bakery__screen_title", key = "features_tasks_details_bakery__screen_title", items = setOf(ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 0x1361, size = 0x43))) }

internal val Res.string.features_tasks_details_bakery__task_number: StringResource by lazy { StringResource(id = "string:features_tasks_details_bakery__task_number", key = "features_tasks_details_bakery__task_number", items = setOf(ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 0x13a5, size = 0x4e))) }

/**
 * 0x13f4 + 0xb1 = 0x14a5; features_tasks_details_bakery_finish, whose key has a single underscore
 * before finish, starts at 0x14a6.
 */
internal val Res.string.features_tasks_details_bakery__wait_for_previous_scan: StringResource by lazy { StringResource(id = "string:features_tasks_details_bakery__wait_for_previous_scan", key = "features_tasks_details_bakery__wait_for_previous_scan", items = setOf(ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 0x13f4, size = 0xb1))) }

internal val Res.string.features_tasks_details_bakery_finish: StringResource by lazy { StringResource(id = "string:features_tasks_details_bakery_finish", key = "features_tasks_details_bakery_finish", items = setOf(ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 0x14a6, size = 0x44))) }

internal val Res.string.on_complete_bottom_sheet_shevron_button: StringResource by lazy { StringResource(id = "string:on_complete_bottom_sheet_shevron_button", key = "on_complete_bottom_sheet_shevron_button", items = setOf(ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 0x14eb, size = 0x9b))) }

/**
 * Largest size of all 75 items, 0x231 bytes: 0x1587 + 0x231 = 0x17b8, with
 * on_complete_bottom_sheet_title at 0x17b9.
 */
internal val Res.string.on_complete_bottom_sheet_subtitle: StringResource by lazy { StringResource(id = "string:on_complete_bottom_sheet_subtitle", key = "on_complete_bottom_sheet_subtitle", items = setOf(ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 0x1587, size = 0x231))) }

internal val Res.string.on_complete_bottom_sheet_title: StringResource by lazy { StringResource(id = "string:on_complete_bottom_sheet_title", key = "on_complete_bottom_sheet_title", items = setOf(ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 0x17b9, size = 0x9a))) }

/**
 * 0x1854 + 0x3a = 0x188e, and reason_comment starts at 0x188f.
 */
internal val Res.string.on_select_reason_bottom_sheet_back: StringResource by lazy { StringResource(id = "string:on_select_reason_bottom_sheet_back", key = "on_select_reason_bottom_sheet_back", items = setOf(ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 0x1854, size = 0x3a))) }

internal val Res.string.on_select_reason_bottom_sheet_reason_comment: StringResource by lazy { StringResource(id = "string:on_select_reason_bottom_sheet_reason_comment", key = "on_select_reason_bottom_sheet_reason_comment", items = setOf(ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 0x188f, size = 0x54))) }

internal val Res.string.on_select_reason_bottom_sheet_reason_emergency: StringResource by lazy { StringResource(id = "string:on_select_reason_bottom_sheet_reason_emergency", key = "on_select_reason_bottom_sheet_reason_emergency", items = setOf(ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 0x18e4, size = 0x66))) }

/**
 * 0x194b + 0xb1 = 0x19fc, followed by reason_no_detergent at 0x19fd.
 */
internal val Res.string.on_select_reason_bottom_sheet_reason_equipment_broken: StringResource by lazy { StringResource(id = "string:on_select_reason_bottom_sheet_reason_equipment_broken", key = "on_select_reason_bottom_sheet_reason_equipment_broken", items = setOf(ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 0x194b, size = 0xb1))) }

internal val Res.string.on_select_reason_bottom_sheet_reason_no_detergent: StringResource by lazy { StringResource(id = "string:on_select_reason_bottom_sheet_reason_no_detergent", key = "on_select_reason_bottom_sheet_reason_no_detergent", items = setOf(ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 0x19fd, size = 0x79))) }

internal val Res.string.on_select_reason_bottom_sheet_reason_no_time: StringResource by lazy { StringResource(id = "string:on_select_reason_bottom_sheet_reason_no_time", key = "on_select_reason_bottom_sheet_reason_no_time", items = setOf(ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 0x1a77, size = 0x98))) }

/**
 * 0x1b10 + 0x42 = 0x1b52, and reason_placeholder begins at 0x1b53.
 */
internal val Res.string.on_select_reason_bottom_sheet_reason_other: StringResource by lazy { StringResource(id = "string:on_select_reason_bottom_sheet_reason_other", key = "on_select_reason_bottom_sheet_reason_other", items = setOf(ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 0x1b10, size = 0x42))) }

internal val Res.string.on_select_reason_bottom_sheet_reason_placeholder: StringResource by lazy { StringResource(id = "string:on_select_reason_bottom_sheet_reason_placeholder", key = "on_select_reason_bottom_sheet_reason_placeholder", items = setOf(ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 0x1b53, size = 0x60))) }

internal val Res.string.on_select_reason_bottom_sheet_reason_raw_material_shortage: StringResource by lazy { StringResource(id = "string:on_select_reason_bottom_sheet_reason_raw_material_shortage", key = "on_select_reason_bottom_sheet_reason_raw_material_shortage", items = setOf(ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 0x1bb4, size = 0x66))) }

/**
 * 0x1c1b + 0xcb = 0x1ce6; the four properties declared below all have higher offsets, starting
 * with btn_add at 0x1ce7.
 */
internal val Res.string.on_select_reason_bottom_sheet_title: StringResource by lazy { StringResource(id = "string:on_select_reason_bottom_sheet_title", key = "on_select_reason_bottom_sheet_title", items = setOf(ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 0x1c1b, size = 0xcb))) }

/**
 * Distinct from bakery_position__add at the top, with its own range: 0x1ce7 + 0x2c = 0x1d13, then
 * filters_promo_chip at 0x1d14.
 */
internal val Res.string.bakery_position__btn_add: StringResource by lazy { StringResource(id = "string:bakery_position__btn_add", key = "bakery_position__btn_add", items = setOf(ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 0x1ce7, size = 0x2c))) }

internal val Res.string.features_tasks_details_bakery__filters_promo_chip: StringResource by lazy { StringResource(id = "string:features_tasks_details_bakery__filters_promo_chip", key = "features_tasks_details_bakery__filters_promo_chip", items = setOf(ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 0x1d14, size = 0x51))) }

internal val Res.string.features_tasks_details_bakery__filters_reset: StringResource by lazy { StringResource(id = "string:features_tasks_details_bakery__filters_reset", key = "features_tasks_details_bakery__filters_reset", items = setOf(ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 0x1d66, size = 0x48))) }

/**
 * Highest offset of the 75 items: 0x1daf + 0x49 = 0x1df8 is the first byte past every range
 * referenced here, so the items cover 0xa through 0x1df7 with one unreferenced byte between each
 * pair.
 */
internal val Res.string.features_tasks_details_bakery__filters_search: StringResource by lazy { StringResource(id = "string:features_tasks_details_bakery__filters_search", key = "features_tasks_details_bakery__filters_search", items = setOf(ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 0x1daf, size = 0x49))) }

/**
 * Adds every resource declared above to the caller's map under its bare key, in declaration order
 * rather than byte order. Reading each property inside put forces its lazy initializer, so after
 * one call every StringResource here exists. put replaces any value already stored under the same
 * key and leaves other keys untouched. The annotation means callers must themselves opt in to
 * InternalResourceApi.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Each key literal equals the key field of the property stored with it, without the string:
  // prefix of the id; for example "bakery_position__add" maps to the resource whose id is
  // "string:bakery_position__add".
  map.put("bakery_position__add", Res.string.bakery_position__add)
  map.put("bakery_position__add_to_fact", Res.string.bakery_position__add_to_fact)
  map.put("bakery_position__add_to_fact_desc", Res.string.bakery_position__add_to_fact_desc)
  map.put("bakery_position__cancel", Res.string.bakery_position__cancel)
  map.put("bakery_position__error_description", Res.string.bakery_position__error_description)
  map.put("bakery_position__error_title", Res.string.bakery_position__error_title)
  map.put("bakery_position__input_fact", Res.string.bakery_position__input_fact)
  map.put("bakery_position__label_baking_program", Res.string.bakery_position__label_baking_program)
  map.put("bakery_position__label_defrosting_time", Res.string.bakery_position__label_defrosting_time)
  map.put("bakery_position__label_fact", Res.string.bakery_position__label_fact)
  map.put("bakery_position__label_items_per_baking_sheet", Res.string.bakery_position__label_items_per_baking_sheet)
  map.put("bakery_position__label_plan", Res.string.bakery_position__label_plan)
  // Order here follows the declarations, so label_plu at 0x48c is put before label_plu_raw at
  // 0x451; the map's order, if it keeps one, reflects this sequence, not file layout.
  map.put("bakery_position__label_plu", Res.string.bakery_position__label_plu)
  map.put("bakery_position__label_plu_raw", Res.string.bakery_position__label_plu_raw)
  map.put("bakery_position__ok", Res.string.bakery_position__ok)
  map.put("bakery_position__plus", Res.string.bakery_position__plus)
  map.put("bakery_position__st", Res.string.bakery_position__st)
  map.put("bakery_position__zero", Res.string.bakery_position__zero)
  // The first put with a features_tasks_details_bakery__ key, matching the first such property
  // declared; none of the 75 key literals repeat, so no put in this function overwrites another.
  map.put("features_tasks_details_bakery__completion_comment_required", Res.string.features_tasks_details_bakery__completion_comment_required)
  map.put("features_tasks_details_bakery__completion_comment_too_long", Res.string.features_tasks_details_bakery__completion_comment_too_long)
  map.put("features_tasks_details_bakery__default_error", Res.string.features_tasks_details_bakery__default_error)
  map.put("features_tasks_details_bakery__defrosting_time", Res.string.features_tasks_details_bakery__defrosting_time)
  map.put("features_tasks_details_bakery__empty_positions", Res.string.features_tasks_details_bakery__empty_positions)
  map.put("features_tasks_details_bakery__fact_plan", Res.string.features_tasks_details_bakery__fact_plan)
  map.put("features_tasks_details_bakery__filtered_empty", Res.string.features_tasks_details_bakery__filtered_empty)
  map.put("features_tasks_details_bakery__filters_apply", Res.string.features_tasks_details_bakery__filters_apply)
  map.put("features_tasks_details_bakery__filters_cancel", Res.string.features_tasks_details_bakery__filters_cancel)
  map.put("features_tasks_details_bakery__filters_plu", Res.string.features_tasks_details_bakery__filters_plu)
  map.put("features_tasks_details_bakery__filters_position_status_all",
      Res.string.features_tasks_details_bakery__filters_position_status_all)
  map.put("features_tasks_details_bakery__filters_position_status_partially_produced",
      Res.string.features_tasks_details_bakery__filters_position_status_partially_produced)
  map.put("features_tasks_details_bakery__filters_position_status_produced",
      Res.string.features_tasks_details_bakery__filters_position_status_produced)
  map.put("features_tasks_details_bakery__filters_position_status_to_produce",
      Res.string.features_tasks_details_bakery__filters_position_status_to_produce)
  map.put("features_tasks_details_bakery__filters_reset_all", Res.string.features_tasks_details_bakery__filters_reset_all)
  map.put("features_tasks_details_bakery__filters_search_placeholder",
      Res.string.features_tasks_details_bakery__filters_search_placeholder)
  map.put("features_tasks_details_bakery__filters_title", Res.string.features_tasks_details_bakery__filters_title)
  map.put("features_tasks_details_bakery__header_positions_progress",
      Res.string.features_tasks_details_bakery__header_positions_progress)
  map.put("features_tasks_details_bakery__manually_added_group",
      Res.string.features_tasks_details_bakery__manually_added_group)
  map.put("features_tasks_details_bakery__not_filled_reason_banner_title",
      Res.string.features_tasks_details_bakery__not_filled_reason_banner_title)
  map.put("features_tasks_details_bakery__per_baking_sheet", Res.string.features_tasks_details_bakery__per_baking_sheet)
  map.put("features_tasks_details_bakery__position_fact", Res.string.features_tasks_details_bakery__position_fact)
  map.put("features_tasks_details_bakery__position_plan", Res.string.features_tasks_details_bakery__position_plan)
  map.put("features_tasks_details_bakery__position_plu", Res.string.features_tasks_details_bakery__position_plu)
  map.put("features_tasks_details_bakery__position_promo", Res.string.features_tasks_details_bakery__position_promo)
  map.put("features_tasks_details_bakery__positions", Res.string.features_tasks_details_bakery__positions)
  map.put("features_tasks_details_bakery__print_error", Res.string.features_tasks_details_bakery__print_error)
  map.put("features_tasks_details_bakery__print_sent", Res.string.features_tasks_details_bakery__print_sent)
  map.put("features_tasks_details_bakery__print_success", Res.string.features_tasks_details_bakery__print_success)
  map.put("features_tasks_details_bakery__product_not_found", Res.string.features_tasks_details_bakery__product_not_found)
  map.put("features_tasks_details_bakery__program", Res.string.features_tasks_details_bakery__program)
  // reassign is put before reassign_cancel and reassign_description, as declared, although its
  // range at 0x126d lies after both of theirs.
  map.put("features_tasks_details_bakery__reassign", Res.string.features_tasks_details_bakery__reassign)
  map.put("features_tasks_details_bakery__reassign_cancel", Res.string.features_tasks_details_bakery__reassign_cancel)
  map.put("features_tasks_details_bakery__reassign_description",
      Res.string.features_tasks_details_bakery__reassign_description)
  map.put("features_tasks_details_bakery__reset_filters", Res.string.features_tasks_details_bakery__reset_filters)
  map.put("features_tasks_details_bakery__scanner", Res.string.features_tasks_details_bakery__scanner)
  map.put("features_tasks_details_bakery__screen_title", Res.string.features_tasks_details_bakery__screen_title)
  map.put("features_tasks_details_bakery__task_number", Res.string.features_tasks_details_bakery__task_number)
  map.put("features_tasks_details_bakery__wait_for_previous_scan",
      Res.string.features_tasks_details_bakery__wait_for_previous_scan)
  // The literal keeps the single underscore before finish exactly as the property and its key
  // field do, so a lookup with a double underscore would not find it.
  map.put("features_tasks_details_bakery_finish", Res.string.features_tasks_details_bakery_finish)
  map.put("on_complete_bottom_sheet_shevron_button", Res.string.on_complete_bottom_sheet_shevron_button)
  map.put("on_complete_bottom_sheet_subtitle", Res.string.on_complete_bottom_sheet_subtitle)
  map.put("on_complete_bottom_sheet_title", Res.string.on_complete_bottom_sheet_title)
  map.put("on_select_reason_bottom_sheet_back", Res.string.on_select_reason_bottom_sheet_back)
  map.put("on_select_reason_bottom_sheet_reason_comment", Res.string.on_select_reason_bottom_sheet_reason_comment)
  map.put("on_select_reason_bottom_sheet_reason_emergency", Res.string.on_select_reason_bottom_sheet_reason_emergency)
  map.put("on_select_reason_bottom_sheet_reason_equipment_broken",
      Res.string.on_select_reason_bottom_sheet_reason_equipment_broken)
  map.put("on_select_reason_bottom_sheet_reason_no_detergent",
      Res.string.on_select_reason_bottom_sheet_reason_no_detergent)
  map.put("on_select_reason_bottom_sheet_reason_no_time",
      Res.string.on_select_reason_bottom_sheet_reason_no_time)
  map.put("on_select_reason_bottom_sheet_reason_other", Res.string.on_select_reason_bottom_sheet_reason_other)
  map.put("on_select_reason_bottom_sheet_reason_placeholder",
      Res.string.on_select_reason_bottom_sheet_reason_placeholder)
  map.put("on_select_reason_bottom_sheet_reason_raw_material_shortage",
      Res.string.on_select_reason_bottom_sheet_reason_raw_material_shortage)
  map.put("on_select_reason_bottom_sheet_title", Res.string.on_select_reason_bottom_sheet_title)
  // The last four puts match the four properties declared last, whose ranges are also the last
  // four in the file, from 0x1ce7 up to 0x1df8.
  map.put("bakery_position__btn_add", Res.string.bakery_position__btn_add)
  map.put("features_tasks_details_bakery__filters_promo_chip", Res.string.features_tasks_details_bakery__filters_promo_chip)
  map.put("features_tasks_details_bakery__filters_reset", Res.string.features_tasks_details_bakery__filters_reset)
  // After this final put, a map that started empty holds 75 entries, one per property above. Each
  // value is the same instance that later reads of that property return, because the lazy delegate
  // keeps it.
  map.put("features_tasks_details_bakery__filters_search", Res.string.features_tasks_details_bakery__filters_search)
}
