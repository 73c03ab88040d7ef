/*
 * Draws a fixed-height card summarising price-tag verification: a pie chart of correct versus
 * wrong counts, the total, and the share of each as a percentage, or an error text with a retry
 * button. The widget obtains its VerificationViewModel through Compose's viewModel(), sends Init
 * on entering composition, and sends Refresh when a refresh message appears in the message manager
 * or the retry button is pressed. Parcelable support writes a single marker int and recreates a
 * blank widget, since all displayed data lives in the view model state.
 */
package ru.x5.una.features.pricetagverification.presentation.widget

import ru.x5.una.widget.Widget
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlin.math.ceil
import kotlin.math.floor
import ru.x5.una.base.ui.BaseViewModel
import ru.x5.una.base.ui.WidgetMVI
import ru.x5.una.features.priceTagVerification.presentation.R
import ru.x5.una.features.pricetagverification.presentation.widget.model.VerificationUIEffect
import ru.x5.una.features.pricetagverification.presentation.widget.model.VerificationUIEvent
import ru.x5.una.features.pricetagverification.presentation.widget.model.VerificationUIState
import ru.x5.una.ui.components.button.UnaSimpleIconButton
import ru.x5.una.ui.components.chart.UnaPieChart
import ru.x5.una.ui.components.chart.UnaPieChartSection
import ru.x5.una.ui.components.placeholder.placeholder
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.theme.color.infographicsCyan
import ru.x5.una.ui.theme.color.infographicsRed
import ru.x5.una.widget.messages.LocalMessageManager

/**
 * Returns a new instance on each call, typed as the general Widget.
 */
fun verificationWidget(): Widget = VerificationWidget()

/**
 * Holds the same text as REFRESH_MESSAGE_KEY, which Content reads, so a message posted under this
 * key triggers a refresh.
 */
const val VERIFICATION_WIDGET_REFRESH_MESSAGE = "verification_widget_refresh_message"

class VerificationWidget() : WidgetMVI<VerificationUIState, VerificationUIEvent, VerificationUIEffect>() {

    @Composable
    override fun getViewModel(): BaseViewModel<VerificationUIState, VerificationUIEvent, VerificationUIEffect> {
        // viewModel() returns the instance kept by the current ViewModelStoreOwner, so
        // recomposition reuses it instead of creating a new one and reloading.
        return viewModel<VerificationViewModel>()
    }

