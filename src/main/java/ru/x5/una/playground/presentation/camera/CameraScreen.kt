/*
 * A parcelable navigation node whose content unlocks screen orientation and then draws the camera
 * screen content inside UnaTheme, passing it true.
 */
package ru.x5.una.playground.presentation.camera

import androidx.compose.runtime.Composable
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.navigation.core.node.ComposableNavigationNode
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.utils.orientation.UnlockScreenOrientation

@Parcelize
class CameraScreen : ComposableNavigationNode {

    @Composable
    override fun Content() {
        UnlockScreenOrientation()
        UnaTheme(true) {
            ScreenContent()
        }
    }

}
