/*
 * Declares one StringResource per text key of the equipment filter and registers them all in a
 * name-to-resource map. Each private Lazy delegate builds its StringResource on first access, and
 * a public extension property on Res.string exposes it through `by`. Every resource points at one
 * byte range in the single values/strings.commonMain.cvr file under the MD prefix, with no
 * qualifiers. _collectCommonMainString0Resources reads all 26 properties, which builds each
 * resource, and puts each one into the caller's map under its key.
 */
package evnetra.features.shopequipment.filter.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Copies the prefix that Res uses for getUri and readBytes, and every .cvr path below is built
 * from this copy. Keep the two equal so that both resolve against the same directory.
 */
private const val MD: String = "composeResources/evnetra.features.shopequipment.filter.presentation.generated.resources/"

/**
 * The delegate holds the resource, so it is built at most once. Kotlin's lazy is synchronized by
 * default, so concurrent first reads still get a single instance.
 */
private val features_equipment_filter__all_categoriesDelegate: Lazy<StringResource> = lazy {
      // The arguments are an id with a "string:" prefix, the key, and the set of variants. The
      // single ResourceItem has an empty qualifier set and covers 85 bytes, from offset 10 through
      // 94 of the .cvr file.
      StringResource(
    "string:features_equipment_filter__all_categories",
    "features_equipment_filter__all_categories",
    setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 85))
  )
    }

/**
 * Extension on the empty Res.string object, so callers write
 * Res.string.features_equipment_filter__all_categories. Reading it runs the delegate above.
 */
public val Res.string.features_equipment_filter__all_categories: StringResource by features_equipment_filter__all_categoriesDelegate
private val features_equipment_filter__apply_actionDelegate: Lazy<StringResource> = lazy {
      // The previous range covered 10 through 94, and byte 95 lies between the two ranges. This
      // range starts at 96 and spans 71 bytes, through 166, so byte 167 separates it from the next
      // entry at 168.
      StringResource(
    "string:features_equipment_filter__apply_action",
    "features_equipment_filter__apply_action",
    setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 96, 71))
  )
    }

public val Res.string.features_equipment_filter__apply_action: StringResource by features_equipment_filter__apply_actionDelegate
private val features_equipment_filter__cancel_actionDelegate: Lazy<StringResource> = lazy {
      // This key and the later cancel and cancel_button keys are distinct entries with distinct
      // ranges (168 here, then 1622 and 1672). Each key therefore resolves through its own bytes,
      // independently of the others.
      StringResource(
    "string:features_equipment_filter__cancel_action",
    "features_equipment_filter__cancel_action",
    setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 168, 72))
  )
    }

public val Res.string.features_equipment_filter__cancel_action: StringResource by features_equipment_filter__cancel_actionDelegate
private val features_equipment_filter__categoryDelegate: Lazy<StringResource> = lazy {
      // Covers 67 bytes, from 241 through 307, which leaves byte 308 between it and the next entry
      // at 309.
      StringResource(
    "string:features_equipment_filter__category",
    "features_equipment_filter__category",
    setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 241, 67))
  )
    }

public val Res.string.features_equipment_filter__category: StringResource by features_equipment_filter__categoryDelegate
private val features_equipment_filter__chosen_categoriesDelegate: Lazy<StringResource> = lazy {
      // Size is a byte length within the .cvr file, not a character count of the text. This
      // entry's 104 bytes run from 309 through 412.
      StringResource(
    "string:features_equipment_filter__chosen_categories",
    "features_equipment_filter__chosen_categories",
    setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 309, 104))
  )
    }

public val Res.string.features_equipment_filter__chosen_categories: StringResource by features_equipment_filter__chosen_categoriesDelegate
private val features_equipment_filter__date_titleDelegate: Lazy<StringResource> = lazy {
      StringResource(
    "string:features_equipment_filter__date_title",
    "features_equipment_filter__date_title",
    setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 414, 81))
  )
    }

