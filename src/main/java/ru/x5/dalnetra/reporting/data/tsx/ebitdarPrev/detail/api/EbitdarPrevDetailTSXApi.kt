/*
 * Declares suspending calls that fetch a store's detail rows and its available periods, both keyed
 * by SAP code.
 */
package ru.x5.dalnetra.reporting.data.tsx.ebitdarPrev.detail.api

import ru.x5.dalnetra.reporting.data.tsx.ebitdarPrev.detail.model.EbitdarPrevDetailTSXResponse
import ru.x5.dalnetra.reporting.data.tsx.ebitdarPrev.detail.model.EbitdarPrevPeriodsTSXResponse

interface EbitdarPrevDetailTSXApi {
	/**
	 * Either date may be null to leave that bound out of the request.
	 */
	suspend fun getDetail(sapCode: String, dateFrom: String?, dateTo: String?): List<EbitdarPrevDetailTSXResponse>
	suspend fun getPeriods(sapCode: String): EbitdarPrevPeriodsTSXResponse
}
