/*
 * Forwards a widget load straight to the repository with no extra logic, so any exception it
 * throws propagates to the caller.
 */
package ru.x5.dalnetra.reporting.domain.tsx.cafe.losses.widget.usecase

import ru.x5.dalnetra.reporting.domain.tsx.cafe.losses.widget.model.CafeLosses
import ru.x5.dalnetra.reporting.domain.tsx.cafe.losses.widget.repository.CafeLossesRepository

internal class LoadCafeLossesUseCase(private val cafeLossesRepository: CafeLossesRepository){

    suspend operator fun invoke(): CafeLosses {
        return cafeLossesRepository.getCafeLosses()
    }
}
