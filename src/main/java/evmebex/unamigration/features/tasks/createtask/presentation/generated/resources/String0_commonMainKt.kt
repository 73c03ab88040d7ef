/*
 * Exposes this feature's UI strings as lazily built StringResource values and registers them all
 * in a caller-supplied map. Each property pairs a key with exactly one ResourceItem that names the
 * shared strings.commonMain.cvr file under the MD directory, plus an offset and a size inside that
 * file. Nothing is built until a property is first read, because each sits behind Kotlin's lazy
 * delegate, which by default synchronizes the first initialization.
 * _collectCommonMainString0Resources reads every property in turn, so calling it builds all 34
 * resources at once and maps each key to its resource.
 */
package evmebex.unamigration.features.tasks.createtask.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Directory prefix shared by every ResourceItem path below; it ends in a slash, so
 * "${MD}values/strings.commonMain.cvr" joins into one relative path with no separator added in
 * between.
 */
private const val MD: String = "composeResources/evmebex.unamigration.features.tasks.createtask.presentation.generated.resources/"

/**
 * The body runs once, on the first read of this extension property; every later read returns the
 * same StringResource instance instead of building a new one.
 */
internal val Res.string.features_create_task__add_attachments: StringResource by lazy {
      // The first argument is the key prefixed with "string:", and the second is the bare key; the
      // bare key is also what the collector function uses as its map key.
      StringResource("string:features_create_task__add_attachments", "features_create_task__add_attachments", setOf(
        ResourceItem(setOf(), 
            "${MD}values/strings.commonMain.cvr", 10, 89),
        ))
    }

/**
 * Starts at 100, one position after the previous entry's exclusive end of 99; the entries shown
 * keep this one-position spacing and never overlap.
 */
internal val Res.string.features_create_task__additional_requirements: StringResource by lazy {
      StringResource("string:features_create_task__additional_requirements", "features_create_task__additional_requirements", setOf(
        ResourceItem(setOf(), 
            "${MD}values/strings.commonMain.cvr", 100, 121),
        ))
    }

/**
 * 100 + 121 = 221 is the previous entry's exclusive end, so this entry begins one past it at 222
 * and runs to 302.
 */
internal val Res.string.features_create_task__attach_file: StringResource by lazy {
      StringResource("string:features_create_task__attach_file", "features_create_task__attach_file", setOf(
        ResourceItem(setOf(), 
            "${MD}values/strings.commonMain.cvr", 222, 81),
        ))
    }

/**
 * Spans 304 to 368; the cancel entry that follows begins at 370, again one position after this
 * range ends.
 */
internal val Res.string.features_create_task__attachments: StringResource by lazy {
      StringResource("string:features_create_task__attachments", "features_create_task__attachments", setOf(
        ResourceItem(setOf(), 
            "${MD}values/strings.commonMain.cvr", 304, 65),
        ))
    }

internal val Res.string.features_create_task__cancel: StringResource by lazy {
      StringResource("string:features_create_task__cancel", "features_create_task__cancel", setOf(
        ResourceItem(setOf(), 
            "${MD}values/strings.commonMain.cvr", 370, 52),
        ))
    }

/**
 * Runs from 423 to 482, and the next declared entry starts at 484, so the declaration order still
 * matches the order of offsets in the file here.
 */
internal val Res.string.features_create_task__count_unit: StringResource by lazy {
      StringResource("string:features_create_task__count_unit", "features_create_task__count_unit", setOf(
        ResourceItem(setOf(), 
            "${MD}values/strings.commonMain.cvr", 423, 60),
        ))
    }

internal val Res.string.features_create_task__create: StringResource by lazy {
      StringResource("string:features_create_task__create", "features_create_task__create", setOf(
        ResourceItem(setOf(), 
            "${MD}values/strings.commonMain.cvr", 484, 56),
        ))
    }

internal val Res.string.features_create_task__critical_priority: StringResource by lazy {
      StringResource("string:features_create_task__critical_priority", "features_create_task__critical_priority", setOf(
        ResourceItem(setOf(), 
            "${MD}values/strings.commonMain.cvr", 541, 67),
        ))
    }

