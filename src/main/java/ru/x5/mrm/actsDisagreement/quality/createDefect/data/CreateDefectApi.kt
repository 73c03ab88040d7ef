/*
 * Declares the Retrofit suspend endpoints for editing defect positions of a quality reclamation
 * act. They load one position, list the allowed defect characteristics, create a position, and
 * patch existing positions on a pallet. Every call is keyed by the act id, which is sent as the
 * reclamationId path segment.
 */
package ru.x5.mrm.actsDisagreement.quality.createDefect.data

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import ru.x5.mrm.actsDisagreement.data.response.ActDisagreementPositionResponse
import ru.x5.mrm.actsDisagreement.quality.createDefect.data.request.DefectSaveRequest
import ru.x5.mrm.actsDisagreement.quality.createDefect.data.request.DefectUpdateRequest
import ru.x5.mrm.actsDisagreement.quality.createDefect.data.response.DefectResponse

interface CreateDefectApi {

    /**
     * Получение текущей позиции для редактирования
     * GET api/incomings/reclamations/{reclamationId}/pallets/{palletId}/positions/{positionId}
     */
    @GET("api/incomings/reclamations/{reclamationId}/pallets/{palletId}/positions/{positionId}")
    suspend fun getDefect(@Path("reclamationId") actId: Long,
                          @Path("palletId") palletId: Long?,
                          @Path("positionId") defectId: String?
    ): DefectResponse

    /**
     * Получение списка типов несоответствия
     * GET api/incomings/quality-reclamations/{reclamationId}/defect-characteristics
     */
    @GET("api/incomings/quality-reclamations/{reclamationId}/defect-characteristics")
    suspend fun getDefectTypes(@Path("reclamationId") actId: Long
    ): List<String>

    /**
     * Сохранение позиции
     * POST api/incomings/quality-reclamations/{reclamationId}/pallet-positions
     */
    @POST("api/incomings/quality-reclamations/{reclamationId}/pallet-positions")
    suspend fun save(@Path("reclamationId") actId: Long,
                     @Body request: DefectSaveRequest
    ): ActDisagreementPositionResponse

    /**
     * Обновление позиции
     * PATCH api/incomings/quality-reclamations/{reclamationId}/pallets/{palletId}/positions
     */
    @PATCH("api/incomings/quality-reclamations/{reclamationId}/pallets/{palletId}/positions")
    suspend fun update(@Path("reclamationId") actId: Long,
                       @Path("palletId") palletId: Long?,
                       @Body requests: List<DefectUpdateRequest>
    )

}
