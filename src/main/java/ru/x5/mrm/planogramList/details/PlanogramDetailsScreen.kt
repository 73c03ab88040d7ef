/*
 * Shows one planogram's details, loaded from the id this screen is built with. The id is posted
 * once as an Init event, and the screen redraws from the view model's uiState, loading flag and
 * uiMessage. Taps on the header, dropdowns, list rows and top-bar buttons become UI events.
 * Attachment photo and print taps pass through a storage-permission check first. HandleRouteEvents
 * turns route events into navigation: pop, opening a file or settings, gallery and print screens,
 * and bottom sheets. The print screen's result is fed back as an event, and the screen saves only
 * its id when parcelled.
 */
package ru.x5.mrm.planogramList.details

import android.Manifest
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import ru.x5.mrm.composeUiComponents.dropdown.Dropdown
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.permission.PermissionsRequestState
import ru.x5.mrm.composeUiComponents.permission.rememberPermissionRequestState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.core.model.ViewFileParameters
import ru.x5.mrm.gallery.ui.GalleryScreen
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.ResultEffect
import ru.x5.mrm.navigation.withTransition
import ru.x5.mrm.navigation.core.getActivity
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.mrm.planogramList.details.bottomsheet.PlanogramInfoBottomSheet
import ru.x5.mrm.planogramList.details.bottomsheet.PlanogramPositionInfoBottomSheet
import ru.x5.mrm.planogramList.details.component.PlanogramHeader
import ru.x5.mrm.planogramList.details.component.PlanogramItem
import androidx.compose.foundation.clickable
import ru.x5.mrm.planogramList.details.model.PlanogramDetailsRouteEvent
import ru.x5.mrm.planogramList.details.model.PlanogramDetailsUIEvent
import ru.x5.mrm.planogramList.details.model.PlanogramDetailsUIState
import ru.x5.mrm.print.attachment.ui.PrintAttachmentScreen
import ru.x5.mrm.print.attachment.ui.model.PrintAttachmentScreenParameters
import ru.x5.mrm.print.attachment.ui.model.PrintAttachmentScreenResult
import ru.x5.mrm.resources.R
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen

/**
 * A VMScreen bound to the planogram details UI event, UI state and route event types. Its only own
 * state is the planogram id, which is also the only value written to a Parcel.
 */
