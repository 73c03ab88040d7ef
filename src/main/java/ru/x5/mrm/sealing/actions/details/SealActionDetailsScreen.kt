/*
 * Renders the read-only details of one seal action and turns user input into events for its view
 * model. The screen posts Init with its id and then draws whatever uiState holds: seal numbers, an
 * empty-body flag for installs, the employee and photos, under a top bar with the sheet number,
 * operation type and date. Back and photo taps go to the view model as UI events. The view model
 * answers with route events, which HandleRouteEvents turns into popping, finishing the activity or
 * opening the gallery. When parceled, the screen keeps only its action id.
 */
package ru.x5.mrm.sealing.actions.details
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import kotlinx.collections.immutable.toImmutableList
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.checkbox.AppCheckboxButton
import ru.x5.mrm.composeUiComponents.header.Header
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.core.ktx.getOrEmpty
import ru.x5.mrm.gallery.ui.GalleryScreen
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.core.getActivity
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.resources.R
import ru.x5.mrm.sealing.actions.create.Icon
import ru.x5.mrm.sealing.actions.create.resolveText
import ru.x5.mrm.sealing.actions.details.model.SealActionDetailsRouteEvent
import ru.x5.mrm.sealing.actions.details.model.SealActionDetailsUIEvent
import ru.x5.mrm.sealing.actions.details.model.SealActionDetailsUIState
import ru.x5.mrm.sealing.domain.model.SealActionType
import ru.x5.una.base.navigation.VMScreen

private const val SEAL_KEY_PREFIX = "seal_"

/**
 * The screen holds nothing but sealActionId. Every other value it shows comes from the view
 * model's uiState.
 */
