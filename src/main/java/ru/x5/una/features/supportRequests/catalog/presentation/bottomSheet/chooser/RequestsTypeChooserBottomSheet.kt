/*
 * Shows a modal bottom sheet where the user picks a request type, and hands the choice back to
 * whatever opened it as a parcelable result. The sheet class takes its view model, posts Init
 * once, and passes two callbacks into the content composable. Both callbacks call
 * hideBottomSheetM3 under the same key, the canonical name of the result class, with either Result
 * or Dismissed. The content composable checks two permissions from the injected
 * UserPermissionProvider to decide which rows to build. It then reads isLoading and catalogs from
 * the UI state to show either placeholder rows or catalog rows.
 */
package ru.x5.una.features.supportRequests.catalog.presentation.bottomSheet.chooser

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheetDefaults
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import org.koin.compose.koinInject
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.core.result.ResultBottomSheetM3
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.bottomsheet.BottomSheetM3
import ru.x5.mrm.navigation.stack.bottomsheet.BottomSheetM3Options
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.una.base.ui.BaseViewModel
import ru.x5.una.base.ui.BottomSheetM3MVI
import ru.x5.una.features.supportRequests.catalog.presentation.R
import ru.x5.una.features.supportRequests.catalog.presentation.bottomSheet.chooser.model.RequestsTypeChooserUiEffect
import ru.x5.una.features.supportRequests.catalog.presentation.bottomSheet.chooser.model.RequestsTypeChooserUiEvent
import ru.x5.una.features.supportRequests.catalog.presentation.bottomSheet.chooser.model.RequestsTypeChooserUiState
import ru.x5.una.providers.userPermission.provider.UserPermissionProvider
import ru.x5.una.providers.userPermission.types.una.UnaPermissionType
import ru.x5.una.ui.components.v2.bottomSheet.UnaModalBottomSheet
import ru.x5.una.ui.components.v2.list.UnaListItem
import ru.x5.una.ui.theme.v2.UnaThemeV2
import ru.x5.una.ui.utils.preview.PreviewUiModes

/**
 * Parcelable so the navigator can save and restore the sheet; its only state is options, which
 * writeToParcel and CREATOR must handle as the same single field.
 */
