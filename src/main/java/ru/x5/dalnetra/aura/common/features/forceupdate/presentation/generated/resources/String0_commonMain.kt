/*
 * Declares ten string resources as lazily built StringResource values and registers them by name
 * for the allStringResources map. Every resource points into one shared strings.commonMain.cvr
 * file through an offset and a length. Each uses an empty qualifier set, so a single variant
 * serves every configuration.
 */
package ru.x5.dalnetra.aura.common.features.forceupdate.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

private const val MD: String = "composeResources/ru.x5.dalnetra.aura.common.features.forceupdate.presentation.generated.resources/"
@OptIn(InternalResourceApi::class)
internal val Res.string.hard_update_default_description: StringResource by lazy {
      // The first argument is the id with its "string:" prefix and the second is the lookup key;
      // this slice starts at offset 10 with length 235.
      StringResource("string:hard_update_default_description", "hard_update_default_description", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 235)
))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.hard_update_default_title: StringResource by lazy {
      // Entries are packed in order: the previous one ends at 10 + 235 = 245, and this one starts
      // one past that, at 246.
      StringResource("string:hard_update_default_title", "hard_update_default_title", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 246, 81)
))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.later: StringResource by lazy {
      StringResource("string:later", "later", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 328, 29)
))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.soft_update_default_description: StringResource by lazy {
      StringResource("string:soft_update_default_description", "soft_update_default_description", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 358, 251)
))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.soft_update_default_title: StringResource by lazy {
      StringResource("string:soft_update_default_title", "soft_update_default_title", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 610, 81)
))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.update: StringResource by lazy {
      // Offsets follow file order, not declaration order: update_app, declared earlier, fills 692
      // + 70 = 762, and this entry starts at 763.
      StringResource("string:update", "update", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 763, 38)
))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.update_app: StringResource by lazy {
      StringResource("string:update_app", "update_app", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 692, 70)
))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.hard_update_button: StringResource by lazy {
      StringResource("string:hard_update_button", "hard_update_button", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 802, 50)
))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.soft_update_postpone_button: StringResource by lazy {
      StringResource("string:soft_update_postpone_button", "soft_update_postpone_button", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 853, 71)
))
}

@OptIn(InternalResourceApi::class)
internal val Res.string.soft_update_update_button: StringResource by lazy {
      StringResource("string:soft_update_update_button", "soft_update_update_button", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 925, 69)
))
}

@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // put replaces an existing key, so two resources with the same name would leave only the later
  // one in the map.
  map.put("hard_update_default_description", Res.string.hard_update_default_description)
  map.put("hard_update_default_title", Res.string.hard_update_default_title)
  map.put("later", Res.string.later)
  map.put("soft_update_default_description", Res.string.soft_update_default_description)
  map.put("soft_update_default_title", Res.string.soft_update_default_title)
  map.put("update", Res.string.update)
  map.put("update_app", Res.string.update_app)
  map.put("hard_update_button", Res.string.hard_update_button)
  map.put("soft_update_postpone_button", Res.string.soft_update_postpone_button)
  map.put("soft_update_update_button", Res.string.soft_update_update_button)
}
