/*
 * Declares lazily built string resource handles for the price-tag printing feature, plus a
 * function that registers every handle in a caller-supplied map under its plain key. Each handle
 * points at a byte range inside one shared strings file under the MD prefix. Each property is an
 * extension on Res.string whose lazy delegate constructs a StringResource on first read and
 * returns that same instance afterward. The collector reads every property, so calling it forces
 * all of them into existence, and it only writes into the map it receives. No call order is
 * required: properties can be read before or after the collector runs, and the file-level opt-in
 * lets these declarations use the resource API marked internal.
 */
@file:OptIn(InternalResourceApi::class)

package ru.x5.dalnetra.aura.common.features.print.pricetags.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Prefix shared by every item path below. Joined with values/strings.commonMain.cvr, it names the
 * single file all entries read from, so relocating that directory means changing only this
 * constant. It ends in a slash because each path template appends the relative part directly.
 */
private const val MD: String = "composeResources/ru.x5.dalnetra.aura.common.features.print.pricetags.presentation.generated.resources/"

/**
 * The last two ResourceItem arguments are the byte offset and byte length within the file, so this
 * entry covers bytes 10 through 244. The id carries a string: prefix while the key is the bare
 * name, and the collector below maps by the key. The qualifier set is empty and the item set holds
 * just this one item, so the same range is the only candidate whatever the environment.
 */
internal val Res.string.features_print_price_tag__action_dialog_message: StringResource by 
    lazy { StringResource("string:features_print_price_tag__action_dialog_message",
    "features_print_price_tag__action_dialog_message",
    setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 235))) }

/**
 * Ranges sit one byte apart: the previous entry ends before 10 + 235 = 245, byte 245 is skipped,
 * and this one starts at 246. The same pattern gives 382 for the next entry after 246 + 135 = 381.
 * An edited offset or length therefore has to stay consistent with its neighbours in the file.
 */
internal val Res.string.features_print_price_tag__action_dialog_promo_title: StringResource by 
    lazy { StringResource("string:features_print_price_tag__action_dialog_promo_title",
    "features_print_price_tag__action_dialog_promo_title",
    setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 246, 135))) }

internal val Res.string.features_print_price_tag__action_dialog_standard_title: StringResource by 
    lazy { StringResource("string:features_print_price_tag__action_dialog_standard_title",
    "features_print_price_tag__action_dialog_standard_title",
    setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 382, 154))) }

internal val Res.string.features_print_price_tag__bottom_sheet_text_promo: StringResource by 
    lazy { StringResource("string:features_print_price_tag__bottom_sheet_text_promo",
    "features_print_price_tag__bottom_sheet_text_promo",
    setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 537, 73))) }

internal val Res.string.features_print_price_tag__bottom_sheet_text_standard: StringResource by 
    lazy { StringResource("string:features_print_price_tag__bottom_sheet_text_standard",
    "features_print_price_tag__bottom_sheet_text_standard",
    setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 611, 92))) }

internal val Res.string.features_print_price_tag__bottom_sheet_title: StringResource by 
    lazy { StringResource("string:features_print_price_tag__bottom_sheet_title",
    "features_print_price_tag__bottom_sheet_title",
    setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 704, 180))) }

internal val Res.string.features_print_price_tag__cancel: StringResource by 
    lazy { StringResource("string:features_print_price_tag__cancel", "features_print_price_tag__cancel",
    setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 885, 56))) }

internal val Res.string.features_print_price_tag__choice_type_name: StringResource by 
    lazy { StringResource("string:features_print_price_tag__choice_type_name",
    "features_print_price_tag__choice_type_name",
    setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 942, 90))) }

internal val Res.string.features_print_price_tag__common_error: StringResource by 
    lazy { StringResource("string:features_print_price_tag__common_error",
    "features_print_price_tag__common_error",
    setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1033, 90))) }

internal val Res.string.features_print_price_tag__continue: StringResource by 
    lazy { StringResource("string:features_print_price_tag__continue", "features_print_price_tag__continue",
    setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1124, 70))) }

internal val Res.string.features_print_price_tag__empty_list_message: StringResource by 
    lazy { StringResource("string:features_print_price_tag__empty_list_message",
    "features_print_price_tag__empty_list_message",
    setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1195, 124))) }

internal val Res.string.features_print_price_tag__no_printers_message: StringResource by 
    lazy { StringResource("string:features_print_price_tag__no_printers_message",
    "features_print_price_tag__no_printers_message",
    setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1320, 129))) }

internal val Res.string.features_print_price_tag__no_selected_layouts_message: StringResource by 
    lazy { StringResource("string:features_print_price_tag__no_selected_layouts_message",
    "features_print_price_tag__no_selected_layouts_message",
    setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1450, 317))) }

internal val Res.string.features_print_price_tag__no_system_printer_message: StringResource by 
    lazy { StringResource("string:features_print_price_tag__no_system_printer_message",
    "features_print_price_tag__no_system_printer_message",
    setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1768, 135))) }

