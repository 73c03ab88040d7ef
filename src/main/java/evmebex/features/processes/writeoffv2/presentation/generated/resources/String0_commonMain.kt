/*
 * Declares one lazily built StringResource per text key of the write-off screens and exposes each
 * as an internal extension property on Res.string. Every resource has a single ResourceItem with
 * an empty qualifier set, a path under the MD prefix, and an offset and size into one shared file,
 * values/string.commonMain.cvr. The Compose resources library reads that slice of the file when
 * the text is requested. Each private `_delegate` wraps the construction in Kotlin's lazy, so a
 * StringResource is built on the first read of its property and reused after that.
 * _collectCommonMainString0Resources reads all 98 properties into a caller's map by key, which
 * initializes every delegate at once.
 */
@file:OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)

package evmebex.features.processes.writeoffv2.presentation.generated.resources

import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Path prefix for every ResourceItem in this file; each item appends values/string.commonMain.cvr
 * to it. Changing this constant moves all 98 lookups together. The offsets and sizes below only
 * make sense against the one .cvr file this prefix leads to.
 */
@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
private const val MD = "composeResources/evmebex.features.processes.writeoffv2.presentation.generated.resources/"

/**
 * Lazy holder for the accept resource; Kotlin's default lazy is synchronized, so concurrent first
 * reads still yield a single StringResource. Its slice starts at offset 10 and is 61 bytes long,
 * covering bytes 10 through 70 (10 + 61 = 71 is the first byte past it). No item in this file
 * reads bytes 0 to 9, and byte 71 lies between this slice and the next one, which starts at 72.
 */
@ExperimentalResourceApi
private val features_write_off_v2__accept_delegate = lazy { 
    // The first argument is the id, which is the key prefixed with string:. The second is the bare
    // key, which _collectCommonMainString0Resources also writes out literally as its map key.
    // Renaming a key therefore touches both strings here and the literal in that function.
    StringResource(
  "string:features_write_off_v2__accept", "features_write_off_v2__accept",
    setOf(
      ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 10, 61),
    )
)
}

/**
 * Extension on Res.string, visible only inside this module. Delegation with `by` makes every read
 * return the lazy holder's value, so repeated reads hand back the same instance.
 */
@ExperimentalResourceApi
internal val Res.string.features_write_off_v2__accept: StringResource by features_write_off_v2__accept_delegate

/**
 * Largest slice so far: 274 bytes from offset 72, ending at byte 345. The next entry,
 * are_you_sure, begins at 347, again one byte past the end.
 */
@ExperimentalResourceApi
private val features_write_off_v2__alcohol_or_marked_error_delegate = lazy { 
    StringResource(
  "string:features_write_off_v2__alcohol_or_marked_error", "features_write_off_v2__alcohol_or_marked_error",
    setOf(
      ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 72, 274),
    )
)
}

@ExperimentalResourceApi
internal val Res.string.features_write_off_v2__alcohol_or_marked_error: StringResource by features_write_off_v2__alcohol_or_marked_error_delegate

/**
 * Reads 71 bytes starting at 347, so bytes 347 through 417; 347 + 71 = 418, one short of the
 * cancel offset 419.
 */
@ExperimentalResourceApi
private val features_write_off_v2__are_you_sure_delegate = lazy { 
    StringResource(
  "string:features_write_off_v2__are_you_sure", "features_write_off_v2__are_you_sure",
    setOf(
      ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 347, 71),
    )
)
}

@ExperimentalResourceApi
internal val Res.string.features_write_off_v2__are_you_sure: StringResource by features_write_off_v2__are_you_sure_delegate

/**
 * Slice of 53 bytes at 419, covering bytes 419 to 471, directly before choose_write_off_reason at
 * 473.
 */
@ExperimentalResourceApi
private val features_write_off_v2__cancel_delegate = lazy { 
    StringResource(
  "string:features_write_off_v2__cancel", "features_write_off_v2__cancel",
    setOf(
      ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 419, 53),
    )
)
}

@ExperimentalResourceApi
internal val Res.string.features_write_off_v2__cancel: StringResource by features_write_off_v2__cancel_delegate

/**
 * 118 bytes from offset 473, so bytes 473 through 590; close follows at 592.
 */
@ExperimentalResourceApi
private val features_write_off_v2__choose_write_off_reason_delegate = lazy { 
    StringResource(
  "string:features_write_off_v2__choose_write_off_reason", "features_write_off_v2__choose_write_off_reason",
    setOf(
      ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 473, 118),
    )
)
}

@ExperimentalResourceApi
internal val Res.string.features_write_off_v2__choose_write_off_reason: StringResource by features_write_off_v2__choose_write_off_reason_delegate

/**
 * Covers bytes 592 to 647 (offset 592, size 56); 592 + 56 = 648, and code starts at 649.
 */
@ExperimentalResourceApi
private val features_write_off_v2__close_delegate = lazy { 
    StringResource(
  "string:features_write_off_v2__close", "features_write_off_v2__close",
    setOf(
      ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 592, 56),
    )
)
}

@ExperimentalResourceApi
internal val Res.string.features_write_off_v2__close: StringResource by features_write_off_v2__close_delegate

/**
 * The smallest slice in this group: 43 bytes at 649, ending at byte 691.
 */
@ExperimentalResourceApi
private val features_write_off_v2__code_delegate = lazy { 
    StringResource(
  "string:features_write_off_v2__code", "features_write_off_v2__code",
    setOf(
      ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 649, 43),
    )
)
}

@ExperimentalResourceApi
internal val Res.string.features_write_off_v2__code: StringResource by features_write_off_v2__code_delegate

/**
 * 115 bytes from 693, ending at 807. The desc counterpart follows at 809, so the two
 * sort-direction texts are adjacent in the file.
 */
@ExperimentalResourceApi
private val features_write_off_v2__count_amount_asc_delegate = lazy { 
    StringResource(
  "string:features_write_off_v2__count_amount_asc", "features_write_off_v2__count_amount_asc",
    setOf(
      ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 693, 115),
    )
)
}

@ExperimentalResourceApi
internal val Res.string.features_write_off_v2__count_amount_asc: StringResource by features_write_off_v2__count_amount_asc_delegate

/**
 * Offset 809 and size 116 give bytes 809 through 924, one byte more than the asc entry.
 */
@ExperimentalResourceApi
private val features_write_off_v2__count_amount_desc_delegate = lazy { 
    StringResource(
  "string:features_write_off_v2__count_amount_desc", "features_write_off_v2__count_amount_desc",
    setOf(
      ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 809, 116),
    )
)
}

@ExperimentalResourceApi
internal val Res.string.features_write_off_v2__count_amount_desc: StringResource by features_write_off_v2__count_amount_desc_delegate

/**
 * 52 bytes at 926, ending at byte 977. The next bytes in the file, from 979, belong to
 * create_document_or_add_product rather than create, which is declared next here.
 */
@ExperimentalResourceApi
private val features_write_off_v2__count_plu_delegate = lazy { 
    StringResource(
  "string:features_write_off_v2__count_plu", "features_write_off_v2__count_plu",
    setOf(
      ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 926, 52),
    )
)
}

@ExperimentalResourceApi
internal val Res.string.features_write_off_v2__count_plu: StringResource by features_write_off_v2__count_plu_delegate

/**
 * This slice sits later in the file than its place in the Kotlin order suggests. It covers 57
 * bytes from 1492, ending at 1548, and comes after all three longer create_ keys, whose slices
 * occupy 979 to 1490. Byte order in the .cvr and declaration order here are independent.
 */
@ExperimentalResourceApi
private val features_write_off_v2__create_delegate = lazy { 
    StringResource(
  "string:features_write_off_v2__create", "features_write_off_v2__create",
    setOf(
      ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 1492, 57),
    )
)
}

@ExperimentalResourceApi
internal val Res.string.features_write_off_v2__create: StringResource by features_write_off_v2__create_delegate

/**
 * Bytes 1177 through 1266 (size 90). It sits between create_document_or_add_product, which ends at
 * 1175, and create_write_off_document_data_loading_error, which starts at 1268.
 */
@ExperimentalResourceApi
private val features_write_off_v2__create_document_delegate = lazy { 
    StringResource(
  "string:features_write_off_v2__create_document", "features_write_off_v2__create_document",
    setOf(
      ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 1177, 90),
    )
)
}

