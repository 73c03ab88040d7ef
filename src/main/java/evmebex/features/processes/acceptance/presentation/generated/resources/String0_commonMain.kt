/*
 * Declares one hundred string handles for features_acceptance__ keys and registers them by key in
 * a map that the caller passes in. Each handle is an internal extension property on Res.string
 * whose StringResource is built lazily, pairing an id and a key with one ResourceItem that names a
 * byte range inside the same strings.commonMain.cvr file under the MD prefix. The ranges run
 * through that file from offset 10 to 11438 with a one-byte step between neighbours and never
 * overlap, though their order in the file differs from the order in which the properties are
 * declared. _collectCommonMainString0Resources reads every property once, so calling it forces all
 * hundred handles into existence.
 */
package evmebex.features.processes.acceptance.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Path prefix for every ResourceItem in this file; because it ends with a slash,
 * "${MD}values/strings.commonMain.cvr" expands to
 * composeResources/evmebex.features.processes.acceptance.presentation.generated.resources/values/strings.commonMain.cvr.
 * It is a private compile-time constant, so it is visible only here, and moving the resource
 * directory means changing only this line, while the offsets stay valid as long as the file
 * content itself is unchanged.
 */
private const val MD: String = "composeResources/evmebex.features.processes.acceptance.presentation.generated.resources/"

/**
 * The handle is built through by lazy, so the StringResource is created on the first read and that
 * same instance is returned on every later read; the standard lazy mode synchronizes the first
 * read, so concurrent first reads still yield one object. Being internal, the extension is visible
 * only inside this module.
 */
internal val Res.string.features_acceptance__accept: StringResource by lazy {
      // In every entry of this file the id is "string:" followed by the key, and the key repeats
      // the property name and the map key used for it in _collectCommonMainString0Resources; a
      // rename has to touch all three spellings, or lookup by key and lookup by property stop
      // pointing at the same text. This item covers bytes 570 to 624: offset 570 plus size 55
      // gives 625, and actual_weight_short starts one byte later at 626.
      StringResource("string:features_acceptance__accept", "features_acceptance__accept", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 570, 55),
      ))
    }

/**
 * Its range starts at offset 10, the lowest offset used in this file, and 10 plus 88 gives 98, so
 * the bytes are 10 to 97 and acceptance_of_good begins at 99. The same rule, next offset equals
 * offset plus size plus one, holds for every neighbouring pair of ranges here, which makes a hand
 * edit easy to check.
 */
internal val Res.string.features_acceptance__acceptance_delete_alcohol_stamp: StringResource by lazy {
      StringResource("string:features_acceptance__acceptance_delete_alcohol_stamp", "features_acceptance__acceptance_delete_alcohol_stamp", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 88),
      ))
    }

/**
 * 99 plus 83 plus one gives 183, which is where accepted_total starts, even though accepted is
 * declared between them; accepted sits further on, at 512.
 */
internal val Res.string.features_acceptance__acceptance_of_good: StringResource by lazy {
      // setOf() passes an empty qualifier set, and since this set holds only one ResourceItem,
      // that item is the only candidate for the resource whatever language or other environment
      // setting is active; all hundred entries use this same single, unqualified item shape.
      StringResource("string:features_acceptance__acceptance_of_good", "features_acceptance__acceptance_of_good", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 99, 83),
      ))
    }

/**
 * Stored at 512 to 568, right after accepted_without_dm ends at 510, and followed by accept at
 * 570. Within this group the file places each key after the longer keys that begin with it:
 * accepted follows accepted_total, accepted_with_datamatrix, accepted_with_dm and
 * accepted_without_dm, and accept follows all of those and the two acceptance_ keys.
 */
internal val Res.string.features_acceptance__accepted: StringResource by lazy {
      StringResource("string:features_acceptance__accepted", "features_acceptance__accepted", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 512, 57),
      ))
    }

/**
 * Bytes 183 to 261, since 183 plus 79 is 262; accepted_with_datamatrix picks up at 263.
 */
internal val Res.string.features_acceptance__accepted_total: StringResource by lazy {
      StringResource("string:features_acceptance__accepted_total", "features_acceptance__accepted_total", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 183, 79),
      ))
    }

/**
 * 263 plus 93 gives 356, so this range ends at 355 and accepted_with_dm starts at 357; the long
 * and short datamatrix variants are separate keys with separate ranges, so changing one text
 * leaves the other untouched.
 */
internal val Res.string.features_acceptance__accepted_with_datamatrix: StringResource by lazy {
      StringResource("string:features_acceptance__accepted_with_datamatrix", "features_acceptance__accepted_with_datamatrix", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 263, 93),
      ))
    }

/**
 * 357 plus 73 gives 430; this short dm key is read separately from accepted_with_datamatrix,
 * though the two sit side by side in the file.
 */
internal val Res.string.features_acceptance__accepted_with_dm: StringResource by lazy {
      StringResource("string:features_acceptance__accepted_with_dm", "features_acceptance__accepted_with_dm", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 357, 73),
      ))
    }

/**
 * 431 plus 80 gives 511, and accepted begins at 512, closing the run of accepted keys before
 * accept.
 */
internal val Res.string.features_acceptance__accepted_without_dm: StringResource by lazy {
      StringResource("string:features_acceptance__accepted_without_dm", "features_acceptance__accepted_without_dm", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 431, 80),
      ))
    }

/**
 * Directly follows accept in the file: 570 plus 55 plus one gives 626, and 626 plus 76 gives 702.
 */
internal val Res.string.features_acceptance__actual_weight_short: StringResource by lazy {
      StringResource("string:features_acceptance__actual_weight_short", "features_acceptance__actual_weight_short", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 626, 76),
      ))
    }

