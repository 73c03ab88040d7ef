/*
 * Declares the suspending source from which the bakery week widget data is fetched.
 */
package ru.x5.dalnetra.reporting.domain.ts5.bakery.widget.repository

import ru.x5.dalnetra.reporting.domain.ts5.bakery.widget.model.BakeryWeek

interface BakeryRepository {
    suspend fun getBakeryWeek(): BakeryWeek
}
