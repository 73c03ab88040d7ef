package ru.x5.una.features.supportRequests.creation.presentation.employeeSearch.bottomSheet

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import ru.x5.mrm.navigation.core.result.ResultBottomSheetM3
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.bottomsheet.BottomSheetM3Options
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.una.base.ui.BaseViewModel
import ru.x5.una.base.ui.BottomSheetM3MVI
import ru.x5.una.features.supportRequests.creation.presentation.R
import ru.x5.una.features.supportRequests.creation.presentation.employeeSearch.bottomSheet.model.EmployeeIdSearchUiEffect
import ru.x5.una.features.supportRequests.creation.presentation.employeeSearch.bottomSheet.model.EmployeeIdSearchUiEvent
import ru.x5.una.features.supportRequests.creation.presentation.employeeSearch.bottomSheet.model.EmployeeIdSearchUiState
import ru.x5.una.ui.components.v2.bottomSheet.UnaModalBottomSheet
import ru.x5.una.ui.theme.v2.UnaThemeV2
import ru.x5.una.ui.utils.modifier.modalBottomSheetBackHandler

class EmployeeIdSearchBottomSheet(
    private val fieldId: Int,
    private val currentIdAndFullName: String?,
    override val options: BottomSheetM3Options? = null
) : BottomSheetM3MVI(), ResultBottomSheetM3<EmployeeIdSearchBottomSheetResult> {

    @Composable
    override fun getViewModel(): BaseViewModel<EmployeeIdSearchUiState, EmployeeIdSearchUiEvent, EmployeeIdSearchUiEffect> =
        koinViewModel<EmployeeIdSearchViewModel>()

    @Composable
    @OptIn(ExperimentalMaterial3Api::class)
    override fun Content(
        uiState: State<EmployeeIdSearchUiState>
    ) {
        val scope = rememberCoroutineScope()
        // Skipping the partially expanded state makes the sheet open fully and close straight to
        // hidden.
        val modalBottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val navigator = LocalStackNavigator.currentOrThrow

        // This call sits directly in the composable body, so it is posted again on every
        // recomposition of Content, not only on first display.
        postUiEvent(EmployeeIdSearchUiEvent.Init(fieldId, currentIdAndFullName))

        // Effects are collected only while the lifecycle is at least CREATED.
        UiEffect(
            state = Lifecycle.State.CREATED,
            onEffect = remember(scope, this, navigator, modalBottomSheetState) {
                { uiEffect: EmployeeIdSearchUiEffect ->
                    when (uiEffect) {
                        is EmployeeIdSearchUiEffect.Result -> {
                            // Results are delivered under the canonical name of the result type
                            hideBottomSheetM3(
                                navigator = navigator,
                                key = EmployeeIdSearchBottomSheetResult::class.java.canonicalName as String,
                                result = EmployeeIdSearchBottomSheetResult.Result(
                                    fieldId = uiEffect.fieldId,
                                    idAndFullName = uiEffect.idAndFullName
                                )
                            )
                        }
                        EmployeeIdSearchUiEffect.Back -> {
                            // hide() suspends until the sheet's closing animation finishes, so the
                            // navigator pops the sheet only after it has visibly slid away.
                            scope.launch {
                                modalBottomSheetState.hide()

                                hideBottomSheetM3(
                                    navigator = navigator,
                                    key = EmployeeIdSearchBottomSheetResult::class.java.canonicalName as String,
                                    result = EmployeeIdSearchBottomSheetResult.DismissResult
                                )
                            }
                        }
                    }
                }
            }
        )
        UnaThemeV2 {
            UnaModalBottomSheet(
                modifier = Modifier.modalBottomSheetBackHandler(
                    onBackAction = remember(this) { {
                        postUiEvent(EmployeeIdSearchUiEvent.Back)
                    } }
                ),
                sheetState = modalBottomSheetState,
                onDismissRequest = remember(this, navigator) { {
                    // The sheet is already closed by the user here (swipe or scrim tap), so no
                    // hide() animation runs before popping.
                    hideBottomSheetM3(
                        navigator = navigator,
                        key = EmployeeIdSearchBottomSheetResult::class.java.canonicalName as String,
                        result = EmployeeIdSearchBottomSheetResult.DismissResult
                    )
                } },
                title = AnnotatedString(stringResource(R.string.features_supportRequests_creation__find_employee_bottom_sheet_title)),
                content = {
                    BottomSheetContent(
                        uiState = uiState.value,
                        onSearchChanged = remember(this@EmployeeIdSearchBottomSheet) { { query ->
                            postUiEvent(EmployeeIdSearchUiEvent.SeachQueryChanged(query))
                        } },
                        onCardClicked = remember(this@EmployeeIdSearchBottomSheet) { { cardId ->
                            postUiEvent(EmployeeIdSearchUiEvent.EmployeeCardClicked(cardId = cardId))
                        } }
                    )
                }
            )
        }
    }

    /**
     * The write order (int, nullable string, options) must match the read order in
     * createFromParcel exactly; adding a field means changing both in the same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(fieldId)
        parcel.writeString(currentIdAndFullName)
        parcel.writeParcelable(options, flags)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EmployeeIdSearchBottomSheet> {
        override fun createFromParcel(parcel: Parcel): EmployeeIdSearchBottomSheet {
            return EmployeeIdSearchBottomSheet(
                fieldId = parcel.readInt(),
                currentIdAndFullName = parcel.readString(),
                options = parcel.readParcelable(EmployeeIdSearchBottomSheet::class.java.classLoader)
            )
        }

        /**
         * Required by Parcelable.Creator for typed arrays; entries start as null.
         */
        override fun newArray(size: Int): Array<EmployeeIdSearchBottomSheet?> = arrayOfNulls(size)
    }
}
