/*
 * Presentation-layer mirror of the four Company values, converted in UiCompanyKt.
 */
package ru.x5.dalnetra.aura.features.demo.presentation.components.webPage.model

enum class UiCompany {
    X5_GROUP,
    PYATEROCHKA,
    PEREKRESTOK,
    CHIZHIK
}