/**
 * At 139 bytes this is one of the longer ranges so far; the offset and size locate the text inside
 * the file, so any change in the length of this text in the .cvr file shifts its size and every
 * offset beyond 842.
 */
internal val Res.string.features_acceptance__add_pallet_to_arrival_question: StringResource by lazy {
      StringResource("string:features_acceptance__add_pallet_to_arrival_question", "features_acceptance__add_pallet_to_arrival_question", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 703, 139),
      ))
    }

/**
 * Bytes 843 to 945; with the one-byte step, added_manually begins at 947.
 */
internal val Res.string.features_acceptance__add_photo_incoming: StringResource by lazy {
      StringResource("string:features_acceptance__add_photo_incoming", "features_acceptance__add_photo_incoming", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 843, 103),
      ))
    }

/**
 * 947 plus 87 gives 1034, so after_editing_be_impossible begins at 1035.
 */
internal val Res.string.features_acceptance__added_manually: StringResource by lazy {
      StringResource("string:features_acceptance__added_manually", "features_acceptance__added_manually", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 947, 87),
      ))
    }

/**
 * 1035 plus 172 gives 1207, so the next range, at 1208, belongs to
 * alcohol_acceptance_confirm_title rather than to alcohol, which is declared next but stored at
 * 3570.
 */
internal val Res.string.features_acceptance__after_editing_be_impossible: StringResource by lazy {
      StringResource("string:features_acceptance__after_editing_be_impossible", "features_acceptance__after_editing_be_impossible", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1035, 172),
      ))
    }

/**
 * Stored at 3570 to 3629, after all the alcohol_ keys that begin with alcohol, since
 * alcohol_scan_stamp_error_message ends at 3568; the following range, all_cargo_checked at 3631,
 * shows that a declaration's neighbours in this file are not its neighbours in the .cvr file.
 */
internal val Res.string.features_acceptance__alcohol: StringResource by lazy {
      StringResource("string:features_acceptance__alcohol", "features_acceptance__alcohol", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3570, 60),
      ))
    }

/**
 * First of the alcohol_ group in the file, starting at 1208 straight after
 * after_editing_be_impossible and running 109 bytes to 1316.
 */
internal val Res.string.features_acceptance__alcohol_acceptance_confirm_title: StringResource by lazy {
      StringResource("string:features_acceptance__alcohol_acceptance_confirm_title", "features_acceptance__alcohol_acceptance_confirm_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1208, 109),
      ))
    }

/**
 * 1318 plus 115 gives 1433, so alcohol_acceptance_package_number starts at 1434.
 */
internal val Res.string.features_acceptance__alcohol_acceptance_confirm_total_count: StringResource by lazy {
      StringResource("string:features_acceptance__alcohol_acceptance_confirm_total_count", "features_acceptance__alcohol_acceptance_confirm_total_count", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1318, 115),
      ))
    }

/**
 * 1434 plus 82 gives 1516; the acceptance title follows at 1517.
 */
internal val Res.string.features_acceptance__alcohol_acceptance_package_number: StringResource by lazy {
      StringResource("string:features_acceptance__alcohol_acceptance_package_number", "features_acceptance__alcohol_acceptance_package_number", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1434, 82),
      ))
    }

internal val Res.string.features_acceptance__alcohol_acceptance_title: StringResource by lazy {
      StringResource("string:features_acceptance__alcohol_acceptance_title", "features_acceptance__alcohol_acceptance_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1517, 97),
      ))
    }

/**
 * Range 1615 to 1719; the box title comes next at 1721, ahead of the violation message.
 */
internal val Res.string.features_acceptance__alcohol_box_acceptance_require_count: StringResource by lazy {
      StringResource("string:features_acceptance__alcohol_box_acceptance_require_count", "features_acceptance__alcohol_box_acceptance_require_count", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1615, 105),
      ))
    }

internal val Res.string.features_acceptance__alcohol_box_acceptance_title: StringResource by lazy {
      StringResource("string:features_acceptance__alcohol_box_acceptance_title", "features_acceptance__alcohol_box_acceptance_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1721, 101),
      ))
    }

/**
 * A 269-byte range from 1823 to 2091, among the longest; 1823 plus 269 plus one gives 2093 for the
 * delete-stamp error message.
 */
internal val Res.string.features_acceptance__alcohol_create_violation_message: StringResource by lazy {
      StringResource("string:features_acceptance__alcohol_create_violation_message", "features_acceptance__alcohol_create_violation_message", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1823, 269),
      ))
    }

/**
 * A 239-byte range from 2093 to 2331; the list success message takes over at 2333.
 */
internal val Res.string.features_acceptance__alcohol_delete_stamp_error_message: StringResource by lazy {
      StringResource("string:features_acceptance__alcohol_delete_stamp_error_message", "features_acceptance__alcohol_delete_stamp_error_message", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2093, 239),
      ))
    }

/**
 * 2333 plus 126 gives 2459, so this range ends at 2458 and the single-stamp success message starts
 * at 2460; the list and single variants are distinct keys, chosen by whichever property the caller
 * reads.
 */
internal val Res.string.features_acceptance__alcohol_delete_stamp_list_success_message: StringResource by lazy {
      StringResource("string:features_acceptance__alcohol_delete_stamp_list_success_message", "features_acceptance__alcohol_delete_stamp_list_success_message", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2333, 126),
      ))
    }

internal val Res.string.features_acceptance__alcohol_delete_stamp_success_message: StringResource by lazy {
      StringResource("string:features_acceptance__alcohol_delete_stamp_success_message", "features_acceptance__alcohol_delete_stamp_success_message", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2460, 121),
      ))
    }

/**
 * 2582 plus 167 gives 2749; the package shortage text starts at 2750.
 */
