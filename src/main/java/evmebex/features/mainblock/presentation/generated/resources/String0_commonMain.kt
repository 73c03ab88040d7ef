/*
 * Defines a fixed set of UI strings for the main block feature as lazily built StringResource
 * values, each attached to Res.string as an extension property. Every value has one key, an id
 * made of "string:" plus that key, and a single ResourceItem pointing at a byte range inside one
 * shared strings.commonMain.cvr file under the MD prefix. No text is held here: the resource
 * library reads those bytes when a string is resolved. The collect function at the end reads every
 * property and stores it in a caller's map under its key, so strings can also be looked up by
 * name.
 */
@file:OptIn(InternalResourceApi::class)

package evmebex.features.mainblock.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Directory prefix that every item below joins to "values/strings.commonMain.cvr", so all 27
 * strings read from the same file, and changing this value moves them all at once.
 */
private const val MD: String = "composeResources/evmebex.features.mainblock.presentation.generated.resources/"

/**
 * by lazy builds the StringResource on first read and returns that same instance afterwards, and
 * no file is opened at that point. The items set holds one ResourceItem with the arguments
 * qualifiers, path, offset and size. Its empty qualifier set makes it the only candidate whatever
 * the locale or theme.
 */
internal val Res.string.all: StringResource by lazy {
  StringResource(
    id = "string:all",
    key = "all",
    items = setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr",
        416,
        19,
      ),
    )
  )
}

/**
 * Byte ranges sit back to back with a one-byte gap between them. all_success covers 344 through
 * 414 (344 + 71 = 415, exclusive), and all starts at 416. An edited offset or size that overlaps a
 * neighbour would read part of that neighbour's bytes.
 */
internal val Res.string.all_success: StringResource by lazy {
  StringResource(
    id = "string:all_success",
    key = "all_success",
    items = setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr",
        344,
        71,
      ),
    )
  )
}

internal val Res.string.all_success_subtitle: StringResource by lazy {
  StringResource(
    id = "string:all_success_subtitle",
    key = "all_success_subtitle",
    items = setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr",
        135,
        112,
      ),
    )
  )
}

/**
 * This is the lowest offset in the file, covering bytes 10 through 133, and all_success_subtitle
 * starts at 135 after the one-byte gap. Declarations are ordered by key rather than by offset, so
 * the first five entries are out of file order.
 */
internal val Res.string.all_success_subtitle_ts5: StringResource by lazy {
  StringResource(
    id = "string:all_success_subtitle_ts5",
    key = "all_success_subtitle_ts5",
    items = setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr",
        10,
        124,
      ),
    )
  )
}

internal val Res.string.all_success_ts5: StringResource by lazy {
  StringResource(
    id = "string:all_success_ts5",
    key = "all_success_ts5",
    items = setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr",
        248,
        95,
      ),
    )
  )
}

/**
 * From asuz to the end of the list, offsets rise in declaration order. Each offset equals the
 * previous offset plus its size plus one, for example 416 + 19 + 1 = 436.
 */
internal val Res.string.asuz: StringResource by lazy {
  StringResource(
    id = "string:asuz",
    key = "asuz",
    items = setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr",
        436,
        24,
      ),
    )
  )
}

internal val Res.string.bakery_task_description: StringResource by lazy {
  StringResource(
    id = "string:bakery_task_description",
    key = "bakery_task_description",
    items = setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr",
        461,
        91,
      ),
    )
  )
}

internal val Res.string.create: StringResource by lazy {
  StringResource(
    id = "string:create",
    key = "create",
    items = setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr",
        553,
        34,
      ),
    )
  )
}

internal val Res.string.digital_core_autopick_active: StringResource by lazy {
  StringResource(
    id = "string:digital_core_autopick_active",
    key = "digital_core_autopick_active",
    items = setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr",
        588,
        56,
      ),
    )
  )
}

internal val Res.string.digital_core_autopick_paused: StringResource by lazy {
  StringResource(
    id = "string:digital_core_autopick_paused",
    key = "digital_core_autopick_paused",
    items = setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr",
        645,
        56,
      ),
    )
  )
}

internal val Res.string.digital_core_badge_in_progress: StringResource by lazy {
  StringResource(
    id = "string:digital_core_badge_in_progress",
    key = "digital_core_badge_in_progress",
    items = setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr",
        702,
        58,
      ),
    )
  )
}

internal val Res.string.digital_core_badge_not_started: StringResource by lazy {
  StringResource(
    id = "string:digital_core_badge_not_started",
    key = "digital_core_badge_not_started",
    items = setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr",
        761,
        62,
      ),
    )
  )
}

/**
 * Bytes 824 through 924 (824 + 101 = 925), and deadline_hurry starts at 926.
 */
internal val Res.string.digital_core_card_checking_status: StringResource by lazy {
  StringResource(
    id = "string:digital_core_card_checking_status",
    key = "digital_core_card_checking_status",
    items = setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr",
        824,
        101,
      ),
    )
  )
}

internal val Res.string.digital_core_card_deadline_hurry: StringResource by lazy {
  StringResource(
    id = "string:digital_core_card_deadline_hurry",
    key = "digital_core_card_deadline_hurry",
    items = setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr",
        926,
        68,
      ),
    )
  )
}

internal val Res.string.digital_core_card_deadline_overdue_full: StringResource by lazy {
  StringResource(
    id = "string:digital_core_card_deadline_overdue_full",
    key = "digital_core_card_deadline_overdue_full",
    items = setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr",
        995,
        107,
      ),
    )
  )
}

internal val Res.string.digital_core_card_error: StringResource by lazy {
  StringResource(
    id = "string:digital_core_card_error",
    key = "digital_core_card_error",
    items = setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr",
        1103,
        83,
      ),
    )
  )
}

