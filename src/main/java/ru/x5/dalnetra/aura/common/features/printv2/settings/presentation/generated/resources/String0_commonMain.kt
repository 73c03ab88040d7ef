/*
 * Exposes 24 print-settings texts as StringResource values on Res.string, each pointing at a byte
 * slice of one shared strings.commonMain.cvr file. Each internal Res.string property forwards to a
 * private property on CommonMainString0 that builds its StringResource lazily on first read and
 * returns that same instance afterwards. _collectCommonMainString0Resources copies all 24 into a
 * caller's map under their plain keys, and because it reads every property, calling it creates
 * every lazy value in the file. The only shared state is the MD prefix and those cached instances.
 */
package ru.x5.dalnetra.aura.common.features.printv2.settings.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Each ResourceItem appends "values/strings.commonMain.cvr" to this prefix with no separator of
 * its own, so the trailing slash must stay or every path would run two segments together.
 */
private const val MD: String = "composeResources/ru.x5.dalnetra.aura.common.features.printv2.settings.presentation.generated.resources/"

// Receiver for the lazily created string resources of this file.
private object CommonMainString0

/**
 * Callers must opt in to InternalResourceApi to use this. It adds one entry per resource, and put
 * replaces any value already stored under the same key, so a second call or a map that already
 * holds these keys still ends with exactly one entry per key.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Each map key equals the resource's key argument, which is its id without the "string:" prefix,
  // e.g. "features_print_settings__cancel" maps to the resource whose id is
  // "string:features_print_settings__cancel".
  map.put("features_print_settings__add_paper_description",
      Res.string.features_print_settings__add_paper_description)
  map.put("features_print_settings__add_white_paper",
      Res.string.features_print_settings__add_white_paper)
  map.put("features_print_settings__add_yellow_paper",
      Res.string.features_print_settings__add_yellow_paper)
  map.put("features_print_settings__cancel", Res.string.features_print_settings__cancel)
  map.put("features_print_settings__choose_paper", Res.string.features_print_settings__choose_paper)
  map.put("features_print_settings__error", Res.string.features_print_settings__error)
  // Entries here go in key order, which is not byte order in the file: mobile_printer sits at
  // offset 905, after mobile_printer_description at 637, so nothing may assume that neighbouring
  // keys have neighbouring offsets.
  map.put("features_print_settings__mobile_printer",
      Res.string.features_print_settings__mobile_printer)
  map.put("features_print_settings__mobile_printer_description",
      Res.string.features_print_settings__mobile_printer_description)
  map.put("features_print_settings__next", Res.string.features_print_settings__next)
  map.put("features_print_settings__no_found_mobile_printers",
      Res.string.features_print_settings__no_found_mobile_printers)
  map.put("features_print_settings__no_found_thermo_printers",
      Res.string.features_print_settings__no_found_thermo_printers)
  map.put("features_print_settings__no_paper_selected",
      Res.string.features_print_settings__no_paper_selected)
  map.put("features_print_settings__no_paper_selected_description",
      Res.string.features_print_settings__no_paper_selected_description)
  map.put("features_print_settings__ok", Res.string.features_print_settings__ok)
  map.put("features_print_settings__printer_settings",
      Res.string.features_print_settings__printer_settings)
  map.put("features_print_settings__printers", Res.string.features_print_settings__printers)
  map.put("features_print_settings__stationary_printer",
      Res.string.features_print_settings__stationary_printer)
  map.put("features_print_settings__stationary_printer_description",
      Res.string.features_print_settings__stationary_printer_description)
  map.put("features_print_settings__thermo_printer",
      Res.string.features_print_settings__thermo_printer)
  map.put("features_print_settings__thermo_printer_description",
      Res.string.features_print_settings__thermo_printer_description)
  map.put("features_print_settings__white_paper", Res.string.features_print_settings__white_paper)
  map.put("features_print_settings__white_paper_description",
      Res.string.features_print_settings__white_paper_description)
  map.put("features_print_settings__yellow_paper", Res.string.features_print_settings__yellow_paper)
  map.put("features_print_settings__yellow_paper_description",
      Res.string.features_print_settings__yellow_paper_description)
}

/**
 * The getter has no backing field and reads the lazy delegate every time, so all callers share one
 * StringResource instance per key.
 */
