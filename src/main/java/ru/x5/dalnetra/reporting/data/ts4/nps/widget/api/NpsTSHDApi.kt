package ru.x5.dalnetra.reporting.data.ts4.nps.widget.api

import ru.x5.dalnetra.reporting.data.ts4.nps.widget.model.NpsTSHDResponse

/**
 * EN: API for NPS TSHD dashboard.
 * RU: API для дашборда НПС ТСУД.
 */
interface NpsTSHDApi {
    /**
     * sapCode is placed as a path segment of the request URL.
     */
    suspend fun getWidget(sapCode: String): NpsTSHDResponse
}
