/*
 * Declares one lazily built StringResource accessor on Res.string per string and a function that
 * registers all of them in a caller-supplied map keyed by name. Each accessor describes where its
 * text lives: a byte range inside one of several .cvr files under the shared MD path prefix. It
 * uses the id "string:<name>", a key equal to the property name, and a single ResourceItem with no
 * qualifiers. Nothing is read from disk here; the items only locate the text. Calling the register
 * function reads every accessor, so it forces all of them to be created.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Prefix joined with each item's relative path; for example "${MD}values/strings.commonMain.cvr"
 * becomes this prefix followed by values/strings.commonMain.cvr. Changing it relocates every
 * lookup in this file at once.
 */
private const val MD: String = "composeResources/ru.x5.dalnetra.aura.common.ui.ds.components.generated.resources/"

/**
 * Kotlin's default lazy is synchronized, so the StringResource is built once on first read and the
 * same instance is returned afterwards. ResourceItem takes qualifiers, path, offset and size. Here
 * the text is the 30 bytes starting at offset 10 of strings.commonMain.cvr, that is bytes 10
 * through 39. An empty qualifier set makes this lone item the variant used whatever the
 * environment.
 */
internal val Res.string.cancel: StringResource by lazy {
      StringResource("string:cancel", "cancel", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 30),
      ))
    }

/**
 * Offset 41 is 10 + 30 + 1, the byte after cancel's span plus one. Ranges in one file ascend
 * without overlap, so a size edited here without matching the file contents would read a
 * neighbour's bytes.
 */
internal val Res.string.choose: StringResource by lazy {
      StringResource("string:choose", "choose", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 41, 34),
      ))
    }

/**
 * The name "continuee" is spelled identically in the id, the key, the property and the map key at
 * registration; renaming only one of them breaks lookup by that string.
 */
internal val Res.string.continuee: StringResource by lazy {
      StringResource("string:continuee", "continuee", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 76, 45),
      ))
    }

/**
 * First entry read from strings_halo_date_text_field.commonMain.cvr; as with the first entry of
 * every file used here, it begins at offset 10.
 */
internal val Res.string.date_greater_than_allowed: StringResource by lazy {
      StringResource("string:date_greater_than_allowed", "date_greater_than_allowed", setOf(
        ResourceItem(setOf(), "${MD}values/strings_halo_date_text_field.commonMain.cvr", 10, 105),
      ))
    }

/**
 * 116 = 10 + 105 + 1, directly after date_greater_than_allowed's 105-byte span plus one byte.
 */
internal val Res.string.date_less_than_allowed: StringResource by lazy {
      StringResource("string:date_less_than_allowed", "date_less_than_allowed", setOf(
        ResourceItem(setOf(), "${MD}values/strings_halo_date_text_field.commonMain.cvr", 116, 102),
      ))
    }

/**
 * 219 = 116 + 102 + 1, continuing the same chain through the date text field file.
 */
internal val Res.string.date_not_in_range: StringResource by lazy {
      StringResource("string:date_not_in_range", "date_not_in_range", setOf(
        ResourceItem(setOf(), "${MD}values/strings_halo_date_text_field.commonMain.cvr", 219, 97),
      ))
    }

internal val Res.string.date_time_picker_apply: StringResource by lazy {
      StringResource("string:date_time_picker_apply", "date_time_picker_apply", setOf(
        ResourceItem(setOf(), "${MD}values/strings_legacy_datetimepicker.commonMain.cvr", 10, 54),
      ))
    }

internal val Res.string.date_time_picker_cancel: StringResource by lazy {
      StringResource("string:date_time_picker_cancel", "date_time_picker_cancel", setOf(
        ResourceItem(setOf(), "${MD}values/strings_legacy_datetimepicker.commonMain.cvr", 65, 47),
      ))
    }

/**
 * The expanded and folded texts share one file: folded starts at 103 = 10 + 92 + 1.
 */
internal val Res.string.expandable_text_with_title__expanded_button_text: StringResource by lazy {
      StringResource("string:expandable_text_with_title__expanded_button_text", "expandable_text_with_title__expanded_button_text", setOf(
        ResourceItem(setOf(), "${MD}values/strings_legacy_expandable_txt_with_title.commonMain.cvr", 10, 92),
      ))
    }

internal val Res.string.expandable_text_with_title__folded_button_text: StringResource by lazy {
      StringResource("string:expandable_text_with_title__folded_button_text", "expandable_text_with_title__folded_button_text", setOf(
        ResourceItem(setOf(), "${MD}values/strings_legacy_expandable_txt_with_title.commonMain.cvr", 103, 90),
      ))
    }

/**
 * find_category and ready_state share strings_legacyfilterbottomsheet although declared far apart;
 * declaration order here follows the names, not the layout of the files. ready_state starts at 72
 * = 10 + 61 + 1.
 */
