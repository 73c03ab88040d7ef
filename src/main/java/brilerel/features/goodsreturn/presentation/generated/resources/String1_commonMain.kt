/*
 * Declares one lazily built StringResource per text key as an extension property on Res.string,
 * plus a function that registers all of them in a caller's map under their keys. Each property
 * builds its StringResource on first read. It gets the id "string:" followed by the key, the bare
 * key, and one ResourceItem pointing at a byte range of the single file
 * values/strings.commonMain.cvr under the MD prefix. Across the 100 entries the ranges join end to
 * end with one byte between neighbours, covering offsets 8235 through 18315. The registration
 * function reads every property in declaration order, so one call builds all of them.
 */
package brilerel.features.goodsreturn.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Path prefix shared by every ResourceItem below. Being private and const, it is a compile-time
 * constant seen only in this file. Each use appends values/strings.commonMain.cvr, so all entries
 * read from one file, and the values directory has no qualifier suffix, matching the empty
 * qualifier sets. The trailing slash is needed because the appended part starts without one;
 * changing the prefix moves every entry at once.
 */
private const val MD = "composeResources/brilerel.features.goodsreturn.presentation.generated.resources/"

/**
 * The lazy block runs once, on the first read, and later reads return that same instance. With
 * Kotlin's default lazy mode the first initialization is synchronized, so concurrent first reads
 * still share one object. An extension property has no backing field, so this top-level delegate
 * is what holds the instance, whatever Res.string receiver is used.
 */
val Res.string.goods_return_positions_header_count_format: StringResource by 
      lazy { 
      // The first argument is the id, "string:" followed by the key, and the second is the key
      // itself; the same key text is used again in the map.put call below. The item covers 70
      // bytes from offset 8235, that is bytes 8235 through 8304, and the next range starts at
      // 8306, leaving byte 8305 between them.
      StringResource("string:goods_return_positions_header_count_format", "goods_return_positions_header_count_format",
            setOf(
                ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8235, 70),
      )
      )
      }

val Res.string.goods_return_positions_header_counted: StringResource by 
      lazy { 
      // Offset 8306 is 8235 plus 70 plus one separator byte, the pattern every entry here follows.
      // Here 8306 plus 73 is 8379, the separator, so the next entry starts at 8380.
      StringResource("string:goods_return_positions_header_counted", "goods_return_positions_header_counted",
            setOf(
                ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8306, 73),
      )
      )
      }

val Res.string.goods_return_positions_header_creation_date: StringResource by 
      lazy { 
      // 87 bytes from 8380 end at 8466, and byte 8467 separates this range from the document
      // number text at 8468.
      StringResource("string:goods_return_positions_header_creation_date", "goods_return_positions_header_creation_date",
            setOf(
                ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8380, 87),
      )
      )
      }

val Res.string.goods_return_positions_header_document_number: StringResource by 
      lazy { 
      // Offset and size are only valid together with the exact cvr file. If any earlier text in
      // that file changes length, this offset and every later one shift, and a stale pair would
      // read the wrong bytes.
      StringResource("string:goods_return_positions_header_document_number", "goods_return_positions_header_document_number",
            setOf(
                ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8468, 93),
      )
      )
      }

val Res.string.goods_return_positions_header_due_date: StringResource by 
      lazy { 
      // 8562 plus 82 is 8644, the separator, so the name entry that follows begins at 8645.
      StringResource("string:goods_return_positions_header_due_date", "goods_return_positions_header_due_date",
            setOf(
                ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8562, 82),
      )
      )
      }

val Res.string.goods_return_positions_header_name: StringResource by 
      lazy { 
      // Covers bytes 8645 through 8718, 74 in all, with the header quantity text starting at 8720.
      StringResource("string:goods_return_positions_header_name", "goods_return_positions_header_name",
            setOf(
                ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8645, 74),
      )
      )
      }

val Res.string.goods_return_positions_header_quantity: StringResource by 
      lazy { 
      // This range ends at 8813, and the first byte after the separator, 8815, belongs to
      // recipient_number, which is declared after recipient; for that pair the file order and the
      // declaration order differ.
      StringResource("string:goods_return_positions_header_quantity", "goods_return_positions_header_quantity",
            setOf(
                ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8720, 94),
      )
      )
      }

val Res.string.goods_return_positions_header_recipient: StringResource by 
      lazy { 
      // Declared before recipient_number but stored after it: recipient_number spans 8815 to 8912
      // and this entry starts at 8914. Bytes are found by offset, so declaration order has no
      // effect on what is read.
      StringResource("string:goods_return_positions_header_recipient", "goods_return_positions_header_recipient",
            setOf(
                ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8914, 75),
      )
      )
      }

val Res.string.goods_return_positions_header_recipient_number: StringResource by 
      lazy { 
      // 8815 plus 98 is 8913, the separator before recipient at 8914. Recipient in turn ends at
      // 8988, which puts the dates warning at 8990.
      StringResource("string:goods_return_positions_header_recipient_number", "goods_return_positions_header_recipient_number",
            setOf(
                ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8815, 98),
      )
      )
      }

val Res.string.goods_return_positions_item_dates_warning: StringResource by 
      lazy { 
      // At 157 bytes this is about twice the size of most header entries. Its range 8990 to 9146
      // is followed by defect_empty at 9148, which again comes before defect in the file though
      // declared after it.
      StringResource("string:goods_return_positions_item_dates_warning", "goods_return_positions_item_dates_warning",
            setOf(
                ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8990, 157),
      )
      )
      }

val Res.string.goods_return_positions_item_defect: StringResource by 
      lazy { 
      // Starts at 9225 because defect_empty occupies 9148 through 9223; the byte order of this
      // pair is the reverse of the declaration order.
      StringResource("string:goods_return_positions_item_defect", "goods_return_positions_item_defect",
            setOf(
                ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9225, 58),
      )
      )
      }

