/*
 * Serializable binding-check result: permitted actions plus articles still lacking veterinary
 * certificates.
 */
package ru.x5.aura.mgk.features.incomings.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class VeterinaryCertificatesBindingCheck(
    val affordances: List<VeterinaryCertificatesBindingCheckAffordance>,
    val articlesWithoutVeterinaryCertificates: List<String>,
) {
    /**
     * Computed once at construction; false when affordances is empty or lacks RELEASE.
     */
    val canBeReleased: Boolean = affordances.contains(VeterinaryCertificatesBindingCheckAffordance.RELEASE)
}