internal val Res.string.features_create_task__deadline: StringResource by lazy {
      StringResource("string:features_create_task__deadline", "features_create_task__deadline", setOf(
        ResourceItem(setOf(), 
            "${MD}values/strings.commonMain.cvr", 609, 78),
        ))
    }

internal val Res.string.features_create_task__department_employee: StringResource by lazy {
      StringResource("string:features_create_task__department_employee", "features_create_task__department_employee", setOf(
        ResourceItem(setOf(), 
            "${MD}values/strings.commonMain.cvr", 688, 93),
        ))
    }

internal val Res.string.features_create_task__departments: StringResource by lazy {
      StringResource("string:features_create_task__departments", "features_create_task__departments", setOf(
        ResourceItem(setOf(), 
            "${MD}values/strings.commonMain.cvr", 782, 57),
        ))
    }

internal val Res.string.features_create_task__employees: StringResource by lazy {
      StringResource("string:features_create_task__employees", "features_create_task__employees", setOf(
        ResourceItem(setOf(), 
            "${MD}values/strings.commonMain.cvr", 840, 67),
        ))
    }

internal val Res.string.features_create_task__empty_list: StringResource by lazy {
      StringResource("string:features_create_task__empty_list", "features_create_task__empty_list", setOf(
        ResourceItem(setOf(), 
            "${MD}values/strings.commonMain.cvr", 908, 68),
        ))
    }

internal val Res.string.features_create_task__files: StringResource by lazy {
      StringResource("string:features_create_task__files", "features_create_task__files", setOf(
        ResourceItem(setOf(), 
            "${MD}values/strings.commonMain.cvr", 977, 51),
        ))
    }

/**
 * Size 124 is one of the larger ranges, running from 1029 to 1152 before high_priority begins at
 * 1154.
 */
internal val Res.string.features_create_task__find_employees_departments: StringResource by lazy {
      StringResource("string:features_create_task__find_employees_departments", "features_create_task__find_employees_departments", setOf(
        ResourceItem(setOf(), 
            "${MD}values/strings.commonMain.cvr", 1029, 124),
        ))
    }

internal val Res.string.features_create_task__high_priority: StringResource by lazy {
      StringResource("string:features_create_task__high_priority", "features_create_task__high_priority", setOf(
        ResourceItem(setOf(), 
            "${MD}values/strings.commonMain.cvr", 1154, 63),
        ))
    }

internal val Res.string.features_create_task__low_priority: StringResource by lazy {
      StringResource("string:features_create_task__low_priority", "features_create_task__low_priority", setOf(
        ResourceItem(setOf(), 
            "${MD}values/strings.commonMain.cvr", 1218, 58),
        ))
    }

internal val Res.string.features_create_task__medium_priority: StringResource by lazy {
      StringResource("string:features_create_task__medium_priority", "features_create_task__medium_priority", setOf(
        ResourceItem(setOf(), 
            "${MD}values/strings.commonMain.cvr", 1277, 65),
        ))
    }

internal val Res.string.features_create_task__new_task: StringResource by lazy {
      StringResource("string:features_create_task__new_task", "features_create_task__new_task", setOf(
        ResourceItem(setOf(), 
            "${MD}values/strings.commonMain.cvr", 1343, 70),
        ))
    }

/**
 * Its size of 139 is the largest in this set, covering positions 1414 to 1552; the ok entry then
 * starts at 1554.
 */
internal val Res.string.features_create_task__not_all_products_not_found_gk: StringResource by lazy {
      StringResource("string:features_create_task__not_all_products_not_found_gk", "features_create_task__not_all_products_not_found_gk", setOf(
        ResourceItem(setOf(), 
            "${MD}values/strings.commonMain.cvr", 1414, 139),
        ))
    }

/**
 * Its size of 40 is the smallest here; its range ends at 1593, so the next range in the file
 * starts at 1595, which belongs to photo_uppercase rather than to photo.
 */
internal val Res.string.features_create_task__ok: StringResource by lazy {
      StringResource("string:features_create_task__ok", "features_create_task__ok", setOf(
        ResourceItem(setOf(), 
            "${MD}values/strings.commonMain.cvr", 1554, 40),
        ))
    }

