/*
 * Three supplier codes, serialized by kotlinx.serialization under their constant names.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.model

import kotlinx.serialization.Serializable

@Serializable
enum class SupplierCodeDto {
    PP, RC, KDK;
}
