/*
 * Declares the plural resources days_count and left, plus a collector that registers both by name.
 * Each resource is a lazily created PluralStringResource pointing at its own byte range inside the
 * shared plurals.commonMain.cvr file.
 */
@file:OptIn(InternalResourceApi::class)

package taltavel.una_kmp.features.expirationdates.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.ResourceItem

/**
 * The same root prefix that Res.readBytes adds in this module.
 */
private const val MD: String = "composeResources/taltavel.una_kmp.features.expirationdates.presentation.generated.resources/"

private val days_countDelegate: PluralStringResource by lazy {
    PluralStringResource("plurals:days_count", "days_count", setOf(
      ResourceItem(setOf(), "${MD}values/plurals.commonMain.cvr", 10, 143),
    ))
}

public val Res.plurals.days_count: PluralStringResource
    get() = days_countDelegate

private val leftDelegate: PluralStringResource by lazy {
    PluralStringResource("plurals:left", "left", setOf(
      ResourceItem(setOf(), "${MD}values/plurals.commonMain.cvr", 154, 157),
    ))
}

public val Res.plurals.left: PluralStringResource
    get() = leftDelegate

@InternalResourceApi
internal fun _collectCommonMainPlurals0Resources(map: MutableMap<String, PluralStringResource>) {
  // Keys are the bare names rather than the "plurals:"-prefixed ids. Putting a name a second time
  // would replace the earlier entry.
  map.put("days_count", Res.plurals.days_count)
  map.put("left", Res.plurals.left)
}
