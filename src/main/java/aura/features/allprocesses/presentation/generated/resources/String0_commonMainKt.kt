/*
 * Declares a set of string resources, each a lazily built StringResource that points at one byte
 * range inside the single shared file values/strings.commonMain.cvr under the MD folder prefix.
 * Nothing is built when the file loads: each property creates its object on first read and returns
 * that same object afterwards. The collector function at the end reads every property once and
 * stores it in a caller-supplied map under its plain key, so that map and typed access through
 * Res.string hold the same instances. Whenever an entry is added or renamed, the property name,
 * its key, its id and its map line must be kept in step.
 */
package aura.features.allprocesses.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * This is the folder prefix shared by every item path. Joined with
 * "values/strings.commonMain.cvr", it gives
 * composeResources/aura.features.allprocesses.presentation.generated.resources/values/strings.commonMain.cvr,
 * which is the only file any entry below reads from. Changing this constant moves all entries at
 * once, so it must match the location of the packaged .cvr file.
 */
private const val MD: String = "composeResources/aura.features.allprocesses.presentation.generated.resources/"

/**
 * The lazy delegate belongs to this top-level declaration, not to the receiver. Every read of this
 * property therefore returns one shared StringResource, built on the first read. Kotlin's default
 * lazy mode synchronizes that first build, so threads that read it at the same time still get a
 * single instance.
 */
public val Res.string.features_all_processes__acceptance: StringResource by lazy {
      // The id is the key with a "string:" prefix, and the key matches the property name. The
      // collector below files this object under that key, so renaming only one of them separates
      // keyed access from typed access. The item's qualifier set is empty, so it is not tied to
      // any locale or other condition. Its two numbers are the byte offset and byte length inside
      // the .cvr file: 10 + 74 = 84, so this text covers bytes 10 through 83.
      StringResource(
  id = "string:features_all_processes__acceptance", 
    key = "features_all_processes__acceptance",
    items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 74),
    )
)
      }

public val Res.string.features_all_processes__acts_disagreement: StringResource by lazy {
      // This range starts at 85, which leaves exactly one byte after the previous range ends at
      // 83. The entries that follow keep this pattern of a single byte between neighbours. The
      // offsets are only valid for this exact layout of the .cvr file: if an entry became longer
      // in the file, its range would run into the next one unless every later offset moved by the
      // same amount.
      StringResource(
  id = "string:features_all_processes__acts_disagreement", 
    key = "features_all_processes__acts_disagreement",
    items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 85, 93),
    )
)
      }

public val Res.string.features_all_processes__add_at_least_one_processes: StringResource by lazy {
      // Worked check: 179 + 134 = 313, and the next entry starts at 314. A mismatch in either
      // number would read part of a neighbouring entry or cut this one short.
      StringResource(
  id = "string:features_all_processes__add_at_least_one_processes", 
    key = "features_all_processes__add_at_least_one_processes",
    items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 179, 134),
    )
)
      }

public val Res.string.features_all_processes__appeals_to_government: StringResource by lazy {
      StringResource(
  id = "string:features_all_processes__appeals_to_government", 
    key = "features_all_processes__appeals_to_government",
    items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 314, 109),
    )
)
      }

public val Res.string.features_all_processes__basket_expiration_products_shelf: StringResource by lazy {
      StringResource(
  id = "string:features_all_processes__basket_expiration_products_shelf", 
    key = "features_all_processes__basket_expiration_products_shelf",
    items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 424, 128),
    )
)
      }

public val Res.string.features_all_processes__basket_products: StringResource by lazy {
      StringResource(
  id = "string:features_all_processes__basket_products", 
    key = "features_all_processes__basket_products",
    items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 553, 87),
    )
)
      }

public val Res.string.features_all_processes__continue_setting_up: StringResource by lazy {
      StringResource(
  id = "string:features_all_processes__continue_setting_up", 
    key = "features_all_processes__continue_setting_up",
    items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 641, 103),
    )
)
      }

public val Res.string.features_all_processes__expiration_dates_calculator: StringResource by lazy {
      StringResource(
  id = "string:features_all_processes__expiration_dates_calculator", 
    key = "features_all_processes__expiration_dates_calculator",
    items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 745, 131),
    )
)
      }

