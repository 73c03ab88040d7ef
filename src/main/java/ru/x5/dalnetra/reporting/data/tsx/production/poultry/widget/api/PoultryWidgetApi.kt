/*
 * Declares how the poultry widget response is fetched for one store, identified by its sap code.
 */
package ru.x5.dalnetra.reporting.data.tsx.production.poultry.widget.api

import ru.x5.dalnetra.reporting.data.tsx.production.poultry.widget.model.PoultryWidgetResponse

interface PoultryWidgetApi {
    suspend fun getWidget(sapCode: String): PoultryWidgetResponse
}
