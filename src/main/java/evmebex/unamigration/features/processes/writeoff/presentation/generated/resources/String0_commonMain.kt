/*
 * Builds lazily created StringResource descriptors and exposes them as internal extension
 * properties on Res.string, plus a function that registers them by name in a map the caller
 * supplies. Each descriptor pairs a key of the form "string:<name>" with the bare name and one
 * ResourceItem that points into a single shared .cvr file by byte offset and size. No descriptor
 * exists until its extension property is first read, either by direct use or through the
 * registration function, which reads every property it lists. The byte ranges tile the file from
 * offset 10 to 11083 with one unreferenced byte between neighbours and no overlaps, though their
 * file order differs in places from the order of declaration here.
 */
package evmebex.unamigration.features.processes.writeoff.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Prefix shared by every resource path in this file; each ResourceItem appends
 * "values/string.commonMain.cvr" straight after it with no separator, so the value must keep its
 * trailing slash or every path would run the directory and "values" together. Because all entries
 * read from the one file this builds, changing the prefix moves every entry at once.
 */
private val MD: String =
  "composeResources/evmebex.unamigration.features.processes.writeoff.presentation.generated.resources/"

/**
 * Every backing property has this shape. `by lazy` runs the block on first access and returns the
 * same StringResource afterwards; the default lazy mode is synchronized, so two threads reading at
 * once still build one object. Arguments are the "string:"-prefixed key, the bare name, and a set
 * holding one ResourceItem whose empty qualifier set leaves it as the only candidate under any
 * locale or configuration. The two numbers are the offset and size within the file: 10 and 62
 * cover bytes 10 through 71.
 */
private  val features_write_off__add_action_resource:
    StringResource by lazy { StringResource(
  "string:features_write_off__add_action",
  "features_write_off__add_action",
  setOf(
    ResourceItem(setOf(),
    "${MD}values/string.commonMain.cvr", 10, 62),
  )
) }

/**
 * Offset 73 is two past the previous end (10 + 62 - 1 = 71), so byte 72 is covered by no entry;
 * that one-byte spacing holds between every pair of ranges that sit next to each other in the
 * file. This one spans 73 to 158.
 */
private  val features_write_off__add_anyway_resource:
    StringResource by lazy { StringResource(
  "string:features_write_off__add_anyway",
  "features_write_off__add_anyway",
  setOf(
    ResourceItem(setOf(),
    "${MD}values/string.commonMain.cvr", 73, 86),
  )
) }

/**
 * Spans 160 to 249 (160 + 90 - 1); the next range in the file starts at 251, again leaving a
 * single byte between.
 */
private  val features_write_off__add_without_dm_resource:
    StringResource by lazy { StringResource(
  "string:features_write_off__add_without_dm",
  "features_write_off__add_without_dm",
  setOf(
    ResourceItem(setOf(),
    "${MD}values/string.commonMain.cvr", 160, 90),
  )
) }

/**
 * Ends at byte 332 (251 + 82 - 1). The range that follows it in the file, starting at 334, belongs
 * to the entry declared second after this one, not the next one, so offsets cannot be read off the
 * order of declarations.
 */
private  val features_write_off__addition_sort_type_resource:
    StringResource by lazy { StringResource(
  "string:features_write_off__addition_sort_type",
  "features_write_off__addition_sort_type",
  setOf(
    ResourceItem(setOf(),
    "${MD}values/string.commonMain.cvr", 251, 82),
  )
) }

/**
 * Offset 437 lies after the entry declared below it: that one covers 334 to 435 (334 + 102 - 1),
 * and this one picks up at 437 and ends at 519. Any change to an offset here has to follow the
 * file's layout, not the alphabetical listing.
 */
private  val features_write_off__alcohol_set_resource:
    StringResource by lazy { StringResource(
  "string:features_write_off__alcohol_set",
  "features_write_off__alcohol_set",
  setOf(
    ResourceItem(setOf(),
    "${MD}values/string.commonMain.cvr", 437, 83),
  )
) }

/**
 * Sits earlier in the file than the entry declared above it: bytes 334 to 435, directly after the
 * 251 to 332 range, with 436 left between it and 437.
 */
private  val features_write_off__alcohol_sets_for_write_off_resource:
    StringResource by lazy { StringResource(
  "string:features_write_off__alcohol_sets_for_write_off",
  "features_write_off__alcohol_sets_for_write_off",
  setOf(
    ResourceItem(setOf(),
    "${MD}values/string.commonMain.cvr", 334, 102),
  )
) }

/**
 * Covers 521 to 584 (521 + 64 - 1), directly after the range ending at 519; the range at 586 that
 * follows in the file belongs to the second entry below, not the next one.
 */
private  val features_write_off__apply_action_resource:
    StringResource by lazy { StringResource(
  "string:features_write_off__apply_action",
  "features_write_off__apply_action",
  setOf(
    ResourceItem(setOf(),
    "${MD}values/string.commonMain.cvr", 521, 64),
  )
) }

/**
 * Although declared first of the three keys sharing this start, its bytes come last: the two
 * longer keys below occupy 586 to 753 and 755 to 961, and this range runs 963 to 1030 (963 + 68 -
 * 1).
 */
private  val features_write_off__are_you_sure_resource:
    StringResource by lazy { StringResource(
  "string:features_write_off__are_you_sure",
  "features_write_off__are_you_sure",
  setOf(
    ResourceItem(setOf(),
    "${MD}values/string.commonMain.cvr", 963, 68),
  )
) }

/**
 * Bytes 586 to 753 (586 + 168 - 1), the first of the three ranges the shorter key above is placed
 * after.
 */
private  val features_write_off__are_you_sure_want_to_delete_document_resource:
    StringResource by lazy { StringResource(
  "string:features_write_off__are_you_sure_want_to_delete_document",
  "features_write_off__are_you_sure_want_to_delete_document",
  setOf(
    ResourceItem(setOf(),
    "${MD}values/string.commonMain.cvr", 586, 168),
  )
) }

/**
 * Bytes 755 to 961 (755 + 207 - 1); the shorter key declared above begins at 963, two past this
 * end, which is what ties the three entries together in the file.
 */
private  val features_write_off__are_you_sure_want_to_delete_write_off_document_position_resource:
    StringResource by lazy { StringResource(
  "string:features_write_off__are_you_sure_want_to_delete_write_off_document_position",
  "features_write_off__are_you_sure_want_to_delete_write_off_document_position",
  setOf(
    ResourceItem(setOf(),
    "${MD}values/string.commonMain.cvr", 755, 207),
  )
) }

/**
 * With offset 1032, file order and declaration order line up again: 963 + 68 - 1 = 1030 ends the
 * entry above it in the file, and this range covers 1032 to 1097.
 */
private  val features_write_off__ascend_resource:
    StringResource by lazy { StringResource(
  "string:features_write_off__ascend",
  "features_write_off__ascend",
  setOf(
    ResourceItem(setOf(),
    "${MD}values/string.commonMain.cvr", 1032, 66),
  )
) }

/**
 * Bytes 1099 to 1153 (1099 + 55 - 1). Because neighbouring ranges are one byte apart, a size
 * edited to grow by two or more would overlap the next entry's first byte.
 */
private  val features_write_off__balance_resource:
    StringResource by lazy { StringResource(
  "string:features_write_off__balance",
  "features_write_off__balance",
  setOf(
    ResourceItem(setOf(),
    "${MD}values/string.commonMain.cvr", 1099, 55),
  )
) }

/**
 * Bytes 1155 to 1213 (1155 + 59 - 1), continuing the unbroken run that resumed at 1032.
 */
private  val features_write_off__barcode_resource:
    StringResource by lazy { StringResource(
  "string:features_write_off__barcode",
  "features_write_off__barcode",
  setOf(
    ResourceItem(setOf(),
    "${MD}values/string.commonMain.cvr", 1155, 59),
  )
) }

/**
 * Size 38 is among the smallest here; only the entry at 6205 is smaller, at 35, and the one at
 * 5892 matches 38. Bytes 1215 to 1252.
 */
private  val features_write_off__bullet_resource:
    StringResource by lazy { StringResource(
  "string:features_write_off__bullet",
  "features_write_off__bullet",
  setOf(
    ResourceItem(setOf(),
    "${MD}values/string.commonMain.cvr", 1215, 38),
  )
) }

/**
 * Bytes 1254 to 1303 (1254 + 50 - 1).
 */
private  val features_write_off__cancel_resource:
    StringResource by lazy { StringResource(
  "string:features_write_off__cancel",
  "features_write_off__cancel",
  setOf(
    ResourceItem(setOf(),
    "${MD}values/string.commonMain.cvr", 1254, 50),
  )
) }

/**
 * Bytes 1305 to 1419 (1305 + 115 - 1); the next range, at 1421, is the entry declared right after,
 * so the order here still matches the file.
 */