public val Res.string.features_all_processes__failed_to_load_processes_error: StringResource by lazy {
      // This entry runs from 877 for 158 bytes and ends just before 1035. The next byte range in
      // the file, at 1036, belongs to features_all_processes__five_post_block_message, not to the
      // property declared right after this one.
      StringResource(
  id = "string:features_all_processes__failed_to_load_processes_error", 
    key = "features_all_processes__failed_to_load_processes_error",
    items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 877, 158),
    )
)
      }

public val Res.string.features_all_processes__five_post: StringResource by lazy {
      // Declared before the block message entry, but stored after it: the block message occupies
      // 1036 to 1378, then this entry takes 1380 to 1440. Property order in this source does not
      // follow byte order, so a new offset cannot be worked out from the neighbouring
      // declarations.
      StringResource(
  id = "string:features_all_processes__five_post", 
    key = "features_all_processes__five_post",
    items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1380, 61),
    )
)
      }

public val Res.string.features_all_processes__five_post_block_message: StringResource by lazy {
      // At 343 bytes, this is the longest range in the file. It sits between
      // features_all_processes__failed_to_load_processes_error and
      // features_all_processes__five_post in byte order.
      StringResource(
  id = "string:features_all_processes__five_post_block_message", 
    key = "features_all_processes__five_post_block_message",
    items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1036, 343),
    )
)
      }

public val Res.string.features_all_processes__flush: StringResource by lazy {
      StringResource(
  id = "string:features_all_processes__flush", 
    key = "features_all_processes__flush",
    items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1442, 61),
    )
)
      }

public val Res.string.features_all_processes__gk_acceptance: StringResource by lazy {
      StringResource(
  id = "string:features_all_processes__gk_acceptance", 
    key = "features_all_processes__gk_acceptance",
    items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1504, 77),
    )
)
      }

public val Res.string.features_all_processes__gk_acts_disagreement: StringResource by lazy {
      // This entry and features_all_processes__acts_disagreement differ only by a key prefix, yet
      // their ranges are separate: 1582 with length 96, and 85 with length 93. Nothing is shared
      // between them, so each must be edited on its own.
      StringResource(
  id = "string:features_all_processes__gk_acts_disagreement", 
    key = "features_all_processes__gk_acts_disagreement",
    items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1582, 96),
    )
)
      }

public val Res.string.features_all_processes__gk_item_storages: StringResource by lazy {
      StringResource(
  id = "string:features_all_processes__gk_item_storages", 
    key = "features_all_processes__gk_item_storages",
    items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1679, 88),
    )
)
      }

public val Res.string.features_all_processes__gk_main_cash_box: StringResource by lazy {
      StringResource(
  id = "string:features_all_processes__gk_main_cash_box", 
    key = "features_all_processes__gk_main_cash_box",
    items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1768, 84),
    )
)
      }

public val Res.string.features_all_processes__gk_markdown: StringResource by lazy {
      StringResource(
  id = "string:features_all_processes__gk_markdown", 
    key = "features_all_processes__gk_markdown",
    items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1853, 59),
    )
)
      }

public val Res.string.features_all_processes__gk_return_and_relocation: StringResource by lazy {
      StringResource(
  id = "string:features_all_processes__gk_return_and_relocation", 
    key = "features_all_processes__gk_return_and_relocation",
    items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1913, 112),
    )
)
      }

public val Res.string.features_all_processes__inner_marking: StringResource by lazy {
      StringResource(
  id = "string:features_all_processes__inner_marking", 
    key = "features_all_processes__inner_marking",
    items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2026, 101),
    )
)
      }

public val Res.string.features_all_processes__inventory: StringResource by lazy {
      StringResource(
  id = "string:features_all_processes__inventory", 
    key = "features_all_processes__inventory",
    items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2128, 81),
    )
)
      }

public val Res.string.features_all_processes__leave_without_save: StringResource by lazy {
      StringResource(
  id = "string:features_all_processes__leave_without_save", 
    key = "features_all_processes__leave_without_save",
    items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2210, 102),
    )
)
      }

public val Res.string.features_all_processes__main_cash_box: StringResource by lazy {
      StringResource(
  id = "string:features_all_processes__main_cash_box", 
    key = "features_all_processes__main_cash_box",
    items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2313, 81),
    )
)
      }

