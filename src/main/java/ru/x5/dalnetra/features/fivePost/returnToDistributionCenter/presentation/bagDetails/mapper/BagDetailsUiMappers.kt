/*
 * Converts a domain return bag into the screen's display model. Each field is copied one to one
 * except the seal, whose tag value and creation date become two flat fields.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.bagDetails.mapper

import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.model.ReturnToDistributionBag
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.bagDetails.model.UnaMigrationUiBagDetails

/**
 * A bag without a seal yields null for both seal fields rather than failing.
 */
internal fun ReturnToDistributionBag.toBagDetailsUi(): UnaMigrationUiBagDetails =
    UnaMigrationUiBagDetails(
        id = id,
        barcode = barcode,
        creationDate = creationDate,
        localizedStatus = localizedStatus,
        parcelsCount = parcelsCount,
        redIndication = redIndication,
        needAct = needAct,
        needCarNumber = needCarNumber,
        dueDate = dueDate,
        status = status,
        sealTagValue = seal?.tagValue,
        sealCreatedDate = seal?.createdDate,
        carNumber = carNumber,
        destinationName = destinationName,
        canAddParcel = canAddParcel,
    )
