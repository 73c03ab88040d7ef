/*
 * UI model of one banner. The title may be null when there is no heading, and buttons default to
 * an empty list.
 */
package ru.x5.dalnetra.aura.common.features.infobanner.presentation.model

data class UiInformationalBanner(
    val title: String?,
    val text: String,
    val style: UiInformationalBannerStyle,
    val buttons: List<UiInformationalBannerButton> = emptyList(),
)
