/*
 * Carries two independent switches, externalEnabled and internalEnabled, as one immutable value.
 */
package ru.x5.aura.mgk.features.incomings.domain.model

data class IncomingsFeatureFlags(
    val externalEnabled: Boolean,
    val internalEnabled: Boolean
)
