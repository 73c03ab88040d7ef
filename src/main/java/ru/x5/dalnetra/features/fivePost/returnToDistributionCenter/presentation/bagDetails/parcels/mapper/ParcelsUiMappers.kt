/*
 * Converts a domain return bag into its parcels screen UI model by copying the bag fields one to
 * one and turning each domain parcel into a UI parcel through toParcelUi.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.bagDetails.parcels.mapper

import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.model.ReturnToDistributionBag
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.model.ReturnToDistributionBagParcel
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.bagDetails.parcels.model.UnaMigrationUiBagDetailsParcel
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.bagDetails.parcels.model.UnaMigrationUiBagDetailsParcelsBag

/**
 * map keeps the domain parcel order, and an empty domain parcel list gives an empty UI list.
 */
internal fun ReturnToDistributionBag.toParcelsBagUi() = UnaMigrationUiBagDetailsParcelsBag(
    id = id,
    barcode = barcode,
    status = status,
    toAPVZ = toAPVZ,
    canAddParcel = canAddParcel,
    parcels = parcels.map { it.toParcelUi() },
)

/**
 * The UI parcel is built from barcode, clientOrderId and omniBarcode alone, the only fields it
 * has.
 */
internal fun ReturnToDistributionBagParcel.toParcelUi() = UnaMigrationUiBagDetailsParcel(
    barcode = barcode,
    clientOrderId = clientOrderId,
    omniBarcode = omniBarcode,
)
