/*
 * Declares the suspending contract for fetching informational banners for a given placement
 * string.
 */
package ru.x5.dalnetra.aura.common.features.infobanner.data.api

import ru.x5.dalnetra.aura.common.features.infobanner.data.model.InformationalBannerResponse

interface InformationalBannersApi {
    suspend fun getInformationalBanners(placement: String): List<InformationalBannerResponse>
}