internal val Res.string.find_category: StringResource by lazy {
      StringResource("string:find_category", "find_category", setOf(
        ResourceItem(setOf(), "${MD}values/strings_legacyfilterbottomsheet.commonMain.cvr", 10, 61),
      ))
    }

/**
 * Resumes the date text field file after date_not_in_range: 219 + 97 + 1 = 317, and invalid_date
 * follows at 317 + 54 + 1 = 372.
 */
internal val Res.string.input_required: StringResource by lazy {
      StringResource("string:input_required", "input_required", setOf(
        ResourceItem(setOf(), "${MD}values/strings_halo_date_text_field.commonMain.cvr", 317, 54),
      ))
    }

internal val Res.string.invalid_date: StringResource by lazy {
      StringResource("string:invalid_date", "invalid_date", setOf(
        ResourceItem(setOf(), "${MD}values/strings_halo_date_text_field.commonMain.cvr", 372, 64),
      ))
    }

/**
 * Only entry taken from strings_legacy_base_product_cart_v2.
 */
internal val Res.string.legacy_base_product_cart_v2__just_plu: StringResource by lazy {
      StringResource("string:legacy_base_product_cart_v2__just_plu", "legacy_base_product_cart_v2__just_plu", setOf(
        ResourceItem(setOf(), "${MD}values/strings_legacy_base_product_cart_v2.commonMain.cvr", 10, 49),
      ))
    }

/**
 * The four dialog strings in this file sit at offsets 10, 80, 143 and 214, each one byte past the
 * previous span's end, e.g. 10 + 69 + 1 = 80.
 */
internal val Res.string.legacy_date_time_picker__dialog_apply: StringResource by lazy {
      StringResource("string:legacy_date_time_picker__dialog_apply", "legacy_date_time_picker__dialog_apply", setOf(
        ResourceItem(setOf(), "${MD}values/strings_legacy_datetime_picker.commonMain.cvr", 10, 69),
      ))
    }

internal val Res.string.legacy_date_time_picker__dialog_cancel: StringResource by lazy {
      StringResource("string:legacy_date_time_picker__dialog_cancel", "legacy_date_time_picker__dialog_cancel", setOf(
        ResourceItem(setOf(), "${MD}values/strings_legacy_datetime_picker.commonMain.cvr", 80, 62),
      ))
    }

internal val Res.string.legacy_date_time_picker__dialog_choose: StringResource by lazy {
      StringResource("string:legacy_date_time_picker__dialog_choose", "legacy_date_time_picker__dialog_choose", setOf(
        ResourceItem(setOf(), "${MD}values/strings_legacy_datetime_picker.commonMain.cvr", 143, 70),
      ))
    }

internal val Res.string.legacy_date_time_picker__dialog_select: StringResource by lazy {
      StringResource("string:legacy_date_time_picker__dialog_select", "legacy_date_time_picker__dialog_select", setOf(
        ResourceItem(setOf(), "${MD}values/strings_legacy_datetime_picker.commonMain.cvr", 214, 66),
      ))
    }

/**
 * Five size-unit strings share one file. The four larger units each have size 63, so their offsets
 * 66, 130, 194 and 258 step by 64 = 63 + 1.
 */
internal val Res.string.legacy_file_thumbnail__file_thumbnail_bytes: StringResource by lazy {
      StringResource("string:legacy_file_thumbnail__file_thumbnail_bytes", "legacy_file_thumbnail__file_thumbnail_bytes", setOf(
        ResourceItem(setOf(), "${MD}values/strings_legacy_file_thumbnail.commonMain.cvr", 10, 55),
      ))
    }

internal val Res.string.legacy_file_thumbnail__file_thumbnail_gigabytes: StringResource by lazy {
      StringResource("string:legacy_file_thumbnail__file_thumbnail_gigabytes", "legacy_file_thumbnail__file_thumbnail_gigabytes", setOf(
        ResourceItem(setOf(), "${MD}values/strings_legacy_file_thumbnail.commonMain.cvr", 66, 63),
      ))
    }

internal val Res.string.legacy_file_thumbnail__file_thumbnail_kilobytes: StringResource by lazy {
      StringResource("string:legacy_file_thumbnail__file_thumbnail_kilobytes", "legacy_file_thumbnail__file_thumbnail_kilobytes", setOf(
        ResourceItem(setOf(), "${MD}values/strings_legacy_file_thumbnail.commonMain.cvr", 130, 63),
      ))
    }

internal val Res.string.legacy_file_thumbnail__file_thumbnail_megabytes: StringResource by lazy {
      StringResource("string:legacy_file_thumbnail__file_thumbnail_megabytes", "legacy_file_thumbnail__file_thumbnail_megabytes", setOf(
        ResourceItem(setOf(), "${MD}values/strings_legacy_file_thumbnail.commonMain.cvr", 194, 63),
      ))
    }

