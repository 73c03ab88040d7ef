/*
 * Base type that gives each feature flag the string key it is identified by.
 */
package ru.x5.dalnetra.aura.common.featureflags

abstract class AuraFeature(
    val name: String
)
