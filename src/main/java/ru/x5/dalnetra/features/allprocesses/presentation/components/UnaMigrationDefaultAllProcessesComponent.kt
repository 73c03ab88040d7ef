/*
 * Drives the "all processes" screen: it loads the user's primary (favorite) and other processes,
 * lets the user edit which ones are primary and in what order, and saves or discards those edits.
 * Intents arrive in handleIntent and change two mutable working lists; after each change the lists
 * are mapped to UI models and written into the screen state. originalProcesses holds the last
 * loaded or saved result and is the baseline for change detection and for discarding edits.
 * Clicking a process either routes to another screen or posts an effect, and three process types
 * choose between the two by a feature flag.
 */
package ru.x5.dalnetra.features.allprocesses.presentation.components

import aura.features.allprocesses.presentation.generated.resources.*
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.launchWithError
import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags
import ru.x5.dalnetra.aura.common.network.aura.error.legacyUnaErrorHandler
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.features.common.featureflags.AuraFeatures
import ru.x5.dalnetra.features.allprocesses.domain.model.AllProcessesAuraFeatures
import ru.x5.dalnetra.features.allprocesses.domain.model.UnaMigrationProcess
import ru.x5.dalnetra.features.allprocesses.domain.model.UnaMigrationProcesses
import ru.x5.dalnetra.features.allprocesses.domain.useCase.UnaMigrationFetchAllProcessesUseCase
import ru.x5.dalnetra.features.allprocesses.domain.useCase.UnaMigrationUpdatePrimaryProcessesOrderUseCase
import ru.x5.dalnetra.features.allprocesses.presentation.model.UnaMigrationUiProcessType
import ru.x5.dalnetra.features.allprocesses.presentation.model.mapper.UiAllProcessMapper
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

