/*
 * Holds a support-request theme's id and name, filled from each backend theme response.
 */
package ru.x5.una.features.supportRequests.catalog.domain.model

data class SupportRequestsTheme(
    val id: Int,
    val name: String,
)
