/*
 * Declares the inventory feature's string resources as lazily built StringResource values and
 * registers them by key in a map supplied by the caller. Each value pairs an id, which is
 * "string:" followed by its key, with a single ResourceItem. That item has no qualifiers, the path
 * of one shared commonMain strings .cvr file, a byte offset and a byte length. Taken together, the
 * ranges run back to back through that file with exactly one byte between neighbours, so they must
 * match the file byte for byte. The collector function at the end reads every property once, which
 * builds each object, and files it under the same key it carries.
 */
package aura.features.fivepost.inventory.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Covers 29 bytes from offset 4891, that is bytes 4891 through 4919. Declaration order here does
 * not follow file order. inventory__no, declared later, starts at 4861 and ends at 4889, and this
 * range starts one byte after it.
 */
public val Res.string.inventory__ok: StringResource by lazy {
      // by lazy runs this constructor on the first read of the property and returns the same
      // instance afterwards. Kotlin's default lazy mode is synchronized, so concurrent first reads
      // still produce one object. Construction only records id, key and items; the shown code
      // opens no file here.
      StringResource(
  	id = "string:inventory__ok", 
    key = "inventory__ok",
    items = setOf(
      ResourceItem(setOf(), "composeResources/aura.features.fivepost.inventory.presentation.generated.resources/values/strings.commonMain.cvr", 4891, 29),
    )
)
}

/**
 * Offset 10 is the lowest of all the ranges here, so no entry in this set points at bytes 0
 * through 9. Its 41 bytes end at 50, and inventory__cd_back begins at 52.
 */
public val Res.string.inventory__cancel: StringResource by lazy {
      // The id must stay "string:" plus the key, and the key must stay equal to the property name
      // and to the literal passed to map.put below. The collector files this object under that
      // literal, not under the key field.
      StringResource(
  	id = "string:inventory__cancel", 
    key = "inventory__cancel",
    items = setOf(
      ResourceItem(setOf(), "composeResources/aura.features.fivepost.inventory.presentation.generated.resources/values/strings.commonMain.cvr", 10, 41),
    )
)
}

/**
 * Bytes 265 through 304 (265 + 40 - 1). The next range, inventory__five_post_choose_self_message,
 * starts at 306, keeping the one-byte spacing seen throughout the file.
 */
public val Res.string.inventory__error: StringResource by lazy {
      StringResource(
  	id = "string:inventory__error", 
    key = "inventory__error",
    items = setOf(
      ResourceItem(setOf(), "composeResources/aura.features.fivepost.inventory.presentation.generated.resources/values/strings.commonMain.cvr", 265, 40),
    )
)
}

/**
 * Bytes 4970 through 5016. The range fits between inventory__retry, which ends at 4968, and
 * inventory__successfully, which starts at 5018. Growing this length without moving those offsets
 * would make the ranges overlap.
 */
public val Res.string.inventory__save: StringResource by lazy {
      StringResource(
  	id = "string:inventory__save", 
    key = "inventory__save",
    items = setOf(
      ResourceItem(setOf(), "composeResources/aura.features.fivepost.inventory.presentation.generated.resources/values/strings.commonMain.cvr", 4970, 47),
    )
)
}

public val Res.string.inventory__successfully: StringResource by lazy {
      StringResource(
  	id = "string:inventory__successfully", 
    key = "inventory__successfully",
    items = setOf(
      ResourceItem(setOf(), "composeResources/aura.features.fivepost.inventory.presentation.generated.resources/values/strings.commonMain.cvr", 5018, 51),
    )
)
}

/**
 * Bytes 5070 through 5119. Like every item in this set, the qualifier set is empty, so there is no
 * locale-specific or density-specific alternative, and this one range is what any environment
 * resolves to.
 */
public val Res.string.inventory__warning: StringResource by lazy {
      StringResource(
  	id = "string:inventory__warning", 
    key = "inventory__warning",
    items = setOf(
      ResourceItem(setOf(), "composeResources/aura.features.fivepost.inventory.presentation.generated.resources/values/strings.commonMain.cvr", 5070, 50),
    )
)
}

/**
 * Bytes 5121 through 5150, 30 bytes. The next range,
 * inventory__five_post_inventory_cancel_inventory, begins at 5152, one byte past the end, as with
 * every other neighbour pair.
 */
