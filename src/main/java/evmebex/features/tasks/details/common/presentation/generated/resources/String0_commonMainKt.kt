/*
 * Binds 29 task-screen text keys to byte ranges in one strings file so the Compose resources
 * library can read each text on demand. Each property wraps one StringResource, built lazily on
 * first access. It carries an id of the form "string:<key>", the bare key, and one ResourceItem
 * with no qualifiers, the path under MD, a start offset and a byte length. The collector function
 * at the end reads every property, which forces each lazy value, and stores them in a
 * caller-supplied map under the bare key. The offsets must agree with the contents of the strings
 * file, and each range ends one byte before the next one starts.
 */
package evmebex.features.tasks.details.common.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.StringResource

/**
 * Directory prefix joined with "values/strings.commonMain.cvr" in every item below. Being private
 * and const, it is inlined at compile time and unreachable outside this file. Changing it moves
 * every lookup at once, so it has to match where the resource files are packaged.
 */
private const val MD: String = "composeResources/evmebex.features.tasks.details.common.presentation.generated.resources/"

/**
 * Lazy builds a single instance on first read, in the default synchronized mode, so every caller
 * gets the same object. The empty qualifier set marks the item as the unqualified variant, and as
 * the only item it is what lookup resolves to under any locale or configuration. Its range starts
 * at byte 10 and spans 45 bytes, covering 10 through 54. The next range in the file, for
 * bring_back_to_work, begins at 56.
 */
internal val Res.string.features_task__author: StringResource by lazy {
      // The first argument is the id with a "string:" prefix and the second is the bare key, which
      // must match the property name and the map key used in the collector.
      org.jetbrains.compose.resources.StringResource("string:features_task__author", "features_task__author", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 45),
    ))
  }

/**
 * Offsets do not follow declaration order: this range starts at 138, after bring_back_to_work,
 * which covers 56 through 136. Items are located by offset alone, so reordering these declarations
 * changes nothing about what is read.
 */
internal val Res.string.features_task__bring_back: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource("string:features_task__bring_back", "features_task__bring_back", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 138, 53),
    ))
  }

internal val Res.string.features_task__bring_back_to_work: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource("string:features_task__bring_back_to_work", "features_task__bring_back_to_work", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 56, 81),
    ))
  }

/**
 * Starts at 192 because bring_back's 53 bytes from 138 cover 138 through 190, keeping the one-byte
 * gap between neighbours.
 */
internal val Res.string.features_task__bullet: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource("string:features_task__bullet", "features_task__bullet", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 192, 33),
    ))
  }

internal val Res.string.features_task__complete: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource("string:features_task__complete", "features_task__complete", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 226, 55),
    ))
  }

internal val Res.string.features_task__creation_date: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource("string:features_task__creation_date", "features_task__creation_date", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 282, 72),
    ))
  }

internal val Res.string.features_task__day_short: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource("string:features_task__day_short", "features_task__day_short", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 398, 36),
    ))
  }

/**
 * The _m variant sits ahead of its plain counterpart in the file: 355 plus 42 bytes covers 355
 * through 396, and day_short starts at 398. The hour pair (662 then 706) and the minute pair (796
 * then 842) follow the same order.
 */
internal val Res.string.features_task__day_short_m: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource("string:features_task__day_short_m", "features_task__day_short_m", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 355, 42),
    ))
  }

internal val Res.string.features_task__deadline_mask: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource("string:features_task__deadline_mask", "features_task__deadline_mask", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 435, 48),
    ))
  }

internal val Res.string.features_task__department: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource("string:features_task__department", "features_task__department", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 484, 49),
    ))
  }

internal val Res.string.features_task__do_until: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource("string:features_task__do_until", "features_task__do_until", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 534, 63),
    ))
  }

internal val Res.string.features_task__executor: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource("string:features_task__executor", "features_task__executor", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 598, 63),
    ))
  }

internal val Res.string.features_task__hour_short: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource("string:features_task__hour_short", "features_task__hour_short", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 706, 37),
    ))
  }

internal val Res.string.features_task__hour_short_m: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource("string:features_task__hour_short_m", "features_task__hour_short_m", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 662, 43),
    ))
  }

internal val Res.string.features_task__left: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource("string:features_task__left", "features_task__left", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 744, 51),
    ))
  }

internal val Res.string.features_task__minute_short: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource("string:features_task__minute_short", "features_task__minute_short", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 842, 47),
    ))
  }

internal val Res.string.features_task__minute_short_m: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource("string:features_task__minute_short_m", "features_task__minute_short_m", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 796, 45),
    ))
  }

internal val Res.string.features_task__overdue_state: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource("string:features_task__overdue_state", "features_task__overdue_state", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 890, 64),
    ))
  }

