package ru.x5.dalnetra.aura.features.demo.presentation.components.webPage

import ru.x5.dalnetra.aura.features.demo.presentation.components.webPage.model.UiCompany
import ru.x5.dalnetra.aura.features.demo.presentation.components.webPage.model.UiWebPageFunctionality
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

/**
 * Компонент.
 */
public interface DemoWebPageScreenComponent :
  ScreenMviComponent<DemoWebPageScreenComponent.Intent, DemoWebPageScreenComponent.State,
    DemoWebPageScreenComponent.Effect, DemoWebPageScreenComponent.Route> {

    //<editor-fold desc="Routes">
    /**
     * Маршрут.
     */
    public sealed interface Route : UiRoute {

      /**
       * Назад.
       */
      public data object Back : Route

    }
    //</editor-fold>

  //<editor-fold desc="States">
  /**
   * Состояние.
   *
   * @property url                URL-адрес.
   * @property company            Выбранная компания.
   * @property canChangeCompany   Флаг, показывающий, что можно сменить компанию.
   * @property functionality      Функциональность с URL-адресом.
   */
  public data class State(
    val url: String,
    val company: UiCompany,
    val canChangeCompany: Boolean,
    val functionality: UiWebPageFunctionality,
  ) : UiState
  //</editor-fold>

  //<editor-fold desc="Effects">
  /**
   * Эффект.
   */
  public sealed interface Effect : UiEffect
  //</editor-fold>

  //<editor-fold desc="Intents">
  /**
   * Намерения.
   */
  public sealed interface Intent : UiIntent {

    /**
     * Нажата кнопка назад.
     */
    public data object BackButtonClicked : Intent

    /**
     * Нажата кнопка выбора компании.
     */
    public data object X5GroupButtonClicked : Intent

    /**
     * Нажата кнопка выбора компании.
     */
    public data object PyaterochkaButtonClicked : Intent

    /**
     * Нажата кнопка выбора компании.
     */
    public data object PerekrestokButtonClicked : Intent

    /**
     * Нажата кнопка выбора компании.
     */
    public data object ChizhikButtonClicked : Intent
  }
  //</editor-fold>
}
