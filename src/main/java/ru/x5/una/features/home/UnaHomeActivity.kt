/*
 * Hosts the app's main screens in one activity. onCreate sets up edge-to-edge drawing and fade
 * window transitions, then passes the path of the launching intent's data URI to DeeplinkHandler.
 * Inside Compose it picks a home screen variant by a permission check and builds the starting
 * navigation stack for the deeplink result, which it hands to StackNavigationHost.
 * attachBaseContext pins display density and font scale before any resources are loaded. getIntent
 * builds the launching intent, attaching a deeplink URI only when one is given.
 */
package ru.x5.una.features.home

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.transition.Fade
import android.util.DisplayMetrics
import android.view.Window
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.remember
import androidx.core.view.WindowCompat
import org.koin.compose.koinInject
import ru.x5.mrm.commonScanner.single.ui.singleScanScreen
import ru.x5.mrm.navigation.StackNavigationHost
import ru.x5.mrm.navigation.core.node.NavigationNode
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.mrm.priceTagVerification.ui.screenPriceTagVerification
import ru.x5.una.features.employees.storeTeam.presentation.screen.screenStoreTeam
import ru.x5.una.features.home.presentation.screen.screenHome
import ru.x5.una.features.home.presentation.v2.screenHomeV2
import ru.x5.una.features.processes.home.presentation.v2.processesV2Screen
import ru.x5.una.features.processes.personalsales.presentation.personalSalesScreen
import ru.x5.una.features.scan.smartScanner.presentation.screen.screenSmartScanner
import ru.x5.una.features.supportRequests.detailed.presentation.screen.supportRequestDetailedScreen
import ru.x5.una.features.supportrequestsview.presentation.mySupportRequestsListScreen
import ru.x5.una.features.tasks.home.presentation.screen.screenTasksHome
import ru.x5.una.providers.userPermission.provider.UserPermissionProvider
import ru.x5.una.providers.userPermission.types.una.UnaPermissionType

class UnaHomeActivity : ComponentActivity() {

    private val deeplinkHandler = DeeplinkHandler()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The status bar style follows the system light or dark theme, while the navigation bar
        // always uses the light style; both use transparent scrims so content draws behind the
        // bars.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT),
            navigationBarStyle = SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT),
        )
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // Window features must be requested before any content is added, so this has to run before
        // setContent below, or the window throws.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        window.enterTransition = Fade(Fade.IN)
        window.exitTransition = Fade(Fade.OUT)
        val deeplinkData = intent.data
        // Without intent data a null path is passed. The result is computed once per onCreate,
        // outside composition, so recompositions reuse it.
        val deeplinkResult = deeplinkHandler.handleDeeplink(deeplinkData?.path)

        setContent {
            val userPermissionProvider: UserPermissionProvider = koinInject()

            // The permission is read once and remembered for this composition, so a change while
            // the screen is shown will not swap the home variant.
            val isHomeV2 = remember {
                userPermissionProvider.isGranted(UnaPermissionType.MAIN_SCREEN_UNA_V2)
            }

            // The home node becomes the root only for the Home and SupportRequest results; other
            // deeplinks start without it.
            val homeState = if (isHomeV2) {
                screenHomeV2()
            } else {
                screenHome()
            }

            // This when is used as a value with no else branch, so the compiler needs a branch for
            // every Result case. Only SupportRequest builds a deeper stack: home, then the request
            // list, then the detail screen for deeplinkResult.id on top.
            val initialStates = when (deeplinkResult) {
                DeeplinkHandler.Result.Home -> listOf<NavigationNode>(homeState)
                DeeplinkHandler.Result.SmartScanner -> listOf<NavigationNode>(
                    screenSmartScanner()
                )
                DeeplinkHandler.Result.HomeTasks -> listOf<NavigationNode>(
                    screenTasksHome()
                )
                DeeplinkHandler.Result.StoreTeam -> listOf<NavigationNode>(
                    screenStoreTeam()
                )

                is DeeplinkHandler.Result.SupportRequest -> listOf<NavigationNode>(
                    homeState, mySupportRequestsListScreen(), supportRequestDetailedScreen(
                        supportRequestId = deeplinkResult.id
                    )
                )

                DeeplinkHandler.Result.SupportRequestList -> listOf<NavigationNode>(
                    mySupportRequestsListScreen()
                )

                DeeplinkHandler.Result.Processes -> listOf<NavigationNode>(
                    processesV2Screen()
                )

                DeeplinkHandler.Result.PersonalSales -> listOf<NavigationNode>(
                    personalSalesScreen()
                )

                DeeplinkHandler.Result.PriceTagVerification -> listOf<NavigationNode>(
                    screenPriceTagVerification()
                )

                is DeeplinkHandler.Result.SingleScan -> listOf<NavigationNode>(
                    singleScanScreen(deeplinkResult.barcodeValue)
                )
            }

            // The chosen list seeds the stack. Screens opened later slide in from right to left
            // unless they specify another transition.
            StackNavigationHost(
                initialNodes = initialStates,
                defaultTransition = NodeTransition.SlideFromRightToLeft
            )
        }
    }

    /**
     * This works on a copy of the configuration, so the base context's own configuration is left
     * untouched. Stable device density ignores the user's display-size setting, and a font scale
     * of 1.0 ignores their font-size setting, so layouts render at fixed sizes.
     */
    override fun attachBaseContext(newBase: Context?) {
        val newContext = newBase?.run {
            resources?.configuration?.let { Configuration(it) }?.apply {
                densityDpi = DisplayMetrics.DENSITY_DEVICE_STABLE
                fontScale = 1.0f
            }?.let {
                createConfigurationContext(it)
            }
        }
        super.attachBaseContext(newContext)
    }

    companion object {
        /**
         * Data is set only for a non-null URI. A plain launch leaves intent.data null, and
         * onCreate then starts on the home screen.
         */
        fun getIntent(context: Context, deeplinkData: Uri?): Intent {
            return Intent(context, UnaHomeActivity::class.java).apply {
                if (deeplinkData != null) {
                    data = deeplinkData
                }
            }
        }
    }
}
