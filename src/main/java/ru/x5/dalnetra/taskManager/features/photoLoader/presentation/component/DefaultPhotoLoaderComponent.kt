/*
 * Runs a photo review screen that lets the user check, delete and upload photos from the file
 * paths it is given. The component receives intents through handleIntent and hands each one to a
 * private handler. Each handler replaces the state through updateStateBy, and file deletion and
 * uploads run in launched coroutines. The upload variant flag is set once, at init, from a
 * permission check and is read when an upload starts. Leaving the screen by back or by the success
 * dialog first deletes every listed file, then routes.
 */
package ru.x5.dalnetra.taskManager.features.photoLoader.presentation.component

import androidx.compose.runtime.mutableStateSetOf
import androidx.compose.runtime.toMutableStateList
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.launch
import kotlinx.io.files.Path
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.storage.userInfo.HasPermissionUseCase
import ru.x5.dalnetra.platform.core.ui.decompose.utils.CoroutineScopeComponent
import ru.x5.dalnetra.platform.core.ui.decompose.utils.createCoroutineContext
import ru.x5.dalnetra.platform.core.utils.io.FileProvider
import ru.x5.dalnetra.taskManager.features.photoLoader.domain.usecase.UploadPhotosUseCase
import ru.x5.dalnetra.taskManager.features.photoLoader.presentation.analytics.PhotoLoaderAnalyticsComponent
import ru.x5.dalnetra.taskManager.features.photoLoader.presentation.component.PhotoLoaderComponent.Effect
import ru.x5.dalnetra.taskManager.features.photoLoader.presentation.component.PhotoLoaderComponent.Intent
import ru.x5.dalnetra.taskManager.features.photoLoader.presentation.component.PhotoLoaderComponent.Route
import ru.x5.dalnetra.taskManager.features.photoLoader.presentation.component.PhotoLoaderComponent.State

/**
 * The paths become a snapshot state list, so in-place removals made later on that same list are
 * observable.
 */
