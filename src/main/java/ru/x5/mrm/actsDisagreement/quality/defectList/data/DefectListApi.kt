/*
 * Retrofit endpoint that deletes defect positions from a pallet of a reclamation, passing their
 * ids as the body; @HTTP with hasBody lets the DELETE carry one.
 */
package ru.x5.mrm.actsDisagreement.quality.defectList.data

import retrofit2.http.Body
import retrofit2.http.HTTP
import retrofit2.http.Path

interface DefectListApi {

    @HTTP(
        hasBody = true,
        method = "DELETE",
        path = "api/incomings/reclamations/{reclamationId}/pallets/{palletId}/positions"
    )
    suspend fun deleteDefect(
        @Path("reclamationId") actId: Long,
        @Path("palletId") palletId: Long,
        @Body defectIds: List<String?>
    )
}