val Res.string.goods_return_positions_item_defect_empty: StringResource by 
      lazy { 
      // 9148 plus 76 is 9224, the one byte left before defect begins.
      StringResource("string:goods_return_positions_item_defect_empty", "goods_return_positions_item_defect_empty",
            setOf(
                ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9148, 76),
      )
      )
      }

val Res.string.goods_return_positions_item_expiration_date: StringResource by 
      lazy { 
      // Follows defect directly in the file: 9225 plus 58 is 9283, so this 71-byte range runs from
      // 9284 to 9354.
      StringResource("string:goods_return_positions_item_expiration_date", "goods_return_positions_item_expiration_date",
            setOf(
                ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9284, 71),
      )
      )
      }

val Res.string.goods_return_positions_item_plu: StringResource by 
      lazy { 
      // With sort_plu further down, 43 bytes is the smallest size in this file. It runs from 9356
      // to 9398.
      StringResource("string:goods_return_positions_item_plu", "goods_return_positions_item_plu",
            setOf(
                ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9356, 43),
      )
      )
      }

val Res.string.goods_return_positions_item_production_date: StringResource by 
      lazy { 
      // 95 bytes from 9400, the same size as the sort_production_date entry, ending at 9494 before
      // the item quantity at 9496.
      StringResource("string:goods_return_positions_item_production_date", "goods_return_positions_item_production_date",
            setOf(
                ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9400, 95),
      )
      )
      }

val Res.string.goods_return_positions_item_quantity: StringResource by 
      lazy { 
      // Same size, 72, as the sort_quantity entry; 9496 plus 72 is 9568, the separator before the
      // sum text.
      StringResource("string:goods_return_positions_item_quantity", "goods_return_positions_item_quantity",
            setOf(
                ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9496, 72),
      )
      )
      }

val Res.string.goods_return_positions_item_sum: StringResource by 
      lazy { 
      // 55 bytes from 9569 through 9623, followed by the no-data description at 9625.
      StringResource("string:goods_return_positions_item_sum", "goods_return_positions_item_sum",
            setOf(
                ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9569, 55),
      )
      )
      }

val Res.string.goods_return_positions_no_data_description: StringResource by 
      lazy { 
      // 102 bytes ending at 9726; the next byte in file order after the separator, 9728, belongs
      // to nullify_dm_or_ean rather than nullify_dm.
      StringResource("string:goods_return_positions_no_data_description", "goods_return_positions_no_data_description",
            setOf(
                ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9625, 102),
      )
      )
      }

val Res.string.goods_return_positions_nullify_dm: StringResource by 
      lazy { 
      // Stored after nullify_dm_or_ean: that entry takes 9728 to 9815, the separator is 9816, and
      // this one starts at 9817.
      StringResource("string:goods_return_positions_nullify_dm", "goods_return_positions_nullify_dm",
            setOf(
                ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9817, 57),
      )
      )
      }

val Res.string.goods_return_positions_nullify_dm_or_ean: StringResource by 
      lazy { 
      // Sits directly after the no-data description, because 9625 plus 102 is 9727, the separator
      // byte.
      StringResource("string:goods_return_positions_nullify_dm_or_ean", "goods_return_positions_nullify_dm_or_ean",
            setOf(
                ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9728, 88),
      )
      )
      }

val Res.string.goods_return_positions_nullify_ean: StringResource by 
      lazy { 
      // 9817 plus 57 plus one separator gives this offset, 9875; the 66 bytes end at 9940.
      StringResource("string:goods_return_positions_nullify_ean", "goods_return_positions_nullify_ean",
            setOf(
                ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9875, 66),
      )
      )
      }

val Res.string.goods_return_positions_nullify_position: StringResource by 
      lazy { 
      // 67 bytes from 9942; 9942 plus 67 is 10009, so the nullify title starts at 10010.
      StringResource("string:goods_return_positions_nullify_position", "goods_return_positions_nullify_position",
            setOf(
                ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9942, 67),
      )
      )
      }

val Res.string.goods_return_positions_nullify_title: StringResource by 
      lazy { 
      // 116 bytes, bytes 10010 through 10125, the largest of the nullify group.
      StringResource("string:goods_return_positions_nullify_title", "goods_return_positions_nullify_title",
            setOf(
                ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10010, 116),
      )
      )
      }

val Res.string.goods_return_positions_sort_creation_date: StringResource by 
      lazy { 
      // The six positions sort texts form one unbroken run from 10127 to 10589. Their sizes are
      // 89, 87, 72, 43, 95 and 72, and each adds one separator byte to reach the next offset.
      StringResource("string:goods_return_positions_sort_creation_date", "goods_return_positions_sort_creation_date",
            setOf(
                ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10127, 89),
      )
      )
      }

val Res.string.goods_return_positions_sort_expiration_date: StringResource by 
      lazy { 
      // 10127 plus 89 is 10216, the separator, so this range starts at 10217 and runs 87 bytes to
      // 10303.
      StringResource("string:goods_return_positions_sort_expiration_date", "goods_return_positions_sort_expiration_date",
            setOf(
                ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10217, 87),
      )
      )
      }

val Res.string.goods_return_positions_sort_name: StringResource by 
      lazy { 
      // Bytes 10305 through 10376.
      StringResource("string:goods_return_positions_sort_name", "goods_return_positions_sort_name",
            setOf(
                ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10305, 72),
      )
      )
      }

val Res.string.goods_return_positions_sort_plu: StringResource by 
      lazy { 
      // 43 bytes, matching the item PLU entry, from 10378 to 10420.
      StringResource("string:goods_return_positions_sort_plu", "goods_return_positions_sort_plu",
            setOf(
                ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10378, 43),
      )
      )
      }

