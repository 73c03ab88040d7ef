/*
 * Declares one lazily built StringResource per text key as an extension property on Res.string,
 * each pointing at its own byte range inside the single strings.commonMain.cvr file under the MD
 * folder. A call site reads a property such as Res.string.md_list_title, which builds the
 * StringResource on first access and returns that same object afterwards; the Compose resources
 * runtime reads the recorded bytes when the text is resolved. _collectCommonMainString0Resources
 * reads every property, so calling it creates all the objects and lets code find a string by its
 * plain key name. For every entry the property name, the key inside the StringResource, the id
 * after "string:" and the map key are the same text, so adding a string means adding both a
 * property and a matching put line.
 */
package brilerel.features.markdown.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.StringResource

/**
 * Folder prefix shared by every ResourceItem below; each path appends
 * values/strings.commonMain.cvr to it, so all strings here come from one file and renaming this
 * folder moves every entry at once.
 */
private const val MD: String = "composeResources/brilerel.features.markdown.presentation.generated.resources/"

  /**
   * Pattern used by every property: the lazy delegate builds the StringResource once, on first
   * read, and the default lazy mode locks so concurrent first reads still produce a single object.
   * The arguments are the id ("string:" plus the key), the key itself, and a set with exactly one
   * ResourceItem whose empty qualifier set makes it the default variant for every locale and
   * theme. The two numbers are the byte offset and byte length in the shared file: here 68 bytes
   * starting at offset 2544, so bytes 2544 through 2611.
   */
  public val Res.string.md_actions_title: StringResource by 
      lazy { org.jetbrains.compose.resources.StringResource(
      "string:md_actions_title", "md_actions_title", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 2544, 68),
      )
  ) }

  /**
   * Starts at 2613, one byte past the previous span's end at 2611, and covers 99 bytes, ending at
   * 2711.
   */
  public val Res.string.md_activate_partial: StringResource by 
      lazy { org.jetbrains.compose.resources.StringResource(
      "string:md_activate_partial", "md_activate_partial", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 2613, 99),
      )
  ) }

  /**
   * Bytes 2713 through 2791 (offset 2713 plus 79 bytes, minus one).
   */
  public val Res.string.md_activate_success: StringResource by 
      lazy { org.jetbrains.compose.resources.StringResource(
      "string:md_activate_success", "md_activate_success", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 2713, 79),
      )
  ) }

  /**
   * Bytes 2793 through 2841, a 49-byte span.
   */
  public val Res.string.md_cancel_confirm: StringResource by 
      lazy { org.jetbrains.compose.resources.StringResource(
      "string:md_cancel_confirm", "md_cancel_confirm", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 2793, 49),
      )
  ) }

  /**
   * Bytes 2843 through 2915, a 73-byte span.
   */
  public val Res.string.md_creation_cant_scan: StringResource by 
      lazy { org.jetbrains.compose.resources.StringResource(
      "string:md_creation_cant_scan", "md_creation_cant_scan", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 2843, 73),
      )
  ) }

  /**
   * Bytes 2917 through 2962; the next span in the file belongs to md_creation_group_value, not
   * md_creation_group.
   */
  public val Res.string.md_creation_create: StringResource by 
      lazy { org.jetbrains.compose.resources.StringResource(
      "string:md_creation_create", "md_creation_create", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 2917, 46),
      )
  ) }

  /**
   * Offsets need not follow declaration order: this span, bytes 3008 through 3072, comes after
   * md_creation_group_value's span in the file although it is declared first.
   */
  public val Res.string.md_creation_group: StringResource by 
      lazy { org.jetbrains.compose.resources.StringResource(
      "string:md_creation_group", "md_creation_group", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 3008, 65),
      )
  ) }

  /**
   * Bytes 2964 through 3006, sitting between md_creation_create and md_creation_group in the file;
   * each entry carries its own offset, so declaration order does not matter for reading.
   */
  public val Res.string.md_creation_group_value: StringResource by 
      lazy { org.jetbrains.compose.resources.StringResource(
      "string:md_creation_group_value", "md_creation_group_value", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 2964, 43),
      )
  ) }

  /**
   * Bytes 3074 through 3151, a 78-byte span.
   */
  public val Res.string.md_creation_markdown_price: StringResource by 
      lazy { org.jetbrains.compose.resources.StringResource(
      "string:md_creation_markdown_price", "md_creation_markdown_price", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 3074, 78),
      )
  ) }

  /**
   * Bytes 3153 through 3229, a 77-byte span.
   */
  public val Res.string.md_creation_min_price: StringResource by 
      lazy { org.jetbrains.compose.resources.StringResource(
      "string:md_creation_min_price", "md_creation_min_price", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 3153, 77),
      )
  ) }

  /**
   * Bytes 3231 through 3257; at 27 bytes this is one of the shortest spans in the file.
   */
  public val Res.string.md_creation_plu: StringResource by 
      lazy { org.jetbrains.compose.resources.StringResource(
      "string:md_creation_plu", "md_creation_plu", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 3231, 27),
      )
  ) }

  /**
   * Bytes 3259 through 3322, a 64-byte span.
   */
  public val Res.string.md_creation_quantity: StringResource by 
      lazy { org.jetbrains.compose.resources.StringResource(
      "string:md_creation_quantity", "md_creation_quantity", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 3259, 64),
      )
  ) }

  /**
   * Bytes 3324 through 3404; the next span in the file is md_creation_scan_dm's at 3406.
   */
  public val Res.string.md_creation_regular_price: StringResource by 
      lazy { org.jetbrains.compose.resources.StringResource(
      "string:md_creation_regular_price", "md_creation_regular_price", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 3324, 81),
      )
  ) }

  /**
   * Another out-of-order pair: this span, bytes 3550 through 3605, follows both
   * md_creation_scan_dm and md_creation_scanned in the file.
   */
  public val Res.string.md_creation_scan: StringResource by 
      lazy { org.jetbrains.compose.resources.StringResource(
      "string:md_creation_scan", "md_creation_scan", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 3550, 56),
      )
  ) }

  /**
   * Bytes 3406 through 3476, placed in the file before md_creation_scan's span.
   */
  public val Res.string.md_creation_scan_dm: StringResource by 
      lazy { org.jetbrains.compose.resources.StringResource(
      "string:md_creation_scan_dm", "md_creation_scan_dm", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 3406, 71),
      )
  ) }

  /**
   * Bytes 3478 through 3548, ending just before md_creation_scan's span at 3550.
   */
  public val Res.string.md_creation_scanned: StringResource by 
      lazy { org.jetbrains.compose.resources.StringResource(
      "string:md_creation_scanned", "md_creation_scanned", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 3478, 71),
      )
  ) }

  /**
   * Bytes 3607 through 3679, a 73-byte span.
   */
  public val Res.string.md_creation_selling_price: StringResource by 
      lazy { org.jetbrains.compose.resources.StringResource(
      "string:md_creation_selling_price", "md_creation_selling_price", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 3607, 73),
      )
  ) }

  /**
   * Bytes 3681 through 3733, a 53-byte span.
   */
  public val Res.string.md_creation_stock: StringResource by 
      lazy { org.jetbrains.compose.resources.StringResource(
      "string:md_creation_stock", "md_creation_stock", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 3681, 53),
      )
  ) }

  /**
   * Bytes 3735 through 3795, a 61-byte span.
   */
  public val Res.string.md_creation_title: StringResource by 
      lazy { org.jetbrains.compose.resources.StringResource(
      "string:md_creation_title", "md_creation_title", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 3735, 61),
      )
  ) }

  /**
   * Bytes 3797 through 3843, a 47-byte span.
   */
  public val Res.string.md_filter_apply: StringResource by 
      lazy { org.jetbrains.compose.resources.StringResource(
      "string:md_filter_apply", "md_filter_apply", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 3797, 47),
      )
  ) }

  /**
   * Bytes 3845 through 3902, a 58-byte span.
   */
  public val Res.string.md_filter_date: StringResource by 
      lazy { org.jetbrains.compose.resources.StringResource(
      "string:md_filter_date", "md_filter_date", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 3845, 58),
      )
  ) }

  /**
   * Bytes 3904 through 3966, a 63-byte span.
   */
  public val Res.string.md_filter_group: StringResource by 
      lazy { org.jetbrains.compose.resources.StringResource(
      "string:md_filter_group", "md_filter_group", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 3904, 63),
      )
  ) }

  /**
   * Bytes 3968 through 4041, a 74-byte span.
   */
  public val Res.string.md_filter_name: StringResource by 
      lazy { org.jetbrains.compose.resources.StringResource(
      "string:md_filter_name", "md_filter_name", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 3968, 74),
      )
  ) }

  /**
   * Bytes 4043 through 4103, a 61-byte span.
   */
  public val Res.string.md_filter_plu: StringResource by 
      lazy { org.jetbrains.compose.resources.StringResource(
      "string:md_filter_plu", "md_filter_plu", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 4043, 61),
      )
  ) }

  /**
   * Bytes 4105 through 4144, a 40-byte span.
   */
  public val Res.string.md_filter_status: StringResource by 
      lazy { org.jetbrains.compose.resources.StringResource(
      "string:md_filter_status", "md_filter_status", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 4105, 40),
      )
  ) }

  /**
   * Bytes 4146 through 4184, a 39-byte span.
   */
  public val Res.string.md_filter_title: StringResource by 
      lazy { org.jetbrains.compose.resources.StringResource(
      "string:md_filter_title", "md_filter_title", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 4146, 39),
      )
  ) }

  /**
   * Bytes 4186 through 4241, a 56-byte span.
   */
  public val Res.string.md_list_activate: StringResource by 
      lazy { org.jetbrains.compose.resources.StringResource(
      "string:md_list_activate", "md_list_activate", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 4186, 56),
      )
  ) }

  /**
   * Bytes 4243 through 4280, a 38-byte span.
   */
  public val Res.string.md_list_cancel: StringResource by 
      lazy { org.jetbrains.compose.resources.StringResource(
      "string:md_list_cancel", "md_list_cancel", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 4243, 38),
      )
  ) }

  /**
   * Bytes 4282 through 4323, a 42-byte span.
   */
  public val Res.string.md_list_delete: StringResource by 
      lazy { org.jetbrains.compose.resources.StringResource(
      "string:md_list_delete", "md_list_delete", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 4282, 42),
      )
  ) }

  /**
   * Bytes 4325 through 4392, a 68-byte span.
   */
  public val Res.string.md_list_deselect_all: StringResource by 
      lazy { org.jetbrains.compose.resources.StringResource(
      "string:md_list_deselect_all", "md_list_deselect_all", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 4325, 68),
      )
  ) }

  /**
   * Bytes 4394 through 4442, a 49-byte span.
   */
  public val Res.string.md_list_empty: StringResource by 
      lazy { org.jetbrains.compose.resources.StringResource(
      "string:md_list_empty", "md_list_empty", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 4394, 49),
      )
  ) }

  /**
   * Bytes 4444 through 4520, a 77-byte span.
   */
  public val Res.string.md_list_item_date: StringResource by 
      lazy { org.jetbrains.compose.resources.StringResource(
      "string:md_list_item_date", "md_list_item_date", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 4444, 77),
      )
  ) }

  /**
   * Bytes 4522 through 4600, a 79-byte span.
   */
  public val Res.string.md_list_item_markdown_price: StringResource by 
      lazy { org.jetbrains.compose.resources.StringResource(
      "string:md_list_item_markdown_price", "md_list_item_markdown_price", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 4522, 79),
      )
  ) }

  /**
   * Bytes 4602 through 4688, an 87-byte span.
   */
  public val Res.string.md_list_item_min_markdown_price: StringResource by 
      lazy { org.jetbrains.compose.resources.StringResource(
      "string:md_list_item_min_markdown_price", "md_list_item_min_markdown_price", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 4602, 87),
      )
  ) }

  /**
   * Bytes 4690 through 4717, a 28-byte span.
   */
  public val Res.string.md_list_item_plu: StringResource by 
      lazy { org.jetbrains.compose.resources.StringResource(
      "string:md_list_item_plu", "md_list_item_plu", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 4690, 28),
      )
  ) }

  /**
   * Bytes 4719 through 4783, a 65-byte span.
   */
  public val Res.string.md_list_item_quantity: StringResource by 
      lazy { org.jetbrains.compose.resources.StringResource(
      "string:md_list_item_quantity", "md_list_item_quantity", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 4719, 65),
      )
  ) }

  /**
   * Bytes 4785 through 4866, an 82-byte span.
   */
  public val Res.string.md_list_item_regular_price: StringResource by 
      lazy { org.jetbrains.compose.resources.StringResource(
      "string:md_list_item_regular_price", "md_list_item_regular_price", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 4785, 82),
      )
  ) }

  /**
   * Bytes 4868 through 4918, a 51-byte span.
   */
  public val Res.string.md_list_loading: StringResource by 
      lazy { org.jetbrains.compose.resources.StringResource(
      "string:md_list_loading", "md_list_loading", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 4868, 51),
      )
  ) }

  /**
   * Bytes 4920 through 4971, a 52-byte span.
   */
  public val Res.string.md_list_scan: StringResource by 
      lazy { org.jetbrains.compose.resources.StringResource(
      "string:md_list_scan", "md_list_scan", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 4920, 52),
      )
  ) }

  /**
   * Bytes 4973 through 5030, a 58-byte span.
   */
  public val Res.string.md_list_select_all: StringResource by 
      lazy { org.jetbrains.compose.resources.StringResource(
      "string:md_list_select_all", "md_list_select_all", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 4973, 58),
      )
  ) }

  /**
   * Bytes 5032 through 5089, a 58-byte span.
   */
  public val Res.string.md_list_selected_count: StringResource by 
      lazy { org.jetbrains.compose.resources.StringResource(
      "string:md_list_selected_count", "md_list_selected_count", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 5032, 58),
      )
  ) }

  /**
   * Bytes 5091 through 5127, a 37-byte span.
   */
  public val Res.string.md_list_title: StringResource by 
      lazy { org.jetbrains.compose.resources.StringResource(
      "string:md_list_title", "md_list_title", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 5091, 37),
      )
  ) }

  /**
   * Bytes 5129 through 5180, a 52-byte span.
   */
  public val Res.string.md_markable_delete_close: StringResource by 
      lazy { org.jetbrains.compose.resources.StringResource(
      "string:md_markable_delete_close", "md_markable_delete_close", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 5129, 52),
      )
  ) }

  /**
   * Bytes 5182 through 5335; at 154 bytes this is among the longest spans in the file.
   */
  public val Res.string.md_markable_delete_not_in_list: StringResource by 
      lazy { org.jetbrains.compose.resources.StringResource(
      "string:md_markable_delete_not_in_list", "md_markable_delete_not_in_list", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 5182, 154),
      )
  ) }

  /**
   * Bytes 5337 through 5440, a 104-byte span.
   */
  public val Res.string.md_markable_delete_remaining: StringResource by 
      lazy { org.jetbrains.compose.resources.StringResource(
      "string:md_markable_delete_remaining", "md_markable_delete_remaining", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 5337, 104),
      )
  ) }

  /**
   * Bytes 5442 through 5504, a 63-byte span.
   */
  public val Res.string.md_markable_delete_scan: StringResource by 
      lazy { org.jetbrains.compose.resources.StringResource(
      "string:md_markable_delete_scan", "md_markable_delete_scan", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 5442, 63),
      )
  ) }

  /**
   * Bytes 5506 through 5689; at 184 bytes this is the longest span declared here.
   */
  public val Res.string.md_markable_delete_title: StringResource by 
      lazy { org.jetbrains.compose.resources.StringResource(
      "string:md_markable_delete_title", "md_markable_delete_title", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 5506, 184),
      )
  ) }

  /**
   * Bytes 5691 through 5758, a 68-byte span.
   */
  public val Res.string.md_markable_incorrect_dm: StringResource by 
      lazy { org.jetbrains.compose.resources.StringResource(
      "string:md_markable_incorrect_dm", "md_markable_incorrect_dm", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 5691, 68),
      )
  ) }

  /**
   * Bytes 5760 through 5831, a 72-byte span.
   */
  public val Res.string.md_menu_activate_all: StringResource by 
      lazy { org.jetbrains.compose.resources.StringResource(
      "string:md_menu_activate_all", "md_menu_activate_all", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 5760, 72),
      )
  ) }

  /**
   * Bytes 5833 through 5890, a 58-byte span.
   */
  public val Res.string.md_menu_cancel_all: StringResource by 
      lazy { org.jetbrains.compose.resources.StringResource(
      "string:md_menu_cancel_all", "md_menu_cancel_all", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 5833, 58),
      )
  ) }

  /**
   * Bytes 5892 through 5945, a 54-byte span.
   */
  public val Res.string.md_menu_delete_all: StringResource by 
      lazy { org.jetbrains.compose.resources.StringResource(
      "string:md_menu_delete_all", "md_menu_delete_all", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 5892, 54),
      )
  ) }

  /**
   * Bytes 5947 through 6010, a 64-byte span.
   */
  public val Res.string.md_no_printer_go_to_settings: StringResource by 
      lazy { org.jetbrains.compose.resources.StringResource(
      "string:md_no_printer_go_to_settings", "md_no_printer_go_to_settings", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 5947, 64),
      )
  ) }

  /**
   * Bytes 6012 through 6180, a 169-byte span, the second longest here.
   */
  public val Res.string.md_no_printer_message: StringResource by 
      lazy { org.jetbrains.compose.resources.StringResource(
      "string:md_no_printer_message", "md_no_printer_message", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 6012, 169),
      )
  ) }

  /**
   * Bytes 6182 through 6234, a 53-byte span.
   */
  public val Res.string.md_price_dialog_apply: StringResource by 
      lazy { org.jetbrains.compose.resources.StringResource(
      "string:md_price_dialog_apply", "md_price_dialog_apply", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 6182, 53),
      )
  ) }

  /**
   * Bytes 6236 through 6271, a 36-byte span.
   */
  public val Res.string.md_price_dialog_currency: StringResource by 
      lazy { org.jetbrains.compose.resources.StringResource(
      "string:md_price_dialog_currency", "md_price_dialog_currency", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 6236, 36),
      )
  ) }

  /**
   * Bytes 6273 through 6331, a 59-byte span.
   */
  public val Res.string.md_price_dialog_field_label: StringResource by 
      lazy { org.jetbrains.compose.resources.StringResource(
      "string:md_price_dialog_field_label", "md_price_dialog_field_label", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 6273, 59),
      )
  ) }

  /**
   * Bytes 6333 through 6461, a 129-byte span.
   */
  public val Res.string.md_price_dialog_range: StringResource by 
      lazy { org.jetbrains.compose.resources.StringResource(
      "string:md_price_dialog_range", "md_price_dialog_range", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 6333, 129),
      )
  ) }

  /**
   * Bytes 6463 through 6606, a 144-byte span.
   */
  public val Res.string.md_price_dialog_subtitle: StringResource by 
      lazy { org.jetbrains.compose.resources.StringResource(
      "string:md_price_dialog_subtitle", "md_price_dialog_subtitle", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 6463, 144),
      )
  ) }

  /**
   * Bytes 6608 through 6672, a 65-byte span.
   */
  public val Res.string.md_price_dialog_title: StringResource by 
      lazy { org.jetbrains.compose.resources.StringResource(
      "string:md_price_dialog_title", "md_price_dialog_title", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 6608, 65),
      )
  ) }

  /**
   * Bytes 6674 through 6805, a 132-byte span.
   */
  public val Res.string.md_print_sent_mobile: StringResource by 
      lazy { org.jetbrains.compose.resources.StringResource(
      "string:md_print_sent_mobile", "md_print_sent_mobile", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 6674, 132),
      )
  ) }

  /**
   * Bytes 6807 through 6946, a 140-byte span.
   */
  public val Res.string.md_print_sent_system: StringResource by 
      lazy { org.jetbrains.compose.resources.StringResource(
      "string:md_print_sent_system", "md_print_sent_system", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 6807, 140),
      )
  ) }

  /**
   * Bytes 6948 through 7067, a 120-byte span.
   */
  public val Res.string.md_print_sent_thermo: StringResource by 
      lazy { org.jetbrains.compose.resources.StringResource(
      "string:md_print_sent_thermo", "md_print_sent_thermo", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 6948, 120),
      )
  ) }

  /**
   * Bytes 7069 through 7126, a 58-byte span.
   */
  public val Res.string.md_printer_confirm: StringResource by 
      lazy { org.jetbrains.compose.resources.StringResource(
      "string:md_printer_confirm", "md_printer_confirm", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 7069, 58),
      )
  ) }

  /**
   * Bytes 7128 through 7196, a 69-byte span.
   */
  public val Res.string.md_printer_mobile: StringResource by 
      lazy { org.jetbrains.compose.resources.StringResource(
      "string:md_printer_mobile", "md_printer_mobile", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 7128, 69),
      )
  ) }

  /**
   * Bytes 7198 through 7256, a 59-byte span.
   */
  public val Res.string.md_printer_not_selected: StringResource by 
      lazy { org.jetbrains.compose.resources.StringResource(
      "string:md_printer_not_selected", "md_printer_not_selected", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 7198, 59),
      )
  ) }

  /**
   * Bytes 7258 through 7356, a 99-byte span.
   */
  public val Res.string.md_printer_select_title: StringResource by 
      lazy { org.jetbrains.compose.resources.StringResource(
      "string:md_printer_select_title", "md_printer_select_title", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 7258, 99),
      )
  ) }

  /**
   * Bytes 7358 through 7438, an 81-byte span.
   */
  public val Res.string.md_printer_stationary: StringResource by 
      lazy { org.jetbrains.compose.resources.StringResource(
      "string:md_printer_stationary", "md_printer_stationary", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 7358, 81),
      )
  ) }

  /**
   * Bytes 7440 through 7496, a 57-byte span.
   */
  public val Res.string.md_printer_thermo: StringResource by 
      lazy { org.jetbrains.compose.resources.StringResource(
      "string:md_printer_thermo", "md_printer_thermo", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 7440, 57),
      )
  ) }

  /**
   * Bytes 7498 through 7618, a 121-byte span.
   */
  public val Res.string.md_scan_goods_not_allowed: StringResource by 
      lazy { org.jetbrains.compose.resources.StringResource(
      "string:md_scan_goods_not_allowed", "md_scan_goods_not_allowed", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 7498, 121),
      )
  ) }

  /**
   * Bytes 7620 through 7690, a 71-byte span.
   */
  public val Res.string.md_scan_goods_not_found: StringResource by 
      lazy { org.jetbrains.compose.resources.StringResource(
      "string:md_scan_goods_not_found", "md_scan_goods_not_found", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 7620, 71),
      )
  ) }

  /**
   * Bytes 7692 through 7744, a 53-byte span.
   */
  public val Res.string.md_sort_apply: StringResource by 
      lazy { org.jetbrains.compose.resources.StringResource(
      "string:md_sort_apply", "md_sort_apply", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 7692, 53),
      )
  ) }

  /**
   * Bytes 7746 through 7797, a 52-byte span.
   */
  public val Res.string.md_sort_by_count: StringResource by 
      lazy { org.jetbrains.compose.resources.StringResource(
      "string:md_sort_by_count", "md_sort_by_count", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 7746, 52),
      )
  ) }

  /**
   * Bytes 7799 through 7857, a 59-byte span.
   */
  public val Res.string.md_sort_by_date: StringResource by 
      lazy { org.jetbrains.compose.resources.StringResource(
      "string:md_sort_by_date", "md_sort_by_date", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 7799, 59),
      )
  ) }

  /**
   * Bytes 7859 through 7927, a 69-byte span.
   */
  public val Res.string.md_sort_by_markdown_price: StringResource by 
      lazy { org.jetbrains.compose.resources.StringResource(
      "string:md_sort_by_markdown_price", "md_sort_by_markdown_price", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 7859, 69),
      )
  ) }

  /**
   * Bytes 7929 through 8005, a 77-byte span.
   */
  public val Res.string.md_sort_by_min_markdown_price: StringResource by 
      lazy { org.jetbrains.compose.resources.StringResource(
      "string:md_sort_by_min_markdown_price", "md_sort_by_min_markdown_price", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 7929, 77),
      )
  ) }

  /**
   * Bytes 8007 through 8061, a 55-byte span.
   */
  public val Res.string.md_sort_by_name: StringResource by 
      lazy { org.jetbrains.compose.resources.StringResource(
      "string:md_sort_by_name", "md_sort_by_name", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 8007, 55),
      )
  ) }

  /**
   * Bytes 8063 through 8088; at 26 bytes this is the second shortest span here.
   */
  public val Res.string.md_sort_by_plu: StringResource by 
      lazy { org.jetbrains.compose.resources.StringResource(
      "string:md_sort_by_plu", "md_sort_by_plu", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 8063, 26),
      )
  ) }

  /**
   * Bytes 8090 through 8161, a 72-byte span.
   */
  public val Res.string.md_sort_by_regular_price: StringResource by 
      lazy { org.jetbrains.compose.resources.StringResource(
      "string:md_sort_by_regular_price", "md_sort_by_regular_price", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 8090, 72),
      )
  ) }

  /**
   * Bytes 8163 through 8223, a 61-byte span.
   */
  public val Res.string.md_sort_order_asc: StringResource by 
      lazy { org.jetbrains.compose.resources.StringResource(
      "string:md_sort_order_asc", "md_sort_order_asc", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 8163, 61),
      )
  ) }

  /**
   * Bytes 8225 through 8278, a 54-byte span.
   */
  public val Res.string.md_sort_order_desc: StringResource by 
      lazy { org.jetbrains.compose.resources.StringResource(
      "string:md_sort_order_desc", "md_sort_order_desc", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 8225, 54),
      )
  ) }

  /**
   * Bytes 8280 through 8328; the next span in the file is md_status_canceled_expired's at 8330.
   */
  public val Res.string.md_sort_title: StringResource by 
      lazy { org.jetbrains.compose.resources.StringResource(
      "string:md_sort_title", "md_sort_title", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 8280, 49),
      )
  ) }

  /**
   * Bytes 8433 through 8482, placed in the file after md_status_canceled_expired's span even
   * though it is declared first.
   */
  public val Res.string.md_status_canceled: StringResource by 
      lazy { org.jetbrains.compose.resources.StringResource(
      "string:md_status_canceled", "md_status_canceled", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 8433, 50),
      )
  ) }

  /**
   * Bytes 8330 through 8431, a 102-byte span lying before md_status_canceled's span in the file.
   */
  public val Res.string.md_status_canceled_expired: StringResource by 
      lazy { org.jetbrains.compose.resources.StringResource(
      "string:md_status_canceled_expired", "md_status_canceled_expired", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 8330, 102),
      )
  ) }

  /**
   * Bytes 8484 through 8532, a 49-byte span.
   */
  public val Res.string.md_status_in_sale: StringResource by 
      lazy { org.jetbrains.compose.resources.StringResource(
      "string:md_status_in_sale", "md_status_in_sale", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 8484, 49),
      )
  ) }

  /**
   * Bytes 8534 through 8587, a 54-byte span.
   */
  public val Res.string.md_status_inactive: StringResource by 
      lazy { org.jetbrains.compose.resources.StringResource(
      "string:md_status_inactive", "md_status_inactive", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 8534, 54),
      )
  ) }

  /**
   * Bytes 8589 through 8630, a 42-byte span.
   */
  public val Res.string.md_status_sold: StringResource by 
      lazy { org.jetbrains.compose.resources.StringResource(
      "string:md_status_sold", "md_status_sold", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 8589, 42),
      )
  ) }

  /**
   * The txt_ keys live in the same file and use the same pattern as the md_ keys; this one covers
   * bytes 8632 through 8676.
   */
  public val Res.string.txt_attention: StringResource by 
      lazy { org.jetbrains.compose.resources.StringResource(
      "string:txt_attention", "txt_attention", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 8632, 45),
      )
  ) }

  /**
   * Bytes 8678 through 8711, a 34-byte span.
   */
  public val Res.string.txt_cancel: StringResource by 
      lazy { org.jetbrains.compose.resources.StringResource(
      "string:txt_cancel", "txt_cancel", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 8678, 34),
      )
  ) }

  /**
   * Bytes 8713 through 8750, a 38-byte span.
   */
  public val Res.string.txt_choose: StringResource by 
      lazy { org.jetbrains.compose.resources.StringResource(
      "string:txt_choose", "txt_choose", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 8713, 38),
      )
  ) }

  /**
   * Bytes 8752 through 8774; at 23 bytes this is the shortest span declared here.
   */
  public val Res.string.txt_yes: StringResource by 
      lazy { org.jetbrains.compose.resources.StringResource(
      "string:txt_yes", "txt_yes", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), 
    "${MD}values/strings.commonMain.cvr", 8752, 23),
      )
  ) }

  /**
   * From here on, entries are declared after txt_yes rather than in alphabetical order, and their
   * offsets continue past its end: 8776 through 8830.
   */
  public val Res.string.md_activate_confirm: StringResource by
      lazy { org.jetbrains.compose.resources.StringResource(
      "string:md_activate_confirm", "md_activate_confirm", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr", 8776, 55),
      )
  ) }

  /**
   * Bytes 8832 through 8901, a 70-byte span.
   */
  public val Res.string.md_activate_dialog_message: StringResource by
      lazy { org.jetbrains.compose.resources.StringResource(
      "string:md_activate_dialog_message", "md_activate_dialog_message", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr", 8832, 70),
      )
  ) }

  /**
   * Bytes 8903 through 8966, a 64-byte span.
   */
  public val Res.string.md_activate_dialog_title: StringResource by
      lazy { org.jetbrains.compose.resources.StringResource(
      "string:md_activate_dialog_title", "md_activate_dialog_title", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr", 8903, 64),
      )
  ) }

  /**
   * Bytes 8968 through 9030, a 63-byte span.
   */
  public val Res.string.md_cancel_dialog_button: StringResource by
      lazy { org.jetbrains.compose.resources.StringResource(
      "string:md_cancel_dialog_button", "md_cancel_dialog_button", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr", 8968, 63),
      )
  ) }

  /**
   * Bytes 9032 through 9095, a 64-byte span.
   */
  public val Res.string.md_cancel_dialog_message: StringResource by
      lazy { org.jetbrains.compose.resources.StringResource(
      "string:md_cancel_dialog_message", "md_cancel_dialog_message", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr", 9032, 64),
      )
  ) }

  /**
   * Bytes 9097 through 9158, a 62-byte span.
   */
  public val Res.string.md_cancel_dialog_title: StringResource by
      lazy { org.jetbrains.compose.resources.StringResource(
      "string:md_cancel_dialog_title", "md_cancel_dialog_title", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr", 9097, 62),
      )
  ) }

  /**
   * Bytes 9160 through 9207, a 48-byte span.
   */
  public val Res.string.md_fab_scan_code: StringResource by
      lazy { org.jetbrains.compose.resources.StringResource(
      "string:md_fab_scan_code", "md_fab_scan_code", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr", 9160, 48),
      )
  ) }

  /**
   * Bytes 9209 through 9256, a 48-byte span.
   */
  public val Res.string.md_filter_cancel: StringResource by
      lazy { org.jetbrains.compose.resources.StringResource(
      "string:md_filter_cancel", "md_filter_cancel", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr", 9209, 48),
      )
  ) }

  /**
   * Bytes 9258 through 9314, a 57-byte span.
   */
  public val Res.string.md_price_dialog_label: StringResource by
      lazy { org.jetbrains.compose.resources.StringResource(
      "string:md_price_dialog_label", "md_price_dialog_label", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr", 9258, 57),
      )
  ) }

  /**
   * Bytes 9316 through 9386, a 71-byte span.
   */
  public val Res.string.md_price_dialog_placeholder: StringResource by
      lazy { org.jetbrains.compose.resources.StringResource(
      "string:md_price_dialog_placeholder", "md_price_dialog_placeholder", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr", 9316, 71),
      )
  ) }

  /**
   * Bytes 9388 through 9437, the highest offset declared here; a new string appended to the file
   * would start past this span.
   */
  public val Res.string.zebra_print_button: StringResource by
      lazy { org.jetbrains.compose.resources.StringResource(
      "string:zebra_print_button", "zebra_print_button", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr", 9388, 50),
      )
  ) }

