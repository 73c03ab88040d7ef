/*
 * Groups the base and header config sections, and either one is null when missing from the JSON.
 */
package ru.x5.dalnetra.reporting.data.tsx.meatTsx.widget.model

import kotlinx.serialization.Serializable

@Serializable
@Suppress("DataClassShouldBeImmutable")
data class MeatTsxConfigResponse(
    val base: MeatTsxBaseResponse? = null,
    val header: MeatTsxHeaderResponse? = null
)