internal val Res.string.features_task__pause: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource("string:features_task__pause", "features_task__pause", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 955, 44),
    ))
  }

/**
 * Starts at 1000 because pause, 44 bytes from 955, ends at 998. A wrong length on any one item
 * shifts nothing else, since every item carries its own absolute offset.
 */
internal val Res.string.features_task__priority: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource("string:features_task__priority", "features_task__priority", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1000, 55),
    ))
  }

internal val Res.string.features_task__reject: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource("string:features_task__reject", "features_task__reject", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1056, 53),
    ))
  }

/**
 * Unlike day, hour and minute, seconds has only the _m form in this set, so no plain seconds text
 * can be looked up through these properties.
 */
internal val Res.string.features_task__seconds_short_m: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource("string:features_task__seconds_short_m", "features_task__seconds_short_m", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1110, 46),
    ))
  }

internal val Res.string.features_task__start: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource("string:features_task__start", "features_task__start", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1157, 44),
    ))
  }

internal val Res.string.features_task__state: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource("string:features_task__state", "features_task__state", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1202, 44),
    ))
  }

internal val Res.string.features_task__task: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource("string:features_task__task", "features_task__task", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1247, 43),
    ))
  }

internal val Res.string.features_task__to_approve: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource("string:features_task__to_approve", "features_task__to_approve", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1291, 65),
    ))
  }

/**
 * Declared after to_approve and out of alphabetical order, yet it still continues the ascending
 * offsets. to_approve covers 1291 through 1355, then approve starts at 1357, resume at 1400 and
 * return at 1438.
 */
internal val Res.string.features_task__approve: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource("string:features_task__approve", "features_task__approve", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1357, 42),
    ))
  }

internal val Res.string.features_task__resume: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource("string:features_task__resume", "features_task__resume", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1400, 37),
    ))
  }

/**
 * Highest range in the set: 1438 plus 37 bytes covers 1438 through 1474, following resume, which
 * covers 1400 through 1436.
 */
internal val Res.string.features_task__return: StringResource by lazy {
      org.jetbrains.compose.resources.StringResource("string:features_task__return", "features_task__return", setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1438, 37),
    ))
  }

/**
 * Callers must opt in through the marker annotation to use this function. It reads each of the 29
 * properties, which creates any StringResource not yet built, and writes it under its bare key.
 * Because put overwrites, an existing entry with the same key is replaced. The keys here are all
 * distinct, so a map holding none of them beforehand grows by exactly 29 entries.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Each key string must spell the same name as the property stored under it, or a lookup by name
  // finds a different text or none. A property added above needs a matching put here to be
  // reachable through the map.
  map.put("features_task__author", Res.string.features_task__author)
  map.put("features_task__bring_back", Res.string.features_task__bring_back)
  map.put("features_task__bring_back_to_work", Res.string.features_task__bring_back_to_work)
  map.put("features_task__bullet", Res.string.features_task__bullet)
  map.put("features_task__complete", Res.string.features_task__complete)
  map.put("features_task__creation_date", Res.string.features_task__creation_date)
  map.put("features_task__day_short", Res.string.features_task__day_short)
  map.put("features_task__day_short_m", Res.string.features_task__day_short_m)
  map.put("features_task__deadline_mask", Res.string.features_task__deadline_mask)
  map.put("features_task__department", Res.string.features_task__department)
  map.put("features_task__do_until", Res.string.features_task__do_until)
  map.put("features_task__executor", Res.string.features_task__executor)
  map.put("features_task__hour_short", Res.string.features_task__hour_short)
  map.put("features_task__hour_short_m", Res.string.features_task__hour_short_m)
  map.put("features_task__left", Res.string.features_task__left)
  map.put("features_task__minute_short", Res.string.features_task__minute_short)
  map.put("features_task__minute_short_m", Res.string.features_task__minute_short_m)
  map.put("features_task__overdue_state", Res.string.features_task__overdue_state)
  map.put("features_task__pause", Res.string.features_task__pause)
  map.put("features_task__priority", Res.string.features_task__priority)
  map.put("features_task__reject", Res.string.features_task__reject)
  map.put("features_task__seconds_short_m", Res.string.features_task__seconds_short_m)
  map.put("features_task__start", Res.string.features_task__start)
  map.put("features_task__state", Res.string.features_task__state)
  map.put("features_task__task", Res.string.features_task__task)
  map.put("features_task__to_approve", Res.string.features_task__to_approve)
  // The last three puts mirror the declaration order rather than the file's offset order, which is
  // harmless because the map is keyed by name and each value holds its own offset.
  map.put("features_task__approve", Res.string.features_task__approve)
  map.put("features_task__resume", Res.string.features_task__resume)
  map.put("features_task__return", Res.string.features_task__return)
}
