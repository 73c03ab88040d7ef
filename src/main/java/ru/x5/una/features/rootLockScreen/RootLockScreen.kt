/*
 * Shows a full-screen block that stops use of the app, with an image, a title, a message and one
 * exit button, all centred on the surface colour. The screen class plugs into the ScreenMVI base:
 * getViewModel supplies a RootLockViewModel, and Content draws the layout, posts ExitClick when
 * the button is pressed and handles the Exit effect. Both that effect and the system back gesture
 * close the activity and remove its task, so this screen can only be left by ending the task.
 */
package ru.x5.una.features.rootLockScreen

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.navigation.core.getActivity
import ru.x5.una.base.ui.screen.BaseScreenViewModel
import ru.x5.una.base.ui.screen.ScreenMVI
import ru.x5.una.features.rootLockScreen.model.RootLockUiEffect
import ru.x5.una.features.rootLockScreen.model.RootLockUiEvent
import ru.x5.una.features.rootLockScreen.model.RootLockUiState
import ru.x5.una.ui.components.appBar.UnaCenterAlignedTopAppBar
import ru.x5.una.ui.components.button.UnaSecondaryButton
import ru.x5.una.ui.components.scaffold.UnaScaffold
import ru.x5.una.ui.theme.UnaTheme

/**
 * Parcelable with no constructor properties, so every instance carries the same empty data.
 */
@Parcelize
class RootLockScreen() : ScreenMVI<RootLockUiState, RootLockUiEvent, RootLockUiEffect>() {

    @Composable
    override fun getViewModel(): BaseScreenViewModel<RootLockUiState, RootLockUiEvent, RootLockUiEffect> =
        viewModel<RootLockViewModel>()

    @Composable
    override fun Content(uiState: State<RootLockUiState>) {
        // Looked up once per composition so that the effect handler and the back handler both
        // close the same activity.
        val activity = LocalContext.current.getActivity()

        // The Exit effect uses finishAndRemoveTask, which ends the activity and also removes its
        // task from the recent-apps list.
        UiEffect {
            when (it) {
                RootLockUiEffect.Exit -> activity.finishAndRemoveTask()
            }
        }
        // Replaces the default back behaviour, so back closes the whole task instead of returning
        // to an earlier screen.
        BackHandler {
            activity.finishAndRemoveTask()
        }

        UnaTheme {
            // The top bar has only a title, no navigation control on this screen.
            UnaScaffold(
                modifier = Modifier.fillMaxSize(),
                topBar = { UnaCenterAlignedTopAppBar(title = AnnotatedString(stringResource(id = R.string.rootLockScreen__top_bar_title))) },
                containerColor = UnaTheme.colors.surface
            ) {
                // The scaffold's content padding is applied first, then the horizontal and bottom
                // offsets add on inside it.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(it)
                        .padding(horizontal = UnaTheme.dimens.offset.dp24)
                        .padding(bottom = UnaTheme.dimens.offset.side),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // This spacer and the one at the end have equal weight, so they split the
                    // leftover height and centre the content block vertically despite
                    // Arrangement.Top.
                    Spacer(modifier = Modifier.weight(1f))
                    // Drawn in a fixed 182 by 85 dp box, and Crop scales the drawable to fill that
                    // box, cutting off whatever overflows.
                    Image(
                        painter = painterResource(id = R.drawable.root_lock_screen_image_rooted_device),
                        contentDescription = "",
                        modifier = Modifier
                            .width(182.dp)
                            .height(85.dp),
                        contentScale = ContentScale.Crop
                    )
                    Text(
                        text = stringResource(id = R.string.rootLockScreen__title),
                        color = UnaTheme.colors.contentPrimary,
                        style = UnaTheme.typography.headlineSmall,
                        textAlign = TextAlign.Center
                    )

                    Spacer(modifier = Modifier.height(UnaTheme.dimens.offset.dp8))

                    Text(
                        text = stringResource(id = R.string.rootLockScreen__message),
                        color = UnaTheme.colors.contentPrimary,
                        style = UnaTheme.typography.bodyMedium,
                        textAlign = TextAlign.Center
                    )

                    Spacer(modifier = Modifier.height(UnaTheme.dimens.offset.dp32))

                    // The click only posts ExitClick; the app actually closes in the Exit branch
                    // of the effect handler above.
                    UnaSecondaryButton(
                        text = AnnotatedString(stringResource(id = R.string.rootLockScreen__exit_from_una)),
                        onClick = { postUiEvent(RootLockUiEvent.ExitClick) }
                    )

                    Spacer(modifier = Modifier.weight(1f))
                }
            }
        }
    }
}
