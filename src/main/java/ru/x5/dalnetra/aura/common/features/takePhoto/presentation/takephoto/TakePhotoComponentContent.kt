/*
 * Renders a camera screen that takes photos for an MVI component, gated on the camera permission.
 * The component extension Content first requests the permission. It then shows a loader, the live
 * camera with its controls, or a permission lock with a close button. In the granted branch it
 * builds a camera controller with a photo-capture use case and turns user actions into component
 * intents or into calls on that controller. TakePhotoComponentContent stacks the preview, buttons,
 * the taken photo or a photo strip, and the action panel inside the caller's Box, arranging strip
 * and panel by orientation, while TopBarStandaloneButton is the round icon button used for back
 * and lens switching.
 */
package ru.x5.dalnetra.aura.common.features.takePhoto.presentation.takephoto

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import ru.x5.dalnetra.aura.common.features.camera.presentation.model.camera.BackLensFlashMode
import ru.x5.dalnetra.aura.common.features.camera.presentation.model.camera.CameraLens
import ru.x5.dalnetra.aura.common.features.camera.presentation.rememberCameraControllerState
import ru.x5.dalnetra.aura.common.features.camera.presentation.useCase.photo.rememberPhotoCaptureCameraUseCase
import ru.x5.dalnetra.aura.common.features.permissions.presentation.PermissionsLock
import ru.x5.dalnetra.aura.common.features.takePhoto.presentation.takephoto.component.TakePhotoActionPanel
import ru.x5.dalnetra.aura.common.ui.ds.components.image.HaloAsyncImage
import ru.x5.dalnetra.aura.common.ui.ds.components.image.rememberHaloAsyncImageState
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import androidx.compose.material3.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Close
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Refresh
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.permissions.Permissions
import ru.x5.dalnetra.platform.core.permissions.rememberPermissionsRequestState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.platform.core.ui.utils.compose.orientation.Orientation
import ru.x5.dalnetra.platform.core.ui.utils.compose.orientation.ScreenConfigurationState
import ru.x5.dalnetra.platform.core.ui.utils.compose.orientation.UnlockScreenOrientation
import ru.x5.dalnetra.platform.core.ui.utils.compose.orientation.screenConfigurationState
import ru.x5.dalnetra.platform.core.ui.utils.compose.zoom.rememberZoomState
import ru.x5.dalnetra.platform.core.ui.utils.compose.zoom.zoomable

/**
 * Camera is the only permission requested; the same list goes to the request state and to the lock
 * screen, so both always name the same permissions.
 */
private val requiredPermissions = listOf(Permissions.CAMERA)