internal val Res.string.features_print_settings__add_paper_description: StringResource
  get() = CommonMainString0.features_print_settings__add_paper_description

/**
 * The default lazy mode is synchronized, so concurrent first reads still build one instance. The
 * empty qualifier set makes this single item the default candidate for every locale and
 * configuration. Offset 10 plus size 202 gives 212, and the next slice starts at 213, leaving one
 * byte between slices.
 */
private val CommonMainString0.features_print_settings__add_paper_description: StringResource by
    lazy { StringResource(
      "string:features_print_settings__add_paper_description", "features_print_settings__add_paper_description",
      setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 202),
      )
    ) }

internal val Res.string.features_print_settings__add_white_paper: StringResource
  get() = CommonMainString0.features_print_settings__add_white_paper

/**
 * Slice 213 to 316: 213 + 104 = 317, and add_yellow_paper starts at 318, following the same
 * one-byte spacing.
 */
private val CommonMainString0.features_print_settings__add_white_paper: StringResource by
    lazy { StringResource(
      "string:features_print_settings__add_white_paper", "features_print_settings__add_white_paper",
      setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 213, 104),
      )
    ) }

internal val Res.string.features_print_settings__add_yellow_paper: StringResource
  get() = CommonMainString0.features_print_settings__add_yellow_paper

/**
 * 318 + 109 = 427, so cancel begins at 428.
 */
private val CommonMainString0.features_print_settings__add_yellow_paper: StringResource by
    lazy { StringResource(
      "string:features_print_settings__add_yellow_paper", "features_print_settings__add_yellow_paper",
      setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 318, 109),
      )
    ) }

internal val Res.string.features_print_settings__cancel: StringResource
  get() = CommonMainString0.features_print_settings__cancel

/**
 * Offsets are absolute positions in the shared file, so if this text's byte length changed from
 * 55, every later offset in this file would have to shift by the same amount.
 */
private val CommonMainString0.features_print_settings__cancel: StringResource by
    lazy { StringResource(
      "string:features_print_settings__cancel", "features_print_settings__cancel",
      setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 428, 55),
      )
    ) }

internal val Res.string.features_print_settings__choose_paper: StringResource
  get() = CommonMainString0.features_print_settings__choose_paper

/**
 * 484 + 97 = 581, one byte before error at 582.
 */
private val CommonMainString0.features_print_settings__choose_paper: StringResource by
    lazy { StringResource(
      "string:features_print_settings__choose_paper", "features_print_settings__choose_paper",
      setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 484, 97),
      )
    ) }

internal val Res.string.features_print_settings__error: StringResource
  get() = CommonMainString0.features_print_settings__error

/**
 * 582 + 54 = 636; the slice that follows in the file is mobile_printer_description at 637, not
 * mobile_printer.
 */
private val CommonMainString0.features_print_settings__error: StringResource by
    lazy { StringResource(
      "string:features_print_settings__error", "features_print_settings__error",
      setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 582, 54),
      )
    ) }

internal val Res.string.features_print_settings__mobile_printer: StringResource
  get() = CommonMainString0.features_print_settings__mobile_printer

/**
 * Starts at 905 because the description slice fills 637 to 903 (637 + 267 = 904).
 */
private val CommonMainString0.features_print_settings__mobile_printer: StringResource by
    lazy { StringResource(
      "string:features_print_settings__mobile_printer", "features_print_settings__mobile_printer",
      setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 905, 91),
      )
    ) }

internal val Res.string.features_print_settings__mobile_printer_description: StringResource
  get() = CommonMainString0.features_print_settings__mobile_printer_description

/**
 * At 267 bytes this is the largest slice in the file.
 */
