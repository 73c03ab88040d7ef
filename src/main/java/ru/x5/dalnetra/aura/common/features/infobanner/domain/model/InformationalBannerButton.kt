package ru.x5.dalnetra.aura.common.features.infobanner.domain.model

/** @suppress */
data class InformationalBannerButton(
    val text: String,
    val link: String
)
