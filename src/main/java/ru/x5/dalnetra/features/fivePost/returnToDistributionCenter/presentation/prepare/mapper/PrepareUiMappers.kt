/*
 * Turns domain bag and parcel models into their UI counterparts by copying each field, and splits
 * UI parcels into filter groups. The grouping function walks the list once and sorts each parcel
 * by its point type. It returns the groups in a fixed order: All, Postamat, Tobacco.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.prepare.mapper

import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.model.ReturnToDistributionBag
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.model.ReturnToDistributionParcel
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.model.ReturnToDistributionParcelPointType
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.prepare.models.UnaMigrationTypeOfParcels
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.prepare.models.UnaMigrationUiOpenedBag
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.prepare.models.UnaMigrationUiParcel

fun ReturnToDistributionBag.toOpenedBagUi(): UnaMigrationUiOpenedBag = UnaMigrationUiOpenedBag(
    id = id, barcode = barcode, creationDate = creationDate,
    localizedStatus = localizedStatus, parcelsCount = parcelsCount,
    redIndication = redIndication, dueDate = dueDate,
    destinationName = destinationName, toAPVZ = toAPVZ
)

fun ReturnToDistributionParcel.toParcelUi(): UnaMigrationUiParcel = UnaMigrationUiParcel(
    barcode = barcode, omniBarcode = omniBarcode,
    clientOrderId = clientOrderId, redIndication = redIndication,
    withdrawBefore = withdrawBefore, incidentId = incidentId,
    pointType = pointType, localizedPointType = localizedPointType,
    partnerName = partnerName, shelfNo = shelfNo
)

/**
 * Example: parcels [A POSTAMAT, B no type, C TOBACCO] give All [A, B, C], Postamat [A] and Tobacco
 * [C], each keeping input order. Empty input still gives three groups, each with an empty list.
 */
fun List<UnaMigrationUiParcel>.toTypeOfParcels(): List<UnaMigrationTypeOfParcels> {
    val postamat = mutableListOf<UnaMigrationUiParcel>()
    val tobacco = mutableListOf<UnaMigrationUiParcel>()
    for (p in this) {
        when (p.pointType) {
            ReturnToDistributionParcelPointType.POSTAMAT -> postamat.add(p)
            ReturnToDistributionParcelPointType.TOBACCO -> tobacco.add(p)
            // A parcel without a point type is left out of both typed groups, so it appears only
            // under All.
            null -> {}
        }
    }
    // All wraps the receiver list itself rather than a newly built list.
    return listOf(
        UnaMigrationTypeOfParcels.All(this),
        UnaMigrationTypeOfParcels.Postamat(postamat),
        UnaMigrationTypeOfParcels.Tobacco(tobacco)
    )
}
