/*
 * Suspending check of whether a feature is on, with a default value that is false unless the
 * caller passes one.
 */
package ru.x5.dalnetra.aura.common.featureflags

interface FeatureFlags {
    suspend fun isEnabled(feature: AuraFeature, default: Boolean = false): Boolean
}