public val Res.string.features_all_processes__manage_rc: StringResource by lazy {
      StringResource(
  id = "string:features_all_processes__manage_rc", 
    key = "features_all_processes__manage_rc",
    items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2395, 69),
    )
)
      }

public val Res.string.features_all_processes__manufacture: StringResource by lazy {
      StringResource(
  id = "string:features_all_processes__manufacture", 
    key = "features_all_processes__manufacture",
    items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2465, 75),
    )
)
      }

public val Res.string.features_all_processes__markdown: StringResource by lazy {
      // This entry is declared before features_all_processes__markdown_indigo, but in the file it
      // comes after it. The indigo text covers 2541 to 2603, and this one starts at 2605.
      StringResource(
  id = "string:features_all_processes__markdown", 
    key = "features_all_processes__markdown",
    items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2605, 64),
    )
)
      }

public val Res.string.features_all_processes__markdown_indigo: StringResource by lazy {
      // The manufacture entry ends where 2465 + 75 = 2540, so this range begins at 2541. That
      // makes it the next block in the file, even though it is declared later than the plain
      // markdown entry.
      StringResource(
  id = "string:features_all_processes__markdown_indigo", 
    key = "features_all_processes__markdown_indigo",
    items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2541, 63),
    )
)
      }

public val Res.string.features_all_processes__marking_check: StringResource by lazy {
      StringResource(
  id = "string:features_all_processes__marking_check", 
    key = "features_all_processes__marking_check",
    items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2670, 81),
    )
)
      }

public val Res.string.features_all_processes__must_be_at_least_one_process_in_primary: StringResource by lazy {
      // 2752 + 179 = 2931, so this text covers 2752 to 2930.
      // features_all_processes__no_available_processes then begins at 2932, which keeps the
      // one-byte gap.
      StringResource(
  id = "string:features_all_processes__must_be_at_least_one_process_in_primary", 
    key = "features_all_processes__must_be_at_least_one_process_in_primary",
    items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2752, 179),
    )
)
      }

public val Res.string.features_all_processes__no_available_processes: StringResource by lazy {
      StringResource(
  id = "string:features_all_processes__no_available_processes", 
    key = "features_all_processes__no_available_processes",
    items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2932, 114),
    )
)
      }

public val Res.string.features_all_processes__ordering_capex: StringResource by lazy {
      StringResource(
  id = "string:features_all_processes__ordering_capex", 
    key = "features_all_processes__ordering_capex",
    items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3047, 94),
    )
)
      }

public val Res.string.features_all_processes__ordering_supplies: StringResource by lazy {
      StringResource(
  id = "string:features_all_processes__ordering_supplies", 
    key = "features_all_processes__ordering_supplies",
    items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3142, 117),
    )
)
      }

public val Res.string.features_all_processes__os_write_off: StringResource by lazy {
      StringResource(
  id = "string:features_all_processes__os_write_off", 
    key = "features_all_processes__os_write_off",
    items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3260, 100),
    )
)
      }

public val Res.string.features_all_processes__others: StringResource by lazy {
      StringResource(
  id = "string:features_all_processes__others", 
    key = "features_all_processes__others",
    items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3361, 62),
    )
)
      }

public val Res.string.features_all_processes__pallet_sorting: StringResource by lazy {
      StringResource(
  id = "string:features_all_processes__pallet_sorting", 
    key = "features_all_processes__pallet_sorting",
    items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3424, 90),
    )
)
      }

public val Res.string.features_all_processes__personal_sales: StringResource by lazy {
      StringResource(
  id = "string:features_all_processes__personal_sales", 
    key = "features_all_processes__personal_sales",
    items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3515, 82),
    )
)
      }

public val Res.string.features_all_processes__planogram_list: StringResource by lazy {
      StringResource(
  id = "string:features_all_processes__planogram_list", 
    key = "features_all_processes__planogram_list",
    items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3598, 78),
    )
)
      }

public val Res.string.features_all_processes__post_products: StringResource by lazy {
      StringResource(
  id = "string:features_all_processes__post_products", 
    key = "features_all_processes__post_products",
    items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3677, 69),
    )
)
      }