internal val Res.string.features_acceptance__alcohol_double_count_stamp_message: StringResource by lazy {
      StringResource("string:features_acceptance__alcohol_double_count_stamp_message", "features_acceptance__alcohol_double_count_stamp_message", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2582, 167),
      ))
    }

internal val Res.string.features_acceptance__alcohol_package_shortage: StringResource by lazy {
      StringResource("string:features_acceptance__alcohol_package_shortage", "features_acceptance__alcohol_package_shortage", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2750, 77),
      ))
    }

/**
 * 2828 plus 94 gives 2922, so the position load error begins at 2923.
 */
internal val Res.string.features_acceptance__alcohol_package_title: StringResource by lazy {
      StringResource("string:features_acceptance__alcohol_package_title", "features_acceptance__alcohol_package_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2828, 94),
      ))
    }

/**
 * Two long error texts sit back to back here: this one is 240 bytes from 2923, and
 * position_not_found is 247 bytes from 3164.
 */
internal val Res.string.features_acceptance__alcohol_position_load_error: StringResource by lazy {
      StringResource("string:features_acceptance__alcohol_position_load_error", "features_acceptance__alcohol_position_load_error", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2923, 240),
      ))
    }

internal val Res.string.features_acceptance__alcohol_position_not_found: StringResource by lazy {
      StringResource("string:features_acceptance__alcohol_position_not_found", "features_acceptance__alcohol_position_not_found", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3164, 247),
      ))
    }

/**
 * 3412 plus 157 gives 3569, and the next range, at 3570, is alcohol, the key declared first in
 * this group.
 */
internal val Res.string.features_acceptance__alcohol_scan_stamp_error_message: StringResource by lazy {
      StringResource("string:features_acceptance__alcohol_scan_stamp_error_message", "features_acceptance__alcohol_scan_stamp_error_message", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3412, 157),
      ))
    }

/**
 * At 40 bytes this is the smallest range in the file, stored at 3726 to 3765 just after
 * all_cargo_checked (3631 plus 94 plus one gives 3726), so the shorter key again follows the
 * longer one that begins with it.
 */
internal val Res.string.features_acceptance__all: StringResource by lazy {
      StringResource("string:features_acceptance__all", "features_acceptance__all", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3726, 40),
      ))
    }

/**
 * Its range ends at 3724, and another_arrivals_pallet_message starts at 3767 only after the
 * 40-byte all range in between.
 */
internal val Res.string.features_acceptance__all_cargo_checked: StringResource by lazy {
      StringResource("string:features_acceptance__all_cargo_checked", "features_acceptance__all_cargo_checked", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3631, 94),
      ))
    }

/**
 * 3767 plus 160 gives 3927; apply_action starts at 3928.
 */
internal val Res.string.features_acceptance__another_arrivals_pallet_message: StringResource by lazy {
      StringResource("string:features_acceptance__another_arrivals_pallet_message", "features_acceptance__another_arrivals_pallet_message", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3767, 160),
      ))
    }

internal val Res.string.features_acceptance__apply_action: StringResource by lazy {
      StringResource("string:features_acceptance__apply_action", "features_acceptance__apply_action", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3928, 65),
      ))
    }

/**
 * 3994 plus 69 gives 4063, so arrival_cant_be_done starts at 4064.
 */
internal val Res.string.features_acceptance__are_you_sure: StringResource by lazy {
      StringResource("string:features_acceptance__are_you_sure", "features_acceptance__are_you_sure", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3994, 69),
      ))
    }

/**
 * 4064 plus 197 gives 4261; the three arrival block messages that follow run back to back at 4262,
 * 4385 and 4597.
 */
internal val Res.string.features_acceptance__arrival_cant_be_done: StringResource by lazy {
      StringResource("string:features_acceptance__arrival_cant_be_done", "features_acceptance__arrival_cant_be_done", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4064, 197),
      ))
    }

internal val Res.string.features_acceptance__arrival_is_banned: StringResource by lazy {
      StringResource("string:features_acceptance__arrival_is_banned", "features_acceptance__arrival_is_banned", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4262, 122),
      ))
    }

internal val Res.string.features_acceptance__arrival_is_blocked_message: StringResource by lazy {
      StringResource("string:features_acceptance__arrival_is_blocked_message", "features_acceptance__arrival_is_blocked_message", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4385, 211),
      ))
    }

/**
 * 4597 plus 114 gives 4711; the documents-not-found text follows at 4712.
 */
internal val Res.string.features_acceptance__arrival_is_locked: StringResource by lazy {
      StringResource("string:features_acceptance__arrival_is_locked", "features_acceptance__arrival_is_locked", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4597, 114),
      ))
    }

internal val Res.string.features_acceptance__arrivals_documents_not_found: StringResource by lazy {
      StringResource("string:features_acceptance__arrivals_documents_not_found", "features_acceptance__arrivals_documents_not_found", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4712, 141),
      ))
    }

internal val Res.string.features_acceptance__barcode: StringResource by lazy {
      StringResource("string:features_acceptance__barcode", "features_acceptance__barcode", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4854, 68),
      ))
    }

/**
 * 4923 plus 74 gives 4997; the by_tn_with_dm label begins at 4998.
 */
internal val Res.string.features_acceptance__bottling_date: StringResource by lazy {
      StringResource("string:features_acceptance__bottling_date", "features_acceptance__bottling_date", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4923, 74),
      ))
    }

internal val Res.string.features_acceptance__by_tn_with_dm: StringResource by lazy {
      StringResource("string:features_acceptance__by_tn_with_dm", "features_acceptance__by_tn_with_dm", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4998, 62),
      ))
    }

/**
 * The with and without variants are contiguous: 4998 plus 62 plus one gives 5061, this range's
 * offset.
 */
