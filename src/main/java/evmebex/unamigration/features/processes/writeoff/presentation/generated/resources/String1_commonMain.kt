/*
 * Declares the write-off screen strings as lazily built StringResource extension properties on
 * Res.string. Each property points at a byte range inside one shared values/string.commonMain.cvr
 * file under the MD prefix. A property builds its StringResource on first read and returns that
 * same instance afterwards. The collector function at the end reads every property, which creates
 * all of them, and registers each one under its plain key in a map the caller supplies. Byte
 * offsets do not follow declaration order, so a property's neighbour in the source is not always
 * its neighbour in the file.
 */
package evmebex.unamigration.features.processes.writeoff.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Path prefix for every item. Each entry appends values/string.commonMain.cvr to it, so all
 * properties read from one file, and changing this value moves all of them together. It is
 * private, so only this file uses it.
 */
private const val MD: String = "composeResources/evmebex.unamigration.features.processes.writeoff.presentation.generated.resources/"

/**
 * The first argument is the key with a string: prefix and the second is the bare key. Both must
 * match the key this property is registered under in the collector. The ResourceItem covers 229
 * bytes from offset 11085, that is bytes 11085 through 11313, and the next range starts at 11315.
 */
internal val Res.string.features_write_off__to_count_or_add_item_you_must_scan_dm: StringResource by lazy { 
      StringResource("string:features_write_off__to_count_or_add_item_you_must_scan_dm", "features_write_off__to_count_or_add_item_you_must_scan_dm",
        setOf(ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 11085, 229)))
}

/**
 * 11315 + 192 gives 11507 as the exclusive end. The next range starts at 11508, so consecutive
 * ranges leave one byte between them, just as with the entry above.
 */
internal val Res.string.features_write_off__to_scan_alcohol_stamp_for_delete: StringResource by lazy { 
      StringResource("string:features_write_off__to_scan_alcohol_stamp_for_delete", "features_write_off__to_scan_alcohol_stamp_for_delete",
        setOf(ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 11315, 192)))
}

/**
 * Size 213 from 11508 gives 11721 as the exclusive end. The range that follows in the file is
 * …_to_scan_alcohol_stamps_from_set at 11722, which is declared two places below, not
 * …_to_scan_alcohol_stamps, which is declared next.
 */
internal val Res.string.features_write_off__to_scan_alcohol_stamp_from_set_for_delete: StringResource by lazy { 
      StringResource("string:features_write_off__to_scan_alcohol_stamp_from_set_for_delete", "features_write_off__to_scan_alcohol_stamp_from_set_for_delete",
        setOf(ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 11508, 213)))
}

/**
 * Declared before …_from_set but stored after it: 11722 + 119 = 11841, and this range begins at
 * 11842. Recomputing offsets by walking the declarations in order would misplace both entries.
 */
internal val Res.string.features_write_off__to_scan_alcohol_stamps: StringResource by lazy { 
      StringResource("string:features_write_off__to_scan_alcohol_stamps", "features_write_off__to_scan_alcohol_stamps",
        setOf(ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 11842, 86)))
}

internal val Res.string.features_write_off__to_scan_alcohol_stamps_from_set: StringResource by lazy { 
      StringResource("string:features_write_off__to_scan_alcohol_stamps_from_set", "features_write_off__to_scan_alcohol_stamps_from_set",
        setOf(ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 11722, 119)))
}

/**
 * The qualifier set is empty, and the item set holds only one ResourceItem, so there is no other
 * variant to choose between for any locale or configuration.
 */
internal val Res.string.features_write_off__to_scan_datamatrix: StringResource by lazy { 
      StringResource("string:features_write_off__to_scan_datamatrix", "features_write_off__to_scan_datamatrix",
        setOf(ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 11929, 90)))
}

/**
 * With lazy, the StringResource and its sets are allocated only on first read. Kotlin's default
 * lazy mode synchronizes that first read, so concurrent readers all get the same instance.
 */
internal val Res.string.features_write_off__try_again: StringResource by lazy { 
      StringResource("string:features_write_off__try_again", "features_write_off__try_again",
        setOf(ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 12020, 85)))
}

/**
 * The three unit keys each take 43 bytes, at 12106, 12150 and 12194. Offsets and sizes are literal
 * numbers that describe the file exactly as it is laid out, so if any range moves, its numbers
 * here must change.
 */
internal val Res.string.features_write_off__unit_kg: StringResource by lazy { 
      StringResource("string:features_write_off__unit_kg", "features_write_off__unit_kg",
        setOf(ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 12106, 43)))
}

internal val Res.string.features_write_off__unit_st: StringResource by lazy { 
      StringResource("string:features_write_off__unit_st", "features_write_off__unit_st",
        setOf(ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 12150, 43)))
}

internal val Res.string.features_write_off__unit_up: StringResource by lazy { 
      StringResource("string:features_write_off__unit_up", "features_write_off__unit_up",
        setOf(ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 12194, 43)))
}

/**
 * This entry is stored after …_unknown_error: 12238 + 89 = 12327, and this range starts at 12328.
 * The two are swapped relative to their declaration order.
 */
