@file:OptIn(InternalResourceApi::class)

package evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * This copy is private to the file, so it must stay equal to the prefix used in Res.
 */
private const val MD = "composeResources/evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources/"

@InternalResourceApi
internal fun _collectCommonMainString1Resources(map: MutableMap<String, StringResource>) {
  map.put("features_shipmen_requests__when_counting_recyclables_you_must_indicate_quantity_in_packages", Res.string.features_shipmen_requests__when_counting_recyclables_you_must_indicate_quantity_in_packages)
  map.put("features_shipmen_requests__you_sure_you_want_release_document", Res.string.features_shipmen_requests__you_sure_you_want_release_document)
}

/**
 * Default variant at offset 10213 with size 267, ending at byte 10479. The next string starts at
 * 10481.
 */
internal val Res.string.features_shipmen_requests__when_counting_recyclables_you_must_indicate_quantity_in_packages: StringResource by lazy {
      StringResource(
      id = "string:features_shipmen_requests__when_counting_recyclables_you_must_indicate_quantity_in_packages",
      key = "features_shipmen_requests__when_counting_recyclables_you_must_indicate_quantity_in_packages",
      items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10213, 267),
      )
    )
}

/**
 * Occupies bytes 10481 to 10649 (size 169) of the same strings file.
 */
internal val Res.string.features_shipmen_requests__you_sure_you_want_release_document: StringResource by lazy {
      StringResource(
      id = "string:features_shipmen_requests__you_sure_you_want_release_document",
      key = "features_shipmen_requests__you_sure_you_want_release_document",
      items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10481, 169),
      )
    )
}