private val CommonMainString0.features_print_settings__mobile_printer_description: StringResource by
    lazy { StringResource(
      "string:features_print_settings__mobile_printer_description", "features_print_settings__mobile_printer_description",
      setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 637, 267),
      )
    ) }

internal val Res.string.features_print_settings__next: StringResource
  get() = CommonMainString0.features_print_settings__next

/**
 * 997 + 53 = 1050, and no_found_mobile_printers follows at 1051.
 */
private val CommonMainString0.features_print_settings__next: StringResource by
    lazy { StringResource(
      "string:features_print_settings__next", "features_print_settings__next",
      setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 997, 53),
      )
    ) }

internal val Res.string.features_print_settings__no_found_mobile_printers: StringResource
  get() = CommonMainString0.features_print_settings__no_found_mobile_printers

/**
 * The id and key are split across two lines here but follow the same rule as the others: the id is
 * "string:" plus the key.
 */
private val CommonMainString0.features_print_settings__no_found_mobile_printers: StringResource by
    lazy { StringResource(
      "string:features_print_settings__no_found_mobile_printers",
      "features_print_settings__no_found_mobile_printers",
      setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1051, 141),
      )
    ) }

internal val Res.string.features_print_settings__no_found_thermo_printers: StringResource
  get() = CommonMainString0.features_print_settings__no_found_thermo_printers

/**
 * 1193 + 129 = 1322; the next slice in the file is no_paper_selected_description at 1323.
 */
private val CommonMainString0.features_print_settings__no_found_thermo_printers: StringResource by
    lazy { StringResource(
      "string:features_print_settings__no_found_thermo_printers",
      "features_print_settings__no_found_thermo_printers",
      setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1193, 129),
      )
    ) }

internal val Res.string.features_print_settings__no_paper_selected: StringResource
  get() = CommonMainString0.features_print_settings__no_paper_selected

/**
 * Placed at 1474, after its description slice 1323 to 1472 (1323 + 150 = 1473).
 */
private val CommonMainString0.features_print_settings__no_paper_selected: StringResource by
    lazy { StringResource(
      "string:features_print_settings__no_paper_selected",
      "features_print_settings__no_paper_selected",
      setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1474, 94),
      )
    ) }

internal val Res.string.features_print_settings__no_paper_selected_description: StringResource
  get() = CommonMainString0.features_print_settings__no_paper_selected_description

/**
 * The by keyword wraps onto the next line, but the delegate is the same lazy initializer as
 * elsewhere.
 */
private val CommonMainString0.features_print_settings__no_paper_selected_description: StringResource
    by lazy { StringResource(
      "string:features_print_settings__no_paper_selected_description",
      "features_print_settings__no_paper_selected_description",
      setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1323, 150),
      )
    ) }

internal val Res.string.features_print_settings__ok: StringResource
  get() = CommonMainString0.features_print_settings__ok

/**
 * At 39 bytes this is the smallest slice; 1569 + 39 = 1608 puts printer_settings at 1609.
 */
private val CommonMainString0.features_print_settings__ok: StringResource by
    lazy { StringResource(
      "string:features_print_settings__ok", "features_print_settings__ok",
      setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1569, 39),
      )
    ) }

internal val Res.string.features_print_settings__printer_settings: StringResource
  get() = CommonMainString0.features_print_settings__printer_settings

/**
 * 1609 + 101 = 1710, so printers starts at 1711.
 */
private val CommonMainString0.features_print_settings__printer_settings: StringResource by
    lazy { StringResource(
      "string:features_print_settings__printer_settings", "features_print_settings__printer_settings",
      setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1609, 101),
      )
    ) }

internal val Res.string.features_print_settings__printers: StringResource
  get() = CommonMainString0.features_print_settings__printers

/**
 * 1711 + 65 = 1776, followed by stationary_printer_description at 1777.
 */
private val CommonMainString0.features_print_settings__printers: StringResource by
    lazy { StringResource(
      "string:features_print_settings__printers", "features_print_settings__printers",
      setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1711, 65),
      )
    ) }