internal val Res.string.features_write_off__unknown: StringResource by lazy { 
      StringResource("string:features_write_off__unknown", "features_write_off__unknown",
        setOf(ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 12328, 63)))
}

internal val Res.string.features_write_off__unknown_error: StringResource by lazy { 
      StringResource("string:features_write_off__unknown_error", "features_write_off__unknown_error",
        setOf(ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 12238, 89)))
}

internal val Res.string.features_write_off__valid_until: StringResource by lazy { 
      StringResource("string:features_write_off__valid_until", "features_write_off__valid_until",
        setOf(ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 12392, 59)))
}

internal val Res.string.features_write_off__was_deleted: StringResource by lazy { 
      StringResource("string:features_write_off__was_deleted", "features_write_off__was_deleted",
        setOf(ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 12452, 59)))
}

/**
 * This range, 61 bytes from 13611, lies well past its declared neighbours at 12452 and 12655. In
 * the file it sits between …_write_off_unavailable_for_alcohol, whose last byte is 13609, and
 * …_wrong_mark_scanned at 13673.
 */
internal val Res.string.features_write_off__write_off: StringResource by lazy { 
      StringResource("string:features_write_off__write_off", "features_write_off__write_off",
        setOf(ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 13611, 61)))
}

internal val Res.string.features_write_off__write_off_document: StringResource by lazy { 
      StringResource("string:features_write_off__write_off_document", "features_write_off__write_off_document",
        setOf(ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 12655, 90)))
}

/**
 * 12512 + 142 puts this range's last byte at 12653, and …_write_off_document begins at 12655. This
 * key therefore comes first in the file even though it is declared second.
 */
internal val Res.string.features_write_off__write_off_document_positions_empty: StringResource by lazy { 
      StringResource("string:features_write_off__write_off_document_positions_empty", "features_write_off__write_off_document_positions_empty",
        setOf(ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 12512, 142)))
}

internal val Res.string.features_write_off__write_off_in_gk: StringResource by lazy { 
      StringResource("string:features_write_off__write_off_in_gk", "features_write_off__write_off_in_gk",
        setOf(ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 12746, 75)))
}

internal val Res.string.features_write_off__write_off_position: StringResource by lazy { 
      StringResource("string:features_write_off__write_off_position", "features_write_off__write_off_position",
        setOf(ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 12822, 90)))
}

internal val Res.string.features_write_off__write_off_product_added: StringResource by lazy { 
      StringResource("string:features_write_off__write_off_product_added", "features_write_off__write_off_product_added",
        setOf(ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 12913, 95)))
}

/**
 * 13009 + 132 = 13141 as the exclusive end. The next range, …_write_off_quantity_sort_type, starts
 * at 13142, one byte later.
 */
internal val Res.string.features_write_off__write_off_quantity_saved: StringResource by lazy { 
      StringResource("string:features_write_off__write_off_quantity_saved", "features_write_off__write_off_quantity_saved",
        setOf(ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 13009, 132)))
}

internal val Res.string.features_write_off__write_off_quantity_sort_type: StringResource by lazy { 
      StringResource("string:features_write_off__write_off_quantity_sort_type", "features_write_off__write_off_quantity_sort_type",
        setOf(ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 13142, 116)))
}

internal val Res.string.features_write_off__write_off_quantity_value_will_be_replaced: StringResource by lazy { 
      StringResource("string:features_write_off__write_off_quantity_value_will_be_replaced", "features_write_off__write_off_quantity_value_will_be_replaced",
        setOf(ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 13259, 157)))
}

internal val Res.string.features_write_off__write_off_unavailable_for_alcohol: StringResource by lazy { 
      StringResource("string:features_write_off__write_off_unavailable_for_alcohol", "features_write_off__write_off_unavailable_for_alcohol",
        setOf(ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 13417, 193)))
}

/**
 * At 282 bytes this is the largest range in the batch. Its last byte is 13954, and the next key
 * begins at 13956.
 */
internal val Res.string.features_write_off__wrong_mark_scanned: StringResource by lazy { 
      StringResource("string:features_write_off__wrong_mark_scanned", "features_write_off__wrong_mark_scanned",
        setOf(ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 13673, 282)))
}

/**
 * This key has a different prefix from the rest, yet it reads from the same file and continues the
 * same byte sequence. It starts at 13956, right after the range above.
 */
internal val Res.string.component_action_dialogs__action: StringResource by lazy {
      StringResource("string:component_action_dialogs__action", "component_action_dialogs__action",
        setOf(ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 13956, 48)))
}

internal val Res.string.features_write_off__add_btn: StringResource by lazy {
      StringResource("string:features_write_off__add_btn", "features_write_off__add_btn",
        setOf(ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 14005, 47)))
}

/**
 * The smallest range here: 40 bytes, covering 14053 through 14092.
 */
internal val Res.string.features_write_off__done: StringResource by lazy {
      StringResource("string:features_write_off__done", "features_write_off__done",
        setOf(ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 14053, 40)))
}

internal val Res.string.features_write_off__expiration_date: StringResource by lazy {
      StringResource("string:features_write_off__expiration_date", "features_write_off__expiration_date",
        setOf(ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 14094, 63)))
}

