/*
 * Declares a lazily built StringResource handle for each obtainBags text key, plus a function that
 * registers every handle in a caller-supplied map under its bare key. Each handle points at
 * exactly one ResourceItem: a slice of the same file under the MD prefix, with an empty qualifier
 * set, a byte offset and a byte size. The slices sit back to back in the same alphabetical order
 * as the declarations, each starting one byte after the previous one ends. Reading a property
 * builds its handle once. Calling the collector reads all 33 properties, so it forces every handle
 * to be built.
 */
package aura.features.fivepost.obtainbags.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Shared path prefix for every ResourceItem below. It already ends with a slash, so the items
 * append "values/..." directly. If this string and the real resource folder drift apart, every
 * handle here points at a file that is not there.
 */
private const val MD: String = "composeResources/aura.features.fivepost.obtainbags.presentation.generated.resources/"

/**
 * Each handle is an extension property on Res.string behind Kotlin's default lazy delegate. The
 * StringResource is built once, on first read, under the delegate's synchronized initialization,
 * and every later read returns that same instance. Two StringResources built from identical
 * arguments would be separate objects, so only reading through these properties yields a single
 * shared handle per key.
 */
public val Res.string.obtainBags__cancel: StringResource by lazy {
      // The first argument is the key prefixed with "string:" and the second is the bare key. The
      // collector's map key must match that bare key, so a rename has to change all three spots
      // together.
      StringResource("string:obtainBags__cancel", "obtainBags__cancel", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 42),
      ))
    }

/**
 * The layout continues here: 10 + 42 = 52, plus the one-byte gap, gives offset 53. Inserting or
 * resizing any entry shifts every later offset in this file.
 */
public val Res.string.obtainBags__cd_back: StringResource by lazy {
      StringResource("string:obtainBags__cd_back", "obtainBags__cd_back", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 53, 43),
      ))
    }

/**
 * Offset check: 53 + 43 + 1 = 97, and 97 + 59 + 1 = 157 for the confirm entry that follows. A
 * slice whose offset and size overlap a neighbour would read that neighbour's bytes.
 */
public val Res.string.obtainBags__cd_scan: StringResource by lazy {
      StringResource("string:obtainBags__cd_scan", "obtainBags__cd_scan", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 97, 59),
      ))
    }

public val Res.string.obtainBags__confirm: StringResource by lazy {
      StringResource("string:obtainBags__confirm", "obtainBags__confirm", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 157, 59),
      ))
    }

/**
 * Long keys need no special handling: the key text only becomes the id, the name and the map key.
 * The slice itself is 108 bytes starting at 217, right after confirm's 157 + 59 + 1.
 */
public val Res.string.obtainBags__five_post_barcode_and_parcel_code_manual_description: StringResource by lazy {
      StringResource("string:obtainBags__five_post_barcode_and_parcel_code_manual_description", "obtainBags__five_post_barcode_and_parcel_code_manual_description", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 217, 108),
      ))
    }

public val Res.string.obtainBags__five_post_button_cargo_not_found: StringResource by lazy {
      StringResource("string:obtainBags__five_post_button_cargo_not_found", "obtainBags__five_post_button_cargo_not_found", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 326, 108),
      ))
    }

public val Res.string.obtainBags__five_post_cargo_barcode_title: StringResource by lazy {
      StringResource("string:obtainBags__five_post_cargo_barcode_title", "obtainBags__five_post_cargo_barcode_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 435, 77),
      ))
    }

public val Res.string.obtainBags__five_post_cargo_extra_barcode_title: StringResource by lazy {
      StringResource("string:obtainBags__five_post_cargo_extra_barcode_title", "obtainBags__five_post_cargo_extra_barcode_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 513, 99),
      ))
    }

public val Res.string.obtainBags__five_post_cargo_order_number_title: StringResource by lazy {
      StringResource("string:obtainBags__five_post_cargo_order_number_title", "obtainBags__five_post_cargo_order_number_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 613, 86),
      ))
    }

/**
 * This slice spans 277 bytes from offset 700, so it ends at byte 976, and the next entry begins at
 * 978 after the one-byte gap.
 */
public val Res.string.obtainBags__five_post_choose_self_message: StringResource by lazy {
      StringResource("string:obtainBags__five_post_choose_self_message", "obtainBags__five_post_choose_self_message", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 700, 277),
      ))
    }

public val Res.string.obtainBags__five_post_confirm_redirection_title: StringResource by lazy {
      StringResource("string:obtainBags__five_post_confirm_redirection_title", "obtainBags__five_post_confirm_redirection_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 978, 79),
      ))
    }

public val Res.string.obtainBags__five_post_dialog_cargo_not_found_message: StringResource by lazy {
      StringResource("string:obtainBags__five_post_dialog_cargo_not_found_message", "obtainBags__five_post_dialog_cargo_not_found_message", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1058, 252),
      ))
    }

