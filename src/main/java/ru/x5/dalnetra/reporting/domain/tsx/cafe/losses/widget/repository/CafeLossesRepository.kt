/*
 * Supplies the cafe losses widget summary as a plain value, not a Result.
 */
package ru.x5.dalnetra.reporting.domain.tsx.cafe.losses.widget.repository

import ru.x5.dalnetra.reporting.domain.tsx.cafe.losses.widget.model.CafeLosses

internal interface CafeLossesRepository {

    suspend fun getCafeLosses(): CafeLosses
}