private  val features_write_off__choose_write_off_reason_resource:
    StringResource by lazy { StringResource(
  "string:features_write_off__choose_write_off_reason",
  "features_write_off__choose_write_off_reason",
  setOf(
    ResourceItem(setOf(),
    "${MD}values/string.commonMain.cvr", 1305, 115),
  )
) }

/**
 * Bytes 1421 to 1460 (1421 + 40 - 1).
 */
private  val features_write_off__code_resource:
    StringResource by lazy { StringResource(
  "string:features_write_off__code",
  "features_write_off__code",
  setOf(
    ResourceItem(setOf(),
    "${MD}values/string.commonMain.cvr", 1421, 40),
  )
) }

/**
 * Bytes 1462 to 1521 (1462 + 60 - 1).
 */
private  val features_write_off__complete_resource:
    StringResource by lazy { StringResource(
  "string:features_write_off__complete",
  "features_write_off__complete",
  setOf(
    ResourceItem(setOf(),
    "${MD}values/string.commonMain.cvr", 1462, 60),
  )
) }

/**
 * Bytes 1523 to 1589 (1523 + 67 - 1).
 */
private  val features_write_off__confirm_resource:
    StringResource by lazy { StringResource(
  "string:features_write_off__confirm",
  "features_write_off__confirm",
  setOf(
    ResourceItem(setOf(),
    "${MD}values/string.commonMain.cvr", 1523, 67),
  )
) }

/**
 * Bytes 1591 to 1644 (1591 + 54 - 1). The range at 1646 that follows in the file is the second
 * entry below, not the next one.
 */
private  val features_write_off__correction_resource:
    StringResource by lazy { StringResource(
  "string:features_write_off__correction",
  "features_write_off__correction",
  setOf(
    ResourceItem(setOf(),
    "${MD}values/string.commonMain.cvr", 1591, 54),
  )
) }

/**
 * Placed after both longer keys that share its start: they end at 1732 and 1953 (1734 + 220 - 1),
 * and this range is 1955 to 2008. Declaring it first does not change where its bytes are.
 */
private  val features_write_off__create_resource:
    StringResource by lazy { StringResource(
  "string:features_write_off__create",
  "features_write_off__create",
  setOf(
    ResourceItem(setOf(),
    "${MD}values/string.commonMain.cvr", 1955, 54),
  )
) }

/**
 * Bytes 1646 to 1732 (1646 + 87 - 1), immediately after the 1591 to 1644 range.
 */
private  val features_write_off__create_document_resource:
    StringResource by lazy { StringResource(
  "string:features_write_off__create_document",
  "features_write_off__create_document",
  setOf(
    ResourceItem(setOf(),
    "${MD}values/string.commonMain.cvr", 1646, 87),
  )
) }

/**
 * At 220 bytes one of the larger ranges, 1734 to 1953; the shorter key declared two entries above
 * starts at 1955 right after it.
 */
private  val features_write_off__create_write_off_document_data_loading_error_resource:
    StringResource by lazy { StringResource(
  "string:features_write_off__create_write_off_document_data_loading_error",
  "features_write_off__create_write_off_document_data_loading_error",
  setOf(
    ResourceItem(setOf(),
    "${MD}values/string.commonMain.cvr", 1734, 220),
  )
) }

/**
 * With offset 2010, after 1955 + 54 - 1 = 2008, file order again follows the declarations. Bytes
 * 2010 to 2100.
 */
private  val features_write_off__creation_date_sort_type_resource:
    StringResource by lazy { StringResource(
  "string:features_write_off__creation_date_sort_type",
  "features_write_off__creation_date_sort_type",
  setOf(
    ResourceItem(setOf(),
    "${MD}values/string.commonMain.cvr", 2010, 91),
  )
) }

/**
 * Bytes 2102 to 2176 (2102 + 75 - 1); the next range, at 2178, belongs to the second entry below.
 */
private  val features_write_off__current_set_resource:
    StringResource by lazy { StringResource(
  "string:features_write_off__current_set",
  "features_write_off__current_set",
  setOf(
    ResourceItem(setOf(),
    "${MD}values/string.commonMain.cvr", 2102, 75),
  )
) }

/**
 * Follows both longer keys below in the file: those span 2178 to 2260 and 2262 to 2358, and this
 * one 2360 to 2413 (2360 + 54 - 1).
 */
private  val features_write_off__delete_resource:
    StringResource by lazy { StringResource(
  "string:features_write_off__delete",
  "features_write_off__delete",
  setOf(
    ResourceItem(setOf(),
    "${MD}values/string.commonMain.cvr", 2360, 54),
  )
) }

/**
 * Bytes 2178 to 2260 (2178 + 83 - 1), right after the range ending at 2176.
 */
private  val features_write_off__delete_position_resource:
    StringResource by lazy { StringResource(
  "string:features_write_off__delete_position",
  "features_write_off__delete_position",
  setOf(
    ResourceItem(setOf(),
    "${MD}values/string.commonMain.cvr", 2178, 83),
  )
) }

/**
 * Bytes 2262 to 2358 (2262 + 97 - 1); the shorter key declared two above begins at 2360.
 */
private  val features_write_off__delete_without_datamatrix_resource:
    StringResource by lazy { StringResource(
  "string:features_write_off__delete_without_datamatrix",
  "features_write_off__delete_without_datamatrix",
  setOf(
    ResourceItem(setOf(),
    "${MD}values/string.commonMain.cvr", 2262, 97),
  )
) }

/**
 * Bytes 2415 to 2473 (2415 + 59 - 1), after 2360 + 54 - 1 = 2413, so from here the order matches
 * the declarations again.
 */
private  val features_write_off__descend_resource:
    StringResource by lazy { StringResource(
  "string:features_write_off__descend",
  "features_write_off__descend",
  setOf(
    ResourceItem(setOf(),
    "${MD}values/string.commonMain.cvr", 2415, 59),
  )
) }

/**
 * Bytes 2475 to 2639 (2475 + 165 - 1).
 */
private  val features_write_off__do_you_want_release_this_document_resource:
    StringResource by lazy { StringResource(
  "string:features_write_off__do_you_want_release_this_document",
  "features_write_off__do_you_want_release_this_document",
  setOf(
    ResourceItem(setOf(),
    "${MD}values/string.commonMain.cvr", 2475, 165),
  )
) }

/**
 * Bytes 2641 to 2724 (2641 + 84 - 1).
 */
private  val features_write_off__document_deleted_resource:
    StringResource by lazy { StringResource(
  "string:features_write_off__document_deleted",
  "features_write_off__document_deleted",
  setOf(
    ResourceItem(setOf(),
    "${MD}values/string.commonMain.cvr", 2641, 84),
  )
) }

/**
 * Bytes 2726 to 2826 (2726 + 101 - 1).
 */
private  val features_write_off__document_name_resource:
    StringResource by lazy { StringResource(
  "string:features_write_off__document_name",
  "features_write_off__document_name",
  setOf(
    ResourceItem(setOf(),
    "${MD}values/string.commonMain.cvr", 2726, 101),
  )
) }

/**
 * Bytes 2828 to 2916 (2828 + 89 - 1).
 */
private  val features_write_off__document_released_resource:
    StringResource by lazy { StringResource(
  "string:features_write_off__document_released",
  "features_write_off__document_released",
  setOf(
    ResourceItem(setOf(),
    "${MD}values/string.commonMain.cvr", 2828, 89),
  )
) }

/**
 * Bytes 2918 to 3068 (2918 + 151 - 1).
 */
private  val features_write_off__documents_loading_error_resource:
    StringResource by lazy { StringResource(
  "string:features_write_off__documents_loading_error",
  "features_write_off__documents_loading_error",
  setOf(
    ResourceItem(setOf(),
    "${MD}values/string.commonMain.cvr", 2918, 151),
  )
) }

/**
 * Bytes 3070 to 3119 (3070 + 50 - 1).
 */
private  val features_write_off__edit_short_resource:
    StringResource by lazy { StringResource(
  "string:features_write_off__edit_short",
  "features_write_off__edit_short",
  setOf(
    ResourceItem(setOf(),
    "${MD}values/string.commonMain.cvr", 3070, 50),
  )
) }

/**
 * Bytes 3121 to 3234 (3121 + 114 - 1).
 */
private  val features_write_off__enter_barcode_manually_resource:
    StringResource by lazy { StringResource(
  "string:features_write_off__enter_barcode_manually",
  "features_write_off__enter_barcode_manually",
  setOf(
    ResourceItem(setOf(),
    "${MD}values/string.commonMain.cvr", 3121, 114),
  )
) }

private  val features_write_off__enter_date_resource:
    StringResource by lazy { StringResource(
  "string:features_write_off__enter_date",
  "features_write_off__enter_date",
  setOf(
    ResourceItem(setOf(),
    "${MD}values/string.commonMain.cvr", 3236, 66),
  )
) }

