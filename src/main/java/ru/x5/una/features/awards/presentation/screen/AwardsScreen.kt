/*
 * Renders the awards screen as a pull-to-refresh list of award groups, with placeholder groups
 * while loading, an empty state when no groups came back and an error state with a retry button.
 * Every user action is posted as an AwardsUiEvent to the AwardsViewModel. The screen redraws from
 * the AwardsUiState it gets back and reacts to one-off AwardsUiEffects by popping the navigator or
 * opening an award's bottom sheet. The screen's Init event carries its AwardsScreenData, and only
 * that data is written to and read from a Parcel when the screen is saved or restored.
 */
package ru.x5.una.features.awards.presentation.screen

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.una.base.ui.screen.BaseScreenViewModel
import ru.x5.una.base.ui.screen.ScreenMVI
import ru.x5.una.features.awards.presentation.R
import ru.x5.una.features.awards.presentation.awardInfo.AwardInfoBottomSheet
import ru.x5.una.features.awards.presentation.awardInfo.AwardInfoBottomSheetData
import ru.x5.una.features.awards.presentation.screen.model.AwardsUiEffect
import ru.x5.una.features.awards.presentation.screen.model.AwardsUiEvent
import ru.x5.una.features.awards.presentation.screen.model.AwardsUiState
import ru.x5.una.ui.components.appBar.UnaTopAppBar
import ru.x5.una.ui.components.appBar.UnaTopAppBarDefaults
import ru.x5.una.ui.components.appBar.stub.UnaStubBottomBar
import ru.x5.una.ui.components.emptyState.v2.UnaEmptyStateV2
import ru.x5.una.ui.components.emptyState.v2.UnaEmptyStateV2Defaults
import ru.x5.una.ui.components.progress.UnaPullToRefreshBox
import ru.x5.una.ui.components.scaffold.UnaScaffold
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.theme.icon.Icon
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import ru.x5.mrm.navigation.core.node.NavigationNode
import ru.x5.una.features.awards.presentation.components.AwardPicture
import ru.x5.una.features.awards.presentation.model.UiAward
import ru.x5.una.features.awards.presentation.model.UiAwardGroup
import ru.x5.una.ui.components.placeholder.placeholder

/**
 * screenData is the screen's only constructor state, so it is all that writeToParcel and Creator
 * have to carry across a save and restore.
 */
class AwardsScreen(private val screenData: AwardsScreenData) : ScreenMVI<AwardsUiState, AwardsUiEvent, AwardsUiEffect>() {

    /**
     * The view model is obtained with viewModel(), so its scope is the composition's
     * ViewModelStoreOwner, not this screen object.
     */
    @Composable
    override fun getViewModel(): BaseScreenViewModel<AwardsUiState, AwardsUiEvent, AwardsUiEffect> =
        viewModel<AwardsViewModel>()

