/*
 * Copies a position details response field by field into the domain BakeryPositionDetails, with no
 * conversion, defaulting or validation.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.data.model.mapper

import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.data.model.response.BakeryPositionDetailsResponse
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.BakeryPositionDetails

/**
 * Every value passes through unchanged, so nullability of planQty, factQty and defrostingTime
 * follows the response model.
 */
fun BakeryPositionDetailsResponse.toBakeryPositionDetails(): BakeryPositionDetails =
    BakeryPositionDetails(
        id = id,
        plu = plu,
        rawMaterialPlu = rawMaterialPlu,
        name = name,
        mainPhotoUrl = mainPhotoUrl,
        thumbnailPhotoUrl = thumbnailPhotoUrl,
        bakingProgram = bakingProgram,
        defrostingTime = defrostingTime,
        itemsPerBakingSheet = itemsPerBakingSheet,
        vendorName = vendorName,
        planQty = planQty,
        factQty = factQty,
    )
