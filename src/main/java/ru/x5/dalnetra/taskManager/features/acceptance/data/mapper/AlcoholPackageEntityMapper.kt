/*
 * Builds the AlcoholPackageEntity row stored for one box of a position from a scanning response
 * and an optional box response.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.AlcoholPackageEntity
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.AlcoholPackageResponse
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.BoxResponse

internal object AlcoholPackageEntityMapper {
    /**
     * Quantities and affordances always come from the scan; without a box response the number,
     * status and article are null and the box is marked virtual.
     */
    operator fun invoke(
        boxId: Long,
        itemId: String,
        scanningResponse: AlcoholPackageResponse,
        boxResponse: BoxResponse?,
    ) = AlcoholPackageEntity(
        boxId = boxId,
        boxNumber = boxResponse?.number,
        itemId = itemId,
        quantity = scanningResponse.quantity,
        targetQuantity = scanningResponse.targetQuantity,
        totalQuantity = scanningResponse.totalQuantity,
        affordances = scanningResponse.affordances,
        isVirtual = boxResponse?.isVirtual ?: true,
        checkStatus = boxResponse?.checkStatus,
        article = boxResponse?.article,
    )
}
