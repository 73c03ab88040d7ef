/*
 * Renders the daily sales-against-plan card and connects it to RtoDailyViewModel through the
 * WidgetMVI base. Content posts Init on first composition and redraws from the observed
 * RtoDailyUIState. A refresh can also arrive from outside through the message manager under a
 * string key, or from the retry button of the error overlay; both post Refresh. The card shows
 * sales, a progress bar against the plan and an update time, with empty and error overlays stacked
 * over them. The widget is Parcelable with no fields of its own, so any parcel yields a fresh
 * instance.
 */
package ru.x5.una.features.rto.daily.presentation.widget

import ru.x5.una.widget.Widget
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import java.time.LocalDateTime
import ru.x5.una.base.ui.BaseViewModel
import ru.x5.una.base.ui.WidgetMVI
import ru.x5.una.features.rto.daily.presentation.R
import ru.x5.una.features.rto.daily.presentation.widget.model.RtoDailyUIEffect
import ru.x5.una.features.rto.daily.presentation.widget.model.RtoDailyUIEvent
import ru.x5.una.features.rto.daily.presentation.widget.model.RtoDailyUIState
import ru.x5.una.ui.components.emptyState.UnaEmptyStateCompact
import ru.x5.una.ui.components.emptyState.UnaEmptyStateDefaults
import ru.x5.una.ui.components.placeholder.placeholder
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.theme.color.infographicsViolet
import ru.x5.una.utils.date.DateTimePattern
import ru.x5.una.utils.date.format
import ru.x5.una.utils.date.isToday
import ru.x5.una.utils.date.isYesterday
import ru.x5.una.utils.text.quantityFormatter
import ru.x5.una.widget.messages.LocalMessageManager

/**
 * Factory returning a new widget instance typed only as Widget.
 */
fun rtoDailyWidget(): Widget = RtoDailyWidget()

/**
 * Holds the same text as the local key read in Content.
 */
const val RTO_DAILY_WIDGET_REFRESH_MESSAGE = "rto_daily_widget_refresh_message"

class RtoDailyWidget : WidgetMVI<RtoDailyUIState, RtoDailyUIEvent, RtoDailyUIEffect>() {

    @Composable
    override fun getViewModel(): BaseViewModel<RtoDailyUIState, RtoDailyUIEvent, RtoDailyUIEffect> {
        // viewModel() scopes the instance to the current ViewModelStoreOwner. Recompositions and
        // new widget objects under the same owner therefore share one RtoDailyViewModel and its
        // state.
        return viewModel<RtoDailyViewModel>()
    }