val Res.string.goods_return_positions_sort_production_date: StringResource by 
      lazy { 
      // 95 bytes from 10422, matching the item production date size.
      StringResource("string:goods_return_positions_sort_production_date", "goods_return_positions_sort_production_date",
            setOf(
                ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10422, 95),
      )
      )
      }

val Res.string.goods_return_positions_sort_quantity: StringResource by 
      lazy { 
      // Last of the positions sort run, ending at 10589, with the positions title starting at
      // 10591.
      StringResource("string:goods_return_positions_sort_quantity", "goods_return_positions_sort_quantity",
            setOf(
                ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10518, 72),
      )
      )
      }

val Res.string.goods_return_positions_title: StringResource by 
      lazy { 
      // 72 bytes from 10591 to 10662.
      StringResource("string:goods_return_positions_title", "goods_return_positions_title",
            setOf(
                ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10591, 72),
      )
      )
      }

val Res.string.goods_return_positions_vetrisk_high: StringResource by 
      lazy { 
      // 87 bytes from 10664; 10664 plus 87 is 10751, the separator before the low variant at
      // 10752.
      StringResource("string:goods_return_positions_vetrisk_high", "goods_return_positions_vetrisk_high",
            setOf(
                ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10664, 87),
      )
      )
      }

val Res.string.goods_return_positions_vetrisk_low: StringResource by 
      lazy { 
      // Bytes 10752 through 10833, after which the print texts begin at 10835.
      StringResource("string:goods_return_positions_vetrisk_low", "goods_return_positions_vetrisk_low",
            setOf(
                ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10752, 82),
      )
      )
      }

val Res.string.goods_return_print_copies_hint: StringResource by 
      lazy { 
      // 82 bytes from 10835, ending at 10916.
      StringResource("string:goods_return_print_copies_hint", "goods_return_print_copies_hint",
            setOf(
                ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10835, 82),
      )
      )
      }

val Res.string.goods_return_print_go_to_settings: StringResource by 
      lazy { 
      // 10918 plus 89 is 11007, the separator, so the no-printer text starts at 11008.
      StringResource("string:goods_return_print_go_to_settings", "goods_return_print_go_to_settings",
            setOf(
                ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10918, 89),
      )
      )
      }

val Res.string.goods_return_print_no_printer: StringResource by 
      lazy { 
      // 177 bytes, 11008 through 11184, one of the longer texts in the goods_return group.
      StringResource("string:goods_return_print_no_printer", "goods_return_print_no_printer",
            setOf(
                ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11008, 177),
      )
      )
      }

val Res.string.goods_return_print_success: StringResource by 
      lazy { 
      // 106 bytes from 11186; the print title follows at 11293.
      StringResource("string:goods_return_print_success", "goods_return_print_success",
            setOf(
                ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11186, 106),
      )
      )
      }

val Res.string.goods_return_print_title: StringResource by 
      lazy { 
      // Bytes 11293 through 11368; the receipt list texts start after the separator at 11370.
      StringResource("string:goods_return_print_title", "goods_return_print_title",
            setOf(
                ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11293, 76),
      )
      )
      }

val Res.string.goods_return_receipt_list_empty: StringResource by 
      lazy { 
      // 67 bytes from 11370, ending at 11436.
      StringResource("string:goods_return_receipt_list_empty", "goods_return_receipt_list_empty",
            setOf(
                ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11370, 67),
      )
      )
      }

val Res.string.goods_return_receipt_list_order: StringResource by 
      lazy { 
      // 55 bytes from 11438; 11438 plus 55 is 11493, the separator before the receipt list title.
      StringResource("string:goods_return_receipt_list_order", "goods_return_receipt_list_order",
            setOf(
                ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11438, 55),
      )
      )
      }

val Res.string.goods_return_receipt_list_title: StringResource by 
      lazy { 
      // 91 bytes from 11494 to 11584.
      StringResource("string:goods_return_receipt_list_title", "goods_return_receipt_list_title",
            setOf(
                ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11494, 91),
      )
      )
      }

val Res.string.goods_return_receipt_list_ttn: StringResource by 
      lazy { 
      // 45 bytes, 11586 through 11630, followed by the recipient search texts at 11632.
      StringResource("string:goods_return_receipt_list_ttn", "goods_return_receipt_list_ttn",
            setOf(
                ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11586, 45),
      )
      )
      }

val Res.string.goods_return_recipient_search_empty_description: StringResource by 
      lazy { 
      // 119 bytes from 11632; 11632 plus 119 is 11751, so the empty title starts at 11752.
      StringResource("string:goods_return_recipient_search_empty_description", "goods_return_recipient_search_empty_description",
            setOf(
                ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11632, 119),
      )
      )
      }

val Res.string.goods_return_recipient_search_empty_title: StringResource by 
      lazy { 
      // Bytes 11752 through 11844.
      StringResource("string:goods_return_recipient_search_empty_title", "goods_return_recipient_search_empty_title",
            setOf(
                ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11752, 93),
      )
      )
      }

val Res.string.goods_return_recipient_search_hint: StringResource by 
      lazy { 
      // 118 bytes from 11846 to 11963.
      StringResource("string:goods_return_recipient_search_hint", "goods_return_recipient_search_hint",
            setOf(
                ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11846, 118),
      )
      )
      }

val Res.string.goods_return_recipient_search_title: StringResource by 
      lazy { 
      // 71 bytes from 11965; its separator at 12036 puts the scan texts at 12037.
      StringResource("string:goods_return_recipient_search_title", "goods_return_recipient_search_title",
            setOf(
                ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11965, 71),
      )
      )
      }

