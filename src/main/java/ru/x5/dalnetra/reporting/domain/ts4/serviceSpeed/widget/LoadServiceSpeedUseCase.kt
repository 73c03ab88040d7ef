/*
 * Fetches the current service-speed widget value by delegating to the repository, with no
 * parameters and no post-processing.
 */
package ru.x5.dalnetra.reporting.domain.ts4.serviceSpeed.widget

class LoadServiceSpeedUseCase(
    private val serviceSpeedRepository: ServiceSpeedRepository,
) {
    suspend operator fun invoke(
    ): ServiceSpeed {
        return serviceSpeedRepository.serviceSpeed()
    }
}
