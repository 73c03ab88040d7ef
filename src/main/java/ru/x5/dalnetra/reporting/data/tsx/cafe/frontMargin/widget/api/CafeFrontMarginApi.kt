/*
 * Suspending contract that fetches one store's cafe front margin widget response by its SAP code.
 */
package ru.x5.dalnetra.reporting.data.tsx.cafe.frontMargin.widget.api

import ru.x5.dalnetra.reporting.data.tsx.cafe.frontMargin.widget.model.CafeFrontMarginResponse

interface CafeFrontMarginApi {
    suspend fun getCafeFrontMargin(sapCode: String): CafeFrontMarginResponse
}
