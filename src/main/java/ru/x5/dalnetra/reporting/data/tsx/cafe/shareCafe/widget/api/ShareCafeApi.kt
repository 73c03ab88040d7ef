/*
 * Fetches the cafe-share widget response for one store, identified by its SAP code.
 */
package ru.x5.dalnetra.reporting.data.tsx.cafe.shareCafe.widget.api

import ru.x5.dalnetra.reporting.data.tsx.cafe.shareCafe.widget.model.ShareCafeResponse

interface ShareCafeApi {
    suspend fun getShareCafe(sapCode: String): ShareCafeResponse
}
