/*
 * Declares string resource accessors for a Compose Multiplatform resources module, plus a function
 * that registers them by key. Each accessor builds a StringResource with a single ResourceItem.
 * That item points at a byte range inside one commonMain .cvr values file, so the text is read
 * from the file at that offset and length rather than held in code. An accessor does no work until
 * it is first read. _collectCommonMainString0Resources reads all twenty-six accessors, which
 * forces their construction, and stores each one under its key in a map the caller supplies, so
 * callers can look strings up by name instead of by property.
 */
package brilerel.features.processes.printdiscountauto.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Equals the directory prefix that appears at the start of every item path in this file.
 */
private const val MD: String = "composeResources/brilerel.features.processes.printdiscountauto.presentation.generated.resources/"

/**
 * The opt-in is needed because the StringResource and ResourceItem constructors used here are
 * marked InternalResourceApi; every accessor below repeats it for the same reason.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.print__dialog_apply: StringResource by lazy {
      // id is the key prefixed with "string:". items says where the value lives: ResourceItem
      // takes qualifiers, the file path, a byte offset and a byte size. Here offset 10 and size 51
      // cover bytes 10 through 60 of the .cvr file.
      StringResource(
  id = "string:print__dialog_apply", 
  key = "print__dialog_apply", 
  items = setOf(ResourceItem(emptySet(), "composeResources/brilerel.features.processes.printdiscountauto.presentation.generated.resources/values/string.commonMain.cvr", 10, 51))
, 
      )
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.print__dprint_layout_auto_discount_title: StringResource by lazy {
      // Offset 62 starts one byte after the previous range ends at 60. Size 100 runs to byte 161,
      // and the next entry starts at 163, keeping the same one-byte spacing.
      StringResource(
  id = "string:print__dprint_layout_auto_discount_title", 
  key = "print__dprint_layout_auto_discount_title", 
  items = setOf(ResourceItem(emptySet(), "composeResources/brilerel.features.processes.printdiscountauto.presentation.generated.resources/values/string.commonMain.cvr", 62, 100))
, 
      )
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.print__enter_barcode_manually: StringResource by lazy {
      // 163 plus 101 ends at byte 263, and the next range starts at 265. If the .cvr file is
      // regenerated, every offset and size here must match it, or the wrong bytes are read.
      StringResource(
  id = "string:print__enter_barcode_manually", 
  key = "print__enter_barcode_manually", 
  items = setOf(ResourceItem(emptySet(), "composeResources/brilerel.features.processes.printdiscountauto.presentation.generated.resources/values/string.commonMain.cvr", 163, 101))
, 
      )
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.print__hm_common_print_on_mobile_printer_unavailable: StringResource by lazy {
      // Covers bytes 265 through 408, which is 144 bytes; the following entry begins at 410.
      StringResource(
  id = "string:print__hm_common_print_on_mobile_printer_unavailable", 
  key = "print__hm_common_print_on_mobile_printer_unavailable", 
  items = setOf(ResourceItem(emptySet(), "composeResources/brilerel.features.processes.printdiscountauto.presentation.generated.resources/values/string.commonMain.cvr", 265, 144))
, 
      )
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.print__invalid_barcode: StringResource by lazy {
      // 410 plus 134 gives 544, so the next range starts at 545.
      StringResource(
  id = "string:print__invalid_barcode", 
  key = "print__invalid_barcode", 
  items = setOf(ResourceItem(emptySet(), "composeResources/brilerel.features.processes.printdiscountauto.presentation.generated.resources/values/string.commonMain.cvr", 410, 134))
, 
      )
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.print__ok: StringResource by lazy {
      // A short range of 25 bytes, from 545 to 569; the next starts at 571.
      StringResource(
  id = "string:print__ok", 
  key = "print__ok", 
  items = setOf(ResourceItem(emptySet(), "composeResources/brilerel.features.processes.printdiscountauto.presentation.generated.resources/values/string.commonMain.cvr", 545, 25))
, 
      )
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.print__precent: StringResource by lazy {
      // Key used exactly as spelled, "print__precent"; lookups through the map must use this
      // spelling. Bytes 571 through 596.
      StringResource(
  id = "string:print__precent", 
  key = "print__precent", 
  items = setOf(ResourceItem(emptySet(), "composeResources/brilerel.features.processes.printdiscountauto.presentation.generated.resources/values/string.commonMain.cvr", 571, 26))
, 
      )
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.print__print_label_auto_discount_error_scan: StringResource by lazy {
      // Bytes 598 through 724 (127 bytes); the next range starts at 726.
      StringResource(
  id = "string:print__print_label_auto_discount_error_scan", 
  key = "print__print_label_auto_discount_error_scan", 
  items = setOf(ResourceItem(emptySet(), "composeResources/brilerel.features.processes.printdiscountauto.presentation.generated.resources/values/string.commonMain.cvr", 598, 127))
, 
      )
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.print__print_label_auto_discount_message_printed_on_mobile: StringResource by lazy {
      // 726 plus 142 ends at 867; the next range starts at 869.
      StringResource(
  id = "string:print__print_label_auto_discount_message_printed_on_mobile", 
  key = "print__print_label_auto_discount_message_printed_on_mobile", 
  items = setOf(ResourceItem(emptySet(), "composeResources/brilerel.features.processes.printdiscountauto.presentation.generated.resources/values/string.commonMain.cvr", 726, 142))
, 
      )
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.print__print_label_auto_discount_no_mobile_printers: StringResource by lazy {
      // Bytes 869 through 1011; the next range, at 1013, belongs to the category title.
      StringResource(
  id = "string:print__print_label_auto_discount_no_mobile_printers", 
  key = "print__print_label_auto_discount_no_mobile_printers", 
  items = setOf(ResourceItem(emptySet(), "composeResources/brilerel.features.processes.printdiscountauto.presentation.generated.resources/values/string.commonMain.cvr", 869, 143))
, 
      )
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.print__print_label_auto_discount_title_category: StringResource by lazy {
      // This range ends at byte 1091. The next bytes, from 1093, belong to the count_uom entry
      // declared two accessors later, so byte order in the file differs from declaration order
      // here.
      StringResource(
  id = "string:print__print_label_auto_discount_title_category", 
  key = "print__print_label_auto_discount_title_category", 
  items = setOf(ResourceItem(emptySet(), "composeResources/brilerel.features.processes.printdiscountauto.presentation.generated.resources/values/string.commonMain.cvr", 1013, 79))
, 
      )
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.print__print_label_auto_discount_title_count: StringResource by lazy {
      // Offset 1158 comes right after count_uom, whose range 1093 plus 64 ends at 1156. Even
      // though this entry is declared first, its bytes follow count_uom's in the file.
      StringResource(
  id = "string:print__print_label_auto_discount_title_count", 
  key = "print__print_label_auto_discount_title_count", 
  items = setOf(ResourceItem(emptySet(), "composeResources/brilerel.features.processes.printdiscountauto.presentation.generated.resources/values/string.commonMain.cvr", 1158, 92))
, 
      )
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.print__print_label_auto_discount_title_count_uom: StringResource by lazy {
      // Sits between the category range ending at 1091 and the count range starting at 1158.
      StringResource(
  id = "string:print__print_label_auto_discount_title_count_uom", 
  key = "print__print_label_auto_discount_title_count_uom", 
  items = setOf(ResourceItem(emptySet(), "composeResources/brilerel.features.processes.printdiscountauto.presentation.generated.resources/values/string.commonMain.cvr", 1093, 64))
, 
      )
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.print__print_label_auto_discount_title_discount: StringResource by lazy {
      // 1251 follows the count range, since 1158 plus 92 ends at 1249. This range runs to 1345.
      StringResource(
  id = "string:print__print_label_auto_discount_title_discount", 
  key = "print__print_label_auto_discount_title_discount", 
  items = setOf(ResourceItem(emptySet(), "composeResources/brilerel.features.processes.printdiscountauto.presentation.generated.resources/values/string.commonMain.cvr", 1251, 95))
, 
      )
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.print__print_label_auto_discount_title_max_count: StringResource by lazy {
      // Bytes 1347 through 1430 (84 bytes).
      StringResource(
  id = "string:print__print_label_auto_discount_title_max_count", 
  key = "print__print_label_auto_discount_title_max_count", 
  items = setOf(ResourceItem(emptySet(), "composeResources/brilerel.features.processes.printdiscountauto.presentation.generated.resources/values/string.commonMain.cvr", 1347, 84))
, 
      )
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.print__print_label_auto_discount_title_mobile_printer: StringResource by lazy {
      // Bytes 1432 through 1536; the next range begins at 1538.
      StringResource(
  id = "string:print__print_label_auto_discount_title_mobile_printer", 
  key = "print__print_label_auto_discount_title_mobile_printer", 
  items = setOf(ResourceItem(emptySet(), "composeResources/brilerel.features.processes.printdiscountauto.presentation.generated.resources/values/string.commonMain.cvr", 1432, 105))
, 
      )
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.print__print_label_auto_discount_title_not_selected: StringResource by lazy {
      // 1538 plus 87 ends at 1624; the next range starts at 1626.
      StringResource(
  id = "string:print__print_label_auto_discount_title_not_selected", 
  key = "print__print_label_auto_discount_title_not_selected", 
  items = setOf(ResourceItem(emptySet(), "composeResources/brilerel.features.processes.printdiscountauto.presentation.generated.resources/values/string.commonMain.cvr", 1538, 87))
, 
      )
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.print__print_label_auto_discount_title_print_on_mobile: StringResource by lazy {
      // Bytes 1626 through 1719.
      StringResource(
  id = "string:print__print_label_auto_discount_title_print_on_mobile", 
  key = "print__print_label_auto_discount_title_print_on_mobile", 
  items = setOf(ResourceItem(emptySet(), "composeResources/brilerel.features.processes.printdiscountauto.presentation.generated.resources/values/string.commonMain.cvr", 1626, 94))
, 
      )
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.print__print_label_auto_discount_title_printer: StringResource by lazy {
      // Bytes 1721 through 1794 (74 bytes).
      StringResource(
  id = "string:print__print_label_auto_discount_title_printer", 
  key = "print__print_label_auto_discount_title_printer", 
  items = setOf(ResourceItem(emptySet(), "composeResources/brilerel.features.processes.printdiscountauto.presentation.generated.resources/values/string.commonMain.cvr", 1721, 74))
, 
      )
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.print__print_label_auto_discount_title_scan: StringResource by lazy {
      // Bytes 1796 through 1878; the next range starts at 1880.
      StringResource(
  id = "string:print__print_label_auto_discount_title_scan", 
  key = "print__print_label_auto_discount_title_scan", 
  items = setOf(ResourceItem(emptySet(), "composeResources/brilerel.features.processes.printdiscountauto.presentation.generated.resources/values/string.commonMain.cvr", 1796, 83))
, 
      )
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.print__print_label_auto_discount_title_select_category: StringResource by lazy {
      // 1880 plus 110 ends at 1989.
      StringResource(
  id = "string:print__print_label_auto_discount_title_select_category", 
  key = "print__print_label_auto_discount_title_select_category", 
  items = setOf(ResourceItem(emptySet(), "composeResources/brilerel.features.processes.printdiscountauto.presentation.generated.resources/values/string.commonMain.cvr", 1880, 110))
, 
      )
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.print__print_label_auto_discount_title_select_discount: StringResource by lazy {
      // Bytes 1991 through 2116 (126 bytes).
      StringResource(
  id = "string:print__print_label_auto_discount_title_select_discount", 
  key = "print__print_label_auto_discount_title_select_discount", 
  items = setOf(ResourceItem(emptySet(), "composeResources/brilerel.features.processes.printdiscountauto.presentation.generated.resources/values/string.commonMain.cvr", 1991, 126))
, 
      )
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.print__print_label_auto_discount_title_select_mobile_printer: StringResource by lazy {
      // Bytes 2118 through 2253; the next range starts at 2255.
      StringResource(
  id = "string:print__print_label_auto_discount_title_select_mobile_printer", 
  key = "print__print_label_auto_discount_title_select_mobile_printer", 
  items = setOf(ResourceItem(emptySet(), "composeResources/brilerel.features.processes.printdiscountauto.presentation.generated.resources/values/string.commonMain.cvr", 2118, 136))
, 
      )
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.print__print_label_auto_discount_title_selected: StringResource by lazy {
      // 2255 plus 63 ends at 2317; the next range starts at 2319.
      StringResource(
  id = "string:print__print_label_auto_discount_title_selected", 
  key = "print__print_label_auto_discount_title_selected", 
  items = setOf(ResourceItem(emptySet(), "composeResources/brilerel.features.processes.printdiscountauto.presentation.generated.resources/values/string.commonMain.cvr", 2255, 63))
, 
      )
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.print__scan_position_barcode: StringResource by lazy {
      // Bytes 2319 through 2430, directly before the final entry at 2432.
      StringResource(
  id = "string:print__scan_position_barcode", 
  key = "print__scan_position_barcode", 
  items = setOf(ResourceItem(emptySet(), "composeResources/brilerel.features.processes.printdiscountauto.presentation.generated.resources/values/string.commonMain.cvr", 2319, 112))
, 
      )
    }

/**
 * Declared last but registered in the map like the others. Its range, 2432 plus 111, ends at byte
 * 2542, the highest offset used in this file.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.print__dprint_layout_auto_discount_action_print: StringResource by lazy {
      // Unlike the blocks above, these argument lines have no space after the trailing commas; the
      // arguments and their meaning are the same.
      StringResource(
  id = "string:print__dprint_layout_auto_discount_action_print",
  key = "print__dprint_layout_auto_discount_action_print",
  items = setOf(ResourceItem(emptySet(), "composeResources/brilerel.features.processes.printdiscountauto.presentation.generated.resources/values/string.commonMain.cvr", 2432, 111))
,
      )
    }

/**
 * The annotation makes the function itself internal API, so any caller must opt in to
 * InternalResourceApi as well.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Reading the property here runs its lazy initializer if it has not run yet, so one call to this
  // function builds every resource in the file.
  map.put("print__dialog_apply", Res.string.print__dialog_apply)
  // Each map key is the same string as the key field of the StringResource stored under it, so a
  // lookup by key returns the matching resource.
  map.put("print__dprint_layout_auto_discount_title", Res.string.print__dprint_layout_auto_discount_title)
  map.put("print__enter_barcode_manually", Res.string.print__enter_barcode_manually)
  map.put("print__hm_common_print_on_mobile_printer_unavailable", Res.string.print__hm_common_print_on_mobile_printer_unavailable)
  map.put("print__invalid_barcode", Res.string.print__invalid_barcode)
  map.put("print__ok", Res.string.print__ok)
  // Registered under the same "print__precent" spelling as its key field.
  map.put("print__precent", Res.string.print__precent)
  map.put("print__print_label_auto_discount_error_scan", Res.string.print__print_label_auto_discount_error_scan)
  map.put("print__print_label_auto_discount_message_printed_on_mobile", Res.string.print__print_label_auto_discount_message_printed_on_mobile)
  map.put("print__print_label_auto_discount_no_mobile_printers", Res.string.print__print_label_auto_discount_no_mobile_printers)
  map.put("print__print_label_auto_discount_title_category", Res.string.print__print_label_auto_discount_title_category)
  // count is registered before count_uom, following declaration order rather than the byte order
  // in the .cvr file, where count_uom comes first.
  map.put("print__print_label_auto_discount_title_count", Res.string.print__print_label_auto_discount_title_count)
  // Put order only matters if two keys repeat, and every key in this function is distinct.
  map.put("print__print_label_auto_discount_title_count_uom", Res.string.print__print_label_auto_discount_title_count_uom)
  map.put("print__print_label_auto_discount_title_discount", Res.string.print__print_label_auto_discount_title_discount)
  map.put("print__print_label_auto_discount_title_max_count", Res.string.print__print_label_auto_discount_title_max_count)
  map.put("print__print_label_auto_discount_title_mobile_printer", Res.string.print__print_label_auto_discount_title_mobile_printer)
  // Each put line pairs a key with the property of the same name; renaming one side without the
  // other splits name lookup from the accessor.
  map.put("print__print_label_auto_discount_title_not_selected", Res.string.print__print_label_auto_discount_title_not_selected)
  map.put("print__print_label_auto_discount_title_print_on_mobile", Res.string.print__print_label_auto_discount_title_print_on_mobile)
  map.put("print__print_label_auto_discount_title_printer", Res.string.print__print_label_auto_discount_title_printer)
  map.put("print__print_label_auto_discount_title_scan", Res.string.print__print_label_auto_discount_title_scan)
  map.put("print__print_label_auto_discount_title_select_category", Res.string.print__print_label_auto_discount_title_select_category)
  map.put("print__print_label_auto_discount_title_select_discount", Res.string.print__print_label_auto_discount_title_select_discount)
  map.put("print__print_label_auto_discount_title_select_mobile_printer", Res.string.print__print_label_auto_discount_title_select_mobile_printer)
  map.put("print__print_label_auto_discount_title_selected", Res.string.print__print_label_auto_discount_title_selected)
  map.put("print__scan_position_barcode", Res.string.print__scan_position_barcode)
  // This is the last of twenty-six puts with distinct keys, so the call adds or replaces exactly
  // twenty-six entries.
  map.put("print__dprint_layout_auto_discount_action_print", Res.string.print__dprint_layout_auto_discount_action_print)
}
