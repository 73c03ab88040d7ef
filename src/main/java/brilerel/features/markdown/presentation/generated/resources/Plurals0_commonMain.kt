/*
 * Declares three plural string resources, each created lazily and read from one slice of
 * values/strings.commonMain.cvr, and registers all three by bare name in a map the caller
 * supplies.
 */
package brilerel.features.markdown.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.ResourceItem

private const val MD: String =
    "composeResources/brilerel.features.markdown.presentation.generated.resources/"

/**
 * The two numbers are an offset and a size within the file: 10 + 901 = 911, below the next entry's
 * 912, and 912 + 827 = 1739, below 1740, so the three slices do not overlap.
 */
internal val Res.plurals.md_activate_message: PluralStringResource by lazy {
      PluralStringResource("plurals:md_activate_message", "md_activate_message", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 901),
      ))
    }

internal val Res.plurals.md_cancel_message: PluralStringResource by lazy {
      PluralStringResource("plurals:md_cancel_message", "md_cancel_message", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 912, 827),
      ))
    }

internal val Res.plurals.md_delete_message: PluralStringResource by lazy {
      PluralStringResource("plurals:md_delete_message", "md_delete_message", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1740, 803),
      ))
    }

/**
 * Keys are bare names, while the resource ids keep the plurals: prefix.
 */
@InternalResourceApi
internal fun _collectCommonMainPlurals0Resources(map: MutableMap<String, PluralStringResource>) {
  map.put("md_activate_message", Res.plurals.md_activate_message)
  map.put("md_cancel_message", Res.plurals.md_cancel_message)
  map.put("md_delete_message", Res.plurals.md_delete_message)
}
