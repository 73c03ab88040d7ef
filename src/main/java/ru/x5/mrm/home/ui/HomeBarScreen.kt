/*
 * Builds the home screen: a top bar with the user's profile and actions, a bottom tab bar, a
 * floating checks menu and a pager of tabs. When a store must be chosen and none is set, it shows
 * an empty state with a store prompt instead. User input becomes `HomeBarUIEvent`s posted to
 * `HomeBarViewModel`. The view model answers with `HomeBarRouteEvent`s, and `HandleRouteEvents`
 * turns those into router calls, activity-result launches or stack navigator pushes. The
 * remembered `currentTypeScreen` is the selected tab, shared by the bottom bar and the pager, and
 * each side updates it. The store picked on the choice screen returns through `ResultEffect`.
 */
package ru.x5.mrm.home.ui

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.parcelize.Parcelize
import org.koin.compose.koinInject
import ru.x5.mrm.checks.ui.ChecksFabMenu
import ru.x5.mrm.checks.ui.ChecksFabMenuItem
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.emptyState.ListEmptyState
import ru.x5.mrm.composeUiComponents.image.PersonPhotoV2
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.core.ktx.makeLastNameWithFirstNameInitial
import ru.x5.mrm.core.model.PrintPriceTagParameters
import ru.x5.mrm.core.provider.accessControlProvider.AccessControlProvider
import ru.x5.mrm.core.provider.retailConfigProvider.RetailConfigProvider
import ru.x5.mrm.core.retailConfigProvider.HomeConfig
import ru.x5.mrm.core.task.TaskFilterButtonType
import ru.x5.mrm.home.ui.bar.HomeBarRouteEvent
import ru.x5.mrm.home.ui.bar.HomeBarUIEvent
import ru.x5.mrm.home.ui.bar.HomeBarUIState
import ru.x5.mrm.home.ui.bar.HomeBarViewModel
import ru.x5.mrm.home.ui.bar.model.UiProfile
import ru.x5.mrm.home.ui.blocked.BlockedAppScreen
import ru.x5.mrm.home.ui.choiceStore.ChoiceStoreScreenData
import ru.x5.mrm.home.ui.choiceStore.ChoiceStoreScreenResult
import ru.x5.mrm.home.ui.choiceStore.choiceStoreScreen
import ru.x5.mrm.home.ui.choiceStore.model.UiStoreMapper
import ru.x5.mrm.home.ui.components.HomeAppTopBar
import ru.x5.mrm.home.ui.components.HomeListType
import ru.x5.mrm.home.ui.components.NavigationHomeBar
import ru.x5.mrm.home.ui.components.model.StoreVisibleState
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.ResultEffect
import ru.x5.mrm.navigation.ResumeEffect
import ru.x5.mrm.navigation.core.getActivity
import ru.x5.mrm.navigation.core.node.ComposableNavigationNode
import ru.x5.mrm.navigation.pager.LocalPagerNavigator
import ru.x5.mrm.navigation.pager.PagerNavigationHost
import ru.x5.mrm.navigation.pager.TabScreen
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.mrm.navigation.withTransition
import ru.x5.mrm.priceTagVerification.ui.screenPriceTagVerification
import ru.x5.mrm.resources.R
import ru.x5.mrm.userPermission.permissions.main.MainUserPermissionType
import ru.x5.mrm.userPermission.provider.UserPermissionProvider
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen
import ru.x5.una.features.scan.hardware.ui.HardwareBarcodeScanner

/**
 * Экран нижнего бара "Главная" и его вкладки
 */
@Parcelize
class HomeBarScreen : VMScreen<HomeBarUIEvent, HomeBarUIState, HomeBarRouteEvent>() {

    /**
     * Supplies the view model that backs `uiState`, `postEvent` and the route events, obtained
     * through the Compose `viewModel()` helper from the current view model store owner.
     */
    @Composable
    override fun getViewModel(): BaseScreenViewModel<HomeBarUIEvent, HomeBarUIState, HomeBarRouteEvent, *> =
        viewModel<HomeBarViewModel>()

