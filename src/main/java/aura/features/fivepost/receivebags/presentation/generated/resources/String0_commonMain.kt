/*
 * Declares lazily built StringResource handles for the receive-bags text, each pointing at a byte
 * range inside one shared strings.commonMain.cvr file under the MD prefix. A property creates its
 * handle on first read and returns the same object after that. The offsets rise in list order, and
 * each range is followed by exactly one byte before the next one starts, so these numbers and the
 * stored file must stay in step. The collector at the end puts every handle into a caller-supplied
 * map under its plain key. Reading each property to do this also initializes all of them.
 */
package aura.features.fivepost.receivebags.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Every item path is built by appending to this prefix. Changing it retargets all strings in this
 * list at once.
 */
private const val MD: String = "composeResources/aura.features.fivepost.receivebags.presentation.generated.resources/"
/**
 * The first argument is the id, which has a string: type prefix, and the second is the bare key.
 * The empty qualifier set makes this the only, default variant. The numbers 10 and 43 mean the
 * text is 43 bytes starting at byte offset 10.
 */
internal val Res.string.receiveBags__cancel: StringResource by lazy {
      StringResource("string:receiveBags__cancel", "receiveBags__cancel", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 43),
      ))
    }

/**
 * For every neighbouring pair, offset plus size lands one byte before the next offset: 10 + 43 =
 * 53, and this item starts at 54. Inserting or resizing a string therefore shifts every later
 * offset.
 */
internal val Res.string.receiveBags__cd_back: StringResource by lazy {
      StringResource("string:receiveBags__cd_back", "receiveBags__cd_back", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 54, 44),
      ))
    }

/**
 * This range starts at 99 because the previous one gives 54 + 44 = 98. Sizes differ per entry,
 * here 60, so an offset cannot be worked out from the position in the list alone.
 */
internal val Res.string.receiveBags__cd_scan: StringResource by lazy {
      StringResource("string:receiveBags__cd_scan", "receiveBags__cd_scan", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 99, 60),
      ))
    }

/**
 * A lazy delegate uses synchronized initialization by default, so concurrent first reads from
 * several threads still produce a single StringResource.
 */
internal val Res.string.receiveBags__error: StringResource by lazy {
      StringResource("string:receiveBags__error", "receiveBags__error", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 160, 42),
      ))
    }

internal val Res.string.receiveBags__five_post_button_bag_not_found: StringResource by lazy {
      StringResource("string:receiveBags__five_post_button_bag_not_found", "receiveBags__five_post_button_bag_not_found", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 203, 99),
      ))
    }

internal val Res.string.receiveBags__five_post_dialog_bag_not_found_negative_button: StringResource by lazy {
      StringResource("string:receiveBags__five_post_dialog_bag_not_found_negative_button", "receiveBags__five_post_dialog_bag_not_found_negative_button", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 303, 99),
      ))
    }

internal val Res.string.receiveBags__five_post_dialog_bag_not_found_title: StringResource by lazy {
      StringResource("string:receiveBags__five_post_dialog_bag_not_found_title", "receiveBags__five_post_dialog_bag_not_found_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 403, 81),
      ))
    }

internal val Res.string.receiveBags__five_post_incident_marker_text: StringResource by lazy {
      StringResource("string:receiveBags__five_post_incident_marker_text", "receiveBags__five_post_incident_marker_text", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 485, 91),
      ))
    }

internal val Res.string.receiveBags__five_post_receive_bags_barcode: StringResource by lazy {
      StringResource("string:receiveBags__five_post_receive_bags_barcode", "receiveBags__five_post_receive_bags_barcode", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 577, 63),
      ))
    }

internal val Res.string.receiveBags__five_post_receive_bags_count: StringResource by lazy {
      StringResource("string:receiveBags__five_post_receive_bags_count", "receiveBags__five_post_receive_bags_count", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 641, 69),
      ))
    }

internal val Res.string.receiveBags__five_post_receive_bags_delivered: StringResource by lazy {
      StringResource("string:receiveBags__five_post_receive_bags_delivered", "receiveBags__five_post_receive_bags_delivered", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 711, 85),
      ))
    }

internal val Res.string.receiveBags__five_post_receive_bags_point_type: StringResource by lazy {
      StringResource("string:receiveBags__five_post_receive_bags_point_type", "receiveBags__five_post_receive_bags_point_type", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 797, 94),
      ))
    }

internal val Res.string.receiveBags__five_post_receive_bags_seal_number: StringResource by lazy {
      StringResource("string:receiveBags__five_post_receive_bags_seal_number", "receiveBags__five_post_receive_bags_seal_number", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 892, 79),
      ))
    }

