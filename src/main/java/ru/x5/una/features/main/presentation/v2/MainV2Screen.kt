/*
 * Hosts the main screen as a stack navigation node. It gets its view model from Koin, turns
 * lifecycle moments, a returned store selection and every user action into MainV2UiEvent posts,
 * and renders MainV2ScreenContent from the view model's state. UiEffects carries out the view
 * model's replies: it pushes Compose screens onto the same stack navigator, starts separate
 * Activities, or sets a navigator result for another screen to read. The class is Parcelable with
 * no fields, so saving and restoring it only writes and reads back one marker int.
 */
package ru.x5.una.features.main.presentation.v2

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import ru.x5.mrm.acceptance.ui.AcceptanceActivity
import ru.x5.mrm.actsDisagreement.ActsDisagreementActivity
import ru.x5.mrm.basketProducts.ui.BasketProductsActivity
import ru.x5.mrm.commonScanner.expirationCalculator.ui.ExpirationCalculatorActivity
import ru.x5.mrm.createTask.ui.main.CreateTaskActivity
import ru.x5.mrm.fivepost.ui.FivePostActivity
import ru.x5.mrm.innerMarking.ui.InnerMarkingActivity
import ru.x5.mrm.inventory.InventoryActivity
import ru.x5.mrm.layout.ui.LayoutActivity
import ru.x5.mrm.mainCashBox.cashBoxChooser.CashBoxChooserActivity
import ru.x5.mrm.manufacture.ui.ManufactureActivity
import ru.x5.mrm.markdown.ui.MarkdownActivity
import ru.x5.mrm.markdownIndigo.ui.list.MarkdownIndigoApplicationListActivity
import ru.x5.mrm.navigation.StartEffect
import ru.x5.mrm.navigation.core.getActivity
import ru.x5.mrm.navigation.core.node.NavigationNode
import ru.x5.mrm.navigation.result.ResultManager
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.planogramList.ui.PlanogramListActivity
import ru.x5.mrm.priceTagVerification.ui.PriceTagVerificationActivity
import ru.x5.mrm.profile.ui.ProfileActivity
import ru.x5.mrm.promoCalendar.ui.PromoCalendarActivity
import ru.x5.mrm.qualityHour.ui.QualityHourActivity
import ru.x5.mrm.returnAndRelocation.ReturnAndRelocationActivity
import ru.x5.mrm.rollcages.layout.ui.LayoutRcActivity
import ru.x5.mrm.rollcages.manage.ui.ManageRcActivity
import ru.x5.mrm.rollcages.palletSort.PalletSortingRcActivity
import ru.x5.mrm.sealing.SealControlActivity
import ru.x5.mrm.shopEquipment.list.ui.EquipmentListActivity
import ru.x5.mrm.task.list.TaskListActivity
import ru.x5.mrm.writeOff.ui.WriteOffActivity
import ru.x5.mrm.writeOffGk.ui.WriteOffGkActivity
import ru.x5.una.base.ui.screen.BaseScreenViewModel
import ru.x5.una.base.ui.screen.ScreenMVI
import ru.x5.una.features.awards.presentation.screen.screenAwards
import ru.x5.una.features.employees.storeTeam.presentation.screen.screenStoreTeam
import ru.x5.una.features.expirationDates.presentation.ExpirationDatesProductListScreen
import ru.x5.una.features.main.presentation.v2.model.MainV2UiEffect
import ru.x5.una.features.main.presentation.v2.model.MainV2UiEvent
import ru.x5.una.features.main.presentation.v2.model.MainV2UiState
import ru.x5.una.features.processes.home.presentation.v2.processesV2Screen
import ru.x5.una.features.processes.personalsales.presentation.personalSalesScreen
import ru.x5.una.features.search.ui.screenSearch
import ru.x5.una.features.storeselect.presentation.StoreSelectResult
import ru.x5.una.features.storeselect.presentation.StoreSelectScreen
import ru.x5.una.features.tasks.home.presentation.screen.screenTasksHome
import ru.x5.una.playground.presentation.screen.screenPlayground
import ru.x5.una.providers.taskRouter.provider.TaskRouterProvider
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.theme.v2.UnaThemeV2
import ru.x5.una.widget.messages.rememberWidgetMessageManager

/**
 * Creates a new MainV2Screen on every call and exposes it only as a NavigationNode, so callers
 * never depend on the concrete screen class.
 */
fun screenMainV2(): NavigationNode = MainV2Screen()

/**
 * Marked to silence unused and spelling warnings, because the class is reached through the
 * screenMainV2 factory and the Parcelable CREATOR.
 */