internal val Res.string.features_acceptance__by_tn_without_dm: StringResource by lazy {
      StringResource("string:features_acceptance__by_tn_without_dm", "features_acceptance__by_tn_without_dm", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5061, 73),
      ))
    }

internal val Res.string.features_acceptance__can_not_calculate_without_datamatrix: StringResource by lazy {
      StringResource("string:features_acceptance__can_not_calculate_without_datamatrix", "features_acceptance__can_not_calculate_without_datamatrix", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5135, 133),
      ))
    }

internal val Res.string.features_acceptance__cancel: StringResource by lazy {
      StringResource("string:features_acceptance__cancel", "features_acceptance__cancel", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5269, 51),
      ))
    }

/**
 * 5321 plus 82 gives 5403, and the count-without-datamatrix message begins at 5404.
 */
internal val Res.string.features_acceptance__cannot_be_later_then_hint: StringResource by lazy {
      StringResource("string:features_acceptance__cannot_be_later_then_hint", "features_acceptance__cannot_be_later_then_hint", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5321, 82),
      ))
    }

internal val Res.string.features_acceptance__cannot_count_without_datamatrix: StringResource by lazy {
      StringResource("string:features_acceptance__cannot_count_without_datamatrix", "features_acceptance__cannot_count_without_datamatrix", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5404, 128),
      ))
    }

/**
 * At 186 bytes starting at 5533, this range ends at 5718; cert_vsd begins at 5720.
 */
internal val Res.string.features_acceptance__cannot_save_photos_on_remote_resource: StringResource by lazy {
      StringResource("string:features_acceptance__cannot_save_photos_on_remote_resource", "features_acceptance__cannot_save_photos_on_remote_resource", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5533, 186),
      ))
    }

internal val Res.string.features_acceptance__cert_vsd: StringResource by lazy {
      StringResource("string:features_acceptance__cert_vsd", "features_acceptance__cert_vsd", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5720, 65),
      ))
    }

/**
 * Bytes 5786 to 5948 hold 163 bytes; clearly starts at 5950.
 */
internal val Res.string.features_acceptance__choose_filter_question: StringResource by lazy {
      StringResource("string:features_acceptance__choose_filter_question", "features_acceptance__choose_filter_question", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5786, 163),
      ))
    }

internal val Res.string.features_acceptance__clearly: StringResource by lazy {
      StringResource("string:features_acceptance__clearly", "features_acceptance__clearly", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5950, 56),
      ))
    }

/**
 * 6007 plus 54 gives 6061, so collapse begins at 6062 and completed_arrivals_pallet_message
 * follows at 6124.
 */
internal val Res.string.features_acceptance__close: StringResource by lazy {
      StringResource("string:features_acceptance__close", "features_acceptance__close", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6007, 54),
      ))
    }

internal val Res.string.features_acceptance__collapse: StringResource by lazy {
      StringResource("string:features_acceptance__collapse", "features_acceptance__collapse", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6062, 61),
      ))
    }

/**
 * complete sits at 6387 to 6447, after completed_arrivals_pallet_message ends at 6385, and
 * confirm_alcohol_position_of_package follows at 6449, the same longer-key-first arrangement as
 * accept and accepted.
 */
internal val Res.string.features_acceptance__complete: StringResource by lazy {
      StringResource("string:features_acceptance__complete", "features_acceptance__complete", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6387, 61),
      ))
    }

/**
 * 6124 plus 262 gives 6386, so after the one spacing byte at 6386, complete begins at 6387.
 */
internal val Res.string.features_acceptance__completed_arrivals_pallet_message: StringResource by lazy {
      StringResource("string:features_acceptance__completed_arrivals_pallet_message", "features_acceptance__completed_arrivals_pallet_message", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6124, 262),
      ))
    }

/**
 * confirm is stored at 6798 to 6865, after all three confirm_ keys, because confirm_delete_pallet
 * ends at 6796; contains follows at 6867.
 */
internal val Res.string.features_acceptance__confirm: StringResource by lazy {
      StringResource("string:features_acceptance__confirm", "features_acceptance__confirm", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6798, 68),
      ))
    }

/**
 * First of the confirm_ keys in the file, at 6449 and 160 bytes long, followed by confirm_arrival
 * at 6610.
 */
internal val Res.string.features_acceptance__confirm_alcohol_position_of_package: StringResource by lazy {
      StringResource("string:features_acceptance__confirm_alcohol_position_of_package", "features_acceptance__confirm_alcohol_position_of_package", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6449, 160),
      ))
    }

internal val Res.string.features_acceptance__confirm_arrival: StringResource by lazy {
      StringResource("string:features_acceptance__confirm_arrival", "features_acceptance__confirm_arrival", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6610, 96),
      ))
    }

/**
 * 6707 plus 90 gives 6797, and confirm starts one byte later at 6798.
 */
internal val Res.string.features_acceptance__confirm_delete_pallet: StringResource by lazy {
      StringResource("string:features_acceptance__confirm_delete_pallet", "features_acceptance__confirm_delete_pallet", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6707, 90),
      ))
    }

internal val Res.string.features_acceptance__contains: StringResource by lazy {
      StringResource("string:features_acceptance__contains", "features_acceptance__contains", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6867, 49),
      ))
    }

internal val Res.string.features_acceptance__continue_text: StringResource by lazy {
      StringResource("string:features_acceptance__continue_text", "features_acceptance__continue_text", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6917, 70),
      ))
    }

/**
 * 6988 plus 110 gives 7098; correction starts at 7099.
 */
internal val Res.string.features_acceptance__continue_without_printing: StringResource by lazy {
      StringResource("string:features_acceptance__continue_without_printing", "features_acceptance__continue_without_printing", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6988, 110),
      ))
    }

