/*
 * Declares the contract for the main screen component in the MVI style of BaseScreenComponent. It
 * exposes the child block and tab components the screen is built from, plus an observable slot for
 * bottom sheets. User actions come in as Intent values, and State is a set of Boolean flags for
 * refreshing and for visibility. Effect carries one-shot signals, and Route fills the fourth type
 * parameter of the base contract.
 */
package ru.x5.dalnetra.aura.features.reMain.screen.presentation.component

import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.Value
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.features.infobanner.presentation.component.InformationalBannersComponent
import ru.x5.dalnetra.aura.features.main.orange.linkQrCode.presentation.introduceBottomSheet.components.OrangeIntroduceInformationBottomSheetComponent
import ru.x5.dalnetra.aura.features.main.orange.linkQrCode.presentation.linkQrCode.components.LinkQrCodeBlockComponent
import ru.x5.dalnetra.aura.features.main.processes.presentation.components.ProcessesBlockComponent
import ru.x5.dalnetra.aura.features.reMain.header.presentation.component.HeaderBlockComponent
import ru.x5.dalnetra.aura.features.reMain.notifications.presentation.component.NotificationsBannerComponent
import ru.x5.dalnetra.aura.features.reMain.storeSelection.presentation.components.button.StoreSelectionBlockComponent
import ru.x5.dalnetra.aura.features.reMain.storeSelection.presentation.components.sheet.StoreSelectorBottomSheetComponent
import ru.x5.dalnetra.aura.sap.root.components.ReMainSupportRequestsTabComponent
import ru.x5.dalnetra.features.reMain.quickActions.presentation.component.QuickActionsBlockComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.reporting.presentation.components.reportingBlock.component.ReportingBlockComponent
import ru.x5.dalnetra.reporting.presentation.components.reportingWidgetScreen.component.ReportingWidgetScreenComponent
import ru.x5.dalnetra.taskManager.features.mainBlock.presentation.component.TasksBlockComponent
import ru.x5.dalnetra.taskManager.root.ReMainLocalInventoryScheduleTabComponent

/**
 * Кастомные поля, тот самый контракт который явно расписывает работы слота в рамках конкретного экрана
 */
interface ReMainScreenComponent :
    BaseScreenComponent<
        ReMainScreenComponent.Intent,
        ReMainScreenComponent.State,
        ReMainScreenComponent.Effect,
        ReMainScreenComponent.Route,
        > {

    // Эта конструкция определяет набор компонентов, который вам потребуется для экрана
    val localInventoryScheduleTabComponent: ReMainLocalInventoryScheduleTabComponent
    /**
     * Tab components sit beside block components, and each is exposed as a non-null property. So
     * whether a tab is shown is carried by State flags such as isSupportRequestsTabVisible, not by
     * the property being absent.
     */
    val supportRequestsTabComponent: ReMainSupportRequestsTabComponent
    val headerBlockComponent: HeaderBlockComponent
    val infoBlockComponent: InformationalBannersComponent
    /**
     * This block is always present as a property, and State has a separate
     * isLinkQrCodeToStoreVisible flag for it.
     */
    val linkQrCodeToStoreBlockComponent: LinkQrCodeBlockComponent
    val notificationsBannerComponent: NotificationsBannerComponent
    /**
     * Typed as ReportingBlockComponent, which differs from analyticsTabComponent below, a
     * ReportingWidgetScreenComponent.
     */
    val analyticsBlockComponent: ReportingBlockComponent
    val tasksBlockComponent: TasksBlockComponent
    val processesBlockComponent: ProcessesBlockComponent
    val storeSelectionBlockComponent: StoreSelectionBlockComponent
    val quickActionsBlockComponent: QuickActionsBlockComponent

    val analyticsTabComponent: ReportingWidgetScreenComponent

    /**
     * A Decompose ChildSlot holds zero or one child, so at most one bottom sheet is active at a
     * time. The star projection hides the slot configuration type, so observers can only match on
     * BottomSheetChild.
     */
    val bottomSheetSlot: Value<ChildSlot<*, BottomSheetChild>>

    /**
     * Нижние листы, которые может показать экран.
     */
    sealed interface BottomSheetChild {

        // Each sheet variant wraps its own component type. This lets the UI pick the sheet with an
        // exhaustive when over the sealed interface.
        class OrangeIntroduceInformation(
            val component: OrangeIntroduceInformationBottomSheetComponent,
        ) : BottomSheetChild

        class StoreSelector(
            val component: StoreSelectorBottomSheetComponent
        ) : BottomSheetChild
    }

    /*Здесь вам важно добавить Intent'ы, которые помогут вам обработать
     действия пользоваетля на экране, таким образом вы получите концентрированный на экране контролл над происходищем*/
    sealed interface Intent : UiIntent {

        // Обновление страницы
        data object RefreshPulled : Intent

        //Когда нажимается на нижний таб Домашний
        data object HomeTabOpened : Intent

        /**
         * Unlike the other intents, this one carries data: a flag that turns the back-to-home
         * handling on or off.
         */
        data class UpdateBackToHomeHandling(val enabled: Boolean) : Intent

        /**
         * The tab-opened intents have no payload, so each tab switch is identified only by its
         * type.
         */
        data object LocalInventoryScheduleTabOpened : Intent

        data object AnalyticsTabOpened : Intent

        data object SupportRequestsTabOpened : Intent

        //Когда происходит нажатие на персональному AI помощнику
        data object AiChatClicked : Intent
    }

    //обозначения состояний, изменений состояний во время действий с экранами
    data class State(
        val isRefreshing: Boolean = false,
        val isLinkQrCodeToStoreVisible: Boolean = false,
        val isStoreSelectionVisible: Boolean = false,
        val isAnalyticsVisible: Boolean = false,
        val isTasksVisible: Boolean = false,
        val isProcessesVisible: Boolean = false,
        val isLocalInventoryScheduleTabVisible: Boolean = false,
        val isSupportRequestsTabVisible: Boolean = false,
    ) : UiState

    // Одноразовые сигналы экрану
    sealed interface Effect : UiEffect {
        /**
         * Effects are one-shot signals rather than part of State, so a scroll request is not
         * replayed as retained state. This effect carries no data.
         */
        data object ScrollToHomeTab : Effect
    }

    /**
     * Route is sealed and declares no members itself; it only satisfies the route type parameter
     * of BaseScreenComponent.
     */
    sealed interface Route : UiRoute
}
