/*
 * Declares the MVI contract of the demo home screen. The screen posts one Intent per button or
 * card, the component answers with a Route to navigate, and the screen keeps no changing state.
 * Nine intents and nine routes are declared.
 */
package ru.x5.dalnetra.aura.features.demo.presentation.components.home

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

/**
 * The demo's home screen: the profile, exit, the company's pages and the vacancies of each company.
 */
interface DemoHomeScreenComponent :
    ScreenMviComponent<DemoHomeScreenComponent.Intent, DemoHomeScreenComponent.State, DemoHomeScreenComponent.Effect, DemoHomeScreenComponent.Route> {

    /**
     * Every intent is a data object with no payload, so the screen only reports which element was
     * tapped.
     */
    sealed interface Intent : UiIntent {
        data object ProfileButtonClicked : Intent
        data object ExitButtonClicked : Intent
        data object AboutCompanyClicked : Intent
        data object NewsButtonClicked : Intent
        data object VacancySelectionCardClicked : Intent
        data object VacancyCardX5GroupClicked : Intent
        data object VacancyCardPyaterochkaClicked : Intent
        data object VacancyCardPerekrestokClicked : Intent
        data object VacancyCardChizhikClicked : Intent
    }

    /**
     * A single object with no fields, so every state equals every other and the screen renders the
     * same each time.
     */
    data object State : UiState

    sealed interface Effect : UiEffect

    /**
     * Navigation targets, each a data object with no arguments; each of the four companies has its
     * own vacancies route.
     */
    sealed interface Route : UiRoute {
        data object Logout : Route
        data object AboutCompany : Route
        data object News : Route
        data object VacanciesX5Group : Route
        data object VacanciesPyaterochka : Route
        data object VacanciesPerekrestok : Route
        data object VacanciesChizhik : Route
        data object Service : Route
        data object Profile : Route
    }
}