public val Res.string.inventory__yes: StringResource by lazy {
      StringResource(
  	id = "string:inventory__yes", 
    key = "inventory__yes",
    items = setOf(
      ResourceItem(setOf(), "composeResources/aura.features.fivepost.inventory.presentation.generated.resources/values/strings.commonMain.cvr", 5121, 30),
    )
)
}

public val Res.string.inventory__no: StringResource by lazy {
      StringResource(
  	id = "string:inventory__no", 
    key = "inventory__no",
    items = setOf(
      ResourceItem(setOf(), "composeResources/aura.features.fivepost.inventory.presentation.generated.resources/values/strings.commonMain.cvr", 4861, 29),
    )
)
}

/**
 * Bytes 52 through 93, directly after inventory__cancel (ends at 50) and before inventory__cd_scan
 * (starts at 95).
 */
public val Res.string.inventory__cd_back: StringResource by lazy {
      StringResource(
  	id = "string:inventory__cd_back", 
    key = "inventory__cd_back",
    items = setOf(
      ResourceItem(setOf(), "composeResources/aura.features.fivepost.inventory.presentation.generated.resources/values/strings.commonMain.cvr", 52, 42),
    )
)
}

public val Res.string.inventory__cd_scan: StringResource by lazy {
      StringResource(
  	id = "string:inventory__cd_scan", 
    key = "inventory__cd_scan",
    items = setOf(
      ResourceItem(setOf(), "composeResources/aura.features.fivepost.inventory.presentation.generated.resources/values/strings.commonMain.cvr", 95, 58),
    )
)
}

/**
 * Bytes 154 through 204. With inventory__confirm at 206 and inventory__error at 265, these low
 * offsets run in the same order as the keys' alphabetical order, even though the declarations do
 * not.
 */
public val Res.string.inventory__complete: StringResource by lazy {
      StringResource(
  	id = "string:inventory__complete", 
    key = "inventory__complete",
    items = setOf(
      ResourceItem(setOf(), "composeResources/aura.features.fivepost.inventory.presentation.generated.resources/values/strings.commonMain.cvr", 154, 51),
    )
)
}

public val Res.string.inventory__confirm: StringResource by lazy {
      StringResource(
  	id = "string:inventory__confirm", 
    key = "inventory__confirm",
    items = setOf(
      ResourceItem(setOf(), "composeResources/aura.features.fivepost.inventory.presentation.generated.resources/values/strings.commonMain.cvr", 206, 58),
    )
)
}

public val Res.string.inventory__retry: StringResource by lazy {
      StringResource(
  	id = "string:inventory__retry", 
    key = "inventory__retry",
    items = setOf(
      ResourceItem(setOf(), "composeResources/aura.features.fivepost.inventory.presentation.generated.resources/values/strings.commonMain.cvr", 4921, 48),
    )
)
}

/**
 * Bytes 3631 through 3734. The range sits after
 * inventory__five_post_inventory_start_planned_message, which ends at 3629, and before
 * inventory__five_post_inventory_type_planned at 3736.
 */
public val Res.string.inventory__five_post_inventory_title: StringResource by lazy {
      StringResource(
  	id = "string:inventory__five_post_inventory_title", 
    key = "inventory__five_post_inventory_title",
    items = setOf(
      ResourceItem(setOf(), "composeResources/aura.features.fivepost.inventory.presentation.generated.resources/values/strings.commonMain.cvr", 3631, 104),
    )
)
}

/**
 * At 276 bytes (306 through 581), this is one of the longest ranges here. Only the 413-byte and
 * 280-byte entries are larger.
 */
public val Res.string.inventory__five_post_choose_self_message: StringResource by lazy {
      StringResource(
  	id = "string:inventory__five_post_choose_self_message", 
    key = "inventory__five_post_choose_self_message",
    items = setOf(
      ResourceItem(setOf(), "composeResources/aura.features.fivepost.inventory.presentation.generated.resources/values/strings.commonMain.cvr", 306, 276),
    )
)
}