internal val Res.string.features_write_off__ready: StringResource by lazy {
      StringResource("string:features_write_off__ready", "features_write_off__ready",
        setOf(ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 14158, 41)))
}

internal val Res.string.features_write_off__set_value: StringResource by lazy {
      StringResource("string:features_write_off__set_value", "features_write_off__set_value",
        setOf(ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 14200, 49)))
}

internal val Res.string.features_write_off__sorting_choice: StringResource by lazy {
      StringResource("string:features_write_off__sorting_choice", "features_write_off__sorting_choice",
        setOf(ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 14250, 62)))
}

/**
 * The last and highest range: 14313 + 49 puts its final byte at 14361.
 */
internal val Res.string.features_write_off__write_btn: StringResource by lazy {
      StringResource("string:features_write_off__write_btn", "features_write_off__write_btn",
        setOf(ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 14313, 49)))
}

/**
 * The annotation is an opt-in marker, so a caller must opt in to InternalResourceApi before it can
 * call this function.
 */
@InternalResourceApi
internal fun _collectCommonMainString1Resources(map: MutableMap<String, StringResource>) {
  // Each put reads the extension property, which triggers its lazy construction, so after this
  // call all 33 resources exist. The map is not cleared first. A put replaces any earlier value
  // under the same key, and its return value is ignored. Each key equals the second constructor
  // argument of the matching property, without the string: prefix.
  map.put("features_write_off__to_count_or_add_item_you_must_scan_dm", Res.string.features_write_off__to_count_or_add_item_you_must_scan_dm)
  map.put("features_write_off__to_scan_alcohol_stamp_for_delete", Res.string.features_write_off__to_scan_alcohol_stamp_for_delete)
  map.put("features_write_off__to_scan_alcohol_stamp_from_set_for_delete", Res.string.features_write_off__to_scan_alcohol_stamp_from_set_for_delete)
  map.put("features_write_off__to_scan_alcohol_stamps", Res.string.features_write_off__to_scan_alcohol_stamps)
  map.put("features_write_off__to_scan_alcohol_stamps_from_set", Res.string.features_write_off__to_scan_alcohol_stamps_from_set)
  map.put("features_write_off__to_scan_datamatrix", Res.string.features_write_off__to_scan_datamatrix)
  map.put("features_write_off__try_again", Res.string.features_write_off__try_again)
  map.put("features_write_off__unit_kg", Res.string.features_write_off__unit_kg)
  map.put("features_write_off__unit_st", Res.string.features_write_off__unit_st)
  map.put("features_write_off__unit_up", Res.string.features_write_off__unit_up)
  map.put("features_write_off__unknown", Res.string.features_write_off__unknown)
  map.put("features_write_off__unknown_error", Res.string.features_write_off__unknown_error)
  map.put("features_write_off__valid_until", Res.string.features_write_off__valid_until)
  map.put("features_write_off__was_deleted", Res.string.features_write_off__was_deleted)
  // Registration follows declaration order, not file order. The map does not need file order
  // because entries are found by key, not by position.
  map.put("features_write_off__write_off", Res.string.features_write_off__write_off)
  map.put("features_write_off__write_off_document", Res.string.features_write_off__write_off_document)
  map.put("features_write_off__write_off_document_positions_empty", Res.string.features_write_off__write_off_document_positions_empty)
  map.put("features_write_off__write_off_in_gk", Res.string.features_write_off__write_off_in_gk)
  map.put("features_write_off__write_off_position", Res.string.features_write_off__write_off_position)
  map.put("features_write_off__write_off_product_added", Res.string.features_write_off__write_off_product_added)
  map.put("features_write_off__write_off_quantity_saved", Res.string.features_write_off__write_off_quantity_saved)
  map.put("features_write_off__write_off_quantity_sort_type", Res.string.features_write_off__write_off_quantity_sort_type)
  map.put("features_write_off__write_off_quantity_value_will_be_replaced", Res.string.features_write_off__write_off_quantity_value_will_be_replaced)
  map.put("features_write_off__write_off_unavailable_for_alcohol", Res.string.features_write_off__write_off_unavailable_for_alcohol)
  map.put("features_write_off__wrong_mark_scanned", Res.string.features_write_off__wrong_mark_scanned)
  // The differently prefixed key goes into the same map as the others, so it can be looked up in
  // the same way.
  map.put("component_action_dialogs__action", Res.string.component_action_dialogs__action)
  map.put("features_write_off__add_btn", Res.string.features_write_off__add_btn)
  map.put("features_write_off__done", Res.string.features_write_off__done)
  map.put("features_write_off__expiration_date", Res.string.features_write_off__expiration_date)
  map.put("features_write_off__ready", Res.string.features_write_off__ready)
  map.put("features_write_off__set_value", Res.string.features_write_off__set_value)
  map.put("features_write_off__sorting_choice", Res.string.features_write_off__sorting_choice)
  // This is the last entry. A property added above also needs a put here, or it will be missing
  // from the map.
  map.put("features_write_off__write_btn", Res.string.features_write_off__write_btn)
}