public val Res.string.features_all_processes__post_rc: StringResource by lazy {
      StringResource(
  id = "string:features_all_processes__post_rc", 
    key = "features_all_processes__post_rc",
    items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3747, 71),
    )
)
      }

public val Res.string.features_all_processes__price_tags_verification: StringResource by lazy {
      StringResource(
  id = "string:features_all_processes__price_tags_verification", 
    key = "features_all_processes__price_tags_verification",
    items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3819, 107),
    )
)
      }

public val Res.string.features_all_processes__primary: StringResource by lazy {
      // Stored after features_all_processes__primary_setup: 3927 + 97 = 4024, and this range
      // starts at 4025. features_all_processes__print_layout_auto_discount follows at 4089.
      StringResource(
  id = "string:features_all_processes__primary", 
    key = "features_all_processes__primary",
    items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4025, 63),
    )
)
      }

public val Res.string.features_all_processes__primary_setup: StringResource by lazy {
      // This range comes right after features_all_processes__price_tags_verification, which ends
      // before 3926. It precedes the plain primary entry in the file, although it is declared
      // after it.
      StringResource(
  id = "string:features_all_processes__primary_setup", 
    key = "features_all_processes__primary_setup",
    items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3927, 97),
    )
)
      }

public val Res.string.features_all_processes__print_layout_auto_discount: StringResource by lazy {
      StringResource(
  id = "string:features_all_processes__print_layout_auto_discount", 
    key = "features_all_processes__print_layout_auto_discount",
    items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4089, 126),
    )
)
      }

public val Res.string.features_all_processes__promo_list: StringResource by lazy {
      StringResource(
  id = "string:features_all_processes__promo_list", 
    key = "features_all_processes__promo_list",
    items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4216, 74),
    )
)
      }

public val Res.string.features_all_processes__quality_hour: StringResource by lazy {
      StringResource(
  id = "string:features_all_processes__quality_hour", 
    key = "features_all_processes__quality_hour",
    items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4291, 76),
    )
)
      }

public val Res.string.features_all_processes__request_mark: StringResource by lazy {
      StringResource(
  id = "string:features_all_processes__request_mark", 
    key = "features_all_processes__request_mark",
    items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4368, 100),
    )
)
      }

public val Res.string.features_all_processes__retry: StringResource by lazy {
      // Lengths repeat across the file: this entry, five_post and flush are all 61 bytes. Only the
      // offset and length taken together pick out a specific text.
      StringResource(
  id = "string:features_all_processes__retry", 
    key = "features_all_processes__retry",
    items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4469, 61),
    )
)
      }

public val Res.string.features_all_processes__return_and_relocation: StringResource by lazy {
      StringResource(
  id = "string:features_all_processes__return_and_relocation", 
    key = "features_all_processes__return_and_relocation",
    items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4531, 109),
    )
)
      }

public val Res.string.features_all_processes__save: StringResource by lazy {
      StringResource(
  id = "string:features_all_processes__save", 
    key = "features_all_processes__save",
    items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4641, 60),
    )
)
      }

public val Res.string.features_all_processes__screen_title: StringResource by lazy {
      // This entry and the v2 title below are independent resources, at 4702 and 4936. Choosing
      // between them only changes which property is read; neither entry's offsets are affected.
      StringResource(
  id = "string:features_all_processes__screen_title", 
    key = "features_all_processes__screen_title",
    items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4702, 68),
    )
)
      }

public val Res.string.features_all_processes__seal_control: StringResource by lazy {
      StringResource(
  id = "string:features_all_processes__seal_control", 
    key = "features_all_processes__seal_control",
    items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4771, 80),
    )
)
      }

public val Res.string.features_all_processes__shop_equipment_registry: StringResource by lazy {
      StringResource(
  id = "string:features_all_processes__shop_equipment_registry", 
    key = "features_all_processes__shop_equipment_registry",
    items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4852, 83),
    )
)
      }

public val Res.string.features_all_processes__v2_screen_title: StringResource by lazy {
      StringResource(
  id = "string:features_all_processes__v2_screen_title", 
    key = "features_all_processes__v2_screen_title",
    items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4936, 79),
    )
)
      }

