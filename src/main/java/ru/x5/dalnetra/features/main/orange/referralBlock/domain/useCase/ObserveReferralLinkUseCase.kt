/*
 * Exposes the repository's referral link Flow unchanged, with no filtering or mapping; collectors
 * receive whatever Exist or Absent values the repository emits.
 */
package ru.x5.dalnetra.features.main.orange.referralBlock.domain.useCase

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.features.main.orange.referralBlock.domain.model.ReferralLink
import ru.x5.dalnetra.features.main.orange.referralBlock.domain.repository.ReferralBlockRepository

class ObserveReferralLinkUseCase(
    private val referralBlockRepository: ReferralBlockRepository
) {
    operator fun invoke(): Flow<ReferralLink> = referralBlockRepository.observeReferralLink()
}
