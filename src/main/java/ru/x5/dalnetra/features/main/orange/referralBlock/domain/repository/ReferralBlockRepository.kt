/*
 * Defines the source of referral link updates, delivered as a Flow of Exist or Absent values.
 */
package ru.x5.dalnetra.features.main.orange.referralBlock.domain.repository

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.features.main.orange.referralBlock.domain.model.ReferralLink

interface ReferralBlockRepository {
    fun observeReferralLink(): Flow<ReferralLink>
}
