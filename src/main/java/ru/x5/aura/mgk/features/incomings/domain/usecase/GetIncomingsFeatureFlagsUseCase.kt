/*
 * Reads the external and internal incomings feature flags, passing false as the second argument to
 * each, and combines both into one IncomingsFeatureFlags value.
 */
package ru.x5.aura.mgk.features.incomings.domain.usecase

import ru.x5.aura.mgk.common.domain.featureflags.MgkFeatures
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsFeatureFlags
import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags

class GetIncomingsFeatureFlagsUseCase(private val featureFlags: FeatureFlags) {

    suspend operator fun invoke(): IncomingsFeatureFlags {
        val external = featureFlags.isEnabled(MgkFeatures.ExternalIncomings, false)
        val internal = featureFlags.isEnabled(MgkFeatures.InternalIncomings, false)
        // The external flag is passed by position as the first argument, so reordering the
        // constructor's parameters could silently swap the two flags.
        return IncomingsFeatureFlags(external, internalEnabled = internal)
    }

}
