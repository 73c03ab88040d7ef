/*
 * Maps a position entry from a response into the domain BakeryPosition; every field is copied as
 * is except addedMethod, which goes through toBakeryPositionAddedMethod.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.data.model.mapper

import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.data.model.mapper.enums.toBakeryPositionAddedMethod
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.data.model.response.BakeryPositionResponse
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.BakeryPosition

/**
 * Unlike the details mapper, this one carries bakingOrderNo, isPromo and addedMethod but not
 * mainPhotoUrl or vendorName; addedMethod is passed to the enum mapper without a null check.
 */
fun BakeryPositionResponse.toBakeryPosition(): BakeryPosition =
    BakeryPosition(
        defrostingTime = defrostingTime,
        itemsPerBakingSheet = itemsPerBakingSheet,
        id = id,
        plu = plu,
        rawMaterialPlu = rawMaterialPlu,
        name = name,
        thumbnailPhotoUrl = thumbnailPhotoUrl,
        planQty = planQty,
        factQty = factQty,
        bakingOrderNo = bakingOrderNo,
        bakingProgram = bakingProgram,
        isPromo = isPromo,
        addedMethod = addedMethod.toBakeryPositionAddedMethod(),
    )
