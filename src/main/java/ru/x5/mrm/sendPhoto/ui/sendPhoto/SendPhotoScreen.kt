/*
 * Shows the photos to be sent as a grid led by an add tile, with a back button above and a send
 * button below. Taps only post SendPhotoUIEvents to the SendPhotoViewModel from getViewModel, and
 * the view model answers with new uiState, uiMessage, loading flags and SendPhotoRouteEvents.
 * HandleRouteEvents turns those route events into navigator pushes and pops. It also feeds photos
 * returned by the take-photo screen back in as a TakePhotoResult event. ScreenContent only reads
 * uiState, uiMessage and isLoading, so every change to the list goes through the view model.
 */
package ru.x5.mrm.sendPhoto.ui.sendPhoto

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.image.GalleryImageThumbnail
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.resources.R
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.IconButton
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.gallery.ui.GalleryScreen
import ru.x5.mrm.navigation.ResultEffect
import ru.x5.mrm.navigation.withTransition
import ru.x5.mrm.navigation.core.getActivity
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.mrm.sendPhoto.ui.sendPhoto.model.SendPhotoRouteEvent
import ru.x5.mrm.sendPhoto.ui.sendPhoto.model.SendPhotoUIEvent
import ru.x5.mrm.sendPhoto.ui.sendPhoto.model.SendPhotoUIState
import ru.x5.mrm.takePhoto.ui.TakePhotoScreen
import ru.x5.mrm.takePhoto.ui.TakePhotoScreenResult
import ru.x5.mrm.takePhoto.ui.model.TakePhotoScreenParameters
import ru.x5.una.base.navigation.VMScreen

/**
 * Bottom bar made of a surface with a small shadow that holds one full-width send button. Its
 * enabled flag comes from uiState.isSendButtonEnabled, which the view model sets to
 * photos.isNotEmpty() on each add or delete, so the button turns off once the last photo is
 * removed.
 */
@Composable
private fun BottomAppBar(
  isButtonEnabled: Boolean,
  onButtonClick: () -> Unit,
) {
  Surface(
    color = AppTheme.colors.surface,
    shadowElevation = AppTheme.elevations.small,
  ) {
    val photosValid: String = stringResource(id = R.string.send)

    AppPrimaryButton(
      onClick = onButtonClick,
      modifier = Modifier
        .fillMaxWidth()
        .padding(AppTheme.dimens.offset.side),
      enabled = isButtonEnabled,
      text = photosValid,
    )
  }
}

/**
 * A photo tile of the grid, with a cross at its corner that deletes the photo.
 */
@Composable
private fun PhotoItem(
  photo: String,
  onClick: () -> Unit,
  onDeleteClick: () -> Unit,
) {
  // The thumbnail is padded by dp8 on every side, so its image is shrunk by twice that to keep the
  // whole tile at imageL, the grid's fixed column width. With imageL of 100dp and dp8 of 8dp, the
  // image is 84dp and the tile is 100dp. The cross action calls onDeleteClick, while a tap
  // elsewhere calls onClick.
  GalleryImageThumbnail(
    path = photo,
    imageSize = AppTheme.dimens.size.imageL - AppTheme.dimens.offset.dp8 * 2,
    modifier = Modifier.padding(AppTheme.dimens.offset.dp8),
    onClick = onClick,
    action = GalleryImageThumbnail.Action.Icon(icon = AppTheme.icons.x24.cross, onClick = onDeleteClick),
  )
}

/**
 * Parcelize lets the screen be written to a Parcel; the class has no constructor properties, so
 * nothing besides its type is stored.
 */
@Parcelize
class SendPhotoScreen: VMScreen<SendPhotoUIEvent, SendPhotoUIState, SendPhotoRouteEvent>() {

    @Composable
    override fun getViewModel(): BaseScreenViewModel<SendPhotoUIEvent, SendPhotoUIState, SendPhotoRouteEvent, *> {
        // viewModel() returns the instance held by the nearest ViewModelStoreOwner, so
        // recompositions and configuration changes reuse the same SendPhotoViewModel and its photo
        // set.
        return viewModel<SendPhotoViewModel>()
    }