internal val Res.string.features_print_settings__stationary_printer: StringResource
  get() = CommonMainString0.features_print_settings__stationary_printer

/**
 * Offset 1969 comes right after its description slice (1777 + 191 = 1968), the same
 * description-first layout as the mobile pair.
 */
private val CommonMainString0.features_print_settings__stationary_printer: StringResource by
    lazy { StringResource(
      "string:features_print_settings__stationary_printer", "features_print_settings__stationary_printer",
      setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1969, 103),
      )
    ) }

internal val Res.string.features_print_settings__stationary_printer_description: StringResource
  get() = CommonMainString0.features_print_settings__stationary_printer_description

/**
 * Size 191 ends this slice at byte 1967 inside the file.
 */
private val CommonMainString0.features_print_settings__stationary_printer_description: StringResource
    by lazy { StringResource(
      "string:features_print_settings__stationary_printer_description",
      "features_print_settings__stationary_printer_description",
      setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1777, 191),
      )
    ) }

internal val Res.string.features_print_settings__thermo_printer: StringResource
  get() = CommonMainString0.features_print_settings__thermo_printer

/**
 * 2277 follows thermo_printer_description, which spans 2073 to 2275 (2073 + 203 = 2276).
 */
private val CommonMainString0.features_print_settings__thermo_printer: StringResource by
    lazy { StringResource(
      "string:features_print_settings__thermo_printer", "features_print_settings__thermo_printer",
      setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2277, 79),
      )
    ) }

internal val Res.string.features_print_settings__thermo_printer_description: StringResource
  get() = CommonMainString0.features_print_settings__thermo_printer_description

/**
 * 2073 is one byte past the stationary_printer slice end (1969 + 103 = 2072).
 */
private val CommonMainString0.features_print_settings__thermo_printer_description: StringResource by
    lazy { StringResource(
      "string:features_print_settings__thermo_printer_description",
      "features_print_settings__thermo_printer_description",
      setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2073, 203),
      )
    ) }

internal val Res.string.features_print_settings__white_paper: StringResource
  get() = CommonMainString0.features_print_settings__white_paper

/**
 * Starts at 2474, after white_paper_description (2357 + 116 = 2473).
 */
private val CommonMainString0.features_print_settings__white_paper: StringResource by
    lazy { StringResource(
      "string:features_print_settings__white_paper", "features_print_settings__white_paper",
      setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2474, 76),
      )
    ) }

internal val Res.string.features_print_settings__white_paper_description: StringResource
  get() = CommonMainString0.features_print_settings__white_paper_description

/**
 * 2357 follows thermo_printer (2277 + 79 = 2356).
 */
private val CommonMainString0.features_print_settings__white_paper_description: StringResource by
    lazy { StringResource(
      "string:features_print_settings__white_paper_description",
      "features_print_settings__white_paper_description",
      setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2357, 116),
      )
    ) }

internal val Res.string.features_print_settings__yellow_paper: StringResource
  get() = CommonMainString0.features_print_settings__yellow_paper

/**
 * 2657 + 81 = 2738, the highest end position among the slices listed here.
 */
private val CommonMainString0.features_print_settings__yellow_paper: StringResource by
    lazy { StringResource(
      "string:features_print_settings__yellow_paper", "features_print_settings__yellow_paper",
      setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2657, 81),
      )
    ) }

internal val Res.string.features_print_settings__yellow_paper_description: StringResource
  get() = CommonMainString0.features_print_settings__yellow_paper_description

/**
 * 2551 follows white_paper (2474 + 76 = 2550). This slice ends at 2655, and yellow_paper starts at
 * 2657.
 */
private val CommonMainString0.features_print_settings__yellow_paper_description: StringResource by
    lazy { StringResource(
      "string:features_print_settings__yellow_paper_description",
      "features_print_settings__yellow_paper_description",
      setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2551, 105),
      )
    ) }
