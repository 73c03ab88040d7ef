/*
 * Exposes the user's referral link as a stream derived from stored user info: each emission of the
 * storage flow is mapped to Absent or Exist, and that upstream work runs on the IO dispatcher.
 */
package ru.x5.dalnetra.features.main.orange.referralBlock.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoFlowStorage
import ru.x5.dalnetra.features.main.orange.referralBlock.data.mapper.MapReferralLink
import ru.x5.dalnetra.features.main.orange.referralBlock.domain.model.ReferralLink
import ru.x5.dalnetra.features.main.orange.referralBlock.domain.repository.ReferralBlockRepository

internal class ReferralBlockRepositoryImpl(
    private val userInfoStorage: UserInfoFlowStorage
) : ReferralBlockRepository {

    override fun observeReferralLink(): Flow<ReferralLink> {
        return userInfoStorage.flow
            .map { MapReferralLink(it?.orangeReferralUrl) }
            .flowOn(Dispatchers.IO)
    }
}