public val Res.string.inventory__five_post_inventory_all_parcels_scanned: StringResource by lazy {
      StringResource(
  	id = "string:inventory__five_post_inventory_all_parcels_scanned", 
    key = "inventory__five_post_inventory_all_parcels_scanned",
    items = setOf(
      ResourceItem(setOf(), "composeResources/aura.features.fivepost.inventory.presentation.generated.resources/values/strings.commonMain.cvr", 583, 122),
    )
)
}

/**
 * Bytes 706 through 835. Its neighbours are inventory__five_post_inventory_all_parcels_scanned,
 * ending at 704, and inventory__five_post_inventory_cancel_message, starting at 837.
 */
public val Res.string.inventory__five_post_inventory_cancel_current_inventory_button: StringResource by lazy {
      StringResource(
  	id = "string:inventory__five_post_inventory_cancel_current_inventory_button", 
    key = "inventory__five_post_inventory_cancel_current_inventory_button",
    items = setOf(
      ResourceItem(setOf(), "composeResources/aura.features.fivepost.inventory.presentation.generated.resources/values/strings.commonMain.cvr", 706, 130),
    )
)
}

public val Res.string.inventory__five_post_inventory_cancel_message: StringResource by lazy {
      StringResource(
  	id = "string:inventory__five_post_inventory_cancel_message", 
    key = "inventory__five_post_inventory_cancel_message",
    items = setOf(
      ResourceItem(setOf(), "composeResources/aura.features.fivepost.inventory.presentation.generated.resources/values/strings.commonMain.cvr", 837, 205),
    )
)
}

public val Res.string.inventory__five_post_inventory_cancel_success_message: StringResource by lazy {
      StringResource(
  	id = "string:inventory__five_post_inventory_cancel_success_message", 
    key = "inventory__five_post_inventory_cancel_success_message",
    items = setOf(
      ResourceItem(setOf(), "composeResources/aura.features.fivepost.inventory.presentation.generated.resources/values/strings.commonMain.cvr", 1043, 133),
    )
)
}

public val Res.string.inventory__five_post_inventory_cancel_title: StringResource by lazy {
      StringResource(
  	id = "string:inventory__five_post_inventory_cancel_title", 
    key = "inventory__five_post_inventory_cancel_title",
    items = setOf(
      ResourceItem(setOf(), "composeResources/aura.features.fivepost.inventory.presentation.generated.resources/values/strings.commonMain.cvr", 1177, 115),
    )
)
}

public val Res.string.inventory__five_post_inventory_current_inventory: StringResource by lazy {
      StringResource(
  	id = "string:inventory__five_post_inventory_current_inventory", 
    key = "inventory__five_post_inventory_current_inventory",
    items = setOf(
      ResourceItem(setOf(), "composeResources/aura.features.fivepost.inventory.presentation.generated.resources/values/strings.commonMain.cvr", 1293, 116),
    )
)
}

/**
 * Bytes 1665 through 1747. In the file this range comes after the two ..._enter_manual_..._label
 * entries (1410 and 1524), not before them, although it is declared first.
 */
public val Res.string.inventory__five_post_inventory_enter_manual: StringResource by lazy {
      StringResource(
  	id = "string:inventory__five_post_inventory_enter_manual", 
    key = "inventory__five_post_inventory_enter_manual",
    items = setOf(
      ResourceItem(setOf(), "composeResources/aura.features.fivepost.inventory.presentation.generated.resources/values/strings.commonMain.cvr", 1665, 83),
    )
)
}

public val Res.string.inventory__five_post_inventory_enter_manual_barcode_label: StringResource by lazy {
      StringResource(
  	id = "string:inventory__five_post_inventory_enter_manual_barcode_label", 
    key = "inventory__five_post_inventory_enter_manual_barcode_label",
    items = setOf(
      ResourceItem(setOf(), "composeResources/aura.features.fivepost.inventory.presentation.generated.resources/values/strings.commonMain.cvr", 1410, 113),
    )
)
}

public val Res.string.inventory__five_post_inventory_enter_manual_reason_label: StringResource by lazy {
      StringResource(
  	id = "string:inventory__five_post_inventory_enter_manual_reason_label", 
    key = "inventory__five_post_inventory_enter_manual_reason_label",
    items = setOf(
      ResourceItem(setOf(), "composeResources/aura.features.fivepost.inventory.presentation.generated.resources/values/strings.commonMain.cvr", 1524, 140),
    )
)
}

