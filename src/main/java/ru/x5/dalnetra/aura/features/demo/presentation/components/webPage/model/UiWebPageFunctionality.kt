/*
 * Presentation-layer mirror of the three WebPageFunctionality values, one per page.
 */
package ru.x5.dalnetra.aura.features.demo.presentation.components.webPage.model

enum class UiWebPageFunctionality {
    ABOUT_COMPANY,
    NEWS,
    VACANCIES
}