    @Composable
    override fun Content(uiState: State<AwardsUiState>) {
        // Both navigation effects below go through this navigator, so it is resolved once per
        // composition of Content.
        val navigator = LocalStackNavigator.currentOrThrow

        UiEffect { uiEffect ->
            when (uiEffect) {
                is AwardsUiEffect.Back -> {
                    navigator.pop()
                }

                is AwardsUiEffect.Award -> {
                    // The clicked award from the effect is wrapped in AwardInfoBottomSheetData,
                    // and the sheet gets only that data.
                    navigator.showBottomSheetM3(
                        AwardInfoBottomSheet(AwardInfoBottomSheetData(uiEffect.award))
                    )
                }
            }
        }

        // Init carries screenData, so the view model learns the screen's parameters only through
        // this event.
        InitEffect(
            block = { postUiEvent(AwardsUiEvent.Init(screenData)) }
        )

        UnaTheme {
            // The callbacks only post events and never change state here; any visible change comes
            // back through uiState.
            ScreenContent(
                state = uiState,
                onBackClick = { postUiEvent(AwardsUiEvent.BackClick) },
                onRefreshStateChange = { postUiEvent(AwardsUiEvent.RefreshStateChange(it)) },
                onAwardClick = { postUiEvent(AwardsUiEvent.AwardClick(it)) }
            )
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun ScreenContent(
        state: State<AwardsUiState>,
        onBackClick: () -> Unit,
        onRefreshStateChange: (Boolean) -> Unit,
        onAwardClick: (Long) -> Unit
    ) {
        // The same pinned behavior is given to the top bar and to the list's nestedScroll, so
        // scrolling the list drives the app bar.
        val topBarScrollBehavior = UnaTopAppBarDefaults.pinnedScrollBehavior()

        UnaScaffold(
            topBar = {
                UnaTopAppBar(
                    title = AnnotatedString(stringResource(R.string.features_awards__awards)),
                    navigationIcon = {
                        IconButton(
                            onClick = onBackClick,
                        ) { UnaTheme.icons.x24.arrowBack.Icon() }
                    },
                    scrollBehavior = topBarScrollBehavior,
                )
            },
            bottomBar = { UnaStubBottomBar() }
        ) { paddingValues: PaddingValues ->
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                // This state is shared by the sync effect below and by UnaPullToRefreshBox, so
                // both move the same indicator.
                val pullToRefreshState = rememberPullToRefreshState()
                // Because the effect is keyed on the flag, it restarts on every change, so the
                // indicator also appears for a refresh that the view model starts without a pull
                // gesture.
                LaunchedEffect(state.value.isRefreshing) {
                    // Keep the indicator in sync with the refreshing flag of the state
                    if (state.value.isRefreshing) {
                        pullToRefreshState.animateToThreshold()
                    } else {
                        pullToRefreshState.animateToHidden()
                    }
                }

                // A pull only reports true through onRefreshStateChange, and the indicator stays
                // up until the state's isRefreshing flag turns false.
                UnaPullToRefreshBox(
                    isRefreshing = state.value.isRefreshing,
                    onRefresh = { onRefreshStateChange(true) },
                    modifier = Modifier.fillMaxSize(),
                    state = pullToRefreshState,
                    topPadding = paddingValues.calculateTopPadding(),
                ) {
                    // The content padding adds the scaffold's bar insets plus dp16 at the top and
                    // bottom, so the first and last groups clear the app bar and the bottom bar.
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                            .nestedScroll(topBarScrollBehavior.nestedScrollConnection),
                        contentPadding = PaddingValues(
                            start = 0.dp,
                            end = 0.dp,
                            top = paddingValues.calculateTopPadding() + UnaTheme.dimens.offset.dp16,
                            bottom = paddingValues.calculateBottomPadding() + UnaTheme.dimens.offset.dp16
                        ),
                        verticalArrangement = Arrangement.spacedBy(UnaTheme.dimens.offset.dp16)
                    ) {
                        // While loading without data, two placeholder groups are shown
                        val awardGroups = state.value.awardGroups
                            ?: if (state.value.isLoading) listOf(null, null) else emptyList()
                        // Keys come from the index, so the placeholder items at 0 and 1
                        // ("AWARD_GROUP_0" and "AWARD_GROUP_1") keep their keys when the real
                        // groups at those positions replace them.
                        itemsIndexed(
                            awardGroups,
                            key = { index, _ ->
                                "AWARD_GROUP_$index"
                            }
                        ) { _, item ->
                            AwardGroupBlock(
                                awardGroup = item,
                                onAwardClick = onAwardClick
                            )
                        }
                    }
                }

                // Shown only for a loaded but empty list: awardGroups == null (not loaded yet)
                // gives null == true, which is false, so the empty state stays hidden. It is drawn
                // after the refresh box and so sits on top of it.
                UnaEmptyStateV2(
                    visible = state.value.awardGroups?.isEmpty() == true,
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(
                            PaddingValues(
                                start = 0.dp,
                                end = 0.dp,
                                top = paddingValues.calculateTopPadding() + UnaTheme.dimens.offset.dp16,
                                bottom = paddingValues.calculateBottomPadding() + UnaTheme.dimens.offset.dp16
                            )
                        ),
                    description = AnnotatedString(
                        stringResource(R.string.features_awards__yours_awards_will_be_here)
                    ),
                    icon = UnaTheme.icons.x24.starFilled,
                )

                // Visibility depends only on loadingError and not on awardGroups, so this error
                // state can cover groups that are already shown. Retry posts RetryLoad directly,
                // and the error id, when present, is shown as extra text.
                UnaEmptyStateV2(
                    visible = state.value.loadingError != null,
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(
                            PaddingValues(
                                start = 0.dp,
                                end = 0.dp,
                                top = paddingValues.calculateTopPadding() + UnaTheme.dimens.offset.dp16,
                                bottom = paddingValues.calculateBottomPadding() + UnaTheme.dimens.offset.dp16
                            )
                        ),
                    title = state.value.loadingError?.title?.let { AnnotatedString(it) },
                    description = state.value.loadingError?.description?.let { AnnotatedString(it) },
                    icon = UnaTheme.icons.x24.warningOutlined,
                    buttonText = AnnotatedString(stringResource(R.string.features_awards__retry)),
                    onButtonClick = { postUiEvent(AwardsUiEvent.RetryLoad)  },
                    additionalText = state.value.loadingError?.id?.let { AnnotatedString(it) },
                    colors = UnaEmptyStateV2Defaults.unaErrorEmptyStateColors()
                )
            }
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AwardsScreen> = Creator()
    }

    class Creator : Parcelable.Creator<AwardsScreen> {

        override fun createFromParcel(parcel: Parcel): AwardsScreen {
            // The whole parcel is read as AwardsScreenData through its parcelize creator, which
            // mirrors writeToParcel writing only screenData.
            return AwardsScreen(parcelableCreator<AwardsScreenData>().createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<AwardsScreen?> {
            // Returns an array of the requested size whose slots are all null, as
            // Parcelable.Creator requires.
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        // 0 means the parcel holds no file descriptors.
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The screen writes nothing of its own, so changing this requires the same change in
        // Creator.createFromParcel.
        screenData.writeToParcel(dest, flags)
    }
}

private const val KEY_AWARD_GROUP_PREFIX = "AWARD_GROUP_"
/**
 * This is the number of placeholder pictures per loading group, so the two placeholder groups show
 * eight in all.
 */
private const val MAX_AWARDS_LOADING_ITEMS = 4

/**
 * Builds the screen from its data and returns it as a NavigationNode for the navigator.
 */
fun screenAwards(awardsScreenData: AwardsScreenData): NavigationNode = AwardsScreen(awardsScreenData)

@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun AwardGroupBlock(
    awardGroup: UiAwardGroup?,
    onAwardClick: (Long) -> Unit,
    modifier: Modifier = Modifier,
) {
    // A null group is the loading placeholder that ScreenContent passes while data is pending. It
    // changes the title text, hides the count and turns off clicks.
    val isLoading = awardGroup == null

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(UnaTheme.dimens.offset.dp4),
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = UnaTheme.dimens.offset.side),
        ) {
            // Loading shows the resource text under a placeholder, which gives the placeholder its
            // size. A loaded group with a null name shows "—" because isLoading is false.
            Text(
                text = AnnotatedString(
                    awardGroup?.name
                        ?: if (isLoading) {
                            stringResource(R.string.features_awards__group_name)
                        } else {
                            "—"
                        },
                ),
                style = UnaTheme.typography.titleLarge.copy(
                    fontWeight = FontWeight.Medium,
                ),
                modifier = Modifier.placeholder(
                    visible = isLoading,
                ),
            )

            // The count is shown only for real groups, and a null awards list counts as 0.
            if (awardGroup != null) {
                Text(
                    text = (awardGroup.awards?.size ?: 0).toString(),
                    color = UnaTheme.colors.contentSecondary,
                    style = UnaTheme.typography.labelMedium,
                )
            }
        }

        Spacer(modifier = Modifier.height(UnaTheme.dimens.offset.dp16))

        // The side padding is reduced by 4.dp, while each AwardBlock adds its own dp4 padding
        // around the picture.
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(
                UnaTheme.dimens.offset.dp2,
            ),
            verticalArrangement = Arrangement.spacedBy(
                UnaTheme.dimens.offset.dp2,
            ),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = UnaTheme.dimens.offset.side - 4.dp,
                ),
        ) {
            if (isLoading) {
                // Placeholder items get a no-op click, although AwardBlock makes them
                // non-clickable anyway because their award is null.
                repeat(MAX_AWARDS_LOADING_ITEMS) {
                    AwardBlock(award = null, onAwardClick = {})
                }
            } else {
                // A loaded group with a null awards list draws an empty row, while its header
                // shows 0.
                awardGroup?.awards?.forEach { award ->
                    AwardBlock(
                        award = award,
                        onAwardClick = onAwardClick,
                    )
                }
            }
        }
    }
}

@Composable
private fun AwardBlock(
    award: UiAward?,
    onAwardClick: (Long) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The clip comes before clickable, so the click ripple is bounded by the medium shape. Only a
    // real award gets the clickable modifier, and placeholders get the empty Modifier.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier
            .clip(
                shape = UnaTheme.shapes.medium,
            )
            .then(
                if (award != null) {
                    Modifier
                        .clickable {
                            // Only the award's id goes upward, and the AwardClick event carries it
                            // to the view model.
                            onAwardClick(award.id)
                        }
                } else {
                    Modifier
                },
            ),
    ) {
        // A null award gives a null URL and isLoadingData = true, so the same composable draws
        // both the placeholder and the real picture.
        AwardPicture(
            awardUrl = award?.pictureUrl,
            modifier = Modifier.padding(
                horizontal = UnaTheme.dimens.offset.dp4,
                vertical = UnaTheme.dimens.offset.dp4,
            ),
            isLoadingData = award == null,
        )
    }
}
