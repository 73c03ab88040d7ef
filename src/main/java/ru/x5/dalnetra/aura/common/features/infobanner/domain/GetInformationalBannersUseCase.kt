/*
 * Wraps banner loading in a callable use case that passes the placement straight to the repository
 * and returns its list unchanged, with no filtering or caching.
 */
package ru.x5.dalnetra.aura.common.features.infobanner.domain

import ru.x5.dalnetra.aura.common.features.infobanner.domain.model.InformationalBanner
import ru.x5.dalnetra.aura.common.features.infobanner.domain.repository.InformationalBannersRepository

/** @suppress */
class GetInformationalBannersUseCase(
    private val repository: InformationalBannersRepository
) {

    suspend operator fun invoke(bannersPlacement: String): List<InformationalBanner> {
        return repository.getInformationalBanners(bannersPlacement)
    }
}
