/*
 * Hosts the verification statistics screen. Back presses and results from the details screen
 * become UI events sent through postEvent, and route events become stack navigation. The screen
 * holds no fields, so parceling writes a single int and restoring reads it and builds a new
 * instance.
 */
package ru.x5.mrm.priceTagVerification.statistics.ui

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.material3.DateRangePicker
import androidx.compose.material3.rememberDateRangePickerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.ResultEffect
import ru.x5.mrm.navigation.core.getActivity
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.priceTagVerification.statistics.details.ui.StatisticsDetailScreen
import ru.x5.mrm.priceTagVerification.statistics.details.ui.StatisticsDetailsResult
import ru.x5.mrm.priceTagVerification.statistics.ui.model.VerificationStatisticsRouteEvent
import ru.x5.mrm.priceTagVerification.statistics.ui.model.VerificationStatisticsUIEvent
import ru.x5.mrm.priceTagVerification.statistics.ui.model.VerificationStatisticsUIState
import ru.x5.una.base.navigation.VMScreen

class VerificationStatisticsScreen() : VMScreen<VerificationStatisticsUIEvent, VerificationStatisticsUIState, VerificationStatisticsRouteEvent>(), Parcelable {

    @Composable
    override fun HandleRouteEvents() {
        // currentOrThrow fails when no stack navigator is provided. The navigator and activity
        // taken here are used later inside RouteEventsEffect.
        val navigator = LocalStackNavigator.currentOrThrow
        val context = LocalContext.current
        val activity = context.getActivity()

        val datePickerState = rememberDateRangePickerState()

        BackHandler { postEvent(VerificationStatisticsUIEvent.BackClick) }

        // Result delivered back from the statistics details screen
        ResultEffect<StatisticsDetailsResult> { result ->
            postEvent(VerificationStatisticsUIEvent.StatisticsDetailsResultReceived(result))
        }

        DateRangePicker(state = datePickerState)

        RouteEventsEffect { uiEvent ->
            when (uiEvent) {
                is VerificationStatisticsRouteEvent.Finish -> {
                    // pop returns false when there is nothing to pop, for example when this is the
                    // root screen. In that case the hosting activity is finished instead.
                    if (navigator.pop().not()) {
                        activity.finish()
                    }
                }

                is VerificationStatisticsRouteEvent.OpenStatisticsDetail -> {
                    // Opens the details screen for the event's date. Its result returns through
                    // the ResultEffect above.
                    navigator.push(StatisticsDetailScreen(uiEvent.date))
                }
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<VerificationStatisticsScreen> {
        override fun createFromParcel(parcel: Parcel): VerificationStatisticsScreen {
            // Consumes the int written by writeToParcel, so reads stay in step with writes.
            parcel.readInt()
            return VerificationStatisticsScreen()
        }

        override fun newArray(size: Int): Array<VerificationStatisticsScreen?> {
            // Gives a null-filled array of the requested size, as Parcelable.Creator requires.
            return arrayOfNulls(size)
        }
    }
}