/**
 * Bytes 3303 to 3392 (3303 + 90 - 1), after the 3236 to 3301 range of the entry above.
 */
private  val features_write_off__enter_name_resource:
    StringResource by lazy { StringResource(
  "string:features_write_off__enter_name",
  "features_write_off__enter_name",
  setOf(
    ResourceItem(setOf(),
    "${MD}values/string.commonMain.cvr", 3303, 90),
  )
) }

/**
 * Bytes 3394 to 3551 (3394 + 158 - 1).
 */
private  val features_write_off__entered_barcode_does_not_match_plu_resource:
    StringResource by lazy { StringResource(
  "string:features_write_off__entered_barcode_does_not_match_plu",
  "features_write_off__entered_barcode_does_not_match_plu",
  setOf(
    ResourceItem(setOf(),
    "${MD}values/string.commonMain.cvr", 3394, 158),
  )
) }

/**
 * Bytes 3553 to 3601 (3553 + 49 - 1).
 */
private  val features_write_off__error_resource:
    StringResource by lazy { StringResource(
  "string:features_write_off__error",
  "features_write_off__error",
  setOf(
    ResourceItem(setOf(),
    "${MD}values/string.commonMain.cvr", 3553, 49),
  )
) }

/**
 * Bytes 3603 to 3727 (3603 + 125 - 1).
 */
private  val features_write_off__expiration_date_label_resource:
    StringResource by lazy { StringResource(
  "string:features_write_off__expiration_date_label",
  "features_write_off__expiration_date_label",
  setOf(
    ResourceItem(setOf(),
    "${MD}values/string.commonMain.cvr", 3603, 125),
  )
) }

private  val features_write_off__for_sum_resource:
    StringResource by lazy { StringResource(
  "string:features_write_off__for_sum",
  "features_write_off__for_sum",
  setOf(
    ResourceItem(setOf(),
    "${MD}values/string.commonMain.cvr", 3729, 55),
  )
) }

/**
 * Size 249 is the third largest here, after 286 and 270. Bytes 3785 to 4033.
 */
private  val features_write_off__for_this_product_only_alcohol_stamps_scanning_allowed_resource:
    StringResource by lazy { StringResource(
  "string:features_write_off__for_this_product_only_alcohol_stamps_scanning_allowed",
  "features_write_off__for_this_product_only_alcohol_stamps_scanning_allowed",
  setOf(
    ResourceItem(setOf(),
    "${MD}values/string.commonMain.cvr", 3785, 249),
  )
) }

/**
 * Bytes 4035 to 4240 (4035 + 206 - 1).
 */
private  val features_write_off__for_this_product_only_cis_scanning_allowed_resource:
    StringResource by lazy { StringResource(
  "string:features_write_off__for_this_product_only_cis_scanning_allowed",
  "features_write_off__for_this_product_only_cis_scanning_allowed",
  setOf(
    ResourceItem(setOf(),
    "${MD}values/string.commonMain.cvr", 4035, 206),
  )
) }

/**
 * Bytes 4242 to 4454 (4242 + 213 - 1).
 */
private  val features_write_off__for_this_product_only_datamatrix_scanning_allowed_resource:
    StringResource by lazy { StringResource(
  "string:features_write_off__for_this_product_only_datamatrix_scanning_allowed",
  "features_write_off__for_this_product_only_datamatrix_scanning_allowed",
  setOf(
    ResourceItem(setOf(),
    "${MD}values/string.commonMain.cvr", 4242, 213),
  )
) }

private  val features_write_off__for_write_off_resource:
    StringResource by lazy { StringResource(
  "string:features_write_off__for_write_off",
  "features_write_off__for_write_off",
  setOf(
    ResourceItem(setOf(),
    "${MD}values/string.commonMain.cvr", 4456, 69),
  )
) }

/**
 * Bytes 4526 to 4678 (4526 + 153 - 1), following the 4456 to 4524 range declared above.
 */
private  val features_write_off__how_do_you_want_to_delete_an_item_resource:
    StringResource by lazy { StringResource(
  "string:features_write_off__how_do_you_want_to_delete_an_item",
  "features_write_off__how_do_you_want_to_delete_an_item",
  setOf(
    ResourceItem(setOf(),
    "${MD}values/string.commonMain.cvr", 4526, 153),
  )
) }

/**
 * Bytes 4680 to 4865 (4680 + 186 - 1).
 */
private  val features_write_off__if_leave_empty_document_it_will_be_deleted_resource:
    StringResource by lazy { StringResource(
  "string:features_write_off__if_leave_empty_document_it_will_be_deleted",
  "features_write_off__if_leave_empty_document_it_will_be_deleted",
  setOf(
    ResourceItem(setOf(),
    "${MD}values/string.commonMain.cvr", 4680, 186),
  )
) }

private  val features_write_off__in_document_resource:
    StringResource by lazy { StringResource(
  "string:features_write_off__in_document",
  "features_write_off__in_document",
  setOf(
    ResourceItem(setOf(),
    "${MD}values/string.commonMain.cvr", 4867, 67),
  )
) }

/**
 * Size 286 is the largest of all entries here. Bytes 4935 to 5220; its Kotlin identifier is just
 * this key with "_resource" added, so renaming it means changing the key, name and both accessors
 * together.
 */
private  val features_write_off__in_this_write_off_position_there_are_product_units_added_in_different_ways_resource:
    StringResource by lazy { StringResource(
  "string:features_write_off__in_this_write_off_position_there_are_product_units_added_in_different_ways",
  "features_write_off__in_this_write_off_position_there_are_product_units_added_in_different_ways",
  setOf(
    ResourceItem(setOf(),
    "${MD}values/string.commonMain.cvr", 4935, 286),
  )
) }

/**
 * Bytes 5222 to 5368 (5222 + 147 - 1).
 */
private  val features_write_off__invalid_barcode_resource:
    StringResource by lazy { StringResource(
  "string:features_write_off__invalid_barcode",
  "features_write_off__invalid_barcode",
  setOf(
    ResourceItem(setOf(),
    "${MD}values/string.commonMain.cvr", 5222, 147),
  )
) }

private  val features_write_off__name_sort_type_resource:
    StringResource by lazy { StringResource(
  "string:features_write_off__name_sort_type",
  "features_write_off__name_sort_type",
  setOf(
    ResourceItem(setOf(),
    "${MD}values/string.commonMain.cvr", 5370, 70),
  )
) }

/**
 * Bytes 5441 to 5528 (5441 + 88 - 1), after the 5370 to 5439 range declared above.
 */
private  val features_write_off__new_value_with_param_resource:
    StringResource by lazy { StringResource(
  "string:features_write_off__new_value_with_param",
  "features_write_off__new_value_with_param",
  setOf(
    ResourceItem(setOf(),
    "${MD}values/string.commonMain.cvr", 5441, 88),
  )
) }

/**
 * Bytes 5530 to 5639 (5530 + 110 - 1).
 */
private  val features_write_off__no_write_off_documents_resource:
    StringResource by lazy { StringResource(
  "string:features_write_off__no_write_off_documents",
  "features_write_off__no_write_off_documents",
  setOf(
    ResourceItem(setOf(),
    "${MD}values/string.commonMain.cvr", 5530, 110),
  )
) }

/**
 * Bytes 5641 to 5825 (5641 + 185 - 1).
 */
private  val features_write_off__not_scanned_all_stamps_in_current_set_resource:
    StringResource by lazy { StringResource(
  "string:features_write_off__not_scanned_all_stamps_in_current_set",
  "features_write_off__not_scanned_all_stamps_in_current_set",
  setOf(
    ResourceItem(setOf(),
    "${MD}values/string.commonMain.cvr", 5641, 185),
  )
) }

private  val features_write_off__not_selected_resource:
    StringResource by lazy { StringResource(
  "string:features_write_off__not_selected",
  "features_write_off__not_selected",
  setOf(
    ResourceItem(setOf(),
    "${MD}values/string.commonMain.cvr", 5827, 64),
  )
) }

/**
 * Size 38, bytes 5892 to 5929, after the 5827 to 5890 range of the entry above.
 */
private  val features_write_off__ok_resource:
    StringResource by lazy { StringResource(
  "string:features_write_off__ok",
  "features_write_off__ok",
  setOf(
    ResourceItem(setOf(),
    "${MD}values/string.commonMain.cvr", 5892, 38),
  )
) }

/**
 * Bytes 5931 to 6015 (5931 + 85 - 1); the range at 6017 that follows in the file is the next entry
 * but one.
 */
private  val features_write_off__pay_attention_resource:
    StringResource by lazy { StringResource(
  "string:features_write_off__pay_attention",
  "features_write_off__pay_attention",
  setOf(
    ResourceItem(setOf(),
    "${MD}values/string.commonMain.cvr", 5931, 85),
  )
) }

