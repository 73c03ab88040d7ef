/*
 * Declares this module's two plural string resources, each built lazily and reached through an
 * extension property on Res.plurals. A collector function registers both of them under their keys.
 * Both resources read from one compiled plurals file, each from its own byte window, with no
 * qualifiers. The collector links them to the plural registry, which calls it once on first
 * access.
 */
@file:OptIn(InternalResourceApi::class)

package evmebex.features.processes.actsdisagreement.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.ResourceItem

private const val MD: String =
    "composeResources/evmebex.features.processes.actsdisagreement.presentation.generated.resources/"

private val features_processes_acts_disagreement__defect_count_delegate:
    Lazy<PluralStringResource> = lazy {
  // This window starts at offset 10 and spans 223 bytes, ending at byte 232; the positions count
  // resource starts at 234.
  PluralStringResource(
      id =
          "plurals:features_processes_acts_disagreement__defect_count",
      key = "features_processes_acts_disagreement__defect_count",
      items = setOf(ResourceItem(qualifiers = setOf(), path = "${MD}values/plurals.commonMain.cvr",
      offset = 10, size = 223))
  )
}

public val Res.plurals.features_processes_acts_disagreement__defect_count: PluralStringResource
  get() = features_processes_acts_disagreement__defect_count_delegate.value
private val features_processes_acts_disagreement__positions_count_delegate:
    Lazy<PluralStringResource> = lazy {
  // Offset 234 plus size 230 covers bytes 234 through 463 of the same file.
  PluralStringResource(
      id =
          "plurals:features_processes_acts_disagreement__positions_count",
      key = "features_processes_acts_disagreement__positions_count",
      items = setOf(ResourceItem(qualifiers = setOf(), path = "${MD}values/plurals.commonMain.cvr",
      offset = 234, size = 230))
  )
}

public val Res.plurals.features_processes_acts_disagreement__positions_count: PluralStringResource
  get() = features_processes_acts_disagreement__positions_count_delegate.value

/**
 * Putting through the getters forces both lazy delegates, so the map holds the same instances that
 * later property reads return.
 */
@InternalResourceApi
internal fun _collectCommonMainPlurals0Resources(map: MutableMap<String, PluralStringResource>) {
  map.put("features_processes_acts_disagreement__defect_count",
      Res.plurals.features_processes_acts_disagreement__defect_count)
  map.put("features_processes_acts_disagreement__positions_count",
      Res.plurals.features_processes_acts_disagreement__positions_count)
}