@ExperimentalResourceApi
internal val Res.string.features_write_off_v2__create_document: StringResource by features_write_off_v2__create_document_delegate

/**
 * Declared after create_document, but its bytes come first: 197 bytes from 979, ending at 1175,
 * right after count_plu.
 */
@ExperimentalResourceApi
private val features_write_off_v2__create_document_or_add_product_delegate = lazy { 
    StringResource(
  "string:features_write_off_v2__create_document_or_add_product", "features_write_off_v2__create_document_or_add_product",
    setOf(
      ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 979, 197),
    )
)
}

@ExperimentalResourceApi
internal val Res.string.features_write_off_v2__create_document_or_add_product: StringResource by features_write_off_v2__create_document_or_add_product_delegate

/**
 * 223 bytes from 1268, ending at 1490. In the file, create at 1492 follows it, and then delete at
 * 1550.
 */
@ExperimentalResourceApi
private val features_write_off_v2__create_write_off_document_data_loading_error_delegate = lazy { 
    StringResource(
  "string:features_write_off_v2__create_write_off_document_data_loading_error", "features_write_off_v2__create_write_off_document_data_loading_error",
    setOf(
      ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 1268, 223),
    )
)
}

@ExperimentalResourceApi
internal val Res.string.features_write_off_v2__create_write_off_document_data_loading_error: StringResource by features_write_off_v2__create_write_off_document_data_loading_error_delegate

/**
 * Covers bytes 1550 to 1606 (size 57), immediately after create's slice ends at 1548.
 */
@ExperimentalResourceApi
private val features_write_off_v2__delete_delegate = lazy { 
    StringResource(
  "string:features_write_off_v2__delete", "features_write_off_v2__delete",
    setOf(
      ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 1550, 57),
    )
)
}

@ExperimentalResourceApi
internal val Res.string.features_write_off_v2__delete: StringResource by features_write_off_v2__delete_delegate

/**
 * Like create, this shorter key is placed in the file after the keys that extend it. It takes 63
 * bytes at 2891, ending at 2953, after documents, which ends at 2889.
 */
@ExperimentalResourceApi
private val features_write_off_v2__document_delegate = lazy { 
    StringResource(
  "string:features_write_off_v2__document", "features_write_off_v2__document",
    setOf(
      ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 2891, 63),
    )
)
}

@ExperimentalResourceApi
internal val Res.string.features_write_off_v2__document: StringResource by features_write_off_v2__document_delegate

/**
 * 99 bytes starting at 1608, up to byte 1706. It is the first document_ entry in the file,
 * following delete.
 */
@ExperimentalResourceApi
private val features_write_off_v2__document_change_name_delegate = lazy { 
    StringResource(
  "string:features_write_off_v2__document_change_name", "features_write_off_v2__document_change_name",
    setOf(
      ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 1608, 99),
    )
)
}

@ExperimentalResourceApi
internal val Res.string.features_write_off_v2__document_change_name: StringResource by features_write_off_v2__document_change_name_delegate

/**
 * Offset 1708, size 156, so bytes 1708 through 1863.
 */
@ExperimentalResourceApi
private val features_write_off_v2__document_delete_title_delegate = lazy { 
    StringResource(
  "string:features_write_off_v2__document_delete_title", "features_write_off_v2__document_delete_title",
    setOf(
      ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 1708, 156),
    )
)
}

@ExperimentalResourceApi
internal val Res.string.features_write_off_v2__document_delete_title: StringResource by features_write_off_v2__document_delete_title_delegate

/**
 * 87 bytes at 1865, ending at 1951. The next slice in the file is document_detail_positions_empty
 * at 1953, not document_detail.
 */
@ExperimentalResourceApi
private val features_write_off_v2__document_deleted_delegate = lazy { 
    StringResource(
  "string:features_write_off_v2__document_deleted", "features_write_off_v2__document_deleted",
    setOf(
      ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 1865, 87),
    )
)
}

@ExperimentalResourceApi
internal val Res.string.features_write_off_v2__document_deleted: StringResource by features_write_off_v2__document_deleted_delegate

/**
 * Bytes 2160 to 2249 (size 90). It follows its longer sibling document_detail_positions_empty,
 * which ends at 2158.
 */
@ExperimentalResourceApi
private val features_write_off_v2__document_detail_delegate = lazy { 
    StringResource(
  "string:features_write_off_v2__document_detail", "features_write_off_v2__document_detail",
    setOf(
      ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 2160, 90),
    )
)
}

@ExperimentalResourceApi
internal val Res.string.features_write_off_v2__document_detail: StringResource by features_write_off_v2__document_detail_delegate

/**
 * 206 bytes from 1953, ending at 2158, placed before document_detail in the file although it is
 * declared after it.
 */
@ExperimentalResourceApi
private val features_write_off_v2__document_detail_positions_empty_delegate = lazy { 
    StringResource(
  "string:features_write_off_v2__document_detail_positions_empty", "features_write_off_v2__document_detail_positions_empty",
    setOf(
      ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 1953, 206),
    )
)
}

@ExperimentalResourceApi
internal val Res.string.features_write_off_v2__document_detail_positions_empty: StringResource by features_write_off_v2__document_detail_positions_empty_delegate

/**
 * Covers 104 bytes at 2251, through byte 2354.
 */
@ExperimentalResourceApi
private val features_write_off_v2__document_name_delegate = lazy { 
    StringResource(
  "string:features_write_off_v2__document_name", "features_write_off_v2__document_name",
    setOf(
      ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 2251, 104),
    )
)
}

@ExperimentalResourceApi
internal val Res.string.features_write_off_v2__document_name: StringResource by features_write_off_v2__document_name_delegate

/**
 * One of the longer entries: 243 bytes from 2356, ending at 2598.
 */
@ExperimentalResourceApi
private val features_write_off_v2__document_release_description_delegate = lazy { 
    StringResource(
  "string:features_write_off_v2__document_release_description", "features_write_off_v2__document_release_description",
    setOf(
      ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 2356, 243),
    )
)
}

@ExperimentalResourceApi
internal val Res.string.features_write_off_v2__document_release_description: StringResource by features_write_off_v2__document_release_description_delegate

/**
 * 101 bytes at 2600, so bytes 2600 through 2700.
 */
@ExperimentalResourceApi
private val features_write_off_v2__document_release_title_delegate = lazy { 
    StringResource(
  "string:features_write_off_v2__document_release_title", "features_write_off_v2__document_release_title",
    setOf(
      ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 2600, 101),
    )
)
}

@ExperimentalResourceApi
internal val Res.string.features_write_off_v2__document_release_title: StringResource by features_write_off_v2__document_release_title_delegate

/**
 * Offset 2702, size 123, ending at 2824.
 */
@ExperimentalResourceApi
private val features_write_off_v2__document_released_successful_delegate = lazy { 
    StringResource(
  "string:features_write_off_v2__document_released_successful", "features_write_off_v2__document_released_successful",
    setOf(
      ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 2702, 123),
    )
)
}

@ExperimentalResourceApi
internal val Res.string.features_write_off_v2__document_released_successful: StringResource by features_write_off_v2__document_released_successful_delegate

/**
 * 64 bytes from 2826 to 2889. The plain document entry then follows at 2891, after this longer
 * key.
 */
@ExperimentalResourceApi
private val features_write_off_v2__documents_delegate = lazy { 
    StringResource(
  "string:features_write_off_v2__documents", "features_write_off_v2__documents",
    setOf(
      ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 2826, 64),
    )
)
}

@ExperimentalResourceApi
internal val Res.string.features_write_off_v2__documents: StringResource by features_write_off_v2__documents_delegate

/**
 * Bytes 2955 through 3040 (size 86), right after document, which ends at 2953.
 */
@ExperimentalResourceApi
private val features_write_off_v2__enter_value_delegate = lazy { 
    StringResource(
  "string:features_write_off_v2__enter_value", "features_write_off_v2__enter_value",
    setOf(
      ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 2955, 86),
    )
)
}

@ExperimentalResourceApi
internal val Res.string.features_write_off_v2__enter_value: StringResource by features_write_off_v2__enter_value_delegate

