/*
 * Lists the build types and maps lowercase build names to them.
 */
package ru.x5.dalnetra.aura.common.buildType

enum class BuildType {
    DEBUG,
    PREPROD,
    RELEASE,
}

val BUILD_TYPES = mapOf(
    "debug" to BuildType.DEBUG,
    "preprod" to BuildType.PREPROD,
    "release" to BuildType.RELEASE,
)