    @Composable
    override fun ScreenContent() {
        // Koin instances are read once per composition and passed down to `createCurrentScreens`
        // and the pager collector.
        val userPermissionProvider = koinInject<UserPermissionProvider>()
        val accessControlProvider = koinInject<AccessControlProvider>()
        val retailConfigProvider = koinInject<RetailConfigProvider>()

        // Null until the content branch picks the first built tab. It is held with plain
        // `remember`, so activity recreation resets it to null.
        var currentTypeScreen by remember {
            mutableStateOf<HomeListType?>(null)
        }
        // The initial value is computed once while `currentTypeScreen` is still null, so `null ==
        // TASKS` gives false. Only the pager collector below sets it afterwards.
        var isCreateTaskActionVisible by remember {
            mutableStateOf(currentTypeScreen == HomeListType.TASKS)
        }
        // Assigned in the scaffold body once a store is selected and the blocking state is known
        var currentScreens: ArrayList<TabScreen>
        // Re-evaluated whenever `isBlockingFunctionality` changes. The config flag must be on and
        // blocking must be exactly false, so an unknown (null) blocking state also hides the photo
        // action.
        val isVisibleAddPhoto = remember(uiState.isBlockingFunctionality) {
            retailConfigProvider.getConfig(HomeConfig::class).isVisibleAddPhoto && uiState.isBlockingFunctionality == false
        }

        AppTheme {
            SystemUi {
                // `onDismiss` clears `uiMessage`, so the keyed effect below sees null and does not
                // show the same message again.
                val uiMessageHostState = rememberUiMessageHostState(
                    onDismiss = { uiMessage = null },
                )
                val context = LocalContext.current
                val activity = context.getActivity()
                // Runs once on first composition and forwards the launching intent's data URI,
                // which may be null, to the view model.
                InitEffect { postEvent(HomeBarUIEvent.FirstInitEvent(activity.intent.data)) }
                // Posted on each resume so the view model can refresh its state.
                ResumeEffect { postEvent(HomeBarUIEvent.ResumeInit) }

                // Restarts whenever `uiMessage` changes. Each non-null message is shown once, and
                // null does nothing.
                LaunchedEffect(uiMessage) {
                    uiMessage?.let { uiMessageHostState.show(it) }
                }
                val uiProfile = uiState.profile
                // The hardware scanner is active only while nothing is loading. Each detected
                // barcode goes to the view model as a single-scan event carrying that barcode.
                HardwareBarcodeScanner(
                    onDetectedBarcode = { postEvent(HomeBarUIEvent.SingleScanEvent(it)) },
                    onError = { postError(it) },
                    enabled = isLoading.not(),
                )

                // Every slot repeats the same store check: the main UI shows when store selection
                // is hidden or a store is already set.
                AppScaffold(
                    appScaffoldState = rememberAppScaffoldState(
                        uiMessageHostState = uiMessageHostState,
                    ),
                    topBar = { TopBar(isCreateTaskActionVisible, uiProfile, isVisibleAddPhoto, uiState.storeVisibleState) },
                    bottomBar = {
                        if (uiState.storeVisibleState == StoreVisibleState.HIDE || uiState.store != null) {
                            // Shown only under the store check above. While no tab is chosen yet,
                            // TASKS is highlighted. A tap only writes `currentTypeScreen`, and the
                            // pager then moves through `getCurrentIndex` on its next composition.
                            NavigationHomeBar(
                                counter = uiState.taskCounter,
                                selectedTab = currentTypeScreen ?: HomeListType.TASKS,
                                onSelectedTabClick = { homeListType -> currentTypeScreen = homeListType },
                            )
                        }
                    },
                    floatingActionButton = {
                        if (uiState.storeVisibleState == StoreVisibleState.HIDE || uiState.store != null) // не магазин не выбран
                            if (
                                uiState.isBlockingFunctionality == false
                                || uiState.isBlockingFunctionality == true && accessControlProvider.featureHasAccess(
                                    "home_fab"
                                )
                            ) {
                                // Needs the store check, plus either no blocking, or blocking with
                                // access to the "home_fab" feature. A null blocking state hides
                                // the menu. Each menu item maps to exactly one view model event.
                                ChecksFabMenu(
                                    onMenuItemClick = { mainMenuItem ->
                                        when (mainMenuItem) {
                                            ChecksFabMenuItem.MULTI_SCAN -> postEvent(HomeBarUIEvent.MultiScanEvent)
                                            // No barcode is passed here, unlike the hardware
                                            // scanner path, so the view model receives a single
                                            // scan without a code.
                                            ChecksFabMenuItem.SINGLE_SCAN -> postEvent(HomeBarUIEvent.SingleScanEvent())
                                            ChecksFabMenuItem.INNER_MARKING_CHECK -> postEvent(HomeBarUIEvent.CookedFactoryCheckEvent)
                                            ChecksFabMenuItem.MARKING_CHECK -> postEvent(HomeBarUIEvent.MarkScanEvent)
                                            ChecksFabMenuItem.EXPIRATION_CALCULATOR -> postEvent(HomeBarUIEvent.ExpirationCalculatorEvent)
                                        }
                                    },
                                )
                            }
                    },
                    bottomBarPeekHeight = AppTheme.dimens.size.navigationBarHeight,
                    content = { paddingValues: PaddingValues ->
                        if (uiState.storeVisibleState != StoreVisibleState.HIDE && uiState.store == null) {
                            // The loader wraps the prompt while `isLoading` is set. The button
                            // posts the same `GetStores` event as the store field in the top bar.
                            LoaderV2(isLoading) {
                                ListEmptyState(
                                    text = stringResource(R.string.store_not_selected_select_to_continue),
                                    modifier = Modifier.fillMaxSize(),
                                    icon = AppTheme.icons.x24.box,
                                    buttonText = if (uiState.storeVisibleState == StoreVisibleState.SHOW_WITH_BUTTON) {
                                        // The button label appears only in the `SHOW_WITH_BUTTON`
                                        // state. Any other non-hidden state passes null, so there
                                        // is no button.
                                        stringResource(R.string.choice_store)
                                    } else {
                                        null
                                    },
                                    onButtonClick = { postEvent(HomeBarUIEvent.GetStores) }
                                )
                            }
                        } else if (uiState.isBlockingFunctionality != null) {
                            // Reached only once blocking is known, because `createCurrentScreens`
                            // unwraps `isBlockingFunctionality` with `!!`. The list is rebuilt on
                            // every composition of this branch.
                            currentScreens = createCurrentScreens(userPermissionProvider, retailConfigProvider)
                            // Set only when still null, so it picks the first built tab's type
                            // once. With no permitted tabs it stays null.
                            currentTypeScreen = currentTypeScreen ?: (currentScreens.firstOrNull() as? HomeTabScreen)?.type
                            // Hosts the built tabs with initial index 0. The lambda composes each
                            // page in a Box with the page's content.
                            PagerNavigationHost(
                                currentScreens,
                                Modifier
                                    .fillMaxSize()
                                    .padding(paddingValues),
                                0,
                            ) { page ->
                                val tabNavigator = LocalPagerNavigator.current
                                // Keyed on the navigator, so one collector runs per navigator
                                // instance. It turns each pager index back into a tab type and
                                // sets the type and the create-task action from it.
                                LaunchedEffect(tabNavigator) {
                                    // `snapshotFlow` emits every time `activeIndex` changes. The
                                    // lambda captures the local `currentScreens` variable itself,
                                    // so each emission reads the most recently built list. An
                                    // index outside that list gives null and is ignored.
                                    snapshotFlow { tabNavigator.activeIndex }.collect {
                                        val listCurrentScreens = currentScreens.toList()
                                        val currentTypeScreenIndex = listCurrentScreens.getOrNull(it)
                                            ?.let { screen -> (screen as? HomeTabScreen)?.type }
                                        if (currentTypeScreenIndex != null) {
                                            currentTypeScreen = currentTypeScreenIndex
                                            // The create-task action shows only on the TASKS tab,
                                            // and only when the user holds `MAIN_TASKS_NEW_TASK`.
                                            isCreateTaskActionVisible = currentTypeScreen == HomeListType.TASKS &&
                                                userPermissionProvider.isUserPermissionGranted(MainUserPermissionType.MAIN_TASKS_NEW_TASK)
                                        }
                                    }
                                }
                                // Moves the pager to the selected type's position on each page
                                // composition. With tabs [TASKS, ITEMS], tapping ITEMS sets the
                                // type, and this line sets index 1. A type with no built tab
                                // yields -1.
                                tabNavigator.activeIndex = getCurrentIndex(currentTypeScreen, currentScreens)
                                // The smile icon sits at the bottom under every page, so a page
                                // without composable content still shows it.
                                Box(
                                    modifier = Modifier.fillMaxSize(),
                                    contentAlignment = Alignment.TopStart
                                ) {
                                    // Эстетика :)
                                    Icon(
                                        icon = AppTheme.icons.other.smile,
                                        modifier = Modifier
                                            .align(Alignment.BottomCenter)
                                            .padding(vertical = AppTheme.dimens.offset.dp16),
                                        contentDescription = null,
                                        tint = AppTheme.colors.background20,
                                    )
                                    // Only pages that are `ComposableNavigationNode`s render their
                                    // own content.
                                    if (page is ComposableNavigationNode) {
                                        page.Content()
                                    }
                                }
                            }
                        }
                    }

                )
            }
        }
    }

