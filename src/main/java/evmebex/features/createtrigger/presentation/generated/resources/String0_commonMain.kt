/*
 * Declares twenty string resources for the trigger-creation screens as lazily built extension
 * properties on Res.string, and registers them all by key through
 * _collectCommonMainString0Resources. Each property points at a byte slice of one shared
 * strings.commonMain.cvr file. Reading a property builds its StringResource once and then returns
 * the cached instance, and the Compose resources library reads the slice at that offset and length
 * to get the text. The property list and the collector must stay in step, because a property left
 * out of the collector is missing from whatever map the caller passes in.
 */
package evmebex.features.createtrigger.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Path prefix for every ResourceItem below. It ends with a slash, so
 * "${MD}values/strings.commonMain.cvr" joins into one relative path without an extra separator,
 * and private keeps it inside this file.
 */
private const val MD: String = "composeResources/evmebex.features.createtrigger.presentation.generated.resources/"

/**
 * The by lazy delegate defers building the object until the first read. The default lazy mode is
 * synchronized, so concurrent first reads still yield a single instance.
 */
public val Res.string.features_triggers__action_task_placeholder: StringResource by
    lazy {
      // Arguments are an id of "string:" plus the key, the bare key, and the set of file slices
      // that may hold the text. Here the slice starts at byte 10 and runs 162 bytes, covering
      // bytes 10 through 171. The next entry begins at 173, leaving one byte between entries, and
      // that gap holds for every neighbouring pair below. Changing one length therefore means
      // shifting every later offset.
      StringResource(
      "string:features_triggers__action_task_placeholder", 
      "features_triggers__action_task_placeholder", 
      setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 162),
      )
      )
    }

/**
 * Layout check: the previous slice ended at byte 171, this one starts at 173 and is 41 bytes long,
 * so it ends at 213 and the next starts at 215.
 */
public val Res.string.features_triggers__enum_empty: StringResource by
    lazy {
      StringResource("string:features_triggers__enum_empty", "features_triggers__enum_empty", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 173, 41),
      )
      )
    }

public val Res.string.features_triggers__enum_priority_task_high: StringResource by
    lazy {
      StringResource(
      "string:features_triggers__enum_priority_task_high", 
      "features_triggers__enum_priority_task_high", 
      setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 215, 70),
      )
      )
    }

public val Res.string.features_triggers__enum_priority_task_low: StringResource by
    lazy {
      StringResource(
      "string:features_triggers__enum_priority_task_low", 
      "features_triggers__enum_priority_task_low", 
      setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 286, 65),
      )
      )
    }

public val Res.string.features_triggers__enum_priority_task_medium: StringResource by
    lazy {
      StringResource(
      "string:features_triggers__enum_priority_task_medium", 
      "features_triggers__enum_priority_task_medium", 
      setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 352, 72),
      )
      )
    }

public val Res.string.features_triggers__enum_role_employee_admin: StringResource by
    lazy {
      StringResource(
      "string:features_triggers__enum_role_employee_admin", 
      "features_triggers__enum_role_employee_admin", 
      setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 425, 87),
      )
      )
    }

public val Res.string.features_triggers__enum_role_employee_universal: StringResource by
    lazy {
      StringResource(
      "string:features_triggers__enum_role_employee_universal", 
      "features_triggers__enum_role_employee_universal", 
      setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 513, 115),
      )
      )
    }

public val Res.string.features_triggers__enum_type_task_checking_price_tags: StringResource by
    lazy {
      StringResource(
      "string:features_triggers__enum_type_task_checking_price_tags", 
      "features_triggers__enum_type_task_checking_price_tags", 
      setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 629, 105),
      )
      )
    }

public val Res.string.features_triggers__enum_type_task_other: StringResource by
    lazy {
      StringResource(
      "string:features_triggers__enum_type_task_other", 
      "features_triggers__enum_type_task_other", 
      setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 735, 63),
      )
      )
    }

public val Res.string.features_triggers__enum_type_task_put_out_goods: StringResource by
    lazy {
      StringResource(
      "string:features_triggers__enum_type_task_put_out_goods", 
      "features_triggers__enum_type_task_put_out_goods", 
      setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 799, 79),
      )
      )
    }

public val Res.string.features_triggers__enum_type_task_shelf_facing: StringResource by
    lazy {
      StringResource(
      "string:features_triggers__enum_type_task_shelf_facing", 
      "features_triggers__enum_type_task_shelf_facing", 
      setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 879, 90),
      )
      )
    }

/**
 * Same pattern: 970 plus 68 bytes ends at 1037, and the create-task entry below starts at 1039.
 */
public val Res.string.features_triggers__name_button_apply: StringResource by
    lazy {
      StringResource(
      "string:features_triggers__name_button_apply", 
      "features_triggers__name_button_apply", 
      setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 970, 68),
      )
      )
    }

