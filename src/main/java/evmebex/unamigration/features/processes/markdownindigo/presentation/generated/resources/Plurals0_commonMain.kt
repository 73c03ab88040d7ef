/*
 * Declares the plural resource markdown_indigo__products_count, built lazily and exposed on
 * Res.plurals, and a collector that registers it in a caller's map.
 */
package evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.ResourceItem

/**
 * This prefix is joined with the relative path values/plurals.commonMain.cvr to give the resource
 * file's location.
 */
private const val MD: String = "composeResources/evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources/"

/**
 * The single item has an empty qualifier set, so it is the only variant that can be picked.
 */
private val _markdown_indigo__products_count: PluralStringResource by
      lazy { PluralStringResource(id = "plurals:markdown_indigo__products_count", key =
      "markdown_indigo__products_count", items = setOf(ResourceItem(setOf(),
      "${MD}values/plurals.commonMain.cvr", 10, 196))) }

public val Res.plurals.markdown_indigo__products_count:
    PluralStringResource
  get() = _markdown_indigo__products_count

@InternalResourceApi
internal fun _collectCommonMainPlurals0Resources(map: MutableMap<String, PluralStringResource>) {
  // Uses the same string as the resource's key field, so a lookup by key returns this object.
  map.put("markdown_indigo__products_count", Res.plurals.markdown_indigo__products_count)
}