/**
 * Adds every string declared here to the caller's map, keyed by the bare name with no "string:"
 * prefix. The caller owns the map and may merge other entries into it. Put replaces any value
 * already stored under the same key, so a clashing name from another source would be overwritten.
 * Each key here appears once. Reading each property triggers its lazy initializer, so after the
 * call all StringResource objects exist. Callers must opt in to InternalResourceApi to use it.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Each key string must match its property name exactly, or a lookup by name returns null even
  // though the property exists.
  map.put("md_actions_title", Res.string.md_actions_title)
  map.put("md_activate_partial", Res.string.md_activate_partial)
  map.put("md_activate_success", Res.string.md_activate_success)
  map.put("md_cancel_confirm", Res.string.md_cancel_confirm)
  map.put("md_creation_cant_scan", Res.string.md_creation_cant_scan)
  map.put("md_creation_create", Res.string.md_creation_create)
  map.put("md_creation_group", Res.string.md_creation_group)
  map.put("md_creation_group_value", Res.string.md_creation_group_value)
  map.put("md_creation_markdown_price", Res.string.md_creation_markdown_price)
  map.put("md_creation_min_price", Res.string.md_creation_min_price)
  map.put("md_creation_plu", Res.string.md_creation_plu)
  map.put("md_creation_quantity", Res.string.md_creation_quantity)
  map.put("md_creation_regular_price", Res.string.md_creation_regular_price)
  map.put("md_creation_scan", Res.string.md_creation_scan)
  map.put("md_creation_scan_dm", Res.string.md_creation_scan_dm)
  map.put("md_creation_scanned", Res.string.md_creation_scanned)
  map.put("md_creation_selling_price", Res.string.md_creation_selling_price)
  map.put("md_creation_stock", Res.string.md_creation_stock)
  map.put("md_creation_title", Res.string.md_creation_title)
  map.put("md_filter_apply", Res.string.md_filter_apply)
  map.put("md_filter_date", Res.string.md_filter_date)
  map.put("md_filter_group", Res.string.md_filter_group)
  map.put("md_filter_name", Res.string.md_filter_name)
  map.put("md_filter_plu", Res.string.md_filter_plu)
  map.put("md_filter_status", Res.string.md_filter_status)
  map.put("md_filter_title", Res.string.md_filter_title)
  map.put("md_list_activate", Res.string.md_list_activate)
  map.put("md_list_cancel", Res.string.md_list_cancel)
  map.put("md_list_delete", Res.string.md_list_delete)
  map.put("md_list_deselect_all", Res.string.md_list_deselect_all)
  map.put("md_list_empty", Res.string.md_list_empty)
  map.put("md_list_item_date", Res.string.md_list_item_date)
  map.put("md_list_item_markdown_price", Res.string.md_list_item_markdown_price)
  map.put("md_list_item_min_markdown_price", Res.string.md_list_item_min_markdown_price)
  map.put("md_list_item_plu", Res.string.md_list_item_plu)
  map.put("md_list_item_quantity", Res.string.md_list_item_quantity)
  map.put("md_list_item_regular_price", Res.string.md_list_item_regular_price)
  map.put("md_list_loading", Res.string.md_list_loading)
  map.put("md_list_scan", Res.string.md_list_scan)
  map.put("md_list_select_all", Res.string.md_list_select_all)
  map.put("md_list_selected_count", Res.string.md_list_selected_count)
  map.put("md_list_title", Res.string.md_list_title)
  map.put("md_markable_delete_close", Res.string.md_markable_delete_close)
  map.put("md_markable_delete_not_in_list", Res.string.md_markable_delete_not_in_list)
  map.put("md_markable_delete_remaining", Res.string.md_markable_delete_remaining)
  map.put("md_markable_delete_scan", Res.string.md_markable_delete_scan)
  map.put("md_markable_delete_title", Res.string.md_markable_delete_title)
  map.put("md_markable_incorrect_dm", Res.string.md_markable_incorrect_dm)
  map.put("md_menu_activate_all", Res.string.md_menu_activate_all)
  map.put("md_menu_cancel_all", Res.string.md_menu_cancel_all)
  map.put("md_menu_delete_all", Res.string.md_menu_delete_all)
  map.put("md_no_printer_go_to_settings", Res.string.md_no_printer_go_to_settings)
  map.put("md_no_printer_message", Res.string.md_no_printer_message)
  map.put("md_price_dialog_apply", Res.string.md_price_dialog_apply)
  map.put("md_price_dialog_currency", Res.string.md_price_dialog_currency)
  map.put("md_price_dialog_field_label", Res.string.md_price_dialog_field_label)
  map.put("md_price_dialog_range", Res.string.md_price_dialog_range)
  map.put("md_price_dialog_subtitle", Res.string.md_price_dialog_subtitle)
  map.put("md_price_dialog_title", Res.string.md_price_dialog_title)
  map.put("md_print_sent_mobile", Res.string.md_print_sent_mobile)
  map.put("md_print_sent_system", Res.string.md_print_sent_system)
  map.put("md_print_sent_thermo", Res.string.md_print_sent_thermo)
  map.put("md_printer_confirm", Res.string.md_printer_confirm)
  map.put("md_printer_mobile", Res.string.md_printer_mobile)
  map.put("md_printer_not_selected", Res.string.md_printer_not_selected)
  map.put("md_printer_select_title", Res.string.md_printer_select_title)
  map.put("md_printer_stationary", Res.string.md_printer_stationary)
  map.put("md_printer_thermo", Res.string.md_printer_thermo)
  map.put("md_scan_goods_not_allowed", Res.string.md_scan_goods_not_allowed)
  map.put("md_scan_goods_not_found", Res.string.md_scan_goods_not_found)
  map.put("md_sort_apply", Res.string.md_sort_apply)
  map.put("md_sort_by_count", Res.string.md_sort_by_count)
  map.put("md_sort_by_date", Res.string.md_sort_by_date)
  map.put("md_sort_by_markdown_price", Res.string.md_sort_by_markdown_price)
  map.put("md_sort_by_min_markdown_price", Res.string.md_sort_by_min_markdown_price)
  map.put("md_sort_by_name", Res.string.md_sort_by_name)
  map.put("md_sort_by_plu", Res.string.md_sort_by_plu)
  map.put("md_sort_by_regular_price", Res.string.md_sort_by_regular_price)
  map.put("md_sort_order_asc", Res.string.md_sort_order_asc)
  map.put("md_sort_order_desc", Res.string.md_sort_order_desc)
  map.put("md_sort_title", Res.string.md_sort_title)
  map.put("md_status_canceled", Res.string.md_status_canceled)
  map.put("md_status_canceled_expired", Res.string.md_status_canceled_expired)
  map.put("md_status_in_sale", Res.string.md_status_in_sale)
  map.put("md_status_inactive", Res.string.md_status_inactive)
  map.put("md_status_sold", Res.string.md_status_sold)
  map.put("txt_attention", Res.string.txt_attention)
  map.put("txt_cancel", Res.string.txt_cancel)
  map.put("txt_choose", Res.string.txt_choose)
  map.put("txt_yes", Res.string.txt_yes)
  // These entries follow the declaration order above rather than alphabetical order; put order has
  // no effect on map lookups.
  map.put("md_activate_confirm", Res.string.md_activate_confirm)
  map.put("md_activate_dialog_message", Res.string.md_activate_dialog_message)
  map.put("md_activate_dialog_title", Res.string.md_activate_dialog_title)
  map.put("md_cancel_dialog_button", Res.string.md_cancel_dialog_button)
  map.put("md_cancel_dialog_message", Res.string.md_cancel_dialog_message)
  map.put("md_cancel_dialog_title", Res.string.md_cancel_dialog_title)
  map.put("md_fab_scan_code", Res.string.md_fab_scan_code)
  map.put("md_filter_cancel", Res.string.md_filter_cancel)
  map.put("md_price_dialog_label", Res.string.md_price_dialog_label)
  map.put("md_price_dialog_placeholder", Res.string.md_price_dialog_placeholder)
  // Last entry; a new property needs its own put line here, or it is reachable only by property
  // access and not by name.
  map.put("zebra_print_button", Res.string.zebra_print_button)
}
