/*
 * Declares one lazily built StringResource per text key as an extension property on Res.string,
 * plus a collector that copies all fifteen into a map indexed by key. Each resource has a single
 * item that names a byte range in one strings.commonMain.cvr file. ActualResourceCollectors calls
 * the collector when its string map is first read, and that call forces every lazy property to be
 * built.
 */
@file:OptIn(InternalResourceApi::class)

package evmebex.unamigration.features.tasks.reassign.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * This is the same folder prefix that Res.readBytes and Res.getUri add, so item paths here and
 * paths built through Res point into one folder only while the two strings stay equal.
 */
private const val MD: String = "composeResources/evmebex.unamigration.features.tasks.reassign.presentation.generated.resources/"

// Each entry points at its byte offset and size inside the .cvr file.
internal val Res.string.features_reassign__assign: StringResource by
    lazy {
      // The lazy delegate builds this object once, on the first read, and hands the same instance
      // to every later read. The id is the key with a string: prefix, and the key equals the one
      // the collector uses in the map.
      StringResource(
        id = "string:features_reassign__assign",
        key = "features_reassign__assign",
        items = setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 105, 57),
        ),
      )
    }

/**
 * The qualifier set is empty and this is the only item, so every environment resolves to the same
 * range. Offsets are spaced by size plus one: this entry covers bytes 10 to 103, and the next
 * entry in the file, assign, starts at 105 = 10 + 94 + 1.
 */
internal val Res.string.features_reassign__assign_employee: StringResource by
    lazy {
      StringResource(
        id = "string:features_reassign__assign_employee",
        key = "features_reassign__assign_employee",
        items = setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 94),
        ),
      )
    }

/**
 * This is the largest slice: 207 bytes from 163 to 369, starting right after assign's range of 105
 * to 161.
 */
internal val Res.string.features_reassign__choose_employee_for_reassign: StringResource by
    lazy {
      StringResource(
        id = "string:features_reassign__choose_employee_for_reassign",
        key = "features_reassign__choose_employee_for_reassign",
        items = setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 163, 207),
        ),
      )
    }

internal val Res.string.features_reassign__critical_priority: StringResource by
    lazy {
      StringResource(
        id = "string:features_reassign__critical_priority",
        key = "features_reassign__critical_priority",
        items = setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 371, 64),
        ),
      )
    }

internal val Res.string.features_reassign__day_off: StringResource by
    lazy {
      StringResource(
        id = "string:features_reassign__day_off",
        key = "features_reassign__day_off",
        items = setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 436, 58),
        ),
      )
    }

internal val Res.string.features_reassign__deadline_mask: StringResource by
    lazy {
      StringResource(
        id = "string:features_reassign__deadline_mask",
        key = "features_reassign__deadline_mask",
        items = setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 495, 52),
        ),
      )
    }

internal val Res.string.features_reassign__department_employees: StringResource by
    lazy {
      StringResource(
        id = "string:features_reassign__department_employees",
        key = "features_reassign__department_employees",
        items = setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 548, 91),
        ),
      )
    }

internal val Res.string.features_reassign__high_priority: StringResource by
    lazy {
      StringResource(
        id = "string:features_reassign__high_priority",
        key = "features_reassign__high_priority",
        items = setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 640, 60),
        ),
      )
    }

internal val Res.string.features_reassign__low_priority: StringResource by
    lazy {
      StringResource(
        id = "string:features_reassign__low_priority",
        key = "features_reassign__low_priority",
        items = setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 701, 55),
        ),
      )
    }

internal val Res.string.features_reassign__medium_priority: StringResource by
    lazy {
      StringResource(
        id = "string:features_reassign__medium_priority",
        key = "features_reassign__medium_priority",
        items = setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 757, 62),
        ),
      )
    }

internal val Res.string.features_reassign__ok: StringResource by
    lazy {
      StringResource(
        id = "string:features_reassign__ok",
        key = "features_reassign__ok",
        items = setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 820, 37),
        ),
      )
    }

internal val Res.string.features_reassign__reassign: StringResource by
    lazy {
      StringResource(
        id = "string:features_reassign__reassign",
        key = "features_reassign__reassign",
        items = setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 951, 71),
        ),
      )
    }

/**
 * Offsets follow file order, not the alphabetical order of these declarations. reassign_task
 * covers 858 to 949 and comes right after ok, which ends at 856 (820 + 37 - 1), while reassign
 * starts later at 951.
 */
internal val Res.string.features_reassign__reassign_task: StringResource by
    lazy {
      StringResource(
        id = "string:features_reassign__reassign_task",
        key = "features_reassign__reassign_task",
        items = setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 858, 92),
        ),
      )
    }

internal val Res.string.features_reassign__rest_of_us: StringResource by
    lazy {
      StringResource(
        id = "string:features_reassign__rest_of_us",
        key = "features_reassign__rest_of_us",
        items = setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1023, 61),
        ),
      )
    }

/**
 * This is the highest range here, bytes 1085 to 1146, so no entry reads past byte 1146.
 */
internal val Res.string.features_reassign__today_shift: StringResource by
    lazy {
      StringResource(
        id = "string:features_reassign__today_shift",
        key = "features_reassign__today_shift",
        items = setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1085, 62),
        ),
      )
    }

/**
 * Callers must opt in to InternalResourceApi, which ActualResourceCollectors does at file level.
 * The function only adds to the map it is given and never clears it, so entries already present
 * under other keys survive.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Reading each Res.string property triggers its lazy initializer, so one call builds all fifteen
  // objects. Keys are literal copies of each resource's key, and put overwrites a repeated key, so
  // a typo would drop a resource or file it under the wrong name.
  map.put("features_reassign__assign", Res.string.features_reassign__assign)
  map.put("features_reassign__assign_employee", Res.string.features_reassign__assign_employee)
  map.put("features_reassign__choose_employee_for_reassign",
      Res.string.features_reassign__choose_employee_for_reassign)
  map.put("features_reassign__critical_priority", Res.string.features_reassign__critical_priority)
  map.put("features_reassign__day_off", Res.string.features_reassign__day_off)
  map.put("features_reassign__deadline_mask", Res.string.features_reassign__deadline_mask)
  map.put("features_reassign__department_employees",
      Res.string.features_reassign__department_employees)
  map.put("features_reassign__high_priority", Res.string.features_reassign__high_priority)
  map.put("features_reassign__low_priority", Res.string.features_reassign__low_priority)
  map.put("features_reassign__medium_priority",
      Res.string.features_reassign__medium_priority)
  map.put("features_reassign__ok", Res.string.features_reassign__ok)
  map.put("features_reassign__reassign", Res.string.features_reassign__reassign)
  map.put("features_reassign__reassign_task", Res.string.features_reassign__reassign_task)
  map.put("features_reassign__rest_of_us", Res.string.features_reassign__rest_of_us)
  // This is the last of fifteen puts, matching the properties above one to one. A property left
  // out here would still work through Res.string but would be absent from allStringResources.
  map.put("features_reassign__today_shift", Res.string.features_reassign__today_shift)
}
