/*
 * Declares the suspend call that loads the 2PI table rows for one store's SAP code.
 */
package ru.x5.dalnetra.reporting.data.ts5.twoPI.detail.api

import ru.x5.dalnetra.reporting.data.ts5.twoPI.detail.model.TwoPiTableResponse

interface TwoPiTableApi {
    suspend fun getTwoPiTable(sapCode: String): List<TwoPiTableResponse>
}