class DefaultPhotoLoaderComponent(
    componentContext: ComponentContext,
    paths: List<String>,
    onRoute: (Route) -> Unit
) : DefaultBaseScreenComponent<Intent, State, Effect, Route>(
    componentContext = componentContext,
    initialState = State(paths = paths.toMutableStateList()),
    onRoute = onRoute,
), PhotoLoaderComponent, CoroutineScopeComponent {

    /**
     * Dependencies are looked up in scope lazily, on first use, not at construction.
     */
    private val analytics: PhotoLoaderAnalyticsComponent by lazy { scope.get() }
    private val fileProvider: FileProvider by lazy { scope.get() }
    private val uploadUseCase: UploadPhotosUseCase by lazy { scope.get() }
    private val hasPermissionUseCase: HasPermissionUseCase by lazy { scope.get() }
    private val logger = Logger.withTag(this::class.simpleName.orEmpty())

    init {
        launch {
            // The permission result picks the upload variant; until this coroutine updates state,
            // State keeps its default isV2Version.
            val isV2Version = hasPermissionUseCase("AURA_MAIN_PHOTOLOADER_V2")
            updateStateBy {
                it.copy(isV2Version = isV2Version)
            }
            // Lifecycle analytics are only set up after the permission check finishes.
            setupLifecycleAnalyticEvents(analytics)
        }
    }

    /**
     * Clears the loading flag and raises the error flag, then logs the full stack trace.
     */
    override fun onException(exception: Exception) {
        updateStateBy { state ->
            state.copy(isLoading = false, isError = true)
        }
        logger.e(exception.stackTraceToString())
    }

    override fun handleIntent(intent: Intent) {
        when (intent) {
            Intent.OnBack -> handleOnBack()
            Intent.UploadPhotoClick -> handleUploadPhotoClick()
            is Intent.OnCheckClickPhoto -> handleOnCheckClickPhoto(intent.path)
            Intent.UncheckAllPhotos -> handleUncheckAllPhotos()
            Intent.OnCloseAlertDialog -> handleOnCloseAlertDialog()
            Intent.OnAcceptDeleteClick -> handleOnAcceptDeleteClick()
            Intent.OnDeleteButtonClick -> updateStateBy { state -> state.copy(showDeleteDialog = true) }
            Intent.OnSuccessAlertDialogButtonClick -> handleOnSuccessAlertDialogButtonClick()
            Intent.CheckAllPhotos -> handleCheckAllPhotos()
            Intent.OpenCamera -> route(Route.OpenCameraAndBack)
        }
    }

    /**
     * Clears the error flag and hides all three dialogs at once, whichever was showing.
     */
    private fun handleOnCloseAlertDialog() {
        updateStateBy { state ->
            state.copy(
                isError = false,
                showDeleteDialog = false,
                showSuccessUploadDialog = false,
                showManyPhotosDialog = false
            )
        }
    }

    /**
     * Both exits delete all photos; this one routes back, while handleOnBack routes to the camera.
     */
    private fun handleOnSuccessAlertDialogButtonClick() {
        deleteAllPhotosAndRouteTo(Route.OnBack)
    }

    private fun handleOnBack() {
        deleteAllPhotosAndRouteTo(Route.OpenCameraAndBack)
    }

    private fun handleCheckAllPhotos() {
        // A new set is filled with every current path, so three paths give three checked entries.
        val paths = state.value.paths
        updateStateBy { state ->
            state.copy(checkedPaths = mutableStateSetOf<String>().apply {
                addAll(
                    paths
                )
            })
        }
    }

    /**
     * Route happens only after the loop has deleted every file in the current path list and hidden
     * the success dialog.
     */
    private fun deleteAllPhotosAndRouteTo(routeTo: Route) {
        launch(createCoroutineContext()) {
            state.value.paths.forEach { filePath ->
                val path = Path(filePath)
                fileProvider.deleteFileOrDirectory(path)
            }
            updateStateBy { state -> state.copy(showSuccessUploadDialog = false) }
            route(routeTo)
        }
    }

    private fun handleOnAcceptDeleteClick() {
        updateStateBy { state -> state.copy(showDeleteDialog = false) }

        // These are the live collections from state; the coroutine removes each deleted path from
        // allPaths in place.
        val checkedPaths = state.value.checkedPaths
        val allPaths = state.value.paths
        launch(createCoroutineContext()) {
            for (filePath in checkedPaths) {
                val path = Path(filePath)
                fileProvider.deleteFileOrDirectory(path)
                allPaths.remove(filePath)
            }
        }
        // The checked set is replaced with a new empty set; the coroutine keeps iterating the old
        // set it captured.
        updateStateBy { state ->
            state.copy(paths = allPaths, checkedPaths = mutableStateSetOf())
        }
    }

    private fun handleOnCheckClickPhoto(path: String) {
        // Membership is toggled on the existing state set in place, and state is then copied with
        // that same reference.
        val checkedPaths = state.value.checkedPaths
        if (checkedPaths.contains(path)) {
            checkedPaths.remove(path)
        } else {
            checkedPaths.add(path)
        }
        updateStateBy { state ->
            state.copy(checkedPaths = checkedPaths)
        }
    }

    private fun handleUncheckAllPhotos() {
        // With nothing checked, state is left unchanged.
        if (state.value.checkedPaths.isNotEmpty()) {
            updateStateBy { state -> state.copy(checkedPaths = mutableStateSetOf()) }
        }
    }

    private fun handleUploadPhotoClick() {
        // At most 20 photos can be uploaded at once
        val isTooMuchPhotos = state.value.checkedPaths.size > 20
        if (state.value.checkedPaths.isNotEmpty() && !isTooMuchPhotos) {
            updateStateBy { state -> state.copy(isLoading = true, isError = false) }
            // The flag is read before launching, so the upload uses the value current at the
            // click.
            val isV2Version = state.value.isV2Version
            launch(createCoroutineContext()) {
                // Copying to a list fixes the selection passed to the use case, so later toggles
                // of the set do not change it.
                val checkedPaths = state.value.checkedPaths.toList()
                uploadUseCase(checkedPaths, isV2Version)
                // The success dialog appears only after the use case returns.
                updateStateBy { state -> state.copy(isLoading = false, showSuccessUploadDialog = true) }
            }
        } else if (isTooMuchPhotos) {
            updateStateBy { state -> state.copy(showManyPhotosDialog = true) }
        }
    }
}
