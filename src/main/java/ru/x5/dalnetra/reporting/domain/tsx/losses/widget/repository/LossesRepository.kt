/*
 * Declares one suspending call that supplies a Losses value to callers.
 */
package ru.x5.dalnetra.reporting.domain.tsx.losses.widget.repository

import ru.x5.dalnetra.reporting.domain.tsx.losses.widget.model.Losses

interface LossesRepository {
    suspend fun getLosses(): Losses
}
