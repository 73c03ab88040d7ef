/*
 * Renders today's sales against plan as a fixed-height card showing the plan percentage and two
 * shortened sums. Content posts Init once on entering composition, and Refresh when the
 * composition's message manager holds a refresh message under its key; RtoDailyV2ViewModel answers
 * with state that Content reads back to decide what is drawn. Inside the card, a Box stacks the
 * figures row with two empty states, one for missing data and one for load errors with a retry
 * button. getFormattedSum shortens amounts to thousands or millions with suffixes taken from
 * string resources.
 */
package ru.x5.una.features.rto.daily.presentation.widget.v2

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.math.roundToInt
import ru.x5.una.features.rto.daily.presentation.R
import ru.x5.una.widget.Widget
import android.os.Parcelable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.parcelize.Parcelize
import ru.x5.una.base.ui.BaseViewModel
import ru.x5.una.base.ui.WidgetMVI
import ru.x5.una.features.rto.daily.presentation.widget.v2.model.RtoDailyV2UIEffect
import ru.x5.una.features.rto.daily.presentation.widget.v2.model.RtoDailyV2UIEvent
import ru.x5.una.features.rto.daily.presentation.widget.v2.model.RtoDailyV2UIState
import ru.x5.una.ui.components.emptyState.v2.UnaEmptyStateV2Compact
import ru.x5.una.ui.components.emptyState.v2.UnaEmptyStateV2Defaults
import ru.x5.una.ui.components.placeholder.placeholder
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.theme.icon.UnaIcon
import ru.x5.una.ui.utils.modifier.bottomToLastBaseline
import ru.x5.una.widget.messages.LocalMessageManager
import ru.x5.una.ui.theme.R as ThemeR

/**
 * Percentage threshold for the plan figure: 99 or lower is drawn in the attention colour, 100 and
 * above in the positive colour.
 */
private const val TARGET_RTO_INDEX = 100

/**
 * Factory that hands out a fresh widget instance typed as the general Widget.
 */
fun rtoDailyV2Widget(): Widget = RtoDailyV2Widget()

/**
 * Composable only because the suffixes come from stringResource; amounts of one million or more
 * get at most one fraction digit, smaller ones are rounded to whole thousands.
 */
@Composable
private fun getFormattedSum(value: Int): String {
    // Float constants make the divisions below fractional instead of integer ones.
    val million = 1_000_000f
    val thousand = 1_000f

    // At most one fraction digit, with digit groups split by a space: 2_345_678 becomes 2.345678
    // and prints as 2.3, the decimal mark following the default locale.
    val decimalFormat = DecimalFormat("#,###.#").apply {
        roundingMode = RoundingMode.HALF_DOWN
        // getDecimalFormatSymbols returns a copy, so the edited symbols must be assigned back to
        // take effect.
        decimalFormatSymbols = decimalFormatSymbols.apply {
            groupingSeparator = ' '
        }
    }

    val (formattedValue, suffix) = when {
        // The comparison uses the exact amount, so 999_999 falls through to the thousands branch.
        value >= million -> decimalFormat.format(value / million) to stringResource(R.string.features_rto_daily__million)
        else -> {
            var newSuffix = stringResource(R.string.features_rto_daily__thousand)
            // roundToInt rounds to nearest: 45_600 gives 45.6 and then 46, shown with the thousand
            // suffix; 0 gives 0.
            var newValue = (value / thousand).roundToInt()
            // Округление до тысячи тысяч показывается как миллион.
            if (newValue == thousand.toInt()) {
                // Reached when rounding hits exactly 1000, e.g. 999_600 gives 999.6 and then 1000,
                // which is shown as 1 with the million suffix.
                newValue = newValue / thousand.toInt()
                newSuffix = stringResource(R.string.features_rto_daily__million)
            }
            newValue.toString() to newSuffix
        }
    }

    return "$formattedValue $suffix"
}

/**
 * Only primary-constructor properties go into the parcel and there are none, so the widget carries
 * no data of its own; its figures come from the view model.
 */
@Parcelize
class RtoDailyV2Widget() : WidgetMVI<RtoDailyV2UIState, RtoDailyV2UIEvent, RtoDailyV2UIEffect>(), Parcelable {
    @Composable
    override fun getViewModel(): BaseViewModel<RtoDailyV2UIState, RtoDailyV2UIEvent, RtoDailyV2UIEffect> {
        // No factory is passed, so the view model is created or reused through the default
        // viewModel() lookup for the current owner.
        return viewModel<RtoDailyV2ViewModel>()
    }