    @Composable
    override fun Content(uiState: State<RtoDailyUIState>) {
        // Keyed on Unit, so Init is posted once each time this content enters composition, not on
        // every recomposition.
        LaunchedEffect(Unit) {
            postUiEvent(RtoDailyUIEvent.Init)
        }

        val currentWidget = this
        val key = "rto_daily_widget_refresh_message"
        val messageManager = LocalMessageManager.current
        // A pending refresh message triggers a reload and is then cleared
        if (messageManager != null) {
            // Only a stored Unit counts as a refresh request; any other value, or no message at
            // all, casts to null.
            val result = messageManager.getMessage(key) as? Unit
            // Re-runs whenever result changes. The key is cleared in both branches, so a consumed
            // message is not seen again on the next recomposition.
            LaunchedEffect(result) {
                if (result != null) postUiEvent(RtoDailyUIEvent.Refresh)
                messageManager.clearMessage(key ?: Unit::class.java.canonicalName!!)
            }
        }

        // Created once while this content stays in composition and reused for both the sales and
        // the plan amounts.
        val priceFormatter = remember { quantityFormatter() }

        UnaTheme {
            // A fixed height from widgetMinHeight keeps the card the same size in the loading,
            // data, empty and error states.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .requiredHeight(UnaTheme.dimens.size.widgetMinHeight),
                shape = UnaTheme.shapes.medium,
                colors = CardDefaults.cardColors(containerColor = UnaTheme.colors.surface),
                elevation = CardDefaults.cardElevation(defaultElevation = UnaTheme.elevations.level0),
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(
                            horizontal = UnaTheme.dimens.offset.dp16,
                            vertical = UnaTheme.dimens.offset.dp12
                        ),
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The title and the figures take the placeholder modifier while isLoading is
                    // true.
                    Text(
                        modifier = Modifier.placeholder(uiState.value.isLoading),
                        text = stringResource(R.string.features_rto_daily__widget_title),
                        style = UnaTheme.typography.labelMedium,
                        color = UnaTheme.colors.contentSecondary
                    )

                    // weight(1f) gives this middle area all the height left between the title and
                    // the footer. Its children are stacked, so the two overlays declared after the
                    // figures draw over them when visible.
                    Box(
                        modifier = Modifier.weight(1f),
                        contentAlignment = Alignment.Center
                    ) {
                        Column(
                            verticalArrangement = Arrangement.spacedBy(UnaTheme.dimens.offset.dp4),
                            horizontalAlignment = Alignment.Start
                        ) {
                            Text(
                                modifier = Modifier.placeholder(uiState.value.isLoading),
                                text = uiState.value.salesToday?.let {
                                    // The sales amount is formatted and wrapped by the
                                    // ruble-suffix resource; null sales falls back to the no-data
                                    // text.
                                    stringResource(
                                        R.string.features_rto_daily__rub_symbol_suffix,
                                        priceFormatter.format(it)
                                    )
                                } ?: stringResource(R.string.features_rto_daily__no_data),
                                style = UnaTheme.typography.titleMedium,
                                color = UnaTheme.colors.contentPrimary
                            )

                            // planImplementation is treated as a percentage and scaled to 0..1.
                            // For example, 75 becomes 0.75, and null becomes 0, leaving the bar
                            // empty.
                            LinearProgressIndicator(
                                progress = { (uiState.value.planImplementation?.toFloat() ?: 0f) / 100f },
                                modifier = Modifier
                                    .placeholder(uiState.value.isLoading, contentPadding = PaddingValues(0.dp))
                                    .fillMaxWidth()
                                    .height(UnaTheme.dimens.offset.dp8),
                                color = UnaTheme.colors.infographicsViolet,
                                trackColor = UnaTheme.colors.backgroundLevel2,
                                strokeCap = StrokeCap.Round
                            )

                            // With no plan, the 0-to-plan scale below is replaced by a single
                            // centred message.
                            if (uiState.value.isNoPlan) {
                                Box(
                                    modifier = Modifier.fillMaxWidth(),
                                    contentAlignment = Alignment.Center
                                ) {
                                    Text(
                                        text = stringResource(R.string.features_rto_daily__no_rto_plan)
                                            .lowercase(),
                                        style = UnaTheme.typography.bodyMedium,
                                        color = UnaTheme.colors.contentSecondary
                                    )
                                }
                            } else {
                                Row(
                                    modifier = Modifier.fillMaxWidth(),
                                    horizontalArrangement = Arrangement.SpaceBetween,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // The left end of the scale is a fixed zero and the right end
                                    // is the formatted plan amount.
                                    Text(
                                        modifier = Modifier.placeholder(uiState.value.isLoading),
                                        text = "0",
                                        style = UnaTheme.typography.bodyMedium,
                                        color = UnaTheme.colors.contentSecondary
                                    )

                                    Text(
                                        modifier = Modifier.placeholder(uiState.value.isLoading),
                                        text = uiState.value.plan?.let {
                                            priceFormatter.format(it)
                                        } ?: stringResource(R.string.features_rto_daily__no_data),
                                        style = UnaTheme.typography.bodyMedium,
                                        color = UnaTheme.colors.contentSecondary
                                    )
                                }
                            }
                        }

                        // Visible when the view model marks data as empty, meaning both plan and
                        // planImplementation are null or the backend answered not found.
                        UnaEmptyStateCompact(
                            visible = uiState.value.isEmptyData,
                            modifier = Modifier.fillMaxSize(),
                            description = AnnotatedString(stringResource(R.string.features_rto_daily__no_data)),
                            colors = UnaEmptyStateDefaults.unaEmptyStateCompactColors()
                                .copy(containerColor = UnaTheme.colors.surface)
                        )

                        // Error overlay with a retry button. Its click posts Refresh, which resets
                        // the state to loading and hides this overlay. The remembered lambda is
                        // kept while the widget instance stays the same.
                        UnaEmptyStateCompact(
                            visible = uiState.value.isError,
                            modifier = Modifier.fillMaxSize(),
                            description = AnnotatedString(stringResource(R.string.features_rto_daily__loading_error)),
                            buttonIcon = UnaTheme.icons.x24.refresh,
                            colors = UnaEmptyStateDefaults.unaErrorEmptyStateCompactColors()
                                .copy(containerColor = UnaTheme.colors.surface),
                            onButtonClick = remember(currentWidget) {
                                { postUiEvent(RtoDailyUIEvent.Refresh) }
                            }
                        )
                    }

                    // While loading, the footer keeps its place by showing a dash in the update
                    // text under a placeholder. Once loaded, it shows the formatted time, or an
                    // empty string when updatedAt is null.
                    if (uiState.value.isLoading) {
                        Text(
                            modifier = Modifier.placeholder(true),
                            text = stringResource(
                                R.string.features_rto_daily__update_at_date,
                                "—"
                            ),
                            style = UnaTheme.typography.bodySmall,
                            color = UnaTheme.colors.contentTertiary
                        )
                    } else {
                        Text(
                            text = uiState.value.updatedAt?.let { updatedAt ->
                                getFormattedUpdatedAt(updatedAt)?.let { updatedAtFormatted ->
                                    stringResource(
                                        R.string.features_rto_daily__update_at_date,
                                        updatedAtFormatted
                                    )
                                }
                            } ?: "",
                            style = UnaTheme.typography.bodySmall,
                            color = UnaTheme.colors.contentTertiary
                        )
                    }

                }
            }
        }
    }

    @Composable
    private fun getFormattedUpdatedAt(updatedAt: LocalDateTime): String {
        // Today is checked first and shows only hours and minutes. Yesterday shows a lowercase
        // word, and any other day shows a day-month-year date.
        return when {
            updatedAt.isToday() -> remember(updatedAt) { updatedAt.format(DateTimePattern.HH_MM) }
            updatedAt.isYesterday() -> stringResource(R.string.features_rto_daily__yesterday).lowercase()
            else -> remember(updatedAt) { updatedAt.format(DateTimePattern.DD_MM_YY) }
        }
    }

    /**
     * Reports no special contents such as file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Writes a single int that carries no state; createFromParcel reads it back so that the parcel
     * position stays in step.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    class Creator : Parcelable.Creator<RtoDailyWidget> {

        override fun createFromParcel(parcel: Parcel): RtoDailyWidget {
            parcel.readInt()
            return RtoDailyWidget()
        }

        override fun newArray(size: Int): Array<RtoDailyWidget?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RtoDailyWidget> = Creator()
    }
}
