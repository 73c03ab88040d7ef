/*
 * Screen component that shows a web page chosen by a functionality and a company, and lets the
 * user switch company or go back. The initial State gets its url from getUrl with the given
 * functionality and company, and sets canChangeCompany to false only for VACANCIES. Intents go
 * through handleIntent: back becomes Route.Back, and the four company buttons go through
 * switchCompany, which rebuilds url and company in the state. A telemetry recorder is injected and
 * attached to the component lifecycle at construction.
 */
package ru.x5.dalnetra.aura.features.demo.presentation.components.webPage

import com.arkivanov.decompose.ComponentContext

import org.koin.core.component.inject

import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.aura.features.demo.domain.model.Company
import ru.x5.dalnetra.aura.features.demo.domain.model.WebPageFunctionality
import ru.x5.dalnetra.aura.features.demo.presentation.components.webPage.DemoWebPageScreenComponent.Effect
import ru.x5.dalnetra.aura.features.demo.presentation.components.webPage.DemoWebPageScreenComponent.Intent
import ru.x5.dalnetra.aura.features.demo.presentation.components.webPage.DemoWebPageScreenComponent.Route
import ru.x5.dalnetra.aura.features.demo.presentation.components.webPage.DemoWebPageScreenComponent.State
import ru.x5.dalnetra.aura.features.demo.presentation.components.webPage.model.asModel
import ru.x5.dalnetra.aura.features.demo.presentation.components.webPage.model.asUi
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

/**
 * Компонент.
 *
 * @param componentContext      Контекст компонента.
 * @param company               Изначально-выбранная компания.
 * @param functionality         Функциональность сервиса.
 * @param handleRoute           Обработчик событий перехода.
 */
public class DefaultDemoWebPageScreenComponent(
  componentContext: ComponentContext,
  company: Company,
  val functionality: WebPageFunctionality,
  handleRoute: (Route) -> Unit,
) : DemoWebPageScreenComponent,
  DefaultScreenMviComponent<Intent, State, Effect, Route>(
    componentContext = componentContext,
    initialState = State(
      url = getUrl(
        webPageFunctionality = functionality,
        company = company,
      ),
      company = company.asUi(),
      canChangeCompany = functionality != WebPageFunctionality.VACANCIES,
      functionality = functionality.asUi(),
    ),
    onRoute = handleRoute,
  ) {

  //<editor-fold desc="Telemetry">
  // Lazy, so the lookup happens on first access in init.
  private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

  init {
    // Passes the runtime class of this component, so the screen lifecycle is recorded under the
    // concrete class.
    observeScreenLifecycle(screenTelemetry, componentContext, this::class)
  }
  //</editor-fold>

//<editor-fold desc="Intents">
override fun handleIntent(intent: Intent) {
  // Each of the five Intent subtypes maps to one action, so a new Intent subtype needs its own
  // branch here.
  when (intent) {
    is Intent.BackButtonClicked ->
      route(Route.Back)

    is Intent.X5GroupButtonClicked ->
      switchCompany(Company.X5_GROUP)

    is Intent.PyaterochkaButtonClicked ->
      switchCompany(Company.PYATEROCHKA)

    is Intent.PerekrestokButtonClicked ->
      switchCompany(Company.PEREKRESTOK)

    is Intent.ChizhikButtonClicked ->
      switchCompany(Company.CHIZHIK)
  }
}
//</editor-fold>

//<editor-fold desc="Utils">
private fun switchCompany(company: Company) {
  val currentState = state.value

  // Compares domain values after asModel, so clicking the company that is already selected skips
  // updateStateBy entirely.
  if (currentState.company.asModel() != company) {
    updateStateBy {
      // Only url and company change, and canChangeCompany and functionality stay as they are; for
      // example, with PYATEROCHKA selected, ChizhikButtonClicked sets url to getUrl(current
      // functionality, CHIZHIK) and company to CHIZHIK.asUi().
      it.copy(
        url = getUrl(
          webPageFunctionality = currentState.functionality.asModel(),
          company = company,
        ),
        company = company.asUi(),
      )
    }
  }
}
//</editor-fold>
}