public val Res.string.features_equipment_filter__date_title: StringResource by features_equipment_filter__date_titleDelegate
private val features_equipment_filter__detail_activeDelegate: Lazy<StringResource> = lazy {
      // The four detail_ entries sit back to back: 496+68 = 564, 565+74 = 639, 640+85 = 725 and
      // 726+64 = 790. Each range starts one byte after the previous one ends, and the last byte of
      // the group is 789.
      StringResource(
    "string:features_equipment_filter__detail_active",
    "features_equipment_filter__detail_active",
    setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 496, 68))
  )
    }

public val Res.string.features_equipment_filter__detail_active: StringResource by features_equipment_filter__detail_activeDelegate
private val features_equipment_filter__detail_inactiveDelegate: Lazy<StringResource> = lazy {
      StringResource(
    "string:features_equipment_filter__detail_inactive",
    "features_equipment_filter__detail_inactive",
    setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 565, 74))
  )
    }

public val Res.string.features_equipment_filter__detail_inactive: StringResource by features_equipment_filter__detail_inactiveDelegate
private val features_equipment_filter__detail_plannedDelegate: Lazy<StringResource> = lazy {
      StringResource(
    "string:features_equipment_filter__detail_planned",
    "features_equipment_filter__detail_planned",
    setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 640, 85))
  )
    }

public val Res.string.features_equipment_filter__detail_planned: StringResource by features_equipment_filter__detail_plannedDelegate
private val features_equipment_filter__detail_statusDelegate: Lazy<StringResource> = lazy {
      StringResource(
    "string:features_equipment_filter__detail_status",
    "features_equipment_filter__detail_status",
    setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 726, 64))
  )
    }

public val Res.string.features_equipment_filter__detail_status: StringResource by features_equipment_filter__detail_statusDelegate
private val features_equipment_filter__end_dateDelegate: Lazy<StringResource> = lazy {
      // Ends at 791 + 63 - 1 = 853, so the next range, at 855, again leaves one byte between.
      StringResource(
    "string:features_equipment_filter__end_date",
    "features_equipment_filter__end_date",
    setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 791, 63))
  )
    }

public val Res.string.features_equipment_filter__end_date: StringResource by features_equipment_filter__end_dateDelegate
private val features_equipment_filter__instruction_default_allDelegate: Lazy<StringResource> = lazy {
      // The two instruction entries are the largest, at 178 and 267 bytes. An offset or size that
      // does not match the .cvr layout would read a truncated slice or one that runs into the
      // neighbouring entry, so these numbers must always match the file.
      StringResource(
    "string:features_equipment_filter__instruction_default_all",
    "features_equipment_filter__instruction_default_all",
    setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 855, 178))
  )
    }

public val Res.string.features_equipment_filter__instruction_default_all: StringResource by features_equipment_filter__instruction_default_allDelegate
private val features_equipment_filter__instruction_textDelegate: Lazy<StringResource> = lazy {
      // Starts at 855 + 178 + 1 = 1034 and spans through 1300.
      StringResource(
    "string:features_equipment_filter__instruction_text",
    "features_equipment_filter__instruction_text",
    setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1034, 267))
  )
    }

public val Res.string.features_equipment_filter__instruction_text: StringResource by features_equipment_filter__instruction_textDelegate
private val features_equipment_filter__start_dateDelegate: Lazy<StringResource> = lazy {
      StringResource(
    "string:features_equipment_filter__start_date",
    "features_equipment_filter__start_date",
    setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1302, 65))
  )
    }

public val Res.string.features_equipment_filter__start_date: StringResource by features_equipment_filter__start_dateDelegate
private val features_equipment_filter__stateDelegate: Lazy<StringResource> = lazy {
      // At 56 bytes this is the shortest entry of the first group; it covers 1368 through 1423.
      StringResource(
    "string:features_equipment_filter__state",
    "features_equipment_filter__state",
    setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1368, 56))
  )
    }

