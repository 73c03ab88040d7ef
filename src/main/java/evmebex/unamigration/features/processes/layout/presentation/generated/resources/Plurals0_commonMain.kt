/*
 * Declares the single plural resource of the layout module and registers it. The resource is
 * created lazily and refers to one slice of plurals.commonMain.cvr under the MD directory. The
 * collector function puts it into the table it receives.
 */
package evmebex.unamigration.features.processes.layout.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.ResourceItem

/**
 * Matches the prefix that Res in this package puts before paths.
 */
private const val MD: String = "composeResources/evmebex.unamigration.features.processes.layout.presentation.generated.resources/"

internal val Res.plurals.processes_layout__task_products_count: PluralStringResource by lazy {
      // One item with no qualifiers, at offset 10 with size 186 in the cvr file.
      PluralStringResource(
    id = "plurals:processes_layout__task_products_count",
    key = "processes_layout__task_products_count",
    items = setOf(
      ResourceItem(setOf(), "${MD}values/plurals.commonMain.cvr", 10, 186),
    )
  )
}

@InternalResourceApi
internal fun _collectCommonMainPlurals0Resources(map: MutableMap<String, PluralStringResource>) {
  // The map key drops the "plurals:" prefix that appears in the id.
  map.put("processes_layout__task_products_count", Res.plurals.processes_layout__task_products_count)
}
