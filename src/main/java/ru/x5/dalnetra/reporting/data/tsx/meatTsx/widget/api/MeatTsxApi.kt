/*
 * Fetches meat widget data for one store, identified by its SAP code.
 */
package ru.x5.dalnetra.reporting.data.tsx.meatTsx.widget.api

import ru.x5.dalnetra.reporting.data.tsx.meatTsx.widget.model.MeatTsxResponse

interface MeatTsxApi {

    suspend fun getWidget(sapCode: String): MeatTsxResponse
}