public val Res.string.features_equipment_filter__state: StringResource by features_equipment_filter__stateDelegate
private val features_equipment_filter__titleDelegate: Lazy<StringResource> = lazy {
      // Last entry of the first group: 1425 + 68 = 1493, so its last byte is 1492 and the next
      // group begins at 1494. The entries after the blank line keep the same file and the same
      // one-byte spacing, so both groups form one continuous run of ranges.
      StringResource(
    "string:features_equipment_filter__title",
    "features_equipment_filter__title",
    setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1425, 68))
  )
    }

public val Res.string.features_equipment_filter__title: StringResource by features_equipment_filter__titleDelegate

private val features_equipment_filter__button_applyDelegate: Lazy<StringResource> = lazy {
      // Keys in this second group are not in alphabetical order after the first group. Order
      // matters only for the put sequence in the collector, not for property access.
      StringResource(
    "string:features_equipment_filter__button_apply",
    "features_equipment_filter__button_apply",
    setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1494, 63))
  )
    }

public val Res.string.features_equipment_filter__button_apply: StringResource by features_equipment_filter__button_applyDelegate

private val features_equipment_filter__button_resetDelegate: Lazy<StringResource> = lazy {
      StringResource(
    "string:features_equipment_filter__button_reset",
    "features_equipment_filter__button_reset",
    setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1558, 63))
  )
    }

public val Res.string.features_equipment_filter__button_reset: StringResource by features_equipment_filter__button_resetDelegate

private val features_equipment_filter__cancelDelegate: Lazy<StringResource> = lazy {
      // At 49 bytes, this entry and finish (at 1944) are the smallest in the file.
      StringResource(
    "string:features_equipment_filter__cancel",
    "features_equipment_filter__cancel",
    setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1622, 49))
  )
    }

public val Res.string.features_equipment_filter__cancel: StringResource by features_equipment_filter__cancelDelegate

private val features_equipment_filter__cancel_buttonDelegate: Lazy<StringResource> = lazy {
      StringResource(
    "string:features_equipment_filter__cancel_button",
    "features_equipment_filter__cancel_button",
    setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1672, 68))
  )
    }

public val Res.string.features_equipment_filter__cancel_button: StringResource by features_equipment_filter__cancel_buttonDelegate

private val features_equipment_filter__category_titleDelegate: Lazy<StringResource> = lazy {
      // category_title (1741) and category (241) are separate keys whose ranges share no bytes.
      StringResource(
    "string:features_equipment_filter__category_title",
    "features_equipment_filter__category_title",
    setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1741, 69))
  )
    }

public val Res.string.features_equipment_filter__category_title: StringResource by features_equipment_filter__category_titleDelegate

private val features_equipment_filter__done_buttonDelegate: Lazy<StringResource> = lazy {
      StringResource(
    "string:features_equipment_filter__done_button",
    "features_equipment_filter__done_button",
    setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1811, 62))
  )
    }

public val Res.string.features_equipment_filter__done_button: StringResource by features_equipment_filter__done_buttonDelegate

private val features_equipment_filter__end_date_titleDelegate: Lazy<StringResource> = lazy {
      // end_date_title (1874) and start_date_title (1994) are separate from end_date (791) and
      // start_date (1302), each with its own range.
      StringResource(
    "string:features_equipment_filter__end_date_title",
    "features_equipment_filter__end_date_title",
    setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1874, 69))
  )
    }

public val Res.string.features_equipment_filter__end_date_title: StringResource by features_equipment_filter__end_date_titleDelegate

private val features_equipment_filter__finishDelegate: Lazy<StringResource> = lazy {
      StringResource(
    "string:features_equipment_filter__finish",
    "features_equipment_filter__finish",
    setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1944, 49))
  )
    }

public val Res.string.features_equipment_filter__finish: StringResource by features_equipment_filter__finishDelegate