    /**
     * Returns tabs in a fixed order: tasks, then items, then either acceptance-and-return or
     * store. Each tab needs its own permission. The config flag decides which permission and which
     * constructor the items tab uses, and whether the last tab is acceptance-and-return or store.
     * Only tasks, the HD items tab and acceptance-and-return receive the blocking flag.
     */
    @Composable
    private fun createCurrentScreens(
        userPermissionProvider: UserPermissionProvider,
        retailConfigProvider: RetailConfigProvider,
    ): ArrayList<TabScreen> {
        // Remembered without keys, so the config is read once per lifetime of this call site and
        // later config changes are not picked up here.
        val isVisibleAcceptanceAndReturn = remember {
            retailConfigProvider.getConfig(HomeConfig::class).isVisibleAcceptanceAndReturn
        }
        // Each added tab takes the next position number. With tasks denied and items and store
        // granted, items gets 0 and store gets 1. The last tab does not increment, since nothing
        // follows it.
        var counter = 0
        return ArrayList<TabScreen>().apply {
            if (userPermissionProvider.isUserPermissionGranted(MainUserPermissionType.tasksSection)) {
                add(HomeTabScreen(HomeListType.TASKS, counter++, uiState.isBlockingFunctionality!!))
            }
            if (isVisibleAcceptanceAndReturn) {
                if (userPermissionProvider.isUserPermissionGranted(MainUserPermissionType.itemsSectionHD)) {
                    add(HomeTabScreen(HomeListType.ITEMS, counter++, uiState.isBlockingFunctionality!!))
                }
            } else {
                if (userPermissionProvider.isUserPermissionGranted(MainUserPermissionType.itemsSection)) {
                    add(HomeTabScreen(HomeListType.ITEMS, counter++))
                }
            }
            if (isVisibleAcceptanceAndReturn) {
                if (userPermissionProvider.isUserPermissionGranted(MainUserPermissionType.acceptanceAndReturnSection)) {
                    add(HomeTabScreen(HomeListType.ACCEPTANCE_AND_RETURN, counter, uiState.isBlockingFunctionality!!))
                }
            } else {
                if (userPermissionProvider.isUserPermissionGranted(MainUserPermissionType.storeSection)) {
                    add(HomeTabScreen(HomeListType.STORE, counter))
                }
            }
        }
    }

