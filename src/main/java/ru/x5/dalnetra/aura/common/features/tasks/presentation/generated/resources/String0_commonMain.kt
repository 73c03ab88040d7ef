/*
 * Declares string resource handles, one per key, each pointing at a byte range inside the single
 * strings.commonMain.cvr file under the MD prefix, plus a function that registers every handle in
 * a caller-supplied map by key. Each handle is a StringResource with an id of the form
 * "string:<key>", the plain key, and one ResourceItem holding no qualifiers, a path, an offset and
 * a size. A handle is built on first touch, whether by reading its property or by running the
 * collector, and is reused afterwards. The collector's string keys must match each
 * StringResource's key argument so that a lookup by name returns the same object as the property.
 */
package ru.x5.dalnetra.aura.common.features.tasks.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Shared directory prefix for every ResourceItem path below; with values/strings.commonMain.cvr
 * appended it names the one file all entries read from, so moving that directory means changing
 * only this constant.
 */
private const val MD: String = "composeResources/ru.x5.dalnetra.aura.common.features.tasks.presentation.generated.resources/"

/**
 * Kotlin's lazy builds the StringResource on first read, in its default synchronized mode, and
 * each later read returns that same instance, so reads from different threads or call sites
 * compare equal by identity.
 */
internal val Res.string.features_tasks_common__before: StringResource by lazy {
      // The id is the key with a string: prefix and the key repeats the property name; the item's
      // last two numbers are the byte offset and byte length of this entry in the .cvr file, here
      // bytes 10 through 54.
      StringResource("string:features_tasks_common__before", "features_tasks_common__before",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 45),
    )
)}

/**
 * Offsets do not follow declaration order: this entry starts at 225, after the _full and _m
 * variants at 56 and 154, so an entry's position must be taken from its own item, never inferred
 * from where it sits in this file.
 */
internal val Res.string.features_tasks_common__critical_priority: StringResource by 
    lazy {
      StringResource("string:features_tasks_common__critical_priority",
        "features_tasks_common__critical_priority", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 225, 68),
    )
)}

internal val Res.string.features_tasks_common__critical_priority_full: StringResource by
    lazy {
      // Entries are packed one byte apart: 56 plus 97 gives 153, one short of the _m entry at 154,
      // the same gap seen after the first entry, where 10 plus 45 gives 55 and this one starts at
      // 56.
      StringResource("string:features_tasks_common__critical_priority_full",
        "features_tasks_common__critical_priority_full", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 56, 97),
    )
)}

internal val Res.string.features_tasks_common__critical_priority_m: StringResource
    by lazy {
      StringResource("string:features_tasks_common__critical_priority_m",
        "features_tasks_common__critical_priority_m", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 154, 70),
    )
)}

/**
 * The offset and size must describe this entry's exact bytes; if the .cvr content shifts, these
 * numbers and those of every entry after it, such as high_priority_full at 294, no longer line up
 * with the text.
 */
internal val Res.string.features_tasks_common__high_priority: StringResource by lazy {
      StringResource("string:features_tasks_common__high_priority",
        "features_tasks_common__high_priority", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 455, 64),
    )
)}

internal val Res.string.features_tasks_common__high_priority_full: StringResource by
    lazy {
      StringResource("string:features_tasks_common__high_priority_full",
        "features_tasks_common__high_priority_full", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 294, 93),
    )
)}

internal val Res.string.features_tasks_common__high_priority_m: StringResource by lazy {
      StringResource("string:features_tasks_common__high_priority_m",
        "features_tasks_common__high_priority_m", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 388, 66),
    )
)}

/**
 * The empty qualifier set gives this key a single unqualified variant, so the same byte range is
 * used whatever locale or theme is active.
 */
internal val Res.string.features_tasks_common__low_priority: StringResource by lazy {
      StringResource("string:features_tasks_common__low_priority",
        "features_tasks_common__low_priority", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 675, 59),
    )
)}

