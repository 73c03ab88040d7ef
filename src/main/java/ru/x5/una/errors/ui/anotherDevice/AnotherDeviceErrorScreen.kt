package ru.x5.una.errors.ui.anotherDevice

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import org.koin.compose.koinInject
import ru.x5.mrm.navigation.core.node.ComposableNavigationNode
import ru.x5.una.providers.logout.provider.LogoutProvider

/**
 * Error screen whose button logs the user out.
 */
class AnotherDeviceErrorScreen() : ComposableNavigationNode {

    @Composable
    override fun Content() {
        // LogoutProvider is resolved from Koin during composition, not held by the node, so the
        // node stays parcelable without state.
        val logoutProvider: LogoutProvider = koinInject()
        ScreenContent(
            onButtonClick = {
                logoutProvider.logout()
            }
        )
    }

    /**
     * The screen has no state. A single int is written as a marker, and createFromParcel reads it
     * back before building a fresh instance.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AnotherDeviceErrorScreen> =
            object : Parcelable.Creator<AnotherDeviceErrorScreen> {
                override fun createFromParcel(source: Parcel): AnotherDeviceErrorScreen {
                    // Consumes the int written by writeToParcel so the parcel stays aligned for
                    // any data after it.
                    source.readInt()
                    return AnotherDeviceErrorScreen()
                }

                override fun newArray(size: Int): Array<AnotherDeviceErrorScreen?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * The parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
