/*
 * Fetches banners for a placement from the API and converts each transfer object to a domain
 * banner. Any entry whose conversion fails is logged and dropped, so one malformed banner does not
 * fail the whole list.
 */
package ru.x5.dalnetra.aura.common.features.infobanner.data.repository

import co.touchlab.kermit.Logger
import ru.x5.dalnetra.aura.common.features.infobanner.data.api.InformationalBannersApi
import ru.x5.dalnetra.aura.common.features.infobanner.data.mapper.map
import ru.x5.dalnetra.aura.common.features.infobanner.domain.model.InformationalBanner
import ru.x5.dalnetra.aura.common.features.infobanner.domain.repository.InformationalBannersRepository

/** @suppress */
internal class InformationalBannersRepositoryImpl(
    private val api: InformationalBannersApi
) : InformationalBannersRepository {
    private val logger = Logger.withTag("InformationalBannersRepository")

    override suspend fun getInformationalBanners(bannersPlacement: String): List<InformationalBanner> =
        api.getInformationalBanners(bannersPlacement)
            .mapNotNull { bannerDto ->
                bannerDto.map().onFailure {
                    // The DTO's string form is logged at error level, and getOrNull then turns the
                    // failure into null, which mapNotNull drops.
                    logger.e(it) { "Malformed banner: $bannerDto" }
                }.getOrNull()
            }
}
