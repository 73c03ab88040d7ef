package ru.x5.dalnetra.reporting.domain.tsAll.cluster.rtoForecast.detail

class LoadRtoForecastClusterDetailUseCase(private val repository: RtoForecastClusterDetailRepository) {

    // Wraps any failure of the repository call into a failed Result.
    suspend operator fun invoke(
        params: RtoForecastClusterReqParams,
        isTsx: Boolean = false
    ): Result<RtoForecastClusterDetailDomain> {
        // runCatching also catches CancellationException, so cancellation becomes a failed Result
        // instead of propagating.
        return runCatching {
            repository.getDetail(
                params = params,
                isTsx = isTsx,
            )
        }
    }
}
