/*
 * Declares this package's plural-string resources and a collector that registers them by name.
 * Each resource is built lazily from one item in a shared container file. The collector is what
 * fills the package's plural lookup table.
 */
package evnetra.features.policereports.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.ResourceItem

/**
 * Prefix joined to every item path, so each path resolves under this package's resource directory.
 */
private const val MD: String = "composeResources/evnetra.features.policereports.presentation.generated.resources/"

@OptIn(InternalResourceApi::class)
private val features_sap_police_reports__inventory_actionLazy: Lazy<PluralStringResource> = lazy {
      PluralStringResource("plurals:features_sap_police_reports__inventory_action", "features_sap_police_reports__inventory_action",
    setOf(
      ResourceItem(setOf(), "${MD}values/plurals.commonMain.cvr", 10, 280),
    )
)
    }

public val Res.plurals.features_sap_police_reports__inventory_action: PluralStringResource
  get() = features_sap_police_reports__inventory_actionLazy.value

@OptIn(InternalResourceApi::class)
private val features_sap_police_reports__print_successLazy: Lazy<PluralStringResource> = lazy {
      PluralStringResource("plurals:features_sap_police_reports__print_success", "features_sap_police_reports__print_success",
    setOf(
      ResourceItem(setOf(), "${MD}values/plurals.commonMain.cvr", 291, 373),
    )
)
    }

public val Res.plurals.features_sap_police_reports__print_success: PluralStringResource
  get() = features_sap_police_reports__print_successLazy.value

@InternalResourceApi
internal fun _collectCommonMainPlurals0Resources(map: MutableMap<String, PluralStringResource>) {
  map.put("features_sap_police_reports__inventory_action", Res.plurals.features_sap_police_reports__inventory_action)
  map.put("features_sap_police_reports__print_success", Res.plurals.features_sap_police_reports__print_success)
}
