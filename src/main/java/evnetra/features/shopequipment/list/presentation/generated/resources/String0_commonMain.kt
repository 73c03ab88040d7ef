/*
 * Declares the twelve string resources of this module as lazy properties on Res.string, plus a
 * function that registers each one under its key for lookup by name. Every resource points at one
 * entry in strings.commonMain.cvr, which is the same file that holds the plural resource.
 * ResourceItem locates the entry by the offset and size it is given. The entries sit back to back,
 * so changing one entry's size without shifting every later offset would make reads overlap the
 * wrong text.
 */
package evnetra.features.shopequipment.list.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * The value matches the prefix in the plurals declaration, so both kinds of resource resolve to
 * the same .cvr file.
 */
private const val MD = "composeResources/evnetra.features.shopequipment.list.presentation.generated.resources/"

/**
 * The id carries the kind prefix, while the key is the bare name used as the map key. This range
 * runs from 220 to 284 (220 + 64), and the description mask entry starts at 285.
 */
internal val Res.string.features_equipment_list__date_range_mask: StringResource by lazy {
      StringResource(
      id = "string:features_equipment_list__date_range_mask",
      key = "features_equipment_list__date_range_mask",
      items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 220, 64),
      )
    )
}

/**
 * Declaration order here does not follow file order: this entry comes after the mask entry. It
 * ends at 527 (363 + 164), and the empty message starts at 528.
 */
internal val Res.string.features_equipment_list__description: StringResource by lazy {
      StringResource(
      id = "string:features_equipment_list__description",
      key = "features_equipment_list__description",
      items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 363, 164),
      )
    )
}

/**
 * Stored before the plain description: 285 + 77 = 362, one short of that entry's offset of 363.
 */
internal val Res.string.features_equipment_list__description_mask: StringResource by lazy {
      StringResource(
      id = "string:features_equipment_list__description_mask",
      key = "features_equipment_list__description_mask",
      items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 285, 77),
      )
    )
}

/**
 * Ends at 638 (528 + 110). The unknown-id message starts at 639.
 */
internal val Res.string.features_equipment_list__empty_message: StringResource by lazy {
      StringResource(
      id = "string:features_equipment_list__empty_message",
      key = "features_equipment_list__empty_message",
      items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 528, 110),
      )
    )
}

/**
 * Ends at 730 (639 + 91), one before the next entry at 731.
 */
internal val Res.string.features_equipment_list__id_unknown_dto_message: StringResource by lazy {
      StringResource(
      id = "string:features_equipment_list__id_unknown_dto_message",
      key = "features_equipment_list__id_unknown_dto_message",
      items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 639, 91),
      )
    )
}

/**
 * At size 221 this is the largest entry here. It ends at 952 (731 + 221), and the ok entry starts
 * at 953.
 */
internal val Res.string.features_equipment_list__no_scan_passport_dto_message: StringResource by lazy {
      StringResource(
      id = "string:features_equipment_list__no_scan_passport_dto_message",
      key = "features_equipment_list__no_scan_passport_dto_message",
      items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 731, 221),
      )
    )
}

internal val Res.string.features_equipment_list__ok: StringResource by lazy {
      StringResource(
      id = "string:features_equipment_list__ok",
      key = "features_equipment_list__ok",
      items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 953, 43),
      )
    )
}

/**
 * Ends at 1068 (997 + 71). The inactive title starts at 1069.
 */
internal val Res.string.features_equipment_list__state_active_title: StringResource by lazy {
      StringResource(
      id = "string:features_equipment_list__state_active_title",
      key = "features_equipment_list__state_active_title",
      items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 997, 71),
      )
    )
}

internal val Res.string.features_equipment_list__state_inactive_title: StringResource by lazy {
      StringResource(
      id = "string:features_equipment_list__state_inactive_title",
      key = "features_equipment_list__state_inactive_title",
      items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1069, 77),
      )
    )
}

/**
 * Ends at 1235 (1147 + 88), and title_group follows at 1236. So the two title entries are stored
 * in the reverse of the order declared below.
 */
internal val Res.string.features_equipment_list__state_planned_title: StringResource by lazy {
      StringResource(
      id = "string:features_equipment_list__state_planned_title",
      key = "features_equipment_list__state_planned_title",
      items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1147, 88),
      )
    )
}

internal val Res.string.features_equipment_list__title: StringResource by lazy {
      StringResource(
      id = "string:features_equipment_list__title",
      key = "features_equipment_list__title",
      items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1309, 46),
      )
    )
}

/**
 * Ends at 1308 (1236 + 72), and the plain title starts at 1309. That is the highest offset of any
 * item here.
 */
internal val Res.string.features_equipment_list__title_group: StringResource by lazy {
      StringResource(
      id = "string:features_equipment_list__title_group",
      key = "features_equipment_list__title_group",
      items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1236, 72),
      )
    )
}

/**
 * Invoked by the lazy initializer of Res.allStringResources. Each put uses the resource's own key
 * string, so a lookup by name returns the matching object. If a key were put twice, only the later
 * value would remain.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  map.put("features_equipment_list__date_range_mask", Res.string.features_equipment_list__date_range_mask)
  map.put("features_equipment_list__description", Res.string.features_equipment_list__description)
  map.put("features_equipment_list__description_mask", Res.string.features_equipment_list__description_mask)
  map.put("features_equipment_list__empty_message", Res.string.features_equipment_list__empty_message)
  map.put("features_equipment_list__id_unknown_dto_message", Res.string.features_equipment_list__id_unknown_dto_message)
  map.put("features_equipment_list__no_scan_passport_dto_message", Res.string.features_equipment_list__no_scan_passport_dto_message)
  map.put("features_equipment_list__ok", Res.string.features_equipment_list__ok)
  map.put("features_equipment_list__state_active_title", Res.string.features_equipment_list__state_active_title)
  map.put("features_equipment_list__state_inactive_title", Res.string.features_equipment_list__state_inactive_title)
  map.put("features_equipment_list__state_planned_title", Res.string.features_equipment_list__state_planned_title)
  map.put("features_equipment_list__title", Res.string.features_equipment_list__title)
  map.put("features_equipment_list__title_group", Res.string.features_equipment_list__title_group)
}
