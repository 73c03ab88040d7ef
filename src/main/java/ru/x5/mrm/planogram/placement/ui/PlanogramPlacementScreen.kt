package ru.x5.mrm.planogram.placement.ui

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.planogram.placement.ui.model.PlanogramPlacementRouteEvent
import ru.x5.mrm.planogram.placement.ui.model.PlanogramPlacementUIEvent
import ru.x5.mrm.planogram.placement.ui.model.PlanogramPlacementUIState
import ru.x5.una.base.navigation.VMScreen

class PlanogramPlacementScreen(
    private val data: PlanogramPlacementScreenData
) : VMScreen<PlanogramPlacementUIEvent, PlanogramPlacementUIState, PlanogramPlacementRouteEvent>(), Parcelable {

    @Composable
    override fun getViewModel(): BaseScreenViewModel<PlanogramPlacementUIEvent, PlanogramPlacementUIState, PlanogramPlacementRouteEvent, *> {
        return viewModel<PlanogramPlacementViewModel>()
    }

    @Composable
    override fun ScreenContent() {
        // Keyed on this screen so recomposition reuses the same lambda, which posts Init with this
        // screen's itemId and plu.
        InitEffect(remember(this) {
            {
                postEvent(
                    PlanogramPlacementUIEvent.Init(
                        data.itemId,
                        data.plu
                    )
                )
            }
        })

        AppTheme {
            Screen {
                PlanogramPlacementContent()
            }
        }
    }

    /**
     * Zero means no file descriptors are among the contents.
     */
    override fun describeContents(): Int = 0

    // The screen is parcelled as its data only
    override fun writeToParcel(dest: Parcel, flags: Int) {
        data.writeToParcel(dest, flags)
    }

    class Creator : Parcelable.Creator<PlanogramPlacementScreen> {
        override fun createFromParcel(parcel: Parcel): PlanogramPlacementScreen {
            // Reads exactly what writeToParcel wrote (the data and nothing else), so the two must
            // stay in step; any field added to the screen itself would be lost on restore.
            return PlanogramPlacementScreen(
                PlanogramPlacementScreenData.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<PlanogramPlacementScreen?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlanogramPlacementScreen> = Creator()
    }
}