val Res.string.goods_return_scan_add_not_allowed: StringResource by 
      lazy { 
      // 117 bytes from 12037 to 12153.
      StringResource("string:goods_return_scan_add_not_allowed", "goods_return_scan_add_not_allowed",
            setOf(
                ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12037, 117),
      )
      )
      }

val Res.string.goods_return_scan_not_found: StringResource by 
      lazy { 
      // 75 bytes from 12155, ending at 12229.
      StringResource("string:goods_return_scan_not_found", "goods_return_scan_not_found",
            setOf(
                ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12155, 75),
      )
      )
      }

val Res.string.goods_return_section_shipment_requests: StringResource by 
      lazy { 
      // 86 bytes from 12231; 12231 plus 86 is 12317, so the shipments section text starts at
      // 12318.
      StringResource("string:goods_return_section_shipment_requests", "goods_return_section_shipment_requests",
            setOf(
                ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12231, 86),
      )
      )
      }

val Res.string.goods_return_section_shipments: StringResource by 
      lazy { 
      // Bytes 12318 through 12395.
      StringResource("string:goods_return_section_shipments", "goods_return_section_shipments",
            setOf(
                ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12318, 78),
      )
      )
      }

val Res.string.goods_return_shipment_choose_return_type: StringResource by 
      lazy { 
      // 104 bytes from 12397 to 12500.
      StringResource("string:goods_return_shipment_choose_return_type", "goods_return_shipment_choose_return_type",
            setOf(
                ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12397, 104),
      )
      )
      }

val Res.string.goods_return_shipment_create_title: StringResource by 
      lazy { 
      // 86 bytes from 12502; the select return type text follows at 12589.
      StringResource("string:goods_return_shipment_create_title", "goods_return_shipment_create_title",
            setOf(
                ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12502, 86),
      )
      )
      }

val Res.string.goods_return_shipment_select_return_type: StringResource by 
      lazy { 
      // 68 bytes, 12589 through 12656.
      StringResource("string:goods_return_shipment_select_return_type", "goods_return_shipment_select_return_type",
            setOf(
                ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12589, 68),
      )
      )
      }

val Res.string.goods_return_sort_apply: StringResource by 
      lazy { 
      // Starts the run of eleven sort texts, which stretches from 12658 to 12412 plus 1000, that
      // is 13412, with no gap other than the one-byte separators.
      StringResource("string:goods_return_sort_apply", "goods_return_sort_apply",
            setOf(
                ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12658, 55),
      )
      )
      }

val Res.string.goods_return_sort_creation_date: StringResource by 
      lazy { 
      // 12658 plus 55 is 12713, the separator, so this range starts at 12714 and runs 75 bytes.
      StringResource("string:goods_return_sort_creation_date", "goods_return_sort_creation_date",
            setOf(
                ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12714, 75),
      )
      )
      }

val Res.string.goods_return_sort_document_number: StringResource by 
      lazy { 
      // 81 bytes from 12790 to 12870.
      StringResource("string:goods_return_sort_document_number", "goods_return_sort_document_number",
            setOf(
                ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12790, 81),
      )
      )
      }

val Res.string.goods_return_sort_kind: StringResource by 
      lazy { 
      // 62 bytes from 12872; 12872 plus 62 is 12934, so the ascending order text starts at 12935.
      StringResource("string:goods_return_sort_kind", "goods_return_sort_kind",
            setOf(
                ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12872, 62),
      )
      )
      }

val Res.string.goods_return_sort_order_asc: StringResource by 
      lazy { 
      // Bytes 12935 through 13005.
      StringResource("string:goods_return_sort_order_asc", "goods_return_sort_order_asc",
            setOf(
                ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12935, 71),
      )
      )
      }

val Res.string.goods_return_sort_order_desc: StringResource by 
      lazy { 
      // 64 bytes from 13007, ending at 13070.
      StringResource("string:goods_return_sort_order_desc", "goods_return_sort_order_desc",
            setOf(
                ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13007, 64),
      )
      )
      }

val Res.string.goods_return_sort_positions: StringResource by 
      lazy { 
      // 83 bytes from 13072; the recipient sort text starts at 13156.
      StringResource("string:goods_return_sort_positions", "goods_return_sort_positions",
            setOf(
                ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13072, 83),
      )
      )
      }

val Res.string.goods_return_sort_recipient: StringResource by 
      lazy { 
      // 63 bytes from 13156 to 13218.
      StringResource("string:goods_return_sort_recipient", "goods_return_sort_recipient",
            setOf(
                ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13156, 63),
      )
      )
      }

val Res.string.goods_return_sort_release_date: StringResource by 
      lazy { 
      // 74 bytes from 13220, ending at 13293.
      StringResource("string:goods_return_sort_release_date", "goods_return_sort_release_date",
            setOf(
                ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13220, 74),
      )
      )
      }

val Res.string.goods_return_sort_title: StringResource by 
      lazy { 
      // 59 bytes from 13295; 13295 plus 59 is 13354, the separator before the sort type text.
      StringResource("string:goods_return_sort_title", "goods_return_sort_title",
            setOf(
                ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13295, 59),
      )
      )
      }

val Res.string.goods_return_sort_type: StringResource by 
      lazy { 
      // Last of the sort run, 13355 through 13412, with the reclamation texts starting at 13414.
      StringResource("string:goods_return_sort_type", "goods_return_sort_type",
            setOf(
                ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13355, 58),
      )
      )
      }

val Res.string.reclamation_info_exit_confirmation_dialog_message: StringResource by 
      lazy { 
      // 185 bytes from 13414 to 13598, the first key in this file without the goods_return prefix.
      StringResource("string:reclamation_info_exit_confirmation_dialog_message", "reclamation_info_exit_confirmation_dialog_message",
            setOf(
                ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13414, 185),
      )
      )
      }

