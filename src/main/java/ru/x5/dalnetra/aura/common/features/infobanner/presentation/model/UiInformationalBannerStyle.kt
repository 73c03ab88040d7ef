/*
 * UI banner styles, mapped one-to-one from the domain banner types. The constant names also appear
 * in the icon identifier strings.
 */
package ru.x5.dalnetra.aura.common.features.infobanner.presentation.model

enum class UiInformationalBannerStyle {
    Negative,
    Positive,
    Attention,
    Info,
}
