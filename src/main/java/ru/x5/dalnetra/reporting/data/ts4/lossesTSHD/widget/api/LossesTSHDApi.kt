/*
 * Contract for fetching a store's losses widget response by its sapCode.
 */
package ru.x5.dalnetra.reporting.data.ts4.lossesTSHD.widget.api

import ru.x5.dalnetra.reporting.data.ts4.lossesTSHD.widget.model.LossesTSHDResponse

interface LossesTSHDApi {
    suspend fun getWidget(sapCode: String): LossesTSHDResponse
}
