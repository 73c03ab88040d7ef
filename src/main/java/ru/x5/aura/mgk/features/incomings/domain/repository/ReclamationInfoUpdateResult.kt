/*
 * Carries the nullable message returned by ReclamationRepository.updateReclamationInfo.
 */
package ru.x5.aura.mgk.features.incomings.domain.repository

data class ReclamationInfoUpdateResult(
    val message: String?,
)