internal val Res.string.features_acceptance__correction: StringResource by lazy {
      StringResource("string:features_acceptance__correction", "features_acceptance__correction", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7099, 55),
      ))
    }

internal val Res.string.features_acceptance__count_by_tn: StringResource by lazy {
      StringResource("string:features_acceptance__count_by_tn", "features_acceptance__count_by_tn", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7155, 68),
      ))
    }

/**
 * 7224 plus 73 gives 7297, and count_counted_total picks up at 7298.
 */
internal val Res.string.features_acceptance__count_by_vsd: StringResource by lazy {
      StringResource("string:features_acceptance__count_by_vsd", "features_acceptance__count_by_vsd", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7224, 73),
      ))
    }

internal val Res.string.features_acceptance__count_counted_total: StringResource by lazy {
      StringResource("string:features_acceptance__count_counted_total", "features_acceptance__count_counted_total", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7298, 96),
      ))
    }

/**
 * counted occupies 7486 to 7545 and is placed after counted_positions (7395 plus 90 plus one gives
 * 7486), even though it is declared before it.
 */
internal val Res.string.features_acceptance__counted: StringResource by lazy {
      StringResource("string:features_acceptance__counted", "features_acceptance__counted", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7486, 60),
      ))
    }

internal val Res.string.features_acceptance__counted_positions: StringResource by lazy {
      StringResource("string:features_acceptance__counted_positions", "features_acceptance__counted_positions", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7395, 90),
      ))
    }

internal val Res.string.features_acceptance__datamatrix_missing: StringResource by lazy {
      StringResource("string:features_acceptance__datamatrix_missing", "features_acceptance__datamatrix_missing", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7547, 91),
      ))
    }

internal val Res.string.features_acceptance__date_new_first: StringResource by lazy {
      StringResource("string:features_acceptance__date_new_first", "features_acceptance__date_new_first", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7639, 91),
      ))
    }

internal val Res.string.features_acceptance__date_old_first: StringResource by lazy {
      StringResource("string:features_acceptance__date_old_first", "features_acceptance__date_old_first", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7731, 95),
      ))
    }

/**
 * Bytes 7827 to 7968; the delete_all label begins at 7970, then the single-stamp delete label at
 * 8038.
 */
internal val Res.string.features_acceptance__delete_alcohol_stamp_dialog_title: StringResource by lazy {
      StringResource("string:features_acceptance__delete_alcohol_stamp_dialog_title", "features_acceptance__delete_alcohol_stamp_dialog_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7827, 142),
      ))
    }

internal val Res.string.features_acceptance__delete_all: StringResource by lazy {
      StringResource("string:features_acceptance__delete_all", "features_acceptance__delete_all", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7970, 67),
      ))
    }

internal val Res.string.features_acceptance__delete_one_alcohol_stamp: StringResource by lazy {
      StringResource("string:features_acceptance__delete_one_alcohol_stamp", "features_acceptance__delete_one_alcohol_stamp", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8038, 85),
      ))
    }

internal val Res.string.features_acceptance__delivery_date: StringResource by lazy {
      StringResource("string:features_acceptance__delivery_date", "features_acceptance__delivery_date", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8124, 78),
      ))
    }

/**
 * Its 213-byte range runs from 8203 to 8415, and direct_arrivals starts at 8417.
 */
internal val Res.string.features_acceptance__delivery_end_date_cannot_be_less_than_the_start_date: StringResource by lazy {
      StringResource("string:features_acceptance__delivery_end_date_cannot_be_less_than_the_start_date", "features_acceptance__delivery_end_date_cannot_be_less_than_the_start_date", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8203, 213),
      ))
    }

internal val Res.string.features_acceptance__direct_arrivals: StringResource by lazy {
      StringResource("string:features_acceptance__direct_arrivals", "features_acceptance__direct_arrivals", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8417, 84),
      ))
    }

internal val Res.string.features_acceptance__direct_supplier: StringResource by lazy {
      StringResource("string:features_acceptance__direct_supplier", "features_acceptance__direct_supplier", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8502, 88),
      ))
    }

internal val Res.string.features_acceptance__discrepancy: StringResource by lazy {
      StringResource("string:features_acceptance__discrepancy", "features_acceptance__discrepancy", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8591, 72),
      ))
    }

/**
 * 8664 plus 85 gives 8749, so the short distribution-center label begins at 8750.
 */
internal val Res.string.features_acceptance__distribution_center_arrivals: StringResource by lazy {
      StringResource("string:features_acceptance__distribution_center_arrivals", "features_acceptance__distribution_center_arrivals", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8664, 85),
      ))
    }

internal val Res.string.features_acceptance__distribution_center_short: StringResource by lazy {
      StringResource("string:features_acceptance__distribution_center_short", "features_acceptance__distribution_center_short", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8750, 62),
      ))
    }

internal val Res.string.features_acceptance__document_successfully_completed: StringResource by lazy {
      StringResource("string:features_acceptance__document_successfully_completed", "features_acceptance__document_successfully_completed", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8813, 124),
      ))
    }

/**
 * 8938 plus 151 gives 9089; the egais entry with the ttn prompt, declared after the plain one,
 * starts at 9090.
 */
internal val Res.string.features_acceptance__documents_sent_for_printing_to: StringResource by lazy {
      StringResource("string:features_acceptance__documents_sent_for_printing_to", "features_acceptance__documents_sent_for_printing_to", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8938, 151),
      ))
    }

/**
 * Stored at 9302 to 9402, after egais_is_missing_enter_ttn (9090 plus 211 plus one gives 9302), so
 * here too the key that prefixes another sits after it; electronic_transport_number_short follows
 * at 9404.
 */
