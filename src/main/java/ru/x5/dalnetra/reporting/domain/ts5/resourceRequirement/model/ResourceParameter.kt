/*
 * A named value, where both the name and the value may be null.
 */
package ru.x5.dalnetra.reporting.domain.ts5.resourceRequirement.model

data class ResourceParameter(
    val name: String?,
    val value: Double?
)
