/*
 * Declares each common string of this module as a lazily built StringResource exposed on
 * Res.string, and copies them all into the map that Res.allStringResources fills on first access.
 * All entries read from one strings.commonMain.cvr file under the MD prefix.
 */
package evnetra.features.ncp.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Built only on first access; the two numbers locate this entry in the shared .cvr file, here from
 * offset 10 for 90 bytes.
 */
private val features_services_powers_ncp__capex_oc_delegate: Lazy<StringResource> = lazy {
    StringResource(
  			"string:features_services_powers_ncp__capex_oc", "features_services_powers_ncp__capex_oc",
		setOf(
			ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10,
                    90)
		)
	)
}

public val Res.string.features_services_powers_ncp__capex_oc: StringResource by features_services_powers_ncp__capex_oc_delegate

/**
 * Starts at 101, after the previous entry's 10 plus 90 ends at 100; 101 plus 101 reaches 202, just
 * before the next entry at 203.
 */
private val features_services_powers_ncp__consumables_delegate: Lazy<StringResource> = lazy {
    StringResource(
  			"string:features_services_powers_ncp__consumables", "features_services_powers_ncp__consumables",
		setOf(
			ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 101,
                    101)
		)
	)
}

public val Res.string.features_services_powers_ncp__consumables: StringResource by features_services_powers_ncp__consumables_delegate

private val features_services_powers_ncp__main_title_delegate: Lazy<StringResource> = lazy {
    StringResource(
  			"string:features_services_powers_ncp__main_title", "features_services_powers_ncp__main_title",
		setOf(
			ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 203,
                    72)
		)
	)
}

public val Res.string.features_services_powers_ncp__main_title: StringResource by features_services_powers_ncp__main_title_delegate

/**
 * Registers this module's common string resources in [map], keyed by resource name.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
	// Keys match each resource name; reading the Res.string properties here forces their lazy
	// construction.
	map.put("features_services_powers_ncp__capex_oc", Res.string.features_services_powers_ncp__capex_oc)
	map.put("features_services_powers_ncp__consumables", Res.string.features_services_powers_ncp__consumables)
	map.put("features_services_powers_ncp__main_title", Res.string.features_services_powers_ncp__main_title)
}

@OptIn(InternalResourceApi::class)
private const val MD: String = "composeResources/evnetra.features.ncp.generated.resources/"
