/*
 * Declares a suspending source for the single widget model, which is returned directly rather than
 * wrapped in a Result.
 */
package ru.x5.dalnetra.reporting.domain.ts4.srto.widget.repository

import ru.x5.dalnetra.reporting.domain.ts4.srto.widget.model.SrtoWidgetDomainModel

interface SrtoWidgetRepository {
    suspend fun getWidget() : SrtoWidgetDomainModel
}