internal val Res.string.receiveBags__five_post_receive_bags_title: StringResource by lazy {
      StringResource("string:receiveBags__five_post_receive_bags_title", "receiveBags__five_post_receive_bags_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 972, 85),
      ))
    }

/**
 * This is one of the longest ranges. 1058 + 153 = 1211, and the next entry starts at 1212, keeping
 * the one-byte spacing.
 */
internal val Res.string.receiveBags__generic_error_locked: StringResource by lazy {
      StringResource("string:receiveBags__generic_error_locked", "receiveBags__generic_error_locked", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1058, 153),
      ))
    }

/**
 * This is the shortest range, 31 bytes from 1212. Each key still gets its own entry even when its
 * text is short.
 */
internal val Res.string.receiveBags__ok: StringResource by lazy {
      StringResource("string:receiveBags__ok", "receiveBags__ok", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1212, 31),
      ))
    }

internal val Res.string.receiveBags__placeholder_dash: StringResource by lazy {
      StringResource("string:receiveBags__placeholder_dash", "receiveBags__placeholder_dash", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1244, 41),
      ))
    }

/**
 * This is the largest range, 170 bytes from 1286. Exactly this many bytes are read, so the size
 * must match the stored entry or neighbouring text gets cut or mixed in.
 */
internal val Res.string.receiveBags__receive_bags_scan_description: StringResource by lazy {
      StringResource("string:receiveBags__receive_bags_scan_description", "receiveBags__receive_bags_scan_description", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1286, 170),
      ))
    }

internal val Res.string.receiveBags__retry: StringResource by lazy {
      StringResource("string:receiveBags__retry", "receiveBags__retry", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1457, 50),
      ))
    }

internal val Res.string.receiveBags__successfully: StringResource by lazy {
      StringResource("string:receiveBags__successfully", "receiveBags__successfully", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1508, 53),
      ))
    }

/**
 * This is the last range. 1562 + 52 = 1614 is the first byte past it, so reading this entry needs
 * the file to reach at least that length.
 */
internal val Res.string.receiveBags__warning: StringResource by lazy {
      StringResource("string:receiveBags__warning", "receiveBags__warning", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1562, 52),
      ))
    }

/**
 * Callers must opt in to InternalResourceApi before a call to this function compiles.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Each read here runs that property's lazy initializer if it has not run yet, so after the call
  // all 21 handles exist. put overwrites on a repeated key, so any entry already in the map under
  // the same name is replaced.
  map.put("receiveBags__cancel", Res.string.receiveBags__cancel)
  map.put("receiveBags__cd_back", Res.string.receiveBags__cd_back)
  map.put("receiveBags__cd_scan", Res.string.receiveBags__cd_scan)
  map.put("receiveBags__error", Res.string.receiveBags__error)
  map.put("receiveBags__five_post_button_bag_not_found", Res.string.receiveBags__five_post_button_bag_not_found)
  map.put("receiveBags__five_post_dialog_bag_not_found_negative_button", Res.string.receiveBags__five_post_dialog_bag_not_found_negative_button)
  map.put("receiveBags__five_post_dialog_bag_not_found_title", Res.string.receiveBags__five_post_dialog_bag_not_found_title)
  map.put("receiveBags__five_post_incident_marker_text", Res.string.receiveBags__five_post_incident_marker_text)
  map.put("receiveBags__five_post_receive_bags_barcode", Res.string.receiveBags__five_post_receive_bags_barcode)
  map.put("receiveBags__five_post_receive_bags_count", Res.string.receiveBags__five_post_receive_bags_count)
  map.put("receiveBags__five_post_receive_bags_delivered", Res.string.receiveBags__five_post_receive_bags_delivered)
  map.put("receiveBags__five_post_receive_bags_point_type", Res.string.receiveBags__five_post_receive_bags_point_type)
  map.put("receiveBags__five_post_receive_bags_seal_number", Res.string.receiveBags__five_post_receive_bags_seal_number)
  map.put("receiveBags__five_post_receive_bags_title", Res.string.receiveBags__five_post_receive_bags_title)
  map.put("receiveBags__generic_error_locked", Res.string.receiveBags__generic_error_locked)
  map.put("receiveBags__ok", Res.string.receiveBags__ok)
  map.put("receiveBags__placeholder_dash", Res.string.receiveBags__placeholder_dash)
  map.put("receiveBags__receive_bags_scan_description", Res.string.receiveBags__receive_bags_scan_description)
  map.put("receiveBags__retry", Res.string.receiveBags__retry)
  map.put("receiveBags__successfully", Res.string.receiveBags__successfully)
  // The map keys are the bare names that match the second StringResource argument, not the
  // string:-prefixed ids. Lookups into the filled map must use the plain key.
  map.put("receiveBags__warning", Res.string.receiveBags__warning)
}