internal val Res.string.legacy_file_thumbnail__file_thumbnail_terabytes: StringResource by lazy {
      StringResource("string:legacy_file_thumbnail__file_thumbnail_terabytes", "legacy_file_thumbnail__file_thumbnail_terabytes", setOf(
        ResourceItem(setOf(), "${MD}values/strings_legacy_file_thumbnail.commonMain.cvr", 258, 63),
      ))
    }

internal val Res.string.legacy_gallery_image_thumbnail__no_photo: StringResource by lazy {
      StringResource("string:legacy_gallery_image_thumbnail__no_photo", "legacy_gallery_image_thumbnail__no_photo", setOf(
        ResourceItem(setOf(), "${MD}values/strings_legacy_gallery_image_thumbnail.commonMain.cvr", 10, 68),
      ))
    }

internal val Res.string.legacy_product_photo_thumbnail__no_photo: StringResource by lazy {
      StringResource("string:legacy_product_photo_thumbnail__no_photo", "legacy_product_photo_thumbnail__no_photo", setOf(
        ResourceItem(setOf(), "${MD}values/strings_legacy_product_photo_thumbnail.commonMain.cvr", 10, 68),
      ))
    }

/**
 * The three phone formatter messages chain through one file: 10 + 125 + 1 = 136 and 136 + 96 + 1 =
 * 233.
 */
internal val Res.string.phone_formatter__invalid_phone_number: StringResource by lazy {
      StringResource("string:phone_formatter__invalid_phone_number", "phone_formatter__invalid_phone_number", setOf(
        ResourceItem(setOf(), "${MD}values/strings_legacy_phonenumberformatter.commonMain.cvr", 10, 125),
      ))
    }

internal val Res.string.phone_formatter__invalid_symbols: StringResource by lazy {
      StringResource("string:phone_formatter__invalid_symbols", "phone_formatter__invalid_symbols", setOf(
        ResourceItem(setOf(), "${MD}values/strings_legacy_phonenumberformatter.commonMain.cvr", 136, 96),
      ))
    }

internal val Res.string.phone_formatter__unknown_error: StringResource by lazy {
      StringResource("string:phone_formatter__unknown_error", "phone_formatter__unknown_error", setOf(
        ResourceItem(setOf(), "${MD}values/strings_legacy_phonenumberformatter.commonMain.cvr", 233, 86),
      ))
    }

internal val Res.string.ready_state: StringResource by lazy {
      StringResource("string:ready_state", "ready_state", setOf(
        ResourceItem(setOf(), "${MD}values/strings_legacyfilterbottomsheet.commonMain.cvr", 72, 35),
      ))
    }

/**
 * Back in strings.commonMain.cvr: 122 = 76 + 45 + 1, right after continuee's span.
 */
internal val Res.string.retry: StringResource by lazy {
      StringResource("string:retry", "retry", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 122, 37),
      ))
    }

/**
 * Only entry from strings_halo_search_top_bar.
 */
internal val Res.string.search_placeholder: StringResource by lazy {
      StringResource("string:search_placeholder", "search_placeholder", setOf(
        ResourceItem(setOf(), "${MD}values/strings_halo_search_top_bar.commonMain.cvr", 10, 42),
      ))
    }

/**
 * 160 = 122 + 37 + 1, after retry.
 */
internal val Res.string.slash_separator: StringResource by lazy {
      StringResource("string:slash_separator", "slash_separator", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 160, 27),
      ))
    }

/**
 * The four statistic widget strings chain through one file at 10, 89, 150 and 223, e.g. 89 = 10 +
 * 78 + 1.
 */
internal val Res.string.statistic_widget_loading_error: StringResource by lazy {
      StringResource("string:statistic_widget_loading_error", "statistic_widget_loading_error", setOf(
        ResourceItem(setOf(), "${MD}values/strings_halo_statistic_widget.commonMain.cvr", 10, 78),
      ))
    }

internal val Res.string.statistic_widget_no_data: StringResource by lazy {
      StringResource("string:statistic_widget_no_data", "statistic_widget_no_data", setOf(
        ResourceItem(setOf(), "${MD}values/strings_halo_statistic_widget.commonMain.cvr", 89, 60),
      ))
    }

internal val Res.string.statistic_widget_other_weeks: StringResource by lazy {
      StringResource("string:statistic_widget_other_weeks", "statistic_widget_other_weeks", setOf(
        ResourceItem(setOf(), "${MD}values/strings_halo_statistic_widget.commonMain.cvr", 150, 72),
      ))
    }

internal val Res.string.statistic_widget_refresh: StringResource by lazy {
      StringResource("string:statistic_widget_refresh", "statistic_widget_refresh", setOf(
        ResourceItem(setOf(), "${MD}values/strings_halo_statistic_widget.commonMain.cvr", 223, 56),
      ))
    }