public val Res.string.inventory__five_post_inventory_finish_all_scanned_message: StringResource by lazy {
      StringResource(
  	id = "string:inventory__five_post_inventory_finish_all_scanned_message", 
    key = "inventory__five_post_inventory_finish_all_scanned_message",
    items = setOf(
      ResourceItem(setOf(), "composeResources/aura.features.fivepost.inventory.presentation.generated.resources/values/strings.commonMain.cvr", 1749, 185),
    )
)
}

public val Res.string.inventory__five_post_inventory_finish_button: StringResource by lazy {
      StringResource(
  	id = "string:inventory__five_post_inventory_finish_button", 
    key = "inventory__five_post_inventory_finish_button",
    items = setOf(
      ResourceItem(setOf(), "composeResources/aura.features.fivepost.inventory.presentation.generated.resources/values/strings.commonMain.cvr", 1935, 116),
    )
)
}

/**
 * The largest range in the set: 413 bytes from 2052, ending at 2464.
 * inventory__five_post_inventory_finished_message follows at 2466.
 */
public val Res.string.inventory__five_post_inventory_finish_not_all_scanned_message: StringResource by lazy {
      StringResource(
  	id = "string:inventory__five_post_inventory_finish_not_all_scanned_message", 
    key = "inventory__five_post_inventory_finish_not_all_scanned_message",
    items = setOf(
      ResourceItem(setOf(), "composeResources/aura.features.fivepost.inventory.presentation.generated.resources/values/strings.commonMain.cvr", 2052, 413),
    )
)
}

public val Res.string.inventory__five_post_inventory_finished_message: StringResource by lazy {
      StringResource(
  	id = "string:inventory__five_post_inventory_finished_message", 
    key = "inventory__five_post_inventory_finished_message",
    items = setOf(
      ResourceItem(setOf(), "composeResources/aura.features.fivepost.inventory.presentation.generated.resources/values/strings.commonMain.cvr", 2466, 247),
    )
)
}

public val Res.string.inventory__five_post_inventory_finished_title: StringResource by lazy {
      StringResource(
  	id = "string:inventory__five_post_inventory_finished_title", 
    key = "inventory__five_post_inventory_finished_title",
    items = setOf(
      ResourceItem(setOf(), "composeResources/aura.features.fivepost.inventory.presentation.generated.resources/values/strings.commonMain.cvr", 2714, 117),
    )
)
}

/**
 * Bytes 2832 through 2960. The shown code attaches nothing that formats or fills this text; it
 * only locates the stored bytes.
 */
public val Res.string.inventory__five_post_inventory_need_to_scan_parcels_count: StringResource by lazy {
      StringResource(
  	id = "string:inventory__five_post_inventory_need_to_scan_parcels_count", 
    key = "inventory__five_post_inventory_need_to_scan_parcels_count",
    items = setOf(
      ResourceItem(setOf(), "composeResources/aura.features.fivepost.inventory.presentation.generated.resources/values/strings.commonMain.cvr", 2832, 129),
    )
)
}

public val Res.string.inventory__five_post_inventory_start_dialog_local_inventory: StringResource by lazy {
      StringResource(
  	id = "string:inventory__five_post_inventory_start_dialog_local_inventory", 
    key = "inventory__five_post_inventory_start_dialog_local_inventory",
    items = setOf(
      ResourceItem(setOf(), "composeResources/aura.features.fivepost.inventory.presentation.generated.resources/values/strings.commonMain.cvr", 2962, 111),
    )
)
}

public val Res.string.inventory__five_post_inventory_start_dialog_planned_inventory: StringResource by lazy {
      StringResource(
  	id = "string:inventory__five_post_inventory_start_dialog_planned_inventory", 
    key = "inventory__five_post_inventory_start_dialog_planned_inventory",
    items = setOf(
      ResourceItem(setOf(), "composeResources/aura.features.fivepost.inventory.presentation.generated.resources/values/strings.commonMain.cvr", 3074, 121),
    )
)
}

/**
 * Bytes 3196 through 3348. The two start-dialog option entries declared just above occupy 2962 to
 * 3072 and 3074 to 3194, right before it.
 */
