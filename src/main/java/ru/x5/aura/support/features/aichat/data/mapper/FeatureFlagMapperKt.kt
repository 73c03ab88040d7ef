/*
 * Converts a feature flag API model into the domain FeatureFlag, resolving the section and system
 * names to their enum entries.
 */
package ru.x5.aura.support.features.aichat.data.mapper

import ru.x5.aura.support.features.aichat.data.model.FeatureFlagApiModel
import ru.x5.aura.support.features.aichat.domain.model.FeatureFlag
import ru.x5.aura.support.features.aichat.domain.model.SectionName
import ru.x5.aura.support.features.aichat.domain.model.SystemName

/**
 * Names are matched exactly against each entry's value, so case must agree; an unmatched name
 * throws IllegalArgumentException instead of dropping the flag.
 */
fun FeatureFlagApiModel.toDomain(): FeatureFlag =
    FeatureFlag(
        id = id,
        sectionName = SectionName.entries.find { it.value == sectionName }
            ?: throw IllegalArgumentException("Unknown sectionName: $sectionName"),
        systemName = SystemName.entries.find { it.value == systemName }
            ?: throw IllegalArgumentException("Unknown systemName: $systemName"),
        isEnabled = isEnabled,
        createdAt = createdAt,
        updatedAt = updatedAt
    )
