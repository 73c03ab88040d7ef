/*
 * Declares the suspending call that fetches the server's force-update status response.
 */
package ru.x5.dalnetra.aura.common.features.forceupdate.data.api

import ru.x5.dalnetra.aura.common.features.forceupdate.data.model.ForceUpdateStatusRequest

internal interface ForceUpdateApi {

    suspend fun getForceUpdateStatus(): ForceUpdateStatusRequest
}
