/*
 * Declares a suspending call that returns an OosResponse for one sapCode.
 */
package ru.x5.dalnetra.reporting.data.ts5.oos.widget.api

import ru.x5.dalnetra.reporting.data.ts5.oos.widget.model.OosResponse

interface OosApi {

    suspend fun getOosResponse(sapCode: String): OosResponse
}
