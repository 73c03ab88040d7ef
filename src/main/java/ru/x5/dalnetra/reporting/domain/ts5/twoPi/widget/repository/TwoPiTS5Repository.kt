/*
 * Declares the one suspending call that the domain layer uses to get a TwoPiTS5 model.
 */
package ru.x5.dalnetra.reporting.domain.ts5.twoPi.widget.repository

import ru.x5.dalnetra.reporting.domain.ts5.twoPi.widget.model.TwoPiTS5

interface TwoPiTS5Repository {

    // Возвращает доменную модель
    suspend fun getDomainModel(): TwoPiTS5
}