/**
 * Comes last of the three keys sharing this start: the two below cover 6017 to 6149 and 6151 to
 * 6203, and this range is 6205 to 6239. Size 35 is the smallest here.
 */
private  val features_write_off__plu_resource:
    StringResource by lazy { StringResource(
  "string:features_write_off__plu",
  "features_write_off__plu",
  setOf(
    ResourceItem(setOf(),
    "${MD}values/string.commonMain.cvr", 6205, 35),
  )
) }

/**
 * Mixed case is part of the key, name and identifier; map lookups match case exactly, so an
 * all-lowercase form of this name finds nothing. Bytes 6017 to 6149.
 */
private  val features_write_off__plu_in_LI_resource:
    StringResource by lazy { StringResource(
  "string:features_write_off__plu_in_LI",
  "features_write_off__plu_in_LI",
  setOf(
    ResourceItem(setOf(),
    "${MD}values/string.commonMain.cvr", 6017, 133),
  )
) }

/**
 * Bytes 6151 to 6203 (6151 + 53 - 1); the shorter key declared two above begins at 6205.
 */
private  val features_write_off__plu_sort_type_resource:
    StringResource by lazy { StringResource(
  "string:features_write_off__plu_sort_type",
  "features_write_off__plu_sort_type",
  setOf(
    ResourceItem(setOf(),
    "${MD}values/string.commonMain.cvr", 6151, 53),
  )
) }

/**
 * Bytes 6241 to 6324, directly after 6205 + 35 - 1 = 6239, so file and declaration order line up
 * again here.
 */
private  val features_write_off__position_removed_resource:
    StringResource by lazy { StringResource(
  "string:features_write_off__position_removed",
  "features_write_off__position_removed",
  setOf(
    ResourceItem(setOf(),
    "${MD}values/string.commonMain.cvr", 6241, 84),
  )
) }

/**
 * Size 270, second largest here. Bytes 6326 to 6595.
 */
private  val features_write_off__position_with_zero_quantity_cannot_exist_in_write_off_document_resource:
    StringResource by lazy { StringResource(
  "string:features_write_off__position_with_zero_quantity_cannot_exist_in_write_off_document",
  "features_write_off__position_with_zero_quantity_cannot_exist_in_write_off_document",
  setOf(
    ResourceItem(setOf(),
    "${MD}values/string.commonMain.cvr", 6326, 270),
  )
) }

private  val features_write_off__produced_resource:
    StringResource by lazy { StringResource(
  "string:features_write_off__produced",
  "features_write_off__produced",
  setOf(
    ResourceItem(setOf(),
    "${MD}values/string.commonMain.cvr", 6597, 64),
  )
) }

/**
 * Bytes 6662 to 6726 (6662 + 65 - 1), after the 6597 to 6660 range declared above.
 */
private  val features_write_off__product_in_LI_resource:
    StringResource by lazy { StringResource(
  "string:features_write_off__product_in_LI",
  "features_write_off__product_in_LI",
  setOf(
    ResourceItem(setOf(),
    "${MD}values/string.commonMain.cvr", 6662, 65),
  )
) }

/**
 * Bytes 6728 to 6843 (6728 + 116 - 1).
 */
private  val features_write_off__product_not_found_gk_resource:
    StringResource by lazy { StringResource(
  "string:features_write_off__product_not_found_gk",
  "features_write_off__product_not_found_gk",
  setOf(
    ResourceItem(setOf(),
    "${MD}values/string.commonMain.cvr", 6728, 116),
  )
) }

/**
 * Bytes 6845 to 6931 (6845 + 87 - 1); the range at 6933 that follows in the file is the second
 * entry below, not the next one.
 */
private  val features_write_off__production_date_resource:
    StringResource by lazy { StringResource(
  "string:features_write_off__production_date",
  "features_write_off__production_date",
  setOf(
    ResourceItem(setOf(),
    "${MD}values/string.commonMain.cvr", 6845, 87),
  )
) }

/**
 * Last of the four keys sharing this start: the three below run 6933 to 7044, 7046 to 7113 and
 * 7115 to 7189, and this range is 7191 to 7254 (7191 + 64 - 1).
 */
private  val features_write_off__quantity_resource:
    StringResource by lazy { StringResource(
  "string:features_write_off__quantity",
  "features_write_off__quantity",
  setOf(
    ResourceItem(setOf(),
    "${MD}values/string.commonMain.cvr", 7191, 64),
  )
) }

/**
 * Bytes 6933 to 7044 (6933 + 112 - 1), right after the 6845 to 6931 range.
 */
private  val features_write_off__quantity_editing_resource:
    StringResource by lazy { StringResource(
  "string:features_write_off__quantity_editing",
  "features_write_off__quantity_editing",
  setOf(
    ResourceItem(setOf(),
    "${MD}values/string.commonMain.cvr", 6933, 112),
  )
) }

/**
 * Bytes 7046 to 7113 (7046 + 68 - 1).
 */
private  val features_write_off__quantity_with_dm_resource:
    StringResource by lazy { StringResource(
  "string:features_write_off__quantity_with_dm",
  "features_write_off__quantity_with_dm",
  setOf(
    ResourceItem(setOf(),
    "${MD}values/string.commonMain.cvr", 7046, 68),
  )
) }

/**
 * Bytes 7115 to 7189 (7115 + 75 - 1); the shorter key declared three above begins two bytes later
 * at 7191.
 */
private  val features_write_off__quantity_without_dm_resource:
    StringResource by lazy { StringResource(
  "string:features_write_off__quantity_without_dm",
  "features_write_off__quantity_without_dm",
  setOf(
    ResourceItem(setOf(),
    "${MD}values/string.commonMain.cvr", 7115, 75),
  )
) }

/**
 * Bytes 7256 to 7310, after 7191 + 64 - 1 = 7254, where file order again follows the declarations.
 */
private  val features_write_off__ready_state_resource:
    StringResource by lazy { StringResource(
  "string:features_write_off__ready_state",
  "features_write_off__ready_state",
  setOf(
    ResourceItem(setOf(),
    "${MD}values/string.commonMain.cvr", 7256, 55),
  )
) }

/**
 * Bytes 7312 to 7383 (7312 + 72 - 1); the range at 7385 that follows in the file is the second
 * entry below.
 */
private  val features_write_off__reason_sort_type_resource:
    StringResource by lazy { StringResource(
  "string:features_write_off__reason_sort_type",
  "features_write_off__reason_sort_type",
  setOf(
    ResourceItem(setOf(),
    "${MD}values/string.commonMain.cvr", 7312, 72),
  )
) }

/**
 * Follows both longer keys below in the file: they span 7385 to 7577 and 7579 to 7811, and this
 * one 7813 to 7871 (7813 + 59 - 1).
 */
private  val features_write_off__release_resource:
    StringResource by lazy { StringResource(
  "string:features_write_off__release",
  "features_write_off__release",
  setOf(
    ResourceItem(setOf(),
    "${MD}values/string.commonMain.cvr", 7813, 59),
  )
) }

/**
 * Bytes 7385 to 7577 (7385 + 193 - 1).
 */
private  val features_write_off__release_with_dispose_products_message_resource:
    StringResource by lazy { StringResource(
  "string:features_write_off__release_with_dispose_products_message",
  "features_write_off__release_with_dispose_products_message",
  setOf(
    ResourceItem(setOf(),
    "${MD}values/string.commonMain.cvr", 7385, 193),
  )
) }

/**
 * Bytes 7579 to 7811 (7579 + 233 - 1); the shorter key two entries above starts at 7813.
 */
private  val features_write_off__release_with_sign_message_resource:
    StringResource by lazy { StringResource(
  "string:features_write_off__release_with_sign_message",
  "features_write_off__release_with_sign_message",
  setOf(
    ResourceItem(setOf(),
    "${MD}values/string.commonMain.cvr", 7579, 233),
  )
) }

/**
 * Bytes 7873 to 8111 (7873 + 239 - 1), after 7813 + 59 - 1 = 7871.
 */
private  val features_write_off__remaining_shelf_life_not_allow_product_to_be_written_off_by_expiration_date_resource:
    StringResource by lazy { StringResource(
  "string:features_write_off__remaining_shelf_life_not_allow_product_to_be_written_off_by_expiration_date",
  "features_write_off__remaining_shelf_life_not_allow_product_to_be_written_off_by_expiration_date",
  setOf(
    ResourceItem(setOf(),
    "${MD}values/string.commonMain.cvr", 7873, 239),
  )
) }

private  val features_write_off__save_resource:
    StringResource by lazy { StringResource(
  "string:features_write_off__save",
  "features_write_off__save",
  setOf(
    ResourceItem(setOf(),
    "${MD}values/string.commonMain.cvr", 8113, 56),
  )
) }

/**
 * Bytes 8170 to 8325 (8170 + 156 - 1), after the 8113 to 8168 range declared above.
 */
