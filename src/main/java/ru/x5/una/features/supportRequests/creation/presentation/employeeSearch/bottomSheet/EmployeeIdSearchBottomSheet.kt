/*
 * Shows a bottom sheet where the user types a digit query, sees matching employees and picks one,
 * then sends the choice back to the screen that opened the sheet. The sheet class connects Compose
 * UI to a view model obtained from Koin. It posts an Init event with the field id and the current
 * value, and it forwards text changes and card taps as events. It reacts to the Result and Back
 * effects by closing through the stack navigator, with a result keyed by the canonical name of
 * EmployeeIdSearchBottomSheetResult. BottomSheetContent draws the search field and then picks
 * content from the LoadableState in the UI state. The sheet is Parcelable, so writeToParcel and
 * CREATOR must keep fieldId, currentIdAndFullName and options in the same order.
 */
package ru.x5.una.features.supportRequests.creation.presentation.employeeSearch.bottomSheet

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Surface
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import kotlin.collections.emptyList
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import ru.x5.mrm.navigation.core.result.ResultBottomSheetM3
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.bottomsheet.BottomSheetM3Options
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.una.base.ui.BaseViewModel
import ru.x5.una.base.ui.BottomSheetM3MVI
import ru.x5.una.features.supportRequests.common.ui.SupportRequestPersonInfo
import ru.x5.una.features.supportRequests.common.ui.UiSupportRequestPersonInfo
import ru.x5.una.features.supportRequests.creation.presentation.R
import ru.x5.una.features.supportRequests.creation.presentation.employeeSearch.bottomSheet.model.EmployeeIdSearchUiEffect
import ru.x5.una.features.supportRequests.creation.presentation.employeeSearch.bottomSheet.model.EmployeeIdSearchUiEvent
import ru.x5.una.features.supportRequests.creation.presentation.employeeSearch.bottomSheet.model.EmployeeIdSearchUiState
import ru.x5.una.features.supportRequests.creation.presentation.employeeSearch.bottomSheet.model.LoadableState
import ru.x5.una.features.supportRequests.creation.presentation.employeeSearch.model.UiEmployeeInfo
import ru.x5.una.features.supportRequests.creation.presentation.employeeSearch.model.UiEmployeeInfoToUiSupportRequestPersonInfoMapper
import ru.x5.una.ui.components.v2.bottomSheet.UnaModalBottomSheet
import ru.x5.una.ui.components.v2.emptyState.UnaEmptyState
import ru.x5.una.ui.components.v2.emptyState.UnaEmptyStateDefaults
import ru.x5.una.ui.components.v2.placeholder.placeholder
import ru.x5.una.ui.components.v2.textField.UnaTextFieldDefaults
import ru.x5.una.ui.components.v2.textField.numbers.UnaDigitTextField
import ru.x5.una.ui.icons.Icon
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.icons.x24.Error
import ru.x5.una.ui.icons.x24.Search
import ru.x5.una.ui.theme.v2.UnaThemeV2
import ru.x5.una.ui.utils.modifier.modalBottomSheetBackHandler

/**
 * fieldId is passed to the view model with Init, and the Result effect carries a field id back
 * into the returned result. currentIdAndFullName may be null and is handed over unchanged as the
 * starting value.
 */