/**
 * 52 bytes at 3042, ending at 3093.
 */
@ExperimentalResourceApi
private val features_write_off_v2__error_delegate = lazy { 
    StringResource(
  "string:features_write_off_v2__error", "features_write_off_v2__error",
    setOf(
      ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 3042, 52),
    )
)
}

@ExperimentalResourceApi
internal val Res.string.features_write_off_v2__error: StringResource by features_write_off_v2__error_delegate

/**
 * 232 bytes starting at 3095, through 3326.
 */
@ExperimentalResourceApi
private val features_write_off_v2__fetch_item_error_scan_barcode_delegate = lazy { 
    StringResource(
  "string:features_write_off_v2__fetch_item_error_scan_barcode", "features_write_off_v2__fetch_item_error_scan_barcode",
    setOf(
      ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 3095, 232),
    )
)
}

@ExperimentalResourceApi
internal val Res.string.features_write_off_v2__fetch_item_error_scan_barcode: StringResource by features_write_off_v2__fetch_item_error_scan_barcode_delegate

/**
 * Offset 3328, size 189, so bytes 3328 to 3516. The next file entry is the merchandise group
 * placeholder at 3518.
 */
@ExperimentalResourceApi
private val features_write_off_v2__if_leave_empty_document_it_will_be_deleted_delegate = lazy { 
    StringResource(
  "string:features_write_off_v2__if_leave_empty_document_it_will_be_deleted", "features_write_off_v2__if_leave_empty_document_it_will_be_deleted",
    setOf(
      ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 3328, 189),
    )
)
}

@ExperimentalResourceApi
internal val Res.string.features_write_off_v2__if_leave_empty_document_it_will_be_deleted: StringResource by features_write_off_v2__if_leave_empty_document_it_will_be_deleted_delegate

/**
 * 88 bytes at 3623, ending at 3710. It comes after its _placeholder sibling in the file, although
 * it is declared before it.
 */
@ExperimentalResourceApi
private val features_write_off_v2__merchandise_group_delegate = lazy { 
    StringResource(
  "string:features_write_off_v2__merchandise_group", "features_write_off_v2__merchandise_group",
    setOf(
      ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 3623, 88),
    )
)
}

@ExperimentalResourceApi
internal val Res.string.features_write_off_v2__merchandise_group: StringResource by features_write_off_v2__merchandise_group_delegate

/**
 * Bytes 3518 through 3621 (size 104). It is stored ahead of merchandise_group, which begins at
 * 3623.
 */
@ExperimentalResourceApi
private val features_write_off_v2__merchandise_group_placeholder_delegate = lazy { 
    StringResource(
  "string:features_write_off_v2__merchandise_group_placeholder", "features_write_off_v2__merchandise_group_placeholder",
    setOf(
      ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 3518, 104),
    )
)
}

@ExperimentalResourceApi
internal val Res.string.features_write_off_v2__merchandise_group_placeholder: StringResource by features_write_off_v2__merchandise_group_placeholder_delegate

/**
 * 59 bytes at 3712, right after merchandise_group ends at 3710; covers up to 3770.
 */
@ExperimentalResourceApi
private val features_write_off_v2__no_photo_delegate = lazy { 
    StringResource(
  "string:features_write_off_v2__no_photo", "features_write_off_v2__no_photo",
    setOf(
      ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 3712, 59),
    )
)
}

@ExperimentalResourceApi
internal val Res.string.features_write_off_v2__no_photo: StringResource by features_write_off_v2__no_photo_delegate

/**
 * Offset 3772 and size 67 give bytes 3772 through 3838.
 */
@ExperimentalResourceApi
private val features_write_off_v2__not_selected_delegate = lazy { 
    StringResource(
  "string:features_write_off_v2__not_selected", "features_write_off_v2__not_selected",
    setOf(
      ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 3772, 67),
    )
)
}

@ExperimentalResourceApi
internal val Res.string.features_write_off_v2__not_selected: StringResource by features_write_off_v2__not_selected_delegate

/**
 * 88 bytes from 3840, ending at 3927.
 */
@ExperimentalResourceApi
private val features_write_off_v2__nothing_found_delegate = lazy { 
    StringResource(
  "string:features_write_off_v2__nothing_found", "features_write_off_v2__nothing_found",
    setOf(
      ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 3840, 88),
    )
)
}

@ExperimentalResourceApi
internal val Res.string.features_write_off_v2__nothing_found: StringResource by features_write_off_v2__nothing_found_delegate

/**
 * Covers 92 bytes at 3929, through 4020. It is a separate resource from nothing_found, with its
 * own slice.
 */
@ExperimentalResourceApi
private val features_write_off_v2__nothing_was_found_delegate = lazy { 
    StringResource(
  "string:features_write_off_v2__nothing_was_found", "features_write_off_v2__nothing_was_found",
    setOf(
      ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 3929, 92),
    )
)
}

@ExperimentalResourceApi
internal val Res.string.features_write_off_v2__nothing_was_found: StringResource by features_write_off_v2__nothing_was_found_delegate

/**
 * 53 bytes at 4022, ending at 4074.
 */
@ExperimentalResourceApi
private val features_write_off_v2__number_plu_delegate = lazy { 
    StringResource(
  "string:features_write_off_v2__number_plu", "features_write_off_v2__number_plu",
    setOf(
      ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 4022, 53),
    )
)
}

@ExperimentalResourceApi
internal val Res.string.features_write_off_v2__number_plu: StringResource by features_write_off_v2__number_plu_delegate

/**
 * 218 bytes from 4076 to 4293.
 */
@ExperimentalResourceApi
private val features_write_off_v2__part_documents_released_other_try_release_later_delegate = lazy { 
    StringResource(
  "string:features_write_off_v2__part_documents_released_other_try_release_later", "features_write_off_v2__part_documents_released_other_try_release_later",
    setOf(
      ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 4076, 218),
    )
)
}

@ExperimentalResourceApi
internal val Res.string.features_write_off_v2__part_documents_released_other_try_release_later: StringResource by features_write_off_v2__part_documents_released_other_try_release_later_delegate

/**
 * Offset 4295, size 67, so bytes 4295 through 4361.
 */
@ExperimentalResourceApi
private val features_write_off_v2__position_add_delegate = lazy { 
    StringResource(
  "string:features_write_off_v2__position_add", "features_write_off_v2__position_add",
    setOf(
      ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 4295, 67),
    )
)
}

@ExperimentalResourceApi
internal val Res.string.features_write_off_v2__position_add: StringResource by features_write_off_v2__position_add_delegate

/**
 * 94 bytes at 4363, ending at 4456.
 */
@ExperimentalResourceApi
private val features_write_off_v2__position_detail_delegate = lazy { 
    StringResource(
  "string:features_write_off_v2__position_detail", "features_write_off_v2__position_detail",
    setOf(
      ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 4363, 94),
    )
)
}

@ExperimentalResourceApi
internal val Res.string.features_write_off_v2__position_detail: StringResource by features_write_off_v2__position_detail_delegate

/**
 * Bytes 4458 to 4641 (size 184). The matching title follows directly at 4643.
 */
@ExperimentalResourceApi
private val features_write_off_v2__position_high_release_message_delegate = lazy { 
    StringResource(
  "string:features_write_off_v2__position_high_release_message", "features_write_off_v2__position_high_release_message",
    setOf(
      ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 4458, 184),
    )
)
}

@ExperimentalResourceApi
internal val Res.string.features_write_off_v2__position_high_release_message: StringResource by features_write_off_v2__position_high_release_message_delegate

/**
 * 114 bytes from 4643, ending at 4756.
 */
@ExperimentalResourceApi
private val features_write_off_v2__position_high_release_title_delegate = lazy { 
    StringResource(
  "string:features_write_off_v2__position_high_release_title", "features_write_off_v2__position_high_release_title",
    setOf(
      ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 4643, 114),
    )
)
}

@ExperimentalResourceApi
internal val Res.string.features_write_off_v2__position_high_release_title: StringResource by features_write_off_v2__position_high_release_title_delegate

/**
 * 68 bytes at 4758, covering through 4825.
 */
@ExperimentalResourceApi
private val features_write_off_v2__position_name_delegate = lazy { 
    StringResource(
  "string:features_write_off_v2__position_name", "features_write_off_v2__position_name",
    setOf(
      ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 4758, 68),
    )
)
}

