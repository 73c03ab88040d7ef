/*
 * Declares eight string resources for the tasks feature and a collector that copies them into the
 * map behind Res.allStringResources. Each resource is a StringResource that is built only on first
 * read. Its single default item points to a slice of one shared strings.commonMain.cvr file, so
 * every lookup reads from that one file.
 */
package evmebex.features.tasks.common.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Item paths start with this prefix, which is the same one that Res.readBytes and Res.getUri add
 * to relative paths.
 */
private const val MD = "composeResources/evmebex.features.tasks.common.presentation.generated.resources/"

@kotlin.OptIn(InternalResourceApi::class)
internal val Res.string.`features_tasks_common_tasks_before`: StringResource by lazy {
      StringResource(
        key = "string:features_tasks_common_tasks_before",
        id = "features_tasks_common_tasks_before",
        items = setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 50),
        )
      )
    }

@kotlin.OptIn(InternalResourceApi::class)
internal val Res.string.`features_tasks_common_tasks_day`: StringResource by lazy {
      StringResource(
        key = "string:features_tasks_common_tasks_day",
        id = "features_tasks_common_tasks_day",
        items = setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 61, 43),
        )
      )
    }

@kotlin.OptIn(InternalResourceApi::class)
internal val Res.string.`features_tasks_common_tasks_left`: StringResource by lazy {
      StringResource(
        key = "string:features_tasks_common_tasks_left",
        id = "features_tasks_common_tasks_left",
        items = setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 105, 64),
        )
      )
    }

@kotlin.OptIn(InternalResourceApi::class)
internal val Res.string.`features_tasks_common_tasks_overdue`: StringResource by lazy {
      StringResource(
        key = "string:features_tasks_common_tasks_overdue",
        id = "features_tasks_common_tasks_overdue",
        items = setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 267, 71),
        )
      )
    }

@kotlin.OptIn(InternalResourceApi::class)
internal val Res.string.`features_tasks_common_tasks_overdue_day_more`: StringResource by lazy {
      StringResource(
        key = "string:features_tasks_common_tasks_overdue_day_more",
        id = "features_tasks_common_tasks_overdue_day_more",
        items = setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 170, 96),
        )
      )
    }

@kotlin.OptIn(InternalResourceApi::class)
internal val Res.string.`overdue_day_more`: StringResource by lazy {
      StringResource(
        key = "string:overdue_day_more",
        id = "overdue_day_more",
        items = setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 339, 84),
        )
      )
    }

@kotlin.OptIn(InternalResourceApi::class)
internal val Res.string.`tasks_left`: StringResource by lazy {
      StringResource(
        key = "string:tasks_left",
        id = "tasks_left",
        items = setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 424, 42),
        )
      )
    }

@kotlin.OptIn(InternalResourceApi::class)
internal val Res.string.`tasks_overdue`: StringResource by lazy {
      StringResource(
        key = "string:tasks_overdue",
        id = "tasks_overdue",
        items = setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 467, 57),
        )
      )
    }

@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  map.put("features_tasks_common_tasks_before", Res.string.`features_tasks_common_tasks_before`)
  map.put("features_tasks_common_tasks_day", Res.string.`features_tasks_common_tasks_day`)
  map.put("features_tasks_common_tasks_left", Res.string.`features_tasks_common_tasks_left`)
  map.put("features_tasks_common_tasks_overdue", Res.string.`features_tasks_common_tasks_overdue`)
  map.put("features_tasks_common_tasks_overdue_day_more", Res.string.`features_tasks_common_tasks_overdue_day_more`)
  map.put("overdue_day_more", Res.string.`overdue_day_more`)
  map.put("tasks_left", Res.string.`tasks_left`)
  map.put("tasks_overdue", Res.string.`tasks_overdue`)
}
