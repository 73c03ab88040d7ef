/*
 * Declares the suspending calls for shop equipment: fetching the whole list, fetching one item's
 * detail by id, and starting a new check on one item by id.
 */
package ru.x5.dalnetra.servicesPowers.features.unaMigration.common.data.api

import ru.x5.dalnetra.servicesPowers.features.unaMigration.common.data.api.model.UnaMigrationEquipmentDetailResponse
import ru.x5.dalnetra.servicesPowers.features.unaMigration.common.data.api.model.UnaMigrationEquipmentResponse

interface UnaMigrationShopEquipmentApi {

    suspend fun getEquipmentList(): List<UnaMigrationEquipmentResponse>

    suspend fun getEquipmentDetail(id: String): UnaMigrationEquipmentDetailResponse

    /**
     * Returns nothing, so callers learn only whether the call completed or threw.
     */
    suspend fun createNewCheck(id: String)

}