public val Res.string.obtainBags__five_post_dialog_cargo_not_found_negative_button: StringResource by lazy {
      StringResource("string:obtainBags__five_post_dialog_cargo_not_found_negative_button", "obtainBags__five_post_dialog_cargo_not_found_negative_button", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1311, 104),
      ))
    }

public val Res.string.obtainBags__five_post_enter_parcel_barcode_and_parcel_code_description: StringResource by lazy {
      StringResource("string:obtainBags__five_post_enter_parcel_barcode_and_parcel_code_description", "obtainBags__five_post_enter_parcel_barcode_and_parcel_code_description", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1416, 162),
      ))
    }

public val Res.string.obtainBags__five_post_free_in_postamat: StringResource by lazy {
      StringResource("string:obtainBags__five_post_free_in_postamat", "obtainBags__five_post_free_in_postamat", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1579, 98),
      ))
    }

public val Res.string.obtainBags__five_post_free_in_tobacco: StringResource by lazy {
      StringResource("string:obtainBags__five_post_free_in_tobacco", "obtainBags__five_post_free_in_tobacco", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1678, 93),
      ))
    }

/**
 * At 290 bytes starting from 1772, this is the largest slice in the file. The next entry starts at
 * 1772 + 290 + 1 = 2063.
 */
public val Res.string.obtainBags__five_post_incident_created_message: StringResource by lazy {
      StringResource("string:obtainBags__five_post_incident_created_message", "obtainBags__five_post_incident_created_message", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1772, 290),
      ))
    }

public val Res.string.obtainBags__five_post_incident_marker_text: StringResource by lazy {
      StringResource("string:obtainBags__five_post_incident_marker_text", "obtainBags__five_post_incident_marker_text", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2063, 90),
      ))
    }

public val Res.string.obtainBags__five_post_no_space_on_shelf: StringResource by lazy {
      StringResource("string:obtainBags__five_post_no_space_on_shelf", "obtainBags__five_post_no_space_on_shelf", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2154, 91),
      ))
    }

public val Res.string.obtainBags__five_post_obtain_bags_priority: StringResource by lazy {
      StringResource("string:obtainBags__five_post_obtain_bags_priority", "obtainBags__five_post_obtain_bags_priority", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2246, 102),
      ))
    }

public val Res.string.obtainBags__five_post_obtain_bags_title: StringResource by lazy {
      StringResource("string:obtainBags__five_post_obtain_bags_title", "obtainBags__five_post_obtain_bags_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2349, 87),
      ))
    }

public val Res.string.obtainBags__five_post_parcels_count: StringResource by lazy {
      StringResource("string:obtainBags__five_post_parcels_count", "obtainBags__five_post_parcels_count", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2437, 71),
      ))
    }

public val Res.string.obtainBags__five_post_point_type: StringResource by lazy {
      StringResource("string:obtainBags__five_post_point_type", "obtainBags__five_post_point_type", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2509, 80),
      ))
    }

public val Res.string.obtainBags__five_post_receive_bags_barcode: StringResource by lazy {
      StringResource("string:obtainBags__five_post_receive_bags_barcode", "obtainBags__five_post_receive_bags_barcode", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2590, 62),
      ))
    }

public val Res.string.obtainBags__five_post_receive_bags_count: StringResource by lazy {
      StringResource("string:obtainBags__five_post_receive_bags_count", "obtainBags__five_post_receive_bags_count", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2653, 68),
      ))
    }

public val Res.string.obtainBags__five_post_receive_bags_point_type: StringResource by lazy {
      StringResource("string:obtainBags__five_post_receive_bags_point_type", "obtainBags__five_post_receive_bags_point_type", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2722, 93),
      ))
    }

/**
 * The offset 2816 follows from 2722 + 93 + 1. The 152-byte slice then runs to byte 2967.
 */
public val Res.string.obtainBags__generic_error_locked: StringResource by lazy {
      StringResource("string:obtainBags__generic_error_locked", "obtainBags__generic_error_locked", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2816, 152),
      ))
    }

/**
 * This slice and the ok slice below are the smallest here, 30 bytes each. The ok slice starts at
 * 2969 + 30 + 1 = 3000.
 */
public val Res.string.obtainBags__no: StringResource by lazy {
      StringResource("string:obtainBags__no", "obtainBags__no", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2969, 30),
      ))
    }

public val Res.string.obtainBags__ok: StringResource by lazy {
      StringResource("string:obtainBags__ok", "obtainBags__ok", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3000, 30),
      ))
    }

public val Res.string.obtainBags__retry: StringResource by lazy {
      StringResource("string:obtainBags__retry", "obtainBags__retry", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3031, 49),
      ))
    }

