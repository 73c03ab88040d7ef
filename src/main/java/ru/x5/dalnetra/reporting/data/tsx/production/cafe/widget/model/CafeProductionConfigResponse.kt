/*
 * Groups the base, header and body sections of the cafe production widget config; a missing
 * section decodes as null.
 */
package ru.x5.dalnetra.reporting.data.tsx.production.cafe.widget.model

import kotlinx.serialization.Serializable

@Serializable
data class CafeProductionConfigResponse(
    val base: CafeProductionBaseResponse? = null,
    val header: CafeProductionHeaderResponse? = null,
    val body: CafeProductionBodyResponse? = null,
)
