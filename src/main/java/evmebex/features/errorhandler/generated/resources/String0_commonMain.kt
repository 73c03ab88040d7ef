/*
 * Registers the two error-handler strings by name and defines each one as a lazily created
 * StringResource. Both read from strings.commonMain.cvr, each through its own byte range with an
 * empty qualifier set.
 */
package evmebex.features.errorhandler.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // The keys equal each resource's name argument, so a lookup by name returns the same instance
  // the property holds.
  map.put("error_handler__response_format_error_description",
      Res.string.error_handler__response_format_error_description)
  map.put("error_handler__response_format_error_title",
      Res.string.error_handler__response_format_error_title)
}

internal val Res.string.error_handler__response_format_error_description: StringResource
  by lazy {
            StringResource("string:error_handler__response_format_error_description", "error_handler__response_format_error_description", setOf(
                ResourceItem(setOf(),
      "${MD}values/strings.commonMain.cvr", 10, 204)
  ))
  }

internal val Res.string.error_handler__response_format_error_title: StringResource
  by lazy {
            StringResource("string:error_handler__response_format_error_title", "error_handler__response_format_error_title", setOf(
                ResourceItem(setOf(),
      "${MD}values/strings.commonMain.cvr", 215, 106)
  ))
  }

/**
 * The prefix is the same as the root Res uses, so both resolve the same folder.
 */
private const val MD: String =
    "composeResources/evmebex.features.errorhandler.generated.resources/"
