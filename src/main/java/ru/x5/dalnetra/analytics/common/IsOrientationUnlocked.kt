/*
 * Decides whether screen orientation may rotate freely, combining a feature flag with the device
 * platform.
 */
package ru.x5.dalnetra.analytics.common

import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.device.isIOSDevice
import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags

/**
 * With the flag off, every device is unlocked; with the flag on, iOS devices are locked and all
 * others stay unlocked.
 */
fun isOrientationUnlocked(
    isFeatureFlagEnabled: Boolean,
    isIosDevice: Boolean,
): Boolean =
    if (!isFeatureFlagEnabled) true else !isIosDevice

suspend fun computeOrientationUnlocked(featureFlags: FeatureFlags, auraDevice: AuraDevice): Boolean =
    isOrientationUnlocked(
        isFeatureFlagEnabled = featureFlags.isEnabled(AnalyticsFeatures.OrientationFeature, true),
        isIosDevice = auraDevice.isIOSDevice(),
    )
