/*
 * Serializable verification statuses, each encoded by its constant name, so renaming one changes
 * its serialized value.
 */
package ru.x5.dalnetra.aura.common.navigation.platform

import kotlinx.serialization.Serializable

@Serializable
enum class RootVerificationStatus {
    CORRECT, PRINT, PRINT_AND_REPLACE, PRINTED, NO_PRODUCT, UNKNOWN
}
