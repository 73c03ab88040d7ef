/*
 * Suspending source of the single Oos widget model read by LoadOosUseCase.
 */
package ru.x5.dalnetra.reporting.domain.ts5.oos.widget.repository

import ru.x5.dalnetra.reporting.domain.ts5.oos.widget.model.Oos

interface OosRepository {
    suspend fun getOos(): Oos
}
