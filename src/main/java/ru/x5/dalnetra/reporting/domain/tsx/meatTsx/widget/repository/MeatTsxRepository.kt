/*
 * Declares a suspending call, taking no parameters, that returns the widget model.
 */
package ru.x5.dalnetra.reporting.domain.tsx.meatTsx.widget.repository

import ru.x5.dalnetra.reporting.domain.tsx.meatTsx.widget.model.MeatTsxModel

interface MeatTsxRepository {
    suspend fun getWidget(): MeatTsxModel
}