@Suppress("unused", "SpellCheckingInspection")
class MainV2Screen : ScreenMVI<MainV2UiState, MainV2UiEvent, MainV2UiEffect>(), Parcelable {

    // Resolves MainV2ViewModel through Koin's Compose integration, which scopes it to the current
    // ViewModelStoreOwner so recompositions reuse one instance.
    @Composable
    override fun getViewModel(): BaseScreenViewModel<MainV2UiState, MainV2UiEvent, MainV2UiEffect> =
        koinViewModel<MainV2ViewModel>()

    // Every callback below only posts an event, and all screen changes come back through
    // UiEffects, so this function holds no navigation logic of its own.
    @Composable
    override fun Content(uiState: State<MainV2UiState>) {
        // Applies the store picked on the store selection screen and consumes the result
        val resultManager: ResultManager = LocalStackNavigator.currentOrThrow
        // The safe cast turns both a missing result and a value of another type into null, so the
        // effect below treats them alike and posts nothing.
        val storeSelectResult = resultManager.getResult("STORE_SELECT_RESULT_KEY") as? StoreSelectResult

        // Keyed on the result, so the block runs again whenever a new StoreSelectResult arrives.
        // It also runs again after the key is cleared and the key becomes null.
        LaunchedEffect(storeSelectResult) {
            storeSelectResult?.let {
                // For example, when the store selection screen returns a StoreSelectResult,
                // UpdateStore is posted once. The clear below then makes the next lookup null, so
                // the block reruns with null and posts nothing.
                postUiEvent(MainV2UiEvent.UpdateStore(it))
            }
            // The key is cleared even when no result was present. Without this step, the same
            // store would be applied again each time this screen came back into composition while
            // the result was still stored.
            resultManager.clearResult("STORE_SELECT_RESULT_KEY")
        }

        StartEffect {
            // Start is posted through StartEffect, while Init below goes through its own effect,
            // so the view model gets two separate signals.
            postUiEvent(MainV2UiEvent.Start)
        }

        // Keyed on Unit, so Init is posted once each time Content enters composition, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            postUiEvent(MainV2UiEvent.Init)
        }
        // Must be called from composition so the effect handler is set up alongside the content.
        UiEffects()

