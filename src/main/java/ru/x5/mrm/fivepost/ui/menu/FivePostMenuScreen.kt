package ru.x5.mrm.fivepost.ui.menu

import android.os.Parcel
import android.os.Parcelable
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import ru.x5.mrm.fivepost.Screen
import ru.x5.mrm.fivepost.ui.BaseFivePostScreen
import ru.x5.mrm.fivepost.ui.menu.model.FivePostMenuRouteEvent
import ru.x5.mrm.fivepost.ui.menu.model.FivePostMenuUIEvent
import ru.x5.mrm.fivepost.ui.menu.model.FivePostMenuUIState
import ru.x5.mrm.navigation.core.getActivity
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.stack.pushSingleTop
import ru.x5.una.base.navigation.LocalRouter

/**
 * Parcelable with no fields of its own, so every restore yields a fresh screen bound to
 * Screen.Menu.
 */
class FivePostMenuScreen : BaseFivePostScreen<FivePostMenuUIEvent, FivePostMenuUIState, FivePostMenuRouteEvent>(Screen.Menu) {

    @Composable
    override fun getViewModel(): FivePostMenuViewModel = viewModel()

    @Composable
    override fun HandleRouteEvents() {
        val stackNavigator = LocalStackNavigator.currentOrThrow
        val router = LocalRouter.currentOrThrow
        val context = LocalContext.current
        val activity = context.getActivity()
        val authGKContract = router.contractGKAuth()
        // A false result from the GK auth flow closes the whole activity rather than leaving the
        // menu open unauthenticated.
        val authGkLauncher = rememberLauncherForActivityResult(contract = authGKContract) { authGkResult ->
            if (!authGkResult) activity.finish()
        }
        // Keyed on activity, launcher and navigator so the handler is rebuilt only when one of
        // them changes, not on every recomposition.
        RouteEventsEffect(
            remember(activity, authGkLauncher, stackNavigator) {
                { it: FivePostMenuRouteEvent ->
                    when (it) {
                        is FivePostMenuRouteEvent.Back -> {
                            // On the root of the stack there is nothing to pop, so Back leaves the
                            // activity instead.
                            if (stackNavigator.canPop) stackNavigator.pop() else activity.finish()
                        }

                        is FivePostMenuRouteEvent.ReceiveBags -> stackNavigator.pushSingleTop(Screen.ReceiveBags)
                        is FivePostMenuRouteEvent.AuthGK -> {
                            // Launching a result contract on a finishing activity would start auth
                            // that can never report back; the event is dropped then.
                            if (activity.isFinishing.not()) {
                                authGkLauncher.launch(Unit)
                            }
                        }
                        is FivePostMenuRouteEvent.ObtainBags -> stackNavigator.pushSingleTop(Screen.ObtainBags)
                        is FivePostMenuRouteEvent.ObtainCargoes -> stackNavigator.pushSingleTop(Screen.ObtainCargoes)
                        is FivePostMenuRouteEvent.Shipment -> stackNavigator.pushSingleTop(Screen.Shipment)
                        is FivePostMenuRouteEvent.Status -> stackNavigator.pushSingleTop(Screen.Status())
                        is FivePostMenuRouteEvent.ReturnToDistributionCenterPrepare -> stackNavigator.pushSingleTop(Screen.ReturnToDistributionCenter.Prepare())
                        is FivePostMenuRouteEvent.ReturnToDistributionCenterReturn -> stackNavigator.pushSingleTop(Screen.ReturnToDistributionCenter.Return())
                        is FivePostMenuRouteEvent.Inventory -> stackNavigator.pushSingleTop(Screen.Inventory)
                    }
                }
            }
        )
    }

    @Composable
    override fun ScreenContent() {
        FivePostMenuScreen(viewModel = getViewModel())
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // Marker int only; createFromParcel must read exactly one int back, so both sides change
        // together.
        dest.writeInt(1)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FivePostMenuScreen> {
        override fun createFromParcel(parcel: Parcel): FivePostMenuScreen {
            // Value is discarded; it is read only to keep the parcel position in step with
            // writeToParcel.
            parcel.readInt()
            return FivePostMenuScreen()
        }

        override fun newArray(size: Int): Array<FivePostMenuScreen?> = arrayOfNulls(size)
    }
}