    @Composable
    override fun Content(uiState: State<VerificationUIState>) {
        // Keyed on Unit, the effect runs once each time the widget enters composition, so Init is
        // sent on first display and again after it leaves and comes back.
        LaunchedEffect(Unit) {
            postUiEvent(VerificationUIEvent.Init)
        }
        // Refresh requested from outside through the message manager
        LocalMessageManager.current?.let { messageManager ->
            val message = messageManager.getMessage(REFRESH_MESSAGE_KEY) as? Unit
            // The effect restarts whenever the read message changes; only a Unit value counts as a
            // request, any other value becomes null through the safe cast and is just cleared.
            LaunchedEffect(message) {
                if (message != null) {
                    postUiEvent(VerificationUIEvent.Refresh)
                }
                // Clearing after every run stops the same message from firing Refresh again; it
                // also runs when no message was present.
                messageManager.clearMessage(REFRESH_MESSAGE_KEY)
            }
        }

        UnaTheme {
            // requiredHeight forces exactly widgetMinHeight regardless of the parent's
            // constraints, so every state of the card has the same height.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .requiredHeight(UnaTheme.dimens.size.widgetMinHeight),
                shape = UnaTheme.shapes.medium,
                colors = CardDefaults.cardColors(
                    containerColor = UnaTheme.colors.surface,
                ),
                elevation = CardDefaults.cardElevation(
                    defaultElevation = UnaTheme.elevations.level0,
                ),
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(
                            horizontal = UnaTheme.dimens.offset.dp16,
                            vertical = UnaTheme.dimens.offset.dp12,
                        ),
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // While isLoading is true the placeholder modifier covers the text; the same
                    // applies to each statistics text below, but not to the error view.
                    Text(
                        modifier = Modifier.placeholder(uiState.value.isLoading),
                        text = stringResource(id = R.string.features_priceTagVerification__widget_title),
                        style = UnaTheme.typography.labelMedium,
                        color = UnaTheme.colors.contentSecondary,
                    )

                    // An error replaces the whole statistics block with a message and retry
                    // button; loading has no branch of its own and shows the normal layout under
                    // placeholders.
                    if (!uiState.value.isError) {
                        Row(
                            modifier = Modifier.padding(vertical = UnaTheme.dimens.offset.dp8),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top,
                        ) {
                            // Only non-zero counts get a chart section; with both zero a single
                            // neutral section of weight 1 fills the circle, and the divider is
                            // drawn only when both colours are present. Example: correct 3, wrong
                            // 0 gives one cyan section and no divider.
                            val isCorrectVisibleSection = uiState.value.correct > 0
                            val isWrongVisibleSection = uiState.value.wrong > 0
                            val isVerificationEmpty =
                                !isCorrectVisibleSection && !isWrongVisibleSection
                            val isWithSectionDivider =
                                isCorrectVisibleSection && isWrongVisibleSection

                            // The chart and the text column both use alignByBaseline so the Row
                            // lines them up on a shared baseline.
                            UnaPieChart(
                                modifier = Modifier
                                    .size(44.dp)
                                    .alignByBaseline(),
                                pieSections = buildList {
                                    if (isCorrectVisibleSection) {
                                        add(
                                            UnaPieChartSection(
                                                uiState.value.correct,
                                                UnaTheme.colors.infographicsCyan,
                                            )
                                        )
                                    }
                                    if (isWrongVisibleSection) {
                                        add(
                                            UnaPieChartSection(
                                                uiState.value.wrong,
                                                UnaTheme.colors.infographicsRed,
                                            )
                                        )
                                    }
                                    if (isVerificationEmpty) {
                                        add(UnaPieChartSection(1, UnaTheme.colors.contentTertiary))
                                    }
                                },
                                isWithSectionDivider = isWithSectionDivider,
                            )

                            Column(
                                modifier = Modifier
                                    .alignByBaseline()
                                    .padding(start = UnaTheme.dimens.offset.dp8),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start,
                            ) {
                                // The total is inserted into the PLU prefix string and the whole
                                // result is upper-cased.
                                Text(
                                    modifier = Modifier.placeholder(uiState.value.isLoading),
                                    text = stringResource(
                                        R.string.features_priceTagVerification__prefix_plu,
                                        uiState.value.total,
                                    ).uppercase(),
                                    style = UnaTheme.typography.titleMedium,
                                    color = UnaTheme.colors.contentPrimary,
                                )
                                Text(
                                    modifier = Modifier.placeholder(uiState.value.isLoading),
                                    text = stringResource(id = R.string.features_priceTagVerification__today),
                                    style = UnaTheme.typography.bodyMedium,
                                    color = UnaTheme.colors.contentSecondary,
                                )
                            }
                        }

                        // Correct is rounded down and wrong rounded up, so even a fraction of a
                        // percent of wrong tags shows as at least 1%. Example: total 200, correct
                        // 199, wrong 1 gives 99 and 1, since 99.5 floors to 99 and 0.5 ceils to 1.
                        // With all three counts zero the division gives NaN, which toInt turns
                        // into 0, so both lines fall back to the dash.
                        val correctPercent =
                            floor((uiState.value.correct.toFloat() / uiState.value.total) * 100).toInt()
                        val wrongPercent =
                            ceil((uiState.value.wrong.toFloat() / uiState.value.total) * 100).toInt()

                        // The red-styled part holds only the wrong percentage; the label after it
                        // keeps the secondary colour and is lower-cased.
                        Text(
                            modifier = Modifier.placeholder(uiState.value.isLoading),
                            text = buildAnnotatedString {
                                withStyle(
                                    style = SpanStyle(
                                        color = UnaTheme.colors.infographicsRed,
                                    ),
                                ) {
                                    // A zero percentage shows EMPTY_SYMBOL in red instead of a 0%
                                    // figure.
                                    if (wrongPercent > 0) {
                                        append(stringResource(R.string.features_priceTagVerification__percent, wrongPercent))
                                    } else {
                                        append(EMPTY_SYMBOL)
                                    }
                                }
                                append(" ")
                                append(
                                    stringResource(id = R.string.features_priceTagVerification__price_tag_wrong)
                                        .lowercase()
                                )
                            },
                            style = UnaTheme.typography.bodySmall,
                            color = UnaTheme.colors.contentSecondary,
                        )

                        Text(
                            modifier = Modifier.placeholder(uiState.value.isLoading),
                            text = buildAnnotatedString {
                                withStyle(
                                    style = SpanStyle(
                                        color = UnaTheme.colors.infographicsCyan,
                                    ),
                                ) {
                                    // Same rule as the wrong line: zero shows EMPTY_SYMBOL, here
                                    // in cyan.
                                    if (correctPercent > 0) {
                                        append(stringResource(R.string.features_priceTagVerification__percent, correctPercent))
                                    } else {
                                        append(EMPTY_SYMBOL)
                                    }
                                }
                                append(" ")
                                append(
                                    stringResource(id = R.string.features_priceTagVerification__price_tag_correct)
                                        .lowercase()
                                )
                            },
                            style = UnaTheme.typography.bodySmall,
                            color = UnaTheme.colors.contentSecondary,
                        )
                    } else {
                        // Centres the error message and a retry button; the button sends Refresh,
                        // which returns the state to loading.
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.Center,
                        ) {
                            Column(
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.CenterHorizontally,
                            ) {
                                Text(
                                    text = stringResource(id = R.string.features_priceTagVerification__loading_error),
                                    style = UnaTheme.typography.bodyMedium,
                                    color = UnaTheme.colors.negative,
                                )
                                UnaSimpleIconButton(
                                    icon = UnaTheme.icons.x24.refresh,
                                    onClick = {
                                        postUiEvent(VerificationUIEvent.Refresh)
                                    },
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * No file descriptors are written, so the content flags are 0.
     */
    override fun describeContents(): Int = 0

    /**
     * Only a marker int is written because the widget carries no state of its own;
     * createFromParcel reads it back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {
        /**
         * Shown in place of a percentage that rounds to zero.
         */
        private const val EMPTY_SYMBOL = "—"
        private const val REFRESH_MESSAGE_KEY = "verification_widget_refresh_message"

        /**
         * Класс Creator, генерирующий экземпляры класса VerificationWidget из Parcel,
         * который реализует интерфейс Parcelable.Creator.
         *
         * Этот класс считывает данные из Parcel и создает экземпляры класса VerificationWidget.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<VerificationWidget> {
            override fun createFromParcel(parcel: Parcel): VerificationWidget {
                // Reading the marker keeps the parcel position in step with writeToParcel; the
                // value is ignored and a fresh widget is returned.
                parcel.readInt()
                return VerificationWidget()
            }

            override fun newArray(size: Int): Array<VerificationWidget?> {
                // Array factory required by Parcelable.Creator; slots start as null.
                return arrayOfNulls(size)
            }
        }
    }
}