    @Composable
    override fun Content(uiState: State<RtoDailyV2UIState>) {
        // Reading through the delegate ties recomposition to state changes.
        val state by uiState

        // The Unit key makes this run once each time Content enters composition, starting the
        // first load.
        LaunchedEffect(Unit) {
            postUiEvent(RtoDailyV2UIEvent.Init)
        }

        // The refresh message is both read and cleared under this key.
        val refreshKey = "rto_daily_widget_refresh_message"
        val messageManager = LocalMessageManager.current
        // Without a message manager in the composition, only Init and the retry button start
        // loads.
        messageManager?.let { manager ->
            val updateMessage = manager.getMessage(refreshKey) as? Unit
            // Keyed on the message, so the effect reruns when it appears or disappears; a payload
            // that is not Unit casts to null and triggers nothing.
            LaunchedEffect(updateMessage) {
                if (updateMessage != null) {
                    postUiEvent(RtoDailyV2UIEvent.Refresh)
                }
                // Cleared on every run, including when no message was found, so a handled refresh
                // message is not acted on again.
                manager.clearMessage(refreshKey)
            }
        }

        UnaTheme {
            // requiredHeight fixes the card at 82.dp even if the parent offers other height
            // bounds.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .requiredHeight(82.dp),
                shape = UnaTheme.shapes.medium,
                elevation = CardDefaults.cardElevation(UnaTheme.elevations.level0),
                colors = CardDefaults.cardColors(
                    containerColor = UnaTheme.colors.surface,
                ),
            ) {
                // SpaceBetween pins the title to the top and the figures box to the bottom of the
                // padded card.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(vertical = UnaTheme.dimens.offset.dp12),
                    verticalArrangement = Arrangement.SpaceBetween,
                ) {
                    Text(
                        modifier = Modifier
                            .padding(
                                horizontal = UnaTheme.dimens.offset.dp12,
                            ),
                        text = stringResource(R.string.features_rto_daily__widget_title_v2),
                        color = UnaTheme.colors.contentSecondary,
                        style = UnaTheme.typography.labelMedium,
                    )

                    Spacer(modifier = Modifier.height(UnaTheme.dimens.offset.dp12))

                    // The weighted Box takes the remaining height and stacks the figures row and
                    // both empty states in the same area, aligned bottom-start.
                    Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.BottomStart) {
                        // The placeholder sits between two horizontal paddings, so it is inset by
                        // one dp12 step while the figures are inset by two; it is shown while
                        // isLoading is true.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .fillMaxHeight()
                                .padding(horizontal = UnaTheme.dimens.offset.dp12)
                                .placeholder(visible = state.isLoading)
                                .padding(horizontal = UnaTheme.dimens.offset.dp12)
                                .wrapContentHeight(),
                            verticalAlignment = Alignment.Bottom,
                        ) {
                            // The figures are drawn only when all three values are present;
                            // otherwise the row stays empty and the no-data state below applies
                            // once loading ends.
                            state.planImplementation?.let { factPercentage ->
                                state.salesToday?.let { fact ->
                                    state.plan?.let { plan ->
                                        // Below 100% of the plan is highlighted as attention
                                        val indexColor = if (factPercentage < TARGET_RTO_INDEX) {
                                            UnaTheme.colors.attention
                                        } else {
                                            UnaTheme.colors.positive
                                        }

                                        // The percentage is printed as the integer it arrived as;
                                        // no rounding happens here.
                                        Text(
                                            modifier = Modifier.bottomToLastBaseline(0.dp),
                                            text = factPercentage.toString(),
                                            color = indexColor,
                                            style = UnaTheme.typography.headlineSmall.copy(
                                                fontWeight = FontWeight.Medium,
                                                letterSpacing = (-0.25).sp,
                                            ),
                                        )

                                        // The percent sign is a separate Text with a smaller style
                                        // and the tertiary colour.
                                        Text(
                                            modifier = Modifier.bottomToLastBaseline(0.dp),
                                            text = "%",
                                            color = UnaTheme.colors.contentTertiary,
                                            style = UnaTheme.typography.titleMedium.copy(
                                                letterSpacing = (-0.25).sp,
                                            ),
                                        )

                                        // The weighted spacer pushes the sums column to the end of
                                        // the row.
                                        Spacer(modifier = Modifier.weight(1f))

                                        Column(
                                            modifier = Modifier.wrapContentSize(),
                                            verticalArrangement = Arrangement.Bottom,
                                        ) {
                                            // The sales sum takes the same colour as the
                                            // percentage, so both mark a shortfall together.
                                            Text(
                                                modifier = Modifier.bottomToLastBaseline(0.dp),
                                                text = getFormattedSum(fact),
                                                color = indexColor,
                                                style = UnaTheme.typography.labelMedium.copy(
                                                    letterSpacing = (-0.25).sp,
                                                    lineHeight = 12.sp,
                                                ),
                                            )

                                            // The plan sum is formatted the same way and inserted
                                            // into the from string resource.
                                            Text(
                                                modifier = Modifier.bottomToLastBaseline(0.dp),
                                                text = stringResource(
                                                    R.string.features_rto_daily__from,
                                                    getFormattedSum(plan),
                                                ),
                                                color = UnaTheme.colors.contentTertiary,
                                                style = UnaTheme.typography.labelMedium.copy(
                                                    letterSpacing = (-0.25).sp,
                                                    lineHeight = 12.sp,
                                                ),
                                            )
                                        }

                                        // Fixed gap after the sums, so they stop short of the
                                        // row's end padding.
                                        Spacer(modifier = Modifier.width(UnaTheme.dimens.offset.dp20))
                                    }
                                }
                            }
                        }

                        // Shown after loading when the load reported empty data or any of the
                        // three figures is missing, the same case in which the row above draws
                        // nothing.
                        UnaEmptyStateV2Compact(
                            visible = !state.isLoading && (
                                state.isEmptyData ||
                                    state.plan == null ||
                                    state.planImplementation == null ||
                                    state.salesToday == null
                                ),
                            modifier = Modifier.fillMaxSize(),
                            description = AnnotatedString(stringResource(R.string.features_rto_daily__no_data)),
                            icon = UnaIcon(ThemeR.drawable.cic_error),
                            colors = UnaEmptyStateV2Defaults.unaEmptyStateCompactColors(),
                        )

                        // Shown only on a load error; its button posts Refresh, which reruns the
                        // whole load through the view model.
                        UnaEmptyStateV2Compact(
                            visible = state.isError,
                            modifier = Modifier.fillMaxSize(),
                            description = AnnotatedString(stringResource(R.string.features_rto_daily__loading_error)),
                            icon = UnaIcon(ThemeR.drawable.cic_exchange),
                            onButtonClick = { postUiEvent(RtoDailyV2UIEvent.Refresh) },
                            colors = UnaEmptyStateV2Defaults.unaEmptyStateCompactColors(),
                        )
                    }
                }
            }
        }
    }
}
