/*
 * Declares the schedule feature's strings as lazily built extension properties on Res.string, each
 * pointing at a byte range of one shared values/strings.commonMain.cvr file under the MD prefix.
 * Each StringResource pairs an id and a key with a single ResourceItem whose qualifier set is
 * empty, so every string here has only a default variant. _collectCommonMainString0Resources then
 * registers each property under its key in a map supplied by the caller, so strings can be looked
 * up by name.
 */
@file:OptIn(InternalResourceApi::class)

package aura.features.schedule.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Shared path prefix ending in a slash, so appending values/strings.commonMain.cvr gives the full
 * path that every item below reads from.
 */
private const val MD: String = "composeResources/aura.features.schedule.presentation.generated.resources/"


/**
 * Reads 76 bytes starting at offset 10 of the cvr file; by lazy builds the StringResource on first
 * access and returns that same instance afterwards.
 */
val Res.string.features_schedule__current_month: StringResource by lazy {
      // The empty qualifier set makes this item apply without any locale or other qualifier.
      StringResource("string:features_schedule__current_month", "features_schedule__current_month", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 76),
      ))
    }

/**
 * Ranges are packed in key order with a one-byte gap: the previous entry ends at 10 + 76 = 86, so
 * this one starts at 87. Changing one length shifts every later offset, so these numbers must
 * match the cvr file exactly.
 */
val Res.string.features_schedule__dummy: StringResource by lazy {
      StringResource("string:features_schedule__dummy", "features_schedule__dummy", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 87, 36),
      ))
    }

val Res.string.features_schedule__friday: StringResource by lazy {
      StringResource("string:features_schedule__friday", "features_schedule__friday", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 124, 37),
      ))
    }

val Res.string.features_schedule__monday: StringResource by lazy {
      StringResource("string:features_schedule__monday", "features_schedule__monday", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 162, 37),
      ))
    }

val Res.string.features_schedule__next_month: StringResource by lazy {
      StringResource("string:features_schedule__next_month", "features_schedule__next_month", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 200, 77),
      ))
    }

val Res.string.features_schedule__retry: StringResource by lazy {
      StringResource("string:features_schedule__retry", "features_schedule__retry", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 278, 76),
      ))
    }

/**
 * Same packing as above: 278 + 76 = 354, so this entry starts at 355 and spans 39 bytes.
 */
val Res.string.features_schedule__saturday: StringResource by lazy {
      StringResource("string:features_schedule__saturday", "features_schedule__saturday", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 355, 39),
      ))
    }

val Res.string.features_schedule__sunday: StringResource by lazy {
      StringResource("string:features_schedule__sunday", "features_schedule__sunday", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 395, 37),
      ))
    }

val Res.string.features_schedule__thursday: StringResource by lazy {
      StringResource("string:features_schedule__thursday", "features_schedule__thursday", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 433, 39),
      ))
    }

val Res.string.features_schedule__tuesday: StringResource by lazy {
      StringResource("string:features_schedule__tuesday", "features_schedule__tuesday", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 473, 38),
      ))
    }

val Res.string.features_schedule__vacation: StringResource by lazy {
      StringResource("string:features_schedule__vacation", "features_schedule__vacation", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 512, 55),
      ))
    }

val Res.string.features_schedule__wednesday: StringResource by lazy {
      StringResource("string:features_schedule__wednesday", "features_schedule__wednesday", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 568, 40),
      ))
    }

/**
 * Last entry: 609 + 76 = 685 is the furthest byte read from the cvr file by any item here.
 */
val Res.string.features_schedule__work_schedule: StringResource by lazy {
      StringResource("string:features_schedule__work_schedule", "features_schedule__work_schedule", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 609, 76),
      ))
    }

/**
 * Adds all thirteen strings, each keyed by the same name it uses as its StringResource key. put
 * replaces any existing value for a key, so calling this twice leaves the map's contents
 * unchanged. Reading each property here also forces its lazy initialization.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  map.put("features_schedule__current_month", Res.string.features_schedule__current_month)
  map.put("features_schedule__dummy", Res.string.features_schedule__dummy)
  map.put("features_schedule__friday", Res.string.features_schedule__friday)
  map.put("features_schedule__monday", Res.string.features_schedule__monday)
  map.put("features_schedule__next_month", Res.string.features_schedule__next_month)
  map.put("features_schedule__retry", Res.string.features_schedule__retry)
  map.put("features_schedule__saturday", Res.string.features_schedule__saturday)
  map.put("features_schedule__sunday", Res.string.features_schedule__sunday)
  map.put("features_schedule__thursday", Res.string.features_schedule__thursday)
  map.put("features_schedule__tuesday", Res.string.features_schedule__tuesday)
  map.put("features_schedule__vacation", Res.string.features_schedule__vacation)
  map.put("features_schedule__wednesday", Res.string.features_schedule__wednesday)
  map.put("features_schedule__work_schedule", Res.string.features_schedule__work_schedule)
}