public val Res.string.features_all_processes__write_off: StringResource by lazy {
      // Stored after features_all_processes__write_off_mrm, which covers 5016 to 5092. This range
      // starts at 5094 and ends just before 5159.
      StringResource(
  id = "string:features_all_processes__write_off", 
    key = "features_all_processes__write_off",
    items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5094, 65),
    )
)
      }

public val Res.string.features_all_processes__write_off_mrm: StringResource by lazy {
      // This range sits between the v2 title, which ends before 5015, and the plain write_off
      // entry, which starts at 5094. As with the markdown and primary pairs, file order here is
      // the reverse of declaration order.
      StringResource(
  id = "string:features_all_processes__write_off_mrm", 
    key = "features_all_processes__write_off_mrm",
    items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5016, 77),
    )
)
      }

public val Res.string.features_all_processes__you_reached_max_count_of_primary_processes: StringResource by lazy {
      // 5160 + 274 = 5434, and features_all_processes__you_want_to_save_all_changes starts at
      // 5435.
      StringResource(
  id = "string:features_all_processes__you_reached_max_count_of_primary_processes", 
    key = "features_all_processes__you_reached_max_count_of_primary_processes",
    items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5160, 274),
    )
)
      }

public val Res.string.features_all_processes__you_want_to_save_all_changes: StringResource by lazy {
      StringResource(
  id = "string:features_all_processes__you_want_to_save_all_changes", 
    key = "features_all_processes__you_want_to_save_all_changes",
    items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5435, 136),
    )
)
      }

public val Res.string.universal_attention_selection_primary_process: StringResource by lazy {
      // The last range in the file: 5572 + 113 = 5685. The .cvr file must therefore be at least
      // 5685 bytes long for this text to be read in full. Unlike every other key here, this one
      // lacks the features_all_processes__ prefix, so code that filters keys by that prefix would
      // miss it.
      StringResource(
  id = "string:universal_attention_selection_primary_process",
    key = "universal_attention_selection_primary_process",
    items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5572, 113),
    )
)
      }

