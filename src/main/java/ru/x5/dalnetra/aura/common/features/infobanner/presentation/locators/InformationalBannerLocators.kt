/*
 * Builds identifier strings for banner icons and backgrounds by appending an enum constant's name
 * to a fixed prefix. For example, style Info gives InformationalBanner_Icon_Info.
 */
package ru.x5.dalnetra.aura.common.features.infobanner.presentation.locators

import ru.x5.dalnetra.aura.common.features.infobanner.presentation.model.UiInformationalBannerStyle
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloBannerType

object InformationalBannerLocators {

    fun icon(style: UiInformationalBannerStyle): String {
        return "InformationalBanner_Icon_${style.name}"
    }

    /**
     * The result depends on the enum name, so renaming a HaloBannerType constant changes the
     * string.
     */
    fun background(type: HaloBannerType): String {
        return "InformationalBanner_Background_${type.name}"
    }
}
