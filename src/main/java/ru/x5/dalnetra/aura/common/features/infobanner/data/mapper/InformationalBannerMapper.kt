/*
 * Converts a network banner response into a domain banner and wraps the outcome in Result, so an
 * invalid response becomes a failure instead of a thrown exception. A blank description rejects
 * the banner. The type string is matched case-insensitively against four known values, with Info
 * as the fallback. A single button is built only when both link fields are present.
 */
package ru.x5.dalnetra.aura.common.features.infobanner.data.mapper

import ru.x5.dalnetra.aura.common.features.infobanner.data.model.InformationalBannerResponse
import ru.x5.dalnetra.aura.common.features.infobanner.domain.model.InformationalBanner
import ru.x5.dalnetra.aura.common.features.infobanner.domain.model.InformationalBannerButton
import ru.x5.dalnetra.aura.common.features.infobanner.domain.model.InformationalBannerType

fun InformationalBannerResponse.map(): Result<InformationalBanner> {
    return runCatching {
        // Throws IllegalArgumentException, which runCatching turns into a failure; for example, a
        // description of "  " yields Result.failure.
        require(description.isNotBlank()) { "'description' should not be blank" }

        InformationalBanner(
            id = id,
            title = title,
            text = description,
            type = type?.mapBannerType() ?: DEFAULT_BANNER_TYPE,
            buttons = if (linkText != null && linkUrl != null) {
                listOf(InformationalBannerButton(linkText, linkUrl))
            } else {
                emptyList()
            },
        )
    }
}

private const val BANNER_TYPE_POSITIVE = "positive"
private const val BANNER_TYPE_NEGATIVE = "negative"
private const val BANNER_TYPE_INFO = "info"
private const val BANNER_TYPE_ATTENTION = "attention"

private val DEFAULT_BANNER_TYPE = InformationalBannerType.Info

private fun String.mapBannerType(): InformationalBannerType {
    // Lowercasing first makes "Negative" map to Negative, while unrecognized values such as
    // "warning" fall back to Info.
    return when (lowercase()) {
        BANNER_TYPE_POSITIVE -> InformationalBannerType.Positive
        BANNER_TYPE_NEGATIVE -> InformationalBannerType.Negative
        BANNER_TYPE_INFO -> InformationalBannerType.Info
        BANNER_TYPE_ATTENTION -> InformationalBannerType.Attention
        else -> DEFAULT_BANNER_TYPE
    }
}