val Res.string.reclamation_info_title: StringResource by 
      lazy { 
      // 70 bytes from 13600; 13600 plus 70 is 13670, so the alcohol scan texts start at 13671.
      StringResource("string:reclamation_info_title", "reclamation_info_title",
            setOf(
                ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13600, 70),
      )
      )
      }

val Res.string.shipment_alcohol_scan_next_stamp: StringResource by 
      lazy { 
      // 132 bytes from 13671 to 13802.
      StringResource("string:shipment_alcohol_scan_next_stamp", "shipment_alcohol_scan_next_stamp",
            setOf(
                ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13671, 132),
      )
      )
      }

val Res.string.shipment_alcohol_scan_scanned_stamps_title: StringResource by 
      lazy { 
      // 102 bytes from 13804, ending at 13905.
      StringResource("string:shipment_alcohol_scan_scanned_stamps_title", "shipment_alcohol_scan_scanned_stamps_title",
            setOf(
                ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13804, 102),
      )
      )
      }

val Res.string.shipment_alcohol_scan_status_start: StringResource by 
      lazy { 
      // 114 bytes from 13907; the success status follows at 14022.
      StringResource("string:shipment_alcohol_scan_status_start", "shipment_alcohol_scan_status_start",
            setOf(
                ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13907, 114),
      )
      )
      }

val Res.string.shipment_alcohol_scan_status_success: StringResource by 
      lazy { 
      // Bytes 14022 through 14105.
      StringResource("string:shipment_alcohol_scan_status_success", "shipment_alcohol_scan_status_success",
            setOf(
                ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14022, 84),
      )
      )
      }

val Res.string.shipment_alcohol_set_scan_added_title: StringResource by 
      lazy { 
      // 101 bytes from 14107; 14107 plus 101 is 14208, the separator before 14209.
      StringResource("string:shipment_alcohol_set_scan_added_title", "shipment_alcohol_set_scan_added_title",
            setOf(
                ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14107, 101),
      )
      )
      }

val Res.string.shipment_alcohol_set_scan_next_stamp: StringResource by 
      lazy { 
      // 112 bytes from 14209 to 14320.
      StringResource("string:shipment_alcohol_set_scan_next_stamp", "shipment_alcohol_set_scan_next_stamp",
            setOf(
                ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14209, 112),
      )
      )
      }

val Res.string.shipment_alcohol_set_scan_status_start: StringResource by 
      lazy { 
      // 94 bytes from 14322, ending at 14415, after which the cancel reason texts start at 14417.
      StringResource("string:shipment_alcohol_set_scan_status_start", "shipment_alcohol_set_scan_status_start",
            setOf(
                ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14322, 94),
      )
      )
      }

val Res.string.shipment_cancel_reason_apply: StringResource by 
      lazy { 
      // 60 bytes from 14417 to 14476.
      StringResource("string:shipment_cancel_reason_apply", "shipment_cancel_reason_apply",
            setOf(
                ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14417, 60),
      )
      )
      }

val Res.string.shipment_cancel_reason_error_title: StringResource by 
      lazy { 
      // 58 bytes from 14478; its separator at 14536 puts the note at 14537.
      StringResource("string:shipment_cancel_reason_error_title", "shipment_cancel_reason_error_title",
            setOf(
                ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14478, 58),
      )
      )
      }

val Res.string.shipment_cancel_reason_note: StringResource by 
      lazy { 
      // 315 bytes, 14537 through 14851, the second largest size in this file after the driver sign
      // hint description.
      StringResource("string:shipment_cancel_reason_note", "shipment_cancel_reason_note",
            setOf(
                ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14537, 315),
      )
      )
      }

val Res.string.shipment_cancel_reason_title: StringResource by 
      lazy { 
      // 80 bytes from 14853 to 14932.
      StringResource("string:shipment_cancel_reason_title", "shipment_cancel_reason_title",
            setOf(
                ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14853, 80),
      )
      )
      }

val Res.string.shipment_certificates_cancellation_confirmation: StringResource by 
      lazy { 
      // 279 bytes from 14934; 14934 plus 279 is 15213, so the requested text starts at 15214.
      StringResource("string:shipment_certificates_cancellation_confirmation", "shipment_certificates_cancellation_confirmation",
            setOf(
                ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14934, 279),
      )
      )
      }

val Res.string.shipment_certificates_requested: StringResource by 
      lazy { 
      // 167 bytes, 15214 through 15380.
      StringResource("string:shipment_certificates_requested", "shipment_certificates_requested",
            setOf(
                ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15214, 167),
      )
      )
      }

val Res.string.shipment_driver_sign_hint_description: StringResource by 
      lazy { 
      // At 561 bytes, 15382 through 15942, this is the largest range in the file.
      StringResource("string:shipment_driver_sign_hint_description", "shipment_driver_sign_hint_description",
            setOf(
                ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15382, 561),
      )
      )
      }

val Res.string.shipment_driver_sign_hint_timer: StringResource by 
      lazy { 
      // 75 bytes from 15944; 15944 plus 75 is 16019, the separator before 16020.
      StringResource("string:shipment_driver_sign_hint_timer", "shipment_driver_sign_hint_timer",
            setOf(
                ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15944, 75),
      )
      )
      }

val Res.string.shipment_driver_sign_incorrect_barcode: StringResource by 
      lazy { 
      // 270 bytes from 16020 to 16289, one byte longer than the outdated barcode text that
      // follows.
      StringResource("string:shipment_driver_sign_incorrect_barcode", "shipment_driver_sign_incorrect_barcode",
            setOf(
                ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16020, 270),
      )
      )
      }