/**
 * Declared before photo_uppercase but stored after it: photo_uppercase covers 1595 to 1651 and
 * this entry starts at 1653, so declaration order is alphabetical by key while file order differs.
 */
internal val Res.string.features_create_task__photo: StringResource by lazy {
      StringResource("string:features_create_task__photo", "features_create_task__photo", setOf(
        ResourceItem(setOf(), 
            "${MD}values/strings.commonMain.cvr", 1653, 63),
        ))
    }

/**
 * Sits between ok (ending at 1593) and photo (starting at 1653), which is why its offset is lower
 * than that of the property declared just above it.
 */
internal val Res.string.features_create_task__photo_uppercase: StringResource by lazy {
      StringResource("string:features_create_task__photo_uppercase", "features_create_task__photo_uppercase", setOf(
        ResourceItem(setOf(), 
            "${MD}values/strings.commonMain.cvr", 1595, 57),
        ))
    }

internal val Res.string.features_create_task__plu: StringResource by lazy {
      StringResource("string:features_create_task__plu", "features_create_task__plu", setOf(
        ResourceItem(setOf(), 
            "${MD}values/strings.commonMain.cvr", 1717, 45),
        ))
    }

internal val Res.string.features_create_task__priority: StringResource by lazy {
      StringResource("string:features_create_task__priority", "features_create_task__priority", setOf(
        ResourceItem(setOf(), 
            "${MD}values/strings.commonMain.cvr", 1763, 62),
        ))
    }

/**
 * Covers 1826 to 1943; the next range in the file at 1945 belongs to products_not_found_gk,
 * declared after products.
 */
internal val Res.string.features_create_task__product_not_found_gk: StringResource by lazy {
      StringResource("string:features_create_task__product_not_found_gk", "features_create_task__product_not_found_gk", setOf(
        ResourceItem(setOf(), 
            "${MD}values/strings.commonMain.cvr", 1826, 118),
        ))
    }

/**
 * Its offset 2136 comes after products_plu (2069 + 66 = 2135, exclusive end), so this entry is the
 * last of the three products ranges in the file even though it is declared first.
 */
internal val Res.string.features_create_task__products: StringResource by lazy {
      StringResource("string:features_create_task__products", "features_create_task__products", setOf(
        ResourceItem(setOf(), 
            "${MD}values/strings.commonMain.cvr", 2136, 54),
        ))
    }

/**
 * Spans 1945 to 2067, directly after product_not_found_gk, and is followed in the file by
 * products_plu at 2069.
 */
internal val Res.string.features_create_task__products_not_found_gk: StringResource by lazy {
      StringResource("string:features_create_task__products_not_found_gk", "features_create_task__products_not_found_gk", setOf(
        ResourceItem(setOf(), 
            "${MD}values/strings.commonMain.cvr", 1945, 123),
        ))
    }

/**
 * Ends at 2134, so the products entry declared above it begins one position later at 2136.
 */
internal val Res.string.features_create_task__products_plu: StringResource by lazy {
      StringResource("string:features_create_task__products_plu", "features_create_task__products_plu", setOf(
        ResourceItem(setOf(), 
            "${MD}values/strings.commonMain.cvr", 2069, 66),
        ))
    }

/**
 * Starts at 2191, one past the products entry's exclusive end of 2190, which puts the file order
 * back in line with the declarations.
 */
internal val Res.string.features_create_task__review_uppercase: StringResource by lazy {
      StringResource("string:features_create_task__review_uppercase", "features_create_task__review_uppercase", setOf(
        ResourceItem(setOf(), 
            "${MD}values/strings.commonMain.cvr", 2191, 78),
        ))
    }

internal val Res.string.features_create_task__set_deadline: StringResource by lazy {
      StringResource("string:features_create_task__set_deadline", "features_create_task__set_deadline", setOf(
        ResourceItem(setOf(), 
            "${MD}values/strings.commonMain.cvr", 2270, 102),
        ))
    }

internal val Res.string.features_create_task__set_needs_to_be_done: StringResource by lazy {
      StringResource("string:features_create_task__set_needs_to_be_done", "features_create_task__set_needs_to_be_done", setOf(
        ResourceItem(setOf(), 
            "${MD}values/strings.commonMain.cvr", 2373, 110),
        ))
    }