internal val Res.string.features_acceptance__egais_is_missing: StringResource by lazy {
      StringResource("string:features_acceptance__egais_is_missing", "features_acceptance__egais_is_missing", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9302, 101),
      ))
    }

internal val Res.string.features_acceptance__egais_is_missing_enter_ttn: StringResource by lazy {
      StringResource("string:features_acceptance__egais_is_missing_enter_ttn", "features_acceptance__egais_is_missing_enter_ttn", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9090, 211),
      ))
    }

internal val Res.string.features_acceptance__electronic_transport_number_short: StringResource by lazy {
      StringResource("string:features_acceptance__electronic_transport_number_short", "features_acceptance__electronic_transport_number_short", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9404, 114),
      ))
    }

/**
 * At 310 bytes, from 9519 to 9828, this is the largest range in the file; enter_actual_quantity
 * starts at 9830.
 */
internal val Res.string.features_acceptance__empty_time_ultrafresh: StringResource by lazy {
      StringResource("string:features_acceptance__empty_time_ultrafresh", "features_acceptance__empty_time_ultrafresh", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9519, 310),
      ))
    }

internal val Res.string.features_acceptance__enter_actual_quantity: StringResource by lazy {
      StringResource("string:features_acceptance__enter_actual_quantity", "features_acceptance__enter_actual_quantity", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9830, 130),
      ))
    }

internal val Res.string.features_acceptance__enter_barcode_manually: StringResource by lazy {
      StringResource("string:features_acceptance__enter_barcode_manually", "features_acceptance__enter_barcode_manually", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9961, 115),
      ))
    }

/**
 * 10077 plus 109 gives 10186; the name-or-keyword prompt begins at 10187.
 */
internal val Res.string.features_acceptance__enter_barcode_or_plu: StringResource by lazy {
      StringResource("string:features_acceptance__enter_barcode_or_plu", "features_acceptance__enter_barcode_or_plu", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10077, 109),
      ))
    }

internal val Res.string.features_acceptance__enter_name_or_key_word: StringResource by lazy {
      StringResource("string:features_acceptance__enter_name_or_key_word", "features_acceptance__enter_name_or_key_word", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10187, 135),
      ))
    }

internal val Res.string.features_acceptance__enter_sap_order_number: StringResource by lazy {
      StringResource("string:features_acceptance__enter_sap_order_number", "features_acceptance__enter_sap_order_number", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10323, 107),
      ))
    }

/**
 * 10431 plus 127 gives 10558, so error begins at 10559 and runs 50 bytes.
 */
internal val Res.string.features_acceptance__entered_data_will_lose: StringResource by lazy {
      StringResource("string:features_acceptance__entered_data_will_lose", "features_acceptance__entered_data_will_lose", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10431, 127),
      ))
    }

internal val Res.string.features_acceptance__error: StringResource by lazy {
      StringResource("string:features_acceptance__error", "features_acceptance__error", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10559, 50),
      ))
    }

/**
 * etrn is 45 bytes at 10610 to 10654, the second smallest range after all.
 */
internal val Res.string.features_acceptance__etrn: StringResource by lazy {
      StringResource("string:features_acceptance__etrn", "features_acceptance__etrn", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10610, 45),
      ))
    }

internal val Res.string.features_acceptance__everything_checked: StringResource by lazy {
      StringResource("string:features_acceptance__everything_checked", "features_acceptance__everything_checked", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10656, 83),
      ))
    }

/**
 * 10740 plus 159 gives 10899, and the first of the two overwrite warnings starts at 10900.
 */
internal val Res.string.features_acceptance__failed_to_update_quantity_data: StringResource by lazy {
      StringResource("string:features_acceptance__failed_to_update_quantity_data", "features_acceptance__failed_to_update_quantity_data", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10740, 159),
      ))
    }

/**
 * The two longest keys end the file: this one starts at 10900 and runs 275 bytes to 11174, and the
 * next starts at 11176.
 */
internal val Res.string.features_acceptance__field_accepted_without_datamatrix_will_be_overwritten_by_entered_value: StringResource by lazy {
      StringResource("string:features_acceptance__field_accepted_without_datamatrix_will_be_overwritten_by_entered_value", "features_acceptance__field_accepted_without_datamatrix_will_be_overwritten_by_entered_value", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10900, 275),
      ))
    }

/**
 * Last range in file order: 11176 plus 263 gives 11439, so the last byte read is 11438, the
 * highest offset any item here reaches.
 */
internal val Res.string.features_acceptance__field_accepted_without_datamatrix_will_be_overwritten_with_value_from_document: StringResource by lazy {
      StringResource("string:features_acceptance__field_accepted_without_datamatrix_will_be_overwritten_with_value_from_document", "features_acceptance__field_accepted_without_datamatrix_will_be_overwritten_with_value_from_document", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11176, 263),
      ))
    }

