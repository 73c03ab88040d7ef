/*
 * Holds a feature toggle's name together with whether that toggle is enabled.
 */
package com.solteza.observability.core.performance

data class FeatureToggleState(
    val name: String,
    val isEnabled: Boolean,
)
