/*
 * Forwards the start and end dates unchanged to getChart and returns its model; the operator
 * invoke lets callers call the instance like a function.
 */
package ru.x5.dalnetra.reporting.domain.ts4.nps.detail.usecase

import ru.x5.dalnetra.reporting.domain.ts4.nps.detail.model.NpsTSHDChartModel
import ru.x5.dalnetra.reporting.domain.ts4.nps.detail.repository.NpsTSHDDetailRepository

class LoadNpsTSHDChartUseCase(
    private val repository: NpsTSHDDetailRepository
) {
    suspend operator fun invoke(startDt: String, endDt: String): NpsTSHDChartModel {
        return repository.getChart(startDt, endDt)
    }
}
