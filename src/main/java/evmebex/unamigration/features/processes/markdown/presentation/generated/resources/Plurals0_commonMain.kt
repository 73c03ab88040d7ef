/*
 * Declares the plural resource markdown__digits, built lazily and exposed on Res.plurals, and a
 * collector that adds it to a caller's map under its key.
 */
package evmebex.unamigration.features.processes.markdown.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.ResourceItem

private const val MD: String = "composeResources/evmebex.unamigration.features.processes.markdown.presentation.generated.resources/"

/**
 * The item's qualifier set is empty, and it is the only item, so it is the sole variant available.
 */
private val _markdown__digits: PluralStringResource by
      lazy { PluralStringResource(id = "plurals:markdown__digits", key = "markdown__digits", items =
      setOf(ResourceItem(setOf(), "${MD}values/plurals.commonMain.cvr", 10, 153))) }

public val Res.plurals.markdown__digits: PluralStringResource
  get() = _markdown__digits

@InternalResourceApi
internal fun _collectCommonMainPlurals0Resources(map: MutableMap<String, PluralStringResource>) {
  // The map key equals the resource's key field.
  map.put("markdown__digits", Res.plurals.markdown__digits)
}
