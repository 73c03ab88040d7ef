package ru.x5.dalnetra.aura.common.features.infobanner.domain.model

/** @suppress */
data class InformationalBanner(
    val id: Int,
    val title: String?,
    val text: String,
    val type: InformationalBannerType,
    val buttons: List<InformationalBannerButton>
)