@Deprecated("")
@Composable
fun TakePhotoComponent.Content(modifier: Modifier = Modifier) =
    ScreenMviComponentContent {
        UnlockScreenOrientation()

        val permissionsRequestState = rememberPermissionsRequestState(requiredPermissions)
        // The holder itself, not just its value, is passed to the request object so its callbacks
        // can write Granted or Denied into it; starting at Initial keeps the loader on screen
        // until an answer arrives.
        val permissionsStateHolder = remember { mutableStateOf(TakePhotoPermissionsState.Initial) }
        val permissionsState by permissionsStateHolder

        // Keyed on permissionsState, so the request runs once on entry; the callbacks set the
        // result, which picks the branch below.
        LaunchedEffect(permissionsState) {
            TakePhotoComponentContentPermissionsRequest(permissionsRequestState, permissionsStateHolder)()
        }

        // Component state read by delegate, so each new state from the component recomposes this
        // content; it supplies initialLens, the photo list and the mode flags used below.
        val state by uiState

        Scaffold(
            modifier = modifier
                .fillMaxSize()
                .background(HaloTheme.colors.surfaceContainerLowest),
            snackbarHost = { AuraMessageHost(messageHostState) }
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(HaloTheme.colors.surfaceContainerLowest),
                contentAlignment = Alignment.TopStart
            ) {
                // Exactly one of three screens is shown per permission state, and only the granted
                // branch creates camera objects, so nothing touches the camera before the
                // permission is granted.
                when (permissionsState) {
                    TakePhotoPermissionsState.Initial -> {
                        LegacyFullScreenLoader(visible = true) {}
                    }

                    TakePhotoPermissionsState.Granted -> {
                        // Coroutine scope tied to the granted branch's composition; a capture
                        // launched here is cancelled if this branch leaves composition.
                        val scope = rememberCoroutineScope()
                        val screenConfigurationState = screenConfigurationState()

                        // The same use case instance is registered with the controller and later
                        // handed to the capture sender on click, so a click captures through the
                        // use case the controller was built with.
                        val cameraUseCase = rememberPhotoCaptureCameraUseCase()

                        // Starts on the lens stored in the component state; later switches go
                        // through the controller and are read back from selectedLens.
                        val cameraControllerState = rememberCameraControllerState(
                            lens = state.initialLens,
                            useCases = listOf(cameraUseCase),
                        )

                        // Controller values are observed as state, so lens switches and flash
                        // toggles recompose the content with the new values.
                        val selectedLens by cameraControllerState.selectedLens
                        val hasLensFlip = cameraControllerState.isLensFlipAvailable
                        val hasBackLensFlash by cameraControllerState.isBackLensFlashlightAvailable
                        val backLensFlashMode by cameraControllerState.backLensFlashMode

                        val onSwitchLensClick = remember<() -> Unit> {
                            { cameraControllerState.switchCameraLens() }
                        }

                        // The click intent is posted synchronously before the capture coroutine is
                        // launched, so the component receives TakePhotoClick ahead of anything the
                        // capture sender produces; the capture itself runs in scope and does not
                        // block the click handler.
                        val onTakePhotoClick = remember {
                            {
                                this@Content.postIntent(TakePhotoComponent.Intent.TakePhotoClick)
                                scope.launch {
                                    TakePhotoCaptureIntentSender(cameraUseCase, this@Content)()
                                }
                            }
                        }

                        TakePhotoComponentContent(
                            uiState = state,
                            navigationIcon = HaloIcons.X24.Close,
                            selectedLens = selectedLens,
                            screenConfigurationState = screenConfigurationState,
                            hasLensFlip = hasLensFlip,
                            hasBackLensFlash = hasBackLensFlash,
                            backLensFlashMode = backLensFlashMode,
                            onBackClick = remember(this@Content) { { this@Content.postIntent(TakePhotoComponent.Intent.Back) } },
                            onSwitchLensClick = onSwitchLensClick,
                            onTakePhotoClick = remember { { onTakePhotoClick() } },
                            onCompleteClick = remember(this@Content) {
                                {
                                    this@Content.postIntent(TakePhotoComponent.Intent.CompleteClick)
                                }
                            },
                            onCloseClick = remember(this@Content) {
                                {
                                    this@Content.postIntent(TakePhotoComponent.Intent.ClosePreviewClick)
                                }
                            },
                            toggleBackLensFlashMode = remember { { cameraControllerState.toggleBackLensFlashMode() } },
                            onGalleryPhotoClick = remember(this@Content) { { this@Content.postIntent(TakePhotoComponent.Intent.GalleryPhotoClick(it)) } },
                            onDeleteClick = remember(this@Content) { { this@Content.postIntent(TakePhotoComponent.Intent.DeletePhoto(it)) } },
                        ) {
                            // Passed as the preview slot; TakePhotoComponentContent draws it
                            // first, so every other control sits on top of the camera image.
                            cameraControllerState.Preview(Modifier.fillMaxSize())
                        }
                    }

                    TakePhotoPermissionsState.Denied -> {
                        // Denied shows a lock screen whose settings button calls openAppSettings
                        // on the request state, plus a close button that posts Back, so the user
                        // can leave without granting.
                        val onOpenAppSettingsClick = remember {
                            { permissionsRequestState.openAppSettings() }
                        }
                        PermissionsLock(
                            permissions = requiredPermissions,
                            onSettingsClick = onOpenAppSettingsClick,
                            modifier = Modifier.fillMaxSize(),
                        ) {
                            IconButton(
                                onClick = remember(this@Content) {
                                    { this@Content.postIntent(TakePhotoComponent.Intent.Back) }
                                },
                            ) {
                                Icon(
                                    imageVector = HaloIcons.X24.Close,
                                    tint = HaloTheme.colors.onSurface,
                                    contentDescription = null,
                                )
                            }
                        }
                    }
                }
            }
        }
    }

/**
 * Side of the square box that frames each top-bar button; the 48 dp button is centred in it,
 * leaving 4 dp on every side.
 */
private val toolbarHeight = 56.dp

/**
 * Children are placed in the receiver Box in z order, later ones on top: camera preview, lens-flip
 * button, full-size taken photo, back button, then photo strip and action panel. The caller's
 * modifier is applied only to the lens-flip button. Callbacks are only forwarded; the only state
 * written here is the strip's scroll position.
 */