@ExperimentalResourceApi
internal val Res.string.features_write_off_v2__position_name: StringResource by features_write_off_v2__position_name_delegate

/**
 * Offset 4827, size 189, so bytes 4827 through 5015. The overdraft title follows at 5017.
 */
@ExperimentalResourceApi
private val features_write_off_v2__position_overdraft_message_delegate = lazy { 
    StringResource(
  "string:features_write_off_v2__position_overdraft_message", "features_write_off_v2__position_overdraft_message",
    setOf(
      ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 4827, 189),
    )
)
}

@ExperimentalResourceApi
internal val Res.string.features_write_off_v2__position_overdraft_message: StringResource by features_write_off_v2__position_overdraft_message_delegate

/**
 * 103 bytes from 5017 to 5119.
 */
@ExperimentalResourceApi
private val features_write_off_v2__position_overdraft_title_delegate = lazy { 
    StringResource(
  "string:features_write_off_v2__position_overdraft_title", "features_write_off_v2__position_overdraft_title",
    setOf(
      ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 5017, 103),
    )
)
}

@ExperimentalResourceApi
internal val Res.string.features_write_off_v2__position_overdraft_title: StringResource by features_write_off_v2__position_overdraft_title_delegate

/**
 * Covers 100 bytes at 5121, ending at 5220.
 */
@ExperimentalResourceApi
private val features_write_off_v2__position_reason_write_off_delegate = lazy { 
    StringResource(
  "string:features_write_off_v2__position_reason_write_off", "features_write_off_v2__position_reason_write_off",
    setOf(
      ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 5121, 100),
    )
)
}

@ExperimentalResourceApi
internal val Res.string.features_write_off_v2__position_reason_write_off: StringResource by features_write_off_v2__position_reason_write_off_delegate

/**
 * 71 bytes starting at 5222, through 5292.
 */
@ExperimentalResourceApi
private val features_write_off_v2__position_replace_delegate = lazy { 
    StringResource(
  "string:features_write_off_v2__position_replace", "features_write_off_v2__position_replace",
    setOf(
      ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 5222, 71),
    )
)
}

@ExperimentalResourceApi
internal val Res.string.features_write_off_v2__position_replace: StringResource by features_write_off_v2__position_replace_delegate

/**
 * Bytes 5294 to 5366 (size 73). In the file it is followed by position_to_write_off_total, not
 * position_to_write_off.
 */
@ExperimentalResourceApi
private val features_write_off_v2__position_stock_delegate = lazy { 
    StringResource(
  "string:features_write_off_v2__position_stock", "features_write_off_v2__position_stock",
    setOf(
      ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 5294, 73),
    )
)
}

@ExperimentalResourceApi
internal val Res.string.features_write_off_v2__position_stock: StringResource by features_write_off_v2__position_stock_delegate

/**
 * 80 bytes at 5507, ending at 5586. Like other prefix keys, it is stored after its longer sibling
 * _total, which ends at 5505.
 */
@ExperimentalResourceApi
private val features_write_off_v2__position_to_write_off_delegate = lazy { 
    StringResource(
  "string:features_write_off_v2__position_to_write_off", "features_write_off_v2__position_to_write_off",
    setOf(
      ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 5507, 80),
    )
)
}

@ExperimentalResourceApi
internal val Res.string.features_write_off_v2__position_to_write_off: StringResource by features_write_off_v2__position_to_write_off_delegate

/**
 * 138 bytes from 5368, through 5505, placed before position_to_write_off in the file.
 */
@ExperimentalResourceApi
private val features_write_off_v2__position_to_write_off_total_delegate = lazy { 
    StringResource(
  "string:features_write_off_v2__position_to_write_off_total", "features_write_off_v2__position_to_write_off_total",
    setOf(
      ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 5368, 138),
    )
)
}

@ExperimentalResourceApi
internal val Res.string.features_write_off_v2__position_to_write_off_total: StringResource by features_write_off_v2__position_to_write_off_total_delegate

/**
 * Offset 5588, size 206, so bytes 5588 through 5793. The capital A in the key is kept as it
 * stands, in the id, the key and the map literal.
 */
@ExperimentalResourceApi
private val features_write_off_v2__processing_this_type_product_not_added_Aura_delegate = lazy { 
    StringResource(
  "string:features_write_off_v2__processing_this_type_product_not_added_Aura", "features_write_off_v2__processing_this_type_product_not_added_Aura",
    setOf(
      ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 5588, 206),
    )
)
}

@ExperimentalResourceApi
internal val Res.string.features_write_off_v2__processing_this_type_product_not_added_Aura: StringResource by features_write_off_v2__processing_this_type_product_not_added_Aura_delegate

/**
 * 120 bytes at 5795, ending at 5914.
 */
@ExperimentalResourceApi
private val features_write_off_v2__product_added_to_document_delegate = lazy { 
    StringResource(
  "string:features_write_off_v2__product_added_to_document", "features_write_off_v2__product_added_to_document",
    setOf(
      ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 5795, 120),
    )
)
}

@ExperimentalResourceApi
internal val Res.string.features_write_off_v2__product_added_to_document: StringResource by features_write_off_v2__product_added_to_document_delegate

/**
 * 99 bytes starting at 5916, through 6014.
 */
@ExperimentalResourceApi
private val features_write_off_v2__product_not_found_gk_delegate = lazy { 
    StringResource(
  "string:features_write_off_v2__product_not_found_gk", "features_write_off_v2__product_not_found_gk",
    setOf(
      ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 5916, 99),
    )
)
}

@ExperimentalResourceApi
internal val Res.string.features_write_off_v2__product_not_found_gk: StringResource by features_write_off_v2__product_not_found_gk_delegate

/**
 * Bytes 6016 to 6083 (size 68).
 */
@ExperimentalResourceApi
private val features_write_off_v2__product_positions_delegate = lazy { 
    StringResource(
  "string:features_write_off_v2__product_positions", "features_write_off_v2__product_positions",
    setOf(
      ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 6016, 68),
    )
)
}

@ExperimentalResourceApi
internal val Res.string.features_write_off_v2__product_positions: StringResource by features_write_off_v2__product_positions_delegate

/**
 * 126 bytes from 6085, ending at 6210.
 */
@ExperimentalResourceApi
private val features_write_off_v2__product_temporarily_unavailable_delegate = lazy { 
    StringResource(
  "string:features_write_off_v2__product_temporarily_unavailable", "features_write_off_v2__product_temporarily_unavailable",
    setOf(
      ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 6085, 126),
    )
)
}

@ExperimentalResourceApi
internal val Res.string.features_write_off_v2__product_temporarily_unavailable: StringResource by features_write_off_v2__product_temporarily_unavailable_delegate

/**
 * 57 bytes at 6212, through 6268. The file then continues with release_checked_documents at 6270,
 * not with release.
 */
@ExperimentalResourceApi
private val features_write_off_v2__reason_delegate = lazy { 
    StringResource(
  "string:features_write_off_v2__reason", "features_write_off_v2__reason",
    setOf(
      ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 6212, 57),
    )
)
}

@ExperimentalResourceApi
internal val Res.string.features_write_off_v2__reason: StringResource by features_write_off_v2__reason_delegate

/**
 * Stored after all three longer release_ keys: 62 bytes at 6845, ending at 6906, directly after
 * release_with_sign_message ends at 6843.
 */
@ExperimentalResourceApi
private val features_write_off_v2__release_delegate = lazy { 
    StringResource(
  "string:features_write_off_v2__release", "features_write_off_v2__release",
    setOf(
      ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 6845, 62),
    )
)
}

@ExperimentalResourceApi
internal val Res.string.features_write_off_v2__release: StringResource by features_write_off_v2__release_delegate

/**
 * 140 bytes starting at 6270, ending at 6409. It is the first release_ slice in the file.
 */
@ExperimentalResourceApi
private val features_write_off_v2__release_checked_documents_delegate = lazy { 
    StringResource(
  "string:features_write_off_v2__release_checked_documents", "features_write_off_v2__release_checked_documents",
    setOf(
      ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 6270, 140),
    )
)
}

@ExperimentalResourceApi
internal val Res.string.features_write_off_v2__release_checked_documents: StringResource by features_write_off_v2__release_checked_documents_delegate

