/*
 * Declares each string resource of the module as a lazily created StringResource whose single
 * ResourceItem points into one shared .cvr file. The collector function then registers all five
 * under their keys for the string table on Res.
 */
@file:OptIn(InternalResourceApi::class)

package aura.features.fivepost.common.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * This is the same directory prefix that Res uses, so item paths resolve inside the module's
 * bundled files.
 */
private const val MD = "composeResources/aura.features.fivepost.common.presentation.generated.resources/"

val Res.string.fivePost__error : StringResource by lazy {
      // The empty qualifier set makes this the default variant. The two numbers are a byte offset
      // and a length in the .cvr file, so this text covers bytes 10 through 48.
      StringResource(
      id = "string:fivePost__error", 
      key = "fivePost__error",
      items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 39),
      )
    )
}

val Res.string.fivePost__generic_error_locked : StringResource by lazy {
      StringResource(
      id = "string:fivePost__generic_error_locked", 
      key = "fivePost__generic_error_locked",
      items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 50, 150),
      )
    )
}

val Res.string.fivePost__internal_error : StringResource by lazy {
      StringResource(
      id = "string:fivePost__internal_error", 
      key = "fivePost__internal_error",
      items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 201, 340),
      )
    )
}

val Res.string.fivePost__retry : StringResource by lazy {
      StringResource(
      id = "string:fivePost__retry", 
      key = "fivePost__retry",
      items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 542, 47),
      )
    )
}

val Res.string.fivePost__timeout : StringResource by lazy {
      StringResource(
      id = "string:fivePost__timeout", 
      key = "fivePost__timeout",
      items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 590, 417),
      )
    )
}

@InternalResourceApi
fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  map.put("fivePost__error", Res.string.fivePost__error)
  map.put("fivePost__generic_error_locked", Res.string.fivePost__generic_error_locked)
  map.put("fivePost__internal_error", Res.string.fivePost__internal_error)
  map.put("fivePost__retry", Res.string.fivePost__retry)
  map.put("fivePost__timeout", Res.string.fivePost__timeout)
}