@Composable
fun BoxScope.TakePhotoComponentContent(
    uiState: TakePhotoComponent.State,
    navigationIcon: ImageVector,
    selectedLens: CameraLens,
    screenConfigurationState: ScreenConfigurationState,
    hasLensFlip: Boolean,
    hasBackLensFlash: Boolean,
    backLensFlashMode: BackLensFlashMode,
    onBackClick: () -> Unit,
    onSwitchLensClick: () -> Unit,
    onTakePhotoClick: () -> Unit,
    onCompleteClick: () -> Unit,
    onCloseClick: () -> Unit,
    toggleBackLensFlashMode: () -> Unit,
    onGalleryPhotoClick: (url: String) -> Unit,
    onDeleteClick: (url: String) -> Unit,
    modifier: Modifier = Modifier,
    preview: @Composable () -> Unit,
) {
    // True only for the back lens on a device that reports a back flashlight; the remember keys
    // rebuild the derived state whenever either input changes.
    val hasFlash = remember(selectedLens, hasBackLensFlash) {
        derivedStateOf {
            selectedLens == CameraLens.BACK && hasBackLensFlash
        }
    }

    // Null when there is no usable flash, so the action panel then gets no flash mode; e.g. with
    // the front lens selected the panel receives null whatever backLensFlashMode holds, while the
    // back lens with a flashlight passes the current mode through.
    val flashMode by remember(hasFlash, backLensFlashMode) {
        derivedStateOf {
            backLensFlashMode.takeIf { hasFlash.value }
        }
    }

    preview()

    // Shown only when the controller reports a lens flip is available; in landscape it moves to
    // the bottom start, opposite the strip and panel on the end side, otherwise it sits at the top
    // end.
    if (hasLensFlip) {
        TopBarStandaloneButton(
            modifier = modifier.systemBarsPadding().align(alignment = if (screenConfigurationState.configuration.orientation == Orientation.LANDSCAPE) Alignment.BottomStart else Alignment.TopEnd),
            icon = HaloIcons.X24.Refresh,
            onClick = onSwitchLensClick,
        )
    }

    // Single-photo mode with a taken photo shows the first photo full screen. Placed after the
    // lens-flip button, it covers that button, while the back button and action panel drawn later
    // stay on top. Zoom is enabled only once the image has loaded, and the placeholder paints the
    // background colour so the camera preview stays hidden while loading.
    if (uiState.photos.isNotEmpty() && !uiState.isMultiPhoto) {
        val appAsyncImageState =
            rememberHaloAsyncImageState(uiState.photos.first())
        HaloAsyncImage(
            state = appAsyncImageState,
            modifier = Modifier
                .testTag("TakePhoto_Preview")
                .fillMaxSize()
                .zoomable(rememberZoomState(), appAsyncImageState.isLoaded),
            loadingPlaceholder = {
                Box(Modifier.fillMaxSize().background(HaloTheme.colors.surfaceContainerLowest))
            }
        )
    }

    // Always present at top start and drawn above any full-size photo, using the icon the caller
    // passes (Close when called from Content).
    TopBarStandaloneButton(
        modifier = Modifier.systemBarsPadding().align(Alignment.TopStart),
        icon = navigationIcon,
        onClick = onBackClick,
    )

    // One list state serves both the vertical and the horizontal strip; only one of them is
    // composed for a given orientation.
    val photosLazyListState = rememberLazyListState()

    // True when the strip is away from its very start, either by item index or by pixel offset
    // within the first item.
    val scrollToFirst by remember {
        derivedStateOf {
            photosLazyListState.let { state ->
                state.firstVisibleItemIndex != 0 || state.firstVisibleItemScrollOffset != 0
            }
        }
    }

    // Scroll the photo list back to its first item whenever it is scrolled away from it
    LaunchedEffect(scrollToFirst) {
        if (scrollToFirst) {
            // Photos are listed newest first, so index 0 is the latest shot. Because items are
            // keyed and the lazy list keeps its position on the key of the first visible item,
            // adding a photo pushes firstVisibleItemIndex from 0 to 1; scrollToFirst then turns
            // true and this animates the new photo into view.
            photosLazyListState.animateScrollToItem(0)
        }
    }

    // Landscape puts strip and panel in a full-height row on the end side; every other orientation
    // stacks them in a full-width column at the bottom.
    when (screenConfigurationState.configuration.orientation) {
        Orientation.LANDSCAPE -> {
            // The row only pads for the navigation bars, so the status bar height becomes the
            // list's top padding to keep the first photo from sliding under the status bar.
            val statusBarHeight = WindowInsets.statusBars.asPaddingValues(LocalDensity.current).calculateTopPadding()

            Row(
                modifier = Modifier
                    .fillMaxHeight()
                    .align(Alignment.CenterEnd)
                    .navigationBarsPadding(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                if (uiState.isMultiPhoto) {
                LazyColumn(
                        modifier = Modifier.fillMaxHeight(),
                    state = photosLazyListState,
                    contentPadding = PaddingValues(start = HaloTheme.spacings.m8, end = HaloTheme.spacings.m8, bottom = HaloTheme.spacings.m8, top = statusBarHeight),
                    verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
                ) {
                        // Reversed so the newest photo comes first; each URL is the item key, so
                        // the photo list must not hold the same URL twice, because a lazy list
                        // rejects duplicate keys.
                        items(
                            items = uiState.photos.reversed(),
                            key = { it }) { photo ->
                            GalleryItemContent(this, photo, onDeleteClick, onGalleryPhotoClick).Content()
                        }
                }
                }
                // The panel follows the list in the row, so it sits at the far end of the screen;
                // isPicturePreview is true as soon as any photo exists, in either mode.
                TakePhotoActionPanel(
                    modifier = Modifier,
                    onTakePhotoClick = onTakePhotoClick,
                    onComplete = onCompleteClick,
                    onClosePreview = onCloseClick,
                    onFlashModeClick = toggleBackLensFlashMode,
                    flashMode = flashMode,
                    screenConfiguration = screenConfigurationState.configuration,
                    pictureTakingInProcess = uiState.isPhotoProcessing,
                    isMultiPhoto = uiState.isMultiPhoto,
                    isPicturePreview = uiState.photos.isNotEmpty(),
                )
            }
        }

        else -> {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .navigationBarsPadding(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                if (uiState.isMultiPhoto) {
                    // Right-to-left direction makes the row start at the right edge, so item 0,
                    // the newest photo, appears on the right and older ones run leftward; the
                    // direction also applies to the layout inside each gallery item.
                    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                    LazyRow(
                            modifier = Modifier.align(Alignment.End).fillMaxWidth(),
                        state = photosLazyListState,
                            contentPadding = PaddingValues(HaloTheme.spacings.m8),
                        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
                    ) {
                            items(
                                items = uiState.photos.reversed(),
                                key = { it }) { photo ->
                                GalleryItemContent(this, photo, onDeleteClick, onGalleryPhotoClick).Content()
                            }
                        }
                }
                }
                // Placed below the strip in the column, so outside landscape the panel is the
                // bottom-most element, just above the navigation bar padding.
                TakePhotoActionPanel(
                    modifier = Modifier,
                    onTakePhotoClick = onTakePhotoClick,
                    onComplete = onCompleteClick,
                    onClosePreview = onCloseClick,
                    onFlashModeClick = toggleBackLensFlashMode,
                    flashMode = flashMode,
                    screenConfiguration = screenConfigurationState.configuration,
                    pictureTakingInProcess = uiState.isPhotoProcessing,
                    isMultiPhoto = uiState.isMultiPhoto,
                    isPicturePreview = uiState.photos.isNotEmpty(),
                )
            }
        }
    }
}

/**
 * Builds a 48 dp round icon button on a translucent scrim circle inside a 56 dp box; with a null
 * onClick the button still takes clicks but does nothing.
 */
@Composable
fun TopBarStandaloneButton(
    modifier: Modifier = Modifier,
    icon: ImageVector = HaloIcons.X24.ArrowLeft,
    onClick: (() -> Unit)? = null,
    contentColor: Color = HaloTheme.colors.onPrimary,
    backgroundColor: Color = HaloTheme.colors.scrim.copy(0.64f),
) {
    // Keyed on onClick so a new callback replaces the handler, while an unchanged callback keeps a
    // single lambda instance for IconButton.
    val clickHandler = remember<() -> Unit>(onClick) { { onClick?.invoke() } }
    Box(modifier) {
        Box(Modifier.size(toolbarHeight), contentAlignment = Alignment.Center) {
            IconButton(
                onClick = clickHandler,
                modifier = Modifier
                    .size(48.dp)
                    .clip(CircleShape)
                    .background(color = backgroundColor)
            ) {
                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    tint = contentColor,
                )
            }
        }
    }
}