/**
 * Offset 6411, size 196, so bytes 6411 through 6606.
 */
@ExperimentalResourceApi
private val features_write_off_v2__release_with_dispose_products_message_delegate = lazy { 
    StringResource(
  "string:features_write_off_v2__release_with_dispose_products_message", "features_write_off_v2__release_with_dispose_products_message",
    setOf(
      ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 6411, 196),
    )
)
}

@ExperimentalResourceApi
internal val Res.string.features_write_off_v2__release_with_dispose_products_message: StringResource by features_write_off_v2__release_with_dispose_products_message_delegate

/**
 * 236 bytes from 6608 to 6843. The plain release entry follows at 6845.
 */
@ExperimentalResourceApi
private val features_write_off_v2__release_with_sign_message_delegate = lazy { 
    StringResource(
  "string:features_write_off_v2__release_with_sign_message", "features_write_off_v2__release_with_sign_message",
    setOf(
      ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 6608, 236),
    )
)
}

@ExperimentalResourceApi
internal val Res.string.features_write_off_v2__release_with_sign_message: StringResource by features_write_off_v2__release_with_sign_message_delegate

/**
 * 60 bytes at 6908, ending at 6967, right after release.
 */
@ExperimentalResourceApi
private val features_write_off_v2__reset_delegate = lazy { 
    StringResource(
  "string:features_write_off_v2__reset", "features_write_off_v2__reset",
    setOf(
      ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 6908, 60),
    )
)
}

@ExperimentalResourceApi
internal val Res.string.features_write_off_v2__reset: StringResource by features_write_off_v2__reset_delegate

/**
 * Bytes 6969 through 7134 (size 166). The next slice belongs to scanner_error, at 7136.
 */
@ExperimentalResourceApi
private val features_write_off_v2__scan_position_or_use_search_delegate = lazy { 
    StringResource(
  "string:features_write_off_v2__scan_position_or_use_search", "features_write_off_v2__scan_position_or_use_search",
    setOf(
      ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 6969, 166),
    )
)
}

@ExperimentalResourceApi
internal val Res.string.features_write_off_v2__scan_position_or_use_search: StringResource by features_write_off_v2__scan_position_or_use_search_delegate

/**
 * 54 bytes at 7217, ending at 7270. It sits after scanner_error, which ends at 7215, although it
 * is declared before it.
 */
@ExperimentalResourceApi
private val features_write_off_v2__scanner_delegate = lazy { 
    StringResource(
  "string:features_write_off_v2__scanner", "features_write_off_v2__scanner",
    setOf(
      ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 7217, 54),
    )
)
}

@ExperimentalResourceApi
internal val Res.string.features_write_off_v2__scanner: StringResource by features_write_off_v2__scanner_delegate

/**
 * 80 bytes from 7136 to 7215, stored ahead of scanner.
 */
@ExperimentalResourceApi
private val features_write_off_v2__scanner_error_delegate = lazy { 
    StringResource(
  "string:features_write_off_v2__scanner_error", "features_write_off_v2__scanner_error",
    setOf(
      ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 7136, 80),
    )
)
}

@ExperimentalResourceApi
internal val Res.string.features_write_off_v2__scanner_error: StringResource by features_write_off_v2__scanner_error_delegate

/**
 * Offset 7272, size 80, covering through 7351, right after scanner.
 */
@ExperimentalResourceApi
private val features_write_off_v2__search_groups_delegate = lazy { 
    StringResource(
  "string:features_write_off_v2__search_groups", "features_write_off_v2__search_groups",
    setOf(
      ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 7272, 80),
    )
)
}

@ExperimentalResourceApi
internal val Res.string.features_write_off_v2__search_groups: StringResource by features_write_off_v2__search_groups_delegate

/**
 * 82 bytes at 7353, ending at 7434.
 */
@ExperimentalResourceApi
private val features_write_off_v2__search_hint_delegate = lazy { 
    StringResource(
  "string:features_write_off_v2__search_hint", "features_write_off_v2__search_hint",
    setOf(
      ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 7353, 82),
    )
)
}

@ExperimentalResourceApi
internal val Res.string.features_write_off_v2__search_hint: StringResource by features_write_off_v2__search_hint_delegate

/**
 * 161 bytes starting at 7436, through 7596.
 */
@ExperimentalResourceApi
private val features_write_off_v2__search_product_by_name_delegate = lazy { 
    StringResource(
  "string:features_write_off_v2__search_product_by_name", "features_write_off_v2__search_product_by_name",
    setOf(
      ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 7436, 161),
    )
)
}

@ExperimentalResourceApi
internal val Res.string.features_write_off_v2__search_product_by_name: StringResource by features_write_off_v2__search_product_by_name_delegate

/**
 * Bytes 7598 to 7705 (size 108).
 */
@ExperimentalResourceApi
private val features_write_off_v2__select_write_off_type_delegate = lazy { 
    StringResource(
  "string:features_write_off_v2__select_write_off_type", "features_write_off_v2__select_write_off_type",
    setOf(
      ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 7598, 108),
    )
)
}

@ExperimentalResourceApi
internal val Res.string.features_write_off_v2__select_write_off_type: StringResource by features_write_off_v2__select_write_off_type_delegate

/**
 * 168 bytes from 7707, ending at 7874. The next file slice is sort_amount_asc at 7876, because the
 * plain sort entry comes last among the sort keys.
 */
@ExperimentalResourceApi
private val features_write_off_v2__selected_documents_successfully_completed_delegate = lazy { 
    StringResource(
  "string:features_write_off_v2__selected_documents_successfully_completed", "features_write_off_v2__selected_documents_successfully_completed",
    setOf(
      ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 7707, 168),
    )
)
}

@ExperimentalResourceApi
internal val Res.string.features_write_off_v2__selected_documents_successfully_completed: StringResource by features_write_off_v2__selected_documents_successfully_completed_delegate

/**
 * Placed after every sort_ key in the file: 67 bytes at 8880, ending at 8946, after
 * sort_reason_desc ends at 8878.
 */
@ExperimentalResourceApi
private val features_write_off_v2__sort_delegate = lazy { 
    StringResource(
  "string:features_write_off_v2__sort", "features_write_off_v2__sort",
    setOf(
      ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 8880, 67),
    )
)
}

@ExperimentalResourceApi
internal val Res.string.features_write_off_v2__sort: StringResource by features_write_off_v2__sort_delegate

/**
 * 106 bytes at 7876, through 7981. It is the first of the ten sort_ slices, which run contiguously
 * up to 8878.
 */
@ExperimentalResourceApi
private val features_write_off_v2__sort_amount_asc_delegate = lazy { 
    StringResource(
  "string:features_write_off_v2__sort_amount_asc", "features_write_off_v2__sort_amount_asc",
    setOf(
      ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 7876, 106),
    )
)
}

@ExperimentalResourceApi
internal val Res.string.features_write_off_v2__sort_amount_asc: StringResource by features_write_off_v2__sort_amount_asc_delegate

/**
 * Offset 7983, size 107, so bytes 7983 through 8089.
 */
@ExperimentalResourceApi
private val features_write_off_v2__sort_amount_desc_delegate = lazy { 
    StringResource(
  "string:features_write_off_v2__sort_amount_desc", "features_write_off_v2__sort_amount_desc",
    setOf(
      ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 7983, 107),
    )
)
}

@ExperimentalResourceApi
internal val Res.string.features_write_off_v2__sort_amount_desc: StringResource by features_write_off_v2__sort_amount_desc_delegate

/**
 * 108 bytes from 8091 to 8198.
 */
@ExperimentalResourceApi
private val features_write_off_v2__sort_name_asc_delegate = lazy { 
    StringResource(
  "string:features_write_off_v2__sort_name_asc", "features_write_off_v2__sort_name_asc",
    setOf(
      ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 8091, 108),
    )
)
}

@ExperimentalResourceApi
internal val Res.string.features_write_off_v2__sort_name_asc: StringResource by features_write_off_v2__sort_name_asc_delegate

/**
 * Bytes 8200 through 8308 (size 109).
 */