internal val Res.string.features_create_task__take_a_photo: StringResource by lazy {
      StringResource("string:features_create_task__take_a_photo", "features_create_task__take_a_photo", setOf(
        ResourceItem(setOf(), 
            "${MD}values/strings.commonMain.cvr", 2484, 74),
        ))
    }

/**
 * The highest offset in this set: 2559 + 80 = 2639 is the exclusive end, so no range shown reaches
 * beyond position 2638.
 */
internal val Res.string.features_create_task__what_to_do: StringResource by lazy {
      StringResource("string:features_create_task__what_to_do", "features_create_task__what_to_do", setOf(
        ResourceItem(setOf(), 
            "${MD}values/strings.commonMain.cvr", 2559, 80),
        ))
    }

@InternalResourceApi
public fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Each value is read through its property, which forces that lazy initializer to run if it has
  // not yet, and MutableMap.put replaces any value the caller had stored under the same key.
  map.put("features_create_task__add_attachments", Res.string.features_create_task__add_attachments)
  map.put("features_create_task__additional_requirements", Res.string.features_create_task__additional_requirements)
  map.put("features_create_task__attach_file", Res.string.features_create_task__attach_file)
  map.put("features_create_task__attachments", Res.string.features_create_task__attachments)
  map.put("features_create_task__cancel", Res.string.features_create_task__cancel)
  map.put("features_create_task__count_unit", Res.string.features_create_task__count_unit)
  map.put("features_create_task__create", Res.string.features_create_task__create)
  // Key and value are split across two lines only for length; the key string still equals the
  // property's name and its key argument.
  map.put("features_create_task__critical_priority",
      Res.string.features_create_task__critical_priority)
  map.put("features_create_task__deadline", Res.string.features_create_task__deadline)
  map.put("features_create_task__department_employee",
      Res.string.features_create_task__department_employee)
  map.put("features_create_task__departments", Res.string.features_create_task__departments)
  map.put("features_create_task__employees", Res.string.features_create_task__employees)
  map.put("features_create_task__empty_list", Res.string.features_create_task__empty_list)
  map.put("features_create_task__files", Res.string.features_create_task__files)
  // The map key must match the second StringResource argument exactly, so renaming a property
  // without updating this string would register the resource under a stale name.
  map.put("features_create_task__find_employees_departments",
      Res.string.features_create_task__find_employees_departments)
  map.put("features_create_task__high_priority", Res.string.features_create_task__high_priority)
  map.put("features_create_task__low_priority", Res.string.features_create_task__low_priority)
  map.put("features_create_task__medium_priority",
      Res.string.features_create_task__medium_priority)
  map.put("features_create_task__new_task", Res.string.features_create_task__new_task)
  map.put("features_create_task__not_all_products_not_found_gk",
      Res.string.features_create_task__not_all_products_not_found_gk)
  map.put("features_create_task__ok", Res.string.features_create_task__ok)
  map.put("features_create_task__photo", Res.string.features_create_task__photo)
  map.put("features_create_task__photo_uppercase",
      Res.string.features_create_task__photo_uppercase)
  map.put("features_create_task__plu", Res.string.features_create_task__plu)
  map.put("features_create_task__priority", Res.string.features_create_task__priority)
  map.put("features_create_task__product_not_found_gk",
      Res.string.features_create_task__product_not_found_gk)
  map.put("features_create_task__products", Res.string.features_create_task__products)
  map.put("features_create_task__products_not_found_gk",
      Res.string.features_create_task__products_not_found_gk)
  map.put("features_create_task__products_plu", Res.string.features_create_task__products_plu)
  map.put("features_create_task__review_uppercase",
      Res.string.features_create_task__review_uppercase)
  map.put("features_create_task__set_deadline", Res.string.features_create_task__set_deadline)
  map.put("features_create_task__set_needs_to_be_done",
      Res.string.features_create_task__set_needs_to_be_done)
  map.put("features_create_task__take_a_photo", Res.string.features_create_task__take_a_photo)
  // After this last put the map holds one entry for each of the 34 properties, with keys in the
  // same alphabetical order as the declarations above.
  map.put("features_create_task__what_to_do", Res.string.features_create_task__what_to_do)
}