public val Res.string.inventory__five_post_inventory_start_dialog_title: StringResource by lazy {
      StringResource(
  	id = "string:inventory__five_post_inventory_start_dialog_title", 
    key = "inventory__five_post_inventory_start_dialog_title",
    items = setOf(
      ResourceItem(setOf(), "composeResources/aura.features.fivepost.inventory.presentation.generated.resources/values/strings.commonMain.cvr", 3196, 153),
    )
)
}

public val Res.string.inventory__five_post_inventory_start_planned_message: StringResource by lazy {
      StringResource(
  	id = "string:inventory__five_post_inventory_start_planned_message", 
    key = "inventory__five_post_inventory_start_planned_message",
    items = setOf(
      ResourceItem(setOf(), "composeResources/aura.features.fivepost.inventory.presentation.generated.resources/values/strings.commonMain.cvr", 3350, 280),
    )
)
}

/**
 * This key lacks the five_post segment that its planned counterpart on the next declaration has.
 * The id, key, property name and map key all use the same spelling, so lookups by this literal
 * work as written. Bytes 4797 through 4859.
 */
public val Res.string.inventory__inventory_type_local: StringResource by lazy {
      StringResource(
  	id = "string:inventory__inventory_type_local", 
    key = "inventory__inventory_type_local",
    items = setOf(
      ResourceItem(setOf(), "composeResources/aura.features.fivepost.inventory.presentation.generated.resources/values/strings.commonMain.cvr", 4797, 63),
    )
)
}

/**
 * Bytes 3736 through 3822, far from inventory__inventory_type_local at 4797. The paired type
 * entries are not neighbours in the file.
 */
public val Res.string.inventory__five_post_inventory_type_planned: StringResource by lazy {
      StringResource(
  	id = "string:inventory__five_post_inventory_type_planned", 
    key = "inventory__five_post_inventory_type_planned",
    items = setOf(
      ResourceItem(setOf(), "composeResources/aura.features.fivepost.inventory.presentation.generated.resources/values/strings.commonMain.cvr", 3736, 87),
    )
)
}

public val Res.string.inventory__five_post_inventory_unfinished_message: StringResource by lazy {
      StringResource(
  	id = "string:inventory__five_post_inventory_unfinished_message", 
    key = "inventory__five_post_inventory_unfinished_message",
    items = setOf(
      ResourceItem(setOf(), "composeResources/aura.features.fivepost.inventory.presentation.generated.resources/values/strings.commonMain.cvr", 3824, 257),
    )
)
}

/**
 * Bytes 4082 through 4272, after inventory__five_post_inventory_unfinished_message, which ends at
 * 4080.
 */
public val Res.string.inventory__five_post_inventory_unfinished_title: StringResource by lazy {
      StringResource(
  	id = "string:inventory__five_post_inventory_unfinished_title", 
    key = "inventory__five_post_inventory_unfinished_title",
    items = setOf(
      ResourceItem(setOf(), "composeResources/aura.features.fivepost.inventory.presentation.generated.resources/values/strings.commonMain.cvr", 4082, 191),
    )
)
}

public val Res.string.inventory__five_post_inventory_unscanned_parcel_extra_barcode: StringResource by lazy {
      StringResource(
  	id = "string:inventory__five_post_inventory_unscanned_parcel_extra_barcode", 
    key = "inventory__five_post_inventory_unscanned_parcel_extra_barcode",
    items = setOf(
      ResourceItem(setOf(), "composeResources/aura.features.fivepost.inventory.presentation.generated.resources/values/strings.commonMain.cvr", 4274, 97),
    )
)
}

public val Res.string.inventory__five_post_inventory_unscanned_parcel_order: StringResource by lazy {
      StringResource(
  	id = "string:inventory__five_post_inventory_unscanned_parcel_order", 
    key = "inventory__five_post_inventory_unscanned_parcel_order",
    items = setOf(
      ResourceItem(setOf(), "composeResources/aura.features.fivepost.inventory.presentation.generated.resources/values/strings.commonMain.cvr", 4372, 77),
    )
)
}

/**
 * Bytes 4450 through 4552. The three ..._unscanned_parcel_... entries lie back to back: 4274 to
 * 4370, 4372 to 4448, then this one.
 */
