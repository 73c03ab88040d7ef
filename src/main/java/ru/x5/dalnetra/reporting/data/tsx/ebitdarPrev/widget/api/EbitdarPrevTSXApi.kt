/*
 * Declares a suspending call that fetches one store's previous-period EBITDAR widget data by its
 * SAP code.
 */
package ru.x5.dalnetra.reporting.data.tsx.ebitdarPrev.widget.api

import ru.x5.dalnetra.reporting.data.tsx.ebitdarPrev.widget.model.EbitdarPrevTSXResponse

interface EbitdarPrevTSXApi {
    suspend fun getWidget(sapCode: String): EbitdarPrevTSXResponse
}
