/*
 * Declares each string of the expiration calculator feature as a lazily built StringResource that
 * points at a byte range in one shared strings.commonMain.cvr file, and registers all of them in a
 * key map. Each property's id is its key with a "string:" prefix, and its single ResourceItem
 * carries no qualifiers, plus an offset and a length in bytes into that file. The collector reads
 * every property, so calling it forces all sixteen to be created; each property can also be read
 * directly without it.
 */
package evmebex.unamigration.features.processes.expirationcalculator.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Same prefix Res uses in readBytes and getUri, so these items resolve to the same directory as
 * paths passed there.
 */
private const val MD: String = "composeResources/evmebex.unamigration.features.processes.expirationcalculator.presentation.generated.resources/"

/**
 * Declared first here, but its bytes come last in the file: the range starts at 1391 and runs 59
 * bytes to 1449, so the file is at least 1450 bytes long.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.features_expiration_calculator__confirm: StringResource by lazy {
      // Built only on the first read of the property; later reads return the same instance.
      StringResource(
  id = "string:features_expiration_calculator__confirm",
  items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1391, 59),
  ),
  key = "features_expiration_calculator__confirm")
    }

/**
 * Fills the caller's map with one entry per string, keyed by the same text as each resource's key
 * field. Because put replaces any earlier value for a key, a repeated call leaves the map's size
 * at sixteen. The caller needs the InternalResourceApi opt-in, which allStringResources supplies.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  map.put("features_expiration_calculator__accept",
      Res.string.features_expiration_calculator__accept)
  map.put("features_expiration_calculator__apply", Res.string.features_expiration_calculator__apply)
  map.put("features_expiration_calculator__date_time_text_field_placeholder",
      Res.string.features_expiration_calculator__date_time_text_field_placeholder)
  map.put("features_expiration_calculator__day", Res.string.features_expiration_calculator__day)
  map.put("features_expiration_calculator__expiration_calculator",
      Res.string.features_expiration_calculator__expiration_calculator)
  map.put("features_expiration_calculator__hour", Res.string.features_expiration_calculator__hour)
  map.put("features_expiration_calculator__month", Res.string.features_expiration_calculator__month)
  map.put("features_expiration_calculator__product_is_expired",
      Res.string.features_expiration_calculator__product_is_expired)
  map.put("features_expiration_calculator__product_is_not_expired",
      Res.string.features_expiration_calculator__product_is_not_expired)
  map.put("features_expiration_calculator__production_date",
      Res.string.features_expiration_calculator__production_date)
  map.put("features_expiration_calculator__scan_product",
      Res.string.features_expiration_calculator__scan_product)
  map.put("features_expiration_calculator__shelf_life",
      Res.string.features_expiration_calculator__shelf_life)
  map.put("features_expiration_calculator__shelf_life_not_found",
      Res.string.features_expiration_calculator__shelf_life_not_found)
  map.put("features_expiration_calculator__valid_until_value",
      Res.string.features_expiration_calculator__valid_until_value)
  map.put("features_expiration_calculator__year", Res.string.features_expiration_calculator__year)
  // Inserted after year, out of alphabetical order; insertion order has no effect on lookups by
  // key.
  map.put("features_expiration_calculator__confirm", Res.string.features_expiration_calculator__confirm)
}

/**
 * Covers bytes 10 through 75, and apply starts at 77, leaving one byte between them. Every pair of
 * neighbouring items in this file keeps that one-byte spacing, so these offsets and lengths must
 * match the file's current contents exactly.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.features_expiration_calculator__accept: StringResource by lazy {
      StringResource(
  id = "string:features_expiration_calculator__accept", 
  items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 66),
  ), 
  key = "features_expiration_calculator__accept")
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.features_expiration_calculator__apply: StringResource by lazy {
      StringResource(
  id = "string:features_expiration_calculator__apply", 
  items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 77, 69),
  ), 
  key = "features_expiration_calculator__apply")
    }

@OptIn(InternalResourceApi::class)
internal
    val
    Res.string.features_expiration_calculator__date_time_text_field_placeholder:
    StringResource by lazy {
      // Same shape as the others: bytes 147 through 250, right after apply ends at 145.
      StringResource(
  id = "string:features_expiration_calculator__date_time_text_field_placeholder", 
  items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 147, 104),
  ), 
  key = "features_expiration_calculator__date_time_text_field_placeholder")
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.features_expiration_calculator__day: StringResource by lazy {
      StringResource(
  id = "string:features_expiration_calculator__day", 
  items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 252, 55),
  ), 
  key = "features_expiration_calculator__day")
    }

@OptIn(InternalResourceApi::class)
internal
    val
    Res.string.features_expiration_calculator__expiration_calculator:
    StringResource by lazy {
      StringResource(
  id = "string:features_expiration_calculator__expiration_calculator", 
  items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 308, 97),
  ), 
  key = "features_expiration_calculator__expiration_calculator")
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.features_expiration_calculator__hour: StringResource by lazy {
      StringResource(
  id = "string:features_expiration_calculator__hour", 
  items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 406, 52),
  ), 
  key = "features_expiration_calculator__hour")
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.features_expiration_calculator__month: StringResource by lazy {
      StringResource(
  id = "string:features_expiration_calculator__month", 
  items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 459, 61),
  ), 
  key = "features_expiration_calculator__month")
    }

@OptIn(InternalResourceApi::class)
internal
    val
    Res.string.features_expiration_calculator__product_is_expired:
    StringResource by lazy {
      StringResource(
  id = "string:features_expiration_calculator__product_is_expired", 
  items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 521, 98),
  ), 
  key = "features_expiration_calculator__product_is_expired")
    }

@OptIn(InternalResourceApi::class)
internal
    val
    Res.string.features_expiration_calculator__product_is_not_expired:
    StringResource by lazy {
      StringResource(
  id = "string:features_expiration_calculator__product_is_not_expired", 
  items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 620, 118),
  ), 
  key = "features_expiration_calculator__product_is_not_expired")
    }

@OptIn(InternalResourceApi::class)
internal
    val
    Res.string.features_expiration_calculator__production_date:
    StringResource by lazy {
      StringResource(
  id = "string:features_expiration_calculator__production_date", 
  items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 739, 99),
  ), 
  key = "features_expiration_calculator__production_date")
    }

@OptIn(InternalResourceApi::class)
internal
    val
    Res.string.features_expiration_calculator__scan_product:
    StringResource by lazy {
      StringResource(
  id = "string:features_expiration_calculator__scan_product", 
  items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 839, 100),
  ), 
  key = "features_expiration_calculator__scan_product")
    }

/**
 * Declared before shelf_life_not_found but placed after it in the file: not_found spans 940
 * through 1163, and this item starts at 1165.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.features_expiration_calculator__shelf_life: StringResource by lazy {
      StringResource(
  id = "string:features_expiration_calculator__shelf_life", 
  items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1165, 86),
  ), 
  key = "features_expiration_calculator__shelf_life")
    }

/**
 * The longest entry at 224 bytes; it sits in the file between scan_product, which ends at 938, and
 * shelf_life.
 */
@OptIn(InternalResourceApi::class)
internal
    val
    Res.string.features_expiration_calculator__shelf_life_not_found:
    StringResource by lazy {
      StringResource(
  id = "string:features_expiration_calculator__shelf_life_not_found", 
  items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 940, 224),
  ), 
  key = "features_expiration_calculator__shelf_life_not_found")
    }

@OptIn(InternalResourceApi::class)
internal
    val
    Res.string.features_expiration_calculator__valid_until_value:
    StringResource by lazy {
      StringResource(
  id = "string:features_expiration_calculator__valid_until_value", 
  items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1252, 85),
  ), 
  key = "features_expiration_calculator__valid_until_value")
    }

/**
 * Ends at byte 1389, just before confirm begins at 1391, which makes confirm the last range in the
 * file.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.features_expiration_calculator__year: StringResource by lazy {
      StringResource(
  id = "string:features_expiration_calculator__year", 
  items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1338, 52),
  ), 
  key = "features_expiration_calculator__year")
    }
