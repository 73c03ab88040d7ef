/*
 * Declares the contract of the main screen as an MVI screen component built on
 * BaseScreenComponent, with its own Intent, State, Effect and Route types, and it also implements
 * FullDisplayComponent. It exposes a fixed set of child block components, each owning one section
 * of the screen, plus a Decompose slot that holds at most one bottom sheet at a time. Intents
 * bring user actions and permission results in, State carries configuration and dialog visibility
 * out, Effects request platform actions from the host, and Routes request navigation.
 */
package ru.x5.dalnetra.aura.app.components.main

import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.Value
import ru.x5.dalnetra.analytics.health.presentation.clusterHealthBlock.component.ClusterHealthBlockComponent
import ru.x5.dalnetra.analytics.health.presentation.storeHealthBlock.component.StoreHealthBlockComponent
import ru.x5.dalnetra.aura.app.components.main.model.UiMainComponentConfiguration
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.features.infobanner.presentation.component.InformationalBannersComponent
import ru.x5.dalnetra.aura.common.navigation.taskManager.TaskManagerRoute
import ru.x5.dalnetra.aura.common.telemetry.trace.FullDisplayComponent
import ru.x5.dalnetra.aura.features.main.orange.linkQrCode.presentation.introduceBottomSheet.components.OrangeIntroduceInformationBottomSheetComponent
import ru.x5.dalnetra.aura.features.main.processes.presentation.components.ProcessesBlockComponent
import ru.x5.dalnetra.aura.features.main.topBar.block.presentation.component.MainTopBarBlockComponent
import ru.x5.dalnetra.aura.features.orgUnitSelect.presentation.components.button.OrgUnitSelectBlockComponent
import ru.x5.dalnetra.features.main.quickActions.presentation.components.QuickActionsBlockComponent
import ru.x5.dalnetra.platform.common.features.print.queue.presentation.PrintQueueComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.reporting.presentation.components.reportingBlock.component.ReportingBlockComponent
import ru.x5.dalnetra.taskManager.features.mainBlock.presentation.component.TasksBlockComponent
import ru.x5.dalnetra.taskManager.features.temporarystore.presentation.components.block.TemporaryStoreBlockComponent

interface MainComponent :
    BaseScreenComponent<MainComponent.Intent, MainComponent.State, MainComponent.Effect, MainComponent.Route>,
    FullDisplayComponent {

    // child components
    val orgUnitSelectBlockComponent: OrgUnitSelectBlockComponent
    val mainTopBarBlockComponent: MainTopBarBlockComponent
    val quickActionsBlockComponent: QuickActionsBlockComponent
    val tasksBlockComponent: TasksBlockComponent
    val temporaryStoreBlockComponent: TemporaryStoreBlockComponent
    val processesBlockComponent: ProcessesBlockComponent
    val clusterHealthBlockComponent: ClusterHealthBlockComponent
    val storeHealthBlockComponent: StoreHealthBlockComponent
    val analyticsBlockComponent: ReportingBlockComponent
    val bannersComponent: InformationalBannersComponent
    val printQueueComponent: PrintQueueComponent
    /**
     * Observable slot typed with a star configuration, so consumers see only the child instance;
     * its child is null while no bottom sheet is shown.
     */
    val bottomSheetSlot: Value<ChildSlot<*, BottomSheetChild>>

    /**
     * Every field has a default, so State() with no arguments is a valid initial state: default
     * configuration and the dialog hidden.
     */
    data class State(
        val config: UiMainComponentConfiguration = UiMainComponentConfiguration(),
        val isPushPermissionExplanationDialogVisible: Boolean = false,
    ) : UiState

    /**
     * Nearly all intents are data objects without payload, which gives them value equality and
     * readable toString; TaskListClicked is the one exception.
     */
    sealed interface Intent : UiIntent {
        data object SandboxSampleClicked : Intent
        data object UnaHomeClicked : Intent
        data object DocumentListClicked : Intent
        data object LocalInventoryScheduleClicked : Intent
        data object Refresh : Intent
        data object BarcodeScannerClicked : Intent
        data object AdministrationTasksButtonClicked : Intent
        data object EmployeesTasksButtonClicked : Intent
        data object ShowTokenButtonClicked : Intent
        /**
         * Granted and denied arrive as two separate intents rather than one intent carrying a
         * Boolean, so a handler matches each outcome by type.
         */
        data object OnSystemPushPermissionGranted : Intent
        data object OnSystemPushPermissionDenied : Intent
        data object OnOpenSupportClicked : Intent
        data object OpenAiChat : Intent
        /**
         * Carries the TaskManagerRoute to open, so one intent type serves every task list
         * destination.
         */
        data class TaskListClicked(val route: TaskManagerRoute) : Intent
    }

    /**
     * Both effects are parameterless objects, so a collector tells them apart only by type.
     */
    sealed interface Effect : UiEffect {
        data object RequestPushPermission : Effect
        data object OpenSettings : Effect
    }

    /**
     * Only these two parameterless destinations are declared as routes of this screen.
     */
    sealed interface Route : UiRoute {
        data object ShowToken : Route
        data object NavigateCommonScanner : Route
    }

    /**
     * Sealed with a single variant, so a when over BottomSheetChild is exhaustive with one branch,
     * and adding a variant forces every such when to be updated.
     */
    sealed interface BottomSheetChild {
        /**
         * A plain class rather than a data class, so two instances are equal only if they are the
         * same object.
         */
        class OrangeIntroduceInformation(
            val component: OrangeIntroduceInformationBottomSheetComponent,
        ) : BottomSheetChild
    }
}

private const val KEY_FORCE_UPDATE_CHECK = "forceUpdateCheck"
private const val KEY_BOTTOM_SHEET = "KEY_BOTTOM_SHEET"
private const val KEY_PRINT_QUEUE = "printQueue"
private const val KEY_STORE_SELECTION = "storeSelection"
private const val KEY_TOP_BAR_BLOCK = "topBarBlock"
private const val KEY_ANALYTICS_BLOCK = "analyticsBlock"
private const val KEY_CLUSTER_HEALTH_BLOCK = "clusterHealthBlock"
private const val KEY_TASKS_BLOCK = "tasksBlock"
private const val KEY_PROCESSES_BLOCK = "processesBlock"
private const val KEY_SCAN_HARDWARE = "scanHardware"
private const val KEY_STORE_HEALTH_BLOCK = "storeHealthBlock"
private const val KEY_TEMPORARY_STORE_BLOCK = "temporaryStoreBlock"
private const val KEY_QUICK_ACTIONS_BLOCK = "quickActionsBlock"
private const val KEY_INFO_BANNERS = "InformationalBanners"
private const val BANNERS_PLACEMENT_MAIN = "MainPage.Header"
