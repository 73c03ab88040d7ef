/*
 * Renders a menu of grouped sections and turns route events into navigation. The screen class
 * supplies its view model, maps each route event to a stack push, a back step or a launch of the
 * GK auth contract, and hands drawing to the top-level composable of the same name. That
 * composable posts UpdateData on every ON_START, feeds the loading and message state into a
 * scaffold, and posts OpenSection with the tapped section. Route events reach HandleRouteEvents
 * separately, through RouteEventsEffect. Groups, GroupItem and SectionItem draw the state's groups
 * as shadowed cards of clickable rows, each row with optional count and attention badges.
 */
package ru.x5.mrm.fivepost.ui.menu

import android.os.Parcel
import android.os.Parcelable
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Badge
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.Lifecycle
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModelInterface
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.runtime.LifecycleEffect
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.fivepost.Screen
import ru.x5.mrm.fivepost.ui.BaseFivePostScreen
import ru.x5.mrm.fivepost.ui.component.FivePostDivider
import ru.x5.mrm.fivepost.ui.menu.model.FivePostMenuRouteEvent
import ru.x5.mrm.fivepost.ui.menu.model.FivePostMenuUIEvent
import ru.x5.mrm.fivepost.ui.menu.model.FivePostMenuUIState
import ru.x5.mrm.navigation.core.getActivity
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.stack.pushSingleTop
import ru.x5.mrm.resources.R
import ru.x5.una.base.navigation.LocalRouter

/**
 * Screen for the menu entry of the stack. It holds no fields of its own, so parcelling it only has
 * to write a placeholder int and rebuild a fresh instance.
 */
class FivePostMenuScreen : BaseFivePostScreen<FivePostMenuUIEvent, FivePostMenuUIState, FivePostMenuRouteEvent>(Screen.Menu) {

    @Composable
    override fun getViewModel(): FivePostMenuViewModel = viewModel()

