/*
 * Returns the Oos widget model straight from OosRepository, with no mapping or error handling of
 * its own.
 */
package ru.x5.dalnetra.reporting.domain.ts5.oos.widget.usecase

import ru.x5.dalnetra.reporting.domain.ts5.oos.widget.model.Oos
import ru.x5.dalnetra.reporting.domain.ts5.oos.widget.repository.OosRepository

class LoadOosUseCase(private val oosRepository: OosRepository) {

    suspend operator fun invoke(): Oos {
        return oosRepository.getOos()
    }
}
