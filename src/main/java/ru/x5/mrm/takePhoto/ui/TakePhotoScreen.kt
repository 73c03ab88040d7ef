/*
 * Hosts a full-screen camera screen that takes one or several photos and hands their file paths
 * back to the caller. The screen turns Compose input into TakePhotoUIEvent values through
 * postEvent and reads the view model's uiState back to draw itself. It reacts to
 * TakePhotoRouteEvent values by opening the gallery, opening system settings, returning the result
 * or going back. The camera is shown only after the CAMERA permission is granted. Each capture is
 * written to a new cache file, and its path or error is fed back to the view model as an event.
 * The screen is Parcelable and carries only its TakePhotoScreenParameters.
 */
package ru.x5.mrm.takePhoto.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Parcel
import android.os.Parcelable
import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.resolutionselector.AspectRatioStrategy
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.view.CameraController
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.LayoutDirection
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import java.io.File
import java.util.UUID
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.suspendCancellableCoroutine
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.color.takePhotoOverlay40
import ru.x5.mrm.composeResources.color.transparent
import ru.x5.mrm.composeResources.icon.AppIcon
import ru.x5.mrm.composeUiComponents.appBar.TopBarStandaloneButton
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.camera.Camera
import ru.x5.mrm.composeUiComponents.camera.getPreferredAspectRatio
import ru.x5.mrm.composeUiComponents.camera.rememberCameraController
import ru.x5.mrm.composeUiComponents.image.AppAsyncImage
import ru.x5.mrm.composeUiComponents.image.GalleryImageThumbnail
import ru.x5.mrm.composeUiComponents.image.rememberAppAsyncImageState
import ru.x5.mrm.composeUiComponents.message.UiMessageHost
import ru.x5.mrm.composeUiComponents.message.UiMessageHostState
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.modifier.zoomable
import ru.x5.mrm.composeUiComponents.permission.CheckPermissionsOnScreen
import ru.x5.mrm.composeUiComponents.permission.PermissionBlockScreen
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.gallery.ui.GalleryScreen
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.withTransition
import ru.x5.mrm.navigation.core.getActivity
import ru.x5.mrm.navigation.core.result.ResultScreen
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.mrm.takePhoto.ui.model.TakePhotoRouteEvent
import ru.x5.mrm.takePhoto.ui.model.TakePhotoScreenParameters
import ru.x5.mrm.takePhoto.ui.model.TakePhotoUIEvent
import ru.x5.mrm.takePhoto.ui.model.TakePhotoUIState
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen
import ru.x5.una.ui.utils.orientation.UnlockScreenOrientation

/**
 * Its only state is takePhotoScreenParameters, whose isMultiPhoto flag chooses between
 * single-photo mode (a full-screen preview of the first photo) and multi-photo mode (a thumbnail
 * strip), and which is the only thing written to or read from a Parcel.
 */
