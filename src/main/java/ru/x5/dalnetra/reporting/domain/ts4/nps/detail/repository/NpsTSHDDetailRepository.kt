/*
 * Declares the suspending source behind both detail use cases: getDetail takes an optional month
 * and sort, and getChart takes start and end date strings.
 */
package ru.x5.dalnetra.reporting.domain.ts4.nps.detail.repository

import ru.x5.dalnetra.reporting.domain.ts4.nps.detail.model.NpsTSHDChartModel
import ru.x5.dalnetra.reporting.domain.ts4.nps.detail.model.NpsTSHDDetailModel
import ru.x5.dalnetra.reporting.domain.ts4.nps.detail.model.NpsTSHDSort

interface NpsTSHDDetailRepository {
    suspend fun getDetail(month: String?, sort: NpsTSHDSort?): NpsTSHDDetailModel

    suspend fun getChart(startDt: String, endDt: String): NpsTSHDChartModel
}