        // Remembered, so one manager outlives recompositions. The same instance is given to
        // StatisticsBlock and used in the pull-to-refresh handler, so messages set here go through
        // the manager the block holds.
        val rtoDailyMessageManager = rememberWidgetMessageManager()
        // The main content uses the V2 theme, but the statistics slot below wraps itself in
        // UnaTheme again. StatisticsBlock and its padding therefore resolve values from the older
        // theme.
        UnaThemeV2 {
            MainV2ScreenContent(
                uiState = uiState,
                statisticsContent = {
                    UnaTheme {
                        // The top offset comes from UnaTheme.dimens, which is read inside the
                        // UnaTheme wrapper above.
                        StatisticsBlock(
                            modifier = Modifier.padding(top = UnaTheme.dimens.offset.dp16),
                            messageManager = rtoDailyMessageManager
                        )
                    }
                },
                onProfileClick = { postUiEvent(MainV2UiEvent.ProfileClick) },
                onProfileDataClick = { postUiEvent(MainV2UiEvent.ProfileDataClick) },
                onSearchClick = { postUiEvent(MainV2UiEvent.SearchClick) },
                onStoreTeamClick = { postUiEvent(MainV2UiEvent.StoreTeamClick) },
                onChooseStore = { postUiEvent(MainV2UiEvent.ChooseStore) },
                onAllTasksClick = { postUiEvent(MainV2UiEvent.AllTasksClick) },
                onTaskClick = { postUiEvent(MainV2UiEvent.TaskClick(it)) },
                onAddTaskClick = { postUiEvent(MainV2UiEvent.AddTaskClick) },
                onTasksReloadClick = { postUiEvent(MainV2UiEvent.TasksReloadClick) },
                onAllProcessesClick = { postUiEvent(MainV2UiEvent.AllProcessesClick) },
                onPlaygroundClick = { postUiEvent(MainV2UiEvent.PlaygroundClick) },
                onProcessClick = { postUiEvent(MainV2UiEvent.ProcessClick(it)) },
                onProcessReloadClick = { postUiEvent(MainV2UiEvent.ProcessReloadClick) },
                onAdministrationTasksClick = { postUiEvent(MainV2UiEvent.AdministrationTasksClick) },
                onEmployeesTaskClick = { postUiEvent(MainV2UiEvent.EmployeeTasksClick) },
                onPullToRefresh = {
                    postUiEvent(MainV2UiEvent.Refresh(it))
                    if (it) {
                        // Only reached when the refresh flag is true. Refresh(it) is posted for
                        // both true and false, but the two widget messages are set only on true.
                        // Their payload is Unit, so the key alone carries the meaning.
                        rtoDailyMessageManager.setMessage(
                            key = "rto_daily_widget_refresh_message",
                            message = Unit
                        )
                        // Uses a second key, so each widget message is set on its own key rather
                        // than sharing one.
                        rtoDailyMessageManager.setMessage(
                            key = "happiness_index_widget_refresh_message",
                            message = Unit
                        )
                    }
                }
            )
        }
    }

    // Maps each MainV2UiEffect to a single navigation action. The when has one branch per effect
    // type handled here, and every branch ends in a push, an Activity start or a navigator result.
    @Composable
    private fun UiEffects() {
        // Injected once per composition and used only by the Task branch to build an Intent from a
        // task id and type.
        val taskRouterProvider: TaskRouterProvider = koinInject()
        // The same navigator serves both pushing screens and setting results, so a pushed screen
        // returns to this one on back.
        val navigator = LocalStackNavigator.currentOrThrow
        val context = LocalContext.current
        // One Activity reference is both the Intent context and the launcher for every Activity
        // branch below.
        val activity = context.getActivity()
        // The handler passed to UiEffect receives each effect the view model emits.
        UiEffect { effect ->
            when (effect) {

                is MainV2UiEffect.Profile -> {
                    // Profile opens as a separate Activity through an explicit Intent, unlike
                    // Search and StoreTeam, which stay inside the stack navigator.
                    activity.startActivity(Intent(activity, ProfileActivity::class.java))
                }

                is MainV2UiEffect.Search -> {
                    // Pushed onto the stack, so back navigation returns to this screen.
                    navigator.push(screenSearch())
                }

                is MainV2UiEffect.StoreTeam -> {
                    // Pushed the same way as Search, within the current stack.
                    navigator.push(screenStoreTeam())
                }

                is MainV2UiEffect.StoreSelect -> navigator.push(StoreSelectScreen(effect.selectedStoreId))

                is MainV2UiEffect.TaskGroups -> {
                    // Pushed over this screen, so the task groups can go back to it.
                    navigator.push(screenTasksHome(canGoBack = true))
                }

                is MainV2UiEffect.Processes -> {
                    // The processes list is a Compose screen on the stack. Individual processes
                    // mostly open as Activities in the branches below.
                    navigator.push(processesV2Screen())
                }

                is MainV2UiEffect.CreateTask -> {
                    // Uses the Activity's own getIntent factory rather than a bare explicit
                    // Intent.
                    activity.startActivity(CreateTaskActivity.getIntent(activity))
                }

                is MainV2UiEffect.Tasks -> {
                    // Passes the effect's groupId and a literal true to
                    // TaskListActivity.getIntent. Both go through as given, with no other input
                    // from this screen.
                    activity.startActivity(
                        TaskListActivity.getIntent(
                            activity,
                            effect.groupId,
                            true
                        )
                    )
                }

                is MainV2UiEffect.Task -> {
                    // The task type enum's name string is what the router receives as the type
                    // code, so renaming an enum constant changes the code that is looked up.
                    val intent = taskRouterProvider.getIntentForTask(
                        activity = activity,
                        taskId = effect.taskId,
                        taskTypeCode = effect.taskType.name
                    )

                    // When the router returns null for a task, nothing is started and no message
                    // is shown.
                    intent?.let { activity.startActivity(it) }
                }

                is MainV2UiEffect.Process.Acceptance -> activity.startActivity(
                    Intent(
                        activity,
                        AcceptanceActivity::class.java
                    )
                )

                is MainV2UiEffect.Process.ActsDisagreement -> activity.startActivity(
                    Intent(
                        activity,
                        ActsDisagreementActivity::class.java
                    )
                )

                is MainV2UiEffect.Process.ExpirationDatesCalculator -> activity.startActivity(
                    Intent(
                        activity,
                        ExpirationCalculatorActivity::class.java
                    )
                )

                is MainV2UiEffect.Process.FivePost -> activity.startActivity(
                    FivePostActivity.getLaunchIntent(
                        activity
                    )
                )

                is MainV2UiEffect.Process.InnerMarking -> activity.startActivity(
                    Intent(
                        activity,
                        InnerMarkingActivity::class.java
                    )
                )

                is MainV2UiEffect.Process.Inventory -> activity.startActivity(
                    Intent(
                        activity,
                        InventoryActivity::class.java
                    )
                )

                is MainV2UiEffect.Process.MainCashBox -> activity.startActivity(
                    Intent(
                        activity,
                        CashBoxChooserActivity::class.java
                    )
                )

                is MainV2UiEffect.Process.BasketProducts -> activity.startActivity(
                    Intent(
                        activity,
                        BasketProductsActivity::class.java
                    )
                )

                is MainV2UiEffect.Process.ManageRc -> activity.startActivity(
                    Intent(
                        activity,
                        ManageRcActivity::class.java
                    )
                )

                is MainV2UiEffect.Process.Manufacture -> activity.startActivity(
                    Intent(
                        activity,
                        ManufactureActivity::class.java
                    )
                )

                is MainV2UiEffect.Process.Markdown -> activity.startActivity(
                    Intent(
                        activity,
                        MarkdownActivity::class.java
                    )
                )

                is MainV2UiEffect.Process.MarkdownIndigo -> activity.startActivity(
                    Intent(
                        activity,
                        MarkdownIndigoApplicationListActivity::class.java
                    )
                )

                is MainV2UiEffect.Process.PalletSortingRc -> activity.startActivity(
                    Intent(
                        activity,
                        PalletSortingRcActivity::class.java
                    )
                )

                is MainV2UiEffect.Process.PlanogramList -> activity.startActivity(
                    Intent(
                        activity,
                        PlanogramListActivity::class.java
                    )
                )

                is MainV2UiEffect.Process.PostProducts -> activity.startActivity(
                    Intent(
                        activity,
                        LayoutActivity::class.java
                    )
                )

                is MainV2UiEffect.Process.PostRc -> activity.startActivity(
                    Intent(
                        activity,
                        LayoutRcActivity::class.java
                    )
                )

                is MainV2UiEffect.Process.PriceTagsVerification -> activity.startActivity(
                    Intent(
                        activity,
                        PriceTagVerificationActivity::class.java
                    )
                )

                is MainV2UiEffect.Process.PromoList -> activity.startActivity(
                    Intent(
                        activity,
                        PromoCalendarActivity::class.java
                    )
                )

                is MainV2UiEffect.Process.QualityHour -> activity.startActivity(
                    Intent(
                        activity,
                        QualityHourActivity::class.java
                    )
                )

                is MainV2UiEffect.Process.ReturnAndRelocation -> activity.startActivity(
                    Intent(
                        activity,
                        ReturnAndRelocationActivity::class.java
                    )
                )

                is MainV2UiEffect.Process.SealControl -> activity.startActivity(
                    Intent(
                        activity,
                        SealControlActivity::class.java
                    )
                )

                is MainV2UiEffect.Process.ShopEquipmentRegistry -> activity.startActivity(
                    Intent(
                        activity,
                        EquipmentListActivity::class.java
                    )
                )

                is MainV2UiEffect.Process.WriteOffGk -> activity.startActivity(
                    Intent(
                        activity,
                        WriteOffGkActivity::class.java
                    )
                )

                is MainV2UiEffect.Process.WriteOffMrm -> activity.startActivity(
                    Intent(
                        activity,
                        WriteOffActivity::class.java
                    )
                )

                is MainV2UiEffect.Playground -> {
                    // The playground screen is pushed like Search and StoreTeam. Only
                    // PersonalSales, Awards and CheckExpirationDates among the later branches also
                    // push instead of starting an Activity.
                    navigator.push(screenPlayground())
                }

                is MainV2UiEffect.Process.PersonalSales -> navigator.push(personalSalesScreen())

                is MainV2UiEffect.Awards -> navigator.push(screenAwards(effect.awardsScreenData))

                is MainV2UiEffect.ShowOnlyStatistics -> navigator.setResult(
                    key = "ONLY_STATISTICS_RESULT_KEY",
                    result = effect.isVisible
                )

                is MainV2UiEffect.Process.CheckExpirationDates -> navigator.push(
                    ExpirationDatesProductListScreen()
                )
            }
        }
    }

    // Returns 0 because the parcel carries no file descriptors.
    override fun describeContents() = 0
    // The screen has no state to save, so only the marker int 1 is written.
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)
    companion object CREATOR : Parcelable.Creator<MainV2Screen> {
        // Builds a fresh screen and reads the marker int, so each read matches the single write.
        override fun createFromParcel(parcel: Parcel) = MainV2Screen().apply { parcel.readInt() }
        // Returns a null-filled array of the requested size, as Parcelable.Creator requires.
        override fun newArray(size: Int) = arrayOfNulls<MainV2Screen>(size = size)
    }
}
