/*
 * Declares the suspending contract for loading domain banners by placement, which the API-backed
 * repository implements.
 */
package ru.x5.dalnetra.aura.common.features.infobanner.domain.repository

import ru.x5.dalnetra.aura.common.features.infobanner.domain.model.InformationalBanner

/** @suppress */
interface InformationalBannersRepository {

    suspend fun getInformationalBanners(bannersPlacement: String): List<InformationalBanner>
}