public val Res.string.features_triggers__name_button_create_task: StringResource by
    lazy {
      StringResource(
      "string:features_triggers__name_button_create_task", 
      "features_triggers__name_button_create_task", 
      setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1039, 70),
      )
      )
    }

public val Res.string.features_triggers__name_title_error_dialog: StringResource by
    lazy {
      StringResource(
      "string:features_triggers__name_title_error_dialog", 
      "features_triggers__name_title_error_dialog", 
      setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1110, 66),
      )
      )
    }

public val Res.string.features_triggers__placeholder_custom_name_type_task: StringResource by
    lazy {
      StringResource(
      "string:features_triggers__placeholder_custom_name_type_task", 
      "features_triggers__placeholder_custom_name_type_task", 
      setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1177, 108),
      )
      )
    }

public val Res.string.features_triggers__task_placeholder: StringResource by
    lazy {
      StringResource(
      "string:features_triggers__task_placeholder", 
      "features_triggers__task_placeholder", 
      setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1286, 91),
      )
      )
    }

public val Res.string.features_triggers__task_was_created: StringResource by
    lazy {
      StringResource(
      "string:features_triggers__task_was_created", 
      "features_triggers__task_was_created", 
      setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1378, 83),
      )
      )
    }

public val Res.string.features_triggers__time_for_task_placeholder: StringResource by
    lazy {
      StringResource(
      "string:features_triggers__time_for_task_placeholder", 
      "features_triggers__time_for_task_placeholder", 
      setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1462, 88),
      )
      )
    }

public val Res.string.features_triggers__title: StringResource by
    lazy {
      StringResource(
      "string:features_triggers__title", 
      "features_triggers__title", 
      setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1551, 72),
      )
      )
    }

/**
 * Last slice: offset 1624 plus 90 bytes ends at byte 1713, the highest position referenced in the
 * file. It follows features_triggers__title rather than sitting in alphabetical order, and the
 * collector below also registers it last.
 */
public val Res.string.features_triggers__button_start_create_trigger: StringResource by
    lazy {
      StringResource(
      "string:features_triggers__button_start_create_trigger",
      "features_triggers__button_start_create_trigger",
      setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1624, 90),
      )
      )
    }

/**
 * The annotation means callers must opt in to InternalResourceApi. The function fills the given
 * map with each key mapped to its property. Reading each property here forces its lazy
 * initialization, so after one call all twenty StringResource objects exist. put replaces any
 * value already stored under the same key. The twenty keys here are distinct, so no entry from
 * this file overwrites another.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Each map key equals the second constructor argument of the resource it maps to, which is the
  // id without its "string:" prefix.
  map.put("features_triggers__action_task_placeholder", Res.string.features_triggers__action_task_placeholder)
  map.put("features_triggers__enum_empty", Res.string.features_triggers__enum_empty)
  map.put("features_triggers__enum_priority_task_high", Res.string.features_triggers__enum_priority_task_high)
  map.put("features_triggers__enum_priority_task_low", Res.string.features_triggers__enum_priority_task_low)
  map.put("features_triggers__enum_priority_task_medium", Res.string.features_triggers__enum_priority_task_medium)
  map.put("features_triggers__enum_role_employee_admin", Res.string.features_triggers__enum_role_employee_admin)
  map.put("features_triggers__enum_role_employee_universal", Res.string.features_triggers__enum_role_employee_universal)
  map.put("features_triggers__enum_type_task_checking_price_tags", Res.string.features_triggers__enum_type_task_checking_price_tags)
  map.put("features_triggers__enum_type_task_other", Res.string.features_triggers__enum_type_task_other)
  map.put("features_triggers__enum_type_task_put_out_goods", Res.string.features_triggers__enum_type_task_put_out_goods)
  map.put("features_triggers__enum_type_task_shelf_facing", Res.string.features_triggers__enum_type_task_shelf_facing)
  map.put("features_triggers__name_button_apply", Res.string.features_triggers__name_button_apply)
  map.put("features_triggers__name_button_create_task", Res.string.features_triggers__name_button_create_task)
  map.put("features_triggers__name_title_error_dialog", Res.string.features_triggers__name_title_error_dialog)
  map.put("features_triggers__placeholder_custom_name_type_task", Res.string.features_triggers__placeholder_custom_name_type_task)
  map.put("features_triggers__task_placeholder", Res.string.features_triggers__task_placeholder)
  map.put("features_triggers__task_was_created", Res.string.features_triggers__task_was_created)
  map.put("features_triggers__time_for_task_placeholder", Res.string.features_triggers__time_for_task_placeholder)
  map.put("features_triggers__title", Res.string.features_triggers__title)
  // Keys are added in the order the properties are declared, which matters only if the passed map
  // keeps insertion order.
  map.put("features_triggers__button_start_create_trigger", Res.string.features_triggers__button_start_create_trigger)
}
