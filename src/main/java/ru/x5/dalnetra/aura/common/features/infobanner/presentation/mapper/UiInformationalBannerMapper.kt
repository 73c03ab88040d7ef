/*
 * Converts a domain banner into its UI model. The title is kept unless empty, the text is copied,
 * the domain type is translated one-to-one to a UI style, and each button becomes a UI button with
 * the same text and link.
 */
package ru.x5.dalnetra.aura.common.features.infobanner.presentation.mapper

import ru.x5.dalnetra.aura.common.features.infobanner.domain.model.InformationalBanner
import ru.x5.dalnetra.aura.common.features.infobanner.domain.model.InformationalBannerButton
import ru.x5.dalnetra.aura.common.features.infobanner.domain.model.InformationalBannerType
import ru.x5.dalnetra.aura.common.features.infobanner.presentation.model.UiInformationalBanner
import ru.x5.dalnetra.aura.common.features.infobanner.presentation.model.UiInformationalBannerButton
import ru.x5.dalnetra.aura.common.features.infobanner.presentation.model.UiInformationalBannerStyle

/**
 * Both an empty title and a null title become null, so the UI sees a single absent case. A title
 * of only spaces is kept as it is, and the buttons keep the order of the domain list.
 */
internal fun InformationalBanner.map(): UiInformationalBanner {
    return UiInformationalBanner(
        title = title?.takeIf { it.isNotEmpty() },
        text = text,
        style = type.map(),
        buttons = buttons.map { it.map() }
    )
}

/**
 * This when has no else branch, so adding a domain type breaks compilation until a matching style
 * is added here.
 */
private fun InformationalBannerType.map(): UiInformationalBannerStyle = when (this) {
    InformationalBannerType.Negative -> UiInformationalBannerStyle.Negative
    InformationalBannerType.Positive -> UiInformationalBannerStyle.Positive
    InformationalBannerType.Attention -> UiInformationalBannerStyle.Attention
    InformationalBannerType.Info -> UiInformationalBannerStyle.Info
}

private fun InformationalBannerButton.map(): UiInformationalBannerButton {
    return UiInformationalBannerButton(
        text = text,
        link = link,
    )
}