private  val features_write_off__scan_alcohol_stamps_from_alcohol_set_resource:
    StringResource by lazy { StringResource(
  "string:features_write_off__scan_alcohol_stamps_from_alcohol_set",
  "features_write_off__scan_alcohol_stamps_from_alcohol_set",
  setOf(
    ResourceItem(setOf(),
    "${MD}values/string.commonMain.cvr", 8170, 156),
  )
) }

/**
 * Bytes 8327 to 8406 (8327 + 80 - 1).
 */
private  val features_write_off__scan_barcode_resource:
    StringResource by lazy { StringResource(
  "string:features_write_off__scan_barcode",
  "features_write_off__scan_barcode",
  setOf(
    ResourceItem(setOf(),
    "${MD}values/string.commonMain.cvr", 8327, 80),
  )
) }

/**
 * Bytes 8408 to 8571 (8408 + 164 - 1).
 */
private  val features_write_off__scan_datamatrix_for_deletion_resource:
    StringResource by lazy { StringResource(
  "string:features_write_off__scan_datamatrix_for_deletion",
  "features_write_off__scan_datamatrix_for_deletion",
  setOf(
    ResourceItem(setOf(),
    "${MD}values/string.commonMain.cvr", 8408, 164),
  )
) }

/**
 * Bytes 8573 to 8679 (8573 + 107 - 1); the range at 8681 that follows in the file is the second
 * entry below, not the next one.
 */
private  val features_write_off__scan_product_alcohol_stamps_resource:
    StringResource by lazy { StringResource(
  "string:features_write_off__scan_product_alcohol_stamps",
  "features_write_off__scan_product_alcohol_stamps",
  setOf(
    ResourceItem(setOf(),
    "${MD}values/string.commonMain.cvr", 8573, 107),
  )
) }

/**
 * Placed after the longer key below that shares its start: that one spans 8681 to 8836, and this
 * range is 8838 to 8961 (8838 + 124 - 1).
 */
private  val features_write_off__scan_product_barcode_resource:
    StringResource by lazy { StringResource(
  "string:features_write_off__scan_product_barcode",
  "features_write_off__scan_product_barcode",
  setOf(
    ResourceItem(setOf(),
    "${MD}values/string.commonMain.cvr", 8838, 124),
  )
) }

/**
 * Bytes 8681 to 8836 (8681 + 156 - 1), directly after the 8573 to 8679 range.
 */
private  val features_write_off__scan_product_barcode_or_mark_resource:
    StringResource by lazy { StringResource(
  "string:features_write_off__scan_product_barcode_or_mark",
  "features_write_off__scan_product_barcode_or_mark",
  setOf(
    ResourceItem(setOf(),
    "${MD}values/string.commonMain.cvr", 8681, 156),
  )
) }

/**
 * Bytes 8963 to 9073, after 8838 + 124 - 1 = 8961, so file order matches the declarations from
 * here on.
 */
private  val features_write_off__scan_product_datamatrix_resource:
    StringResource by lazy { StringResource(
  "string:features_write_off__scan_product_datamatrix",
  "features_write_off__scan_product_datamatrix",
  setOf(
    ResourceItem(setOf(),
    "${MD}values/string.commonMain.cvr", 8963, 111),
  )
) }

/**
 * Bytes 9075 to 9259 (9075 + 185 - 1).
 */
private  val features_write_off__scan_product_or_alcohol_stamp_resource:
    StringResource by lazy { StringResource(
  "string:features_write_off__scan_product_or_alcohol_stamp",
  "features_write_off__scan_product_or_alcohol_stamp",
  setOf(
    ResourceItem(setOf(),
    "${MD}values/string.commonMain.cvr", 9075, 185),
  )
) }

/**
 * Bytes 9261 to 9396 (9261 + 136 - 1).
 */
private  val features_write_off__scan_products_for_adding_resource:
    StringResource by lazy { StringResource(
  "string:features_write_off__scan_products_for_adding",
  "features_write_off__scan_products_for_adding",
  setOf(
    ResourceItem(setOf(),
    "${MD}values/string.commonMain.cvr", 9261, 136),
  )
) }

/**
 * Size 239, equal to the entry at 7873. Bytes 9398 to 9636.
 */
private  val features_write_off__scanned_datamatrix_is_already_present_in_write_off_document_resource:
    StringResource by lazy { StringResource(
  "string:features_write_off__scanned_datamatrix_is_already_present_in_write_off_document",
  "features_write_off__scanned_datamatrix_is_already_present_in_write_off_document",
  setOf(
    ResourceItem(setOf(),
    "${MD}values/string.commonMain.cvr", 9398, 239),
  )
) }

/**
 * Bytes 9638 to 9714 (9638 + 77 - 1).
 */
private  val features_write_off__scanner_error_resource:
    StringResource by lazy { StringResource(
  "string:features_write_off__scanner_error",
  "features_write_off__scanner_error",
  setOf(
    ResourceItem(setOf(),
    "${MD}values/string.commonMain.cvr", 9638, 77),
  )
) }

/**
 * Bytes 9716 to 9820 (9716 + 105 - 1).
 */
private  val features_write_off__select_write_off_type_resource:
    StringResource by lazy { StringResource(
  "string:features_write_off__select_write_off_type",
  "features_write_off__select_write_off_type",
  setOf(
    ResourceItem(setOf(),
    "${MD}values/string.commonMain.cvr", 9716, 105),
  )
) }

private  val features_write_off__sorting_resource:
    StringResource by lazy { StringResource(
  "string:features_write_off__sorting",
  "features_write_off__sorting",
  setOf(
    ResourceItem(setOf(),
    "${MD}values/string.commonMain.cvr", 9822, 63),
  )
) }

/**
 * Bytes 9886 to 9972 (9886 + 87 - 1), after the 9822 to 9884 range declared above.
 */
private  val features_write_off__specify_barcode_resource:
    StringResource by lazy { StringResource(
  "string:features_write_off__specify_barcode",
  "features_write_off__specify_barcode",
  setOf(
    ResourceItem(setOf(),
    "${MD}values/string.commonMain.cvr", 9886, 87),
  )
) }

/**
 * Bytes 9974 to 10065 (9974 + 92 - 1).
 */
private  val features_write_off__specify_quantity_resource:
    StringResource by lazy { StringResource(
  "string:features_write_off__specify_quantity",
  "features_write_off__specify_quantity",
  setOf(
    ResourceItem(setOf(),
    "${MD}values/string.commonMain.cvr", 9974, 92),
  )
) }

/**
 * Bytes 10067 to 10187 (10067 + 121 - 1).
 */
private  val features_write_off__stacks_of_product_in_document_resource:
    StringResource by lazy { StringResource(
  "string:features_write_off__stacks_of_product_in_document",
  "features_write_off__stacks_of_product_in_document",
  setOf(
    ResourceItem(setOf(),
    "${MD}values/string.commonMain.cvr", 10067, 121),
  )
) }

private  val features_write_off__sum_resource:
    StringResource by lazy { StringResource(
  "string:features_write_off__sum",
  "features_write_off__sum",
  setOf(
    ResourceItem(setOf(),
    "${MD}values/string.commonMain.cvr", 10189, 47),
  )
) }

/**
 * Bytes 10237 to 10467 (10237 + 231 - 1), after the 10189 to 10235 range declared above.
 */
private  val features_write_off__this_alcohol_set_will_not_be_added_to_write_off_resource:
    StringResource by lazy { StringResource(
  "string:features_write_off__this_alcohol_set_will_not_be_added_to_write_off",
  "features_write_off__this_alcohol_set_will_not_be_added_to_write_off",
  setOf(
    ResourceItem(setOf(),
    "${MD}values/string.commonMain.cvr", 10237, 231),
  )
) }

/**
 * Bytes 10469 to 10651 (10469 + 183 - 1).
 */
private  val features_write_off__this_alcohol_stamp_has_already_been_scanned_resource:
    StringResource by lazy { StringResource(
  "string:features_write_off__this_alcohol_stamp_has_already_been_scanned",
  "features_write_off__this_alcohol_stamp_has_already_been_scanned",
  setOf(
    ResourceItem(setOf(),
    "${MD}values/string.commonMain.cvr", 10469, 183),
  )
) }

/**
 * Bytes 10653 to 10869 (10653 + 217 - 1).
 */
private  val features_write_off__this_datamatrix_sold_or_in_another_write_off_document_resource:
    StringResource by lazy { StringResource(
  "string:features_write_off__this_datamatrix_sold_or_in_another_write_off_document",
  "features_write_off__this_datamatrix_sold_or_in_another_write_off_document",
  setOf(
    ResourceItem(setOf(),
    "${MD}values/string.commonMain.cvr", 10653, 217),
  )
) }

/**
 * Bytes 10871 to 10995 (10871 + 125 - 1).
 */
