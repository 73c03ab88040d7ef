/*
 * Declares this module's common-main string resources and a function that registers them by name
 * into a map the caller supplies. Each resource is created lazily and points into one shared
 * strings file. The string map in the collectors file calls the register function on its first
 * access.
 */
@file:OptIn(InternalResourceApi::class)

package aura.features.main.processes.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * This is the same prefix that Res adds in readBytes and getUri, so these paths resolve inside the
 * same module directory.
 */
private const val MD: String = "composeResources/aura.features.main.processes.presentation.generated.resources/"

internal val Res.string.all: StringResource by lazy {
      // The id has a "string:" prefix, while the key is the bare name. An empty qualifier set
      // makes this single item apply everywhere. The two numbers give the entry's offset and size
      // within the file.
      StringResource("string:all", "all",
        setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 19),
        )
      )
    }

internal val Res.string.load_processes_error: StringResource by lazy {
      StringResource("string:load_processes_error", "load_processes_error",
        setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 30, 124),
        )
      )
    }

internal val Res.string.processes: StringResource by lazy {
      StringResource("string:processes", "processes",
        setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 155, 41),
        )
      )
    }

@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // put replaces an existing key, so a name registered twice keeps the later resource.
  map.put("all", Res.string.all)
  map.put("load_processes_error", Res.string.load_processes_error)
  map.put("processes", Res.string.processes)
}