public val Res.string.inventory__five_post_inventory_unscanned_parcel_partner_barcode: StringResource by lazy {
      StringResource(
  	id = "string:inventory__five_post_inventory_unscanned_parcel_partner_barcode", 
    key = "inventory__five_post_inventory_unscanned_parcel_partner_barcode",
    items = setOf(
      ResourceItem(setOf(), "composeResources/aura.features.fivepost.inventory.presentation.generated.resources/values/strings.commonMain.cvr", 4450, 103),
    )
)
}

public val Res.string.inventory__five_post_no_space_on_shelf: StringResource by lazy {
      StringResource(
  	id = "string:inventory__five_post_no_space_on_shelf", 
    key = "inventory__five_post_no_space_on_shelf",
    items = setOf(
      ResourceItem(setOf(), "composeResources/aura.features.fivepost.inventory.presentation.generated.resources/values/strings.commonMain.cvr", 4554, 90),
    )
)
}

/**
 * Bytes 4645 through 4795, between inventory__five_post_no_space_on_shelf (ends at 4643) and
 * inventory__inventory_type_local (starts at 4797).
 */
public val Res.string.inventory__generic_error_locked: StringResource by lazy {
      StringResource(
  	id = "string:inventory__generic_error_locked", 
    key = "inventory__generic_error_locked",
    items = setOf(
      ResourceItem(setOf(), "composeResources/aura.features.fivepost.inventory.presentation.generated.resources/values/strings.commonMain.cvr", 4645, 151),
    )
)
}

/**
 * This range and the next come after inventory__yes rather than in alphabetical position: 103
 * bytes from 5152, ending at 5254. Unlike most declarations, the id line here has no trailing
 * space.
 */
public val Res.string.inventory__five_post_inventory_cancel_inventory: StringResource by lazy {
      StringResource(
  	id = "string:inventory__five_post_inventory_cancel_inventory",
    key = "inventory__five_post_inventory_cancel_inventory",
    items = setOf(
      ResourceItem(setOf(), "composeResources/aura.features.fivepost.inventory.presentation.generated.resources/values/strings.commonMain.cvr", 5152, 103),
    )
)
}

/**
 * The highest range referenced by any entry: 103 bytes from 5256, so the last byte used is 5358. A
 * string appended after it would start at 5360 if the one-byte spacing holds.
 */
public val Res.string.inventory__five_post_inventory_finish_inventory: StringResource by lazy {
      StringResource(
  	id = "string:inventory__five_post_inventory_finish_inventory",
    key = "inventory__five_post_inventory_finish_inventory",
    items = setOf(
      ResourceItem(setOf(), "composeResources/aura.features.fivepost.inventory.presentation.generated.resources/values/strings.commonMain.cvr", 5256, 103),
    )
)
}