internal val Res.string.features_tasks_common__low_priority_full: StringResource by lazy {
      StringResource("string:features_tasks_common__low_priority_full",
        "features_tasks_common__low_priority_full", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 520, 92),
    )
)}

internal val Res.string.features_tasks_common__low_priority_m: StringResource by lazy {
      StringResource("string:features_tasks_common__low_priority_m",
        "features_tasks_common__low_priority_m", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 613, 61),
    )
)}

internal val Res.string.features_tasks_common__medium_priority: StringResource by lazy {
      StringResource("string:features_tasks_common__medium_priority",
        "features_tasks_common__medium_priority", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 900, 66),
    )
)}

internal val Res.string.features_tasks_common__medium_priority_full: StringResource by
    lazy {
      StringResource("string:features_tasks_common__medium_priority_full",
        "features_tasks_common__medium_priority_full", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 735, 95),
    )
)}

internal val Res.string.features_tasks_common__medium_priority_m: StringResource by lazy {
      StringResource("string:features_tasks_common__medium_priority_m",
        "features_tasks_common__medium_priority_m", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 831, 68),
    )
)}

internal val Res.string.features_tasks_common__none_priority: StringResource by lazy {
      StringResource("string:features_tasks_common__none_priority",
        "features_tasks_common__none_priority", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 967, 80),
    )
)}

/**
 * priority_critical and priority_high are keys distinct from critical_priority and high_priority,
 * each with its own byte range, at 1048 and 1113, so their text is stored and read separately.
 */
internal val Res.string.features_tasks_common__priority_critical: StringResource by lazy {
      StringResource("string:features_tasks_common__priority_critical",
        "features_tasks_common__priority_critical", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1048, 64),
    )
)}

internal val Res.string.features_tasks_common__priority_high: StringResource by lazy {
      StringResource("string:features_tasks_common__priority_high",
        "features_tasks_common__priority_high", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1113, 64),
    )
)}

/**
 * The task_state_ entries follow the priority ones in the file; this one starts at 1178, one byte
 * after priority_high ends at 1113 plus 64, which is 1177.
 */
internal val Res.string.features_tasks_common__task_state_canceled: StringResource by
    lazy {
      StringResource("string:features_tasks_common__task_state_canceled",
        "features_tasks_common__task_state_canceled", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1178, 74),
    )
)}

internal val Res.string.features_tasks_common__task_state_completed: StringResource by
    lazy {
      StringResource("string:features_tasks_common__task_state_completed",
        "features_tasks_common__task_state_completed", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1253, 75),
    )
)}

/**
 * At 104 bytes this is the longest entry here; lengths differ per key, so each item carries its
 * own size rather than a fixed stride.
 */
internal val Res.string.features_tasks_common__task_state_impossible: StringResource by
    lazy {
      StringResource("string:features_tasks_common__task_state_impossible",
        "features_tasks_common__task_state_impossible", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1329, 104),
    )
)}

internal val Res.string.features_tasks_common__task_state_in_progress: StringResource by
    lazy {
      StringResource("string:features_tasks_common__task_state_in_progress",
        "features_tasks_common__task_state_in_progress", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1434, 73),
    )
)}

internal val Res.string.features_tasks_common__task_state_new: StringResource by lazy {
      StringResource("string:features_tasks_common__task_state_new",
        "features_tasks_common__task_state_new", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1508, 61),
    )
)}

internal val Res.string.features_tasks_common__task_state_overdue: StringResource by lazy {
      StringResource("string:features_tasks_common__task_state_overdue",
        "features_tasks_common__task_state_overdue", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1570, 77),
    )
)}

internal val Res.string.features_tasks_common__task_state_pause: StringResource by lazy {
      StringResource("string:features_tasks_common__task_state_pause",
        "features_tasks_common__task_state_pause", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1648, 67),
    )
)}

internal val Res.string.features_tasks_common__task_state_ready: StringResource by lazy {
      StringResource("string:features_tasks_common__task_state_ready",
        "features_tasks_common__task_state_ready", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1716, 63),
    )
)}