private val features_equipment_filter__start_date_titleDelegate: Lazy<StringResource> = lazy {
      StringResource(
    "string:features_equipment_filter__start_date_title",
    "features_equipment_filter__start_date_title",
    setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1994, 75))
  )
    }

public val Res.string.features_equipment_filter__start_date_title: StringResource by features_equipment_filter__start_date_titleDelegate

private val features_equipment_filter__status_titleDelegate: Lazy<StringResource> = lazy {
      // Final entry: it spans 2070 through 2132, so the .cvr file must hold at least 2133 bytes
      // for this range to be read in full.
      StringResource(
    "string:features_equipment_filter__status_title",
    "features_equipment_filter__status_title",
    setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2070, 63))
  )
    }

public val Res.string.features_equipment_filter__status_title: StringResource by features_equipment_filter__status_titleDelegate

/**
 * Adds entries to a map that the caller supplies and owns. Reading each property here runs its
 * lazy delegate, so after this call every StringResource declared above exists. put overwrites an
 * existing value on a duplicate key, so each key must appear once for all 26 resources to survive.
 */
@InternalResourceApi
public fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Each map key repeats the second argument of its StringResource. A lookup by name in
  // allStringResources goes through this map key, so the two must match. mutableMapOf keeps
  // insertion order, so this sequence, not the alphabet, sets the map's iteration order.
  map.put("features_equipment_filter__all_categories", Res.string.features_equipment_filter__all_categories)
  map.put("features_equipment_filter__apply_action", Res.string.features_equipment_filter__apply_action)
  map.put("features_equipment_filter__cancel_action", Res.string.features_equipment_filter__cancel_action)
  map.put("features_equipment_filter__category", Res.string.features_equipment_filter__category)
  map.put("features_equipment_filter__chosen_categories", Res.string.features_equipment_filter__chosen_categories)
  map.put("features_equipment_filter__date_title", Res.string.features_equipment_filter__date_title)
  map.put("features_equipment_filter__detail_active", Res.string.features_equipment_filter__detail_active)
  map.put("features_equipment_filter__detail_inactive", Res.string.features_equipment_filter__detail_inactive)
  map.put("features_equipment_filter__detail_planned", Res.string.features_equipment_filter__detail_planned)
  map.put("features_equipment_filter__detail_status", Res.string.features_equipment_filter__detail_status)
  map.put("features_equipment_filter__end_date", Res.string.features_equipment_filter__end_date)
  map.put("features_equipment_filter__instruction_default_all",
      Res.string.features_equipment_filter__instruction_default_all)
  map.put("features_equipment_filter__instruction_text", Res.string.features_equipment_filter__instruction_text)
  map.put("features_equipment_filter__start_date", Res.string.features_equipment_filter__start_date)
  map.put("features_equipment_filter__state", Res.string.features_equipment_filter__state)
  map.put("features_equipment_filter__title", Res.string.features_equipment_filter__title)
  // The ten puts of the second group follow the sixteen of the first, in the same order as the
  // declarations above.
  map.put("features_equipment_filter__button_apply", Res.string.features_equipment_filter__button_apply)
  map.put("features_equipment_filter__button_reset", Res.string.features_equipment_filter__button_reset)
  map.put("features_equipment_filter__cancel", Res.string.features_equipment_filter__cancel)
  map.put("features_equipment_filter__cancel_button", Res.string.features_equipment_filter__cancel_button)
  map.put("features_equipment_filter__category_title", Res.string.features_equipment_filter__category_title)
  map.put("features_equipment_filter__done_button", Res.string.features_equipment_filter__done_button)
  map.put("features_equipment_filter__end_date_title", Res.string.features_equipment_filter__end_date_title)
  map.put("features_equipment_filter__finish", Res.string.features_equipment_filter__finish)
  map.put("features_equipment_filter__start_date_title", Res.string.features_equipment_filter__start_date_title)
  // Last put. A property added above stays out of allStringResources until a matching put is added
  // here.
  map.put("features_equipment_filter__status_title", Res.string.features_equipment_filter__status_title)
}
