/*
 * Lists the deployment tiers an Environment can be tagged with.
 */
package ru.x5.una.providers.environment.model

enum class EnvironmentType {
    TEST,
    PRE_PROD,
    PROD,
}