@ExperimentalResourceApi
private val features_write_off_v2__sort_name_desc_delegate = lazy { 
    StringResource(
  "string:features_write_off_v2__sort_name_desc", "features_write_off_v2__sort_name_desc",
    setOf(
      ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 8200, 109),
    )
)
}

@ExperimentalResourceApi
internal val Res.string.features_write_off_v2__sort_name_desc: StringResource by features_write_off_v2__sort_name_desc_delegate

/**
 * 93 bytes at 8310, ending at 8402.
 */
@ExperimentalResourceApi
private val features_write_off_v2__sort_name_position_asc_delegate = lazy { 
    StringResource(
  "string:features_write_off_v2__sort_name_position_asc", "features_write_off_v2__sort_name_position_asc",
    setOf(
      ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 8310, 93),
    )
)
}

@ExperimentalResourceApi
internal val Res.string.features_write_off_v2__sort_name_position_asc: StringResource by features_write_off_v2__sort_name_position_asc_delegate

/**
 * 94 bytes starting at 8404, through 8497.
 */
@ExperimentalResourceApi
private val features_write_off_v2__sort_name_position_desc_delegate = lazy { 
    StringResource(
  "string:features_write_off_v2__sort_name_position_desc", "features_write_off_v2__sort_name_position_desc",
    setOf(
      ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 8404, 94),
    )
)
}

@ExperimentalResourceApi
internal val Res.string.features_write_off_v2__sort_name_position_desc: StringResource by features_write_off_v2__sort_name_position_desc_delegate

/**
 * Offset 8499, size 80, covering 8499 to 8578.
 */
@ExperimentalResourceApi
private val features_write_off_v2__sort_newest_first_delegate = lazy { 
    StringResource(
  "string:features_write_off_v2__sort_newest_first", "features_write_off_v2__sort_newest_first",
    setOf(
      ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 8499, 80),
    )
)
}

@ExperimentalResourceApi
internal val Res.string.features_write_off_v2__sort_newest_first: StringResource by features_write_off_v2__sort_newest_first_delegate

/**
 * 84 bytes at 8580, ending at 8663.
 */
@ExperimentalResourceApi
private val features_write_off_v2__sort_oldest_first_delegate = lazy { 
    StringResource(
  "string:features_write_off_v2__sort_oldest_first", "features_write_off_v2__sort_oldest_first",
    setOf(
      ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 8580, 84),
    )
)
}

@ExperimentalResourceApi
internal val Res.string.features_write_off_v2__sort_oldest_first: StringResource by features_write_off_v2__sort_oldest_first_delegate

/**
 * 106 bytes from 8665, through 8770.
 */
@ExperimentalResourceApi
private val features_write_off_v2__sort_reason_asc_delegate = lazy { 
    StringResource(
  "string:features_write_off_v2__sort_reason_asc", "features_write_off_v2__sort_reason_asc",
    setOf(
      ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 8665, 106),
    )
)
}

@ExperimentalResourceApi
internal val Res.string.features_write_off_v2__sort_reason_asc: StringResource by features_write_off_v2__sort_reason_asc_delegate

/**
 * Bytes 8772 to 8878 (size 107), the last of the sort_ slices before plain sort at 8880.
 */
@ExperimentalResourceApi
private val features_write_off_v2__sort_reason_desc_delegate = lazy { 
    StringResource(
  "string:features_write_off_v2__sort_reason_desc", "features_write_off_v2__sort_reason_desc",
    setOf(
      ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 8772, 107),
    )
)
}

@ExperimentalResourceApi
internal val Res.string.features_write_off_v2__sort_reason_desc: StringResource by features_write_off_v2__sort_reason_desc_delegate

/**
 * 70 bytes at 8948, ending at 9017, right after sort ends at 8946.
 */
@ExperimentalResourceApi
private val features_write_off_v2__still_empty_delegate = lazy { 
    StringResource(
  "string:features_write_off_v2__still_empty", "features_write_off_v2__still_empty",
    setOf(
      ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 8948, 70),
    )
)
}

@ExperimentalResourceApi
internal val Res.string.features_write_off_v2__still_empty: StringResource by features_write_off_v2__still_empty_delegate

/**
 * Offset 9019, size 79, so bytes 9019 through 9097. The file continues with total_sum_value at
 * 9099.
 */
@ExperimentalResourceApi
private val features_write_off_v2__to_write_off_delegate = lazy { 
    StringResource(
  "string:features_write_off_v2__to_write_off", "features_write_off_v2__to_write_off",
    setOf(
      ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 9019, 79),
    )
)
}

@ExperimentalResourceApi
internal val Res.string.features_write_off_v2__to_write_off: StringResource by features_write_off_v2__to_write_off_delegate

/**
 * 68 bytes at 9158, ending at 9225. It follows total_sum_value in the file, although it is
 * declared before it.
 */
@ExperimentalResourceApi
private val features_write_off_v2__total_sum_delegate = lazy { 
    StringResource(
  "string:features_write_off_v2__total_sum", "features_write_off_v2__total_sum",
    setOf(
      ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 9158, 68),
    )
)
}

@ExperimentalResourceApi
internal val Res.string.features_write_off_v2__total_sum: StringResource by features_write_off_v2__total_sum_delegate

/**
 * 58 bytes from 9099 to 9156, stored before total_sum.
 */
@ExperimentalResourceApi
private val features_write_off_v2__total_sum_value_delegate = lazy { 
    StringResource(
  "string:features_write_off_v2__total_sum_value", "features_write_off_v2__total_sum_value",
    setOf(
      ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 9099, 58),
    )
)
}

@ExperimentalResourceApi
internal val Res.string.features_write_off_v2__total_sum_value: StringResource by features_write_off_v2__total_sum_value_delegate

/**
 * Bytes 9227 through 9314 (size 88).
 */
@ExperimentalResourceApi
private val features_write_off_v2__try_again_delegate = lazy { 
    StringResource(
  "string:features_write_off_v2__try_again", "features_write_off_v2__try_again",
    setOf(
      ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 9227, 88),
    )
)
}

@ExperimentalResourceApi
internal val Res.string.features_write_off_v2__try_again: StringResource by features_write_off_v2__try_again_delegate

/**
 * 187 bytes starting at 9316, ending at 9502.
 */
@ExperimentalResourceApi
private val features_write_off_v2__try_find_document_using_other_attributes_delegate = lazy { 
    StringResource(
  "string:features_write_off_v2__try_find_document_using_other_attributes", "features_write_off_v2__try_find_document_using_other_attributes",
    setOf(
      ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 9316, 187),
    )
)
}

@ExperimentalResourceApi
internal val Res.string.features_write_off_v2__try_find_document_using_other_attributes: StringResource by features_write_off_v2__try_find_document_using_other_attributes_delegate

/**
 * Offset 9504, size 175, through byte 9678.
 */
@ExperimentalResourceApi
private val features_write_off_v2__try_find_product_by_other_attributes_delegate = lazy { 
    StringResource(
  "string:features_write_off_v2__try_find_product_by_other_attributes", "features_write_off_v2__try_find_product_by_other_attributes",
    setOf(
      ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 9504, 175),
    )
)
}

@ExperimentalResourceApi
internal val Res.string.features_write_off_v2__try_find_product_by_other_attributes: StringResource by features_write_off_v2__try_find_product_by_other_attributes_delegate

/**
 * 92 bytes at 9680, ending at 9771.
 */
@ExperimentalResourceApi
private val features_write_off_v2__unknown_error_delegate = lazy { 
    StringResource(
  "string:features_write_off_v2__unknown_error", "features_write_off_v2__unknown_error",
    setOf(
      ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 9680, 92),
    )
)
}

@ExperimentalResourceApi
internal val Res.string.features_write_off_v2__unknown_error: StringResource by features_write_off_v2__unknown_error_delegate

/**
 * 64 bytes from 9773 to 9836. The entries declared after this one also follow it in the file.
 */
@ExperimentalResourceApi
private val features_write_off_v2__write_off_delegate = lazy { 
    StringResource(
  "string:features_write_off_v2__write_off", "features_write_off_v2__write_off",
    setOf(
      ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 9773, 64),
    )
)
}

@ExperimentalResourceApi
internal val Res.string.features_write_off_v2__write_off: StringResource by features_write_off_v2__write_off_delegate