    @Composable
    override fun HandleRouteEvents() {
        // Navigator, router and context come from composition locals; currentOrThrow fails at
        // composition if no navigator or router is provided above this screen.
        val stackNavigator = LocalStackNavigator.currentOrThrow
        val router = LocalRouter.currentOrThrow
        val context = LocalContext.current
        val activity = context.getActivity()
        // The router supplies the GK auth contract; the launcher built from it delivers a Boolean
        // result.
        val authGKContract = router.contractGKAuth()
        // A false result finishes the whole activity, so a cancelled or failed GK auth closes the
        // host instead of returning to the menu.
        val authGkLauncher = rememberLauncherForActivityResult(contract = authGKContract) { authGkResult ->
            if (!authGkResult) activity.finish()
        }
        // Keyed on activity, launcher and navigator, so the handler lambda is rebuilt only when
        // one of them changes and otherwise keeps its identity across recompositions.
        RouteEventsEffect(
            remember(activity, authGkLauncher, stackNavigator) {
                { it: FivePostMenuRouteEvent ->
                    when (it) {
                        is FivePostMenuRouteEvent.Back -> {
                            // When nothing sits below this screen on the stack, back leaves the
                            // activity rather than popping an empty stack.
                            if (stackNavigator.canPop) stackNavigator.pop() else activity.finish()
                        }

                        is FivePostMenuRouteEvent.ReceiveBags -> stackNavigator.pushSingleTop(Screen.ReceiveBags)
                        is FivePostMenuRouteEvent.AuthGK -> {
                            // Skips the launch once the activity is finishing, for example right
                            // after a false auth result has called finish.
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
        // Draws with the view model returned by getViewModel.
        FivePostMenuScreen(viewModel = getViewModel())
    }

    /**
     * No state to save; the single int written here is read back and discarded in
     * createFromParcel, keeping reads and writes in step.
     */
    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeInt(1)
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Parcelable
     * unmarshalling looks up on the class.
     */
    companion object CREATOR : Parcelable.Creator<FivePostMenuScreen> {
        override fun createFromParcel(parcel: Parcel): FivePostMenuScreen {
            // Consumes the placeholder int written by writeToParcel so the parcel position stays
            // aligned; its value is ignored.
            parcel.readInt()
            return FivePostMenuScreen()
        }

        override fun newArray(size: Int): Array<FivePostMenuScreen?> = arrayOfNulls(size)
    }
}

/**
 * Takes the view model interface rather than the concrete class, so the preview below can pass a
 * stub.
 */
@Composable
internal fun FivePostMenuScreen(viewModel: BaseScreenViewModelInterface<FivePostMenuUIEvent, FivePostMenuUIState>) {
    // Reloads on every ON_START, including return from a pushed screen or the auth activity, so
    // counts reflect work done elsewhere.
    LifecycleEffect {
        onEvent {
            if (it == Lifecycle.Event.ON_START) {
                viewModel.postEvent(FivePostMenuUIEvent.UpdateData)
            }
        }
    }

    // Resolves to the private three-part overload below, which adds the loader and message host
    // around the library scaffold.
    AppScaffold(
        isShowLoading = viewModel.uiLoadingState.value,
        uiMessage = viewModel.uiMessageState,
        topBar = {
            AppTopBar(
                onBackClicked = {
                    viewModel.postEvent(FivePostMenuUIEvent.BackButtonPressed)
                }
            )
        },
        content = { paddingValues ->
            Groups(
                groups = viewModel.uiState.value.groups,
                paddingValues = paddingValues,
                onClick = { viewModel.postEvent(FivePostMenuUIEvent.OpenSection(it)) }
            )
        },
    )
}

/**
 * Wraps the library scaffold with a loading overlay and a message host wired to the shared
 * uiMessage state.
 */
@Composable
private fun AppScaffold(
    isShowLoading: Boolean,
    uiMessage: MutableState<UiMessage?>,
    topBar: @Composable () -> Unit,
    content: @Composable (PaddingValues) -> Unit,
) {
    // Dismissing clears the shared state to null; otherwise the LaunchedEffect key would never
    // change and a message equal to the last one could not be shown again.
    val uiMessageHostState = rememberUiMessageHostState(onDismiss = {
        uiMessage.value = null
    })

    // Restarts whenever the message value changes; a null value shows nothing, and a newer message
    // cancels the display of the previous one.
    LaunchedEffect(uiMessage.value) {
        uiMessage.value?.let { uiMessageHostState.show(it) }
    }

    // The loader gets the loading flag and wraps the whole scaffold, top bar included.
    LoaderV2(isShowLoading) {
        // This call passes an appScaffoldState, so it goes to the library scaffold, not back to
        // this private overload.
        AppScaffold(
            appScaffoldState = rememberAppScaffoldState(uiMessageHostState = uiMessageHostState),
            topBar = topBar,
            content = content,
        )
    }
}

/**
 * Title bar with a back arrow; the click goes through the view model as BackButtonPressed rather
 * than popping directly, so Back routing stays in one place.
 */
@Composable
private fun AppTopBar(onBackClicked: () -> Unit) {
    AppTopBar(
        title = stringResource(R.string.five_post_title),
        navigationIcon = {
            IconButton(onClick = onBackClicked) {
                Icon(icon = AppTheme.icons.x24.arrowBack)
            }
        },
    )
}

@Composable
private fun Groups(
    groups: List<FivePostMenuUIState.Group>,
    paddingValues: PaddingValues,
    onClick: (FivePostMenuUIState.Group.SectionInfo) -> Unit,
) {
    // Start and end insets have to be resolved against the current layout direction before they
    // can be copied into a new PaddingValues.
    val layoutDirection = LocalLayoutDirection.current
    // Keeps the scaffold insets and adds the side offset at the bottom only, so the last card does
    // not touch the bottom edge when scrolled to the end.
    val contentPadding = PaddingValues(
        start = paddingValues.calculateStartPadding(layoutDirection),
        top = paddingValues.calculateTopPadding(),
        end = paddingValues.calculateEndPadding(layoutDirection),
        bottom = paddingValues.calculateBottomPadding() + AppTheme.dimens.offset.side,
    )

    LazyColumn(
        contentPadding = contentPadding,
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8),
    ) {
        // Items are keyed by position only, so a change in the group list is treated as content
        // changes at the same indices.
        items(groups.size) { index ->
            GroupItem(groups[index], onClick)
        }
    }
}

/**
 * One shadowed card per group, with a divider between sections but not after the last: three
 * sections give two dividers, one section gives none, and an empty list gives an empty card.
 */
@Composable
internal fun GroupItem(
    group: FivePostMenuUIState.Group,
    onClick: (FivePostMenuUIState.Group.SectionInfo) -> Unit,
) {
    Surface(
        shadowElevation = AppTheme.elevations.tiny,
    ) {
        Column {
            group.sections.forEachIndexed { index, section ->
                val isLastIndex = index == group.sections.size - 1

                SectionItem(
                    info = section,
                    onClick = { onClick(section) },
                )

                if (!isLastIndex) {
                    // The divider is inset by the same side offset as the row's start padding, so
                    // it lines up under the titles.
                    FivePostDivider(
                        modifier = Modifier.padding(start = AppTheme.dimens.offset.side)
                    )
                }
            }
        }
    }
}

/**
 * The title is chosen by a `when` used as a value with no else branch, so a new SectionInfo
 * subtype fails to compile until it gets a title here.
 */
@Composable
private fun SectionItem(
    info: FivePostMenuUIState.Group.SectionInfo,
    onClick: () -> Unit,
) {
    val title = when (info) {
        is FivePostMenuUIState.Group.SectionInfo.ReceiveBags -> stringResource(R.string.five_post_receive_bags_title)
        is FivePostMenuUIState.Group.SectionInfo.ObtainBags -> stringResource(R.string.five_post_obtain_bags_title)
        is FivePostMenuUIState.Group.SectionInfo.ObtainCargoes -> stringResource(R.string.five_post_obtain_cargoes_title)
        is FivePostMenuUIState.Group.SectionInfo.Shipment -> stringResource(R.string.five_post_shipment_title)
        is FivePostMenuUIState.Group.SectionInfo.Status -> stringResource(R.string.five_post_status_section_title)
        is FivePostMenuUIState.Group.SectionInfo.ReturnToDistributionCenterPrepare -> stringResource(R.string.five_post_return_to_distribution_center_prepare_title)
        is FivePostMenuUIState.Group.SectionInfo.ReturnToDistributionCenterReturn -> stringResource(R.string.five_post_return_to_distribution_return_title)
        is FivePostMenuUIState.Group.SectionInfo.Inventory -> stringResource(R.string.inventory)
    }

    // The whole padded row is the click target; start padding uses the side offset while the other
    // edges use dp24.
    Row(
        modifier = Modifier
            .clickable(onClick = onClick)
            .padding(
                start = AppTheme.dimens.offset.side,
                top = AppTheme.dimens.offset.dp24,
                end = AppTheme.dimens.offset.dp24,
                bottom = AppTheme.dimens.offset.dp24,
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Copied into locals so the null checks below smart-cast them, which checks on the
        // properties of info would not allow.
        val count = info.count
        val attention = info.attention
        val description = info.description

        // Weight 1 gives the text column all width left over after the badges and the chevron,
        // pushing those to the end.
        Column(modifier = Modifier.weight(1f),) {
            Text(
                text = title,
                style = AppTheme.typography.body1,
                color = AppTheme.colors.textPrimary,
            )

            // The secondary line appears only when a description is set, so rows without one stay
            // a single line.
            if (description != null) {
                Text(
                    text = description,
                    style = AppTheme.typography.body2,
                    color = AppTheme.colors.textSecondary,
                )
            }
        }


        // The badge row, with its start padding, is added only when at least one badge will show,
        // so no gap is left otherwise.
        if (count != null || attention != null) {
            Row(
                modifier = Modifier.padding(start = AppTheme.dimens.offset.dp8),
                horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp4),
                verticalAlignment = Alignment.Top,
            ) {
                // Neutral badge with the count as text.
                if (count != null) {
                    Badge(
                        containerColor = AppTheme.colors.iconAdditional,
                        contentColor = AppTheme.colors.textWhite,
                        content = {
                            Text(
                                text = count.toString(),
                                style = AppTheme.typography.captionMedium,
                                textAlign = TextAlign.Center,
                            )
                        }
                    )
                }

                // Attention badge in the negative colour, showing the attention text as given.
                if (attention != null) {
                    Badge(
                        containerColor = AppTheme.colors.negative,
                        contentColor = AppTheme.colors.textWhite,
                        content = {
                            Text(
                                text = attention,
                                style = AppTheme.typography.overline,
                                textAlign = TextAlign.Center,
                            )
                        }
                    )
                }
            }
        }

        // The chevron is drawn on every row, whether or not badges are present.
        Icon(
            icon = AppTheme.icons.x24.chevronRight,
            modifier = Modifier.padding(start = AppTheme.dimens.offset.dp12),
            tint = AppTheme.colors.iconAdditional,
        )
    }
}

/**
 * Previews the screen with a stub view model; postEvent does nothing, so neither the ON_START
 * UpdateData nor taps change the fixed state below.
 */
@Preview
@Composable
private fun FivePostMenuScreenPreview() {
    AppTheme {
        FivePostMenuScreen(
            viewModel = object : BaseScreenViewModelInterface<FivePostMenuUIEvent, FivePostMenuUIState> {
                override fun postEvent(event: FivePostMenuUIEvent) {}
                override fun postError(error: Throwable) {}
                override fun postMessage(message: UiMessage) {}
                override var uiLoadingState: State<Boolean> = mutableStateOf(false)
                override var uiMessageState: MutableState<UiMessage?> = mutableStateOf(null)
                override var uiState: State<FivePostMenuUIState> = mutableStateOf(
                    FivePostMenuUIState(
                        groups = listOf(
                            FivePostMenuUIState.Group(
                                sections = listOf(
                                    FivePostMenuUIState.Group.SectionInfo.ReceiveBags(count = 5),
                                    FivePostMenuUIState.Group.SectionInfo.ObtainBags(count = 10),
                                    FivePostMenuUIState.Group.SectionInfo.ObtainCargoes(count = 15),
                                )
                            ),
                            FivePostMenuUIState.Group(
                                sections = listOf(
                                    FivePostMenuUIState.Group.SectionInfo.Shipment(count = 20),
                                    FivePostMenuUIState.Group.SectionInfo.ReturnToDistributionCenterPrepare(count = 3, needToShowAttention = false),
                                    FivePostMenuUIState.Group.SectionInfo.ReturnToDistributionCenterReturn(count = 2, needToShowAttention = false),
                                    FivePostMenuUIState.Group.SectionInfo.Status,
                                )
                            ),
                            FivePostMenuUIState.Group(
                                sections = listOf(
                                    FivePostMenuUIState.Group.SectionInfo.Inventory(description ="3 вакансии в подсклад ВТ"),
                                    FivePostMenuUIState.Group.SectionInfo.ReturnToDistributionCenterPrepare(count = 3, needToShowAttention = false),
                                    FivePostMenuUIState.Group.SectionInfo.ReturnToDistributionCenterReturn(count = 2, needToShowAttention = false),
                                    FivePostMenuUIState.Group.SectionInfo.Status,
                                )
                            ),
                        )
                    )
                )
            }
        )
    }
}
