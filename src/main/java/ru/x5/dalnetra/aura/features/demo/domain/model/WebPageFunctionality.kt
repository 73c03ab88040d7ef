package ru.x5.dalnetra.aura.features.demo.domain.model

/**
 * Enum of three values whose ordinals follow declaration order.
 */
enum class WebPageFunctionality {
    ABOUT_COMPANY,
    NEWS,
    VACANCIES,
}