val Res.string.shipment_driver_sign_outdated_barcode: StringResource by 
      lazy { 
      // 269 bytes from 16291, ending at 16559.
      StringResource("string:shipment_driver_sign_outdated_barcode", "shipment_driver_sign_outdated_barcode",
            setOf(
                ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16291, 269),
      )
      )
      }

val Res.string.shipment_driver_sign_repeat_print: StringResource by 
      lazy { 
      // 85 bytes from 16561; the scan text starts at 16647.
      StringResource("string:shipment_driver_sign_repeat_print", "shipment_driver_sign_repeat_print",
            setOf(
                ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16561, 85),
      )
      )
      }

val Res.string.shipment_driver_sign_scan: StringResource by 
      lazy { 
      // Bytes 16647 through 16739.
      StringResource("string:shipment_driver_sign_scan", "shipment_driver_sign_scan",
            setOf(
                ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16647, 93),
      )
      )
      }

val Res.string.shipment_driver_sign_title: StringResource by 
      lazy { 
      // 86 bytes from 16741; the next byte after its separator, 16828, belongs to the
      // without-barcode confirmation, not to the without-barcode text declared next.
      StringResource("string:shipment_driver_sign_title", "shipment_driver_sign_title",
            setOf(
                ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16741, 86),
      )
      )
      }

val Res.string.shipment_driver_sign_without_barcode: StringResource by 
      lazy { 
      // Stored after its confirmation text: that entry takes 16828 to 16988, the separator is
      // 16989, and this one starts at 16990 and runs 100 bytes.
      StringResource("string:shipment_driver_sign_without_barcode", "shipment_driver_sign_without_barcode",
            setOf(
                ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16990, 100),
      )
      )
      }

val Res.string.shipment_driver_sign_without_barcode_confirmation: StringResource by 
      lazy { 
      // Directly follows the sign title in the file, because 16741 plus 86 is 16827, the separator
      // byte.
      StringResource("string:shipment_driver_sign_without_barcode_confirmation", "shipment_driver_sign_without_barcode_confirmation",
            setOf(
                ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16828, 161),
      )
      )
      }

val Res.string.shipment_evsd_status_accident: StringResource by 
      lazy { 
      // 53 bytes from 17091; the empty status name follows at 17145.
      StringResource("string:shipment_evsd_status_accident", "shipment_evsd_status_accident",
            setOf(
                ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17091, 53),
      )
      )
      }

val Res.string.shipment_evsd_status_empty_name: StringResource by 
      lazy { 
      // 55 bytes, the same size as the error name that follows, from 17145 to 17199.
      StringResource("string:shipment_evsd_status_empty_name", "shipment_evsd_status_empty_name",
            setOf(
                ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17145, 55),
      )
      )
      }

val Res.string.shipment_evsd_status_error_name: StringResource by 
      lazy { 
      // 17145 plus 55 is 17200, the separator, so this range starts at 17201.
      StringResource("string:shipment_evsd_status_error_name", "shipment_evsd_status_error_name",
            setOf(
                ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17201, 55),
      )
      )
      }

val Res.string.shipment_evsd_status_exist_name: StringResource by 
      lazy { 
      // 51 bytes, matching the not-exist name, from 17257 to 17307.
      StringResource("string:shipment_evsd_status_exist_name", "shipment_evsd_status_exist_name",
            setOf(
                ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17257, 51),
      )
      )
      }

val Res.string.shipment_evsd_status_not_exist_name: StringResource by 
      lazy { 
      // Bytes 17309 through 17359.
      StringResource("string:shipment_evsd_status_not_exist_name", "shipment_evsd_status_not_exist_name",
            setOf(
                ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17309, 51),
      )
      )
      }

val Res.string.shipment_evsd_status_partial_name: StringResource by 
      lazy { 
      // 85 bytes from 17361; 17361 plus 85 is 17446, so the request name starts at 17447.
      StringResource("string:shipment_evsd_status_partial_name", "shipment_evsd_status_partial_name",
            setOf(
                ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17361, 85),
      )
      )
      }

val Res.string.shipment_evsd_status_request_name: StringResource by 
      lazy { 
      // 57 bytes from 17447, ending at 17503, after which the gis texts begin at 17505.
      StringResource("string:shipment_evsd_status_request_name", "shipment_evsd_status_request_name",
            setOf(
                ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17447, 57),
      )
      )
      }

val Res.string.shipment_gis_status_booked_hint: StringResource by 
      lazy { 
      // 171 bytes from 17505 to 17675.
      StringResource("string:shipment_gis_status_booked_hint", "shipment_gis_status_booked_hint",
            setOf(
                ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17505, 171),
      )
      )
      }

val Res.string.shipment_gis_status_booked_name: StringResource by 
      lazy { 
      // 71 bytes from 17677; its separator at 17748 puts the booking hint at 17749.
      StringResource("string:shipment_gis_status_booked_name", "shipment_gis_status_booked_name",
            setOf(
                ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17677, 71),
      )
      )
      }

val Res.string.shipment_gis_status_booking_hint: StringResource by 
      lazy { 
      // 164 bytes, 17749 through 17912.
      StringResource("string:shipment_gis_status_booking_hint", "shipment_gis_status_booking_hint",
            setOf(
                ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17749, 164),
      )
      )
      }

val Res.string.shipment_gis_status_booking_name: StringResource by 
      lazy { 
      // 84 bytes from 17914 to 17997.
      StringResource("string:shipment_gis_status_booking_name", "shipment_gis_status_booking_name",
            setOf(
                ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17914, 84),
      )
      )
      }

val Res.string.shipment_gis_status_dereservation_hint: StringResource by 
      lazy { 
      // 202 bytes from 17999; 17999 plus 202 is 18201, so the last entry starts at 18202.
      StringResource("string:shipment_gis_status_dereservation_hint", "shipment_gis_status_dereservation_hint",
            setOf(
                ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17999, 202),
      )
      )
      }

