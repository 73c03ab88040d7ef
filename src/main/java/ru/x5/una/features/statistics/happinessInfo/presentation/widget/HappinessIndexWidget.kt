/*
 * Renders a card widget that shows the happiness index on a segmented linear bar, with the current
 * month in the title and the last update time below it. The widget sends Init to its view model
 * when first composed, and Refresh when a refresh message arrives or the error overlay's button is
 * pressed. The view model answers with a new HappinessIndexUiState, and every part of the card
 * reads that state. While loading, the title and footer show placeholders and the bar is replaced
 * by a placeholder bar; not-enough-data and error overlays are drawn over the bar. The widget
 * holds no data of its own, so parceling writes only a marker int and restoring builds a new
 * instance.
 */
package ru.x5.una.features.statistics.happinessInfo.presentation.widget

import ru.x5.una.widget.Widget
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.viewmodel.compose.viewModel
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.Locale
import ru.x5.una.base.ui.BaseViewModel
import ru.x5.una.base.ui.WidgetMVI
import ru.x5.una.features.statistics.happinessIndex.presentation.R
import ru.x5.una.features.statistics.happinessInfo.presentation.widget.components.HappinessIndexIndicatorState
import ru.x5.una.features.statistics.happinessInfo.presentation.widget.components.HappinessIndexLinearIndicator
import ru.x5.una.features.statistics.happinessInfo.presentation.widget.components.HappinessIndexLinearIndicatorPlaceholder
import ru.x5.una.features.statistics.happinessInfo.presentation.widget.components.HappinessIndexSegment
import ru.x5.una.features.statistics.happinessInfo.presentation.widget.model.HappinessIndexUiEffect
import ru.x5.una.features.statistics.happinessInfo.presentation.widget.model.HappinessIndexUiEvent
import ru.x5.una.features.statistics.happinessInfo.presentation.widget.model.HappinessIndexUiState
import ru.x5.una.ui.components.emptyState.UnaEmptyStateCompact
import ru.x5.una.ui.components.emptyState.UnaEmptyStateDefaults
import ru.x5.una.ui.components.placeholder.placeholder
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.theme.color.infographicsCyan
import ru.x5.una.ui.theme.color.infographicsRed
import ru.x5.una.ui.theme.color.infographicsYellow
import ru.x5.una.utils.date.DateTimePattern
import ru.x5.una.utils.date.format
import ru.x5.una.utils.date.isToday
import ru.x5.una.utils.date.isYesterday
import ru.x5.una.widget.messages.LocalMessageManager

/**
 * Factory returning a fresh widget; instances are interchangeable because the class keeps no
 * state.
 */
fun happinessIndexWidget(): Widget = HappinessIndexWidget()

/**
 * Public key for senders of the refresh message; it must stay equal to MESSAGE_REFRESH in the
 * companion, which is the key the widget actually reads and clears.
 */
const val HAPPINESS_INDEX_WIDGET_REFRESH_MESSAGE = "happiness_index_widget_refresh_message"
/**
 * Upper bound of the bar's value range; the index is drawn on a 0 to 100 scale.
 */
private const val HAPPINESS_INDICATOR_MAX_VALUE = 100f
private const val HAPPINESS_INDICATOR_MIN_VALUE = 0f

/**
 * Pairs the view model's state, events and effects with the Compose UI and implements Parcelable
 * so the widget can be stored and restored.
 */
class HappinessIndexWidget : WidgetMVI<HappinessIndexUiState, HappinessIndexUiEvent, HappinessIndexUiEffect>() {

    @Composable
    override fun getViewModel(): BaseViewModel<HappinessIndexUiState, HappinessIndexUiEvent, HappinessIndexUiEffect> {
        // viewModel() returns the instance held by the current ViewModelStoreOwner, so
        // recompositions keep talking to the same view model.
        return viewModel<HappinessIndexWidgetViewModel>()
    }

