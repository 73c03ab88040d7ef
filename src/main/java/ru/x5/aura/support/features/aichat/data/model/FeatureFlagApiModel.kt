/*
 * Serializable record of one feature flag: its section, system name, enabled state, and timestamps
 * kept as plain strings.
 */
package ru.x5.aura.support.features.aichat.data.model

import kotlinx.serialization.Serializable

@Serializable
data class FeatureFlagApiModel(
    val id: String,
    val sectionName: String,
    val systemName: String,
    val isEnabled: Boolean,
    val createdAt: String,
    val updatedAt: String
)
