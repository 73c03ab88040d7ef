/*
 * Builds the verification statistics screen as a navigation node backed by a ViewModel.
 * ScreenContent renders the state and turns taps, pull-to-refresh and date picks into UI events,
 * while HandleRouteEvents turns route events into popping, finishing the activity or opening the
 * details screen. The list itself comes from addStatisticsItems, which reads the detail counters
 * and derives the chart sections, the rounded correct and wrong percentages and the printed share.
 * Whether the date picker is open is kept in local composition state, not in the UI state. The
 * screen is Parcelable but writes only a marker int, so nothing of it is restored from a parcel.
 */
package ru.x5.mrm.priceTagVerification.statistics.ui

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.color.progressIndicatorCyan
import ru.x5.mrm.composeResources.color.progressIndicatorRed
import ru.x5.mrm.composeResources.color.progressIndicatorViolet
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.badge.AppBadge
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.button.AppTextButton
import ru.x5.mrm.composeUiComponents.charts.CircularChart
import ru.x5.mrm.composeUiComponents.charts.CircularSection
import ru.x5.mrm.composeUiComponents.chip.AppChip
import ru.x5.mrm.composeUiComponents.message.UiMessageHost
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.core.ktx.isToday
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.ResultEffect
import ru.x5.mrm.navigation.core.getActivity
import ru.x5.mrm.navigation.core.node.NavigationNode
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.priceTagVerification.statistics.details.ui.StatisticDetailScreen
import ru.x5.mrm.priceTagVerification.statistics.details.ui.StatisticsDetailsResult
import ru.x5.mrm.priceTagVerification.statistics.ui.model.StatisticsFilterType
import ru.x5.mrm.priceTagVerification.statistics.ui.model.UiVerificationStatistics
import ru.x5.mrm.priceTagVerification.statistics.ui.model.VerificationStatisticsRouteEvent
import ru.x5.mrm.priceTagVerification.statistics.ui.model.VerificationStatisticsUIEvent
import ru.x5.mrm.priceTagVerification.statistics.ui.model.VerificationStatisticsUIState
import ru.x5.mrm.resources.R
import ru.x5.una.base.navigation.VMScreen

/**
 * Section title: the range statistics string upper-cased, with the theme's dp24 offset as padding
 * on all sides.
 */
@Composable
internal fun rangeStatisticsTitle() {
    Text(
        modifier = Modifier.padding(AppTheme.dimens.offset.dp24),
        text = stringResource(R.string.range_statistics).uppercase(),
    )
}

/**
 * Back arrow from the theme's x24 icon set in the primary icon tint.
 */
@Composable
internal fun backArrowIcon() {
    Icon(
        icon = AppTheme.icons.x24.arrowBack,
        tint = AppTheme.colors.iconPrimary
    )
}

/**
 * Declared on RowScope so it can only be called inside a Row's content; it uses nothing from the
 * scope itself.
 */
@Composable
internal fun RowScope.chevronDownIcon() {
    Icon(
        icon = AppTheme.icons.x16.chevronDown,
        tint = AppTheme.colors.iconPrimary
    )
}

/**
 * Declared on LazyItemScope so it is placed from inside a lazy list item; the padding applies on
 * all four sides of the divider.
 */
@Composable
internal fun LazyItemScope.itemDivider() {
    HorizontalDivider(
        modifier = Modifier.padding(AppTheme.dimens.offset.dp16),
        color = AppTheme.colors.iconAdditional,
    )
}

/**
 * Public entry point that returns the internal screen typed as NavigationNode.
 * VerificationStatisticsActivity uses it as the host's initial node.
 */
fun VerificationStatisticScreen(): NavigationNode = VerificationStatisticsScreen()

/**
 * The three type arguments fix the event, state and route-event types that the ViewModel from
 * getViewModel must share.
 */
