package ru.x5.mrm.priceTagVerification.statistics.ui

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.priceTagVerification.statistics.ui.model.VerificationStatisticsRouteEvent
import ru.x5.mrm.priceTagVerification.statistics.ui.model.VerificationStatisticsUIEvent
import ru.x5.mrm.priceTagVerification.statistics.ui.model.VerificationStatisticsUIState
import ru.x5.una.base.navigation.VMScreen

class VerificationStatisticsScreen() :
    VMScreen<VerificationStatisticsUIEvent, VerificationStatisticsUIState, VerificationStatisticsRouteEvent>() {

    /**
     * The int is read only to move past it in the parcel; no field keeps the value, so every
     * restored screen starts from the same default state.
     */
    constructor(parcel: Parcel) : this() {
        parcel.readInt()
    }

    /**
     * Describes the kinds of special objects contained in this Parcelable instance's marshaled representation.
     *
     * @return a bitmask indicating the set of special object types marshalled by the Parcelable.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     *
     * Получение ViewModel-а для текущего экрана
     */
    @Composable
    override fun getViewModel(): BaseScreenViewModel<VerificationStatisticsUIEvent, VerificationStatisticsUIState, VerificationStatisticsRouteEvent, *> {
        // viewModel() returns the instance scoped to the current ViewModelStoreOwner, so
        // recompositions reuse one ViewModel rather than creating new ones.
        return viewModel<VerificationStatisticsViewModel>()
    }

    /**
     * Общая сборка экрана
     */
    @Composable
    override fun ScreenContent() {
        AppTheme {
            screenContentContent(screen = this)
        }
    }

    /**
     * Парцелируемый бoilerplate код.
     */
    companion object CREATOR : Parcelable.Creator<VerificationStatisticsScreen> {
        override fun createFromParcel(parcel: Parcel): VerificationStatisticsScreen {
            return VerificationStatisticsScreen(parcel)
        }

        override fun newArray(size: Int): Array<VerificationStatisticsScreen?> {
            // Slots start null and are filled by the caller during unmarshalling.
            return arrayOfNulls(size)
        }
    }
}