public val Res.string.obtainBags__successfully: StringResource by lazy {
      StringResource("string:obtainBags__successfully", "obtainBags__successfully", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3081, 52),
      ))
    }

public val Res.string.obtainBags__warning: StringResource by lazy {
      StringResource("string:obtainBags__warning", "obtainBags__warning", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3134, 51),
      ))
    }

/**
 * Last entry in the file: 3186 + 31 means its slice ends at byte 3216. Nothing here records the
 * file's total length, so these offsets are the only thing tying each key to its bytes.
 */
public val Res.string.obtainBags__yes: StringResource by lazy {
      StringResource("string:obtainBags__yes", "obtainBags__yes", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3186, 31),
      ))
    }

@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Keys are inserted in the same alphabetical order as the declarations. Order does not matter
  // for lookups, but MutableMap.put replaces any earlier value, so a repeated or mistyped key
  // would silently overwrite or orphan a handle.
  map.put("obtainBags__cancel", Res.string.obtainBags__cancel)
  map.put("obtainBags__cd_back", Res.string.obtainBags__cd_back)
  map.put("obtainBags__cd_scan", Res.string.obtainBags__cd_scan)
  map.put("obtainBags__confirm", Res.string.obtainBags__confirm)
  map.put("obtainBags__five_post_barcode_and_parcel_code_manual_description", Res.string.obtainBags__five_post_barcode_and_parcel_code_manual_description)
  map.put("obtainBags__five_post_button_cargo_not_found", Res.string.obtainBags__five_post_button_cargo_not_found)
  map.put("obtainBags__five_post_cargo_barcode_title", Res.string.obtainBags__five_post_cargo_barcode_title)
  map.put("obtainBags__five_post_cargo_extra_barcode_title", Res.string.obtainBags__five_post_cargo_extra_barcode_title)
  map.put("obtainBags__five_post_cargo_order_number_title", Res.string.obtainBags__five_post_cargo_order_number_title)
  map.put("obtainBags__five_post_choose_self_message", Res.string.obtainBags__five_post_choose_self_message)
  map.put("obtainBags__five_post_confirm_redirection_title", Res.string.obtainBags__five_post_confirm_redirection_title)
  map.put("obtainBags__five_post_dialog_cargo_not_found_message", Res.string.obtainBags__five_post_dialog_cargo_not_found_message)
  map.put("obtainBags__five_post_dialog_cargo_not_found_negative_button", Res.string.obtainBags__five_post_dialog_cargo_not_found_negative_button)
  map.put("obtainBags__five_post_enter_parcel_barcode_and_parcel_code_description", Res.string.obtainBags__five_post_enter_parcel_barcode_and_parcel_code_description)
  map.put("obtainBags__five_post_free_in_postamat", Res.string.obtainBags__five_post_free_in_postamat)
  map.put("obtainBags__five_post_free_in_tobacco", Res.string.obtainBags__five_post_free_in_tobacco)
  map.put("obtainBags__five_post_incident_created_message", Res.string.obtainBags__five_post_incident_created_message)
  map.put("obtainBags__five_post_incident_marker_text", Res.string.obtainBags__five_post_incident_marker_text)
  map.put("obtainBags__five_post_no_space_on_shelf", Res.string.obtainBags__five_post_no_space_on_shelf)
  map.put("obtainBags__five_post_obtain_bags_priority", Res.string.obtainBags__five_post_obtain_bags_priority)
  map.put("obtainBags__five_post_obtain_bags_title", Res.string.obtainBags__five_post_obtain_bags_title)
  map.put("obtainBags__five_post_parcels_count", Res.string.obtainBags__five_post_parcels_count)
  map.put("obtainBags__five_post_point_type", Res.string.obtainBags__five_post_point_type)
  map.put("obtainBags__five_post_receive_bags_barcode", Res.string.obtainBags__five_post_receive_bags_barcode)
  map.put("obtainBags__five_post_receive_bags_count", Res.string.obtainBags__five_post_receive_bags_count)
  map.put("obtainBags__five_post_receive_bags_point_type", Res.string.obtainBags__five_post_receive_bags_point_type)
  map.put("obtainBags__generic_error_locked", Res.string.obtainBags__generic_error_locked)
  map.put("obtainBags__no", Res.string.obtainBags__no)
  map.put("obtainBags__ok", Res.string.obtainBags__ok)
  map.put("obtainBags__retry", Res.string.obtainBags__retry)
  map.put("obtainBags__successfully", Res.string.obtainBags__successfully)
  map.put("obtainBags__warning", Res.string.obtainBags__warning)
  // After this put the map holds one entry per property declared above. Entries the map already
  // held under other keys are left untouched.
  map.put("obtainBags__yes", Res.string.obtainBags__yes)
}
