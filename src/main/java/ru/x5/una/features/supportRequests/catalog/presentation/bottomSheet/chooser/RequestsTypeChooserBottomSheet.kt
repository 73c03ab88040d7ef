package ru.x5.una.features.supportRequests.catalog.presentation.bottomSheet.chooser

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.core.result.ResultBottomSheetM3
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.getCurrentOrThrow
import ru.x5.mrm.navigation.stack.bottomsheet.BottomSheetM3Options
import ru.x5.una.base.ui.BaseViewModel
import ru.x5.una.base.ui.BottomSheetM3MVI
import ru.x5.una.features.supportRequests.catalog.presentation.bottomSheet.chooser.model.RequestsTypeChooserUiEffect
import ru.x5.una.features.supportRequests.catalog.presentation.bottomSheet.chooser.model.RequestsTypeChooserUiEvent
import ru.x5.una.features.supportRequests.catalog.presentation.bottomSheet.chooser.model.RequestsTypeChooserUiState
import ru.x5.una.ui.theme.v2.UnaThemeV2

class RequestsTypeChooserBottomSheet(
    override val options: BottomSheetM3Options? = null
) : BottomSheetM3MVI(), ResultBottomSheetM3<RequestsTypeChooserBottomSheetResult>, Parcelable {

    @Composable
    override fun getViewModel(): BaseViewModel<RequestsTypeChooserUiState, RequestsTypeChooserUiEvent, RequestsTypeChooserUiEffect> =
        viewModel<RequestsTypeChooserViewModel>()

    @Composable
    override fun Content(
        uiState: State<RequestsTypeChooserUiState>
    ) {
        // Read here because the callbacks below run outside composition, where a composition local
        // can't be read.
        val navigator = getCurrentOrThrow(LocalStackNavigator)

        // The composable body may run many times, so Init is posted from InitEffect instead.
        InitEffect {
            postUiEvent(RequestsTypeChooserUiEvent.Init)
        }

        UnaThemeV2 {
            RequestsTypeChooserBottomSheetContent(
                uiState = uiState,
                options = options,
                onResult = { requestType ->
                    hideBottomSheetM3(
                        navigator = navigator,
                        key = RequestsTypeChooserBottomSheetResult::class.java.canonicalName as String,
                        result = RequestsTypeChooserBottomSheetResult.Result(requestType)
                    )
                },
                onDismiss = {
                    hideBottomSheetM3(
                        navigator = navigator,
                        key = RequestsTypeChooserBottomSheetResult::class.java.canonicalName as String,
                        result = RequestsTypeChooserBottomSheetResult.Dismissed
                    )
                }
            )
        }
    }

    /**
     * Zero, because nothing written holds a file descriptor.
     */
    override fun describeContents() = 0

    /**
     * Only options is written, so it is all that survives recreation; createFromParcel must read
     * the same fields in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeParcelable(options, flags)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<RequestsTypeChooserBottomSheet> =
            object : Parcelable.Creator<RequestsTypeChooserBottomSheet> {
                override fun createFromParcel(source: Parcel): RequestsTypeChooserBottomSheet =
                    with(source) {
                        RequestsTypeChooserBottomSheet(
                            options = readParcelable(RequestsTypeChooserBottomSheet::class.java.classLoader)
                        )
                    }

                override fun newArray(size: Int): Array<RequestsTypeChooserBottomSheet?> =
                    arrayOfNulls(size)
            }
    }
}