class RequestsTypeChooserBottomSheet(
    override val options: BottomSheetM3Options? = null
) : BottomSheetM3MVI<RequestsTypeChooserUiState, RequestsTypeChooserUiEvent, RequestsTypeChooserUiEffect>(), ResultBottomSheetM3<RequestsTypeChooserBottomSheetResult>, Parcelable {

    /**
     * Resolved with the Compose viewModel() helper, which returns the existing
     * RequestsTypeChooserViewModel for the current ViewModelStoreOwner rather than building one
     * per recomposition.
     */
    @Composable
    override fun getViewModel(): BaseViewModel<RequestsTypeChooserUiState, RequestsTypeChooserUiEvent, RequestsTypeChooserUiEffect> =
        viewModel<RequestsTypeChooserViewModel>()

    @Composable
    override fun Content(
        uiState: State<RequestsTypeChooserUiState>
    ) {
        // Read here, during composition, because the click callbacks below run outside
        // composition, where a CompositionLocal cannot be read; currentOrThrow fails if no stack
        // navigator is provided.
        val navigator = LocalStackNavigator.currentOrThrow

        // Init is the only event this sheet posts; the catalog rows below depend on the state the
        // view model produces afterwards.
        InitEffect {
            postUiEvent(RequestsTypeChooserUiEvent.Init)
        }

        UnaThemeV2 {
            // Both callbacks close the sheet with the same key, so the caller listens on one key
            // and tells a selection from a dismissal by the result subtype.
            RequestsTypeChooserBottomSheetContent(
                uiState = uiState,
                options = options,
                onRequestTypeSelect = { requestType ->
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
     * Zero because the parcel carries no file descriptors, only the options parcelable.
     */
    override fun describeContents() = 0

    /**
     * Writes options alone, possibly null; createFromParcel must read back exactly this one
     * parcelable.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeParcelable(options, flags)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<RequestsTypeChooserBottomSheet> =
            object : Parcelable.Creator<RequestsTypeChooserBottomSheet> {
                // Uses this class's loader so the options type can be resolved; a null written by
                // writeToParcel comes back as null, which leads the content to use the default
                // sheet properties.
                override fun createFromParcel(source: Parcel): RequestsTypeChooserBottomSheet =
                    with(source) {
                        RequestsTypeChooserBottomSheet(
                            options = readParcelable(RequestsTypeChooserBottomSheet::class.java.classLoader)
                        )
                    }

                // Required by the Creator contract; every entry starts as null.
                override fun newArray(size: Int): Array<RequestsTypeChooserBottomSheet?> =
                    arrayOfNulls(size)
            }
    }
}

/**
 * Returns the sheet typed as the navigation-level BottomSheetM3, so callers do not depend on the
 * concrete class.
 */
fun requestsTypeChooserBottomSheet(options: BottomSheetM3Options? = null): BottomSheetM3 {
    return RequestsTypeChooserBottomSheet(options)
}

/**
 * Holds no selection state of its own: choices and dismissal leave only through the two callbacks.
 */
@Composable
internal fun RequestsTypeChooserBottomSheetContent(
    uiState: State<RequestsTypeChooserUiState>,
    options: BottomSheetM3Options?,
    onRequestTypeSelect: (RequestType) -> Unit,
    onDismiss: () -> Unit,
) {
    // skipPartiallyExpanded = true opens the sheet fully expanded, with no half-height stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Permissions are checked at composition time and only decide which rows are built, not what
    // the view model loads.
    val userPermissionProvider = koinInject<UserPermissionProvider>()

    // MAIN_TO_EXPLOITATION gates the exploitation row; SUPPORT_REQUESTS_PD gates both the "my
    // support requests" row and the catalog list. With only the first granted, the sheet shows a
    // single row; with neither, it shows none.
    val isExploitationGranted = userPermissionProvider.isGranted(UnaPermissionType.MAIN_TO_EXPLOITATION)
    val isSupportRequestsGranted = userPermissionProvider.isGranted(UnaPermissionType.SUPPORT_REQUESTS_PD)

    UnaModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        properties = options?.let {
            // When options are given, only securePolicy and shouldDismissOnBackPress come from
            // them and other properties keep their constructor defaults; without options, the
            // library defaults apply.
            ModalBottomSheetProperties(
                securePolicy = options.securePolicy,
                shouldDismissOnBackPress = options.shouldDismissOnBackPress,
            )
        } ?: ModalBottomSheetDefaults.properties(),
        modifier = Modifier,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Kept outside the LazyColumn so this row stays fixed above the scrolling list, with
            // the divider separating them.
            if (isSupportRequestsGranted) {
                UnaListItem(
                    title = AnnotatedString(stringResource(R.string.features_supportRequests_catalog__my_support_requests)),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = UnaThemeV2.dimens.side)
                        .padding(bottom = UnaThemeV2.dimens.dp16),
                    trailingContent = {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                            contentDescription = null,
                        )
                    },
                    onClick = { onRequestTypeSelect(RequestType.MySupportRequests) },
                )
                HorizontalDivider(
                    thickness = 1.dp,
                    color = UnaThemeV2.colors.divider,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = UnaThemeV2.dimens.side)
                )
            }

            // PaddingValues(side, dp16) gives horizontal padding of side and vertical padding of
            // 16 dp; rows are spaced 4 dp apart.
            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(UnaThemeV2.dimens.side, UnaThemeV2.dimens.dp16),
                verticalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp4),
            ) {
                if (isExploitationGranted) {
                    item {
                        UnaListItem(
                            title = AnnotatedString(stringResource(R.string.features_supportRequests_catalog__create_exploitation_request)),
                            modifier = Modifier
                                .fillMaxWidth(),
                            trailingContent = {
                                Icon(
                                    imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                                    contentDescription = null,
                                )
                            },
                            onClick = { onRequestTypeSelect(RequestType.Exploitation) },
                        )
                    }
                }
                if (isSupportRequestsGranted) {
                    // While loading, LOADING_ITEMS_COUNT (3) placeholder rows with empty titles
                    // and no click handler stand in for catalogs. After that, one row is built per
                    // catalog, and an empty list shows no rows.
                    if (uiState.value.isLoading) {
                        items(count = LOADING_ITEMS_COUNT) {
                            UnaListItem(title = AnnotatedString(""), modifier = Modifier.fillMaxWidth(), showPlaceholder = true)
                        }
                    } else {
                        // Each row wraps its catalog in RequestType.Catalog, so the caller
                        // receives the chosen catalog object itself.
                        items(uiState.value.catalogs) { catalog ->
                            UnaListItem(
                                title = AnnotatedString(catalog.name),
                                modifier = Modifier.fillMaxWidth(),
                                onClick = { onRequestTypeSelect(RequestType.Catalog(catalog)) },
                            )
                        }
                    }
                }
            }
        }
    }
}

// region Previews
@PreviewUiModes
@Composable
private fun RequestsTypeChooserBottomSheetPreview() {
    UnaThemeV2 {

    }
}
// endregion

private const val LOADING_ITEMS_COUNT = 3