    /**
     * Finds the first tab whose type equals the given one and returns -1 when none matches. A null
     * type also gives -1 whenever every tab is a typed `HomeTabScreen`.
     */
    private fun getCurrentIndex(
        currentTypeScreen: HomeListType?,
        screens: ArrayList<TabScreen>,
    ) = screens.indexOfFirst { (it as? HomeTabScreen)?.type == currentTypeScreen }


    /**
     * Wires the back press, the activity-result launchers, the store choice result and the route
     * event handler for this screen.
     */
    @Composable
    override fun HandleRouteEvents() {
        val context = LocalContext.current
        val activity = context.getActivity()
        val router = LocalRouter.currentOrThrow
        val navigator = LocalStackNavigator.currentOrThrow
        // Back on this screen closes the whole activity instead of popping a stack entry.
        BackHandler(
            onBackPressed = { activity.finish() }
        )

        // The print result is passed back to the view model unchanged inside `SuccessPrintEvent`.
        val openPrintPriceTag = rememberLauncherForActivityResult(
            router.contractPrintPriceTag(),
        ) { postEvent(HomeBarUIEvent.SuccessPrintEvent(it)) }

        // Only a true result is forwarded. A false or cancelled auth posts nothing. The event goes
        // directly through `viewModel.postEvent`.
        val openGkAuth = rememberLauncherForActivityResult(
            router.contractGKAuth(),
        ) {
            if (it) viewModel.postEvent(HomeBarUIEvent.GkAuthSuccess)
        }

        // The store chosen on the store choice screen goes to the view model.
        ResultEffect<ChoiceStoreScreenResult> { (id, sapId, name) ->
            postEvent(HomeBarUIEvent.ChoiceStoreResult(id = id, sapId = sapId, name = name))
        }

        // The handler is rebuilt only when the router, activity, navigator or either launcher
        // changes. The `when` covers every route event. `Auth` is handled as a no-op. The
        // multi-scan, blocked-app and store-choice events push in-app screens, while the others go
        // to the router or a launcher.
        val onRouteEvent = remember(router, activity, navigator, openPrintPriceTag, openGkAuth) {
            { event: HomeBarRouteEvent ->
                when (event) {
                    is HomeBarRouteEvent.AdminTask -> router.openTaskList(
                        activity = activity,
                        taskTypeId = TaskFilterButtonType.ADMIN.id,
                        isOpenTasks = true,
                    )

                    is HomeBarRouteEvent.Auth -> Unit
                    is HomeBarRouteEvent.CreateTask -> router.openCreateTask(activity)
                    is HomeBarRouteEvent.ExpirationCalculator -> router.openExpirationCalculator(
                        activity
                    )

                    is HomeBarRouteEvent.MarkScan -> router.openMarkScan(activity)
                    is HomeBarRouteEvent.MultiScan -> navigator.push(screenPriceTagVerification().withTransition(NodeTransition.SlideFromRightToLeft))
                    is HomeBarRouteEvent.PrintPriceTag -> openPrintPriceTag.launch(
                        PrintPriceTagParameters(event.priceTags)
                    )

                    is HomeBarRouteEvent.Profile -> router.openProfile(activity)
                    is HomeBarRouteEvent.SingleScan -> router.openCommonScannerSingle(
                        activity,
                        event.barcode
                    )

                    is HomeBarRouteEvent.CookedFactoryCheck -> router.openCookedFoodCheck(activity)
                    is HomeBarRouteEvent.GkAuthScreen -> openGkAuth.launch(Any())
                    is HomeBarRouteEvent.BlockedApp -> navigator.push(
                        BlockedAppScreen(
                            event.isBackAllowed
                        ).withTransition(NodeTransition.SlideFromRightToLeft)
                    )

                    is HomeBarRouteEvent.SendPhoto -> router.openSendPhoto(activity)
                    is HomeBarRouteEvent.ChoiceStore -> navigator.push(
                        choiceStoreScreen(
                            ChoiceStoreScreenData(event.stores.map(UiStoreMapper))
                        ).withTransition(NodeTransition.SlideFromRightToLeft)
                    )
                }
            }
        }
        // Hands the handler to the base screen, which delivers the view model's route events to
        // it.
        RouteEventsEffect(onRouteEvent)
    }

