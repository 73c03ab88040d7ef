/*
 * Builds the referral details configuration by reading one feature flag and checking two
 * permissions, then packs both results into a ReferralDetailsConfiguration.
 */
package ru.x5.dalnetra.features.main.orange.referralBlock.domain.useCase

import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags
import ru.x5.dalnetra.aura.common.features.permissions.domain.HasPermissionUseCase
import ru.x5.dalnetra.aura.features.common.featureflags.AuraFeatures
import ru.x5.dalnetra.features.main.orange.referralBlock.domain.model.ReferralDetailsConfiguration
import ru.x5.dalnetra.features.main.orange.referralBlock.domain.permissions.PERMISSION_AURA_TS5_APELSIN_STATISTICS
import ru.x5.dalnetra.features.main.orange.referralBlock.domain.permissions.PERMISSION_AURA_TSX_APELSIN_STATISTICS

class GetReferralDetailsConfigurationUseCase(
    private val featureFlags: FeatureFlags,
    private val hasPermissionUseCase: HasPermissionUseCase
) {
    /**
     * Builds a fresh configuration on every call; nothing is cached between invocations.
     */
    suspend operator fun invoke(): ReferralDetailsConfiguration {
        val isBannerAvailable = featureFlags.isEnabled(AuraFeatures.ReferralQRBanner, true)
        // Short-circuit or: the TSX permission is checked only when the TS5 check returns false,
        // so statistics are available if either holds.
        val isStatisticsAvailable = hasPermissionUseCase(PERMISSION_AURA_TS5_APELSIN_STATISTICS) ||
                hasPermissionUseCase(PERMISSION_AURA_TSX_APELSIN_STATISTICS)
        return ReferralDetailsConfiguration(
            isBannerAvailable = isBannerAvailable,
            isStatisticsAvailable = isStatisticsAvailable
        )
    }
}
