/*
 * Declares seven StringResource accessors on Res.string, each created once on first use, and a
 * collector that registers them by name. Every accessor has one ResourceItem with an empty
 * qualifier set, pointing at a byte offset and length within the same strings.commonMain.cvr file.
 * Res.allStringResources learns these names only through _collectCommonMainString0Resources.
 */
package evmebex.features.digitalcore.common.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Holds the same prefix that each ResourceItem path below writes out in full.
 */
private const val MD: String = "composeResources/evmebex.features.digitalcore.common.generated.resources/"

@Suppress("unused")
internal val Res.string.digital_core_task_duration: StringResource by lazy {
      // The id is the kind prefix "string:" plus the key. The item reads 94 bytes starting at
      // offset 205, which covers bytes 205 through 298 of the file.
      StringResource("string:digital_core_task_duration", "digital_core_task_duration", setOf(
          ResourceItem(setOf(), "composeResources/evmebex.features.digitalcore.common.generated.resources/values/strings.commonMain.cvr", 205, 94)
      ))
}

@Suppress("unused")
internal val Res.string.digital_core_task_duration_hours_minutes:
    StringResource by lazy {
      // The ranges in the file follow one another without overlap: this item covers bytes 10 to
      // 85, the minutes item 87 to 144, the seconds item 146 to 203, and the duration item 205 to
      // 298.
      StringResource("string:digital_core_task_duration_hours_minutes",
      "digital_core_task_duration_hours_minutes", setOf(
          ResourceItem(setOf(), "composeResources/evmebex.features.digitalcore.common.generated.resources/values/strings.commonMain.cvr", 10, 76)
      ))
}

@Suppress("unused")
internal val Res.string.digital_core_task_duration_minutes: StringResource
    by lazy {
      StringResource("string:digital_core_task_duration_minutes",
      "digital_core_task_duration_minutes", setOf(
          ResourceItem(setOf(), "composeResources/evmebex.features.digitalcore.common.generated.resources/values/strings.commonMain.cvr", 87, 58)
      ))
}

@Suppress("unused")
internal val Res.string.digital_core_task_duration_seconds: StringResource
    by lazy {
      StringResource("string:digital_core_task_duration_seconds",
      "digital_core_task_duration_seconds", setOf(
          ResourceItem(setOf(), "composeResources/evmebex.features.digitalcore.common.generated.resources/values/strings.commonMain.cvr", 146, 58)
      ))
}

@Suppress("unused")
internal val Res.string.digital_core_timer_hours: StringResource by lazy {
      // The timer strings continue in the same file at offsets 300, 337 and 376, with lengths of
      // 36, 38 and 38 bytes.
      StringResource("string:digital_core_timer_hours", "digital_core_timer_hours", setOf(
          ResourceItem(setOf(), "composeResources/evmebex.features.digitalcore.common.generated.resources/values/strings.commonMain.cvr", 300, 36)
      ))
}

@Suppress("unused")
internal val Res.string.digital_core_timer_minutes: StringResource by lazy {
      StringResource("string:digital_core_timer_minutes", "digital_core_timer_minutes", setOf(
          ResourceItem(setOf(), "composeResources/evmebex.features.digitalcore.common.generated.resources/values/strings.commonMain.cvr", 337, 38)
      ))
}

@Suppress("unused")
internal val Res.string.digital_core_timer_seconds: StringResource by lazy {
      StringResource("string:digital_core_timer_seconds", "digital_core_timer_seconds", setOf(
          ResourceItem(setOf(), "composeResources/evmebex.features.digitalcore.common.generated.resources/values/strings.commonMain.cvr", 376, 38)
      ))
}

/**
 * Each key is the same as the accessor's name. Reading each property here triggers its lazy
 * creation. If a key is already in the map, put replaces that entry.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  map.put("digital_core_task_duration", Res.string.digital_core_task_duration)
  map.put("digital_core_task_duration_hours_minutes", Res.string.digital_core_task_duration_hours_minutes)
  map.put("digital_core_task_duration_minutes", Res.string.digital_core_task_duration_minutes)
  map.put("digital_core_task_duration_seconds", Res.string.digital_core_task_duration_seconds)
  map.put("digital_core_timer_hours", Res.string.digital_core_timer_hours)
  map.put("digital_core_timer_minutes", Res.string.digital_core_timer_minutes)
  map.put("digital_core_timer_seconds", Res.string.digital_core_timer_seconds)
}
