/*
 * Converts between WebPageFunctionality and UiWebPageFunctionality in both directions by matching
 * same-named constants, so the round trip returns the starting value. Because neither when has an
 * else, a new constant on either side must be mapped here before the code compiles.
 */
package ru.x5.dalnetra.aura.features.demo.presentation.components.webPage.model

import ru.x5.dalnetra.aura.features.demo.domain.model.WebPageFunctionality

fun WebPageFunctionality.asUi() = when (this) {
    WebPageFunctionality.ABOUT_COMPANY -> UiWebPageFunctionality.ABOUT_COMPANY
    WebPageFunctionality.NEWS -> UiWebPageFunctionality.NEWS
    WebPageFunctionality.VACANCIES -> UiWebPageFunctionality.VACANCIES
}

fun UiWebPageFunctionality.asModel() = when (this) {
    UiWebPageFunctionality.ABOUT_COMPANY -> WebPageFunctionality.ABOUT_COMPANY
    UiWebPageFunctionality.NEWS -> WebPageFunctionality.NEWS
    UiWebPageFunctionality.VACANCIES -> WebPageFunctionality.VACANCIES
}