    @Composable
    override fun Content(uiState: State<HappinessIndexUiState>) {
        // A Unit key runs this effect only once per entry into composition, so Init is not re-sent
        // on recomposition.
        LaunchedEffect(Unit) {
            postUiEvent(HappinessIndexUiEvent.Init)
        }

        // A refresh message posted to the widget triggers a reload; the message is consumed afterwards
        val messageManager = LocalMessageManager.current
        if (messageManager != null) {
            // The safe cast yields null both when no message is stored and when the stored value
            // is not Unit; only a Unit payload counts as a refresh request.
            val message = messageManager.getMessage(MESSAGE_REFRESH) as? Unit
            // Keyed on the message, the effect reruns when it changes. It clears the key even when
            // the message is null, so a non-Unit value under this key is also dropped.
            LaunchedEffect(message) {
                if (message != null) {
                    postUiEvent(HappinessIndexUiEvent.Refresh)
                }
                messageManager.clearMessage(MESSAGE_REFRESH)
            }
        }

        UnaTheme {
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .requiredHeight(UnaTheme.dimens.size.widgetMinHeight),
                shape = UnaTheme.shapes.medium,
                colors = CardDefaults.cardColors(
                    containerColor = UnaTheme.colors.surface
                ),
                elevation = CardDefaults.cardElevation(
                    defaultElevation = UnaTheme.elevations.level0
                )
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
                    // remember without keys formats the month once while the widget stays
                    // composed, so the title keeps the old month if the calendar month changes
                    // while it is shown.
                    val month = remember {
                        LocalDate.now().format(
                            DateTimePattern.LLLL
                        )
                    }
                    Text(
                        text = stringResource(
                            R.string.features_statistics_happiness_index__widget_title,
                            month
                        ),
                        modifier = Modifier
                            .placeholder(
                                visible = uiState.value.isLoading
                            ),
                        color = UnaTheme.colors.contentSecondary,
                        style = UnaTheme.typography.labelMedium
                    )

                    // weight(1f) gives the box all the height the title and footer leave free. Its
                    // children stack in order, so the two overlays, which use the surface colour
                    // as their container, are drawn over the bar.
                    Box(
                        modifier = Modifier.weight(1f),
                        contentAlignment = Alignment.Center
                    ) {
                        if (uiState.value.isLoading) {
                            HappinessIndexLinearIndicatorPlaceholder(
                                modifier = Modifier.fillMaxWidth()
                            )
                        } else {
                            // A null index is drawn as 0. Segments are listed in ascending
                            // startValue order: SAD from 0, NEUTRAL from 0.6 and HAPPY from 0.8.
                            HappinessIndexLinearIndicator(
                                value = uiState.value.index ?: 0f,
                                minValue = HAPPINESS_INDICATOR_MIN_VALUE,
                                maxValue = HAPPINESS_INDICATOR_MAX_VALUE,
                                segments = listOf(
                                    HappinessIndexSegment(
                                        state = HappinessIndexIndicatorState.SAD,
                                        startValue = 0f,
                                        color = UnaTheme.colors.infographicsRed
                                    ),
                                    HappinessIndexSegment(
                                        state = HappinessIndexIndicatorState.NEUTRAL,
                                        startValue = 0.6f,
                                        color = UnaTheme.colors.infographicsYellow
                                    ),
                                    HappinessIndexSegment(
                                        state = HappinessIndexIndicatorState.HAPPY,
                                        startValue = 0.8f,
                                        color = UnaTheme.colors.infographicsCyan
                                    )
                                ),
                                modifier = Modifier.fillMaxWidth()
                            )
                        }

                        // Shown when the view model flags too little data, either after a
                        // not-found response or after a success that returned a null index.
                        UnaEmptyStateCompact(
                            visible = uiState.value.notEnoughData,
                            modifier = Modifier.fillMaxSize(),
                            description = AnnotatedString(stringResource(R.string.features_statistics_happiness_index__not_enough_data)),
                            colors = UnaEmptyStateDefaults.unaEmptyStateCompactColors()
                                .copy(containerColor = UnaTheme.colors.surface)
                        )

                        // The error overlay offers a refresh button. Its click lambda is
                        // remembered against this widget instance, so the same lambda is passed on
                        // each recomposition.
                        UnaEmptyStateCompact(
                            visible = uiState.value.isError,
                            modifier = Modifier.fillMaxSize(),
                            description = AnnotatedString(stringResource(R.string.features_statistics_happiness_index__loading_error)),
                            buttonIcon = UnaTheme.icons.x24.refresh,
                            onButtonClick = remember(this@HappinessIndexWidget) {
                                { postUiEvent(HappinessIndexUiEvent.Refresh) }
                            },
                            colors = UnaEmptyStateDefaults.unaErrorEmptyStateCompactColors()
                                .copy(containerColor = UnaTheme.colors.surface)
                        )
                    }

                    // The em dash fills the updated-at template so the placeholder gets text to
                    // size against instead of an empty string.
                    if (uiState.value.isLoading) {
                        Text(
                            text = stringResource(
                                id = R.string.features_statistics_happiness_index__updated_at,
                                "\u2014"
                            ),
                            modifier = Modifier.placeholder(visible = true),
                            color = UnaTheme.colors.contentTertiary,
                            style = UnaTheme.typography.bodySmall
                        )
                    } else {
                        // A null updatedAt produces an empty string, so the footer shows nothing
                        // instead of a bare label.
                        Text(
                            text = uiState.value.updatedAt?.let { getFormattedUpdatedAt(it) }?.let {
                                stringResource(
                                    id = R.string.features_statistics_happiness_index__updated_at,
                                    it
                                )
                            }.orEmpty(),
                            color = UnaTheme.colors.contentTertiary,
                            style = UnaTheme.typography.bodySmall
                        )
                    }
                }
            }
        }
    }

    @Composable
    private fun getFormattedUpdatedAt(updatedAt: LocalDateTime): String {
        // Chooses the update label by age: today gives HH_MM time, yesterday gives the localized
        // word for yesterday, and anything else gives a DD_MM_YY date. For example, an update
        // dated today is shown as its hour and minute, while one from last week is shown as a
        // date.
        return when {
            updatedAt.isToday() -> {
                // Caching per updatedAt keeps the text from being reformatted on every
                // recomposition with the same timestamp.
                remember(updatedAt) {
                    updatedAt.format(DateTimePattern.HH_MM)
                }
            }
            updatedAt.isYesterday() -> {
                // Locale.ROOT lowercases the word with locale-neutral rules, so the result does
                // not depend on the device's locale settings.
                stringResource(R.string.features_statistics_happiness_index__yesterday)
                    .lowercase(Locale.ROOT)
            }
            else -> {
                remember(updatedAt) {
                    updatedAt.format(DateTimePattern.DD_MM_YY)
                }
            }
        }
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The single int is the whole payload. createFromParcel must read exactly what is written
     * here, in the same order, if fields are ever added.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {

        /**
         * Key read and cleared in Content; it must match HAPPINESS_INDEX_WIDGET_REFRESH_MESSAGE,
         * the key that senders use.
         */
        private const val MESSAGE_REFRESH = "happiness_index_widget_refresh_message"

        @JvmField
        val CREATOR = object : Parcelable.Creator<HappinessIndexWidget> {
            override fun createFromParcel(parcel: Parcel): HappinessIndexWidget {
                // The marker int is read and discarded to consume what writeToParcel wrote; the
                // widget is rebuilt without any restored state.
                parcel.readInt()
                return HappinessIndexWidget()
            }

            override fun newArray(size: Int): Array<HappinessIndexWidget?> {
                return arrayOfNulls(size)
            }
        }
    }
}