/**
 * 44 bytes at 9838, ending at 9881. It comes after write_off both here and in the file, so it does
 * not fit the alphabetical run of the keys declared earlier.
 */
@ExperimentalResourceApi
private val features_write_off_v2__apply_delegate = lazy {
    StringResource(
  "string:features_write_off_v2__apply", "features_write_off_v2__apply",
    setOf(
      ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 9838, 44),
    )
)
}

@ExperimentalResourceApi
internal val Res.string.features_write_off_v2__apply: StringResource by features_write_off_v2__apply_delegate

/**
 * Bytes 9883 through 9988 (size 106).
 */
@ExperimentalResourceApi
private val features_write_off_v2__document_detail_delete_selected_delegate = lazy {
    StringResource(
  "string:features_write_off_v2__document_detail_delete_selected", "features_write_off_v2__document_detail_delete_selected",
    setOf(
      ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 9883, 106),
    )
)
}

@ExperimentalResourceApi
internal val Res.string.features_write_off_v2__document_detail_delete_selected: StringResource by features_write_off_v2__document_detail_delete_selected_delegate

/**
 * 106 bytes at 9990, through 10095. It is a separate key and slice from
 * document_detail_positions_empty at 1953.
 */
@ExperimentalResourceApi
private val features_write_off_v2__document_detail_empty_positions_delegate = lazy {
    StringResource(
  "string:features_write_off_v2__document_detail_empty_positions", "features_write_off_v2__document_detail_empty_positions",
    setOf(
      ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 9990, 106),
    )
)
}

@ExperimentalResourceApi
internal val Res.string.features_write_off_v2__document_detail_empty_positions: StringResource by features_write_off_v2__document_detail_empty_positions_delegate

/**
 * Offset 10097, size 86, ending at 10182.
 */
@ExperimentalResourceApi
private val features_write_off_v2__document_detail_release_delegate = lazy {
    StringResource(
  "string:features_write_off_v2__document_detail_release", "features_write_off_v2__document_detail_release",
    setOf(
      ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 10097, 86),
    )
)
}

@ExperimentalResourceApi
internal val Res.string.features_write_off_v2__document_detail_release: StringResource by features_write_off_v2__document_detail_release_delegate

/**
 * 106 bytes from 10184 to 10289.
 */
@ExperimentalResourceApi
private val features_write_off_v2__document_detail_reset_selection_delegate = lazy {
    StringResource(
  "string:features_write_off_v2__document_detail_reset_selection", "features_write_off_v2__document_detail_reset_selection",
    setOf(
      ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 10184, 106),
    )
)
}

@ExperimentalResourceApi
internal val Res.string.features_write_off_v2__document_detail_reset_selection: StringResource by features_write_off_v2__document_detail_reset_selection_delegate

/**
 * 79 bytes at 10291, covering through 10369.
 */
@ExperimentalResourceApi
private val features_write_off_v2__document_detail_scan_delegate = lazy {
    StringResource(
  "string:features_write_off_v2__document_detail_scan", "features_write_off_v2__document_detail_scan",
    setOf(
      ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 10291, 79),
    )
)
}

@ExperimentalResourceApi
internal val Res.string.features_write_off_v2__document_detail_scan: StringResource by features_write_off_v2__document_detail_scan_delegate

/**
 * Bytes 10371 to 10448 (size 78).
 */
@ExperimentalResourceApi
private val features_write_off_v2__search_product_hint_delegate = lazy {
    StringResource(
  "string:features_write_off_v2__search_product_hint", "features_write_off_v2__search_product_hint",
    setOf(
      ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 10371, 78),
    )
)
}

@ExperimentalResourceApi
internal val Res.string.features_write_off_v2__search_product_hint: StringResource by features_write_off_v2__search_product_hint_delegate

/**
 * 87 bytes starting at 10450, ending at 10536.
 */
@ExperimentalResourceApi
private val features_write_off_v2__search_product_not_found_delegate = lazy {
    StringResource(
  "string:features_write_off_v2__search_product_not_found", "features_write_off_v2__search_product_not_found",
    setOf(
      ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 10450, 87),
    )
)
}

@ExperimentalResourceApi
internal val Res.string.features_write_off_v2__search_product_not_found: StringResource by features_write_off_v2__search_product_not_found_delegate

/**
 * The last slice in the file as far as these items go: 93 bytes at 10538, ending at byte 10630. No
 * item here reads past 10631.
 */
@ExperimentalResourceApi
private val features_write_off_v2__search_product_placeholder_delegate = lazy {
    StringResource(
  "string:features_write_off_v2__search_product_placeholder", "features_write_off_v2__search_product_placeholder",
    setOf(
      ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 10538, 93),
    )
)
}

@ExperimentalResourceApi
internal val Res.string.features_write_off_v2__search_product_placeholder: StringResource by features_write_off_v2__search_product_placeholder_delegate

