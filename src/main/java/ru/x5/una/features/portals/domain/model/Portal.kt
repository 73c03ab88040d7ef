package ru.x5.una.features.portals.domain.model

/**
 * A portal of the store: its name and its address (callers treat a missing address as no link).
 */
data class Portal(
    val name: String,
    val url: String?,
)
