/*
 * Exposes the repository fetch as a callable use case for the losses widget.
 */
package ru.x5.dalnetra.reporting.domain.ts4.lossesTSHD.widget.usecase

import ru.x5.dalnetra.reporting.domain.ts4.lossesTSHD.widget.model.LossesTSHDModel
import ru.x5.dalnetra.reporting.domain.ts4.lossesTSHD.widget.repository.LossesTSHDRepository

class LoadLossesTSHDWidgetUseCase(
    private val repository: LossesTSHDRepository,
) {

    /**
     * Returns the repository result unchanged, and any exception from getWidget reaches the
     * caller.
     */
    suspend operator fun invoke(): LossesTSHDModel = repository.getWidget()
}
