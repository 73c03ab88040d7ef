/*
 * Runs the department list screen by turning UI events into navigation, a lookup of a product by
 * scanned barcode, or a department fetch. Init starts the fetch and subscribes to the interactor's
 * department stream, and only that subscription posts list contents into UI state. The fetch shows
 * loading and reports failures. A scan result opens the product's department with its plu, or
 * shows a not-found dialog.
 */
package ru.x5.mrm.qualityHour.departmentList.ui

import java.io.IOException
import kotlinx.coroutines.launch
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.core.exception.network.mrm.MrmHttpException
import ru.x5.mrm.qualityHour.departmentList.domain.DepartmentListInteractor
import ru.x5.mrm.qualityHour.departmentList.ui.model.DepartmentListRouteEvent
import ru.x5.mrm.qualityHour.departmentList.ui.model.DepartmentListUIEvent
import ru.x5.mrm.qualityHour.departmentList.ui.model.DepartmentListUIState

internal class DepartmentListViewModel :
    BaseScreenViewModel<DepartmentListUIEvent, DepartmentListUIState, DepartmentListRouteEvent, DepartmentListStateManager>("DEPARTMENT_LIST") {

    /**
     * Resolved lazily from the screen's DI scope on first use.
     */
    private val interactor: DepartmentListInteractor by scope.inject()

    override fun handleUIEvent(event: DepartmentListUIEvent) {
        when (event) {
            is DepartmentListUIEvent.Init -> onInit()
            is DepartmentListUIEvent.BackClick -> postRouteEvent(DepartmentListRouteEvent.Back)
            is DepartmentListUIEvent.DepartmentClick -> postRouteEvent(
                DepartmentListRouteEvent.OpenDepartment(
                    id = event.id,
                    productPlu = null
                )
            )

            is DepartmentListUIEvent.ScanClick -> {
                postRouteEvent(DepartmentListRouteEvent.OpenScan)
            }

            is DepartmentListUIEvent.ScanResult -> onScanResult(event)

            is DepartmentListUIEvent.Retry -> fetchDepartments()
        }
    }

    private fun onInit() {
        fetchDepartments()
        // The fetch result is not read here; lists reach the UI only through this collector.
        subscribeOnDepartments()
    }

    private fun onScanResult(event: DepartmentListUIEvent.ScanResult) {
        // On failure the exception is rethrown with an attached action that repeats this same
        // scan, so the base error handling can offer a retry.
        launchWithError(onError = { throw it.addAction { onScanResult(event) } }) { // todo если код не нашелся, нужно ли снова показывать сканнер?
            val product = try {
                // The loading flag is cleared in finally, so it resets even when the lookup
                // throws.
                postLoadingState(true)
                interactor.addOrUpdateProductByPlu(event.barcode.value)
            } finally {
                postLoadingState(false)
            }
            if (product == null) {
                postUiMessage(
                    UiMessage.SimpleDialog(
                        message = stateManager.productNotFoundGk,
                    )
                )
            } else {
                postRouteEvent(DepartmentListRouteEvent.OpenDepartment(product.departmentId, product.plu))
            }
        }
    }

    private fun fetchDepartments() {
        launchWithError(onError = {
            if (it is MrmHttpException && it.responseCode == 400) {
                try {
                    val list = if (it.errorData != null) {
                        Json.decodeFromString(ListSerializer(String.serializer()), it.errorData!!)
                    } else {
                        null
                    }
                    val message = list?.joinToString("\n") ?: it.errorMessage.orEmpty()
                    postMessage(UiMessage.Toast(message))
                } catch (ex: IOException) {
                    Unit // no op
                } catch (ex: SerializationException) {
                    Unit // no op
                }
            }
            postUiState(stateManager.update(emptyList(), true))
            it
        }) {
            try {
                postLoadingState(true)
                interactor.fetchDepartments()
            } finally {
                postLoadingState(false)
            }
        }
    }

    private fun subscribeOnDepartments() {
        launch {
            interactor.getDepartments().collect {
                postUiState(stateManager.update(it, false))
            }
        }
    }

    /**
     * The state manager comes from the same DI scope as the interactor.
     */
    override fun initStateManager(): DepartmentListStateManager = scope.get()
}
