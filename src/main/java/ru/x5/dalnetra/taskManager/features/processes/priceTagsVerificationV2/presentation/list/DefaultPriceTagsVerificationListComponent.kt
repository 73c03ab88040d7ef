/*
 * Screen component that lists price tag verification documents and turns user intents into
 * navigation routes. Each time the lifecycle resumes, it loads the documents through the use case
 * and keeps the domain list in `documents`, while the screen state holds the UI-mapped copies and
 * a loading flag. Document clicks are resolved against that stored list, so a click only navigates
 * once a load has succeeded. Load failures clear both lists, and exceptions go to the shared error
 * handler, which may show a dialog.
 */
package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.list

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnResume
import java.util.concurrent.CancellationException
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.domain.model.VerifyPriceDocument
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.domain.useCase.GetPriceTagsDocumentsUseCase
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.list.PriceTagsVerificationListComponent.Effect
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.list.PriceTagsVerificationListComponent.Intent
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.list.PriceTagsVerificationListComponent.Route
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.list.PriceTagsVerificationListComponent.State
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.list.analytics.PriceTagsVerificationListAnalytics
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.list.mapper.toUiVerifyPriceDocument
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.list.model.UiVerifyPriceDocument

class DefaultPriceTagsVerificationListComponent(
    componentContext: ComponentContext,
    onRoute: (Route) -> Unit
) : DefaultBaseScreenComponent<Intent, State, Effect, Route>(
    componentContext = componentContext,
    initialState = State(),
    onRoute = onRoute
),
    PriceTagsVerificationListComponent {

    private val analytics: PriceTagsVerificationListAnalytics by inject()

    private val getPriceTagsDocumentsUseCase: GetPriceTagsDocumentsUseCase by inject()

    private val logger = Logger.withTag(this::class.simpleName.orEmpty())

    /**
     * Domain copy of the last successful load; the state carries only UI models, and DocumentClick
     * needs the creation time and position count from here.
     */
    private var documents: List<VerifyPriceDocument> = listOf()

    init {
        setupLifecycleAnalyticEvents(analytics)

        // isOneTime = false reloads the list on every resume, not just the first one, so the list
        // is refreshed after returning from another screen.
        lifecycle.doOnResume(isOneTime = false) {
            onResume()
        }
    }

    private fun onResume() {
        getDocuments()
    }

    override fun handleIntent(intent: Intent) {
        when (intent) {
            Intent.BackClick -> route(Route.Back)
            Intent.CreateDocument -> {
                analytics.createDocumentClicked()
                route(Route.CreateDocument)
            }
            is Intent.DocumentClick -> {
                analytics.documentClicked()
                // If no loaded document matches the clicked number, nothing is routed, but the
                // click analytics event has already been sent.
                val document =
                    documents.firstOrNull { it.documentNumber == intent.documentNumber } ?: return
                route(
                    Route.OpenDocument(
                        documentNumber = intent.documentNumber,
                        createdAt = document.createdAt,
                        pluCount = document.positionCount
                    )
                )
            }
        }
    }

    private fun getDocuments() = launch {
        try {
            // While loading, the list is filled with three generated items so it is not empty.
            // They stay until the request finishes either way.
            updateState { it.copy(documents = getPriceTagsDocumentsForLoading(), isLoading = true) }
            Result.success(getPriceTagsDocumentsUseCase())
        } catch (throwable: Throwable) {
            Logger.e("", throwable)
            // Rethrow only when the coroutine itself was cancelled
            if (throwable is CancellationException) {
                // ensureActive throws only if this coroutine's job is cancelled. A
                // CancellationException from inside the use case while the job is still active
                // becomes an ordinary failure.
                coroutineContext.ensureActive()
            }
            Result.failure(throwable)
        }.onFailure { throwable ->
            documents = listOf()
            updateState { it.copy(documents = listOf(), isLoading = false) }

            // Only Exception subtypes reach the error handler; other Throwables just clear the
            // list and stop loading.
            if (throwable is Exception) {
                onException(throwable)
            }
        }.onSuccess { verifyPriceDocuments ->
            documents = verifyPriceDocuments
            updateState {
                it.copy(documents = verifyPriceDocuments.map { it.toUiVerifyPriceDocument() }, isLoading = false)
            }
        }
    }

    /**
     * The generated items are numbered 0, 1 and 2; every other field has the same fixed value.
     */
    private fun getPriceTagsDocumentsForLoading(): List<UiVerifyPriceDocument> = List(3) { index ->
        UiVerifyPriceDocument(
            documentNumber = "Проверка ценников №$index",
            positionCount = 52,
            createdAt = "19.06.2026 12:34",
            userName = "Сидоров В. Н.",
            userPhoto = null
        )
    }

    override fun onException(exception: Exception) {
        launch {
            // The error handler may return null, and then no dialog is shown; otherwise the dialog
            // closes through hideDialog.
            val model = errorHandler.invoke(throwable = exception)

            model?.showErrorDialog(
                onDismissRequest = ::hideDialog
            )
        }
    }
}