/**
 * Calling this requires opt-in to InternalResourceApi, and internal visibility limits callers to
 * this module. Each put reads a lazy property, so one call constructs all forty-five
 * StringResource objects.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // MutableMap.put replaces any value the map already holds under the same key, and the returned
  // previous value is ignored. Each key appears once in this list, so entries from this call never
  // overwrite one another, but they do replace entries added earlier under the same keys.
  map.put("inventory__ok", Res.string.inventory__ok)
  map.put("inventory__cancel", Res.string.inventory__cancel)
  map.put("inventory__error", Res.string.inventory__error)
  map.put("inventory__save", Res.string.inventory__save)
  map.put("inventory__successfully", Res.string.inventory__successfully)
  map.put("inventory__warning", Res.string.inventory__warning)
  map.put("inventory__yes", Res.string.inventory__yes)
  map.put("inventory__no", Res.string.inventory__no)
  map.put("inventory__cd_back", Res.string.inventory__cd_back)
  map.put("inventory__cd_scan", Res.string.inventory__cd_scan)
  map.put("inventory__complete", Res.string.inventory__complete)
  map.put("inventory__confirm", Res.string.inventory__confirm)
  map.put("inventory__retry", Res.string.inventory__retry)
  // The map key is a separate literal that repeats the resource's key field. Changing only one of
  // the two makes this map disagree with the object's own key.
  map.put("inventory__five_post_inventory_title", Res.string.inventory__five_post_inventory_title)
  map.put("inventory__five_post_choose_self_message", Res.string.inventory__five_post_choose_self_message)
  map.put("inventory__five_post_inventory_all_parcels_scanned", Res.string.inventory__five_post_inventory_all_parcels_scanned)
  map.put("inventory__five_post_inventory_cancel_current_inventory_button", Res.string.inventory__five_post_inventory_cancel_current_inventory_button)
  map.put("inventory__five_post_inventory_cancel_message", Res.string.inventory__five_post_inventory_cancel_message)
  map.put("inventory__five_post_inventory_cancel_success_message", Res.string.inventory__five_post_inventory_cancel_success_message)
  map.put("inventory__five_post_inventory_cancel_title", Res.string.inventory__five_post_inventory_cancel_title)
  map.put("inventory__five_post_inventory_current_inventory", Res.string.inventory__five_post_inventory_current_inventory)
  map.put("inventory__five_post_inventory_enter_manual", Res.string.inventory__five_post_inventory_enter_manual)
  map.put("inventory__five_post_inventory_enter_manual_barcode_label", Res.string.inventory__five_post_inventory_enter_manual_barcode_label)
  map.put("inventory__five_post_inventory_enter_manual_reason_label", Res.string.inventory__five_post_inventory_enter_manual_reason_label)
  map.put("inventory__five_post_inventory_finish_all_scanned_message", Res.string.inventory__five_post_inventory_finish_all_scanned_message)
  map.put("inventory__five_post_inventory_finish_button", Res.string.inventory__five_post_inventory_finish_button)
  map.put("inventory__five_post_inventory_finish_not_all_scanned_message", Res.string.inventory__five_post_inventory_finish_not_all_scanned_message)
  map.put("inventory__five_post_inventory_finished_message", Res.string.inventory__five_post_inventory_finished_message)
  map.put("inventory__five_post_inventory_finished_title", Res.string.inventory__five_post_inventory_finished_title)
  map.put("inventory__five_post_inventory_need_to_scan_parcels_count", Res.string.inventory__five_post_inventory_need_to_scan_parcels_count)
  map.put("inventory__five_post_inventory_start_dialog_local_inventory", Res.string.inventory__five_post_inventory_start_dialog_local_inventory)
  map.put("inventory__five_post_inventory_start_dialog_planned_inventory", Res.string.inventory__five_post_inventory_start_dialog_planned_inventory)
  map.put("inventory__five_post_inventory_start_dialog_title", Res.string.inventory__five_post_inventory_start_dialog_title)
  map.put("inventory__five_post_inventory_start_planned_message", Res.string.inventory__five_post_inventory_start_planned_message)
  // The literal matches the property name exactly, without the five_post segment, mirroring the
  // declaration it reads.
  map.put("inventory__inventory_type_local", Res.string.inventory__inventory_type_local)
  map.put("inventory__five_post_inventory_type_planned", Res.string.inventory__five_post_inventory_type_planned)
  map.put("inventory__five_post_inventory_unfinished_message", Res.string.inventory__five_post_inventory_unfinished_message)
  map.put("inventory__five_post_inventory_unfinished_title", Res.string.inventory__five_post_inventory_unfinished_title)
  map.put("inventory__five_post_inventory_unscanned_parcel_extra_barcode", Res.string.inventory__five_post_inventory_unscanned_parcel_extra_barcode)
  map.put("inventory__five_post_inventory_unscanned_parcel_order", Res.string.inventory__five_post_inventory_unscanned_parcel_order)
  map.put("inventory__five_post_inventory_unscanned_parcel_partner_barcode", Res.string.inventory__five_post_inventory_unscanned_parcel_partner_barcode)
  map.put("inventory__five_post_no_space_on_shelf", Res.string.inventory__five_post_no_space_on_shelf)
  map.put("inventory__generic_error_locked", Res.string.inventory__generic_error_locked)
  map.put("inventory__five_post_inventory_cancel_inventory", Res.string.inventory__five_post_inventory_cancel_inventory)
  // The last registration. Forty-five puts here match the forty-five declarations one for one; a
  // new property that is not added here stays reachable through Res.string but not through this
  // map.
  map.put("inventory__five_post_inventory_finish_inventory", Res.string.inventory__five_post_inventory_finish_inventory)
}