internal val Res.string.features_tasks_common__task_state_reopened: StringResource by
    lazy {
      StringResource("string:features_tasks_common__task_state_reopened",
        "features_tasks_common__task_state_reopened", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1780, 82),
    )
)}

internal val Res.string.features_tasks_common__task_state_review: StringResource by lazy {
      StringResource("string:features_tasks_common__task_state_review",
        "features_tasks_common__task_state_review", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1863, 88),
    )
)}

/**
 * This range, 1952 plus 77 ending at 2029, is the furthest into the file that any item here
 * points.
 */
internal val Res.string.features_tasks_common__task_state_unknown: StringResource by lazy {
      StringResource("string:features_tasks_common__task_state_unknown",
        "features_tasks_common__task_state_unknown", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1952, 77),
    )
)}

/**
 * Callers must opt in to InternalResourceApi from the Compose resources library before they can
 * call this collector.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Each put reads a property, so running the collector creates every lazy StringResource above;
  // put replaces any value already stored under the same key, so a map that held one of these keys
  // ends up with this file's object.
  map.put("features_tasks_common__before", Res.string.features_tasks_common__before)
  map.put("features_tasks_common__critical_priority", Res.string.features_tasks_common__critical_priority)
  map.put("features_tasks_common__critical_priority_full", Res.string.features_tasks_common__critical_priority_full)
  map.put("features_tasks_common__critical_priority_m", Res.string.features_tasks_common__critical_priority_m)
  map.put("features_tasks_common__high_priority", Res.string.features_tasks_common__high_priority)
  map.put("features_tasks_common__high_priority_full", Res.string.features_tasks_common__high_priority_full)
  map.put("features_tasks_common__high_priority_m", Res.string.features_tasks_common__high_priority_m)
  map.put("features_tasks_common__low_priority", Res.string.features_tasks_common__low_priority)
  map.put("features_tasks_common__low_priority_full", Res.string.features_tasks_common__low_priority_full)
  map.put("features_tasks_common__low_priority_m", Res.string.features_tasks_common__low_priority_m)
  map.put("features_tasks_common__medium_priority", Res.string.features_tasks_common__medium_priority)
  // Keys are written as literals rather than taken from the resource, so renaming a property means
  // updating its string here by hand to keep lookups by name working.
  map.put("features_tasks_common__medium_priority_full",
      Res.string.features_tasks_common__medium_priority_full)
  map.put("features_tasks_common__medium_priority_m", Res.string.features_tasks_common__medium_priority_m)
  map.put("features_tasks_common__none_priority", Res.string.features_tasks_common__none_priority)
  map.put("features_tasks_common__priority_critical", Res.string.features_tasks_common__priority_critical)
  map.put("features_tasks_common__priority_high", Res.string.features_tasks_common__priority_high)
  map.put("features_tasks_common__task_state_canceled", Res.string.features_tasks_common__task_state_canceled)
  map.put("features_tasks_common__task_state_completed", Res.string.features_tasks_common__task_state_completed)
  map.put("features_tasks_common__task_state_impossible", Res.string.features_tasks_common__task_state_impossible)
  map.put("features_tasks_common__task_state_in_progress",
      Res.string.features_tasks_common__task_state_in_progress)
  map.put("features_tasks_common__task_state_new", Res.string.features_tasks_common__task_state_new)
  map.put("features_tasks_common__task_state_overdue", Res.string.features_tasks_common__task_state_overdue)
  map.put("features_tasks_common__task_state_pause", Res.string.features_tasks_common__task_state_pause)
  map.put("features_tasks_common__task_state_ready", Res.string.features_tasks_common__task_state_ready)
  map.put("features_tasks_common__task_state_reopened", Res.string.features_tasks_common__task_state_reopened)
  map.put("features_tasks_common__task_state_review", Res.string.features_tasks_common__task_state_review)
  // There are 27 puts, one for each of the 27 properties above, so each call adds or replaces
  // exactly 27 entries in the map.
  map.put("features_tasks_common__task_state_unknown", Res.string.features_tasks_common__task_state_unknown)
}
