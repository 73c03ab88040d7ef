/*
 * Shows a full-screen notice that this app build can no longer be used, with an optional button to
 * update or download a replacement. The screen's two constructor values are sent to its view model
 * in an Init event. The view model's state decides whether the button appears, and its Close
 * effect finishes the host activity. Button clicks and the system back press only post UI events;
 * the view model decides what follows. The same two values are written to a Parcel and read back
 * in the same order, so the screen can be recreated.
 */
package ru.x5.una.errors.ui.unsupportedAppVersion

import android.os.Parcel
import android.os.Parcelable
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.core.getActivity
import ru.x5.una.base.ui.screen.BaseScreenViewModel
import ru.x5.una.base.ui.screen.ScreenMVI
import ru.x5.una.errors.ui.unsupportedAppVersion.model.UnsupportedAppVersionUiEffect
import ru.x5.una.errors.ui.unsupportedAppVersion.model.UnsupportedAppVersionUiEvent
import ru.x5.una.errors.ui.unsupportedAppVersion.model.UnsupportedAppVersionUiState
import ru.x5.una.ui.components.button.UnaPrimaryButton
import ru.x5.una.ui.components.scaffold.UnaScaffold
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.theme.icon.Icon

/**
 * isDeprecatedClient picks which of the two text sets is shown. Both values travel through the
 * Parcel as well as the Init event.
 */
class UnsupportedAppVersionScreen(
    private val appDownloadUrl: String?,
    private val isDeprecatedClient: Boolean,
) : ScreenMVI<UnsupportedAppVersionUiState, UnsupportedAppVersionUiEvent, UnsupportedAppVersionUiEffect>() {

    @Composable
    override fun getViewModel(): BaseScreenViewModel<UnsupportedAppVersionUiState, UnsupportedAppVersionUiEvent, UnsupportedAppVersionUiEffect> =
        viewModel<UnsupportedAppVersionViewModel>()

    @Composable
    override fun Content(uiState: State<UnsupportedAppVersionUiState>) {
        // Keying remember on this screen instance keeps the same lambda across recompositions, and
        // builds a new one only for a different screen instance.
        val onUpdateClick = remember(this) { { postUiEvent(UnsupportedAppVersionUiEvent.UnsupportedClickVersion) } }
        val onClose = remember(this) { { postUiEvent(UnsupportedAppVersionUiEvent.CloseClick) } }
        ScreenContent(
            uiState = uiState,
            onUpdateClick = onUpdateClick,
            onClose = onClose
        )
    }

    @Composable
    fun ScreenContent(
        uiState: State<UnsupportedAppVersionUiState>,
        onUpdateClick: () -> Unit,
        onClose: () -> Unit,
    ) {
        val activity = LocalContext.current.getActivity()

        val onEffect = remember(activity) {
            { effect: UnsupportedAppVersionUiEffect ->
                when (effect) {
                    // Finishing the activity closes the whole host activity, not just this screen.
                    UnsupportedAppVersionUiEffect.Close -> activity.finish()
                }
            }
        }
        UiEffect(collector = onEffect)

        // The Init event carries both constructor values, so the view model can set
        // updateButtonAvailable from them.
        val onInit = remember(this) {
            { postUiEvent(UnsupportedAppVersionUiEvent.Init(appDownloadUrl, isDeprecatedClient)) }
        }
        InitEffect(onInit)

        // Back is sent through the same CloseClick event as onClose, so the view model handles
        // back and close the same way.
        val onBack = remember(onClose) { { onClose() } }
        BackHandler(onBack = onBack)

        UnaTheme {
            // With isDeprecatedClient true, the screen shows the no-longer-available header, the
            // explanation text and a download label. With false, it shows the update-app header,
            // the outdated-app message and an update label.
            val (header, text, buttonLabel) = if (isDeprecatedClient) Triple(
                stringResource(R.string.updateApp__una_no_longer_available),
                stringResource(R.string.updateApp__now_you_have_aura),
                stringResource(R.string.updateApp__download_application)
            ) else Triple(
                stringResource(R.string.updateApp__update_app),
                stringResource(R.string.updateApp__yor_app_is_outdated_message),
                stringResource(R.string.updateApp__update)
            )

            UnaScaffold { paddings ->
                Box(modifier = Modifier
                    .fillMaxSize()
                    .padding(paddings)
                    .padding(horizontal = UnaTheme.dimens.offset.dp24),
                    contentAlignment = Alignment.Center,
                    content = {
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            UnaTheme.icons.x24.exchange.Icon(
                                modifier = Modifier.size(size = UnaTheme.dimens.size.photoSizeMedium),
                                tint = UnaTheme.colors.contentTertiary,
                            )

                            Spacer(modifier = Modifier.height(UnaTheme.dimens.offset.dp32))

                            Text(
                                text = header,
                                style = UnaTheme.typography.headlineSmall,
                                textAlign = TextAlign.Center
                            )

                            Spacer(modifier = Modifier.height(UnaTheme.dimens.offset.dp16))

                            Text(
                                text = text,
                                style = UnaTheme.typography.bodyMedium,
                                textAlign = TextAlign.Center
                            )

                            // Reading uiState.value here recomposes this part whenever the state
                            // changes. The 32dp spacer is inside the check, so there is no empty
                            // gap when the button is hidden.
                            if (uiState.value.updateButtonAvailable) {
                                Spacer(modifier = Modifier.height(UnaTheme.dimens.offset.dp32))

                                UnaPrimaryButton(
                                    text = AnnotatedString(buttonLabel),
                                    onClick = onUpdateClick
                                )
                            }
                        }
                    })
            }
        }
    }

    /**
     * The string is written first and the int second, and createFromParcel must read them back in
     * that same order. A null appDownloadUrl is allowed and reads back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(appDownloadUrl)
        parcel.writeInt(if (isDeprecatedClient) 1 else 0)
    }

    /**
     * Returns 0 because the parcel holds only a string and an int, with no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<UnsupportedAppVersionScreen> =
            object : Parcelable.Creator<UnsupportedAppVersionScreen> {
                // Any nonzero int reads back as true, which matches the 1/0 written by
                // writeToParcel.
                override fun createFromParcel(parcel: Parcel) = UnsupportedAppVersionScreen(
                    appDownloadUrl = parcel.readString(),
                    isDeprecatedClient = parcel.readInt() != 0
                )

                // Returns an array of nulls of the requested size, as Parcelable.Creator requires.
                override fun newArray(size: Int) = arrayOfNulls<UnsupportedAppVersionScreen?>(size)
            }
    }
}
