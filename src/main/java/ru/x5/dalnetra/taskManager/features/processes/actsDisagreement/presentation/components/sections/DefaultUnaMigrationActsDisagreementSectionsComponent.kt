/*
 * Backs the acts-disagreement sections screen: on its first start it dispatches Init, which reads
 * two permissions and the per-section counts into screen state, while click intents only forward a
 * route to the parent through onRoute. State changes go through updateState from the MVI base
 * class. Loading runs inside launchWithErrorRoot, so a failure is shown as a snackbar whose retry
 * reruns the whole Init sequence.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.sections

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.sections.UnaMigrationActsDisagreementSectionsComponent.Route
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.sections.UnaMigrationActsDisagreementSectionsComponent.Intent
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart
import org.koin.core.component.inject
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.launchWithErrorRoot
import ru.x5.dalnetra.aura.common.features.permissions.domain.HasPermissionUseCase
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.UnaMigrationGetActDisagreementCountsUseCase

class DefaultUnaMigrationActsDisagreementSectionsComponent(
  componentContext: ComponentContext,
  onRoute: (UnaMigrationActsDisagreementSectionsComponent.Route) -> Unit,
) : DefaultScreenMviComponent<
  UnaMigrationActsDisagreementSectionsComponent.Intent,
  UnaMigrationActsDisagreementSectionsComponent.State,
  UnaMigrationActsDisagreementSectionsComponent.Effect,
  UnaMigrationActsDisagreementSectionsComponent.Route,
>(
  componentContext,
  UnaMigrationActsDisagreementSectionsComponent.State(),
  onRoute,
), UnaMigrationActsDisagreementSectionsComponent {

  /**
   * Both use cases are resolved by Koin lazily, on first access, not when the component is
   * constructed.
   */
  private val getActDisagreementCountsUseCase: UnaMigrationGetActDisagreementCountsUseCase by inject()
  private val hasPermissionUseCase: HasPermissionUseCase by inject()

  init {
    // The true argument makes Essenty run this block only on the first start, so returning to the
    // screen does not reload it.
    doOnStart(true) {
      handleIntent(UnaMigrationActsDisagreementSectionsComponent.Intent.Init)
    }
  }

  /**
   * Navigation intents touch no state; only Init loads data.
   */
  override fun handleIntent(intent: UnaMigrationActsDisagreementSectionsComponent.Intent) {
    when (intent) {
      Intent.Init -> handleInitIntent()
      Intent.BackClick -> route(Route.Back)
      Intent.QualityClick -> route(Route.OpenQuality)
      Intent.QuantityClick -> route(Route.OpenQuantity)
    }
  }


  private fun handleInitIntent() {
    // Retry calls handleInitIntent again from scratch, so both permissions are read again along
    // with the counts.
    launchWithErrorRoot(ShowErrorConfig.SnackbarRetry { handleInitIntent() }) {
      // A previous error is cleared here, so a retry shows only the loader.
      updateState { it.copy(isLoading = true, error = null) }

      // Permission results are kept locally and reach state only when the counts load succeeds.
      val hasQualityPermission = hasPermissionUseCase("ACTS_DISAGREEMENT_QUALITY")
      val hasQuantityPermission = hasPermissionUseCase("ACTS_DISAGREEMENT_QUANTITY")

      // On failure the loading flag is reset before the error is rethrown to the error handler
      runCatching { getActDisagreementCountsUseCase() }
        .onSuccess { counts ->
          updateState {
            // Counts are stored as text, so a qualityCount of 5 becomes "5".
            it.copy(
              isLoading = false,
              qualityCount = counts.qualityCount.toString(),
              quantityCount = counts.quantityCount.toString(),
              shelfLifeCount = counts.shelfLifeCount.toString(),
              hasQualityPermission = hasQualityPermission,
              hasQuantityPermission = hasQuantityPermission,
            )
          }
        }
        .onFailure {
          updateState { it.copy(isLoading = false) }
        }
        .getOrThrow()
    }
  }
}
