/*
 * Shows a full-screen notice that the app is blocked while a full inventory is in progress, as a
 * navigation node that can be saved in a parcel. The system back press either pops this screen or
 * finishes the activity, depending on isBackAllowed. The on-screen back button is drawn only when
 * that flag is true, and it always pops. The parcel holds just that flag, written as an int and
 * read back as nonzero meaning true.
 */
package ru.x5.mrm.home.ui.blocked

import android.os.Parcel
import android.os.Parcelable
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.button.AppTextButton
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.core.node.ComposableNavigationNode
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.resources.R

class BlockedAppScreen(
    val isBackAllowed: Boolean
) : ComposableNavigationNode, Parcelable {

    @Composable
    override fun Content() {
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
        BackHandler(onBackPressed = backAction)

        AppTheme {
            // A plain pop is enough here because BlockedContent shows the button only when
            // isBackAllowed is true.
            val onBack: () -> Unit = remember(navigator) { { navigator.pop() } }
            BlockedContent(isBackAllowed, onBack)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // createFromParcel must read exactly this one int, so any new field needs matching write
        // and read order. For example, false is written as 0 and read back as false.
        dest.writeInt(if (isBackAllowed) 1 else 0)
    }

    /**
     * Named CREATOR so the Kotlin companion becomes the static CREATOR field that Parcelable
     * lookup requires.
     */
    companion object CREATOR : Parcelable.Creator<BlockedAppScreen> {
        override fun createFromParcel(parcel: Parcel): BlockedAppScreen =
            BlockedAppScreen(parcel.readInt() != 0)

        override fun newArray(size: Int): Array<BlockedAppScreen?> = arrayOfNulls(size)
    }
}

@Composable
fun BlockedContent(
    isBackAllowed: Boolean,
    onBackClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.background5),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppTheme.dimens.offset.dp24),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                AppTheme.icons.x24.lockPad,
                tint = AppTheme.colors.iconSecondary
            )
            Text(
                text = stringResource(R.string.full_inventory_in_progress),
                style = AppTheme.typography.h6,
                modifier = Modifier.padding(top = AppTheme.dimens.offset.dp12),
                color = AppTheme.colors.textPrimary,
                textAlign = TextAlign.Center
            )
            Text(
                text = stringResource(R.string.until_is_completed_MPM_functionality_be_unavailable),
                modifier = Modifier.padding(top = AppTheme.dimens.offset.dp12),
                color = AppTheme.colors.textPrimary,
                textAlign = TextAlign.Center
            )

            // Without this check the button would pop the screen even when going back is not
            // allowed.
            if (isBackAllowed) {
                AppTextButton(
                    text = stringResource(R.string.back),
                    onClick = onBackClick)
            }
        }
    }
}


@Preview
@Composable
private fun BlockedContentPreview() {
    // Passes true so the preview also shows the back button.
    AppTheme { BlockedContent(isBackAllowed = true, onBackClick = {}) }
}