/**
 * 188 = 160 + 27 + 1, after slash_separator.
 */
internal val Res.string.update: StringResource by lazy {
      StringResource("string:update", "update", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 188, 38),
      ))
    }

/**
 * Declared last, outside the name order above, yet it still continues strings.commonMain.cvr at
 * 227 = 188 + 38 + 1. Its range depends only on its neighbours in the file, not on where it is
 * declared.
 */
internal val Res.string.legacy_date_time_picker__dialog_ok: StringResource by lazy {
      StringResource("string:legacy_date_time_picker__dialog_ok", "legacy_date_time_picker__dialog_ok", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 227, 54),
      ))
    }

/**
 * Callers must opt in to InternalResourceApi. It adds 38 entries, one per accessor above, each
 * mapping the bare name to its resource. MutableMap.put replaces a value already stored under the
 * same key, so if another call registers a name this function also uses, the later call wins.
 * Reading each property here runs its lazy initializer, so after this call every accessor has been
 * built.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Map keys are the bare names without the "string:" prefix carried by each resource's id.
  map.put("cancel", Res.string.cancel)
  map.put("choose", Res.string.choose)
  map.put("continuee", Res.string.continuee)
  map.put("date_greater_than_allowed", Res.string.date_greater_than_allowed)
  map.put("date_less_than_allowed", Res.string.date_less_than_allowed)
  map.put("date_not_in_range", Res.string.date_not_in_range)
  map.put("date_time_picker_apply", Res.string.date_time_picker_apply)
  map.put("date_time_picker_cancel", Res.string.date_time_picker_cancel)
  map.put("expandable_text_with_title__expanded_button_text", Res.string.expandable_text_with_title__expanded_button_text)
  map.put("expandable_text_with_title__folded_button_text", Res.string.expandable_text_with_title__folded_button_text)
  map.put("find_category", Res.string.find_category)
  map.put("input_required", Res.string.input_required)
  map.put("invalid_date", Res.string.invalid_date)
  map.put("legacy_base_product_cart_v2__just_plu", Res.string.legacy_base_product_cart_v2__just_plu)
  map.put("legacy_date_time_picker__dialog_apply", Res.string.legacy_date_time_picker__dialog_apply)
  map.put("legacy_date_time_picker__dialog_cancel", Res.string.legacy_date_time_picker__dialog_cancel)
  map.put("legacy_date_time_picker__dialog_choose", Res.string.legacy_date_time_picker__dialog_choose)
  map.put("legacy_date_time_picker__dialog_select", Res.string.legacy_date_time_picker__dialog_select)
  map.put("legacy_file_thumbnail__file_thumbnail_bytes", Res.string.legacy_file_thumbnail__file_thumbnail_bytes)
  map.put("legacy_file_thumbnail__file_thumbnail_gigabytes", Res.string.legacy_file_thumbnail__file_thumbnail_gigabytes)
  map.put("legacy_file_thumbnail__file_thumbnail_kilobytes", Res.string.legacy_file_thumbnail__file_thumbnail_kilobytes)
  map.put("legacy_file_thumbnail__file_thumbnail_megabytes", Res.string.legacy_file_thumbnail__file_thumbnail_megabytes)
  map.put("legacy_file_thumbnail__file_thumbnail_terabytes", Res.string.legacy_file_thumbnail__file_thumbnail_terabytes)
  map.put("legacy_gallery_image_thumbnail__no_photo", Res.string.legacy_gallery_image_thumbnail__no_photo)
  map.put("legacy_product_photo_thumbnail__no_photo", Res.string.legacy_product_photo_thumbnail__no_photo)
  map.put("phone_formatter__invalid_phone_number", Res.string.phone_formatter__invalid_phone_number)
  map.put("phone_formatter__invalid_symbols", Res.string.phone_formatter__invalid_symbols)
  map.put("phone_formatter__unknown_error", Res.string.phone_formatter__unknown_error)
  map.put("ready_state", Res.string.ready_state)
  map.put("retry", Res.string.retry)
  map.put("search_placeholder", Res.string.search_placeholder)
  map.put("slash_separator", Res.string.slash_separator)
  map.put("statistic_widget_loading_error", Res.string.statistic_widget_loading_error)
  map.put("statistic_widget_no_data", Res.string.statistic_widget_no_data)
  map.put("statistic_widget_other_weeks", Res.string.statistic_widget_other_weeks)
  map.put("statistic_widget_refresh", Res.string.statistic_widget_refresh)
  map.put("update", Res.string.update)
  // Registered last, matching its place in the declarations; map insertion order has no effect on
  // lookup by key.
  map.put("legacy_date_time_picker__dialog_ok", Res.string.legacy_date_time_picker__dialog_ok)
}