internal val Res.string.features_print_price_tag__no_thermo_printer_message: StringResource by 
    lazy { StringResource("string:features_print_price_tag__no_thermo_printer_message",
    "features_print_price_tag__no_thermo_printer_message",
    setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1904, 215))) }

internal val Res.string.features_print_price_tag__ok: StringResource by 
    lazy { StringResource("string:features_print_price_tag__ok", "features_print_price_tag__ok",
    setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2120, 40))) }

internal val Res.string.features_print_price_tag__plu: StringResource by 
    lazy { StringResource("string:features_print_price_tag__plu", "features_print_price_tag__plu",
    setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2161, 49))) }

/**
 * Offsets do not follow declaration order. This range starts at 2714, one byte past the end of
 * print_value (2632 + 81 = 2713), while the next property, print_list_products, starts earlier at
 * 2211. Each lookup uses only its own item's offset and length, so the order of these declarations
 * has no effect on which bytes are read.
 */
internal val Res.string.features_print_price_tag__print: StringResource by 
    lazy { StringResource("string:features_print_price_tag__print", "features_print_price_tag__print",
    setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2714, 67))) }

internal val Res.string.features_print_price_tag__print_list_products: StringResource by 
    lazy { StringResource("string:features_print_price_tag__print_list_products",
    "features_print_price_tag__print_list_products",
    setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2211, 117))) }

internal val Res.string.features_print_price_tag__print_only_small_layout_title: StringResource by 
    lazy { StringResource("string:features_print_price_tag__print_only_small_layout_title",
    "features_print_price_tag__print_only_small_layout_title",
    setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2329, 119))) }

internal val Res.string.features_print_price_tag__print_queue: StringResource by 
    lazy { StringResource("string:features_print_price_tag__print_queue",
    "features_print_price_tag__print_queue",
    setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2449, 81))) }

internal val Res.string.features_print_price_tag__print_settings: StringResource by 
    lazy { StringResource("string:features_print_price_tag__print_settings",
    "features_print_price_tag__print_settings",
    setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2531, 100))) }

internal val Res.string.features_print_price_tag__print_value: StringResource by 
    lazy { StringResource("string:features_print_price_tag__print_value",
    "features_print_price_tag__print_value",
    setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2632, 81))) }

/**
 * Continues the packed sequence after print: 2714 + 67 = 2781, byte 2781 is skipped, and this
 * 310-byte range begins at 2782, ending before 3092 so select_other_printer can start at 3093.
 */
internal val Res.string.features_print_price_tag__scale_button_layouts_message: StringResource by 
    lazy { StringResource("string:features_print_price_tag__scale_button_layouts_message",
    "features_print_price_tag__scale_button_layouts_message",
    setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2782, 310))) }

internal val Res.string.features_print_price_tag__select_other_printer: StringResource by 
    lazy { StringResource("string:features_print_price_tag__select_other_printer",
    "features_print_price_tag__select_other_printer",
    setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3093, 110))) }

internal val Res.string.features_print_price_tag__select_printer: StringResource by 
    lazy { StringResource("string:features_print_price_tag__select_printer",
    "features_print_price_tag__select_printer",
    setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3204, 88))) }

internal val Res.string.features_print_price_tag__selected_price_tags_sent_printing: StringResource
    by lazy { StringResource("string:features_print_price_tag__selected_price_tags_sent_printing",
    "features_print_price_tag__selected_price_tags_sent_printing",
    setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3293, 163))) }

internal val Res.string.features_print_price_tag__unknown_error: StringResource by 
    lazy { StringResource("string:features_print_price_tag__unknown_error",
    "features_print_price_tag__unknown_error",
    setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3457, 95))) }

internal val Res.string.features_print_price_tag__warning: StringResource by 
    lazy { StringResource("string:features_print_price_tag__warning", "features_print_price_tag__warning",
    setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3553, 65))) }

internal val Res.string.features_print_price_tag__zero_price_items_message: StringResource by 
    lazy { StringResource("string:features_print_price_tag__zero_price_items_message",
    "features_print_price_tag__zero_price_items_message",
    setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3619, 238))) }

/**
 * Follows zero_price_items_message, whose range ends before 3619 + 238 = 3857; after the one
 * skipped byte, this 40-byte entry occupies 3858 through 3897.
 */
internal val Res.string.features_print_price_tag__no: StringResource by
    lazy { StringResource("string:features_print_price_tag__no",
    "features_print_price_tag__no",
    setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3858, 40))) }

internal val Res.string.features_print_price_tag__print_settings_limit_exceeded: StringResource by
    lazy { StringResource("string:features_print_price_tag__print_settings_limit_exceeded",
    "features_print_price_tag__print_settings_limit_exceeded",
    setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3899, 103))) }

internal val Res.string.features_print_price_tag__yes: StringResource by
    lazy { StringResource("string:features_print_price_tag__yes",
    "features_print_price_tag__yes",
    setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4003, 41))) }

