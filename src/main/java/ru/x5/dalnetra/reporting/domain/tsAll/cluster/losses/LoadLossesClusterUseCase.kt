/*
 * Callable use case that returns the losses cluster widget directly from its repository.
 */
package ru.x5.dalnetra.reporting.domain.tsAll.cluster.losses

class LoadLossesClusterUseCase(private val repository: LossesClusterRepository) {

    suspend operator fun invoke(): LossesClusterDomain {
        return repository.getWidget()
    }
}
