/*
 * Declares this package's three string resources as lazily built StringResource extensions on
 * Res.string. Each id is the key with a "string:" prefix, and each has one qualifier-free item
 * that points at a slice of values/strings.commonMain.cvr. _collectCommonMainString0Resources
 * registers all three under their plain keys when Res.allStringResources is first read.
 */
@file:OptIn(InternalResourceApi::class)

package evmebex.unamigration.features.processes.returnandrelocation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Path prefix for the items below. It is private to this file, so it cannot clash with the MD
 * constants declared in other files.
 */
private const val MD: String = "composeResources/evmebex.unamigration.features.processes.returnandrelocation.generated.resources/"

internal val Res.string.features_return_and_relocation_product_shipment: StringResource by lazy {
  // Offset 10 and size 95 cover positions 10 through 104. The other two entries start at 106 and
  // 170, so the three slices do not overlap.
  StringResource("string:features_return_and_relocation_product_shipment", "features_return_and_relocation_product_shipment", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 95)
      ))
}

internal val Res.string.features_return_and_relocation_requests: StringResource by lazy {
  StringResource("string:features_return_and_relocation_requests", "features_return_and_relocation_requests", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 106, 63)
      ))
}

internal val Res.string.features_return_and_relocation_return_and_relocation: StringResource by lazy {
  StringResource("string:features_return_and_relocation_return_and_relocation", "features_return_and_relocation_return_and_relocation", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 170, 116)
      ))
}

@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  map.put("features_return_and_relocation_product_shipment", Res.string.features_return_and_relocation_product_shipment)
  map.put("features_return_and_relocation_requests", Res.string.features_return_and_relocation_requests)
  map.put("features_return_and_relocation_return_and_relocation", Res.string.features_return_and_relocation_return_and_relocation)
}
