/*
 * Suspending contract that fetches the widget response for one store, keyed by sapCode.
 */
package ru.x5.dalnetra.reporting.data.tsx.apelsinCard.widget.api

import ru.x5.dalnetra.reporting.data.tsx.apelsinCard.widget.model.ApelsinCardTSXResponse

interface ApelsinCardTSXApi {
    suspend fun getApelsinCardTSX(sapCode: String): ApelsinCardTSXResponse
}
