/*
 * Declares a suspending source that supplies the cafe production widget data.
 */
package ru.x5.dalnetra.reporting.domain.tsx.production.cafe.widget.repository

import ru.x5.dalnetra.reporting.domain.tsx.production.cafe.widget.model.CafeProduction

interface CafeProductionRepository {
    suspend fun getWidget(): CafeProduction
}