internal class VerificationStatisticsScreen() :
    VMScreen<VerificationStatisticsUIEvent, VerificationStatisticsUIState, VerificationStatisticsRouteEvent>(), Parcelable {


    // Restoring constructor used by CREATOR. It reads back the single int written by writeToParcel
    // and discards it, which keeps reads in step with writes; no field is restored.
    constructor(parcel: Parcel) : this() {
        parcel.readInt()
    }

    /**
     * Describes the kinds of special objects contained in this Parcelable instance's marshaled representation.
     *
     * @return a bitmask indicating the set of special object types marshalled by the Parcelable.
     */
    override fun describeContents(): Int {
        // Zero, since writeToParcel writes only an int and no file descriptors.
        return 0
    }

    /**
     *
     * Получение ViewModel-а для текущего экрана
     */
    @Composable
    override fun getViewModel(): BaseScreenViewModel<VerificationStatisticsUIEvent, VerificationStatisticsUIState, VerificationStatisticsRouteEvent, *> {
        // viewModel returns the instance scoped to the nearest ViewModelStoreOwner, so
        // recompositions in the same owner get the same ViewModel.
        return viewModel<VerificationStatisticsViewModel>()
    }

    /**
     * Парцелируемый бoilerplate код.
     */
    companion object CREATOR : Parcelable.Creator<VerificationStatisticsScreen> {
        override fun createFromParcel(parcel: Parcel): VerificationStatisticsScreen {
            return VerificationStatisticsScreen(parcel)
        }

        /**
         * Returns a null-filled array of the requested size, as the Creator contract expects.
         */
        override fun newArray(size: Int): Array<VerificationStatisticsScreen?> {
            return arrayOfNulls(size)
        }
    }

    @Composable
    override fun HandleRouteEvents() {
        // The navigator comes from the enclosing stack navigation host, such as the one
        // VerificationStatisticsActivity sets up.
        val navigator = LocalStackNavigator.currentOrThrow
        val context = LocalContext.current
        val activity = context.getActivity()

        // System back posts the same BackClick as the top bar arrow, so both go through the
        // ViewModel instead of popping the stack directly.
        BackHandler { postEvent(VerificationStatisticsUIEvent.BackClick) }

        // Result delivered back from the statistics details screen
        ResultEffect<StatisticsDetailsResult> { result ->
            if (result.isSuccessPrintPriceTag) postEvent(VerificationStatisticsUIEvent.SuccessPrintEvent)
        }

        // Route events are the only place this screen navigates: Finish leaves the screen and
        // OpenStatisticsDetail pushes the details screen for the event's date.
        RouteEventsEffect { uiEvent ->
            when (uiEvent) {
                is VerificationStatisticsRouteEvent.Finish -> {
                    // Pops this screen first, and finishes the host activity only when pop returns
                    // false.
                    if (navigator.pop().not()) {
                        activity.finish()
                    }
                }

                is VerificationStatisticsRouteEvent.OpenStatisticsDetail -> {
                    navigator.push(StatisticDetailScreen(uiEvent.date))
                }
            }
        }
    }

    // Writes only a marker int. The restoring constructor must read exactly the same sequence, so
    // any value added here needs a matching read there.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }


    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun ScreenContent() {
        // The state is read once into a local, so the selectable-dates lambda below captures this
        // composition's value.
        val localUiState = uiState
        // Exit-until-collapsed behaviour with null fling and snap specs, so the bar follows the
        // scroll without any animated settling.
        val scrollBehaviorAppBar = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(
            state = rememberTopAppBarState(),
            flingAnimationSpec = null,
            snapAnimationSpec = null
        )
        // Resolved once and passed down to label the date chip when the filter date is today.
        val titleChipTodayDate = stringResource(R.string.chip_today_date)
        // Kept only in this composition through remember, not in the ViewModel state. The date
        // chip sets it to true and every way out of the dialog sets it back to false.
        val isDatePickerOpen = remember { mutableStateOf(false) }

        // The init event is posted before ShowScreen, in that order.
        InitEffect {
            postInitEvent()
            postEvent(VerificationStatisticsUIEvent.ShowScreen)
        }
        // Dismissing a message sets uiMessage to null, so the next message set changes the key of
        // the effect below and is shown again.
        val uiMessageHostState = rememberUiMessageHostState(onDismiss = { uiMessage = null })
        // Restarts whenever uiMessage changes and calls showUiMessage with the host state.
        LaunchedEffect(uiMessage) {
            showUiMessage(uiMessageHostState)
        }

        AppTheme {
        // statusBarsPadding is needed because the activity turns off decor fitting; without it the
        // content would draw under the status bar.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .background(color = AppTheme.colors.background5)
        ) {
            Scaffold(
                modifier = Modifier.fillMaxSize(),
                containerColor = AppTheme.colors.background5,
            ) { paddingValues ->
                Column(
                    Modifier.fillMaxSize()
                ) {
                    // The top bar's back arrow posts the same BackClick as the system back
                    // handler.
                    AppTopBar(
                        scrollBehavior = scrollBehaviorAppBar,
                        title = stringResource(R.string.verification_statistics_app_bar_title),
                        navigationIcon = {
                            IconButton(onClick = {
                                postEvent(VerificationStatisticsUIEvent.BackClick)
                            }) {
                                Icon(
                                    icon = AppTheme.icons.x24.chevronLeft,
                                    tint = AppTheme.colors.iconAdditional,
                                    contentDescription = null,
                                )
                            }
                        },
                    )

                    // The refresh spinner follows isLoading, and a pull posts Init again, so
                    // refreshing reuses the initial load event.
                    PullToRefreshBox(
                        modifier = Modifier.fillMaxSize(),
                        isRefreshing = isLoading,
                        onRefresh = { postEvent(VerificationStatisticsUIEvent.Init) },
                    ) {
                        LazyColumn(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(top = paddingValues.calculateTopPadding())
                        ) {

                            addStatisticsItems(
                                detail = localUiState.detail,
                                titleChipTodayDate = titleChipTodayDate,
                                isDatePickerOpen = isDatePickerOpen,
                            )
                        }
                    }
                }
            }

            // The dialog exists only while the flag is true. Its picker state is remembered inside
            // this branch, so it is recreated on each opening with no date selected.
            if (isDatePickerOpen.value) {
                // The current date reaches the selectable-dates check through a lambda that reads
                // this composition's state snapshot.
                val datePickerState = rememberDatePickerState(
                    selectableDates = VerificationStatisticsSelectableDates { localUiState.detail.currentDate }
                )
                // Apply closes the dialog first and posts DatePickerResult only when a day is
                // selected; with none selected, the dialog just closes. Tapping outside or
                // pressing back runs onDismissRequest, which closes the dialog without posting
                // CloseDatePickerClick, unlike the cancel button.
                DatePickerDialog(
                    onDismissRequest = {
                        isDatePickerOpen.value = false
                    },
                    confirmButton = {
                        AppTextButton(
                            text = stringResource(R.string.apply_action),
                            onClick = {
                                isDatePickerOpen.value = false
                                datePickerState.selectedDateMillis?.let { timeInMillis ->
                                    // The picker gives the day as UTC-midnight millis.
                                    val date = Instant.ofEpochMilli(timeInMillis).atZone(ZoneId.of("UTC")).toLocalDate()
                                    // Converting in UTC keeps the picked calendar day. For the
                                    // 10th at UTC midnight, a device zone of UTC-3 would give
                                    // 21:00 on the 9th.
                                    postEvent(VerificationStatisticsUIEvent.DatePickerResult(localDate = date))
                                }
                            },
                        )
                    },
                    dismissButton = {
                        AppTextButton(
                            text = stringResource(R.string.cancel),
                            onClick = {
                                postEvent(VerificationStatisticsUIEvent.CloseDatePickerClick)
                                isDatePickerOpen.value = false
                            },
                        )
                    },
                ) {
                    // The empty title slot removes the picker's default heading.
                    DatePicker(state = datePickerState, title = {})
                }
            }
            // Placed last in the Box, so messages draw above the Scaffold content.
            UiMessageHost(uiMessageHostState = uiMessageHostState)
        }
        }
    }

    // Adds six list items in order: the filter chips with the date chip, the donut chart, the
    // correct row, the wrong row, a spacer and the clickable printed block. The chips' checked
    // state and the date text read uiState.detail, while everything else reads the detail
    // argument.
    private fun LazyListScope.addStatisticsItems(
        detail: UiVerificationStatistics,
        titleChipTodayDate: String,
        isDatePickerOpen: MutableState<Boolean>
    ) {
        item {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(AppTheme.dimens.offset.side)
                    .horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Chips follow the enum's declaration order. The when is exhaustive, so a new
                // filter type fails to compile until it gets a title.
                StatisticsFilterType.values().forEach { filterType ->
                    val title = when (filterType) {
                        StatisticsFilterType.PLU -> stringResource(R.string.plu_sort_type)
                        StatisticsFilterType.PRICE_TAG -> stringResource(R.string.price_tag_sort_type)
                    }

                    // Only the chip that matches the current filter is checked. A tap posts
                    // StatisticsFilterClick through viewModel.postEvent rather than the screen's
                    // postEvent.
                    AppChip(
                        text = title,
                        checked = uiState.detail.filterType == filterType,
                        onClick = {
                            viewModel.postEvent(VerificationStatisticsUIEvent.StatisticsFilterClick(filterType))
                        }
                    )
                }

                // Shows the localized today label when the filter date is today; otherwise shows
                // the date in the DD_MM_YY pattern.
                val dateText = if (uiState.detail.filterDate.isToday()) {
                    titleChipTodayDate
                } else {
                    uiState.detail.filterDate.format(DateTimePattern.DD_MM_YY)
                }

                // One tap both posts DatePickerClick and raises the local dialog flag.
                AppChip(
                    text = dateText,
                    onClick = {
                        postEvent(VerificationStatisticsUIEvent.DatePickerClick)
                        isDatePickerOpen.value = true
                    },
                    right = {
                        Icon(
                            icon = AppTheme.icons.x24.calendar,
                            tint = AppTheme.colors.iconAdditional,
                            contentDescription = null
                        )
                    }
                )
            }
        }

        item {
            // A section is drawn only for a positive count, and the divider only when both
            // sections exist. For example, correct 5 and wrong 0 gives one cyan section and no
            // divider.
            val isCorrectVisibleSection = detail.correct > 0
            val isWrongVisibleSection = detail.wrong > 0
            val isWithSectionDivider = isCorrectVisibleSection && isWrongVisibleSection

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(AppTheme.dimens.offset.dp8),
                contentAlignment = Alignment.Center,
            ) {
                // Section weights are the raw counts, added in correct-then-wrong order.
                CircularChart(
                    modifier = Modifier.size(184.dp),
                    isWithSectionDivider = isWithSectionDivider,
                    circularSections = buildList {
                        if (isCorrectVisibleSection) {
                            add(
                                CircularSection(
                                    weight = detail.correct,
                                    color = AppTheme.colors.progressIndicatorCyan
                                )
                            )
                        }
                        if (isWrongVisibleSection) {
                            add(
                                CircularSection(
                                    weight = detail.wrong,
                                    color = AppTheme.colors.progressIndicatorRed
                                )
                            )
                        }
                    },
                    circleBox = {
                        Column(
                            modifier = Modifier.align(Alignment.Center),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // The centre shows total with a label chosen by filter type; only
                            // PRICE_TAG adds a further line with pluTotal.
                            Text(
                                text = detail.total.toString(),
                                textAlign = TextAlign.Center,
                                style = AppTheme.typography.h6,
                                color = AppTheme.colors.textPrimary
                            )

                            Text(
                                text = if (detail.filterType == StatisticsFilterType.PLU) stringResource(R.string.plu_checked) else stringResource(
                                    R.string.price_tag_checked
                                ),
                                textAlign = TextAlign.Center,
                                style = AppTheme.typography.caption,
                                color = AppTheme.colors.textPrimary,
                            )

                            if (detail.filterType == StatisticsFilterType.PRICE_TAG) {
                                Text(
                                    text = stringResource(R.string.prefix_plu, detail.pluTotal)
                                        .uppercase(),
                                    modifier = Modifier.padding(top = AppTheme.dimens.offset.dp2),
                                    textAlign = TextAlign.Center,
                                    style = AppTheme.typography.body2,
                                    color = AppTheme.colors.textSecondary,
                                )
                            }
                        }
                    },
                )
            }
        }

        // The divisor falls back to 1 for a zero or negative total, so nothing divides by zero;
        // with all counts at zero, both percentages come out as 0. An Int divided by this Float
        // gives a Float, so the quotient isn't truncated.
        val total: Float = if (detail.total <= 0) 1f else detail.total.toFloat()

        // Correct is rounded down and wrong is rounded up. When correct plus wrong equals total,
        // this can make the pair add to 100: total 3, correct 1 and wrong 2 give floor(33.3) = 33
        // and ceil(66.7) = 67.
        val correctPercent = (detail.correct / total).times(100).let { kotlin.math.floor(it) }.toInt()
        val wrongPercent = (detail.wrong / total).times(100).let { kotlin.math.ceil(it) }.toInt()

        item {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AppTheme.dimens.offset.dp16)
                    .padding(top = AppTheme.dimens.offset.dp16)
                    .background(
                        color = AppTheme.colors.background10,
                        shape = AppTheme.shapes.medium
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {

                Row(
                    modifier = Modifier.padding(
                        horizontal = AppTheme.dimens.offset.dp16,
                        vertical = AppTheme.dimens.offset.dp8
                    ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The cyan badge matches the colour of the chart's correct section.
                    AppBadge(
                        modifier = Modifier.size(AppTheme.dimens.offset.dp10),
                        backgroundColor = AppTheme.colors.progressIndicatorCyan
                    )
                    // The left text shows correctPercent; the right text shows the raw correct
                    // count with a PLU or price-tag prefix, depending on the filter type.
                    Text(
                        modifier = Modifier.padding(
                            start = AppTheme.dimens.offset.dp16
                        ),
                        text = stringResource(
                            id = R.string.corrected_price_tag,
                            correctPercent
                        ),
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.body1
                    )
                }

                Row(
                    modifier = Modifier.padding(
                        horizontal = AppTheme.dimens.offset.dp8,
                        vertical = AppTheme.dimens.offset.dp8
                    ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = if (detail.filterType == StatisticsFilterType.PLU)
                            stringResource(R.string.prefix_plu, detail.correct)
                        else
                            stringResource(R.string.prefix_price_tag, detail.correct),
                        color = AppTheme.colors.textSecondary,
                        style = AppTheme.typography.body2
                    )
                }
            }
        }

        item {
            // Mirrors the correct row with a red badge, wrongPercent and the wrong count. Its
            // smaller top padding keeps the two rows close together.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AppTheme.dimens.offset.dp16)
                    .padding(top = AppTheme.dimens.offset.dp4, bottom = AppTheme.dimens.offset.dp8)
                    .background(
                        color = AppTheme.colors.background10,
                        shape = AppTheme.shapes.medium
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {

                Row(
                    modifier = Modifier.padding(
                        horizontal = AppTheme.dimens.offset.dp16,
                        vertical = AppTheme.dimens.offset.dp8
                    ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    AppBadge(
                        modifier = Modifier.size(AppTheme.dimens.offset.dp10),
                        backgroundColor = AppTheme.colors.progressIndicatorRed
                    )
                    Text(
                        modifier = Modifier.padding(
                            start = AppTheme.dimens.offset.dp16
                        ),
                        text = stringResource(
                            id = R.string.checked_wrong_price_tag,
                            wrongPercent
                        ),
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.body1
                    )
                }

                Row(
                    modifier = Modifier.padding(
                        horizontal = AppTheme.dimens.offset.dp8,
                        vertical = AppTheme.dimens.offset.dp8
                    ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = if (detail.filterType == StatisticsFilterType.PLU)
                            stringResource(R.string.prefix_plu, detail.wrong)
                        else
                            stringResource(R.string.prefix_price_tag, detail.wrong),
                        color = AppTheme.colors.textSecondary,
                        style = AppTheme.typography.body2
                    )
                }
            }
        }

        item {
            // Fixed gap between the wrong row and the printed block.
            Spacer(modifier = Modifier.height(AppTheme.dimens.offset.dp16))
        }

        item {
            // The divisor falls back to 1.0 for a zero or negative toPrint. For example, printed 3
            // of 4 gives 75.0, which shows as 75 after toInt truncation and as 0.75 bar progress.
            val toPrint: Double = if (detail.toPrint <= 0) 1.0 else detail.toPrint.toDouble()
            val printedPercent: Double = (detail.printed / toPrint) * 100

            // The whole block is clickable and posts StatisticsDetail. The details screen opens
            // only when an OpenStatisticsDetail route event reaches HandleRouteEvents.
            Column(
                modifier = Modifier
                    .clickable {
                        postEvent(VerificationStatisticsUIEvent.StatisticsDetail)
                    },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = AppTheme.dimens.offset.dp16),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Row(
                        modifier = Modifier
                            .padding(vertical = AppTheme.dimens.offset.dp8),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            modifier = Modifier.padding(
                                start = AppTheme.dimens.offset.dp8
                            ),
                            text = stringResource(
                                id = R.string.checked_printed_price_tag,
                                printedPercent.toInt()
                            ),
                            color = AppTheme.colors.textPrimary,
                            style = AppTheme.typography.body1
                        )
                    }

                    Row(
                        modifier = Modifier.padding(
                            top = AppTheme.dimens.offset.dp8,
                            end = AppTheme.dimens.offset.dp8,
                            bottom = AppTheme.dimens.offset.dp8
                        ),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Shows printed and toPrint as given, not the fallback divisor, so a zero
                        // toPrint still reads as zero.
                        Text(
                            text = if (detail.filterType == StatisticsFilterType.PLU)
                                stringResource(R.string.printed_of_total_plu, detail.printed, detail.toPrint)
                            else
                                stringResource(R.string.printed_of_total_price_tag, detail.printed, detail.toPrint),
                            color = AppTheme.colors.textSecondary,
                            style = AppTheme.typography.body2
                        )
                        Icon(
                            modifier = Modifier.padding(start = AppTheme.dimens.offset.dp8),
                            icon = AppTheme.icons.x24.chevronRight,
                            tint = AppTheme.colors.iconAdditional,
                            contentDescription = null
                        )
                    }
                }

                // Progress is the same share as the percent text: printedPercent divided by 100,
                // passed as a lambda that Compose reads when it draws.
                LinearProgressIndicator(
                    progress = {
                        (printedPercent.div(100)).toFloat()
                    },
                    color = AppTheme.colors.progressIndicatorViolet,
                    trackColor = AppTheme.colors.background20,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = AppTheme.dimens.offset.dp24)
                        .height(AppTheme.dimens.offset.dp10),
                    strokeCap = StrokeCap.Round
                )

                // The description switches by filter type, like the other labels.
                Text(
                    modifier = Modifier
                        .padding(horizontal = AppTheme.dimens.offset.dp24)
                        .padding(vertical = AppTheme.dimens.offset.dp8),
                    text = if (detail.filterType == StatisticsFilterType.PLU)
                        stringResource(R.string.statistic_verification_description_of_plu)
                    else
                        stringResource(R.string.statistic_verification_description_of_price_tag),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.body2
                )
            }
        }
    }
}