private  val features_write_off__this_position_will_be_cleared_resource:
    StringResource by lazy { StringResource(
  "string:features_write_off__this_position_will_be_cleared",
  "features_write_off__this_position_will_be_cleared",
  setOf(
    ResourceItem(setOf(),
    "${MD}values/string.commonMain.cvr", 10871, 125),
  )
) }

/**
 * Highest range referenced: 10997 to 11083 (10997 + 87 - 1). An entry added after it without
 * overlapping any other would need an offset of at least 11084, or 11085 to keep the one-byte
 * spacing the others show.
 */
private  val features_write_off__to_add_manually_resource:
    StringResource by lazy { StringResource(
  "string:features_write_off__to_add_manually",
  "features_write_off__to_add_manually",
  setOf(
    ResourceItem(setOf(),
    "${MD}values/string.commonMain.cvr", 10997, 87),
  )
) }

/**
 * Every accessor is a plain getter that keeps no state and does not use its receiver; it returns
 * the private lazy property, so the first read anywhere builds the descriptor and later reads
 * return that same instance. Being internal, the accessors are visible across the module while the
 * backing properties stay private to this file.
 */
internal val Res.string.features_write_off__add_action: StringResource
  get() = features_write_off__add_action_resource

internal val Res.string.features_write_off__add_anyway: StringResource
  get() = features_write_off__add_anyway_resource

internal val Res.string.features_write_off__add_without_dm: StringResource
  get() = features_write_off__add_without_dm_resource

internal val Res.string.features_write_off__addition_sort_type: StringResource
  get() = features_write_off__addition_sort_type_resource

internal val Res.string.features_write_off__alcohol_set: StringResource
  get() = features_write_off__alcohol_set_resource

internal val Res.string.features_write_off__alcohol_sets_for_write_off: StringResource
  get() = features_write_off__alcohol_sets_for_write_off_resource

internal val Res.string.features_write_off__apply_action: StringResource
  get() = features_write_off__apply_action_resource

internal val Res.string.features_write_off__are_you_sure: StringResource
  get() = features_write_off__are_you_sure_resource

internal val Res.string.features_write_off__are_you_sure_want_to_delete_document: StringResource
  get() = features_write_off__are_you_sure_want_to_delete_document_resource

/**
 * Reading this property is the only way code outside this file reaches the backing property above;
 * the backing identifier cannot be used directly because it is private.
 */
internal val Res.string.features_write_off__are_you_sure_want_to_delete_write_off_document_position: StringResource
  get() = features_write_off__are_you_sure_want_to_delete_write_off_document_position_resource

internal val Res.string.features_write_off__ascend: StringResource
  get() = features_write_off__ascend_resource

internal val Res.string.features_write_off__balance: StringResource
  get() = features_write_off__balance_resource

internal val Res.string.features_write_off__barcode: StringResource
  get() = features_write_off__barcode_resource

internal val Res.string.features_write_off__bullet: StringResource
  get() = features_write_off__bullet_resource

internal val Res.string.features_write_off__cancel: StringResource
  get() = features_write_off__cancel_resource

internal val Res.string.features_write_off__choose_write_off_reason: StringResource
  get() = features_write_off__choose_write_off_reason_resource

internal val Res.string.features_write_off__code: StringResource
  get() = features_write_off__code_resource

internal val Res.string.features_write_off__complete: StringResource
  get() = features_write_off__complete_resource

internal val Res.string.features_write_off__confirm: StringResource
  get() = features_write_off__confirm_resource

internal val Res.string.features_write_off__correction: StringResource
  get() = features_write_off__correction_resource

internal val Res.string.features_write_off__create: StringResource
  get() = features_write_off__create_resource

internal val Res.string.features_write_off__create_document: StringResource
  get() = features_write_off__create_document_resource

/**
 * An accessor renamed without its put below would leave that function failing to compile, since
 * each put reads the value through the accessor's name.
 */
internal val Res.string.features_write_off__create_write_off_document_data_loading_error: StringResource
  get() = features_write_off__create_write_off_document_data_loading_error_resource

internal val Res.string.features_write_off__creation_date_sort_type: StringResource
  get() = features_write_off__creation_date_sort_type_resource

internal val Res.string.features_write_off__current_set: StringResource
  get() = features_write_off__current_set_resource

internal val Res.string.features_write_off__delete: StringResource
  get() = features_write_off__delete_resource

internal val Res.string.features_write_off__delete_position: StringResource
  get() = features_write_off__delete_position_resource

internal val Res.string.features_write_off__delete_without_datamatrix: StringResource
  get() = features_write_off__delete_without_datamatrix_resource

internal val Res.string.features_write_off__descend: StringResource
  get() = features_write_off__descend_resource

internal val Res.string.features_write_off__do_you_want_release_this_document: StringResource
  get() = features_write_off__do_you_want_release_this_document_resource

internal val Res.string.features_write_off__document_deleted: StringResource
  get() = features_write_off__document_deleted_resource

internal val Res.string.features_write_off__document_name: StringResource
  get() = features_write_off__document_name_resource

internal val Res.string.features_write_off__document_released: StringResource
  get() = features_write_off__document_released_resource

internal val Res.string.features_write_off__documents_loading_error: StringResource
  get() = features_write_off__documents_loading_error_resource

internal val Res.string.features_write_off__edit_short: StringResource
  get() = features_write_off__edit_short_resource

internal val Res.string.features_write_off__enter_barcode_manually: StringResource
  get() = features_write_off__enter_barcode_manually_resource

internal val Res.string.features_write_off__enter_date: StringResource
  get() = features_write_off__enter_date_resource

internal val Res.string.features_write_off__enter_name: StringResource
  get() = features_write_off__enter_name_resource

internal val Res.string.features_write_off__entered_barcode_does_not_match_plu: StringResource
  get() = features_write_off__entered_barcode_does_not_match_plu_resource

internal val Res.string.features_write_off__error: StringResource
  get() = features_write_off__error_resource

internal val Res.string.features_write_off__expiration_date_label: StringResource
  get() = features_write_off__expiration_date_label_resource

internal val Res.string.features_write_off__for_sum: StringResource
  get() = features_write_off__for_sum_resource

internal val Res.string.features_write_off__for_this_product_only_alcohol_stamps_scanning_allowed: StringResource
  get() = features_write_off__for_this_product_only_alcohol_stamps_scanning_allowed_resource

internal val Res.string.features_write_off__for_this_product_only_cis_scanning_allowed: StringResource
  get() = features_write_off__for_this_product_only_cis_scanning_allowed_resource

internal val Res.string.features_write_off__for_this_product_only_datamatrix_scanning_allowed: StringResource
  get() = features_write_off__for_this_product_only_datamatrix_scanning_allowed_resource

internal val Res.string.features_write_off__for_write_off: StringResource
  get() = features_write_off__for_write_off_resource

internal val Res.string.features_write_off__how_do_you_want_to_delete_an_item: StringResource
  get() = features_write_off__how_do_you_want_to_delete_an_item_resource

internal val Res.string.features_write_off__if_leave_empty_document_it_will_be_deleted: StringResource
  get() = features_write_off__if_leave_empty_document_it_will_be_deleted_resource

internal val Res.string.features_write_off__in_document: StringResource
  get() = features_write_off__in_document_resource

/**
 * Longest key here; the getter still returns the same object that the registration function
 * stores, so identity checks between the two paths hold.
 */
internal val Res.string.features_write_off__in_this_write_off_position_there_are_product_units_added_in_different_ways: StringResource
  get() = features_write_off__in_this_write_off_position_there_are_product_units_added_in_different_ways_resource

internal val Res.string.features_write_off__invalid_barcode: StringResource
  get() = features_write_off__invalid_barcode_resource

internal val Res.string.features_write_off__name_sort_type: StringResource
  get() = features_write_off__name_sort_type_resource

internal val Res.string.features_write_off__new_value_with_param: StringResource
  get() = features_write_off__new_value_with_param_resource

internal val Res.string.features_write_off__no_write_off_documents: StringResource
  get() = features_write_off__no_write_off_documents_resource

internal val Res.string.features_write_off__not_scanned_all_stamps_in_current_set: StringResource
  get() = features_write_off__not_scanned_all_stamps_in_current_set_resource

internal val Res.string.features_write_off__not_selected: StringResource
  get() = features_write_off__not_selected_resource

internal val Res.string.features_write_off__ok: StringResource
  get() = features_write_off__ok_resource

internal val Res.string.features_write_off__pay_attention: StringResource
  get() = features_write_off__pay_attention_resource

internal val Res.string.features_write_off__plu: StringResource
  get() = features_write_off__plu_resource

/**
 * The accessor keeps the mixed-case spelling of the key, matching the name string in the
 * descriptor and the key used for its put.
 */
internal val Res.string.features_write_off__plu_in_LI: StringResource
  get() = features_write_off__plu_in_LI_resource

