/*
 * Declares the suspending source that the domain layer uses to obtain a poultry widget model.
 */
package ru.x5.dalnetra.reporting.domain.tsx.production.poultry.widget.repository

import ru.x5.dalnetra.reporting.domain.tsx.production.poultry.widget.model.PoultryWidgetModel

interface PoultryWidgetRepository {

    suspend fun getWidget() : PoultryWidgetModel

}