    @Composable
    override fun HandleRouteEvents() {
        // currentOrThrow fails during composition if no stack navigator is provided above this
        // screen.
        val navigator = LocalStackNavigator.currentOrThrow
        val activity = LocalContext.current.getActivity()

        // Result delivered back from the take-photo screen
        ResultEffect<TakePhotoScreenResult> { result ->
            postEvent(SendPhotoUIEvent.TakePhotoResult(result.photos))
        }

        // Each route event from the view model is handled here, using the navigator and activity
        // captured above.
        RouteEventsEffect { event ->
            when (event) {
                is SendPhotoRouteEvent.Back -> {
                    // If pop returns false, the activity is finished instead, so Back on a screen
                    // that cannot be popped closes the activity.
                    if (!navigator.pop()) {
                        activity.finish()
                    }
                }

                is SendPhotoRouteEvent.OpenGallery -> {
                    // The gallery opens with the full photo list and the index of the tapped
                    // photo, sliding up from the bottom.
                    navigator.push(
                        GalleryScreen(event.photos, event.position)
                            .withTransition(NodeTransition.SlideFromDownToUp)
                    )
                }

                is SendPhotoRouteEvent.TakePhoto -> {
                    // The captured photo comes back through the ResultEffect above and is posted
                    // as TakePhotoResult.
                    navigator.push(
                        TakePhotoScreen(TakePhotoScreenParameters(true))
                            .withTransition(NodeTransition.SlideFromDownToUp)
                    )
                }
            }
        }
    }

    @Composable
    override fun ScreenContent() {
        AppTheme {
            SystemUi {
                // Dismissing a message sets uiMessage back to null, so the key of the effect below
                // changes again when the next message arrives, even if that message equals the
                // previous one.
                val uiMessageHostState = rememberUiMessageHostState(onDismiss = {
                    uiMessage = null
                })

                // Keyed on uiMessage, this effect restarts each time the message changes and shows
                // it in the scaffold's message host; a null value shows nothing.
                LaunchedEffect(uiMessage) {
                    uiMessage?.let { uiMessageHostState.show(it) }
                }

                // The loader covers the whole scaffold while isLoading is true, which the view
                // model sets around each send attempt.
                LoaderV2(isLoading) {
                    // The grid below uses fixed columns of imageL width, as many as fit, and
                    // SpaceBetween spreads the leftover width between them.
                    AppScaffold(
                        backgroundColor = AppTheme.colors.background5,
                        appScaffoldState = rememberAppScaffoldState(
                            uiMessageHostState = uiMessageHostState,
                        ),
                        topBar = {
                            AppTopBar(
                                title = stringResource(R.string.sending_photos),
                                navigationIcon = {
                                    IconButton(onClick = {
                                        postEvent(SendPhotoUIEvent.BackClick)
                                    }) {
                                        // The back arrow does not pop directly. It posts
                                        // BackClick, and the view model answers with a Back route
                                        // event that is handled in HandleRouteEvents.
                                        AppTheme.icons.x24.arrowBack.Icon(tint = AppTheme.colors.iconPrimary)
                                    }
                                }
                            )
                        },
                        bottomBar = {
                            BottomAppBar(
                                isButtonEnabled = uiState.isSendButtonEnabled,
                                onButtonClick = {
                                    postEvent(SendPhotoUIEvent.SendClick)
                                }
                            )
                        },
                        content = { contentPadding ->
                            LazyVerticalGrid(
                                columns = GridCells.FixedSize(size = AppTheme.dimens.size.imageL),
                                modifier = Modifier
                                    .padding(contentPadding)
                                    .fillMaxSize(),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                contentPadding = PaddingValues(AppTheme.dimens.offset.side)
                            ) {
                                // The add tile is always the first grid item, ahead of every
                                // photo. It posts AddPhotoClick, which the view model turns into
                                // the TakePhoto route.
                                item {
                                    // Modifier order matters here. Size and then padding give the
                                    // same visible size as a PhotoItem, and clip comes before
                                    // clickable so the touch ripple stays inside the rounded
                                    // shape. Background and border are drawn inside the padded
                                    // area.
                                    Box(
                                        modifier = Modifier
                                            .size(AppTheme.dimens.size.imageL)
                                            .padding(AppTheme.dimens.offset.dp8)
                                            .clip(AppTheme.shapes.small)
                                            .clickable { postEvent(SendPhotoUIEvent.AddPhotoClick) }
                                            .background(
                                                color = AppTheme.colors.background5,
                                                shape = AppTheme.shapes.small
                                            )
                                            .border(
                                                width = 1.dp,
                                                color = AppTheme.colors.border,
                                                shape = AppTheme.shapes.small
                                            ),
                                        contentAlignment = Alignment.Center
                                    ) {
                                        AppTheme.icons.x24.addFilled.Icon(tint = AppTheme.colors.iconAdditional)
                                    }
                                }
                                // Photo paths serve as item keys, which a lazy grid needs to be
                                // unique; the view model holds them in a set, so each path appears
                                // at most once. Tapping a photo posts PhotoClick, and its cross
                                // posts DeletePhotoClick with that path.
                                items(uiState.photos, key = { it }) { photo ->
                                    PhotoItem(
                                        photo = photo,
                                        onClick = { postEvent(SendPhotoUIEvent.PhotoClick(photo)) },
                                        onDeleteClick = { postEvent(SendPhotoUIEvent.DeletePhotoClick(photo)) }
                                    )
                                }
                            }
                        }
                    )
                }
            }
        }
    }
}
