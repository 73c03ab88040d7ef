/*
 * Reads the address storage switch from the shared feature flags and wraps it in
 * ShelfStockingFeatureFlags.
 */
package ru.x5.aura.mgk.features.shelfstocking.domain.usecase

import ru.x5.aura.mgk.common.domain.featureflags.MgkFeatures
import ru.x5.aura.mgk.features.shelfstocking.domain.model.ShelfStockingFeatureFlags
import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags

class GetShelfStockingFeatureFlagsUseCase(
    private val featureFlags: FeatureFlags,
) {
    /**
     * isEnabled is called for MgkFeatures.AddressStorage with false as its second argument.
     */
    suspend operator fun invoke(): ShelfStockingFeatureFlags =
        ShelfStockingFeatureFlags(
            addressStorageEnabled = featureFlags.isEnabled(MgkFeatures.AddressStorage, false),
        )
}
