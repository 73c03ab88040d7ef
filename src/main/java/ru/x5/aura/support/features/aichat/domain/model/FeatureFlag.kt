/*
 * A feature flag bound to a section and system name, with its enabled state and timestamps kept as
 * strings.
 */
package ru.x5.aura.support.features.aichat.domain.model

data class FeatureFlag(
    val id: String,
    val sectionName: SectionName,
    val systemName: SystemName,
    val isEnabled: Boolean,
    val createdAt: String,
    val updatedAt: String
)