internal class UnaMigrationDefaultAllProcessesComponent(
  componentContext: ComponentContext,
  onRoute: (route: UnaMigrationAllProcessesComponent.Route) -> Unit,
) :
  DefaultScreenMviComponent<UnaMigrationAllProcessesComponent.Intent, UnaMigrationAllProcessesComponent.State, UnaMigrationAllProcessesComponent.Effect, UnaMigrationAllProcessesComponent.Route>(
    componentContext = componentContext,
    initialState = UnaMigrationAllProcessesComponent.State(),
    onRoute = onRoute,
),
  UnaMigrationAllProcessesComponent {

  /**
   * Injected lazily through the class's injection support and passed to observeScreenLifecycle,
   * which records telemetry for this screen's lifecycle under this class.
   */
  private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

  init {
    observeScreenLifecycle(screenTelemetry, componentContext, this::class)
  }

  /**
   * Resolved from the component's scope, lazily, on first use in handleInit.
   */
  private val fetchAllProcessesUseCase: UnaMigrationFetchAllProcessesUseCase by scope.inject()

  /**
   * Baseline from the last successful fetch or save. isOrderChanged compares against it, and
   * cancelChanges restores from it. It starts empty so those checks work before the first load
   * finishes.
   */
  private var originalProcesses: UnaMigrationProcesses = UnaMigrationProcesses(
    primary = emptyList(),
    other = emptyList(),
  )

  /**
   * Working copies that the intents edit in place. The state only ever holds mapped UI copies of
   * them, so every edit must be followed by a state update for the screen to see it.
   */
  private val primaryProcesses = mutableListOf<UnaMigrationProcess>()
  private val otherProcesses = mutableListOf<UnaMigrationProcess>()

  /**
   * Resolved eagerly from the scope when the component is built, unlike the lazy delegates around
   * it.
   */
  private val updatePrimaryProcessesOrderUseCase: UnaMigrationUpdatePrimaryProcessesOrderUseCase =
    scope.get<UnaMigrationUpdatePrimaryProcessesOrderUseCase>()

  private val featureFlags: FeatureFlags by inject()

  init {
    // A system back press takes the same path as the on-screen back intent, so unsaved edits
    // trigger the save prompt in both cases.
    registerBackHandler { onBackClick() }
    // isOneTime makes the first load run only on the first start, not every time the lifecycle
    // restarts. Init and RetryClick can still reload explicitly.
    doOnStart(isOneTime = true) { handleInit() }
  }

  /**
   * Intents that need suspend calls (strings, messages, state mapping) run in a new coroutine. The
   * rest are handled synchronously.
   */
  override fun handleIntent(intent: UnaMigrationAllProcessesComponent.Intent) {
    when (intent) {
      is UnaMigrationAllProcessesComponent.Intent.AddProcessToFavoriteClick -> launch {
        onAddProcessToFavoriteClick(intent)
      }
      UnaMigrationAllProcessesComponent.Intent.ApplyClick -> onApplyClick()
      UnaMigrationAllProcessesComponent.Intent.BackClick -> onBackClick()
      UnaMigrationAllProcessesComponent.Intent.EditModeClick -> onEditModeClick()
      UnaMigrationAllProcessesComponent.Intent.Init -> handleInit()
      is UnaMigrationAllProcessesComponent.Intent.ProcessClick -> handleProcessClick(intent.processType)
      is UnaMigrationAllProcessesComponent.Intent.ProcessReorder -> launch { onProcessReorder(intent) }
      is UnaMigrationAllProcessesComponent.Intent.RemoveProcessFromFavoriteClick -> launch {
        onRemoveProcessFromFavoriteClick(intent)
      }
      UnaMigrationAllProcessesComponent.Intent.RetryClick -> handleInit()
      UnaMigrationAllProcessesComponent.Intent.AcceptanceClick -> route(UnaMigrationAllProcessesComponent.Route.Acceptance)
    }
  }

  /**
   * Loads both lists with the loading flag shown. On failure it shows a snackbar whose retry
   * action runs this method again, and it replaces the content with an Error state. On success the
   * result becomes the new baseline and is pushed to the state.
   */
  private fun handleInit() {
    launchWithErrorLoading(
      showConfig = ShowErrorConfig.SnackbarRetry { handleInit() },
      onError = {
        // The error state is set in a new coroutine, so the handler does not wait for the string.
        launch {
          val description = getString(Res.string.features_all_processes__failed_to_load_processes_error)
          updateState { state ->
            state.copy(processesState = UnaMigrationAllProcessesComponent.State.ProcessesState.Error(description = description))
          }
        }
      },
    ) {
      originalProcesses = fetchAllProcessesUseCase()
      updateProcessesState(originalProcesses.primary, originalProcesses.other)
    }
  }

  private fun onBackClick() {
    // Any state other than Data, such as loading or error, counts as not editing, so back routes
    // away at once.
    val isEditMode = (state.value.processesState as? UnaMigrationAllProcessesComponent.State.ProcessesState.Data)?.isEditMode == true
    if (isEditMode) {
      launch {
        // Dialog texts are suspend string lookups, which is why this branch runs inside a
        // coroutine.
        val showConfig = DialogConfig.Confirmation(
          null,
          message = getString(Res.string.features_all_processes__you_want_to_save_all_changes),
          positiveButtonText = getString(Res.string.features_all_processes__save),
          negativeButtonText = getString(Res.string.features_all_processes__flush),
        )
        // Save goes through the same validation and save as Apply. Discard restores the baseline
        // and leaves edit mode.
        showDialog(
          Dialog.Confirmation(
            config = showConfig,
            onPositiveButtonClicked = {
              updatePrimaryProcessOrder()
            },
            onNegativeButtonClicked = {
              cancelChanges()
              setEditModeState(false)
            },
          ),
        )
      }
    } else {
      route(UnaMigrationAllProcessesComponent.Route.Back)
    }
  }

  /**
   * The restore runs in its own coroutine. It writes a fresh Data built from the two lists only,
   * so it does not carry over the isEditMode value that setEditModeState sets at the call site.
   */
  private fun cancelChanges() = launch {
    updateProcessesState(
      primary = originalProcesses.primary,
      other = originalProcesses.other,
    )
  }

  private fun updatePrimaryProcessOrder() {
    // Saving needs at least one primary process. With an empty list the dialog lets the user
    // discard all edits through the negative button. The positive button has no handler, so
    // choosing it leaves the edits in place.
    if (primaryProcesses.size < 1) {
      launch {
        val showConfig = DialogConfig.Confirmation(
          null,
          message = getString(Res.string.features_all_processes__must_be_at_least_one_process_in_primary),
          positiveButtonText = getString(Res.string.features_all_processes__continue_setting_up),
          negativeButtonText = getString(Res.string.features_all_processes__leave_without_save),
        )
        showDialog(
          Dialog.Confirmation(
            config = showConfig,
            onNegativeButtonClicked = {
              cancelChanges()
            },
          ),
        )
      }
      return
    }
    launch {
      updateState { it.copy(isLoading = true) }
      // Failures are logged; cancellation is rethrown if the coroutine is no longer active
      val result: Result<UnaMigrationProcesses> = try {
        // The working list is sent as it is, so the saved order is the current order of the list
        // and its primaryOrder values.
        Result.success(updatePrimaryProcessesOrderUseCase(primaryProcesses))
      } catch (e: Throwable) {
        Logger.e("", e)
        // Catching Throwable also catches cancellation. ensureActive rethrows if this coroutine
        // was cancelled, so a cancelled save stops here instead of reaching the error handler. A
        // cancellation from inside the use case while this coroutine is still active is treated
        // like any other failure.
        if (e is CancellationException) {
          coroutineContext.ensureActive()
        }
        Result.failure(e)
      }
      result
        .onFailure { error ->
          updateState { it.copy(isLoading = false) }
          // On failure the working lists and baseline are left untouched, so the user's edits
          // survive and can be applied again.
          legacyUnaErrorHandler(error)
        }
        .onSuccess { processes ->
          updateState { it.copy(isLoading = false) }
          // The server's response becomes the new baseline. The lists are rebuilt from it, and the
          // rebuilt Data takes its own default edit flag.
          originalProcesses = processes
          updateProcessesState(processes.primary, processes.other)
        }
    }
  }

  /**
   * Replaces both working lists with the given ones, then maps them for display. Primary keeps the
   * order given, while other is sorted by name, so its stored order never matters on screen.
   */
  private suspend fun updateProcessesState(
    primary: List<UnaMigrationProcess>,
    other: List<UnaMigrationProcess>,
  ) {
    primaryProcesses.clear()
    primaryProcesses += primary
    otherProcesses.clear()
    otherProcesses += other
    // These locals shadow the fields and hold mapped UI models, not domain objects.
    val primaryProcesses = primaryProcesses
      .map { UiAllProcessMapper(it) }
    val otherProcesses = otherProcesses
      .map { UiAllProcessMapper(it) }
      .sortedBy { it.name }
    updateState { state ->
      state.copy(
        processesState = UnaMigrationAllProcessesComponent.State.ProcessesState.Data(
          primaryProcesses = primaryProcesses,
          otherProcesses = otherProcesses,
        ),
      )
    }
  }

  private fun setEditModeState(isEditMode: Boolean) {
    // Does nothing unless data is already loaded, so edit mode cannot be switched on during
    // loading or error states.
    val prevProcessesState =
      state.value.processesState as? UnaMigrationAllProcessesComponent.State.ProcessesState.Data
        ?: return
    updateState { state ->
      state.copy(processesState = prevProcessesState.copy(isEditMode = isEditMode))
    }
  }

  private fun onEditModeClick() {
    setEditModeState(true)
  }

  /**
   * A change means a different size, or a different type or primaryOrder at any index. Example:
   * baseline [A(1), B(2)], remove A, then add it back, gives [B(2), A(3)]. Index 0 now holds type
   * B instead of A, so this returns true. The other list is not compared, since any move between
   * lists also changes the primary list.
   */
  private fun isOrderChanged(): Boolean {
    if (originalProcesses.primary.size != primaryProcesses.size) {
      return true
    }
    originalProcesses.primary.forEachIndexed { index, process ->
      val changedProcess = primaryProcesses.getOrNull(index)
      if (changedProcess?.type != process.type || changedProcess?.primaryOrder != process.primaryOrder) {
        return true
      }
    }
    return false
  }

  /**
   * fromProcessId and toProcessId are used as positions in the primary list, not as process ids.
   * The two entries swap places and exchange their primaryOrder values, so each position keeps its
   * number. Example: [A(1), B(2), C(3)] with from 0 and to 2 becomes [C(1), B(2), A(3)].
   */
  private suspend fun onProcessReorder(intent: UnaMigrationAllProcessesComponent.Intent.ProcessReorder) {
    val fromProcess = primaryProcesses[intent.fromProcessId]
    val toProcess = primaryProcesses[intent.toProcessId]
    primaryProcesses[intent.fromProcessId] =
      toProcess.copy(primaryOrder = fromProcess.primaryOrder)
    primaryProcesses[intent.toProcessId] =
      fromProcess.copy(primaryOrder = toProcess.primaryOrder)
    val newPrimaryProcesses = primaryProcesses
      .map { UiAllProcessMapper(it) }
    val otherProcesses = otherProcesses
      .map { UiAllProcessMapper(it) }
      .sortedBy { it.name }
      .toList()
    // If the state stopped being Data while the mapping ran, the state is returned unchanged, but
    // the working lists have already been modified.
    updateState { state ->
      val processesState =
        state.processesState as? UnaMigrationAllProcessesComponent.State.ProcessesState.Data
          ?: return@updateState state
      state.copy(
        processesState = processesState.copy(
          primaryProcesses = newPrimaryProcesses,
          otherProcesses = otherProcesses,
        ),
      )
    }
  }

  /**
   * Primary is capped at 8. At the cap a snackbar is shown and nothing moves. An id not found in
   * other is silently ignored.
   */
  private suspend fun onAddProcessToFavoriteClick(intent: UnaMigrationAllProcessesComponent.Intent.AddProcessToFavoriteClick) {
    if (primaryProcesses.size >= 8) {
      postMessage(
        SnackbarMessage(
          message = getString(Res.string.features_all_processes__you_reached_max_count_of_primary_processes),
        ),
      )
      return
    }
    val processIndex = otherProcesses.indexOfFirst { it.id == intent.processId }
    if (processIndex == -1) {
      return
    }
    val process = otherProcesses.removeAt(processIndex)
    // The new entry is appended with order one greater than the last primary entry, or 1 when
    // primary is empty. Example: last order 3 gives 4. Orders come from the last element, not the
    // maximum, so they follow list position.
    val nextOrderInFavorites = primaryProcesses.lastOrNull()?.primaryOrder ?: 0
    primaryProcesses += process.copy(primaryOrder = nextOrderInFavorites + 1)
    val newPrimaryProcesses = primaryProcesses
      .map { UiAllProcessMapper(it) }
    val otherProcesses = otherProcesses
      .map { UiAllProcessMapper(it) }
      .sortedBy { it.name }
      .toList()
    updateState { state ->
      val processesState =
        state.processesState as? UnaMigrationAllProcessesComponent.State.ProcessesState.Data
          ?: return@updateState state
      state.copy(
        processesState = processesState.copy(
          primaryProcesses = newPrimaryProcesses,
          otherProcesses = otherProcesses,
        ),
      )
    }
  }

  /**
   * An id not found in primary is ignored. The removed process goes to other with its primaryOrder
   * cleared. The remaining primary entries keep their numbers, so removing order 2 from [1, 2, 3]
   * leaves [1, 3].
   */
  private suspend fun onRemoveProcessFromFavoriteClick(intent: UnaMigrationAllProcessesComponent.Intent.RemoveProcessFromFavoriteClick) {
    val processIndex = primaryProcesses.indexOfFirst { it.id == intent.processId }
    if (processIndex == -1) {
      return
    }
    val process = primaryProcesses.removeAt(processIndex)
    otherProcesses += process.copy(primaryOrder = null)
    val newPrimaryProcesses = primaryProcesses
      .map { UiAllProcessMapper(it) }
    val otherProcesses = otherProcesses
      .map { UiAllProcessMapper(it) }
      .sortedBy { it.name }
      .toList()
    updateState { state ->
      val processesState =
        state.processesState as? UnaMigrationAllProcessesComponent.State.ProcessesState.Data
          ?: return@updateState state
      state.copy(
        processesState = processesState.copy(
          primaryProcesses = newPrimaryProcesses,
          otherProcesses = otherProcesses,
        ),
      )
    }
  }

  /**
   * With no difference from the baseline, Apply only leaves edit mode and makes no network call.
   * Otherwise it validates and saves.
   */
  private fun onApplyClick() {
    if (!isOrderChanged()) {
      setEditModeState(false)
      return
    }
    updatePrimaryProcessOrder()
  }

  /**
   * Each process type either routes to a screen or posts an effect, and the when must cover every
   * enum value. Route and effect names do not always match the type name, for example WRITE_OFF
   * routes to WriteOffGk and PROMO_LIST routes to PromoCalendar.
   */
  private fun handleProcessClick(process: UnaMigrationUiProcessType) {
    when (process) {
      UnaMigrationUiProcessType.QUALITY_HOUR -> postEffect(UnaMigrationAllProcessesComponent.Effect.QualityHour)
      UnaMigrationUiProcessType.MARKDOWN -> route(UnaMigrationAllProcessesComponent.Route.Markdown)
      UnaMigrationUiProcessType.WRITE_OFF_MRM -> postEffect(UnaMigrationAllProcessesComponent.Effect.WriteOffMrm)
      UnaMigrationUiProcessType.WRITE_OFF -> route(UnaMigrationAllProcessesComponent.Route.WriteOffGk)
      UnaMigrationUiProcessType.OS_WRITE_OFF -> postEffect(UnaMigrationAllProcessesComponent.Effect.OsWriteOff)
      UnaMigrationUiProcessType.POST_PRODUCTS -> route(UnaMigrationAllProcessesComponent.Route.PostProducts)
      UnaMigrationUiProcessType.MARKDOWN_INDIGO -> launch {
        // The effect is posted when the MarkdownIndigo flag is off, and the route is used when it
        // is on. The flag check suspends, hence the coroutine.
        val isFeatureEnabled = featureFlags.isEnabled(AllProcessesAuraFeatures.MarkdownIndigo)
        if (!isFeatureEnabled) {
          postEffect(UnaMigrationAllProcessesComponent.Effect.MarkdownIndigo)
        } else {
          route(UnaMigrationAllProcessesComponent.Route.MarkdownIndigo)
        }
      }
      UnaMigrationUiProcessType.INVENTORY -> postEffect(UnaMigrationAllProcessesComponent.Effect.Inventory)
      UnaMigrationUiProcessType.ACTS_DISAGREEMENT -> launch {
        // The effect is posted when the ActsDisagreement flag is off, and the route is used when
        // it is on.
        val isFeatureEnabled = featureFlags.isEnabled(AuraFeatures.ActsDisagreement, false)
        if (!isFeatureEnabled) {
          postEffect(UnaMigrationAllProcessesComponent.Effect.ActsDisagreement)
        } else {
          route(UnaMigrationAllProcessesComponent.Route.ActsDisagreements)
        }
      }
      UnaMigrationUiProcessType.GK_ACTS_DISAGREEMENT -> postEffect(UnaMigrationAllProcessesComponent.Effect.GkActsDisagreement)
      UnaMigrationUiProcessType.SEAL_CONTROL -> route(UnaMigrationAllProcessesComponent.Route.SealControl)
      UnaMigrationUiProcessType.ACCEPTANCE -> route(UnaMigrationAllProcessesComponent.Route.Acceptance)
      UnaMigrationUiProcessType.GK_ACCEPTANCE -> postEffect(UnaMigrationAllProcessesComponent.Effect.GkAcceptance)
      UnaMigrationUiProcessType.GK_MARKDOWN -> postEffect(UnaMigrationAllProcessesComponent.Effect.GkMarkdown)
      UnaMigrationUiProcessType.GK_PRINT_LABEL_AUTO_DISCOUNT -> postEffect(
        UnaMigrationAllProcessesComponent.Effect.GkPrintLabelAutoDiscount,
      )
      UnaMigrationUiProcessType.GK_REQUEST_MARK -> postEffect(UnaMigrationAllProcessesComponent.Effect.RequestMark)
      UnaMigrationUiProcessType.MANUFACTURE -> route(UnaMigrationAllProcessesComponent.Route.Manufacture)
      UnaMigrationUiProcessType.FIVE_POST -> postEffect(UnaMigrationAllProcessesComponent.Effect.FivePost)
      UnaMigrationUiProcessType.PALLET_SORTING_RC -> postEffect(
        UnaMigrationAllProcessesComponent.Effect.PalletSortingRc,
      )
      UnaMigrationUiProcessType.POST_RC -> postEffect(UnaMigrationAllProcessesComponent.Effect.PostRc)
      UnaMigrationUiProcessType.MANAGE_RC -> postEffect(UnaMigrationAllProcessesComponent.Effect.ManageRc)
      UnaMigrationUiProcessType.INNER_MARKING -> route(UnaMigrationAllProcessesComponent.Route.InnerMarking)
      UnaMigrationUiProcessType.RETURN_AND_RELOCATION -> postEffect(
        UnaMigrationAllProcessesComponent.Effect.ReturnAndRelocation,
      )
      UnaMigrationUiProcessType.MAIN_CASH_BOX -> postEffect(UnaMigrationAllProcessesComponent.Effect.MainCashBox)
      UnaMigrationUiProcessType.GK_MAIN_CASH_BOX -> postEffect(UnaMigrationAllProcessesComponent.Effect.GkMainCashBox)
      UnaMigrationUiProcessType.GK_RETURN_AND_RELOCATION -> postEffect(
        UnaMigrationAllProcessesComponent.Effect.GkReturnAndRelocation,
      )
      UnaMigrationUiProcessType.GK_ITEM_STORAGES -> postEffect(UnaMigrationAllProcessesComponent.Effect.GkItemStorages)
      UnaMigrationUiProcessType.BASKET_PRODUCTS -> route(UnaMigrationAllProcessesComponent.Route.BasketProducts)
      UnaMigrationUiProcessType.PRICE_TAGS_VERIFICATION -> route(UnaMigrationAllProcessesComponent.Route.PriceTagsVerification)
      UnaMigrationUiProcessType.EXPIRATION_DATES_CALCULATOR -> postEffect(UnaMigrationAllProcessesComponent.Effect.ExpirationDatesCalculator)
      UnaMigrationUiProcessType.PROMO_LIST -> launch {
        // The route is used when the PromoListProcess flag is on, and the effect is posted when it
        // is off.
        val isFeatureEnabled = featureFlags.isEnabled(AuraFeatures.PromoListProcess)
        if (isFeatureEnabled) {
          route(UnaMigrationAllProcessesComponent.Route.PromoCalendar)
        } else {
          postEffect(UnaMigrationAllProcessesComponent.Effect.PromoList)
        }
      }
      UnaMigrationUiProcessType.SHOP_EQUIPMENT_REGISTRY -> route(UnaMigrationAllProcessesComponent.Route.ShopEquipmentRegistry)
      UnaMigrationUiProcessType.PLANOGRAM_LIST -> route(UnaMigrationAllProcessesComponent.Route.PlanogramList)
      UnaMigrationUiProcessType.PERSONAL_SALES -> postEffect(UnaMigrationAllProcessesComponent.Effect.PersonalSales)
      UnaMigrationUiProcessType.CHECK_EXPIRATION_DATES -> route(UnaMigrationAllProcessesComponent.Route.CheckExpirationDates)
      UnaMigrationUiProcessType.ORDERING_SUPPLIES -> postEffect(UnaMigrationAllProcessesComponent.Effect.OrderingSupplies)
      UnaMigrationUiProcessType.ORDERING_CAPEX -> postEffect(UnaMigrationAllProcessesComponent.Effect.OrderingCapex)
      UnaMigrationUiProcessType.APPEALS_TO_GOVERNMENT -> postEffect(UnaMigrationAllProcessesComponent.Effect.AppealsToGovernment)
      UnaMigrationUiProcessType.MARKING_CHECK -> route(UnaMigrationAllProcessesComponent.Route.MarkingCheck)
    }
  }

  // Launches the block with error handling, showing the loading state while it runs
  private inline fun <T> CoroutineScope.launchWithErrorLoading(
    showConfig: ShowErrorConfig,
    noinline onError: (Throwable) -> Unit = {},
    crossinline block: suspend CoroutineScope.() -> T,
  ) {
    // The finally block clears the loading flag whether the block completes, throws or is
    // cancelled. Any exception still reaches launchWithError, which applies showConfig and
    // onError.
    launchWithError(this, showConfig, onError) {
      showLoading()
      try {
        block()
      } finally {
        hideLoading()
      }
    }
  }

  /**
   * The synchronous counterpart of launchWithErrorLoading. It clears the loading flag even if the
   * block throws.
   */
  private fun withLoading(block: () -> Unit) {
    try {
      showLoading()
      block()
    } finally {
      hideLoading()
    }
  }

  /**
   * Only flips isLoading. The content state, including loaded lists or an error, is left as it is.
   */
  private fun showLoading() {
    updateState { it.copy(isLoading = true) }
  }

  private fun hideLoading() {
    updateState { it.copy(isLoading = false) }
  }
}
