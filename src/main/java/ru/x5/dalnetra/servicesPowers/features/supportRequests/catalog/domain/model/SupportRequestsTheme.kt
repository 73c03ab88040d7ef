/*
 * Holds a theme's id and name; isNeedAttachment defaults to false.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.domain.model

data class SupportRequestsTheme(
    val id: Int,
    val name: String,
    val isNeedAttachment: Boolean = false
)
