package evmebex.features.tasks.details.local.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Shared prefix. Every entry below points into the same strings .cvr file by byte offset and
 * length.
 */
private const val MD: String = "composeResources/evmebex.features.tasks.details.local.presentation.generated.resources/"

/**
 * This is the default-variant entry at offset 10476, length 94, so its last byte is 10569. The
 * next entry starts at 10571, one byte later.
 */
private val local_inventory_start_countingLazy: StringResource by lazy {
      StringResource("string:local_inventory_start_counting", "local_inventory_start_counting", setOf(
          ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr", 10476, 94),
      ))
}

public val Res.string.local_inventory_start_counting: StringResource
  get() = local_inventory_start_countingLazy

private val local_inventory_task_returned_to_workLazy: StringResource by lazy {
      StringResource("string:local_inventory_task_returned_to_work", "local_inventory_task_returned_to_work", setOf(
          ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr", 10571, 109),
      ))
}

public val Res.string.local_inventory_task_returned_to_work: StringResource
  get() = local_inventory_task_returned_to_workLazy

private val local_inventory_wanna_exit_without_savingLazy: StringResource by lazy {
      StringResource("string:local_inventory_wanna_exit_without_saving", "local_inventory_wanna_exit_without_saving", setOf(
          ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr", 10681, 121),
      ))
}

public val Res.string.local_inventory_wanna_exit_without_saving: StringResource
  get() = local_inventory_wanna_exit_without_savingLazy

/**
 * Keys are bare names, while each resource id carries the "string:" prefix. A string missing from
 * these puts is not found by name lookup.
 */
@InternalResourceApi
internal fun _collectCommonMainString1Resources(map: MutableMap<String, StringResource>) {
  map.put("local_inventory_start_counting", Res.string.local_inventory_start_counting)
  map.put("local_inventory_task_returned_to_work", Res.string.local_inventory_task_returned_to_work)
  map.put("local_inventory_wanna_exit_without_saving", Res.string.local_inventory_wanna_exit_without_saving)
}