@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Each put reads a lazy property, so this first line builds the accept handle if it was not read
  // before, and after the hundred calls every handle in this file exists. put replaces any value
  // already stored under the same key, and the hundred keys here are all distinct, so within one
  // call no entry overwrites another.
  map.put("features_acceptance__accept", Res.string.features_acceptance__accept)
  // The acceptance_ entries follow accept here in declaration order, although their bytes lie
  // before it in the file (offsets 10 and 99 against 570).
  map.put("features_acceptance__acceptance_delete_alcohol_stamp", Res.string.features_acceptance__acceptance_delete_alcohol_stamp)
  map.put("features_acceptance__acceptance_of_good", Res.string.features_acceptance__acceptance_of_good)
  map.put("features_acceptance__accepted", Res.string.features_acceptance__accepted)
  map.put("features_acceptance__accepted_total", Res.string.features_acceptance__accepted_total)
  map.put("features_acceptance__accepted_with_datamatrix", Res.string.features_acceptance__accepted_with_datamatrix)
  map.put("features_acceptance__accepted_with_dm", Res.string.features_acceptance__accepted_with_dm)
  map.put("features_acceptance__accepted_without_dm", Res.string.features_acceptance__accepted_without_dm)
  map.put("features_acceptance__actual_weight_short", Res.string.features_acceptance__actual_weight_short)
  map.put("features_acceptance__add_pallet_to_arrival_question", Res.string.features_acceptance__add_pallet_to_arrival_question)
  map.put("features_acceptance__add_photo_incoming", Res.string.features_acceptance__add_photo_incoming)
  map.put("features_acceptance__added_manually", Res.string.features_acceptance__added_manually)
  map.put("features_acceptance__after_editing_be_impossible", Res.string.features_acceptance__after_editing_be_impossible)
  // Insertion follows declaration order, not file order: alcohol goes in here, right after
  // after_editing_be_impossible, though its bytes sit at 3570.
  map.put("features_acceptance__alcohol", Res.string.features_acceptance__alcohol)
  map.put("features_acceptance__alcohol_acceptance_confirm_title", Res.string.features_acceptance__alcohol_acceptance_confirm_title)
  map.put("features_acceptance__alcohol_acceptance_confirm_total_count", Res.string.features_acceptance__alcohol_acceptance_confirm_total_count)
  map.put("features_acceptance__alcohol_acceptance_package_number", Res.string.features_acceptance__alcohol_acceptance_package_number)
  map.put("features_acceptance__alcohol_acceptance_title", Res.string.features_acceptance__alcohol_acceptance_title)
  map.put("features_acceptance__alcohol_box_acceptance_require_count", Res.string.features_acceptance__alcohol_box_acceptance_require_count)
  map.put("features_acceptance__alcohol_box_acceptance_title", Res.string.features_acceptance__alcohol_box_acceptance_title)
  map.put("features_acceptance__alcohol_create_violation_message", Res.string.features_acceptance__alcohol_create_violation_message)
  map.put("features_acceptance__alcohol_delete_stamp_error_message", Res.string.features_acceptance__alcohol_delete_stamp_error_message)
  map.put("features_acceptance__alcohol_delete_stamp_list_success_message", Res.string.features_acceptance__alcohol_delete_stamp_list_success_message)
  map.put("features_acceptance__alcohol_delete_stamp_success_message", Res.string.features_acceptance__alcohol_delete_stamp_success_message)
  map.put("features_acceptance__alcohol_double_count_stamp_message", Res.string.features_acceptance__alcohol_double_count_stamp_message)
  map.put("features_acceptance__alcohol_package_shortage", Res.string.features_acceptance__alcohol_package_shortage)
  map.put("features_acceptance__alcohol_package_title", Res.string.features_acceptance__alcohol_package_title)
  map.put("features_acceptance__alcohol_position_load_error", Res.string.features_acceptance__alcohol_position_load_error)
  map.put("features_acceptance__alcohol_position_not_found", Res.string.features_acceptance__alcohol_position_not_found)
  map.put("features_acceptance__alcohol_scan_stamp_error_message", Res.string.features_acceptance__alcohol_scan_stamp_error_message)
  // The map key is the key argument without the "string:" prefix that the id carries.
  map.put("features_acceptance__all", Res.string.features_acceptance__all)
  map.put("features_acceptance__all_cargo_checked", Res.string.features_acceptance__all_cargo_checked)
  map.put("features_acceptance__another_arrivals_pallet_message", Res.string.features_acceptance__another_arrivals_pallet_message)
  map.put("features_acceptance__apply_action", Res.string.features_acceptance__apply_action)
  map.put("features_acceptance__are_you_sure", Res.string.features_acceptance__are_you_sure)
  map.put("features_acceptance__arrival_cant_be_done", Res.string.features_acceptance__arrival_cant_be_done)
  map.put("features_acceptance__arrival_is_banned", Res.string.features_acceptance__arrival_is_banned)
  map.put("features_acceptance__arrival_is_blocked_message", Res.string.features_acceptance__arrival_is_blocked_message)
  map.put("features_acceptance__arrival_is_locked", Res.string.features_acceptance__arrival_is_locked)
  map.put("features_acceptance__arrivals_documents_not_found", Res.string.features_acceptance__arrivals_documents_not_found)
  map.put("features_acceptance__barcode", Res.string.features_acceptance__barcode)
  map.put("features_acceptance__bottling_date", Res.string.features_acceptance__bottling_date)
  map.put("features_acceptance__by_tn_with_dm", Res.string.features_acceptance__by_tn_with_dm)
  map.put("features_acceptance__by_tn_without_dm", Res.string.features_acceptance__by_tn_without_dm)
  map.put("features_acceptance__can_not_calculate_without_datamatrix", Res.string.features_acceptance__can_not_calculate_without_datamatrix)
  map.put("features_acceptance__cancel", Res.string.features_acceptance__cancel)
  map.put("features_acceptance__cannot_be_later_then_hint", Res.string.features_acceptance__cannot_be_later_then_hint)
  map.put("features_acceptance__cannot_count_without_datamatrix", Res.string.features_acceptance__cannot_count_without_datamatrix)
  map.put("features_acceptance__cannot_save_photos_on_remote_resource", Res.string.features_acceptance__cannot_save_photos_on_remote_resource)
  map.put("features_acceptance__cert_vsd", Res.string.features_acceptance__cert_vsd)
  map.put("features_acceptance__choose_filter_question", Res.string.features_acceptance__choose_filter_question)
  map.put("features_acceptance__clearly", Res.string.features_acceptance__clearly)
  map.put("features_acceptance__close", Res.string.features_acceptance__close)
  map.put("features_acceptance__collapse", Res.string.features_acceptance__collapse)
  // complete and completed_arrivals_pallet_message are separate keys; a map lookup on one never
  // yields the other, despite the shared start.
  map.put("features_acceptance__complete", Res.string.features_acceptance__complete)
  map.put("features_acceptance__completed_arrivals_pallet_message", Res.string.features_acceptance__completed_arrivals_pallet_message)
  map.put("features_acceptance__confirm", Res.string.features_acceptance__confirm)
  map.put("features_acceptance__confirm_alcohol_position_of_package", Res.string.features_acceptance__confirm_alcohol_position_of_package)
  map.put("features_acceptance__confirm_arrival", Res.string.features_acceptance__confirm_arrival)
  map.put("features_acceptance__confirm_delete_pallet", Res.string.features_acceptance__confirm_delete_pallet)
  map.put("features_acceptance__contains", Res.string.features_acceptance__contains)
  map.put("features_acceptance__continue_text", Res.string.features_acceptance__continue_text)
  map.put("features_acceptance__continue_without_printing", Res.string.features_acceptance__continue_without_printing)
  map.put("features_acceptance__correction", Res.string.features_acceptance__correction)
  map.put("features_acceptance__count_by_tn", Res.string.features_acceptance__count_by_tn)
  map.put("features_acceptance__count_by_vsd", Res.string.features_acceptance__count_by_vsd)
  map.put("features_acceptance__count_counted_total", Res.string.features_acceptance__count_counted_total)
  // counted goes in before counted_positions, though its range at 7486 lies after that one's at
  // 7395.
  map.put("features_acceptance__counted", Res.string.features_acceptance__counted)
  map.put("features_acceptance__counted_positions", Res.string.features_acceptance__counted_positions)
  map.put("features_acceptance__datamatrix_missing", Res.string.features_acceptance__datamatrix_missing)
  map.put("features_acceptance__date_new_first", Res.string.features_acceptance__date_new_first)
  map.put("features_acceptance__date_old_first", Res.string.features_acceptance__date_old_first)
  map.put("features_acceptance__delete_alcohol_stamp_dialog_title", Res.string.features_acceptance__delete_alcohol_stamp_dialog_title)
  map.put("features_acceptance__delete_all", Res.string.features_acceptance__delete_all)
  map.put("features_acceptance__delete_one_alcohol_stamp", Res.string.features_acceptance__delete_one_alcohol_stamp)
  map.put("features_acceptance__delivery_date", Res.string.features_acceptance__delivery_date)
  map.put("features_acceptance__delivery_end_date_cannot_be_less_than_the_start_date", Res.string.features_acceptance__delivery_end_date_cannot_be_less_than_the_start_date)
  map.put("features_acceptance__direct_arrivals", Res.string.features_acceptance__direct_arrivals)
  map.put("features_acceptance__direct_supplier", Res.string.features_acceptance__direct_supplier)
  map.put("features_acceptance__discrepancy", Res.string.features_acceptance__discrepancy)
  map.put("features_acceptance__distribution_center_arrivals", Res.string.features_acceptance__distribution_center_arrivals)
  map.put("features_acceptance__distribution_center_short", Res.string.features_acceptance__distribution_center_short)
  map.put("features_acceptance__document_successfully_completed", Res.string.features_acceptance__document_successfully_completed)
  map.put("features_acceptance__documents_sent_for_printing_to", Res.string.features_acceptance__documents_sent_for_printing_to)
  // egais_is_missing is inserted before egais_is_missing_enter_ttn, the reverse of their file
  // order at 9302 and 9090.
  map.put("features_acceptance__egais_is_missing", Res.string.features_acceptance__egais_is_missing)
  map.put("features_acceptance__egais_is_missing_enter_ttn", Res.string.features_acceptance__egais_is_missing_enter_ttn)
  map.put("features_acceptance__electronic_transport_number_short", Res.string.features_acceptance__electronic_transport_number_short)
  map.put("features_acceptance__empty_time_ultrafresh", Res.string.features_acceptance__empty_time_ultrafresh)
  map.put("features_acceptance__enter_actual_quantity", Res.string.features_acceptance__enter_actual_quantity)
  map.put("features_acceptance__enter_barcode_manually", Res.string.features_acceptance__enter_barcode_manually)
  map.put("features_acceptance__enter_barcode_or_plu", Res.string.features_acceptance__enter_barcode_or_plu)
  map.put("features_acceptance__enter_name_or_key_word", Res.string.features_acceptance__enter_name_or_key_word)
  map.put("features_acceptance__enter_sap_order_number", Res.string.features_acceptance__enter_sap_order_number)
  map.put("features_acceptance__entered_data_will_lose", Res.string.features_acceptance__entered_data_will_lose)
  map.put("features_acceptance__error", Res.string.features_acceptance__error)
  map.put("features_acceptance__etrn", Res.string.features_acceptance__etrn)
  map.put("features_acceptance__everything_checked", Res.string.features_acceptance__everything_checked)
  map.put("features_acceptance__failed_to_update_quantity_data", Res.string.features_acceptance__failed_to_update_quantity_data)
  map.put("features_acceptance__field_accepted_without_datamatrix_will_be_overwritten_by_entered_value", Res.string.features_acceptance__field_accepted_without_datamatrix_will_be_overwritten_by_entered_value)
  // The last put covers the last declaration, so the puts match the hundred properties above one
  // to one; a new property needs its own put here, or it will be missing from the map this
  // function fills.
  map.put("features_acceptance__field_accepted_without_datamatrix_will_be_overwritten_with_value_from_document", Res.string.features_acceptance__field_accepted_without_datamatrix_will_be_overwritten_with_value_from_document)
}
