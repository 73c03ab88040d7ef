/*
 * Contract for fetching the bakery TSX widget response for one store's sapCode.
 */
package ru.x5.dalnetra.reporting.data.tsx.bakery.widget.api

import ru.x5.dalnetra.reporting.data.tsx.bakery.widget.model.BakeryTSXResponse

interface BakeryTSXApi {

    suspend fun getWidget(sapCode: String): BakeryTSXResponse

}