internal val Res.string.features_write_off__plu_sort_type: StringResource
  get() = features_write_off__plu_sort_type_resource

internal val Res.string.features_write_off__position_removed: StringResource
  get() = features_write_off__position_removed_resource

internal val Res.string.features_write_off__position_with_zero_quantity_cannot_exist_in_write_off_document: StringResource
  get() = features_write_off__position_with_zero_quantity_cannot_exist_in_write_off_document_resource

internal val Res.string.features_write_off__produced: StringResource
  get() = features_write_off__produced_resource

internal val Res.string.features_write_off__product_in_LI: StringResource
  get() = features_write_off__product_in_LI_resource

internal val Res.string.features_write_off__product_not_found_gk: StringResource
  get() = features_write_off__product_not_found_gk_resource

internal val Res.string.features_write_off__production_date: StringResource
  get() = features_write_off__production_date_resource

internal val Res.string.features_write_off__quantity: StringResource
  get() = features_write_off__quantity_resource

internal val Res.string.features_write_off__quantity_editing: StringResource
  get() = features_write_off__quantity_editing_resource

internal val Res.string.features_write_off__quantity_with_dm: StringResource
  get() = features_write_off__quantity_with_dm_resource

internal val Res.string.features_write_off__quantity_without_dm: StringResource
  get() = features_write_off__quantity_without_dm_resource

internal val Res.string.features_write_off__ready_state: StringResource
  get() = features_write_off__ready_state_resource

internal val Res.string.features_write_off__reason_sort_type: StringResource
  get() = features_write_off__reason_sort_type_resource

internal val Res.string.features_write_off__release: StringResource
  get() = features_write_off__release_resource

internal val Res.string.features_write_off__release_with_dispose_products_message: StringResource
  get() = features_write_off__release_with_dispose_products_message_resource

internal val Res.string.features_write_off__release_with_sign_message: StringResource
  get() = features_write_off__release_with_sign_message_resource

/**
 * Like every accessor here, this getter only forwards; the lazy block, not the getter, decides
 * when the StringResource is built.
 */
internal val Res.string.features_write_off__remaining_shelf_life_not_allow_product_to_be_written_off_by_expiration_date: StringResource
  get() = features_write_off__remaining_shelf_life_not_allow_product_to_be_written_off_by_expiration_date_resource

internal val Res.string.features_write_off__save: StringResource
  get() = features_write_off__save_resource

internal val Res.string.features_write_off__scan_alcohol_stamps_from_alcohol_set: StringResource
  get() = features_write_off__scan_alcohol_stamps_from_alcohol_set_resource

internal val Res.string.features_write_off__scan_barcode: StringResource
  get() = features_write_off__scan_barcode_resource

internal val Res.string.features_write_off__scan_datamatrix_for_deletion: StringResource
  get() = features_write_off__scan_datamatrix_for_deletion_resource

internal val Res.string.features_write_off__scan_product_alcohol_stamps: StringResource
  get() = features_write_off__scan_product_alcohol_stamps_resource

internal val Res.string.features_write_off__scan_product_barcode: StringResource
  get() = features_write_off__scan_product_barcode_resource

internal val Res.string.features_write_off__scan_product_barcode_or_mark: StringResource
  get() = features_write_off__scan_product_barcode_or_mark_resource

internal val Res.string.features_write_off__scan_product_datamatrix: StringResource
  get() = features_write_off__scan_product_datamatrix_resource

internal val Res.string.features_write_off__scan_product_or_alcohol_stamp: StringResource
  get() = features_write_off__scan_product_or_alcohol_stamp_resource

internal val Res.string.features_write_off__scan_products_for_adding: StringResource
  get() = features_write_off__scan_products_for_adding_resource

internal val Res.string.features_write_off__scanned_datamatrix_is_already_present_in_write_off_document: StringResource
  get() = features_write_off__scanned_datamatrix_is_already_present_in_write_off_document_resource

internal val Res.string.features_write_off__scanner_error: StringResource
  get() = features_write_off__scanner_error_resource

internal val Res.string.features_write_off__select_write_off_type: StringResource
  get() = features_write_off__select_write_off_type_resource

internal val Res.string.features_write_off__sorting: StringResource
  get() = features_write_off__sorting_resource

internal val Res.string.features_write_off__specify_barcode: StringResource
  get() = features_write_off__specify_barcode_resource

internal val Res.string.features_write_off__specify_quantity: StringResource
  get() = features_write_off__specify_quantity_resource

internal val Res.string.features_write_off__stacks_of_product_in_document: StringResource
  get() = features_write_off__stacks_of_product_in_document_resource

internal val Res.string.features_write_off__sum: StringResource
  get() = features_write_off__sum_resource

internal val Res.string.features_write_off__this_alcohol_set_will_not_be_added_to_write_off: StringResource
  get() = features_write_off__this_alcohol_set_will_not_be_added_to_write_off_resource

internal val Res.string.features_write_off__this_alcohol_stamp_has_already_been_scanned: StringResource
  get() = features_write_off__this_alcohol_stamp_has_already_been_scanned_resource

internal val Res.string.features_write_off__this_datamatrix_sold_or_in_another_write_off_document: StringResource
  get() = features_write_off__this_datamatrix_sold_or_in_another_write_off_document_resource

internal val Res.string.features_write_off__this_position_will_be_cleared: StringResource
  get() = features_write_off__this_position_will_be_cleared_resource

/**
 * Last accessor; a backing property with no accessor would be unreachable from outside this file
 * and would never be built.
 */
internal val Res.string.features_write_off__to_add_manually: StringResource
  get() = features_write_off__to_add_manually_resource