internal val Res.string.digital_core_card_retry: StringResource by lazy {
  StringResource(
    id = "string:digital_core_card_retry",
    key = "digital_core_card_retry",
    items = setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr",
        1187,
        55,
      ),
    )
  )
}

internal val Res.string.digital_core_card_searching: StringResource by lazy {
  StringResource(
    id = "string:digital_core_card_searching",
    key = "digital_core_card_searching",
    items = setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr",
        1243,
        67,
      ),
    )
  )
}

internal val Res.string.digital_core_card_title: StringResource by lazy {
  StringResource(
    id = "string:digital_core_card_title",
    key = "digital_core_card_title",
    items = setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr",
        1311,
        87,
      ),
    )
  )
}

/**
 * This is the largest range in the file, 239 bytes covering 1399 through 1637, and ready_to_take
 * follows at 1639.
 */
internal val Res.string.digital_core_entry_subtitle: StringResource by lazy {
  StringResource(
    id = "string:digital_core_entry_subtitle",
    key = "digital_core_entry_subtitle",
    items = setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr",
        1399,
        239,
      ),
    )
  )
}

internal val Res.string.digital_core_ready_to_take: StringResource by lazy {
  StringResource(
    id = "string:digital_core_ready_to_take",
    key = "digital_core_ready_to_take",
    items = setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr",
        1639,
        82,
      ),
    )
  )
}

internal val Res.string.digital_core_your_task: StringResource by lazy {
  StringResource(
    id = "string:digital_core_your_task",
    key = "digital_core_your_task",
    items = setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr",
        1722,
        58,
      ),
    )
  )
}

/**
 * Covers bytes 1781 through 1885. The keys from here on carry no digital_core prefix but share the
 * same file and the same spacing.
 */
internal val Res.string.loading_error: StringResource by lazy {
  StringResource(
    id = "string:loading_error",
    key = "loading_error",
    items = setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr",
        1781,
        105,
      ),
    )
  )
}

internal val Res.string.no_tasks: StringResource by lazy {
  StringResource(
    id = "string:no_tasks",
    key = "no_tasks",
    items = setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr",
        1887,
        40,
      ),
    )
  )
}

internal val Res.string.refresh: StringResource by lazy {
  StringResource(
    id = "string:refresh",
    key = "refresh",
    items = setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr",
        1928,
        39,
      ),
    )
  )
}

internal val Res.string.title: StringResource by lazy {
  StringResource(
    id = "string:title",
    key = "title",
    items = setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr",
        1968,
        29,
      ),
    )
  )
}

/**
 * It is declared after title and out of key order, yet its range of 1998 through 2060 follows
 * title's 1968 + 29 + 1. That makes it the last range referenced in the file.
 */
internal val Res.string.digital_core_card_ready: StringResource by lazy {
  StringResource(
    id = "string:digital_core_card_ready",
    key = "digital_core_card_ready",
    items = setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr",
        1998,
        63,
      ),
    )
  )
}

/**
 * Fills the caller's map with all 27 strings, mapping each key to its resource, so a string can be
 * found by name at run time. Each read of a Res.string property here runs its lazy initializer, so
 * after one call every StringResource in this file has been built. put replaces any entry with the
 * same key and nothing is removed, so a second call writes the same instances again and leaves the
 * map as it was.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // The key passed to put is written out separately from each property and must match that
  // property's key field. A mismatch would store the resource under a name other than its own key.
  map.put("all", Res.string.all)
  map.put("all_success", Res.string.all_success)
  map.put("all_success_subtitle", Res.string.all_success_subtitle)
  map.put("all_success_subtitle_ts5", Res.string.all_success_subtitle_ts5)
  map.put("all_success_ts5", Res.string.all_success_ts5)
  map.put("asuz", Res.string.asuz)
  map.put("bakery_task_description", Res.string.bakery_task_description)
  map.put("create", Res.string.create)
  map.put("digital_core_autopick_active", Res.string.digital_core_autopick_active)
  map.put("digital_core_autopick_paused", Res.string.digital_core_autopick_paused)
  map.put("digital_core_badge_in_progress", Res.string.digital_core_badge_in_progress)
  map.put("digital_core_badge_not_started", Res.string.digital_core_badge_not_started)
  map.put("digital_core_card_checking_status", Res.string.digital_core_card_checking_status)
  map.put("digital_core_card_deadline_hurry", Res.string.digital_core_card_deadline_hurry)
  // This call is split over two lines only for width and is the same single put as the others.
  map.put("digital_core_card_deadline_overdue_full",
      Res.string.digital_core_card_deadline_overdue_full)
  map.put("digital_core_card_error", Res.string.digital_core_card_error)
  map.put("digital_core_card_retry", Res.string.digital_core_card_retry)
  map.put("digital_core_card_searching", Res.string.digital_core_card_searching)
  map.put("digital_core_card_title", Res.string.digital_core_card_title)
  map.put("digital_core_entry_subtitle", Res.string.digital_core_entry_subtitle)
  map.put("digital_core_ready_to_take", Res.string.digital_core_ready_to_take)
  map.put("digital_core_your_task", Res.string.digital_core_your_task)
  map.put("loading_error", Res.string.loading_error)
  map.put("no_tasks", Res.string.no_tasks)
  map.put("refresh", Res.string.refresh)
  map.put("title", Res.string.title)
  // The last entry mirrors the last declaration. A string added above must also be added here, or
  // a lookup by name will not find it, although the property itself still works.
  map.put("digital_core_card_ready", Res.string.digital_core_card_ready)
}
