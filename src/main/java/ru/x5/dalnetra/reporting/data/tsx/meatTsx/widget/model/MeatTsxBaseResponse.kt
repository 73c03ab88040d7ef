/*
 * Holds the base widget config flag, read from the JSON key has_detail, and null when it is
 * absent.
 */
package ru.x5.dalnetra.reporting.data.tsx.meatTsx.widget.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Suppress("DataClassShouldBeImmutable")
@Serializable
data class MeatTsxBaseResponse(
    @SerialName("has_detail")
    val hasDetail: Boolean? = null
)
