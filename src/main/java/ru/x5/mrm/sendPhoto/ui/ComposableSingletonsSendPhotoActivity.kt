/*
 * Supplies the send-photo activity's content as three nested composable lambdas: the outermost
 * applies AppTheme, inside it SystemUi, and inside that a stack navigation host that starts at
 * SendPhotoScreen with a right-to-left slide transition.
 */
package ru.x5.mrm.sendPhoto.ui

import androidx.compose.runtime.Composable
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.navigation.StackNavigationHost
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.mrm.sendPhoto.ui.sendPhoto.SendPhotoScreen

object ComposableSingletonsSendPhotoActivity {

    @JvmField
    val lambda1881966939: @Composable (() -> Unit) = {
        StackNavigationHost(
            SendPhotoScreen(),
            NodeTransition.SlideFromRightToLeft
        )
    }

    @JvmField
    val lambda1253386897: @Composable (() -> Unit) = {
        SystemUi(content = lambda1881966939)
    }

    /**
     * Outermost layer, handed to setContent by SendPhotoActivity; the inner lambdas are read only
     * when composition runs.
     */
    @JvmField
    val lambda1418969864: @Composable (() -> Unit) = {
        AppTheme(content = lambda1253386897)
    }
}