/**
 * Fills the given map with every resource declared above, keyed by the same plain key each
 * StringResource carries. Reading Res.string.<name> as an argument runs that property's lazy
 * initializer, so after one call every entry exists. Later calls reuse the same instances. The
 * internal modifier limits callers to this module, and the annotation requires them to opt in to
 * the library's internal resource API.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Each map key must equal the key passed to the matching StringResource. map.put replaces any
  // value already stored under a key, so a repeated or mistyped key would silently overwrite or
  // orphan an entry. The 57 keys below are all distinct and match the 57 properties one for one.
  map.put("features_all_processes__acceptance", Res.string.features_all_processes__acceptance)
  map.put("features_all_processes__acts_disagreement", Res.string.features_all_processes__acts_disagreement)
  map.put("features_all_processes__add_at_least_one_processes", Res.string.features_all_processes__add_at_least_one_processes)
  map.put("features_all_processes__appeals_to_government", Res.string.features_all_processes__appeals_to_government)
  map.put("features_all_processes__basket_expiration_products_shelf", Res.string.features_all_processes__basket_expiration_products_shelf)
  map.put("features_all_processes__basket_products", Res.string.features_all_processes__basket_products)
  map.put("features_all_processes__continue_setting_up", Res.string.features_all_processes__continue_setting_up)
  map.put("features_all_processes__expiration_dates_calculator", Res.string.features_all_processes__expiration_dates_calculator)
  map.put("features_all_processes__failed_to_load_processes_error", Res.string.features_all_processes__failed_to_load_processes_error)
  map.put("features_all_processes__five_post", Res.string.features_all_processes__five_post)
  map.put("features_all_processes__five_post_block_message", Res.string.features_all_processes__five_post_block_message)
  map.put("features_all_processes__flush", Res.string.features_all_processes__flush)
  map.put("features_all_processes__gk_acceptance", Res.string.features_all_processes__gk_acceptance)
  map.put("features_all_processes__gk_acts_disagreement", Res.string.features_all_processes__gk_acts_disagreement)
  map.put("features_all_processes__gk_item_storages", Res.string.features_all_processes__gk_item_storages)
  map.put("features_all_processes__gk_main_cash_box", Res.string.features_all_processes__gk_main_cash_box)
  map.put("features_all_processes__gk_markdown", Res.string.features_all_processes__gk_markdown)
  map.put("features_all_processes__gk_return_and_relocation", Res.string.features_all_processes__gk_return_and_relocation)
  map.put("features_all_processes__inner_marking", Res.string.features_all_processes__inner_marking)
  map.put("features_all_processes__inventory", Res.string.features_all_processes__inventory)
  map.put("features_all_processes__leave_without_save", Res.string.features_all_processes__leave_without_save)
  map.put("features_all_processes__main_cash_box", Res.string.features_all_processes__main_cash_box)
  map.put("features_all_processes__manage_rc", Res.string.features_all_processes__manage_rc)
  map.put("features_all_processes__manufacture", Res.string.features_all_processes__manufacture)
  map.put("features_all_processes__markdown", Res.string.features_all_processes__markdown)
  map.put("features_all_processes__markdown_indigo", Res.string.features_all_processes__markdown_indigo)
  map.put("features_all_processes__marking_check", Res.string.features_all_processes__marking_check)
  // The longer keys follow the same rule: the string on the left must match the property's key
  // exactly, including the double underscore after the prefix.
  map.put("features_all_processes__must_be_at_least_one_process_in_primary", Res.string.features_all_processes__must_be_at_least_one_process_in_primary)
  map.put("features_all_processes__no_available_processes", Res.string.features_all_processes__no_available_processes)
  map.put("features_all_processes__ordering_capex", Res.string.features_all_processes__ordering_capex)
  map.put("features_all_processes__ordering_supplies", Res.string.features_all_processes__ordering_supplies)
  map.put("features_all_processes__os_write_off", Res.string.features_all_processes__os_write_off)
  map.put("features_all_processes__others", Res.string.features_all_processes__others)
  map.put("features_all_processes__pallet_sorting", Res.string.features_all_processes__pallet_sorting)
  map.put("features_all_processes__personal_sales", Res.string.features_all_processes__personal_sales)
  map.put("features_all_processes__planogram_list", Res.string.features_all_processes__planogram_list)
  map.put("features_all_processes__post_products", Res.string.features_all_processes__post_products)
  map.put("features_all_processes__post_rc", Res.string.features_all_processes__post_rc)
  map.put("features_all_processes__price_tags_verification", Res.string.features_all_processes__price_tags_verification)
  map.put("features_all_processes__primary", Res.string.features_all_processes__primary)
  map.put("features_all_processes__primary_setup", Res.string.features_all_processes__primary_setup)
  map.put("features_all_processes__print_layout_auto_discount", Res.string.features_all_processes__print_layout_auto_discount)
  map.put("features_all_processes__promo_list", Res.string.features_all_processes__promo_list)
  map.put("features_all_processes__quality_hour", Res.string.features_all_processes__quality_hour)
  map.put("features_all_processes__request_mark", Res.string.features_all_processes__request_mark)
  map.put("features_all_processes__retry", Res.string.features_all_processes__retry)
  map.put("features_all_processes__return_and_relocation", Res.string.features_all_processes__return_and_relocation)
  map.put("features_all_processes__save", Res.string.features_all_processes__save)
  map.put("features_all_processes__screen_title", Res.string.features_all_processes__screen_title)
  map.put("features_all_processes__seal_control", Res.string.features_all_processes__seal_control)
  map.put("features_all_processes__shop_equipment_registry", Res.string.features_all_processes__shop_equipment_registry)
  map.put("features_all_processes__v2_screen_title", Res.string.features_all_processes__v2_screen_title)
  map.put("features_all_processes__write_off", Res.string.features_all_processes__write_off)
  map.put("features_all_processes__write_off_mrm", Res.string.features_all_processes__write_off_mrm)
  map.put("features_all_processes__you_reached_max_count_of_primary_processes", Res.string.features_all_processes__you_reached_max_count_of_primary_processes)
  map.put("features_all_processes__you_want_to_save_all_changes", Res.string.features_all_processes__you_want_to_save_all_changes)
  // This line adds the one key outside the shared prefix. Leaving it out would make the collected
  // map one entry short of the properties declared above.
  map.put("universal_attention_selection_primary_process", Res.string.universal_attention_selection_primary_process)
}