class SealActionDetailsScreen(
    private val sealActionId: String,
) : VMScreen<SealActionDetailsUIEvent, SealActionDetailsUIState, SealActionDetailsRouteEvent>() {

    /**
     * viewModel() with the default factory needs a no-argument constructor, which
     * SealActionDetailsViewModel has. The instance belongs to the current ViewModelStoreOwner, so
     * it outlives recomposition.
     */
    @Composable
    override fun getViewModel(): BaseScreenViewModel<SealActionDetailsUIEvent, SealActionDetailsUIState, SealActionDetailsRouteEvent, *> =
        viewModel<SealActionDetailsViewModel>()

    @Composable
    override fun ScreenContent() {
        // Asks the view model to load this screen's action. Until that state arrives, the body
        // shows the state manager's empty placeholder.
        InitEffect {
            postEvent(SealActionDetailsUIEvent.Init(sealActionId))
        }
        // Dismissing a message sets uiMessage back to null, so a later message is a new key change
        // and is shown again.
        val messageHostState = rememberUiMessageHostState(
            onDismiss = { uiMessage = null },
        )
        // Keyed on uiMessage, this runs on every change. A non-null message is shown through the
        // host state, while a change to null does nothing.
        LaunchedEffect(uiMessage) {
            uiMessage?.let { message ->
                messageHostState.show(message)
            }
        }
        AppTheme {
            SystemUi {
                // The loader follows isLoading, which the view model turns on before the fetch and
                // off after both success and failure.
                LoaderV2(
                    isShowLoading = isLoading,
                ) {
                    AppScaffold(appScaffoldState = rememberAppScaffoldState(
                        uiMessageHostState = messageHostState
                    ), topBar = {
                        TopBar()
                    },
                        content = { paddingValues ->
                            Box(
                                modifier = Modifier
                                    .verticalScroll(rememberScrollState()),
                                contentAlignment = Alignment.TopStart,
                            ) {
                                // The enclosing Box scrolls the whole body vertically as one. The
                                // two LazyRows inside scroll horizontally, which Compose allows,
                                // whereas a vertical lazy list here would get unbounded height.
                                // The scaffold's paddingValues keep content below the top bar.
                                Column(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(paddingValues)
                                        .padding(top = AppTheme.dimens.offset.side)
                                        .background(
                                            AppTheme.colors.surface
                                        ),
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start,
                                ) {
                                    // The count goes in as a format argument: with three seal
                                    // numbers, seal_count is formatted with 3. Before loading it
                                    // is 0.
                                    Header(
                                        title = stringResource(
                                            id = R.string.seal_count,
                                            uiState.sealNumbers.size,
                                        ), modifier = Modifier.fillMaxWidth(),
                                        backgroundColor = AppTheme.colors.surface,
                                    )
                                    // The row is padded on the sides through contentPadding, not
                                    // the modifier, so items can scroll under the edges while the
                                    // first and last still rest at the side offset.
                                    LazyRow(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(bottom = AppTheme.dimens.offset.side),
                                        contentPadding = PaddingValues(
                                            horizontal = AppTheme.dimens.offset.side,
                                        ),
                                        horizontalArrangement = Arrangement.spacedBy(
                                            space = AppTheme.dimens.offset.dp8,
                                        ),
                                    ) {

                                        // Keys must be unique within a lazy row, so the list must
                                        // not hold the same seal number twice. Number "A1" gets
                                        // key "seal_A1", and animateItem uses these keys to
                                        // animate changes.
                                        items(
                                            items = uiState.sealNumbers,
                                            key = { number -> "seal_$number" },
                                        ) { number ->
                                            Text(
                                                text = number,
                                                style = AppTheme.typography.caption,
                                                maxLines = 1,
                                                overflow = TextOverflow.Ellipsis,
                                                modifier = Modifier
                                                    .animateItem()
                                                    .background(
                                                        color = AppTheme.colors.background10,
                                                        shape = AppTheme.shapes.small,
                                                    )
                                                    .padding(
                                                        horizontal = AppTheme.dimens.offset.side,
                                                        vertical = AppTheme.dimens.offset.dp4,
                                                    )
                                                    .clip(AppTheme.shapes.medium),
                                                color = AppTheme.colors.textPrimary,
                                            )
                                        }
                                    }
                                    // The empty-body checkbox appears only for installs. Being
                                    // disabled, it only reflects isEmptyBody and cannot be toggled
                                    // from here.
                                    if (uiState.operationType == SealActionType.INSTALL) {
                                        AppCheckboxButton(
                                            modifier = Modifier.fillMaxWidth(),
                                            checked = uiState.isEmptyBody,
                                            enabled = false,
                                            buttonVerticalAlignment = Alignment.CenterVertically,
                                            paddings = PaddingValues(
                                                AppTheme.dimens.offset.side,
                                            ),
                                            content = {
                                                Text(text = stringResource(R.string.seal_control_body_is_empty), modifier = Modifier.weight(1F), color = AppTheme.colors.textPrimary, style = AppTheme.typography.body1)
                                            },
                                        )
                                    }
                                    // This header takes no format arguments, unlike the two count
                                    // headers.
                                    Header(
                                        title = stringResource(
                                            id = R.string.seal_control_employee,
                                        ),
                                        modifier = Modifier.fillMaxWidth(),
                                        backgroundColor = AppTheme.colors.surface,
                                    )
                                    // When employeeName is null, getOrDummy supplies the text
                                    // shown. The bottom padding separates it from the photo
                                    // header.
                                    Text(
                                        text = uiState.employeeName.getOrDummy(),
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(horizontal = AppTheme.dimens.offset.side)
                                            .padding(bottom = AppTheme.dimens.offset.side),
                                        style = AppTheme.typography.body1,
                                        color = AppTheme.colors.textPrimary,
                                    )
                                    // With no photos, the photo header and row are left out
                                    // entirely, as is the state created for them below.
                                    if (uiState.photos.isNotEmpty()) {
                                        // The title is formatted with the photo count, just as the
                                        // seal header is.
                                        Header(
                                            title = stringResource(
                                                id = R.string.seal_control_photo_count,
                                                uiState.photos.size,
                                            ),
                                            modifier = Modifier.fillMaxWidth(),
                                            backgroundColor = AppTheme.colors.surface,
                                        )
                                        // Because this is remembered inside the if, the scroll
                                        // state is dropped and created again when the photo list
                                        // goes empty and then fills.
                                        val photosLazyListState = rememberLazyListState()
                                        // True while the photo row is scrolled away from its first item
                                        val scrollToFirst by remember {
                                            derivedStateOf {
                                                // derivedStateOf recomputes on every scroll change
                                                // but notifies readers only when the Boolean flips.
                                                // The effect keyed on it therefore restarts on
                                                // flips, not on every pixel scrolled.
                                                photosLazyListState.firstVisibleItemIndex != 0
                                                        || photosLazyListState.firstVisibleItemScrollOffset != 0
                                            }
                                        }
                                        LaunchedEffect(scrollToFirst) {
                                            if (scrollToFirst) {
                                                photosLazyListState.animateScrollToItem(0, 0)
                                            }
                                        }
                                        // The row uses the remembered state, so the derived flag
                                        // above tracks this row's scroll position.
                                        LazyRow(
                                            modifier = Modifier
                                                .fillMaxWidth(),
                                            state = photosLazyListState,
                                            contentPadding = PaddingValues(
                                                start = AppTheme.dimens.offset.side,
                                                end = AppTheme.dimens.offset.side,
                                                bottom = AppTheme.dimens.offset.side,
                                            ),
                                            horizontalArrangement = Arrangement.spacedBy(
                                                space = AppTheme.dimens.offset.side,
                                            ),
                                        ) {
                                            // The row shows photos in reverse. With photos [a, b,
                                            // c] it shows c, b, a, and tapping b posts "b", which
                                            // the view model maps to position 1. Paths double as
                                            // keys, so they must be distinct.
                                            items(
                                                items = uiState.photos.reversed(),
                                                key = { it },
                                            ) { photo ->
                                                Image(
                                                    modifier = Modifier
                                                        .clip(AppTheme.shapes.medium)
                                                        .clickable(
                                                            interactionSource = remember { MutableInteractionSource() },
                                                            indication = null
                                                        ) {
                                                            // The view model finds the tapped photo's position
                                                            // in the unreversed list, so the gallery opens on it
                                                            // even though the row shows them in reverse.
                                                            postEvent(
                                                                SealActionDetailsUIEvent.PhotoClick(
                                                                    photoPath = photo,
                                                                )
                                                            )
                                                        }
                                                        .animateItem(),
                                                    painter = rememberAsyncImagePainter(
                                                        model = ImageRequest.Builder(LocalContext.current)
                                                            .data(photo)
                                                            .build(),
                                                    ),
                                                    contentScale = ContentScale.FillHeight,
                                                    contentDescription = null,
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        })
                }
            }
        }
    }

    /**
     * Turns the view model's route events into navigation, and sends the system back press into
     * the same event flow as the top-bar arrow.
     */
    @Composable
    override fun HandleRouteEvents() {
        // This requires a navigator from an enclosing stack host, such as the one
        // SealActionDetailsActivity sets up.
        val navigator = LocalStackNavigator.currentOrThrow
        val context = LocalContext.current
        val activity = context.getActivity()
        // System back is not handled here directly. It posts BackClick, so both back paths end in
        // the same Back route event from the view model.
        BackHandler {
            postEvent(SealActionDetailsUIEvent.BackClick)
        }
        RouteEventsEffect { event ->
            when (event) {
                is SealActionDetailsRouteEvent.Back -> {
                    // When pop reports false, nothing is popped here, and the host activity is
                    // finished instead.
                    if (!navigator.pop()) {
                        activity.finish()
                    }
                }

                is SealActionDetailsRouteEvent.Gallery -> {
                    // The gallery gets the unreversed photo list and the index the view model
                    // worked out in that list.
                    navigator.push(GalleryScreen(event.photos, event.position))
                }
            }
        }
    }

    @Composable
    private fun TopBar() {
        // The Surface casts one shadow over both the app bar and the operation row. AppTopBar
        // itself has zero elevation, so it adds no second shadow.
        Surface(
            color = AppTheme.colors.surface,
            shadowElevation = AppTheme.elevations.small,
        ) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The arrow posts BackClick, just as system back does. The title formats the
                // accompanying sheet number, with getOrDummy standing in when it is null.
                AppTopBar(elevation = 0.dp, navigationIcon = {
                    IconButton(
                        onClick = {
                            postEvent(SealActionDetailsUIEvent.BackClick)
                        },
                    ) {
                        Image(
                            modifier = Modifier.size(AppTheme.dimens.size.icon),
                            painter = painterResource(id = R.drawable.ic_arrow_back),
                            contentDescription = null,
                            colorFilter = ColorFilter.tint(
                                color = AppTheme.colors.textPrimary,
                            ),
                        )
                    }
                }, title = stringResource(
                    id = R.string.accompanying_sheet_number,
                    uiState.accompanyingSheetNumber.getOrDummy(),
                ))
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = AppTheme.dimens.offset.side)
                        .padding(bottom = AppTheme.dimens.offset.side),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Before loading, this shows the INSTALL icon and text from the placeholder
                    // state.
                    uiState.operationType.Icon()
                    Text(
                        modifier = Modifier
                            .padding(start = AppTheme.dimens.offset.dp4),
                        text = uiState.operationType.resolveText(),
                    )
                    // The spacer takes all the width left, pushing the date to the row's end.
                    Spacer(modifier = Modifier.weight(1f))
                    // With no date, format is skipped and getOrEmpty supplies the text. Otherwise
                    // the date uses the DD_MM_YY_HH_MM pattern.
                    Text(
                        text = uiState.date?.format(DateTimePattern.DD_MM_YY_HH_MM).getOrEmpty(),
                        style = AppTheme.typography.body2,
                        color = AppTheme.colors.textSecondary,
                    )
                }
            }
        }
    }

    /**
     * Only sealActionId is written, so createFromParcel must read exactly one string. Everything
     * else is fetched again by the view model.
     */
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(sealActionId)
    }

    class Creator : Parcelable.Creator<SealActionDetailsScreen> {

        override fun createFromParcel(parcel: Parcel): SealActionDetailsScreen {
            // The !! holds because writeToParcel always writes sealActionId, which is a non-null
            // String.
            return SealActionDetailsScreen(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SealActionDetailsScreen?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SealActionDetailsScreen> = Creator()
    }
}
