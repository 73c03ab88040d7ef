/*
 * Defines a parcelable navigation node that shows a centred title, description and one button.
 * Pressing the button calls logout on a LogoutProvider taken from Koin. Content resolves the
 * provider and passes the logout call to ScreenContent. ScreenContent only lays out the UI, so the
 * preview can render it with a no-op callback. The node holds no state, so parcelling writes one
 * int and restoring builds a fresh instance.
 */
package ru.x5.una.errors.ui.anotherDevice

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import org.koin.compose.koinInject
import ru.x5.mrm.navigation.core.node.ComposableNavigationNode
import ru.x5.una.providers.logout.provider.LogoutProvider
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.mrm.navigation.core.node.NavigationNode
import ru.x5.una.ui.components.button.UnaPrimaryButton
import ru.x5.una.ui.components.scaffold.UnaScaffold
import ru.x5.una.ui.theme.UnaTheme

/**
 * Error screen whose button logs the user out.
 */
class AnotherDeviceErrorScreen() : ComposableNavigationNode {

    @Composable
    override fun Content() {
        // Resolved from Koin during composition, so a LogoutProvider binding must exist before
        // this screen is shown.
        val logoutProvider: LogoutProvider = koinInject()
        ScreenContent(
            onGoToAuthClick = {
                logoutProvider.logout()
            }
        )
    }

    /**
     * Writes one int that createFromParcel reads and discards. Change both sides together, or the
     * parcel stream loses its alignment.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AnotherDeviceErrorScreen> =
            object : Parcelable.Creator<AnotherDeviceErrorScreen> {
                override fun createFromParcel(source: Parcel): AnotherDeviceErrorScreen {
                    source.readInt()
                    return AnotherDeviceErrorScreen()
                }

                // Returns an array of nulls of the requested size, as the Parcelable contract
                // expects.
                override fun newArray(size: Int): Array<AnotherDeviceErrorScreen?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * No file descriptors are written, so the flags are 0.
     */
    override fun describeContents(): Int {
        return 0
    }
}

/**
 * Returns a new instance on each call, typed as NavigationNode.
 */
fun anotherDeviceErrorScreen(): NavigationNode = AnotherDeviceErrorScreen()

@Composable
internal fun ScreenContent(onGoToAuthClick: () -> Unit) {
    // The empty topBar leaves the bar slot blank. Scaffold padding is applied first, then the side
    // offset, so the two add up.
    UnaScaffold(topBar = { }) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .padding(horizontal = UnaTheme.dimens.offset.side),
            contentAlignment = Alignment.Center,
        ) {
            // The Box centres this column on both axes, and the column centres each child
            // horizontally.
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = stringResource(R.string.another_device__another_device_title),
                    textAlign = TextAlign.Center,
                    style = UnaTheme.typography.headlineSmall,
                )
                Spacer(modifier = Modifier.height(UnaTheme.dimens.offset.dp16))
                Text(
                    text = stringResource(R.string.another_device__another_device_desription),
                    textAlign = TextAlign.Center,
                    style = UnaTheme.typography.bodyMedium,
                )
                Spacer(modifier = Modifier.height(UnaTheme.dimens.offset.dp32))
                // The button takes an AnnotatedString, so the plain resource string is wrapped.
                UnaPrimaryButton(
                    text = AnnotatedString(stringResource(R.string.another_device__another_device_go_to_auth)),
                    onClick = onGoToAuthClick,
                )
            }
        }
    }
}

/**
 * Passes a no-op click, so the preview needs no Koin setup.
 */
@Preview
@Composable
private fun Preview() {
    UnaTheme {
        ScreenContent(onGoToAuthClick = { })
    }
}
