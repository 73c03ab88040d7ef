/*
 * UI model of one banner button, holding its label text and a link string.
 */
package ru.x5.dalnetra.aura.common.features.infobanner.presentation.model

data class UiInformationalBannerButton(
    val text: String,
    val link: String,
)