/**
 * Registers the listed resources in the caller's map under their bare names, the second
 * StringResource argument rather than the "string:"-prefixed key. Reading each value goes through
 * its accessor, so one call builds every listed descriptor not yet built. MutableMap.put replaces
 * an existing value under the same key, so calling twice, or adding a name already present,
 * overwrites rather than duplicates; the map is changed in place and nothing is returned. Callers
 * must opt in to InternalResourceApi to call it.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Keys here carry no "string:" prefix; a lookup by the prefixed form from the descriptor's first
  // argument would miss.
  map.put("features_write_off__add_action", Res.string.features_write_off__add_action)
  map.put("features_write_off__add_anyway", Res.string.features_write_off__add_anyway)
  map.put("features_write_off__add_without_dm", Res.string.features_write_off__add_without_dm)
  map.put("features_write_off__addition_sort_type", Res.string.features_write_off__addition_sort_type)
  map.put("features_write_off__alcohol_set", Res.string.features_write_off__alcohol_set)
  // A misspelt key string here breaks only lookup by name through the map; code reading the
  // accessor directly is unaffected because it never consults the map.
  map.put("features_write_off__alcohol_sets_for_write_off",
      Res.string.features_write_off__alcohol_sets_for_write_off)
  map.put("features_write_off__apply_action", Res.string.features_write_off__apply_action)
  map.put("features_write_off__are_you_sure", Res.string.features_write_off__are_you_sure)
  map.put("features_write_off__are_you_sure_want_to_delete_document",
      Res.string.features_write_off__are_you_sure_want_to_delete_document)
  map.put("features_write_off__are_you_sure_want_to_delete_write_off_document_position",
      Res.string.features_write_off__are_you_sure_want_to_delete_write_off_document_position)
  map.put("features_write_off__ascend", Res.string.features_write_off__ascend)
  map.put("features_write_off__balance", Res.string.features_write_off__balance)
  map.put("features_write_off__barcode", Res.string.features_write_off__barcode)
  map.put("features_write_off__bullet", Res.string.features_write_off__bullet)
  map.put("features_write_off__cancel", Res.string.features_write_off__cancel)
  map.put("features_write_off__choose_write_off_reason",
      Res.string.features_write_off__choose_write_off_reason)
  map.put("features_write_off__code", Res.string.features_write_off__code)
  map.put("features_write_off__complete", Res.string.features_write_off__complete)
  map.put("features_write_off__confirm", Res.string.features_write_off__confirm)
  map.put("features_write_off__correction", Res.string.features_write_off__correction)
  // Puts follow the alphabetical declaration order, not byte order: this entry's data sits after
  // the next two in the file yet is registered first, and the order of puts has no effect on the
  // result.
  map.put("features_write_off__create", Res.string.features_write_off__create)
  map.put("features_write_off__create_document", Res.string.features_write_off__create_document)
  map.put("features_write_off__create_write_off_document_data_loading_error",
      Res.string.features_write_off__create_write_off_document_data_loading_error)
  map.put("features_write_off__creation_date_sort_type",
      Res.string.features_write_off__creation_date_sort_type)
  map.put("features_write_off__current_set", Res.string.features_write_off__current_set)
  // Same case as above: its bytes follow those of the next two keys, but registration order does
  // not depend on that.
  map.put("features_write_off__delete", Res.string.features_write_off__delete)
  map.put("features_write_off__delete_position", Res.string.features_write_off__delete_position)
  map.put("features_write_off__delete_without_datamatrix",
      Res.string.features_write_off__delete_without_datamatrix)
  map.put("features_write_off__descend", Res.string.features_write_off__descend)
  map.put("features_write_off__do_you_want_release_this_document",
      Res.string.features_write_off__do_you_want_release_this_document)
  map.put("features_write_off__document_deleted", Res.string.features_write_off__document_deleted)
  map.put("features_write_off__document_name", Res.string.features_write_off__document_name)
  map.put("features_write_off__document_released", Res.string.features_write_off__document_released)
  map.put("features_write_off__documents_loading_error",
      Res.string.features_write_off__documents_loading_error)
  map.put("features_write_off__edit_short", Res.string.features_write_off__edit_short)
  map.put("features_write_off__enter_barcode_manually",
      Res.string.features_write_off__enter_barcode_manually)
  map.put("features_write_off__enter_date", Res.string.features_write_off__enter_date)
  map.put("features_write_off__enter_name", Res.string.features_write_off__enter_name)
  map.put("features_write_off__entered_barcode_does_not_match_plu",
      Res.string.features_write_off__entered_barcode_does_not_match_plu)
  map.put("features_write_off__error", Res.string.features_write_off__error)
  map.put("features_write_off__expiration_date_label",
      Res.string.features_write_off__expiration_date_label)
  map.put("features_write_off__for_sum", Res.string.features_write_off__for_sum)
  map.put("features_write_off__for_this_product_only_alcohol_stamps_scanning_allowed",
      Res.string.features_write_off__for_this_product_only_alcohol_stamps_scanning_allowed)
  map.put("features_write_off__for_this_product_only_cis_scanning_allowed",
      Res.string.features_write_off__for_this_product_only_cis_scanning_allowed)
  map.put("features_write_off__for_this_product_only_datamatrix_scanning_allowed",
      Res.string.features_write_off__for_this_product_only_datamatrix_scanning_allowed)
  map.put("features_write_off__for_write_off", Res.string.features_write_off__for_write_off)
  map.put("features_write_off__how_do_you_want_to_delete_an_item",
      Res.string.features_write_off__how_do_you_want_to_delete_an_item)
  map.put("features_write_off__if_leave_empty_document_it_will_be_deleted",
      Res.string.features_write_off__if_leave_empty_document_it_will_be_deleted)
  map.put("features_write_off__in_document", Res.string.features_write_off__in_document)
  // The key string must equal the descriptor's name exactly, character for character, for code
  // that resolves by name to find the same object the accessor returns.
  map.put("features_write_off__in_this_write_off_position_there_are_product_units_added_in_different_ways",
      Res.string.features_write_off__in_this_write_off_position_there_are_product_units_added_in_different_ways)
  map.put("features_write_off__invalid_barcode", Res.string.features_write_off__invalid_barcode)
  map.put("features_write_off__name_sort_type", Res.string.features_write_off__name_sort_type)
  map.put("features_write_off__new_value_with_param",
      Res.string.features_write_off__new_value_with_param)
  map.put("features_write_off__no_write_off_documents",
      Res.string.features_write_off__no_write_off_documents)
  map.put("features_write_off__not_scanned_all_stamps_in_current_set",
      Res.string.features_write_off__not_scanned_all_stamps_in_current_set)
  map.put("features_write_off__not_selected", Res.string.features_write_off__not_selected)
  map.put("features_write_off__ok", Res.string.features_write_off__ok)
  map.put("features_write_off__pay_attention", Res.string.features_write_off__pay_attention)
  // Registered before the mixed-case key below, though its bytes come after it in the file.
  map.put("features_write_off__plu", Res.string.features_write_off__plu)
  // Stored under the mixed-case spelling, so a lookup must use "LI" in capitals to match.
  map.put("features_write_off__plu_in_LI", Res.string.features_write_off__plu_in_LI)
  map.put("features_write_off__plu_sort_type", Res.string.features_write_off__plu_sort_type)
  map.put("features_write_off__position_removed", Res.string.features_write_off__position_removed)
  map.put("features_write_off__position_with_zero_quantity_cannot_exist_in_write_off_document",
      Res.string.features_write_off__position_with_zero_quantity_cannot_exist_in_write_off_document)
  map.put("features_write_off__produced", Res.string.features_write_off__produced)
  map.put("features_write_off__product_in_LI", Res.string.features_write_off__product_in_LI)
  map.put("features_write_off__product_not_found_gk",
      Res.string.features_write_off__product_not_found_gk)
  map.put("features_write_off__production_date", Res.string.features_write_off__production_date)
  // The shortest of the four keys sharing this start, registered first though its bytes come last
  // in the file.
  map.put("features_write_off__quantity", Res.string.features_write_off__quantity)
  map.put("features_write_off__quantity_editing", Res.string.features_write_off__quantity_editing)
  map.put("features_write_off__quantity_with_dm", Res.string.features_write_off__quantity_with_dm)
  map.put("features_write_off__quantity_without_dm",
      Res.string.features_write_off__quantity_without_dm)
  map.put("features_write_off__ready_state", Res.string.features_write_off__ready_state)
  map.put("features_write_off__reason_sort_type", Res.string.features_write_off__reason_sort_type)
  // Registered before the two longer keys that share its start, though its bytes follow theirs.
  map.put("features_write_off__release", Res.string.features_write_off__release)
  map.put("features_write_off__release_with_dispose_products_message",
      Res.string.features_write_off__release_with_dispose_products_message)
  map.put("features_write_off__release_with_sign_message",
      Res.string.features_write_off__release_with_sign_message)
  map.put("features_write_off__remaining_shelf_life_not_allow_product_to_be_written_off_by_expiration_date",
      Res.string.features_write_off__remaining_shelf_life_not_allow_product_to_be_written_off_by_expiration_date)
  map.put("features_write_off__save", Res.string.features_write_off__save)
  map.put("features_write_off__scan_alcohol_stamps_from_alcohol_set",
      Res.string.features_write_off__scan_alcohol_stamps_from_alcohol_set)
  map.put("features_write_off__scan_barcode", Res.string.features_write_off__scan_barcode)
  map.put("features_write_off__scan_datamatrix_for_deletion",
      Res.string.features_write_off__scan_datamatrix_for_deletion)
  map.put("features_write_off__scan_product_alcohol_stamps",
      Res.string.features_write_off__scan_product_alcohol_stamps)
  // Registered ahead of the longer key that shares its start, whose bytes come before this one's
  // in the file.
  map.put("features_write_off__scan_product_barcode",
      Res.string.features_write_off__scan_product_barcode)
  map.put("features_write_off__scan_product_barcode_or_mark",
      Res.string.features_write_off__scan_product_barcode_or_mark)
  map.put("features_write_off__scan_product_datamatrix",
      Res.string.features_write_off__scan_product_datamatrix)
  map.put("features_write_off__scan_product_or_alcohol_stamp",
      Res.string.features_write_off__scan_product_or_alcohol_stamp)
  map.put("features_write_off__scan_products_for_adding",
      Res.string.features_write_off__scan_products_for_adding)
  map.put("features_write_off__scanned_datamatrix_is_already_present_in_write_off_document",
      Res.string.features_write_off__scanned_datamatrix_is_already_present_in_write_off_document)
  map.put("features_write_off__scanner_error", Res.string.features_write_off__scanner_error)
  map.put("features_write_off__select_write_off_type",
      Res.string.features_write_off__select_write_off_type)
  map.put("features_write_off__sorting", Res.string.features_write_off__sorting)
  map.put("features_write_off__specify_barcode", Res.string.features_write_off__specify_barcode)
  map.put("features_write_off__specify_quantity", Res.string.features_write_off__specify_quantity)
  map.put("features_write_off__stacks_of_product_in_document",
      Res.string.features_write_off__stacks_of_product_in_document)
  map.put("features_write_off__sum", Res.string.features_write_off__sum)
  map.put("features_write_off__this_alcohol_set_will_not_be_added_to_write_off",
      Res.string.features_write_off__this_alcohol_set_will_not_be_added_to_write_off)
  map.put("features_write_off__this_alcohol_stamp_has_already_been_scanned",
      Res.string.features_write_off__this_alcohol_stamp_has_already_been_scanned)
  map.put("features_write_off__this_datamatrix_sold_or_in_another_write_off_document",
      Res.string.features_write_off__this_datamatrix_sold_or_in_another_write_off_document)
  map.put("features_write_off__this_position_will_be_cleared",
      Res.string.features_write_off__this_position_will_be_cleared)
  // Last put; an entry declared above with no matching put here stays reachable through its
  // accessor but cannot be found by name in the map.
  map.put("features_write_off__to_add_manually", Res.string.features_write_off__to_add_manually)
}
