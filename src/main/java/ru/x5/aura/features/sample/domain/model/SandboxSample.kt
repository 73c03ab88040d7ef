package ru.x5.aura.features.sample.domain.model

/**
 * Доменная модель пробной фичи.
 */
data class SandboxSample(
    val featureName: String
)