class EmployeeIdSearchBottomSheet(
    private val fieldId: Int,
    private val currentIdAndFullName: String?,
    override val options: BottomSheetM3Options? = null
) : BottomSheetM3MVI<EmployeeIdSearchUiState, EmployeeIdSearchUiEvent, EmployeeIdSearchUiEffect>(), ResultBottomSheetM3<EmployeeIdSearchBottomSheetResult> {

    /**
     * The view model is resolved through Koin, so this sheet object does not construct it or keep
     * it.
     */
    @Composable
    override fun getViewModel(): BaseViewModel<EmployeeIdSearchUiState, EmployeeIdSearchUiEvent, EmployeeIdSearchUiEffect> =
        koinViewModel<EmployeeIdSearchViewModel>()

    @Composable
    @OptIn(ExperimentalMaterial3Api::class)
    override fun Content(
        uiState: State<EmployeeIdSearchUiState>
    ) {
        val scope = rememberCoroutineScope()
        val modalBottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val navigator = LocalStackNavigator.currentOrThrow

        // This call sits directly in the composable body, so it runs every time Content
        // recomposes. The view model can therefore receive the same Init with the same fieldId and
        // currentIdAndFullName more than once.
        postUiEvent(EmployeeIdSearchUiEvent.Init(fieldId, currentIdAndFullName))

        // Effects are collected while the lifecycle is at least CREATED. The collector lambda is
        // remembered with scope, this sheet, navigator and sheet state as keys, so it is rebuilt
        // only when one of those changes.
        UiEffect(
            lifeCycleState = Lifecycle.State.CREATED,
            collector = remember(scope, this, navigator, modalBottomSheetState) {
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
                        // The hide animation is awaited inside the coroutine before the navigator
                        // pops the sheet, so the sheet slides away before it is removed. The
                        // Result branch above pops at once, without this animation.
                        EmployeeIdSearchUiEffect.Back -> {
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
        // The closing routes differ: system back goes to the view model, while swipe-down or a
        // scrim tap closes directly.
        UnaThemeV2 {
            UnaModalBottomSheet(
                modifier = Modifier.modalBottomSheetBackHandler(
                    action = remember(this) { {
                        postUiEvent(EmployeeIdSearchUiEvent.Back)
                    } }
                ),
                sheetState = modalBottomSheetState,
                onDismissRequest = remember(this, navigator) { {
                    // Dismissal by the sheet itself returns DismissResult straight to the
                    // navigator and skips the view model entirely.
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
                        onSearchQueryChange = remember(this@EmployeeIdSearchBottomSheet) { { query ->
                            postUiEvent(EmployeeIdSearchUiEvent.SeachQueryChanged(query))
                        } },
                        onEmployeeCardClick = remember(this@EmployeeIdSearchBottomSheet) { { cardId ->
                            postUiEvent(EmployeeIdSearchUiEvent.EmployeeCardClicked(personNumber = cardId))
                        } }
                    )
                }
            )
        }
    }

    /**
     * The write order must match the read order in createFromParcel: int, then nullable string,
     * then options.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(fieldId)
        parcel.writeString(currentIdAndFullName)
        parcel.writeParcelable(options, flags)
    }

    /**
     * The parcel holds no file descriptors, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are read in the order they were written. Options are read with this class's class
     * loader so that the BottomSheetM3Options type can be resolved.
     */
    companion object CREATOR : Parcelable.Creator<EmployeeIdSearchBottomSheet> {
        override fun createFromParcel(parcel: Parcel): EmployeeIdSearchBottomSheet {
            return EmployeeIdSearchBottomSheet(
                fieldId = parcel.readInt(),
                currentIdAndFullName = parcel.readString(),
                options = parcel.readParcelable(EmployeeIdSearchBottomSheet::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<EmployeeIdSearchBottomSheet?> = arrayOfNulls(size)
    }
}

/**
 * This function is stateless. It only draws the given state and reports input through the
 * callbacks, and the no-op defaults let previews call it with the state alone.
 */
@Suppress("ModifierMissing")
@Composable
fun BottomSheetContent(
    uiState: EmployeeIdSearchUiState,
    onSearchQueryChange: (String) -> Unit = {},
    onEmployeeCardClick: (String) -> Unit = {},
) {
    // The bottom padding equals the navigation bar inset, so the last content is not drawn under
    // the system navigation bar.
    val insets = WindowInsets.navigationBars.asPaddingValues()
    Column(
        modifier = Modifier
            .background(UnaThemeV2.colors.surface)
            .fillMaxSize()
            .padding(bottom = insets.calculateBottomPadding())
            .padding(horizontal = UnaThemeV2.dimens.side),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A query not typed yet (null) shows as an empty field.
        UnaDigitTextField(
            value = uiState.searchQuery.orEmpty(),
            onValueChanged = { onSearchQueryChange(it) },
            placeholder = AnnotatedString(stringResource(id = R.string.features_supportRequests_creation__find)),
            modifier = Modifier.fillMaxWidth(),
            leadingContent = { UnaIcons.x24.Search.Icon() },
            textFieldSize = UnaTextFieldDefaults.TextFieldSize.NORMAL,
            colors = UnaTextFieldDefaults.unaTextFieldColors().copy(containerColor = UnaThemeV2.colors.surface)
        )
        // Everything below this spacer depends only on uiState.data. The search field above is
        // drawn in every state.
        Spacer(modifier = Modifier.height(UnaThemeV2.dimens.dp18))
        // Binding data here lets the Success branch read its list through the smart cast.
        when (val data = uiState.data) {
            is LoadableState.Error -> {
                ErrorSearchContent()
            }

            // Before any search has started, only the field and spacer are shown.
            LoadableState.Init -> {

            }

            LoadableState.Loading -> {
                LoadingContent()
            }

            is LoadableState.Success -> {
                // A successful search that returns zero employees shows the empty panel instead of
                // an empty list surface.
                if (data.data.isNotEmpty()) {
                    SearchContent(data = data.data, onEmployeeCardClick = onEmployeeCardClick)
                } else {
                    EmptyResultContent()
                }
            }
        }
    }
}

/**
 * A skeleton card is shown while results load.
 */
@Composable
private fun LoadingContent(
    modifier: Modifier = Modifier,
) {
    // The Surface uses the same shape and elevation as the results list, so the skeleton sits
    // where the list will appear.
    Surface(
        shape = UnaThemeV2.shapes.medium,
        shadowElevation = UnaThemeV2.elevations.raised
    ) {
        // The person info has only null or blank fields. placeholder(true) then draws it as a
        // shimmer block with the card's padding, border and clipping.
        SupportRequestPersonInfo(
            UiSupportRequestPersonInfo(null, null, "", null, null, null, null, null, null),
            modifier = modifier
                .background(UnaThemeV2.colors.surface)
                .clip(UnaThemeV2.shapes.medium)
                .border(
                    width = 1.dp,
                    color = UnaThemeV2.colors.border,
                    shape = UnaThemeV2.shapes.medium,
                )
                .padding(UnaThemeV2.dimens.dp18)
                .placeholder(true),

        )
    }
}


/**
 * This panel is shown for any LoadableState.Error. The error's contents are not read, so every
 * failure looks the same.
 */
@Composable
private fun ErrorSearchContent(
    modifier: Modifier = Modifier,
) {
    UnaEmptyState(
        true,
        modifier = modifier,
        title = AnnotatedString(stringResource(id = R.string.features_supportRequests_creation__loading_error)),
        icon = UnaIcons.x24.Error
    )
}

/**
 * This panel uses the same Error icon as the failure panel. Its container is set to the surface
 * colour so it blends into the sheet background.
 */
@Composable
private fun EmptyResultContent(
    modifier: Modifier = Modifier,
) {
    UnaEmptyState(
        true,
        modifier = modifier,
        title = AnnotatedString(stringResource(id = R.string.features_supportRequests_creation__empty_data)),
        icon = UnaIcons.x24.Error,
        colors = UnaEmptyStateDefaults.unaEmptyStateColors()
            .copy(containerColor = UnaThemeV2.colors.surface)
    )
}

/**
 * The clickable modifier is added per card on top of the caller's modifier, so each card reports
 * its own person number.
 */
@Composable
private fun SearchContent(
    data: List<UiEmployeeInfo>,
    onEmployeeCardClick: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Surface(
        shape = UnaThemeV2.shapes.medium,
        shadowElevation = UnaThemeV2.elevations.raised
    ) {
        // The list is lazy, so only the visible cards are composed.
        LazyColumn {
            // personNumber is used as the item key, and Compose requires keys to be unique. Two
            // results with the same person number in one list would fail at runtime.
            items(data, key = { item -> item.personNumber }) { item ->
                FullNameAndPersonNumberCard(
                    uiEmployeeInfo = item,
                    modifier = modifier.clickable { onEmployeeCardClick(item.personNumber) },
                )
            }
        }
    }
}



/**
 * The card converts the employee through the mapper into person info and reuses the shared person
 * info component to draw it.
 */
@Composable
fun FullNameAndPersonNumberCard(
    uiEmployeeInfo: UiEmployeeInfo,
    modifier: Modifier = Modifier,
) {
    SupportRequestPersonInfo(
        UiEmployeeInfoToUiSupportRequestPersonInfoMapper.invoke(uiEmployeeInfo),
        modifier,
    )

}

/**
 * This preview shows the loading skeleton under a typed query.
 */
@Preview
@Composable
private fun PreviewLoadingSearch() {
    UnaThemeV2 {
        BottomSheetContent(
            EmployeeIdSearchUiState(
                searchQuery = "0001234",
                data = LoadableState.Loading,
            )
        )
    }
}

/**
 * This preview shows the Init state, where searchQuery keeps its default and nothing appears below
 * the field.
 */
@Preview
@Composable
private fun PreviewInitSearch() {
    UiSupportRequestPersonInfo(null, "Петрова Ольга", "", "0001234", null, null, null, null, null)
    BottomSheetContent(
        EmployeeIdSearchUiState(
            data = LoadableState.Init,
        )
    )
}

/**
 * This preview shows a successful search with no matches, which falls into the empty panel branch.
 */
@Preview
@Composable
private fun PreviewEmptySearch() {
    UnaThemeV2 {
        BottomSheetContent(
            EmployeeIdSearchUiState(
                searchQuery = "0001234",
                data = LoadableState.Success(emptyList()),
            )
        )
    }
}

/**
 * This preview shows a single matching employee, drawn as one tappable card in the list.
 */
@Preview
@Composable
private fun PreviewSearch() {
    val uiEmployeeInfo = UiEmployeeInfo(
        personNumber = "0001234",
        fullName = "Петрова Ольга Ивановна",
    )

    BottomSheetContent(
        EmployeeIdSearchUiState(
            searchQuery = "0001234",
            data = LoadableState.Success(listOf(uiEmployeeInfo)),
        )
    )
}