/**
 * The only key here without the features_print_price_tag__ prefix, yet it reads from the same file
 * as the others. It occupies bytes 4045 through 4155, the highest range declared in this file.
 */
internal val Res.string.print_confirmation_permissions_print_failed: StringResource by
    lazy { StringResource("string:print_confirmation_permissions_print_failed",
    "print_confirmation_permissions_print_failed",
    setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4045, 111))) }

/**
 * The annotation means callers must themselves opt in to InternalResourceApi. The function fills
 * the given map with key-to-resource pairs and returns nothing. Because MutableMap.put replaces an
 * existing value, a key already in the map ends up pointing at this file's resource. Calling it
 * again stores the same cached instances, so the map's contents stay the same.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Reading the property here runs its lazy initializer if it has not run yet, so once this
  // function returns every resource in the file has been created. The map key is the same text as
  // the key argument of the matching StringResource, not its string:-prefixed id.
  map.put("features_print_price_tag__action_dialog_message",
      Res.string.features_print_price_tag__action_dialog_message)
  map.put("features_print_price_tag__action_dialog_promo_title",
      Res.string.features_print_price_tag__action_dialog_promo_title)
  map.put("features_print_price_tag__action_dialog_standard_title",
      Res.string.features_print_price_tag__action_dialog_standard_title)
  map.put("features_print_price_tag__bottom_sheet_text_promo",
      Res.string.features_print_price_tag__bottom_sheet_text_promo)
  map.put("features_print_price_tag__bottom_sheet_text_standard",
      Res.string.features_print_price_tag__bottom_sheet_text_standard)
  map.put("features_print_price_tag__bottom_sheet_title",
      Res.string.features_print_price_tag__bottom_sheet_title)
  map.put("features_print_price_tag__cancel", Res.string.features_print_price_tag__cancel)
  map.put("features_print_price_tag__choice_type_name",
      Res.string.features_print_price_tag__choice_type_name)
  map.put("features_print_price_tag__common_error",
      Res.string.features_print_price_tag__common_error)
  map.put("features_print_price_tag__continue", Res.string.features_print_price_tag__continue)
  map.put("features_print_price_tag__empty_list_message",
      Res.string.features_print_price_tag__empty_list_message)
  map.put("features_print_price_tag__no_printers_message",
      Res.string.features_print_price_tag__no_printers_message)
  map.put("features_print_price_tag__no_selected_layouts_message",
      Res.string.features_print_price_tag__no_selected_layouts_message)
  map.put("features_print_price_tag__no_system_printer_message",
      Res.string.features_print_price_tag__no_system_printer_message)
  map.put("features_print_price_tag__no_thermo_printer_message",
      Res.string.features_print_price_tag__no_thermo_printer_message)
  map.put("features_print_price_tag__ok", Res.string.features_print_price_tag__ok)
  map.put("features_print_price_tag__plu", Res.string.features_print_price_tag__plu)
  map.put("features_print_price_tag__print", Res.string.features_print_price_tag__print)
  map.put("features_print_price_tag__print_list_products",
      Res.string.features_print_price_tag__print_list_products)
  map.put("features_print_price_tag__print_only_small_layout_title",
      Res.string.features_print_price_tag__print_only_small_layout_title)
  map.put("features_print_price_tag__print_queue", Res.string.features_print_price_tag__print_queue)
  map.put("features_print_price_tag__print_settings",
      Res.string.features_print_price_tag__print_settings)
  map.put("features_print_price_tag__print_value", Res.string.features_print_price_tag__print_value)
  map.put("features_print_price_tag__scale_button_layouts_message",
      Res.string.features_print_price_tag__scale_button_layouts_message)
  map.put("features_print_price_tag__select_other_printer",
      Res.string.features_print_price_tag__select_other_printer)
  map.put("features_print_price_tag__select_printer",
      Res.string.features_print_price_tag__select_printer)
  map.put("features_print_price_tag__selected_price_tags_sent_printing",
      Res.string.features_print_price_tag__selected_price_tags_sent_printing)
  map.put("features_print_price_tag__unknown_error",
      Res.string.features_print_price_tag__unknown_error)
  map.put("features_print_price_tag__warning", Res.string.features_print_price_tag__warning)
  map.put("features_print_price_tag__zero_price_items_message",
      Res.string.features_print_price_tag__zero_price_items_message)
  map.put("features_print_price_tag__no",
      Res.string.features_print_price_tag__no)
  map.put("features_print_price_tag__print_settings_limit_exceeded",
      Res.string.features_print_price_tag__print_settings_limit_exceeded)
  map.put("features_print_price_tag__yes",
      Res.string.features_print_price_tag__yes)
  // Final registration. A property added above is reachable through the map only if a matching put
  // with the same key text is added here as well.
  map.put("print_confirmation_permissions_print_failed",
      Res.string.print_confirmation_permissions_print_failed)
}
