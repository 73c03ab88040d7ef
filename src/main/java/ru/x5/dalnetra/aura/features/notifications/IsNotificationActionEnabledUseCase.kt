/*
 * Reports whether the NotificationAction feature flag is on.
 */
package ru.x5.dalnetra.aura.features.notifications

import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags
import ru.x5.dalnetra.aura.features.common.featureflags.AuraFeatures

class IsNotificationActionEnabledUseCase(
    private val featureFlags: FeatureFlags
) {

    suspend operator fun invoke(): Boolean {
        // Passes false as the second argument of isEnabled along with the flag and returns the
        // result unchanged.
        return featureFlags.isEnabled(AuraFeatures.NotificationAction, false)
    }
}