class TakePhotoScreen(
    private val takePhotoScreenParameters: TakePhotoScreenParameters,
) : VMScreen<TakePhotoUIEvent, TakePhotoUIState, TakePhotoRouteEvent>(),
    ResultScreen<TakePhotoScreenResult>, Parcelable {

    /**
     * The view model is created through Compose's viewModel(), so it belongs to the current
     * ViewModelStoreOwner rather than to this screen instance.
     */
    @Composable
    override fun getViewModel(): BaseScreenViewModel<TakePhotoUIEvent, TakePhotoUIState, TakePhotoRouteEvent, *> =
        viewModel<TakePhotoScreenViewModel>()

    @Composable
    override fun HandleRouteEvents() {
        // The activity is needed both for opening system settings and for returning the result
        // when there is no stack entry to pop back to.
        val activity = LocalContext.current.getActivity()
        val router = LocalRouter.currentOrThrow
        val navigator = LocalStackNavigator.currentOrThrow

        // System back is not handled here directly but sent to the view model as Back, which later
        // answers with a route event.
        BackHandler { postEvent(TakePhotoUIEvent.Back) }

        RouteEventsEffect { event ->
            when (event) {
                is TakePhotoRouteEvent.Gallery -> navigator.push(
                    GalleryScreen(
                        event.photos,
                        event.photoIndex,
                    ).withTransition(NodeTransition.SlideFromDownToUp)
                )

                is TakePhotoRouteEvent.OpenAppSettings -> router.openSystemAppSetting(activity)
                is TakePhotoRouteEvent.Result -> {
                    // When the screen sits on a navigator stack, the photos go back to the
                    // previous screen through pop, keyed by TakePhotoScreenResult's canonical
                    // class name. The receiver must use that same key.
                    if (navigator.canPop) {
                        pop(
                            navigator = navigator,
                            key = TakePhotoScreenResult::class.java.canonicalName as String,
                            result = TakePhotoScreenResult(photos = event.photos.toList())
                        )
                    } else {
                        // With nothing to pop, the screen is the activity's root, so the paths go
                        // back as an activity result in a string array list extra named
                        // "photo_list", and the activity is then finished.
                        activity.setResult(
                            Activity.RESULT_OK,
                            Intent().putStringArrayListExtra("photo_list", ArrayList(event.photos))
                        )
                        activity.finish()
                    }
                }

                is TakePhotoRouteEvent.Back -> {
                    // Back behaves like Result without a payload: it pops when possible, otherwise
                    // it finishes the whole activity.
                    if (navigator.canPop) {
                        navigator.pop()
                    } else {
                        activity.finish()
                    }
                }
            }
        }
    }

    @Composable
    override fun ScreenContent() {
        UnlockScreenOrientation()
        // The view model learns the single/multi mode only through this Init event, so the mode
        // must not be read in the view model before it arrives.
        InitEffect { postEvent(TakePhotoUIEvent.Init(takePhotoScreenParameters.isMultiPhoto)) }
        AppTheme(true) {
            // The transparent status bar with light icons lets the camera preview run under it,
            // while the navigation bar gets the overlay colour behind the action panel.
            SystemUi(
                statusBarColor = AppTheme.colors.transparent,
                statusBarDarkIcons = false,
                navigationBarColor = AppTheme.colors.takePhotoOverlay40,
            ) {
                // Stays null until CheckPermissionsOnScreen reports. While it is null the Box
                // shows only its background, so the camera is not bound before the permission
                // state is known.
                var nonGrantedPermissions: List<String>? by remember { mutableStateOf(null) }
                // Clearing uiMessage on dismiss lets the LaunchedEffect below fire again when the
                // next message arrives, even one equal to the previous.
                val uiMessageHostState =
                    rememberUiMessageHostState(onDismiss = { uiMessage = null })
                // Keyed on uiMessage, so each change to a non-null message shows it once, while a
                // change to null does nothing.
                LaunchedEffect(uiMessage) {
                    uiMessage?.let { uiMessageHostState.show(it) }
                }

                // Only CAMERA is checked. notGranted is the list of permissions still missing, so
                // an empty list means the camera can be used.
                CheckPermissionsOnScreen(
                    permissions = listOf(android.Manifest.permission.CAMERA)
                ) { notGranted ->
                    nonGrantedPermissions = notGranted
                }
                val navigationIcon = AppTheme.icons.x24.arrowBack
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(AppTheme.colors.background5),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // An empty list shows the camera content and a non-empty list shows the block
                    // screen. Leaving the camera content removes it from composition, and its
                    // DisposableEffect then unbinds the controller.
                    nonGrantedPermissions?.let { permissions ->
                        if (permissions.isNotEmpty()) {
                            // Pending messages are dropped while the camera is blocked, so they do
                            // not appear over the permission screen.
                            LaunchedEffect(permissions) {
                                if (!nonGrantedPermissions.isNullOrEmpty()) {
                                    uiMessage = null
                                }
                            }
                            PermissionBlockScreen(
                                permissions = permissions.toList(),
                                onBackClick = { postEvent(TakePhotoUIEvent.Back) },
                                onSettingsClick = { postEvent(TakePhotoUIEvent.OpenSettings) },
                                navigationIcon = navigationIcon,
                            )
                        } else {
                            TakePhotoScreenContent(
                                uiMessageHostState = uiMessageHostState,
                                navigationIcon = navigationIcon
                            )
                        }
                    }
                }
            }
        }
    }

    @Composable
    private fun BoxScope.TakePhotoScreenContent(
        uiMessageHostState: UiMessageHostState,
        navigationIcon: AppIcon,
    ) {
        // The lifecycle owner is the one the controller gets bound to below, so the camera follows
        // the lifecycle of the hosting screen.
        val lifecycleOwner = LocalLifecycleOwner.current
        val context: Context = LocalContext.current
        val configuration: Configuration = LocalConfiguration.current

        val cameraController = rememberCameraController()
        // isCameraReady gates the selector effect below: cameraSelector is only assigned after
        // initialization has finished.
        var isCameraReady by remember { mutableStateOf(false) }
        var hasFrontCamera by remember { mutableStateOf(false) }
        var hasFlash by remember { mutableStateOf(false) }

        LaunchedEffect(Unit) {
            // Cameras can only be queried once the controller has finished initializing
            suspendCancellableCoroutine<Unit> { continuation ->
                cameraController.initializationFuture.addListener(
                    { continuation.resume(Unit) },
                    ContextCompat.getMainExecutor(context)
                )
            }
            // hasFrontCamera decides whether the switch-camera button is drawn at all. hasFlash is
            // read for the default camera first and re-read after every camera switch.
            hasFrontCamera = cameraController.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA)
            hasFlash = cameraController.cameraInfo?.hasFlashUnit() == true
            isCameraReady = true
        }
        // Keyed on selectedCamera, so each switch re-runs the effect. It first suspends until
        // isCameraReady becomes true, then applies the lens facing. A null selectedCamera leaves
        // the controller's current selector in place.
        LaunchedEffect(uiState.selectedCamera) {
            snapshotFlow { isCameraReady }.first { it }
            uiState.selectedCamera?.let { lensFacing ->
                cameraController.cameraSelector =
                    CameraSelector.Builder().requireLensFacing(lensFacing).build()
            }
            // Flash availability depends on the bound camera. For example, a front camera without
            // a flash unit makes flashMode below null, even though uiState.flashMode keeps its
            // value.
            hasFlash = cameraController.cameraInfo?.hasFlashUnit() == true
        }
        // Runs on first composition and on every flashMode change, so the controller always
        // mirrors the view model's flash mode.
        LaunchedEffect(uiState.flashMode) {
            cameraController.imageCaptureFlashMode = uiState.flashMode
        }
        val aspectRatio = getPreferredAspectRatio()
        // Keyed on Unit, so the aspect ratio is read once per entry into composition. A later
        // change of getPreferredAspectRatio is not applied until the content re-enters
        // composition. Use cases and resolution selectors are configured before bindToLifecycle,
        // so the first binding already uses them.
        DisposableEffect(Unit) {
            val aspectRatioStrategy = when (aspectRatio) {
                // 16:9 keeps 16:9 with automatic fallback, and every other ratio maps to 4:3 with
                // fallback. Preview and capture share the same strategy, so the saved photo
                // matches the framing seen on screen.
                AspectRatio.RATIO_16_9 -> AspectRatioStrategy.RATIO_16_9_FALLBACK_AUTO_STRATEGY
                else -> AspectRatioStrategy.RATIO_4_3_FALLBACK_AUTO_STRATEGY
            }
            cameraController.setEnabledUseCases(CameraController.IMAGE_CAPTURE)
            cameraController.setImageCaptureResolutionSelector(
                ResolutionSelector.Builder().setAspectRatioStrategy(aspectRatioStrategy).build()
            )
            cameraController.setPreviewResolutionSelector(
                ResolutionSelector.Builder().setAspectRatioStrategy(aspectRatioStrategy).build()
            )
            cameraController.isTapToFocusEnabled = true
            cameraController.isPinchToZoomEnabled = true
            cameraController.imageCaptureMode = ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY
            cameraController.bindToLifecycle(lifecycleOwner)

            // Unbinding on dispose releases the camera whenever this content leaves composition,
            // such as when the permission is revoked or the screen is closed.
            onDispose {
                cameraController.unbind()
            }
        }

        Camera(
            cameraController = cameraController,
            modifier = Modifier.fillMaxSize()
        )
        // The switch button moves with orientation: bottom-start in landscape, where the action
        // panel occupies the end edge, and top-end in portrait.
        if (hasFrontCamera) {
            TopBarStandaloneButton(
                modifier = Modifier
                    .systemBarsPadding()
                    .align(
                        alignment = if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            Alignment.BottomStart
                        } else {
                            Alignment.TopEnd
                        }
                    ),
                icon = AppTheme.icons.x24.refresh,
                onClick = { postEvent(TakePhotoUIEvent.SwitchCamera) }
            )
        }
        // In single-photo mode, once a photo exists its full-screen image covers the camera
        // preview. Zoom is enabled only after loading, so gestures never act on an empty image.
        if (uiState.photos.isNotEmpty() && !takePhotoScreenParameters.isMultiPhoto) {
            val appAsyncImageState = rememberAppAsyncImageState(imagePath = uiState.photos.first())
            AppAsyncImage(
                state = appAsyncImageState,
                modifier = Modifier
                    .fillMaxSize()
                    .zoomable(enabled = appAsyncImageState.isLoaded),
                imageBackground = AppTheme.colors.background5
            )
        }

        // Drawn after the preview image, so the back button stays on top of it.
        TopBarStandaloneButton(
            modifier = Modifier.systemBarsPadding().align(Alignment.TopStart),
            icon = navigationIcon,
            onClick = { postEvent(TakePhotoUIEvent.Back) }
        )

        val photosLazyListState = rememberLazyListState()
        // True whenever the list is moved away from its start, either by index or by pixel offset.
        // The effect below then scrolls back to item 0, so the strip always rests on its first
        // item, which is the last photo in uiState.photos.
        val scrollToFirst by remember {
            derivedStateOf {
                photosLazyListState.firstVisibleItemIndex != 0 || photosLazyListState.firstVisibleItemScrollOffset != 0
            }
        }
        LaunchedEffect(scrollToFirst) {
            if (scrollToFirst) {
                photosLazyListState.scrollToItem(index = 0)
            }
        }

        // Landscape places the strip and the panel in a row on the end edge, topped by the
        // status-bar height. Portrait places them in a column at the bottom.
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            val statusBarsPaddingValues = WindowInsets.statusBars.asPaddingValues(LocalDensity.current)
            val topMargin = statusBarsPaddingValues.calculateTopPadding()
            Row(
                modifier = Modifier
                    .fillMaxHeight()
                    .align(alignment = Alignment.CenterEnd)
                    .navigationBarsPadding(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                if (takePhotoScreenParameters.isMultiPhoto) {
                    LazyColumn(
                        modifier = Modifier.fillMaxHeight(),
                        state = photosLazyListState,
                        contentPadding = PaddingValues(
                            start = AppTheme.dimens.offset.side,
                            top = topMargin,
                            end = AppTheme.dimens.offset.side,
                            bottom = AppTheme.dimens.offset.side,
                        ),
                        verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.side),
                    ) {
                        // Reversed, so the last element of uiState.photos comes first. Keys are
                        // the paths, and Lazy lists reject duplicate keys, so every path in the
                        // list must be unique, as the random file names in takePhoto make them.
                        val items = uiState.photos.reversed()
                        items(
                            count = items.size,
                            key = { items[it] },
                            contentType = { null }
                        ) { index ->
                            ScreenPhotoItem(items[index])
                        }
                    }
                }
                // TakePhotoClick is posted before the capture starts, so the view model has begun
                // the capture before either callback can post PictureSaved or TakePictureError.
                TakePhotoActionPanel(
                    takePhoto = {
                        postEvent(TakePhotoUIEvent.TakePhotoClick)
                        takePhoto(context = context, cameraController = cameraController).invoke()
                    },
                    complete = { postEvent(TakePhotoUIEvent.Complete) },
                    closePreview = { postEvent(TakePhotoUIEvent.ClosePreview) },
                    flashModeClick = { postEvent(TakePhotoUIEvent.FlashModeClick) },
                    modifier = Modifier,
                    isLoading = isLoading,
                    isMultiPhoto = takePhotoScreenParameters.isMultiPhoto,
                    isPreviewImage = uiState.photos.isNotEmpty(),
                    flashMode = if (hasFlash) uiState.flashMode else null
                )
            }
        } else {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .navigationBarsPadding(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                if (takePhotoScreenParameters.isMultiPhoto) {
                    // Right-to-left layout makes item 0 start at the right edge, so the newest
                    // photo sits at the end next to where the strip is anchored.
                    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                        LazyRow(
                            modifier = Modifier
                                .align(Alignment.End)
                                .fillMaxWidth(),
                            state = photosLazyListState,
                            contentPadding = PaddingValues(AppTheme.dimens.offset.side),
                            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.side),
                        ) {
                            val items = uiState.photos.reversed()
                            items(
                                count = items.size,
                                key = { items[it] },
                                contentType = { null }
                            ) { index ->
                                ScreenPhotoItem(items[index])
                            }
                        }
                    }
                }
                TakePhotoActionPanel(
                    takePhoto = {
                        postEvent(TakePhotoUIEvent.TakePhotoClick)
                        takePhoto(context = context, cameraController = cameraController).invoke()
                    },
                    complete = { postEvent(TakePhotoUIEvent.Complete) },
                    closePreview = { postEvent(TakePhotoUIEvent.ClosePreview) },
                    flashModeClick = { postEvent(TakePhotoUIEvent.FlashModeClick) },
                    modifier = Modifier,
                    isLoading = isLoading,
                    isMultiPhoto = takePhotoScreenParameters.isMultiPhoto,
                    isPreviewImage = uiState.photos.isNotEmpty(),
                    flashMode = if (hasFlash) uiState.flashMode else null
                )
            }
        }
        // The message host is drawn last in the Box, so it overlays everything else. It uses
        // AppTheme with default arguments, unlike the outer AppTheme(true).
        AppTheme {
            UiMessageHost(
                uiMessageHostState = uiMessageHostState,
                modifier = Modifier.align(Alignment.BottomCenter).systemBarsPadding()
            )
        }
    }

    /**
     * Returns a lambda rather than capturing at once, and callers invoke it immediately. Each call
     * writes to a new cache file named by a random UUID, so earlier captures are never
     * overwritten.
     */
    private fun takePhoto(
        context: Context,
        cameraController: CameraController,
    ) = {
        val file = File(context.cacheDir, "${UUID.randomUUID()}.jpg")
        val metadata = ImageCapture.Metadata().apply {
            // The saved image is mirrored only when the bound camera faces the front.
            isReversedHorizontal =
                cameraController.cameraInfo?.lensFacing == CameraSelector.LENS_FACING_FRONT
        }
        val outputFileOptions =
            ImageCapture.OutputFileOptions.Builder(file).setMetadata(metadata).build()
        cameraController.takePicture(
            outputFileOptions,
            ContextCompat.getMainExecutor(context),
            object : ImageCapture.OnImageSavedCallback {
                // The callbacks run on the main executor passed above. Either one resumes the
                // capture that TakePhotoClick started in the view model: with the saved file's
                // path, or with the capture error.
                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    // Only the absolute path reaches the view model. The file stays in the cache
                    // directory, and this code does not delete it.
                    postEvent(TakePhotoUIEvent.PictureSaved(file.absolutePath))
                }

                override fun onError(exception: ImageCaptureException) {
                    postEvent(TakePhotoUIEvent.TakePictureError(exception))
                }
            }
        )
    }

    /**
     * A taken photo in the strip of a multi-photo shot: a tap opens it in the gallery, the cross
     * deletes it.
     */
    @Composable
    private fun ScreenPhotoItem(photoPath: String) {
        // The path identifies the photo in both ClickPhoto and DeletePhoto, so it is the same
        // value used as the list key.
        GalleryImageThumbnail(
            path = photoPath,
            imageSize = AppTheme.dimens.size.imageM,
            onClick = { postEvent(TakePhotoUIEvent.ClickPhoto(photoPath)) },
            action = GalleryImageThumbnail.Action.Icon(
                icon = AppTheme.icons.x24.cross,
                onClick = { postEvent(TakePhotoUIEvent.DeletePhoto(photoPath)) },
            ),
        )
    }

    /**
     * Together with writeToParcel, this defines the parcel format: the format is exactly the
     * parameters' own, so both sides must stay in step.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TakePhotoScreen> =
            object : Parcelable.Creator<TakePhotoScreen> {
                override fun createFromParcel(source: Parcel): TakePhotoScreen {
                    return TakePhotoScreen(
                        takePhotoScreenParameters = TakePhotoScreenParameters.CREATOR.createFromParcel(
                            source
                        )
                    )
                }

                override fun newArray(size: Int): Array<TakePhotoScreen?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        // Zero means the parcel holds no file descriptors.
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nothing else is written, so any new state added to this screen would be lost across a
        // parcel round trip unless it is also written here and read in CREATOR.
        takePhotoScreenParameters.writeToParcel(dest, flags)
    }
}
