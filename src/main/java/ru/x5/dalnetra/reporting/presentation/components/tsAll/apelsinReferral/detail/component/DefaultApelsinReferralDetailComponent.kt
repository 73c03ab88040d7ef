/*
 * Drives a referral detail screen made of a header widget and a paged table, each loaded by its
 * own use case into a separate part of the shared state. The two init blocks start feature-flag
 * checks, then register a resume handler that sets the widget type and calls loadData, so the
 * screen reloads each time it resumes. Intents from the UI lead to back navigation, a full reload
 * or the month sheet. A period picked in that sheet updates the filter and reloads only the table.
 * A request counter drops table results that a newer load has replaced.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.apelsinReferral.detail.component

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnResume
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import ru.x5.dalnetra.analytics.common.AnalyticsFeatures
import ru.x5.dalnetra.analytics.common.isOrientationUnlocked
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.device.isIOSDevice
import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags
import ru.x5.dalnetra.reporting.domain.tsAll.apelsinReferral.detail.model.ApelsinReferralLoadParams
import ru.x5.dalnetra.reporting.domain.tsAll.apelsinReferral.detail.usecase.LoadApelsinReferralDetailUseCase
import ru.x5.dalnetra.reporting.domain.tsAll.apelsinReferral.widget.usecase.LoadApelsinReferralWidgetUseCase
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingScreen
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.BottomSheetHostComponent
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.DefaultBottomSheetHostComponent
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.SheetConfig
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.monthWeekSelection.model.CalendarItemUi
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.monthWeekSelection.model.CalendarMode
import ru.x5.dalnetra.reporting.presentation.components.common.isEmptyDataError
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.tsAll.apelsinReferral.analytics.ApelsinReferralDetailComponentAnalytics
import ru.x5.dalnetra.reporting.presentation.components.tsAll.apelsinReferral.detail.mapper.toUI
import ru.x5.dalnetra.reporting.presentation.components.tsAll.apelsinReferral.detail.model.ApelsinReferralDetailUI
import ru.x5.dalnetra.reporting.presentation.components.tsAll.apelsinReferral.widget.mapper.toUI

class DefaultApelsinReferralDetailComponent(
    componentContext: ComponentContext,
    private val screen: ReportingScreen,
    val onBack: () -> Unit = {},
) : DefaultBaseComponent<ApelsinReferralDetailIntent, ApelsinReferralDetailState, ApelsinReferralDetailEffect>(
    componentContext,
    ApelsinReferralDetailState(),
), ApelsinReferralDetailComponent {

    private var isFeatureFlagEnabled = false

    // Bumped by every loadTable call, and each coroutine keeps its own copy. For example, with
    // calls 1 and 2 running, a result from call 1 that arrives after call 2 started is dropped.
    // Header loads have no such guard.
    private var tableRequestId = 0

    val loadHeaderUseCase: LoadApelsinReferralWidgetUseCase by scope.inject()
    val loadDetailUseCase: LoadApelsinReferralDetailUseCase by scope.inject()
    private val analytics: ApelsinReferralDetailComponentAnalytics by scope.inject {
        parametersOf(screen)
    }
    private val auraDevice: AuraDevice by scope.inject()
    private val featureFlags: FeatureFlags by inject()

    // Kotlin runs initializers in declaration order, so this block runs before currentWidgetType
    // and sheetHost are set. The coroutines it launches use only feature flags, the device and
    // state.
    init {
        isOrientationUnlocked()
        checkBannerVisibility()
    }

    // Any screen other than the two detail screens falls back to the TS5 widget type.
    val currentWidgetType = when (screen) {
        is ReportingScreen.ApelsinReferralDetailTS5 -> WidgetType.APELSIN_REFERRAL_TS5
        is ReportingScreen.ApelsinReferralDetailTSX -> WidgetType.APELSIN_REFERRAL_TSX
        else -> WidgetType.APELSIN_REFERRAL_TS5
    }

    // The sheet host gets this component as its context, and a period chosen in a sheet goes
    // straight to selectItem.
    override val sheetHost: BottomSheetHostComponent =
        DefaultBottomSheetHostComponent(
            this,
            screen,
            onPeriodSelected = { period ->
                selectItem(period)
            },
        )

    // Runs on every resume, not only the first one, so coming back to the screen reloads the
    // header and the table.
    init {
        doOnResume {
            updateState {
                it.copy(widgetType = currentWidgetType)
            }
            loadData()
        }
    }

    fun isOrientationUnlocked() {
        launch {
            isFeatureFlagEnabled = featureFlags.isEnabled(AnalyticsFeatures.OrientationFeature, true)

            updateState {
                // This inner call goes to the imported two-argument function, not back to this
                // method. It combines the flag with whether the device is iOS.
                it.copy(isOrientationUnlocked = isOrientationUnlocked(isFeatureFlagEnabled, auraDevice.isIOSDevice()))
            }
        }
    }

    private fun checkBannerVisibility() {
        launch {
            val isVisible = featureFlags.isEnabled(AnalyticsFeatures.ApelsinReferralBanner, true)
            updateState { it.copy(isBannerVisible = isVisible) }
        }
    }

    // Both loads are launched, then contentReady is reported without waiting for their results.
    internal fun loadData() {
        loadHeader()
        loadTable()
        analytics.contentReady()
    }

    private fun loadHeader() {
        // Loading is set before launch, so the UI changes at once. Any failure of the use case
        // ends in Error.
        updateState { it.copy(headerState = ApelsinReferralHeaderState.Loading) }

        launch {
            runCatching { loadHeaderUseCase.invoke() }
                .onFailure {
                    updateState {
                        it.copy(headerState = ApelsinReferralHeaderState.Error)
                    }
                }
                .onSuccess { response ->
                    updateState {
                        it.copy(
                            headerState = ApelsinReferralHeaderState.Content(
                                response.toUI()
                            )
                        )
                    }
                }
        }
    }

    fun loadTable() {
        updateState { it.copy(tableState = ApelsinReferralTableState.Loading) }
        // Pre-increment means the first request gets id 1, and the coroutine compares against that
        // captured value.
        val requestId = ++tableRequestId

        launch {
            // The params are read from state inside the coroutine, so a period written by
            // selectItem just before this call is included.
            runCatching { loadDetailUseCase.invoke(state.value.toLoadParams()) }
                .onFailure { throwable ->
                    if (requestId != tableRequestId) return@onFailure
                    // An empty-data error shows the Empty state instead of the Error state.
                    updateState {
                        it.copy(
                            tableState = if (throwable.isEmptyDataError()) {
                                ApelsinReferralTableState.Empty
                            } else {
                                ApelsinReferralTableState.Error
                            }
                        )
                    }
                }
                .onSuccess { response ->
                    if (requestId != tableRequestId) return@onSuccess
                    // A null list becomes an empty table and null items are dropped. For example,
                    // [a, null, b] gives two rows.
                    updateState { prev ->
                        prev.copy(
                            tableState = ApelsinReferralTableState.Content(
                                ApelsinReferralDetailUI(
                                    data = response.data?.mapNotNull { it?.toUI() }.orEmpty()
                                )
                            )
                        )
                    }
                }
        }
    }

    override fun onBackClick() {
        analytics.back()
        onBack()
    }

    override fun handleIntent(intent: ApelsinReferralDetailIntent) {
        when (intent) {
            ApelsinReferralDetailIntent.BackClicked -> onBackClick()
            // Retry and pull-to-refresh both reload the header as well as the table.
            ApelsinReferralDetailIntent.RetryClicked -> loadData()
            ApelsinReferralDetailIntent.PullToRefresh -> loadData()
            ApelsinReferralDetailIntent.OpenMonthSheet -> showMonthSelection()
        }
    }

    private fun showMonthSelection() {
        // Opens a month-only calendar that goes six months deep, with the current filter period
        // preselected.
        sheetHost.show(
            SheetConfig.MonthWeekSelection(
                null,
                selectedPeriod = state.value.filterState.selectedPeriod,
                mode = CalendarMode.MONTH_ONLY,
                widgetType = currentWidgetType,
                monthsDepth = 6,
            )
        )
    }

    // Maps the filter fields one to one. With no selected period, both startDt and endDt are null.
    private fun ApelsinReferralDetailState.toLoadParams(): ApelsinReferralLoadParams {
        val filter = this.filterState
        return ApelsinReferralLoadParams(
            page = filter.page,
            isDone = filter.isCompleted,
            pageSize = filter.pageSize,
            startDt = filter.selectedPeriod?.startDt,
            endDt = filter.selectedPeriod?.endDt,
        )
    }

    // A null period clears the filter. Only the table is reloaded, and the header keeps its data.
    private fun selectItem(selectedPeriod: CalendarItemUi? = null) {
        analytics.applyPeriod(selectedPeriod)

        updateState {
            it.updateFilters { copy(selectedPeriod = selectedPeriod) }
        }

        loadTable()
    }

    // Exceptions are only logged under a fixed tag, and state is left unchanged.
    override fun onException(exception: Exception) {
        Logger.e(
            messageString = "onException",
            throwable = exception,
            tag = "DefaultApelsinReferralDetailComponent"
        )
    }
}
