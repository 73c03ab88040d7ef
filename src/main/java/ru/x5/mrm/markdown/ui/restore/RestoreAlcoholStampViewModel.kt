/*
 * This view model runs a screen where an alcohol excise stamp is restored by hand for one product.
 * A Load event stores the product and fetches the stamp kinds, edits to series and number are kept
 * in fields, and Ready checks them before sending the restore request. Each screen state comes
 * from the state manager and is passed on with postUiState. Both network calls handle errors the
 * same way: an auth error saves the call in afterAuthGkSuccess and opens the auth screen, so a
 * later GkAuthSuccess runs it again, while other errors are rethrown with a retry action that
 * repeats the call.
 */
package ru.x5.mrm.markdown.ui.restore

import org.koin.core.scope.get
import ru.x5.mrm.analytics.AnalyticsCategory
import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.analytics.AnalyticsDelegateImpl
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.core.exception.network.gk.GkHttpException
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.markdown.domain.ExciseStampKind
import ru.x5.mrm.markdown.domain.RestoreAlcoholStampInteractor
import ru.x5.mrm.markdown.ui.MarkdownAnalyticEvents
import ru.x5.mrm.markdown.ui.restore.model.RestoreAlcoholStampProduct
import ru.x5.mrm.markdown.ui.restore.model.RestoreAlcoholStampRouteEvent
import ru.x5.mrm.markdown.ui.restore.model.RestoreAlcoholStampUIEvent
import ru.x5.mrm.markdown.ui.restore.model.RestoreAlcoholStampUIState

