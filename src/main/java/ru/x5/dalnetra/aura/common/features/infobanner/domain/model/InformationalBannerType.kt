/*
 * Enumerates the four kinds of banner that InformationalBanner carries as its type.
 */
package ru.x5.dalnetra.aura.common.features.infobanner.domain.model

/** @suppress */
enum class InformationalBannerType {
    Negative,
    Positive,
    Attention,
    Info
}