val Res.string.shipment_gis_status_dereservation_name: StringResource by 
      lazy { 
      // The last range in this file, 114 bytes from 18202 through 18315, the highest byte any
      // entry here reads.
      StringResource("string:shipment_gis_status_dereservation_name", "shipment_gis_status_dereservation_name",
            setOf(
                ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18202, 114),
      )
      )
      }

/**
 * The InternalResourceApi annotation requires callers to opt in, and internal keeps the function
 * inside this module. It fills a map the caller owns instead of returning a new one, so several
 * such functions can add into the same map. map.put replaces any value already stored under a key,
 * so a key present before the call is overwritten.
 */
@InternalResourceApi
internal fun _collectCommonMainString1Resources(map: MutableMap<String, StringResource>) {
  // Each call reads the property on the right, which runs its lazy block if it has not run yet, so
  // once this function returns all 100 StringResource objects exist. The map key is the same text
  // as that property's key argument, and the 100 keys here are distinct, so no put here overwrites
  // another.
  map.put("goods_return_positions_header_count_format", Res.string.goods_return_positions_header_count_format)
  map.put("goods_return_positions_header_counted", Res.string.goods_return_positions_header_counted)
  map.put("goods_return_positions_header_creation_date", Res.string.goods_return_positions_header_creation_date)
  map.put("goods_return_positions_header_document_number", Res.string.goods_return_positions_header_document_number)
  map.put("goods_return_positions_header_due_date", Res.string.goods_return_positions_header_due_date)
  map.put("goods_return_positions_header_name", Res.string.goods_return_positions_header_name)
  map.put("goods_return_positions_header_quantity", Res.string.goods_return_positions_header_quantity)
  // recipient is put before recipient_number, following the declarations rather than the byte
  // order in the file; the offsets play no part in the order of these calls.
  map.put("goods_return_positions_header_recipient", Res.string.goods_return_positions_header_recipient)
  map.put("goods_return_positions_header_recipient_number", Res.string.goods_return_positions_header_recipient_number)
  map.put("goods_return_positions_item_dates_warning", Res.string.goods_return_positions_item_dates_warning)
  map.put("goods_return_positions_item_defect", Res.string.goods_return_positions_item_defect)
  map.put("goods_return_positions_item_defect_empty", Res.string.goods_return_positions_item_defect_empty)
  map.put("goods_return_positions_item_expiration_date", Res.string.goods_return_positions_item_expiration_date)
  map.put("goods_return_positions_item_plu", Res.string.goods_return_positions_item_plu)
  map.put("goods_return_positions_item_production_date", Res.string.goods_return_positions_item_production_date)
  map.put("goods_return_positions_item_quantity", Res.string.goods_return_positions_item_quantity)
  map.put("goods_return_positions_item_sum", Res.string.goods_return_positions_item_sum)
  map.put("goods_return_positions_no_data_description", Res.string.goods_return_positions_no_data_description)
  map.put("goods_return_positions_nullify_dm", Res.string.goods_return_positions_nullify_dm)
  map.put("goods_return_positions_nullify_dm_or_ean", Res.string.goods_return_positions_nullify_dm_or_ean)
  map.put("goods_return_positions_nullify_ean", Res.string.goods_return_positions_nullify_ean)
  map.put("goods_return_positions_nullify_position", Res.string.goods_return_positions_nullify_position)
  map.put("goods_return_positions_nullify_title", Res.string.goods_return_positions_nullify_title)
  map.put("goods_return_positions_sort_creation_date", Res.string.goods_return_positions_sort_creation_date)
  map.put("goods_return_positions_sort_expiration_date", Res.string.goods_return_positions_sort_expiration_date)
  map.put("goods_return_positions_sort_name", Res.string.goods_return_positions_sort_name)
  map.put("goods_return_positions_sort_plu", Res.string.goods_return_positions_sort_plu)
  map.put("goods_return_positions_sort_production_date", Res.string.goods_return_positions_sort_production_date)
  map.put("goods_return_positions_sort_quantity", Res.string.goods_return_positions_sort_quantity)
  map.put("goods_return_positions_title", Res.string.goods_return_positions_title)
  map.put("goods_return_positions_vetrisk_high", Res.string.goods_return_positions_vetrisk_high)
  map.put("goods_return_positions_vetrisk_low", Res.string.goods_return_positions_vetrisk_low)
  map.put("goods_return_print_copies_hint", Res.string.goods_return_print_copies_hint)
  map.put("goods_return_print_go_to_settings", Res.string.goods_return_print_go_to_settings)
  map.put("goods_return_print_no_printer", Res.string.goods_return_print_no_printer)
  map.put("goods_return_print_success", Res.string.goods_return_print_success)
  map.put("goods_return_print_title", Res.string.goods_return_print_title)
  map.put("goods_return_receipt_list_empty", Res.string.goods_return_receipt_list_empty)
  map.put("goods_return_receipt_list_order", Res.string.goods_return_receipt_list_order)
  map.put("goods_return_receipt_list_title", Res.string.goods_return_receipt_list_title)
  map.put("goods_return_receipt_list_ttn", Res.string.goods_return_receipt_list_ttn)
  map.put("goods_return_recipient_search_empty_description", Res.string.goods_return_recipient_search_empty_description)
  map.put("goods_return_recipient_search_empty_title", Res.string.goods_return_recipient_search_empty_title)
  map.put("goods_return_recipient_search_hint", Res.string.goods_return_recipient_search_hint)
  map.put("goods_return_recipient_search_title", Res.string.goods_return_recipient_search_title)
  map.put("goods_return_scan_add_not_allowed", Res.string.goods_return_scan_add_not_allowed)
  map.put("goods_return_scan_not_found", Res.string.goods_return_scan_not_found)
  map.put("goods_return_section_shipment_requests", Res.string.goods_return_section_shipment_requests)
  map.put("goods_return_section_shipments", Res.string.goods_return_section_shipments)
  map.put("goods_return_shipment_choose_return_type", Res.string.goods_return_shipment_choose_return_type)
  map.put("goods_return_shipment_create_title", Res.string.goods_return_shipment_create_title)
  map.put("goods_return_shipment_select_return_type", Res.string.goods_return_shipment_select_return_type)
  map.put("goods_return_sort_apply", Res.string.goods_return_sort_apply)
  map.put("goods_return_sort_creation_date", Res.string.goods_return_sort_creation_date)
  map.put("goods_return_sort_document_number", Res.string.goods_return_sort_document_number)
  map.put("goods_return_sort_kind", Res.string.goods_return_sort_kind)
  map.put("goods_return_sort_order_asc", Res.string.goods_return_sort_order_asc)
  map.put("goods_return_sort_order_desc", Res.string.goods_return_sort_order_desc)
  map.put("goods_return_sort_positions", Res.string.goods_return_sort_positions)
  map.put("goods_return_sort_recipient", Res.string.goods_return_sort_recipient)
  map.put("goods_return_sort_release_date", Res.string.goods_return_sort_release_date)
  map.put("goods_return_sort_title", Res.string.goods_return_sort_title)
  map.put("goods_return_sort_type", Res.string.goods_return_sort_type)
  // From here the keys start with reclamation_info and then shipment instead of goods_return. The
  // map is flat, so these prefixes are only part of each key and group nothing.
  map.put("reclamation_info_exit_confirmation_dialog_message", Res.string.reclamation_info_exit_confirmation_dialog_message)
  map.put("reclamation_info_title", Res.string.reclamation_info_title)
  map.put("shipment_alcohol_scan_next_stamp", Res.string.shipment_alcohol_scan_next_stamp)
  map.put("shipment_alcohol_scan_scanned_stamps_title", Res.string.shipment_alcohol_scan_scanned_stamps_title)
  map.put("shipment_alcohol_scan_status_start", Res.string.shipment_alcohol_scan_status_start)
  map.put("shipment_alcohol_scan_status_success", Res.string.shipment_alcohol_scan_status_success)
  map.put("shipment_alcohol_set_scan_added_title", Res.string.shipment_alcohol_set_scan_added_title)
  map.put("shipment_alcohol_set_scan_next_stamp", Res.string.shipment_alcohol_set_scan_next_stamp)
  map.put("shipment_alcohol_set_scan_status_start", Res.string.shipment_alcohol_set_scan_status_start)
  map.put("shipment_cancel_reason_apply", Res.string.shipment_cancel_reason_apply)
  map.put("shipment_cancel_reason_error_title", Res.string.shipment_cancel_reason_error_title)
  map.put("shipment_cancel_reason_note", Res.string.shipment_cancel_reason_note)
  map.put("shipment_cancel_reason_title", Res.string.shipment_cancel_reason_title)
  map.put("shipment_certificates_cancellation_confirmation", Res.string.shipment_certificates_cancellation_confirmation)
  map.put("shipment_certificates_requested", Res.string.shipment_certificates_requested)
  map.put("shipment_driver_sign_hint_description", Res.string.shipment_driver_sign_hint_description)
  map.put("shipment_driver_sign_hint_timer", Res.string.shipment_driver_sign_hint_timer)
  map.put("shipment_driver_sign_incorrect_barcode", Res.string.shipment_driver_sign_incorrect_barcode)
  map.put("shipment_driver_sign_outdated_barcode", Res.string.shipment_driver_sign_outdated_barcode)
  map.put("shipment_driver_sign_repeat_print", Res.string.shipment_driver_sign_repeat_print)
  map.put("shipment_driver_sign_scan", Res.string.shipment_driver_sign_scan)
  map.put("shipment_driver_sign_title", Res.string.shipment_driver_sign_title)
  map.put("shipment_driver_sign_without_barcode", Res.string.shipment_driver_sign_without_barcode)
  map.put("shipment_driver_sign_without_barcode_confirmation", Res.string.shipment_driver_sign_without_barcode_confirmation)
  map.put("shipment_evsd_status_accident", Res.string.shipment_evsd_status_accident)
  map.put("shipment_evsd_status_empty_name", Res.string.shipment_evsd_status_empty_name)
  map.put("shipment_evsd_status_error_name", Res.string.shipment_evsd_status_error_name)
  map.put("shipment_evsd_status_exist_name", Res.string.shipment_evsd_status_exist_name)
  map.put("shipment_evsd_status_not_exist_name", Res.string.shipment_evsd_status_not_exist_name)
  map.put("shipment_evsd_status_partial_name", Res.string.shipment_evsd_status_partial_name)
  map.put("shipment_evsd_status_request_name", Res.string.shipment_evsd_status_request_name)
  map.put("shipment_gis_status_booked_hint", Res.string.shipment_gis_status_booked_hint)
  map.put("shipment_gis_status_booked_name", Res.string.shipment_gis_status_booked_name)
  map.put("shipment_gis_status_booking_hint", Res.string.shipment_gis_status_booking_hint)
  map.put("shipment_gis_status_booking_name", Res.string.shipment_gis_status_booking_name)
  map.put("shipment_gis_status_dereservation_hint", Res.string.shipment_gis_status_dereservation_hint)
  // Last put. A property declared above without a matching line in this function still works when
  // referenced directly, but a lookup by name in the filled map would not find it.
  map.put("shipment_gis_status_dereservation_name", Res.string.shipment_gis_status_dereservation_name)
}
