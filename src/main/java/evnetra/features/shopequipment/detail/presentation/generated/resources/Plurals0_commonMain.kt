/*
 * Defines this package's plural-string resources, each created lazily from one item in a container
 * file. It also defines the collector that puts them into the package's plural table. Each public
 * getter returns the same cached instance on every read.
 */
package evnetra.features.shopequipment.detail.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.ResourceItem

/**
 * Every item path starts with this prefix, which places it in this package's resource directory.
 */
private const val MD: String = "composeResources/evnetra.features.shopequipment.detail.presentation.generated.resources/"

@OptIn(InternalResourceApi::class)
private val features_equipment_detail__controls_countLazy: Lazy<PluralStringResource> = lazy {
      PluralStringResource("plurals:features_equipment_detail__controls_count", "features_equipment_detail__controls_count",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 234),
    )
)
    }

public val Res.plurals.features_equipment_detail__controls_count: PluralStringResource
  get() = features_equipment_detail__controls_countLazy.value

@OptIn(InternalResourceApi::class)
private val features_equipment_detail__products_countLazy: Lazy<PluralStringResource> = lazy {
      PluralStringResource("plurals:features_equipment_detail__products_count", "features_equipment_detail__products_count",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 245, 206),
    )
)
    }

public val Res.plurals.features_equipment_detail__products_count: PluralStringResource
  get() = features_equipment_detail__products_countLazy.value

@InternalResourceApi
internal fun _collectCommonMainPlurals0Resources(map: MutableMap<String, PluralStringResource>) {
  map.put("features_equipment_detail__controls_count", Res.plurals.features_equipment_detail__controls_count)
  map.put("features_equipment_detail__products_count", Res.plurals.features_equipment_detail__products_count)
}
