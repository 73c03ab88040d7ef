/*
 * Renders one tab of the home screen as a scrolling list of action cards and turns the view
 * model's route events into navigation. On first composition the screen posts Init with its tab
 * type and blocking flag. It shows an empty box while the state is uninitialized or loading, then
 * maps three sections of UiAction into card data and lays them out in a LazyColumn. Card clicks
 * post ItemActionClick events, and route events are dispatched to the router, the in-app stack
 * navigator or an external activity. Parcelable support writes the type name, index and blocking
 * flag in the same order the CREATOR reads them back.
 */
package ru.x5.mrm.home.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import org.koin.compose.koinInject
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.home.ui.components.ActionType
import ru.x5.mrm.home.ui.components.HomeActionCard
import ru.x5.mrm.home.ui.components.HomeListType
import ru.x5.mrm.home.ui.components.UiHomeActionCardData
import ru.x5.mrm.home.ui.list.HomeListTabRouteEvent
import ru.x5.mrm.home.ui.list.HomeListTabUIEvent
import ru.x5.mrm.home.ui.list.HomeListTabUIState
import ru.x5.mrm.home.ui.list.HomeListTabViewModel
import ru.x5.mrm.home.ui.model.UiAction
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.core.getActivity
import ru.x5.mrm.navigation.pager.TabScreen
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.mrm.navigation.withTransition
import ru.x5.mrm.priceTagVerification.statistics.ui.VerificationStatisticScreen
import ru.x5.mrm.resources.R
import ru.x5.mrm.userPermission.permissions.una.UnaPermissionType
import ru.x5.mrm.userPermission.provider.UserPermissionProvider
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMTabScreen

/**
 * The index defaults to the enum ordinal, so a type with ordinal 2 gets index 2 unless one is
 * passed. isBlockingFunctionality is forwarded both to the Init event and to openAdaptation.
 */
