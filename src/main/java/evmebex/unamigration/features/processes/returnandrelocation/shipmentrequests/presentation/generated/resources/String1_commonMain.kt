/*
 * Declares the second group of string resources for the shipment-requests package. Each is a
 * lazily built StringResource whose single default item is a byte range in
 * values/strings.commonMain.cvr. _collectCommonMainString1Resources puts every one of them into
 * the caller's map under its key, and ActualResourceCollectors uses that to fill
 * allStringResources. The ten ranges occupy bytes 10213 through 11105 without overlapping.
 */
@file:OptIn(InternalResourceApi::class)

package evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * This path prefix is shared by every item below. It matches the prefix that Res.readBytes and
 * Res.getUri add, so item paths resolve under the same folder.
 */
private const val MD = "composeResources/evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources/"

/**
 * Range example: offset 10651 plus size 82 gives 10733, and the range for __name begins at 10734.
 * Every following entry repeats this one-byte step, through select_n at 11078.
 */
internal val Res.string.features_shipmen_requests__in_shipment_request: StringResource by lazy {
      StringResource(
      id = "string:features_shipmen_requests__in_shipment_request",
      key = "features_shipmen_requests__in_shipment_request",
      items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10651, 82),
      )
    )
}

internal val Res.string.features_shipmen_requests__name: StringResource by lazy {
      StringResource(
      id = "string:features_shipmen_requests__name",
      key = "features_shipmen_requests__name",
      items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10734, 47),
      )
    )
}

internal val Res.string.features_shipmen_requests__ready: StringResource by lazy {
      StringResource(
      id = "string:features_shipmen_requests__ready",
      key = "features_shipmen_requests__ready",
      items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10782, 48),
      )
    )
}

internal val Res.string.features_shipmen_requests__recipient: StringResource by lazy {
      StringResource(
      id = "string:features_shipmen_requests__recipient",
      key = "features_shipmen_requests__recipient",
      items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10831, 56),
      )
    )
}

internal val Res.string.features_shipmen_requests__stock: StringResource by lazy {
      StringResource(
      id = "string:features_shipmen_requests__stock",
      key = "features_shipmen_requests__stock",
      items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10888, 48),
      )
    )
}

internal val Res.string.features_shipmen_requests__type_request: StringResource by lazy {
      StringResource(
      id = "string:features_shipmen_requests__type_request",
      key = "features_shipmen_requests__type_request",
      items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10937, 63),
      )
    )
}

internal val Res.string.features_shipmen_requests__type_request_hint: StringResource by lazy {
      StringResource(
      id = "string:features_shipmen_requests__type_request_hint",
      key = "features_shipmen_requests__type_request_hint",
      items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11001, 76),
      )
    )
}

/**
 * This is the highest range in the group: 11078 plus 28 gives 11106, so it covers bytes 11078
 * through 11105.
 */
internal val Res.string.select_n: StringResource by lazy {
      StringResource(
      id = "string:select_n",
      key = "select_n",
      items = setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11078, 28),
      )
    )
}

/**
 * Registers each resource under the same string as its key field, so a lookup by key returns the
 * matching object. Reading each property here forces its lazy initializer, so all ten resources
 * are built when the map is first filled.
 */
@InternalResourceApi
internal fun _collectCommonMainString1Resources(map: MutableMap<String, StringResource>) {
  // Map keys are plain names, without the "string:" prefix that each id field carries.
  map.put("features_shipmen_requests__when_counting_recyclables_you_must_indicate_quantity_in_packages", Res.string.features_shipmen_requests__when_counting_recyclables_you_must_indicate_quantity_in_packages)
  map.put("features_shipmen_requests__you_sure_you_want_release_document", Res.string.features_shipmen_requests__you_sure_you_want_release_document)
  map.put("features_shipmen_requests__in_shipment_request", Res.string.features_shipmen_requests__in_shipment_request)
  map.put("features_shipmen_requests__name", Res.string.features_shipmen_requests__name)
  map.put("features_shipmen_requests__ready", Res.string.features_shipmen_requests__ready)
  map.put("features_shipmen_requests__recipient", Res.string.features_shipmen_requests__recipient)
  map.put("features_shipmen_requests__stock", Res.string.features_shipmen_requests__stock)
  map.put("features_shipmen_requests__type_request", Res.string.features_shipmen_requests__type_request)
  map.put("features_shipmen_requests__type_request_hint", Res.string.features_shipmen_requests__type_request_hint)
  map.put("select_n", Res.string.select_n)
}

/**
 * This is the lowest offset in the group: 10213 plus 267 ends at 10480, and the next entry begins
 * at 10481.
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
 * 10481 plus 169 gives 10650, which leads directly into __in_shipment_request at 10651.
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
