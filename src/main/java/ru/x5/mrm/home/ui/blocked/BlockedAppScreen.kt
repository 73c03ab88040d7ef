package ru.x5.mrm.home.ui.blocked

import android.os.Parcel
import android.os.Parcelable
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.core.node.ComposableNavigationNode
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow

class BlockedAppScreen(
    val isBackAllowed: Boolean
) : ComposableNavigationNode, Parcelable {

    @Composable
    override fun Content() {
        // LocalActivity can be null. In that case, back does nothing when going back is not
        // allowed.
        val activity = LocalActivity.current
        val navigator = LocalStackNavigator.currentOrThrow
        // Back either returns to the previous screen or closes the app when going back is not allowed
        val backAction: () -> Unit = remember(this, navigator, activity) {
            {
                when {
                    isBackAllowed -> navigator.pop()
                    else -> activity?.finish()
                }
            }
        }
        BackHandler(action = backAction)

        AppTheme {
            val onBack: () -> Unit = remember(navigator) { { navigator.pop() } }
            BlockedContent(isBackAllowed, onBack)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Stored as 1 or 0. createFromParcel reads it back in the same order and treats any
        // nonzero value as true.
        dest.writeInt(if (isBackAllowed) 1 else 0)
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Android's Parcelable
     * contract requires.
     */
    companion object CREATOR : Parcelable.Creator<BlockedAppScreen> {
        override fun createFromParcel(parcel: Parcel): BlockedAppScreen =
            BlockedAppScreen(parcel.readInt() != 0)

        override fun newArray(size: Int): Array<BlockedAppScreen?> = arrayOfNulls(size)
    }
}
