/*
 * Declares lazily built string resource handles for the equipment detail screen and a function
 * that registers them by key. Each extension property on Res.string builds, on first read, one
 * StringResource whose id is its key prefixed with "string:", with one ResourceItem pointing at a
 * byte range of a single strings.commonMain.cvr file under the MD prefix. Every item has an empty
 * qualifier set, so each key has exactly one variant. _collectCommonMainString0Resources reads
 * each property in turn, which runs all the lazy initializers, and stores the results in the
 * caller's map under the same key strings.
 */
package evnetra.features.shopequipment.detail.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.StringResource

/**
 * Path prefix shared by every ResourceItem below. Each item appends
 * "values/strings.commonMain.cvr" by plain string interpolation, so the trailing slash is
 * required, and changing this value moves the lookup for all 42 strings at once.
 */
private const val MD: String = "composeResources/evnetra.features.shopequipment.detail.presentation.generated.resources/"

/**
 * The opt-in is needed because the StringResource and ResourceItem constructors used here are
 * marked InternalResourceApi. It applies only to the annotated declaration, which is why each
 * property carries its own copy.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_equipment_detail__category: org.jetbrains.compose.resources.StringResource 
  by lazy {
  // Runs once, on the first read of the property, and the instance is cached after that. Kotlin's
  // default lazy mode is synchronized, so concurrent first reads still share one instance. The two
  // trailing ResourceItem arguments are the byte offset and size within the .cvr file, so this
  // entry covers bytes 452 up to but not including 519.
  org.jetbrains.compose.resources.StringResource(
  id = "string:features_equipment_detail__category", 
    "features_equipment_detail__category",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
        452,
        67),
    )
  )
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_equipment_detail__check_created_failed: org.jetbrains.compose.resources.StringResource 
  by lazy {
  // The key passed as the second argument must match the string used for this property in the
  // collector below, or the map would hold the handle under another name. The range starts at 520,
  // one byte after the category range ends at 519, so the two do not overlap.
  org.jetbrains.compose.resources.StringResource(
  id = "string:features_equipment_detail__check_created_failed", 
    "features_equipment_detail__check_created_failed",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
        520,
        131),
    )
  )
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_equipment_detail__check_created_success: org.jetbrains.compose.resources.StringResource 
  by lazy {
  // Covers 652 up to 768 (652 + 116), starting one byte after the previous range ends at 651 (520
  // + 131). Sizes differ from entry to entry, so each offset and size pair belongs to its own key
  // and cannot be copied from a neighbour.
  org.jetbrains.compose.resources.StringResource(
  id = "string:features_equipment_detail__check_created_success", 
    "features_equipment_detail__check_created_success",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
        652,
        116),
    )
  )
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_equipment_detail__control_date: org.jetbrains.compose.resources.StringResource 
  by lazy {
  // Covers 769 up to 828 (769 + 59). The next declared key, control_result, does not come next in
  // the file; control_result_not_passed does, at 829.
  org.jetbrains.compose.resources.StringResource(
  id = "string:features_equipment_detail__control_date", 
    "features_equipment_detail__control_date",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
        769,
        59),
    )
  )
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_equipment_detail__control_result: org.jetbrains.compose.resources.StringResource 
  by lazy {
  // File offsets do not follow declaration order. This entry sits at 1082, after the three
  // control_result_* entries at 829, 918 and 1005. The last of those ends at 1005 + 76 = 1081, so
  // code must not assume offsets rise as the declarations go down.
  org.jetbrains.compose.resources.StringResource(
  id = "string:features_equipment_detail__control_result", 
    "features_equipment_detail__control_result",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
        1082,
        73),
    )
  )
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_equipment_detail__control_result_not_passed: org.jetbrains.compose.resources.StringResource 
  by lazy {
  // Starts at 829, one byte after control_date ends at 828, and covers 88 bytes, up to 917.
  org.jetbrains.compose.resources.StringResource(
  id = "string:features_equipment_detail__control_result_not_passed", 
    "features_equipment_detail__control_result_not_passed",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
        829,
        88),
    )
  )
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_equipment_detail__control_result_on_check: org.jetbrains.compose.resources.StringResource 
  by lazy {
  // 918 is one byte past the end of the previous range (829 + 88 = 917). The same one-byte spacing
  // holds between every pair of consecutive ranges in file order in this file.
  org.jetbrains.compose.resources.StringResource(
  id = "string:features_equipment_detail__control_result_on_check", 
    "features_equipment_detail__control_result_on_check",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
        918,
        86),
    )
  )
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_equipment_detail__control_result_passed: org.jetbrains.compose.resources.StringResource 
  by lazy {
  // Covers 1005 up to 1081 (1005 + 76). control_result at 1082 follows it, even though
  // control_result is declared above this property.
  org.jetbrains.compose.resources.StringResource(
  id = "string:features_equipment_detail__control_result_passed", 
    "features_equipment_detail__control_result_passed",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
        1005,
        76),
    )
  )
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_equipment_detail__controls_empty: org.jetbrains.compose.resources.StringResource 
  by lazy {
  // Starts at 1156, right after control_result ends at 1155 (1082 + 73). From here the file order
  // matches declaration order until the state entries.
  org.jetbrains.compose.resources.StringResource(
  id = "string:features_equipment_detail__controls_empty", 
    "features_equipment_detail__controls_empty",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
        1156,
        85),
    )
  )
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_equipment_detail__controls_title: org.jetbrains.compose.resources.StringResource 
  by lazy {
  // Covers 1242 up to 1315 (1242 + 73). Like every handle here it is built on first read, so an
  // unused key costs nothing until it is accessed or collected.
  org.jetbrains.compose.resources.StringResource(
  id = "string:features_equipment_detail__controls_title", 
    "features_equipment_detail__controls_title",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
        1242,
        73),
    )
  )
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_equipment_detail__create_check_cancel: org.jetbrains.compose.resources.StringResource 
  by lazy {
  // Covers 1316 up to 1386 (1316 + 70). The empty setOf() means this single item carries no
  // qualifiers.
  org.jetbrains.compose.resources.StringResource(
  id = "string:features_equipment_detail__create_check_cancel", 
    "features_equipment_detail__create_check_cancel",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
        1316,
        70),
    )
  )
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_equipment_detail__create_check_confirm: org.jetbrains.compose.resources.StringResource 
  by lazy {
  // Starts at 1387, one byte past the end of the cancel range at 1386, and spans 87 bytes.
  org.jetbrains.compose.resources.StringResource(
  id = "string:features_equipment_detail__create_check_confirm", 
    "features_equipment_detail__create_check_confirm",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
        1387,
        87),
    )
  )
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_equipment_detail__create_check_dialog_message: org.jetbrains.compose.resources.StringResource 
  by lazy {
  // At 150 bytes this is one of the larger ranges. It starts at 1475, after the confirm range ends
  // at 1474 (1387 + 87).
  org.jetbrains.compose.resources.StringResource(
  id = "string:features_equipment_detail__create_check_dialog_message", 
    "features_equipment_detail__create_check_dialog_message",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
        1475,
        150),
    )
  )
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_equipment_detail__create_check_dialog_title: org.jetbrains.compose.resources.StringResource 
  by lazy {
  // Starts at 1626, one byte past 1625 (1475 + 150), and covers 104 bytes.
  org.jetbrains.compose.resources.StringResource(
  id = "string:features_equipment_detail__create_check_dialog_title", 
    "features_equipment_detail__create_check_dialog_title",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
        1626,
        104),
    )
  )
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_equipment_detail__date_range: org.jetbrains.compose.resources.StringResource 
  by lazy {
  // Covers 1731 up to 1812 (1731 + 81). The id string and the property name share the same key
  // text, so a rename must touch the id, the key argument and the collector entry together.
  org.jetbrains.compose.resources.StringResource(
  id = "string:features_equipment_detail__date_range", 
    "features_equipment_detail__date_range",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
        1731,
        81),
    )
  )
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_equipment_detail__equipment_card_title: org.jetbrains.compose.resources.StringResource 
  by lazy {
  // Starts at 1813, one byte after date_range ends at 1812, and spans 95 bytes.
  org.jetbrains.compose.resources.StringResource(
  id = "string:features_equipment_detail__equipment_card_title", 
    "features_equipment_detail__equipment_card_title",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
        1813,
        95),
    )
  )
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_equipment_detail__error: org.jetbrains.compose.resources.StringResource 
  by lazy {
  // Covers 1909 up to 1973 (1909 + 64), following the card title range that ends at 1908.
  org.jetbrains.compose.resources.StringResource(
  id = "string:features_equipment_detail__error", 
    "features_equipment_detail__error",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
        1909,
        64),
    )
  )
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_equipment_detail__loading: org.jetbrains.compose.resources.StringResource 
  by lazy {
  // Starts at 1974, one byte after error ends at 1973, and covers 70 bytes.
  org.jetbrains.compose.resources.StringResource(
  id = "string:features_equipment_detail__loading", 
    "features_equipment_detail__loading",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
        1974,
        70),
    )
  )
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_equipment_detail__menu_create_check: org.jetbrains.compose.resources.StringResource 
  by lazy {
  // Covers 2045 up to 2153 (2045 + 108), right after loading ends at 2044.
  org.jetbrains.compose.resources.StringResource(
  id = "string:features_equipment_detail__menu_create_check", 
    "features_equipment_detail__menu_create_check",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
        2045,
        108),
    )
  )
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_equipment_detail__menu_print_passport: org.jetbrains.compose.resources.StringResource 
  by lazy {
  // Starts at 2154, one byte past the end of menu_create_check at 2153, and spans 94 bytes.
  org.jetbrains.compose.resources.StringResource(
  id = "string:features_equipment_detail__menu_print_passport", 
    "features_equipment_detail__menu_print_passport",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
        2154,
        94),
    )
  )
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_equipment_detail__menu_title: org.jetbrains.compose.resources.StringResource 
  by lazy {
  // Covers 2249 up to 2314 (2249 + 65).
  org.jetbrains.compose.resources.StringResource(
  id = "string:features_equipment_detail__menu_title", 
    "features_equipment_detail__menu_title",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
        2249,
        65),
    )
  )
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_equipment_detail__name: org.jetbrains.compose.resources.StringResource 
  by lazy {
  // Starts at 2315, after menu_title ends at 2314, and spans 63 bytes.
  org.jetbrains.compose.resources.StringResource(
  id = "string:features_equipment_detail__name", 
    "features_equipment_detail__name",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
        2315,
        63),
    )
  )
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_equipment_detail__new_check_dto_task_time_message: org.jetbrains.compose.resources.StringResource 
  by lazy {
  // The largest range in the file: 210 bytes, from 2379 up to 2589. The previous range ends at
  // 2378 (2315 + 63).
  org.jetbrains.compose.resources.StringResource(
  id = "string:features_equipment_detail__new_check_dto_task_time_message", 
    "features_equipment_detail__new_check_dto_task_time_message",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
        2379,
        210),
    )
  )
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_equipment_detail__new_check_dto_task_time_title: org.jetbrains.compose.resources.StringResource 
  by lazy {
  // Starts at 2590, one byte past the end of the larger message range at 2589, and covers 100
  // bytes.
  org.jetbrains.compose.resources.StringResource(
  id = "string:features_equipment_detail__new_check_dto_task_time_title", 
    "features_equipment_detail__new_check_dto_task_time_title",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
        2590,
        100),
    )
  )
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_equipment_detail__new_check_success: org.jetbrains.compose.resources.StringResource 
  by lazy {
  // Covers 2691 up to 2811 (2691 + 120).
  org.jetbrains.compose.resources.StringResource(
  id = "string:features_equipment_detail__new_check_success", 
    "features_equipment_detail__new_check_success",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
        2691,
        120),
    )
  )
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_equipment_detail__passport_print_success: org.jetbrains.compose.resources.StringResource 
  by lazy {
  // A separate key and range from print_passport_success declared below. This one spans 2812 up to
  // 2989 (2812 + 177), while the other starts at 3123.
  org.jetbrains.compose.resources.StringResource(
  id = "string:features_equipment_detail__passport_print_success", 
    "features_equipment_detail__passport_print_success",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
        2812,
        177),
    )
  )
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_equipment_detail__print_passport_failed: org.jetbrains.compose.resources.StringResource 
  by lazy {
  // Starts at 2990, one byte after passport_print_success ends at 2989, and spans 132 bytes.
  org.jetbrains.compose.resources.StringResource(
  id = "string:features_equipment_detail__print_passport_failed", 
    "features_equipment_detail__print_passport_failed",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
        2990,
        132),
    )
  )
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_equipment_detail__print_passport_success: org.jetbrains.compose.resources.StringResource 
  by lazy {
  // Covers 3123 up to 3248 (3123 + 125), following print_passport_failed, which ends at 3122 (2990
  // + 132).
  org.jetbrains.compose.resources.StringResource(
  id = "string:features_equipment_detail__print_passport_success", 
    "features_equipment_detail__print_passport_success",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
        3123,
        125),
    )
  )
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_equipment_detail__product_name: org.jetbrains.compose.resources.StringResource 
  by lazy {
  // Starts at 3249 and spans 63 bytes, ending at 3312.
  org.jetbrains.compose.resources.StringResource(
  id = "string:features_equipment_detail__product_name", 
    "features_equipment_detail__product_name",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
        3249,
        63),
    )
  )
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_equipment_detail__product_plu: org.jetbrains.compose.resources.StringResource 
  by lazy {
  // The shortest range in the file, apart from type: 50 bytes, from 3313 up to 3363.
  org.jetbrains.compose.resources.StringResource(
  id = "string:features_equipment_detail__product_plu", 
    "features_equipment_detail__product_plu",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
        3313,
        50),
    )
  )
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_equipment_detail__products_empty: org.jetbrains.compose.resources.StringResource 
  by lazy {
  // Starts at 3364, one byte past the end of product_plu at 3363, and covers 77 bytes.
  org.jetbrains.compose.resources.StringResource(
  id = "string:features_equipment_detail__products_empty", 
    "features_equipment_detail__products_empty",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
        3364,
        77),
    )
  )
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_equipment_detail__products_title: org.jetbrains.compose.resources.StringResource 
  by lazy {
  // Covers 3442 up to 3507 (3442 + 65).
  org.jetbrains.compose.resources.StringResource(
  id = "string:features_equipment_detail__products_title", 
    "features_equipment_detail__products_title",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
        3442,
        65),
    )
  )
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_equipment_detail__pull_to_refresh: org.jetbrains.compose.resources.StringResource 
  by lazy {
  // Starts at 3508, after products_title ends at 3507, and spans 110 bytes.
  org.jetbrains.compose.resources.StringResource(
  id = "string:features_equipment_detail__pull_to_refresh", 
    "features_equipment_detail__pull_to_refresh",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
        3508,
        110),
    )
  )
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_equipment_detail__retry: org.jetbrains.compose.resources.StringResource 
  by lazy {
  // Covers 3619 up to 3683 (3619 + 64). The state_active range begins right after, at 3684.
  org.jetbrains.compose.resources.StringResource(
  id = "string:features_equipment_detail__retry", 
    "features_equipment_detail__retry",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
        3619,
        64),
    )
  )
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_equipment_detail__state: org.jetbrains.compose.resources.StringResource 
  by lazy {
  // Out of declaration order again: this key sits at 3911, after the three state_* entries. The
  // last of those, state_planned, ends at 3910 (3826 + 84).
  org.jetbrains.compose.resources.StringResource(
  id = "string:features_equipment_detail__state", 
    "features_equipment_detail__state",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
        3911,
        56),
    )
  )
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_equipment_detail__state_active: org.jetbrains.compose.resources.StringResource 
  by lazy {
  // Starts at 3684, directly after retry ends at 3683, even though the state key is declared above
  // it.
  org.jetbrains.compose.resources.StringResource(
  id = "string:features_equipment_detail__state_active", 
    "features_equipment_detail__state_active",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
        3684,
        67),
    )
  )
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_equipment_detail__state_inactive: org.jetbrains.compose.resources.StringResource 
  by lazy {
  // Covers 3752 up to 3825 (3752 + 73), following state_active, which ends at 3751.
  org.jetbrains.compose.resources.StringResource(
  id = "string:features_equipment_detail__state_inactive", 
    "features_equipment_detail__state_inactive",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
        3752,
        73),
    )
  )
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_equipment_detail__state_planned: org.jetbrains.compose.resources.StringResource 
  by lazy {
  // Spans 84 bytes, from 3826 up to 3910. The state key at 3911 follows it in the file.
  org.jetbrains.compose.resources.StringResource(
  id = "string:features_equipment_detail__state_planned", 
    "features_equipment_detail__state_planned",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
        3826,
        84),
    )
  )
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_equipment_detail__supplier: org.jetbrains.compose.resources.StringResource 
  by lazy {
  // Starts at 3968, one byte after state ends at 3967 (3911 + 56), and covers 67 bytes.
  org.jetbrains.compose.resources.StringResource(
  id = "string:features_equipment_detail__supplier", 
    "features_equipment_detail__supplier",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
        3968,
        67),
    )
  )
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_equipment_detail__title: org.jetbrains.compose.resources.StringResource 
  by lazy {
  // Declared before title_mask but stored after it. It starts at 4098, one byte past the end of
  // the title_mask range at 4097 (4036 + 61).
  org.jetbrains.compose.resources.StringResource(
  id = "string:features_equipment_detail__title", 
    "features_equipment_detail__title",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
        4098,
        68),
    )
  )
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_equipment_detail__title_mask: org.jetbrains.compose.resources.StringResource 
  by lazy {
  // Starts at 4036, directly after supplier ends at 4035 (3968 + 67), and so comes before title in
  // the file.
  org.jetbrains.compose.resources.StringResource(
  id = "string:features_equipment_detail__title_mask", 
    "features_equipment_detail__title_mask",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
        4036,
        61),
    )
  )
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_equipment_detail__type: org.jetbrains.compose.resources.StringResource 
  by lazy {
  // The last range in file order: 47 bytes from 4167 up to 4214, one byte past the end of title at
  // 4166 (4098 + 68).
  org.jetbrains.compose.resources.StringResource(
  id = "string:features_equipment_detail__type", 
    "features_equipment_detail__type",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
        4167,
        47),
    )
  )
}

/**
 * Callers must opt in to InternalResourceApi to call this. It fills the map passed in rather than
 * returning a new one, so entries merge with whatever the caller already holds. Existing entries
 * with the same keys are replaced, because put overwrites.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Reading each property here runs its lazy initializer, so one call builds all 42 handles. Each
  // map key equals the key string given to the matching StringResource constructor.
  map.put("features_equipment_detail__category", Res.string.features_equipment_detail__category)
  map.put("features_equipment_detail__check_created_failed", Res.string.features_equipment_detail__check_created_failed)
  map.put("features_equipment_detail__check_created_success", Res.string.features_equipment_detail__check_created_success)
  map.put("features_equipment_detail__control_date", Res.string.features_equipment_detail__control_date)
  map.put("features_equipment_detail__control_result", Res.string.features_equipment_detail__control_result)
  // The map is keyed by name, so insertion order and the out-of-order file offsets have no effect
  // on lookup.
  map.put("features_equipment_detail__control_result_not_passed", Res.string.features_equipment_detail__control_result_not_passed)
  map.put("features_equipment_detail__control_result_on_check", Res.string.features_equipment_detail__control_result_on_check)
  map.put("features_equipment_detail__control_result_passed", Res.string.features_equipment_detail__control_result_passed)
  map.put("features_equipment_detail__controls_empty", Res.string.features_equipment_detail__controls_empty)
  map.put("features_equipment_detail__controls_title", Res.string.features_equipment_detail__controls_title)
  map.put("features_equipment_detail__create_check_cancel", Res.string.features_equipment_detail__create_check_cancel)
  map.put("features_equipment_detail__create_check_confirm", Res.string.features_equipment_detail__create_check_confirm)
  map.put("features_equipment_detail__create_check_dialog_message", Res.string.features_equipment_detail__create_check_dialog_message)
  map.put("features_equipment_detail__create_check_dialog_title", Res.string.features_equipment_detail__create_check_dialog_title)
  map.put("features_equipment_detail__date_range", Res.string.features_equipment_detail__date_range)
  map.put("features_equipment_detail__equipment_card_title", Res.string.features_equipment_detail__equipment_card_title)
  map.put("features_equipment_detail__error", Res.string.features_equipment_detail__error)
  map.put("features_equipment_detail__loading", Res.string.features_equipment_detail__loading)
  map.put("features_equipment_detail__menu_create_check", Res.string.features_equipment_detail__menu_create_check)
  map.put("features_equipment_detail__menu_print_passport", Res.string.features_equipment_detail__menu_print_passport)
  map.put("features_equipment_detail__menu_title", Res.string.features_equipment_detail__menu_title)
  map.put("features_equipment_detail__name", Res.string.features_equipment_detail__name)
  // A key added above needs a matching put here to be found through the map. The property itself
  // stays usable directly even without one.
  map.put("features_equipment_detail__new_check_dto_task_time_message", Res.string.features_equipment_detail__new_check_dto_task_time_message)
  map.put("features_equipment_detail__new_check_dto_task_time_title", Res.string.features_equipment_detail__new_check_dto_task_time_title)
  map.put("features_equipment_detail__new_check_success", Res.string.features_equipment_detail__new_check_success)
  map.put("features_equipment_detail__passport_print_success", Res.string.features_equipment_detail__passport_print_success)
  map.put("features_equipment_detail__print_passport_failed", Res.string.features_equipment_detail__print_passport_failed)
  map.put("features_equipment_detail__print_passport_success", Res.string.features_equipment_detail__print_passport_success)
  map.put("features_equipment_detail__product_name", Res.string.features_equipment_detail__product_name)
  map.put("features_equipment_detail__product_plu", Res.string.features_equipment_detail__product_plu)
  map.put("features_equipment_detail__products_empty", Res.string.features_equipment_detail__products_empty)
  map.put("features_equipment_detail__products_title", Res.string.features_equipment_detail__products_title)
  map.put("features_equipment_detail__pull_to_refresh", Res.string.features_equipment_detail__pull_to_refresh)
  map.put("features_equipment_detail__retry", Res.string.features_equipment_detail__retry)
  // Registered under its own key even though its range comes after the state_* ranges in the file.
  // Lookup by name does not depend on file position.
  map.put("features_equipment_detail__state", Res.string.features_equipment_detail__state)
  map.put("features_equipment_detail__state_active", Res.string.features_equipment_detail__state_active)
  map.put("features_equipment_detail__state_inactive", Res.string.features_equipment_detail__state_inactive)
  map.put("features_equipment_detail__state_planned", Res.string.features_equipment_detail__state_planned)
  map.put("features_equipment_detail__supplier", Res.string.features_equipment_detail__supplier)
  map.put("features_equipment_detail__title", Res.string.features_equipment_detail__title)
  map.put("features_equipment_detail__title_mask", Res.string.features_equipment_detail__title_mask)
  // The last of the 42 puts, one for each property declared above. No key repeats, so none of them
  // overwrites another entry from this function.
  map.put("features_equipment_detail__type", Res.string.features_equipment_detail__type)
}
