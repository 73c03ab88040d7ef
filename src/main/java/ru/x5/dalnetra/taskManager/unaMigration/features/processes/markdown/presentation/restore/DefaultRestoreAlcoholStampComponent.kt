/*
 * Drives a screen for restoring an alcohol excise stamp: it shows the product passed in, loads the
 * available stamp kinds, lets the user pick one and type a series and a number, then submits them.
 * Intents arrive through handleIntent and are dispatched to private handlers, which keep series,
 * number and the kind list in fields and mirror them into the immutable State via updateState.
 * Network calls run in launched coroutines wrapped in withLoading, and their failures are routed
 * through legacyHandleGkError into either a snackbar or an alert dialog. Submission is gated by
 * check, and only a finished restore call routes to Route.Result.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.restore

import androidx.compose.runtime.toMutableStateList

import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__close
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__digits
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__if_alcohol_stamp_not_read_info
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__must_be

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart

import kotlin.coroutines.cancellation.CancellationException

import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.getPluralString
import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject

import ru.x5.dalnetra.aura.common.network.gk.error.LegacyHandledGkError
import ru.x5.dalnetra.aura.common.network.gk.error.legacyHandleGkError
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.formatting.string.names.getOrDummy
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.ExciseStampKind
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.usecases.GetExciseStampKindsUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.usecases.RestoreExciseStampKindUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.restore.RestoreAlcoholStampComponent.Effect
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.restore.RestoreAlcoholStampComponent.Intent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.restore.RestoreAlcoholStampComponent.Route
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.restore.RestoreAlcoholStampComponent.State
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.restore.model.RestoreAlcoholStampProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.restore.model.UiExciseStampKind
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.restore.model.UiProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.restore.model.UiRestoreAlcoholStampData

/**
 * The param data seeds the product on every lifecycle start, and the base component receives an
 * empty initial State that the handlers fill in.
 */
