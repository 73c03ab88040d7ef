/*
 * Contract for loading the cafe losses widget data of one store by its SAP code.
 */
package ru.x5.dalnetra.reporting.data.tsx.cafe.losses.widget.api

import ru.x5.dalnetra.reporting.data.tsx.cafe.losses.widget.model.CafeLossesResponse

interface CafeLossesApi {

    suspend fun getCafeLossesResponse(sapCode: String): CafeLossesResponse

}
