/*
 * Three composable lambdas are kept as single instances and nest into one another, each calling
 * the next inside its own wrapper, so only the outermost one should be handed to the activity.
 */
package ru.x5.mrm.actsDisagreement

import androidx.compose.runtime.Composable

import ru.x5.mrm.actsDisagreement.sections.ui.ActsDisagreementSectionsScreen
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.navigation.StackNavigationHost
import ru.x5.mrm.navigation.transition.NodeTransition

// Activity content: theme -> system UI -> stack navigation starting at the sections screen
internal object ComposableSingletonsActsDisagreementActivity {

    /**
     * Screens pushed onto this stack slide in from the right.
     */
    val lambda_861073402: @Composable () -> Unit = {
        StackNavigationHost(ActsDisagreementSectionsScreen(), NodeTransition.SlideFromRightToLeft)
    }

    val lambda_88469424: @Composable () -> Unit = {
        SystemUi { lambda_861073402() }
    }

    /**
     * This is the entry point; invoking an inner lambda directly would skip the theme or system UI
     * layer.
     */
    val lambda_1474426983: @Composable () -> Unit = {
        AppTheme { lambda_88469424() }
    }
}
