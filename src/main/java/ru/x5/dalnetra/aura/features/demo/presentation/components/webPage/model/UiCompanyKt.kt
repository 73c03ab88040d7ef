/*
 * Converts between the domain Company and UiCompany in both directions by matching identical
 * names, so asModel undoes asUi. Neither when has an else, so any new constant must be mapped
 * here.
 */
package ru.x5.dalnetra.aura.features.demo.presentation.components.webPage.model

import ru.x5.dalnetra.aura.features.demo.domain.model.Company

fun Company.asUi() = when (this) {
    Company.X5_GROUP -> UiCompany.X5_GROUP
    Company.PYATEROCHKA -> UiCompany.PYATEROCHKA
    Company.PEREKRESTOK -> UiCompany.PEREKRESTOK
    Company.CHIZHIK -> UiCompany.CHIZHIK
}

fun UiCompany.asModel() = when (this) {
    UiCompany.X5_GROUP -> Company.X5_GROUP
    UiCompany.PYATEROCHKA -> Company.PYATEROCHKA
    UiCompany.PEREKRESTOK -> Company.PEREKRESTOK
    UiCompany.CHIZHIK -> Company.CHIZHIK
}
