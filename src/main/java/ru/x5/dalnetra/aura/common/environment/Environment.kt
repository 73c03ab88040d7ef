package ru.x5.dalnetra.aura.common.environment

/**
 * Сущность окружения в целом.
 */
data class Environment(val type: EnvironmentType, val networkScope: NetworkScope, val values: EnvironmentValues)