class PlanogramDetailsScreen(
    private val id: String,
) : VMScreen<PlanogramDetailsUIEvent, PlanogramDetailsUIState, PlanogramDetailsRouteEvent>() {

    /**
     * Obtained through viewModel(), so the instance is scoped to the current ViewModelStoreOwner
     * and is built without the id. That is why the id reaches the view model only through the Init
     * event below.
     */
    @Composable
    override fun getViewModel(): BaseScreenViewModel<PlanogramDetailsUIEvent, PlanogramDetailsUIState, PlanogramDetailsRouteEvent, *> {
        return viewModel<PlanogramDetailsViewModel>()
    }

    @Composable
    override fun ScreenContent() {
        // Sends the planogram id to the view model. Until this Init event is handled, uiState
        // holds whatever the view model starts with.
        InitEffect {
            postEvent(PlanogramDetailsUIEvent.Init(id))
        }
        AppTheme {
            SystemUi {
                // Holds the WRITE_EXTERNAL_STORAGE request state. It is used only through
                // onAttachmentClick, which skips it entirely on API 30 and above.
                val writeExternalStoragePermissionRequestState = rememberPermissionRequestState(
                    listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                )

                // Dismissing the message clears uiMessage, so the LaunchedEffect below restarts
                // with null and the same message is not shown again.
                val uiMessageHostState = rememberUiMessageHostState(
                    onDismiss = { uiMessage = null },
                )
                // Keyed on uiMessage, so each new message cancels the previous run. A non-null
                // value is shown, and a null value dismisses whatever the host is displaying.
                LaunchedEffect(uiMessage) {
                    uiMessage?.let { uiMessageHostState.show(it) } ?: uiMessageHostState.dismiss()
                }

                // Wraps the whole scaffold, so while isLoading is true the loader covers the top
                // bar and content alike.
                LoaderV2(
                    isShowLoading = isLoading,
                ) {
                    AppScaffold(
                        appScaffoldState = rememberAppScaffoldState(
                            uiMessageHostState = uiMessageHostState,
                        ),
                        topBar = {
                            AppTopBar(
                                title = stringResource(R.string.planogram_number, uiState.planogramNumber),
                                subtitle = uiState.planogramName,
                                actions = {
                                    IconButton(
                                        onClick = { viewModel.postEvent(PlanogramDetailsUIEvent.PlanogramInfoItemClick) },
                                    ) {
                                        Image(painter = painterResource(R.drawable.ic_24_gl_information_circle), contentDescription = null)
                                    }
                                },
                                navigationIcon = {
                                    IconButton(
                                        onClick = { viewModel.postEvent(PlanogramDetailsUIEvent.BackClick) },
                                    ) {
                                        Image(painter = painterResource(R.drawable.ic_20_gl_chevron_left), contentDescription = null)
                                    }
                                },
                            )
                        },
                        content = { paddingValues ->
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(paddingValues),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start,
                            ) {
                                // The header, divider and dropdown row appear only once headerData
                                // is non-null. The item list below is drawn in every case, even
                                // when it is empty.
                                uiState.headerData?.let { headerData ->
                                    PlanogramHeader(
                                        data = headerData,
                                        onAttachmentPhotoClick = { attachmentId ->
                                            writeExternalStoragePermissionRequestState.onAttachmentClick(
                                                onNonGranted = { permissions ->
                                                    postEvent(PlanogramDetailsUIEvent.ShowPermissionDialog(permissions))
                                                },
                                                onAllGranted = {
                                                    postEvent(PlanogramDetailsUIEvent.AttachmentClick(attachmentId))
                                                },
                                            )
                                        },
                                        onPrintAttachmentClick = { attachmentId ->
                                            writeExternalStoragePermissionRequestState.onAttachmentClick(
                                                onNonGranted = { permissions ->
                                                    viewModel.postEvent(PlanogramDetailsUIEvent.ShowPermissionDialog(permissions))
                                                },
                                                onAllGranted = {
                                                    viewModel.postEvent(PlanogramDetailsUIEvent.PrintAttachmentClick(attachmentId))
                                                },
                                            )
                                        },
                                        onPhotosClick = { photos ->
                                            viewModel.postEvent(PlanogramDetailsUIEvent.PhotosClick(photos))
                                        },
                                    )
                                    // Separates the header from the segment and shelf filters, or
                                    // from the list when there are no segments.
                                    ContentDivider()
                                    // The row is hidden only when there are no segment options.
                                    // Once segments exist, the shelf dropdown is drawn even if
                                    // shelfDropdownOptions is empty.
                                    if (uiState.segmentDropdownOptions.isNotEmpty()) {
                                        Row(
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .background(AppTheme.colors.surface)
                                                .padding(AppTheme.dimens.offset.side),
                                            horizontalArrangement = Arrangement.Start,
                                            verticalAlignment = Alignment.Top
                                        ) {
                                            // Each dropdown takes weight 1f, so the two split the
                                            // row width equally, with an equal inner padding on
                                            // the facing sides. Only the chosen index is posted,
                                            // and the option value is ignored.
                                            Dropdown(
                                                selectedOptionIndex = uiState.selectedSegmentIndex,
                                                options = uiState.segmentDropdownOptions,
                                                modifier = Modifier
                                                    .weight(1f)
                                                    .padding(end = AppTheme.dimens.offset.dp8),
                                                onOptionSelect = { index, _ -> viewModel.postEvent(PlanogramDetailsUIEvent.SegmentSelect(index)) }
                                            )
                                            // Shelf selection posts ShelfSelect with the index
                                            // into shelfDropdownOptions. Which shelves are offered
                                            // is left to the view model.
                                            Dropdown(
                                                selectedOptionIndex = uiState.selectedShelfIndex,
                                                options = uiState.shelfDropdownOptions,
                                                modifier = Modifier
                                                    .weight(1f)
                                                    .padding(start = AppTheme.dimens.offset.dp8),
                                                onOptionSelect = { index, _ -> viewModel.postEvent(PlanogramDetailsUIEvent.ShelfSelect(index)) }
                                            )
                                        }
                                    }
                                }
                                // Rows are given no key, so they are tracked by position. The
                                // index from itemsIndexed is unused, and a tap posts
                                // PositionInfoClick with the item's id, which the view model
                                // answers with a PositionInfoBottomSheet route event.
                                LazyColumn(
                                    content = {
                                        itemsIndexed(uiState.items) { index, item ->
                                            PlanogramItem(
                                                item = item,
                                                modifier = Modifier.clickable { viewModel.postEvent(PlanogramDetailsUIEvent.PositionInfoClick(item.id)) },
                                            )
                                        }
                                    }
                                )
                            }
                        },
                    )
                }
            }
        }
    }

    @Composable
    override fun HandleRouteEvents() {
        // currentOrThrow throws if no stack navigator is provided above this screen, so the screen
        // must be hosted inside one.
        val stackNavigator = LocalStackNavigator.currentOrThrow
        // The activity is passed to appRouter for opening files and system settings.
        val activity = LocalContext.current.getActivity()
        // Like the stack navigator, the router must be provided by an enclosing composition, or
        // currentOrThrow throws.
        val appRouter = LocalRouter.currentOrThrow

        // Receives the result of the PrintAttachmentScreen pushed below and hands its filename and
        // printer name back to the view model as an AttachmentPrintResult event.
        ResultEffect<PrintAttachmentScreenResult> { result ->
            postEvent(PlanogramDetailsUIEvent.AttachmentPrintResult(result.filename, result.printerName))
        }

        // Maps each route event to one navigation action. Back pops the stack. OpenFile and
        // SystemAppSettings go through appRouter. Gallery and print screens are pushed with a
        // slide-up transition. The two info sheets are shown as bottom sheets built from the
        // event's data. The print screen receives every attachment field the event carries.
        RouteEventsEffect { event ->
            when (event) {
                is PlanogramDetailsRouteEvent.Back                      -> stackNavigator.pop()
                is PlanogramDetailsRouteEvent.OpenFile                  -> appRouter.openFile(
                    activity,
                    ViewFileParameters(
                        path = event.path,
                        mimeType = event.contentType,
                    )
                )

                is PlanogramDetailsRouteEvent.OpenGallery                 -> stackNavigator.push(
                    GalleryScreen(
                        photoUrls = event.photos,
                    ).withTransition(
                        transition = NodeTransition.SlideFromDownToUp,
                    )
                )

                is PlanogramDetailsRouteEvent.SystemAppSettings           -> appRouter.openSettings(activity)
                is PlanogramDetailsRouteEvent.PlanogramInfoBottomSheet    -> stackNavigator.showBottomSheet(
                    PlanogramInfoBottomSheet(
                        bottomSheetData = event.bottomSheetData
                    )
                )

                is PlanogramDetailsRouteEvent.PositionInfoBottomSheet     -> stackNavigator.showBottomSheet(
                    PlanogramPositionInfoBottomSheet(
                        bottomSheetData = event.bottomSheetData
                    )
                )

                is PlanogramDetailsRouteEvent.PrintAttachment             -> stackNavigator.push(
                    PrintAttachmentScreen(
                        PrintAttachmentScreenParameters(
                            attachmentId = event.attachment.attachmentId,
                            fileName = event.attachment.fileName,
                            path = event.attachment.path,
                            url = event.attachment.url,
                            mimeType = event.attachment.mimeType,
                            type = event.attachment.type,
                        )
                    ).withTransition(
                        transition = NodeTransition.SlideFromDownToUp,
                    ),
                )
            }
        }
    }

    /**
     * Runs one attachment action behind the storage permission. Exactly one callback fires when
     * the permission is needed and the result is mixed or granted. When every entry is reported
     * granted, only allGranted runs.
     */
    private fun PermissionsRequestState.onAttachmentClick(
        onNonGranted: (List<String>) -> Unit,
        onAllGranted: () -> Unit,
    ) {
        // The storage permission is only requested below API 30
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // From API 30 the permission is never requested, so the action proceeds at once.
            onAllGranted()
        } else {
            // nonGranted receives a permission-to-granted map. The false entries are kept and
            // their keys listed. For example, {WRITE_EXTERNAL_STORAGE=false} becomes
            // [WRITE_EXTERNAL_STORAGE] and is passed to onNonGranted, while a map with no false
            // entry gives an empty list and nothing is called.
            requestPermissions(
                nonGranted = { it.filterValues { granted -> granted.not() }.keys.toList().takeIf { it.isNotEmpty() }?.let(onNonGranted) },
                allGranted = { onAllGranted() },
            )
        }
    }

    /**
     * Only the id is written, and createFromParcel reads it back in the same single-string order.
     * Adding fields means writing and reading them in matching order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcelable expects the creator under the name CREATOR, which is why the companion object is
     * named that way.
     */
    companion object CREATOR : Parcelable.Creator<PlanogramDetailsScreen> {
        override fun createFromParcel(parcel: Parcel): PlanogramDetailsScreen {
            // writeToParcel always writes the non-null id, so for parcels produced by this class
            // the !! succeeds. A parcel holding a null string would throw here.
            return PlanogramDetailsScreen(id = parcel.readString()!!)
        }

        /**
         * Gives Parcel an empty, null-filled array of the requested size for reading arrays of
         * screens.
         */
        override fun newArray(size: Int): Array<PlanogramDetailsScreen?> {
            return arrayOfNulls(size)
        }
    }
}
