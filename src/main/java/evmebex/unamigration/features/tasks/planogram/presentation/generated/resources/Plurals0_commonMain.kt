/*
 * Declares one plural string resource and registers it under its name in a map the caller
 * supplies. MD is the path prefix for the file holding its data. The single ResourceItem has no
 * qualifiers, and its two numbers locate the entry inside that file.
 */
@file:OptIn(InternalResourceApi::class)

package evmebex.unamigration.features.tasks.planogram.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.ResourceItem

private const val MD: String = "composeResources/evmebex.unamigration.features.tasks.planogram.presentation.generated.resources/"

/**
 * The resource is built lazily, on first use. Its id adds a "plurals:" prefix, while its key stays
 * the bare name.
 */
public val Res.plurals.features_task_planogram__task_products_count: PluralStringResource by lazy {
      PluralStringResource("plurals:features_task_planogram__task_products_count", "features_task_planogram__task_products_count", setOf(
        ResourceItem(setOf(), "${MD}values/plurals.commonMain.cvr", 10, 209),
      ))
    }

@InternalResourceApi
internal fun _collectCommonMainPlurals0Resources(map: MutableMap<String, PluralStringResource>) {
  // The map key is the bare key, so lookups in allPluralStringResources use that name and not the
  // prefixed id.
  map.put("features_task_planogram__task_products_count", Res.plurals.features_task_planogram__task_products_count)
}