/**
 * Adds one entry per resource to the caller's map, key to StringResource, reading every property
 * and so building all 98 lazy delegates. The map is not cleared first. put replaces any existing
 * value under the same key and leaves other keys alone, so several collectors can fill one map.
 * Insertion follows declaration order, not byte order in the .cvr.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Each key is typed again as a literal rather than read from the resource, so the literal and
  // the StringResource's own key only agree as long as both are edited together.
  map.put("features_write_off_v2__accept", Res.string.features_write_off_v2__accept)
  map.put("features_write_off_v2__alcohol_or_marked_error", Res.string.features_write_off_v2__alcohol_or_marked_error)
  map.put("features_write_off_v2__are_you_sure", Res.string.features_write_off_v2__are_you_sure)
  map.put("features_write_off_v2__cancel", Res.string.features_write_off_v2__cancel)
  map.put("features_write_off_v2__choose_write_off_reason", Res.string.features_write_off_v2__choose_write_off_reason)
  map.put("features_write_off_v2__close", Res.string.features_write_off_v2__close)
  map.put("features_write_off_v2__code", Res.string.features_write_off_v2__code)
  map.put("features_write_off_v2__count_amount_asc", Res.string.features_write_off_v2__count_amount_asc)
  map.put("features_write_off_v2__count_amount_desc", Res.string.features_write_off_v2__count_amount_desc)
  map.put("features_write_off_v2__count_plu", Res.string.features_write_off_v2__count_plu)
  // Inserted in declaration order, even though its bytes sit after
  // create_write_off_document_data_loading_error in the file.
  map.put("features_write_off_v2__create", Res.string.features_write_off_v2__create)
  map.put("features_write_off_v2__create_document", Res.string.features_write_off_v2__create_document)
  map.put("features_write_off_v2__create_document_or_add_product", Res.string.features_write_off_v2__create_document_or_add_product)
  map.put("features_write_off_v2__create_write_off_document_data_loading_error", Res.string.features_write_off_v2__create_write_off_document_data_loading_error)
  map.put("features_write_off_v2__delete", Res.string.features_write_off_v2__delete)
  map.put("features_write_off_v2__document", Res.string.features_write_off_v2__document)
  map.put("features_write_off_v2__document_change_name", Res.string.features_write_off_v2__document_change_name)
  map.put("features_write_off_v2__document_delete_title", Res.string.features_write_off_v2__document_delete_title)
  map.put("features_write_off_v2__document_deleted", Res.string.features_write_off_v2__document_deleted)
  map.put("features_write_off_v2__document_detail", Res.string.features_write_off_v2__document_detail)
  map.put("features_write_off_v2__document_detail_positions_empty", Res.string.features_write_off_v2__document_detail_positions_empty)
  map.put("features_write_off_v2__document_name", Res.string.features_write_off_v2__document_name)
  map.put("features_write_off_v2__document_release_description", Res.string.features_write_off_v2__document_release_description)
  map.put("features_write_off_v2__document_release_title", Res.string.features_write_off_v2__document_release_title)
  map.put("features_write_off_v2__document_released_successful", Res.string.features_write_off_v2__document_released_successful)
  map.put("features_write_off_v2__documents", Res.string.features_write_off_v2__documents)
  map.put("features_write_off_v2__enter_value", Res.string.features_write_off_v2__enter_value)
  map.put("features_write_off_v2__error", Res.string.features_write_off_v2__error)
  map.put("features_write_off_v2__fetch_item_error_scan_barcode", Res.string.features_write_off_v2__fetch_item_error_scan_barcode)
  map.put("features_write_off_v2__if_leave_empty_document_it_will_be_deleted", Res.string.features_write_off_v2__if_leave_empty_document_it_will_be_deleted)
  map.put("features_write_off_v2__merchandise_group", Res.string.features_write_off_v2__merchandise_group)
  map.put("features_write_off_v2__merchandise_group_placeholder", Res.string.features_write_off_v2__merchandise_group_placeholder)
  map.put("features_write_off_v2__no_photo", Res.string.features_write_off_v2__no_photo)
  map.put("features_write_off_v2__not_selected", Res.string.features_write_off_v2__not_selected)
  map.put("features_write_off_v2__nothing_found", Res.string.features_write_off_v2__nothing_found)
  map.put("features_write_off_v2__nothing_was_found", Res.string.features_write_off_v2__nothing_was_found)
  map.put("features_write_off_v2__number_plu", Res.string.features_write_off_v2__number_plu)
  // A lookup by this long key returns the resource whose slice is 4076 through 4293.
  map.put("features_write_off_v2__part_documents_released_other_try_release_later", Res.string.features_write_off_v2__part_documents_released_other_try_release_later)
  map.put("features_write_off_v2__position_add", Res.string.features_write_off_v2__position_add)
  map.put("features_write_off_v2__position_detail", Res.string.features_write_off_v2__position_detail)
  map.put("features_write_off_v2__position_high_release_message", Res.string.features_write_off_v2__position_high_release_message)
  map.put("features_write_off_v2__position_high_release_title", Res.string.features_write_off_v2__position_high_release_title)
  map.put("features_write_off_v2__position_name", Res.string.features_write_off_v2__position_name)
  map.put("features_write_off_v2__position_overdraft_message", Res.string.features_write_off_v2__position_overdraft_message)
  map.put("features_write_off_v2__position_overdraft_title", Res.string.features_write_off_v2__position_overdraft_title)
  map.put("features_write_off_v2__position_reason_write_off", Res.string.features_write_off_v2__position_reason_write_off)
  map.put("features_write_off_v2__position_replace", Res.string.features_write_off_v2__position_replace)
  map.put("features_write_off_v2__position_stock", Res.string.features_write_off_v2__position_stock)
  map.put("features_write_off_v2__position_to_write_off", Res.string.features_write_off_v2__position_to_write_off)
  map.put("features_write_off_v2__position_to_write_off_total", Res.string.features_write_off_v2__position_to_write_off_total)
  // The literal keeps the capital A exactly as the key in the StringResource, because map lookups
  // by key are case-sensitive.
  map.put("features_write_off_v2__processing_this_type_product_not_added_Aura", Res.string.features_write_off_v2__processing_this_type_product_not_added_Aura)
  map.put("features_write_off_v2__product_added_to_document", Res.string.features_write_off_v2__product_added_to_document)
  map.put("features_write_off_v2__product_not_found_gk", Res.string.features_write_off_v2__product_not_found_gk)
  map.put("features_write_off_v2__product_positions", Res.string.features_write_off_v2__product_positions)
  map.put("features_write_off_v2__product_temporarily_unavailable", Res.string.features_write_off_v2__product_temporarily_unavailable)
  map.put("features_write_off_v2__reason", Res.string.features_write_off_v2__reason)
  map.put("features_write_off_v2__release", Res.string.features_write_off_v2__release)
  map.put("features_write_off_v2__release_checked_documents", Res.string.features_write_off_v2__release_checked_documents)
  map.put("features_write_off_v2__release_with_dispose_products_message", Res.string.features_write_off_v2__release_with_dispose_products_message)
  map.put("features_write_off_v2__release_with_sign_message", Res.string.features_write_off_v2__release_with_sign_message)
  map.put("features_write_off_v2__reset", Res.string.features_write_off_v2__reset)
  map.put("features_write_off_v2__scan_position_or_use_search", Res.string.features_write_off_v2__scan_position_or_use_search)
  map.put("features_write_off_v2__scanner", Res.string.features_write_off_v2__scanner)
  map.put("features_write_off_v2__scanner_error", Res.string.features_write_off_v2__scanner_error)
  map.put("features_write_off_v2__search_groups", Res.string.features_write_off_v2__search_groups)
  map.put("features_write_off_v2__search_hint", Res.string.features_write_off_v2__search_hint)
  map.put("features_write_off_v2__search_product_by_name", Res.string.features_write_off_v2__search_product_by_name)
  map.put("features_write_off_v2__select_write_off_type", Res.string.features_write_off_v2__select_write_off_type)
  map.put("features_write_off_v2__selected_documents_successfully_completed", Res.string.features_write_off_v2__selected_documents_successfully_completed)
  // Put before the sort_ entries here, while its bytes come after all of them in the file; the map
  // does not depend on file layout.
  map.put("features_write_off_v2__sort", Res.string.features_write_off_v2__sort)
  map.put("features_write_off_v2__sort_amount_asc", Res.string.features_write_off_v2__sort_amount_asc)
  map.put("features_write_off_v2__sort_amount_desc", Res.string.features_write_off_v2__sort_amount_desc)
  map.put("features_write_off_v2__sort_name_asc", Res.string.features_write_off_v2__sort_name_asc)
  map.put("features_write_off_v2__sort_name_desc", Res.string.features_write_off_v2__sort_name_desc)
  map.put("features_write_off_v2__sort_name_position_asc", Res.string.features_write_off_v2__sort_name_position_asc)
  map.put("features_write_off_v2__sort_name_position_desc", Res.string.features_write_off_v2__sort_name_position_desc)
  map.put("features_write_off_v2__sort_newest_first", Res.string.features_write_off_v2__sort_newest_first)
  map.put("features_write_off_v2__sort_oldest_first", Res.string.features_write_off_v2__sort_oldest_first)
  map.put("features_write_off_v2__sort_reason_asc", Res.string.features_write_off_v2__sort_reason_asc)
  map.put("features_write_off_v2__sort_reason_desc", Res.string.features_write_off_v2__sort_reason_desc)
  map.put("features_write_off_v2__still_empty", Res.string.features_write_off_v2__still_empty)
  map.put("features_write_off_v2__to_write_off", Res.string.features_write_off_v2__to_write_off)
  map.put("features_write_off_v2__total_sum", Res.string.features_write_off_v2__total_sum)
  map.put("features_write_off_v2__total_sum_value", Res.string.features_write_off_v2__total_sum_value)
  map.put("features_write_off_v2__try_again", Res.string.features_write_off_v2__try_again)
  map.put("features_write_off_v2__try_find_document_using_other_attributes", Res.string.features_write_off_v2__try_find_document_using_other_attributes)
  map.put("features_write_off_v2__try_find_product_by_other_attributes", Res.string.features_write_off_v2__try_find_product_by_other_attributes)
  map.put("features_write_off_v2__unknown_error", Res.string.features_write_off_v2__unknown_error)
  map.put("features_write_off_v2__write_off", Res.string.features_write_off_v2__write_off)
  // The puts from here to the end follow the late declarations, matching their placement after
  // write_off in the file.
  map.put("features_write_off_v2__apply", Res.string.features_write_off_v2__apply)
  map.put("features_write_off_v2__document_detail_delete_selected", Res.string.features_write_off_v2__document_detail_delete_selected)
  map.put("features_write_off_v2__document_detail_empty_positions", Res.string.features_write_off_v2__document_detail_empty_positions)
  map.put("features_write_off_v2__document_detail_release", Res.string.features_write_off_v2__document_detail_release)
  map.put("features_write_off_v2__document_detail_reset_selection", Res.string.features_write_off_v2__document_detail_reset_selection)
  map.put("features_write_off_v2__document_detail_scan", Res.string.features_write_off_v2__document_detail_scan)
  map.put("features_write_off_v2__search_product_hint", Res.string.features_write_off_v2__search_product_hint)
  map.put("features_write_off_v2__search_product_not_found", Res.string.features_write_off_v2__search_product_not_found)
  // Last put. After it returns, every delegate in this file has been built and the map holds 98
  // more keys, unless some of them were already present.
  map.put("features_write_off_v2__search_product_placeholder", Res.string.features_write_off_v2__search_product_placeholder)
}
