/*
 * Drives a screen that checks a scanned marking code. Each UI event either posts a route event or
 * updates state through the state manager taken from the scope. A scan runs the check use case,
 * shows a dialog for GK responses 404–422, and rethrows other failures with a retry action
 * attached. On success it posts the mapped product info, then loads its photo in a separate
 * coroutine. When GK login is needed, the scan retry is stored and runs on GkAuthSuccess.
 */
package ru.x5.mrm.digitalMarking.ui.checkProduct

import kotlinx.coroutines.launch
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.checks.markingCheck.domain.CheckDataMatrixUseCase
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.core.exception.network.gk.GkHttpException
import ru.x5.mrm.digitalMarking.ui.checkProduct.mapper.UiMarkStatusMapper
import ru.x5.mrm.digitalMarking.ui.checkProduct.model.CheckProductRouteEvent
import ru.x5.mrm.digitalMarking.ui.checkProduct.model.CheckProductUiEvent
import ru.x5.mrm.digitalMarking.ui.checkProduct.model.CheckProductUiState
import ru.x5.mrm.digitalMarking.ui.checkProduct.model.UiDatamatrixInfo
import ru.x5.mrm.photo.domain.LoadProductsPhotosUseCase

class CheckProductViewModel :
    BaseScreenViewModel<CheckProductUiEvent, CheckProductUiState, CheckProductRouteEvent, CheckProductStateManager>(
        "CHECK_PRODUCT"
    ) {

    override fun initStateManager() = scope.get<CheckProductStateManager>()

    /**
     * Both use cases are resolved from the scope on first use, with synchronized init so
     * concurrent first calls get a single instance.
     */
    private val checkDataMatrixUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { scope.get<CheckDataMatrixUseCase>() }
    private val loadProductsPhotosUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { scope.get<LoadProductsPhotosUseCase>() }

    /**
     * Set only by the GK auth error path, and GkAuthSuccess does nothing while it is null.
     */
    private var afterAuthGkSuccess: (() -> Unit)? = null

    override fun handleUIEvent(event: CheckProductUiEvent) {
        when (event) {
            is CheckProductUiEvent.Init -> handleInit(event.datamatrixInfo)
            is CheckProductUiEvent.BackClick -> postRouteEvent(CheckProductRouteEvent.Back)
            is CheckProductUiEvent.ScanResult -> handleScanResult(event.scannedBarcode.value)
            is CheckProductUiEvent.ReadyClick -> postRouteEvent(CheckProductRouteEvent.Back)
            is CheckProductUiEvent.Scan -> postRouteEvent(CheckProductRouteEvent.OpenScan)
            is CheckProductUiEvent.GkAuthSuccess -> afterAuthGkSuccess?.invoke()
        }
    }

    private fun handleInit(datamatrixInfo: UiDatamatrixInfo) {
        val state = stateManager.update(datamatrixInfo = datamatrixInfo)
        postUiState(state)
    }

    private fun handleScanResult(datamatrix: String) {
        // The first lambda rethrows general errors with an action that repeats this same scan. The
        // auth lambda stores that retry and opens GK login.
        launchWithGKError(
            { throw it.addAction { handleScanResult(datamatrix) } },
            onGKAuthError = {
                afterAuthGkSuccess = { handleScanResult(datamatrix) }
                postRouteEvent(CheckProductRouteEvent.LoginGk)
            }
        ) {
            postLoadingState(true)
            // The finally block turns the loading indicator off even when the failure is rethrown.
            val markingProduct = try {
                runCatching {
                    checkDataMatrixUseCase.invoke(datamatrix)
                }.onFailure { throwable ->
                    if (throwable is GkHttpException && throwable.responseCode in 404..422) {
                        postUiMessage(
                            UiMessage.SimpleDialog(
                                title = stateManager.gkSystem,
                                message = formatGkMessage(throwable.errorMessage.orEmpty())
                            )
                        )
                    } else
                        throw throwable
                }.getOrNull()
            } finally {
                postLoadingState(false)
            }
            // After a handled GK error this branch is also reached, so the not-in-task dialog
            // follows the GK dialog.
            if (markingProduct != null) {
                val uiDatamatrixInfo = UiDatamatrixInfo(
                    plu = markingProduct.plu,
                    name = markingProduct.name,
                    message = markingProduct.message,
                    status = UiMarkStatusMapper.invoke(markingProduct.status),
                    photoUrl = null
                )
                val state = stateManager.update(datamatrixInfo = uiDatamatrixInfo)
                postUiState(state)
                markingProduct.plu?.let { getProductPhoto(it) }
            } else postUiMessage(
                UiMessage.SimpleDialog(
                    title = stateManager.markNotInTask,
                    message = stateManager.scanNextMark,
                    buttonText = stateManager.ok
                )
            )
        }
    }

    /**
     * Only the thumbnail whose plu matches is used, and state is not updated if none is found.
     */
    private fun getProductPhoto(plu: String) {
        launch {
            val photos = loadProductsPhotosUseCase.invoke(listOf(plu))
            val url = photos.firstOrNull { it.plu == plu }?.thumbnailUrl
            url?.let { postUiState(stateManager.updatePhoto(it)) }
        }
    }

    /**
     * детектит для последней строки двоеточие и если нашло - удаляет
     */
    private fun formatGkMessage(message: String): String {
        // Trimming first keeps trailing whitespace from hiding the colon, and the second trim
        // removes a space before it. For example, " Not found :\n" becomes "Not found", and only
        // one trailing colon is dropped.
        var formatedMessage = message.trim()
        if (formatedMessage.lastOrNull() == ':') formatedMessage = formatedMessage.dropLast(1)
        return formatedMessage.trim()
    }
}
