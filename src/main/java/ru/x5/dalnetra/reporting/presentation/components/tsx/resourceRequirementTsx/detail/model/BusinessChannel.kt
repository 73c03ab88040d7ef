/*
 * Lists the business channels of the detail view, pairing each channel's fixed API string with the
 * string resource for its on-screen label.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.resourceRequirementTsx.detail.model

import org.jetbrains.compose.resources.StringResource
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.resource_requirement_tsx_detail_cafe
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.resource_requirement_tsx_detail_online
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.resource_requirement_tsx_detail_retail

/**
 * The two texts are kept separate, so the localized label can change without touching apiValue.
 */
enum class BusinessChannel(
    val apiValue: String,
    val labelResId: StringResource
) {
    RETAIL("Розница", Res.string.resource_requirement_tsx_detail_retail),
    CAFE("Кафе", Res.string.resource_requirement_tsx_detail_cafe),
    ONLINE("Онлайн", Res.string.resource_requirement_tsx_detail_online)
}