internal class DefaultRestoreAlcoholStampComponent(
    val param: UiRestoreAlcoholStampData,
    componentContext: ComponentContext,
    onRoute: (Route) -> Unit,
) : DefaultScreenMviComponent<Intent, State, Effect, Route>(
    componentContext,
    State(),
    onRoute,
), RestoreAlcoholStampComponent {
    /**
     * These three collaborators come from Koin lazily, so they are resolved on first use rather
     * than at construction.
     */
    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()
    private val getExciseStampKindsUseCase: GetExciseStampKindsUseCase by inject()
    private val restoreExciseStampKindUseCase: RestoreExciseStampKindUseCase by inject()

    /**
     * Assigned only in handleLoadEvent; restoreExciseStamp reads it, so a Ready intent is expected
     * after the first start has run the load.
     */
    private lateinit var product: RestoreAlcoholStampProduct
    /**
     * Holds the domain kinds because selection flips their mutable selected flag in place; it
     * stays empty until the load succeeds.
     */
    private var exciseStampKinds: List<ExciseStampKind> = emptyList()
    /**
     * Series and number are kept outside State so check can validate the latest typed values
     * without reading State back.
     */
    private var series: String? = null
    private var number: String? = null

    init {
        observeScreenLifecycle(screenTelemetry, componentContext, this::class)
        // doOnStart fires on every start, so returning to the started state rebuilds the product
        // and refetches the kinds, and any earlier selection is replaced by whatever the fresh
        // list carries.
        lifecycle.doOnStart { handleLoadEvent(Intent.Load(param)) }
    }

    override fun handleIntent(intent: Intent) {
        when (intent) {
            is Intent.Load -> handleLoadEvent(intent)
            is Intent.NotRead -> handleNotRead()
            is Intent.Ready -> handleReady()
            is Intent.SelectedExciseStampKind -> handleSelectedExciseStampKind(intent)
            is Intent.ChangeNumber -> handleChangeNumber(intent)
            is Intent.ChangeSeries -> handleChangeSeries(intent)
            is Intent.ChangeNumberError -> handleChangeNumberError(intent)
            is Intent.ChangeSeriesError -> handleChangeSeriesError(intent)
            is Intent.Back -> handleBackEvent()
            is Intent.AlcoholStampClick -> postEffect(Effect.RestoreAlcoholStamp)
        }
    }

    private fun handleBackEvent() {
        route(Route.Back)
    }

    /**
     * The Load payload is nullable; a null payload yields a product whose four fields are all
     * null, which updateProduct then shows through getOrDummy for plu and name.
     */
    private fun handleLoadEvent(intent: Intent.Load) {
        product = RestoreAlcoholStampProduct(
            plu = intent.uiRestoreAlcoholStampData?.plu,
            name = intent.uiRestoreAlcoholStampData?.name,
            categoryName = intent.uiRestoreAlcoholStampData?.categoryName,
            photoUrl = intent.uiRestoreAlcoholStampData?.photoUrl,
        )
        updateProduct(product)
        loadExciseStampKinds()
    }

    private fun loadExciseStampKinds() {
        launch {
            // Success is reported only after the kinds are stored and pushed to State; any throw
            // from the use case lands in the catch and becomes a failure Result.
            val result: Result<Unit> = try {
                withLoading {
                    exciseStampKinds = getExciseStampKindsUseCase()
                    updateKinds(exciseStampKinds)
                }
                Result.success(Unit)
            } catch (t: Throwable) {
                Logger.e("", t)
                // a cancelled coroutine must not turn its cancellation into an ordinary failure
                if (t is CancellationException) {
                    // ensureActive rethrows only when this coroutine's own job is cancelled, so a
                    // CancellationException raised while the job is still active falls through and
                    // is treated as an ordinary failure.
                    coroutineContext.ensureActive()
                }
                Result.failure(t)
            }
            // The lambda receives the handled error and shows its errorMessage as a snackbar; here
            // there is no dialog branch as there is for the restore call.
            result.legacyHandleGkError {
                postMessage(SnackbarMessage(it.errorMessage))
            }
        }
    }

    /**
     * Only the first kind whose id matches is marked; an unknown id leaves every flag and the
     * State untouched, and a match first clears all flags so at most one kind ends up selected.
     */
    private fun handleSelectedExciseStampKind(intent: Intent.SelectedExciseStampKind) {
        exciseStampKinds.firstOrNull { it.id == intent.selectedKindId }?.let {
            exciseStampKinds.forEach { it.selected = false }
            it.selected = true
            updateKinds(exciseStampKinds)
        }
    }


    /**
     * The field feeds check while the State copy feeds the text field on screen.
     */
    private fun handleChangeSeries(intent: Intent.ChangeSeries) {
        series = intent.series
        updateState { it.copy(series = intent.series) }
    }

    private fun handleChangeNumber(intent: Intent.ChangeNumber) {
        number = intent.number
        updateState { it.copy(number = intent.number) }
    }

    /**
     * A true flag stores a non-null marker with no text and false clears it to null; the worded
     * messages come only from check.
     */
    private fun handleChangeSeriesError(intent: Intent.ChangeSeriesError) {
        updateState { it.copy(seriesError = if (intent.error) "" else null) }
    }

    private fun handleChangeNumberError(intent: Intent.ChangeNumberError) {
        updateState { it.copy(numberError = if (intent.error) "" else null) }
    }

    /**
     * check suspends because it loads localized strings, and restoreExciseStamp starts only when
     * both fields pass.
     */
    private fun handleReady() {
        launch {
            if (check()) {
                restoreExciseStamp()
            }
        }
    }

    private fun handleNotRead() {
        launch {
            showErrorMessage(message = getString(Res.string.markdown__if_alcohol_stamp_not_read_info))
        }
    }

    /**
     * Launches its own coroutine, so handleReady's coroutine finishes as soon as this is started.
     */
    private fun restoreExciseStamp() {
        launch {
            val result: Result<Unit> = try {
                // With a null plu the call is skipped and the result still counts as success, so
                // no route and no error message follow.
                if (product.plu != null) {
                    withLoading {
                        // The non-null assertions on series and number rely on check having just
                        // rejected null or short values.
                        restoreExciseStampKindUseCase(product.plu!!, series!!, number!!)
                        // The route sits inside withLoading after the use case, so it is reached
                        // only when the restore call returns without throwing.
                        route(Route.Result)
                    }
                }
                Result.success(Unit)
            } catch (t: Throwable) {
                Logger.e("", t)
                // a cancelled coroutine must not turn its cancellation into an ordinary failure
                if (t is CancellationException) {
                    coroutineContext.ensureActive()
                }
                Result.failure(t)
            }
            result.legacyHandleGkError {
                // UnprocessableContent errors get a blocking alert, with getOrDummy covering a
                // null message, while every other handled error goes to a snackbar.
                if (it is LegacyHandledGkError.UnprocessableContent) {
                    showErrorMessage(message = it.errorMessage.getOrDummy())
                } else {
                    postMessage(SnackbarMessage(it.errorMessage))
                }
            }
        }

    }

    /**
     * For example, series "AB" (length 2) and number "12345678" (length 8): seriesError is true
     * and numberError false, so State gets a series message built from markdown__must_be and the
     * plural for 3, number error null, and the method returns false.
     */
    private suspend fun check(): Boolean {
        val seriesError = series.isNullOrEmpty() || series!!.length < 3
        val numberError = number.isNullOrEmpty() || number!!.length < 8
        if (seriesError || numberError) {
            // The count 3 picks the plural form and is also passed as the format argument,
            // matching the minimum length tested above; the same pairing with 8 is used for the
            // number.
            val seriesDigits = getPluralString(Res.plurals.markdown__digits, 3, 3)
            val seriesError = if (seriesError) {
                "${getString(Res.string.markdown__must_be)} $seriesDigits"
            } else null
            val numberDigits = getPluralString(Res.plurals.markdown__digits, 8, 8)
            val numberError = if (numberError) {
                "${getString(Res.string.markdown__must_be)} $numberDigits"
            } else null
            // Both errors are written together, so a field that now passes has any earlier error
            // cleared while the other keeps its message.
            updateState { it.copy(seriesError = seriesError, numberError = numberError) }
            return false
        }
        return true
    }

    /**
     * Runs in a launched coroutine because getString for the close button label is suspending, so
     * callers need not be suspend themselves.
     */
    private fun showErrorMessage(title: String? = null, message: String) {
        launch {
            showDialog(
                Dialog.Alert(
                    DialogConfig.Alert(
                        title = title,
                        message = message,
                        buttonText = getString(Res.string.markdown__close),
                    )
                )
            )
        }
    }

    /**
     * plu and name are shown via getOrDummy, while categoryName and photoUrl pass through as they
     * are, possibly null.
     */
    private fun updateProduct(product: RestoreAlcoholStampProduct) {
        updateState {
            it.copy(
                product = UiProduct(
                    plu = product.plu.getOrDummy(),
                    name = product.name.getOrDummy(),
                    categoryName = product.categoryName,
                    photoUrl = product.photoUrl
                )
            )
        }
    }

    /**
     * Each kind is copied into a new UiExciseStampKind, so State never shares the mutable domain
     * objects, and toMutableStateList gives Compose an observable list.
     */
    private fun updateKinds(exciseStampKinds: List<ExciseStampKind>) {
        updateState {
            it.copy(
                exciseStampKinds = exciseStampKinds.map {
                    UiExciseStampKind(
                        id = it.id,
                        name = it.name,
                        photoUrl = it.photoUrl,
                        selected = it.selected
                    )
                }.toMutableStateList()
            )
        }
    }

    /**
     * Being inline, the block can call suspend functions of the caller's coroutine, and the
     * finally resets loading to false on success, on exception and on cancellation alike.
     */
    private inline fun <R> withLoading(block: () -> R): R {
        try {
            updateState { it.copy(loading = true) }
            return block.invoke()
        } finally {
            updateState { it.copy(loading = false) }
        }
    }

}