class RestoreAlcoholStampViewModel :
    BaseScreenViewModel<RestoreAlcoholStampUIEvent, RestoreAlcoholStampUIState, RestoreAlcoholStampRouteEvent,
            RestoreAlcoholStampStateManager>(
        "restoreAlcoholStamp"
    ), AnalyticsDelegate by AnalyticsDelegateImpl(AnalyticsCategory.MARKDOWN) {

    /**
     * Set only by the Load event; restoreExciseStamp reads product.plu, so Load must arrive before
     * Ready.
     */
    private lateinit var product: RestoreAlcoholStampProduct
    private val interactor: RestoreAlcoholStampInteractor = scope.get()

    /**
     * The stamp kind objects carry a mutable selected flag, and selection changes them in place
     * before the same list is passed to the state manager again.
     */
    private var exciseStampKinds = listOf<ExciseStampKind>()

    private var series: String? = null
    private var number: String? = null

    /**
     * Holds the last call that failed on GK auth; it is not cleared after running, so each
     * GkAuthSuccess event repeats that same call.
     */
    private var afterAuthGkSuccess: (() -> Unit)? = null

    override fun initStateManager(): RestoreAlcoholStampStateManager {
        return scope.get()
    }

    override fun handleUIEvent(event: RestoreAlcoholStampUIEvent) {
        when (event) {
            is RestoreAlcoholStampUIEvent.Load -> handleLoadEvent(event)
            is RestoreAlcoholStampUIEvent.NotRead -> handleNotRead()
            is RestoreAlcoholStampUIEvent.Ready -> handleReady()
            is RestoreAlcoholStampUIEvent.GkAuthSuccess -> handleGkAuthSuccess()

            is RestoreAlcoholStampUIEvent.SelectedExciseStampKind -> handleSelectedExciseStampKind(event)

            is RestoreAlcoholStampUIEvent.ChangeNumber -> handleChangeNumber(event)
            is RestoreAlcoholStampUIEvent.ChangeSeries -> handleChangeSeries(event)
            is RestoreAlcoholStampUIEvent.ChangeNumberError -> handleChangeNumberError(event)
            is RestoreAlcoholStampUIEvent.ChangeSeriesError -> handleChangeSeriesError(event)

            is RestoreAlcoholStampUIEvent.AlcoholStampClick -> postRouteEvent(RestoreAlcoholStampRouteEvent.AlcoholStamp)
            is RestoreAlcoholStampUIEvent.Back -> handleBackEvent()

        }
    }

    private fun handleBackEvent() {
        // The exit event is sent before routing back so it is logged for every exit.
        postAnalyticsEvent(MarkdownAnalyticEvents.RestoreAMEvent.EXIT.eventName)
        postRouteEvent(RestoreAlcoholStampRouteEvent.Back)
    }

    private fun handleLoadEvent(event: RestoreAlcoholStampUIEvent.Load) {
        product = RestoreAlcoholStampProduct(
            plu = event.uiRestoreAlcoholStampData?.plu,
            name = event.uiRestoreAlcoholStampData?.name,
            categoryName = event.uiRestoreAlcoholStampData?.categoryName,
            photoUrl = event.uiRestoreAlcoholStampData?.photoUrl
        )

        postUiState(stateManager.updateProduct(product))
        loadExciseStampKinds()
    }

    private fun loadExciseStampKinds() {
        // The retry in onError and the saved call in onGKAuthError both call this method again, so
        // a retry reloads the kinds from the start.
        launchWithGKError(
            onError = {
                throw it.addAction {
                    loadExciseStampKinds()
                }
            },
            onGKAuthError = {
                afterAuthGkSuccess = {
                    loadExciseStampKinds()
                }
                postRouteEvent(RestoreAlcoholStampRouteEvent.GkAuthScreen)
            }
        ) {
            postLoadingState(true)
            try {
                exciseStampKinds = interactor.getExciseStampKinds()
                postUiState(stateManager.updateKinds(exciseStampKinds))
            } finally {
                postLoadingState(false)
            }
        }
    }

    private fun handleGkAuthSuccess() {
        afterAuthGkSuccess?.invoke()
    }

    private fun handleSelectedExciseStampKind(event: RestoreAlcoholStampUIEvent.SelectedExciseStampKind) {
        postAnalyticsEvent(MarkdownAnalyticEvents.RestoreAMEvent.AM_KIND_SELECT.eventName)
        // An id that matches no loaded kind changes nothing and posts no state.
        val selectedKind = exciseStampKinds.find { it.id == event.selectedKindId }
        if (selectedKind != null) {
            // Clearing every flag first keeps exactly one kind selected.
            exciseStampKinds.forEach {
                it.selected = false
            }
            selectedKind.selected = true

            postUiState(stateManager.updateKinds(exciseStampKinds))
        }
    }

    private fun handleChangeSeries(event: RestoreAlcoholStampUIEvent.ChangeSeries) {
        series = event.series
        // The value is kept for check(); the returned state is not posted here.
        stateManager.updateSeries(series)
    }

    private fun handleChangeNumber(event: RestoreAlcoholStampUIEvent.ChangeNumber) {
        number = event.number
        stateManager.updateNumber(number)
    }

    private fun handleChangeSeriesError(event: RestoreAlcoholStampUIEvent.ChangeSeriesError) {
        // A true flag becomes an empty error string, which marks the field with no text, and false
        // clears the error.
        postUiState(
            stateManager.changeSeriesError(
                error = if (event.error) "" else null,
            )
        )
    }

    private fun handleChangeNumberError(event: RestoreAlcoholStampUIEvent.ChangeNumberError) {
        postUiState(
            stateManager.changeNumberError(
                error = if (event.error) "" else null,
            )
        )
    }

    private fun handleReady() {
        postAnalyticsEvent(MarkdownAnalyticEvents.RestoreAMEvent.READY.eventName)
        // When check() fails it has already posted the field errors, so no request is sent.
        if (check()) {
            restoreExciseStamp()
        } else {
            postAnalyticsEvent(MarkdownAnalyticEvents.RestoreAMEvent.ERROR_INPUT.eventName)
        }
    }

    private fun handleNotRead() {
        postAnalyticsEvent(MarkdownAnalyticEvents.RestoreAMEvent.NOT_READ.eventName)
        // The dialog text comes from the state manager's ifAlcoholStampNotReadInfo string.
        showErrorMessage(message = stateManager.ifAlcoholStampNotReadInfo)
    }

    private fun restoreExciseStamp() {
        launchWithGKError(
            onError = {
                throw it.addAction {
                    restoreExciseStamp()
                }
            },
            onGKAuthError = {
                afterAuthGkSuccess = {
                    restoreExciseStamp()
                }
                postRouteEvent(RestoreAlcoholStampRouteEvent.GkAuthScreen)
            }
        ) {
            // With a null plu the block does nothing: no loading state, request or message.
            if (product.plu != null) {
                postLoadingState(true)
                try {
                    // check() has already rejected a null or empty series and number, which the
                    // non-null assertions here depend on.
                    interactor.restoreExciseStampKind(
                        plu = product.plu!!,
                        series = series!!,
                        number = number!!
                    )
                    postRouteEvent(RestoreAlcoholStampRouteEvent.Result)
                } catch (t: Throwable) {
                    // A 422 response carries a message meant for the user; anything else is rethrown
                    when (t) {
                        is GkHttpException -> {
                            if (t.responseCode == 422) {
                                showErrorMessage(
                                    message = t.errorMessage.getOrDummy()
                                )
                            } else {
                                throw t
                            }
                        }
                        else -> throw t
                    }
                } finally {
                    // Runs after the 422 dialog as well as after a rethrown error, so loading
                    // never stays on.
                    postLoadingState(false)
                }
            }
        }
    }

    private fun check(): Boolean {
        // Elvis binds tighter than comparison, so this tests (length ?: 0) < 3; for example "AB"
        // is an error and "ABC" passes, and a number needs at least 8 characters, so "1234567"
        // fails.
        val seriesError = series.isNullOrEmpty()
            .or(series != null && series?.length ?: 0 < 3)
        val numberError = number.isNullOrEmpty()
            .or(number != null && number?.length ?: 0 < 8)

        if (seriesError || numberError) {
            // The state returned here is not posted; only the state from the number call below is
            // posted, after both errors have been set.
            stateManager.changeSeriesError(
                error = if (seriesError) "${stateManager.mustBe} ${stateManager.seriesDigits}" else null
            )
            postUiState(
                stateManager.changeNumberError(
                    error = if (numberError) "${stateManager.mustBe} ${stateManager.numberDigits}" else null
                )
            )
            // Error text joins the mustBe string with the digit-count string for the field, and a
            // field with no error gets null.
            return false
        }
        return true
    }

    /**
     * Every dialog on this screen goes through here as a SimpleDialog, and the title stays null
     * unless a caller passes one.
     */
    private fun showErrorMessage(
        title: String? = null,
        message: String
    ) {
        postUiMessage(
            UiMessage.SimpleDialog(
                title = title,
                message = message
            )
        )
    }


}