    /**
     * Draws the accent top bar. The profile click posts `ProfileEvent` only under the store check.
     * Name, photo and shift text fall back through `getOrDummy` when the profile is missing. The
     * store label uses the store's name, or its sapId when the name is null or empty.
     */
    @Composable
    private fun TopBar(
        isCreateTaskActionVisible: Boolean,
        uiProfile: UiProfile?,
        isVisibleAddPhoto: Boolean = false,
        storeVisibleState: StoreVisibleState = StoreVisibleState.HIDE,
    ) = HomeAppTopBar(
        modifier = Modifier
            .shadow(AppTheme.elevations.large)
            .clickable(onClick = {
                if (uiState.storeVisibleState == StoreVisibleState.HIDE || uiState.store != null) { // не магазин не выбран
                    postEvent(HomeBarUIEvent.ProfileEvent)
                }
            }),
        navigationIcon = {
            PersonPhotoV2(
                photoUrl = uiProfile?.photoUrl.getOrDummy(),
                username = uiProfile?.username.getOrDummy(),
                firstName = uiProfile?.firstName.getOrDummy(),
                lastName = uiProfile?.lastName.getOrDummy(),
                modifier = Modifier.padding(start = AppTheme.dimens.offset.dp8),
                photoSize = AppTheme.dimens.size.personPhotoS,
                elevation = AppTheme.elevations.tiny,
            )
        },
        title = makeLastNameWithFirstNameInitial(
            firstName = uiProfile?.firstName.getOrDummy(),
            lastName = uiProfile?.lastName.getOrDummy(),
        ),
        subtitle = if (uiProfile?.shiftTimeBegin != null && uiProfile.shiftTimeEnd != null) {
            // Shift hours appear only when both the begin and end times are present.
            stringResource(
                R.string.employee_in_shift,
                uiProfile.shiftTimeBegin,
                uiProfile.shiftTimeEnd
            )
        } else {
            // Missing shift times, or a null profile, show the day-off text instead.
            stringResource(R.string.day_off)
        },
        backgroundColor = AppTheme.colors.accent,
        contentColor = AppTheme.colors.surface,
        contentSecondaryColor = AppTheme.colors.surface,
        elevation = AppTheme.elevations.none,
        actions = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The print action needs a non-empty print list, flagged by `isHasPrintList`, and
                // the store check.
                if (uiState.isHasPrintList && (uiState.storeVisibleState == StoreVisibleState.HIDE || uiState.store != null)) { // не магазин не выбран
                    IconButton(
                        onClick = { postEvent(HomeBarUIEvent.PrintingEvent) },
                    ) {
                        Icon(
                            icon = AppTheme.icons.x24.printer,
                            contentDescription = null,
                            tint = AppTheme.colors.surface,
                        )
                    }
                }
                // This flag is maintained by the pager collector in `ScreenContent`, so it follows
                // the active tab.
                if (isCreateTaskActionVisible) {
                    IconButton(
                        onClick = { postEvent(HomeBarUIEvent.CreateTask) },
                    ) {
                        Icon(
                            icon = AppTheme.icons.x24.documentPlus,
                            contentDescription = null,
                            tint = AppTheme.colors.surface,
                        )
                    }
                }
                // Depends on the remembered config and blocking value from `ScreenContent`, plus
                // the store check.
                if (isVisibleAddPhoto && (uiState.storeVisibleState == StoreVisibleState.HIDE || uiState.store != null)) { // не магазин не выбран
                    IconButton(
                        onClick = { postEvent(HomeBarUIEvent.CreatePhoto) },
                    ) {
                        Icon(
                            icon = AppTheme.icons.x24.camera,
                            contentDescription = null,
                            tint = AppTheme.colors.surface,
                        )
                    }
                }

                // This is the exact negation of the store check, so logout is offered only while a
                // required store is still missing. In that state the print and photo actions are
                // hidden.
                if (uiState.storeVisibleState != StoreVisibleState.HIDE && uiState.store == null) {
                    IconButton(
                        onClick = { postEvent(HomeBarUIEvent.Logout) },
                    ) {
                        Icon(
                            icon = AppTheme.icons.x24.logout,
                            contentDescription = null,
                            tint = AppTheme.colors.surface,
                        )
                    }
                }
            }
        },
        storeVisibleState = storeVisibleState,
        storeName = uiState.store?.name?.ifEmpty { null } ?: uiState.store?.sapId,
        onChoiceClick = { postEvent(HomeBarUIEvent.GetStores) }
    )

}