class HomeTabScreen(
    val type: HomeListType,
    override val index: Int = type.ordinal,
    private val isBlockingFunctionality: Boolean = false
) : VMTabScreen<HomeListTabUIEvent, HomeListTabUIState, HomeListTabRouteEvent>(),
    Parcelable {

    /**
     * viewModel() resolves the instance from the nearest ViewModelStoreOwner, so recompositions
     * reuse the same HomeListTabViewModel.
     */
    @Composable
    override fun getViewModel(): BaseScreenViewModel<HomeListTabUIEvent, HomeListTabUIState, HomeListTabRouteEvent, *> =
        viewModel<HomeListTabViewModel>()

    @Composable
    override fun HandleRouteEvents() {
        // The activity, router and navigator are read during composition so the dispatcher lambda
        // below can capture them.
        val activity = LocalContext.current.getActivity()
        val router = LocalRouter.currentOrThrow
        val stackNavigator = LocalStackNavigator.currentOrThrow

        // Each route event maps to exactly one action. Most call the router with the host
        // activity. Tasks also passes its filterId and true, and Supermarket passes its page
        // type's position. Statistic_V2 pushes a screen onto the in-app stack with a right-to-left
        // slide instead of going through the router.
        val onRouteEvent: (HomeListTabRouteEvent) -> Unit = { mviSideEffect ->
            when (mviSideEffect) {
                is HomeListTabRouteEvent.PlanningTasks -> router.openPlanningTasks(activity)
                is HomeListTabRouteEvent.Tasks -> router.openTaskList(
                    activity,
                    mviSideEffect.filterId,
                    true
                )

                is HomeListTabRouteEvent.ShopEquipment -> router.openEquipmentList(activity)
                is HomeListTabRouteEvent.Markdown -> router.openMarkdown(activity)
                is HomeListTabRouteEvent.MarkdownIndigo -> router.openMarkdownIndigo(activity)
                is HomeListTabRouteEvent.InnerMarking -> router.openInnerMarking(activity)
                is HomeListTabRouteEvent.PalletAcceptance -> router.openPalletAcceptance(activity)
                is HomeListTabRouteEvent.PalletSortingRc -> router.openPalletSortingRc(activity)
                is HomeListTabRouteEvent.ManageRc -> router.openManageRc(activity)
                is HomeListTabRouteEvent.LayoutRc -> router.openLayoutRc(activity)
                is HomeListTabRouteEvent.Layout -> router.openLayout(activity)
                is HomeListTabRouteEvent.ActsDisagreement -> router.openActsDisagreement(activity)
                is HomeListTabRouteEvent.Supermarket -> router.openSupermarket(
                    activity,
                    mviSideEffect.fragmentPageType.position
                )

                is HomeListTabRouteEvent.InventoryLocal -> router.openAdaptation(
                    activity,
                    isBlockingFunctionality
                )

                is HomeListTabRouteEvent.WriteOff -> router.openWriteOff(activity)
                is HomeListTabRouteEvent.FivePost -> router.openFivePost(activity)
                is HomeListTabRouteEvent.Manufacture -> router.openManufacture(activity)
                is HomeListTabRouteEvent.PlanogramList -> router.openPlanogramList(activity)
                is HomeListTabRouteEvent.QualityHour -> router.openQualityHour(activity)
                is HomeListTabRouteEvent.Statistic -> router.openStatistic(activity)
                is HomeListTabRouteEvent.WriteOffGk -> router.openWriteOffGk(activity)
                is HomeListTabRouteEvent.SealControl -> router.openSealControl(activity)
                is HomeListTabRouteEvent.ManagerTaskListGk -> router.openManagerTaskListGk(activity)
                is HomeListTabRouteEvent.ReturnAndRelocation -> router.openReturnAndRelocation(
                    activity
                )

                is HomeListTabRouteEvent.PromoCalendar -> router.openPromoCalendar(activity)

                is HomeListTabRouteEvent.Statistic_V2 -> stackNavigator.push(
                    VerificationStatisticScreen().withTransition(NodeTransition.SlideFromRightToLeft)
                )

                is HomeListTabRouteEvent.MainCashBox -> router.openMainCashBox(activity)

                is HomeListTabRouteEvent.Una -> {
                    // The host activity is finished before the Una home is opened, so it does not
                    // stay behind the new screen.
                    activity.finishAfterTransition()
                    router.openUnaHome(activity)
                }

                is HomeListTabRouteEvent.BasketProducts -> router.openBasketProducts(activity)

                is HomeListTabRouteEvent.Exploitation -> handleExploitation(activity)
                is HomeListTabRouteEvent.OpenWrsApp -> {
                    // getLaunchIntentForPackage returns null when the package is not installed or
                    // has no launcher entry. handleExploitation makes the same lookup when it
                    // chooses between this event and OpenWrsSite.
                    val launchAppIntent: Intent? =
                        activity.packageManager.getLaunchIntentForPackage("ru.x5.wrs2")
                    activity.startActivity(launchAppIntent)
                }

                is HomeListTabRouteEvent.OpenWrsSite -> {
                    // ACTION_VIEW with the parsed path lets the system pick a handler, for example
                    // a browser for an http address. Null options mean a default launch.
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(mviSideEffect.path)
                    ContextCompat.startActivity(activity, intent, null)
                }
            }
        }
        RouteEventsEffect(onRouteEvent)
    }

    @Composable
    override fun ScreenContent() {
        // The placeholder shows if either flag calls for it. For example, an initialized state
        // with isLoading true still shows the empty box.
        val isAnimatePlaceholder =
            !uiState.isInitialized || isLoading

        // The tab type and blocking flag in Init tell the view model which sections to build for
        // this tab.
        InitEffect {
            postEvent(HomeListTabUIEvent.Init(type, isBlockingFunctionality))
        }

        val userPermissionProvider: UserPermissionProvider = koinInject()
        // remember without keys reads the permission once while this screen stays in composition.
        // A permission change during that time is not picked up.
        val isUnaPermission = remember {
            userPermissionProvider.isUserPermissionGranted(UnaPermissionType.MAIN_SCREEN_UNA)
        }

        // Whenever isAnimatePlaceholder flips, the empty box and the list crossfade over 300 ms,
        // with both fades running together.
        AnimatedContent(
            targetState = isAnimatePlaceholder,
            transitionSpec = {
                fadeIn(
                    tween(300),
                    initialAlpha = 0f
                ) togetherWith fadeOut(tween(300), targetAlpha = 0f)
            },
            label = ""
        ) { isAnimated ->
            if (isAnimated) {
                Box(modifier = Modifier.fillMaxSize())
            } else {
                // The three sections are mapped again on every recomposition of this branch,
                // because the results are not remembered.
                val firstCardList = createList(uiState.firstSection)
                val secondaryCardList = createList(uiState.secondarySection)
                val thirdCardList = createList(uiState.thirdSection)
                val lazyListState = rememberLazyListState()
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    state = lazyListState
                ) {
                    // The Una button appears only on the TASKS tab and only when the permission
                    // was granted.
                    if (type == HomeListType.TASKS && isUnaPermission) {
                        item {
                            AppPrimaryButton(
                                onClick = { postEvent(HomeListTabUIEvent.MoveToUna) },
                                text = stringResource(R.string.turn_on_new_una_home),
                                modifier = Modifier.padding(
                                    start = AppTheme.dimens.offset.side,
                                    top = AppTheme.dimens.offset.dp16,
                                    end = AppTheme.dimens.offset.side,
                                    bottom = AppTheme.dimens.offset.dp8
                                ).fillMaxWidth()
                            )
                        }
                    }
                    // isLastList decides whether a section gets a trailing spacer. With all three
                    // sections non-empty, the list reads spacer, first, spacer, second, spacer,
                    // third, spacer.
                    if (firstCardList.isNotEmpty()) {
                        uiHomeActionCardItemList(
                            cardList = firstCardList,
                            isLastList = secondaryCardList.isEmpty()
                        )
                    }
                    if (secondaryCardList.isNotEmpty()) {
                        uiHomeActionCardItemList(
                            cardList = secondaryCardList,
                            isLastList = thirdCardList.isEmpty()
                        )
                    }
                    // The third section is added even when empty. With all sections empty, it
                    // still emits its leading and trailing spacers.
                    uiHomeActionCardItemList(
                        cardList = thirdCardList,
                        isLastList = true
                    )
                }
            }
        }
    }


    /**
     * Only the tab type is compared, so index and the blocking flag are ignored. A tab that is not
     * a HomeTabScreen gives null, which never equals a type, so the result is false.
     */
    override fun isContentTheSame(old: TabScreen): Boolean {
        return (old as? HomeTabScreen)?.type == type
    }

    /**
     * Each call emits a 16dp spacer, then one card per item in list order, then an optional
     * closing spacer.
     */
    private fun LazyListScope.uiHomeActionCardItemList(
        cardList: List<UiHomeActionCardData>,
        isLastList: Boolean = false,
    ) {
        item { Spacer(modifier = Modifier.height(AppTheme.dimens.offset.dp16)) }
        itemsIndexed(items = cardList) { _, cardItem ->
            HomeActionCardItem(
                cardData = cardItem,
                onClick = { actionType ->
                    postEvent(HomeListTabUIEvent.ItemActionClick(actionType))
                },
            )
        }
        if (isLastList) {
            item { Spacer(modifier = Modifier.height(AppTheme.dimens.offset.dp16)) }
        }
    }

    /**
     * Nothing is launched here. The method only posts an event: OpenWrsApp when the package
     * manager finds a launch intent for the package, and OpenWrsSite otherwise.
     */
    private fun handleExploitation(activity: Activity) {
        val intentParam: Intent? = "ru.x5.wrs2"
            .let { packageName ->
                activity.packageManager.getLaunchIntentForPackage(packageName)
            }
        if (intentParam != null)
            postEvent(HomeListTabUIEvent.OpenWrsApp)
        else {
            postEvent(HomeListTabUIEvent.OpenWrsSite)
        }
    }


    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order of string, int, int must match createFromParcel exactly. The flag is stored
     * as 1 or 0 because it is read back as a nonzero check.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type.name)
        dest.writeInt(index)
        dest.writeInt(if (isBlockingFunctionality) 1 else 0)
    }

    /**
     * readString()!! throws if the name is missing, and valueOf throws IllegalArgumentException if
     * the name matches no HomeListType constant. The index is restored explicitly, so a custom
     * index survives instead of falling back to the ordinal.
     */
    companion object CREATOR : Parcelable.Creator<HomeTabScreen> {
        override fun createFromParcel(parcel: Parcel): HomeTabScreen {
            return HomeTabScreen(
                HomeListType.valueOf(parcel.readString()!!),
                parcel.readInt(), parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<HomeTabScreen?> {
            return arrayOfNulls(size)
        }
    }
}

private const val WRS_PACKAGE_NAME = "ru.x5.wrs2"

@Composable
fun createList(uiActions: List<UiAction>): List<UiHomeActionCardData> {
    return uiActions.map { mapToUiHomeActionCardData(it) }
}

@Composable
private fun mapToUiHomeActionCardData(uiAction: UiAction): UiHomeActionCardData {
    // The icon is derived from the action type, and the attention marker comes from isHasOverdue.
    return UiHomeActionCardData(
        type = uiAction.type,
        name = uiAction.name,
        description = uiAction.description,
        icon = uiAction.type.icon(),
        isHasAttention = uiAction.isHasOverdue,
    )
}

@Composable
fun HomeActionCardItem(
    cardData: UiHomeActionCardData,
    onClick: (actionType: ActionType) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first, followed by the surface background and then the click
    // handler. A click reports the card's own ActionType, which the list turns into an
    // ItemActionClick event.
    HomeActionCard(
        data = cardData,
        modifier = modifier
            .background(color = AppTheme.colors.surface)
            .clickable(
                onClick = {
                    onClick(cardData.type)
                },
            )
    )

}
