/*
 * Renders a fixed-height card that shows a 0–100 index as a coloured number and a face icon, both
 * picked from the same two thresholds, with a loading placeholder and overlays for not-enough-data
 * and load errors. It follows the WidgetMVI pattern: the view model supplies the state Content
 * reads, and Content sends events back through postUiEvent. Init is posted once on entering
 * composition. Refresh is posted when a Unit refresh message appears in the message manager or
 * when the error overlay's button is pressed. Parcelling carries no widget data, so a restored
 * widget is a fresh instance that relies on its view model for state.
 */
package ru.x5.una.features.statistics.happinessInfo.presentation.widget.v2

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.x5.una.base.ui.BaseViewModel
import ru.x5.una.base.ui.WidgetMVI
import ru.x5.una.features.statistics.happinessIndex.presentation.R
import ru.x5.una.features.statistics.happinessInfo.presentation.widget.v2.model.HappinessIndexV2UiEffect
import ru.x5.una.features.statistics.happinessInfo.presentation.widget.v2.model.HappinessIndexV2UiEvent
import ru.x5.una.features.statistics.happinessInfo.presentation.widget.v2.model.HappinessIndexV2UiState
import ru.x5.una.ui.components.emptyState.v2.UnaEmptyStateV2Compact
import ru.x5.una.ui.components.emptyState.v2.UnaEmptyStateV2Defaults
import ru.x5.una.ui.components.placeholder.placeholder
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.theme.icon.Icon
import ru.x5.una.ui.theme.icon.UnaIcon
import ru.x5.una.ui.utils.modifier.bottomToLastBaseline
import ru.x5.una.widget.messages.LocalMessageManager
import ru.x5.una.widget.Widget

class HappinessIndexV2Widget : WidgetMVI<HappinessIndexV2UiState, HappinessIndexV2UiEvent, HappinessIndexV2UiEffect>() {
    /**
     * Supplies the view model through the Compose viewModel() helper, which creates it on the
     * first call for the current ViewModelStoreOwner and returns that same instance afterwards, so
     * state outlives recomposition.
     */
    @Composable
    override fun getViewModel(): BaseViewModel<HappinessIndexV2UiState, HappinessIndexV2UiEvent, HappinessIndexV2UiEffect> =
        viewModel<HappinessIndexV2WidgetViewModel>()

    @Composable
    override fun Content(
        uiState: State<HappinessIndexV2UiState>,
    ) {
        // The Unit key makes this effect start only when Content enters composition, so Init is
        // posted once per entry and not on every recomposition.
        LaunchedEffect(Unit) {
            postUiEvent(HappinessIndexV2UiEvent.Init)
        }

        // Reload the widget when a refresh message is posted for it, then consume the message
        val key = "happiness_index_widget_refresh_message"
        // With no message manager in the composition local, this block is skipped and the widget
        // never reacts to refresh messages.
        LocalMessageManager.current?.run {
            (getMessage(key) as? Unit).let {
                // Keyed on that value, so the effect restarts each time the message switches
                // between present and absent.
                LaunchedEffect(it) {
                    if (it != null) {
                        postUiEvent(HappinessIndexV2UiEvent.Refresh)
                    }
                    // Clearing after posting Refresh means the same message cannot cause another
                    // refresh once it is gone; this also runs when nothing was read.
                    clearMessage(key = key ?: Unit::class.java.canonicalName)
                }
            }
        }

        UnaTheme {
            val shape = UnaTheme.shapes.medium
            val elevation = CardDefaults.cardElevation(
                defaultElevation = UnaTheme.elevations.level0,
            )
            val colors = CardDefaults.cardColors(
                containerColor = UnaTheme.colors.surface,
            )
            // requiredHeight fixes the card at 82dp whatever constraints the parent passes, so the
            // layout below must fit inside that height.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .requiredHeight(82.dp),
                shape = shape,
                colors = colors,
                elevation = elevation,
                border = null,
            ) {
                // SpaceBetween pushes the title to the top and the value area to the bottom,
                // inside 12dp of vertical padding.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(vertical = UnaTheme.dimens.offset.dp12),
                    verticalArrangement = Arrangement.SpaceBetween,
                ) {
                    Text(
                        modifier = Modifier
                            .padding(horizontal = UnaTheme.dimens.offset.dp12),
                        text = stringResource(R.string.features_statistics_happiness_index__widget_title_v2),
                        color = UnaTheme.colors.contentSecondary,
                        style = UnaTheme.typography.labelMedium,
                    )

                    // Keeps at least a 12dp gap between the title and the value area when the card
                    // is tight.
                    Spacer(Modifier.height(UnaTheme.dimens.offset.dp12))

                    // Weight gives this box all the height left in the column. The two empty-state
                    // overlays are declared after the row, so when they are visible they draw over
                    // it and fill the box.
                    Box(
                        modifier = Modifier.weight(1f),
                        contentAlignment = Alignment.BottomStart,
                    ) {
                        // Horizontal padding comes both before and after the placeholder. The
                        // first insets the shimmer area from the card edges, and the second insets
                        // the number and icon inside that area.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = UnaTheme.dimens.offset.dp12)
                                .placeholder(
                                    visible = uiState.value.isLoading,
                                )
                                .padding(horizontal = UnaTheme.dimens.offset.dp12)
                                .wrapContentHeight(),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Bottom,
                        ) {
                            // A null index is shown as 0 and falls into the negative band. If
                            // index has a fractional type, toInt truncates it, so 79.9 becomes 79
                            // and is shown in the moderate band.
                            val indexValue: Int = uiState.value.index?.toInt() ?: 0
                            // Bands: 80 and above is positive, 60 to 79 is attention, and anything
                            // lower, including negatives, is negative. For example, 80 gives
                            // positive, 60 gives attention and 59 gives negative.
                            val indexColor: Color = when {
                                indexValue >= AVERAGE_HAPPINESS_INDEX -> UnaTheme.colors.positive
                                indexValue in LOW_HAPPINESS_INDEX..<AVERAGE_HAPPINESS_INDEX -> UnaTheme.colors.attention
                                else -> UnaTheme.colors.negative
                            }

                            // Uses the same bands as the colour, so the face and the number colour
                            // always match. For example, 65 gives the moderate face.
                            val indexImage: Int = when {
                                indexValue >= AVERAGE_HAPPINESS_INDEX -> R.drawable.features_happiness_index__happy_face
                                indexValue in LOW_HAPPINESS_INDEX..<AVERAGE_HAPPINESS_INDEX -> R.drawable.features_happiness_index__moderate_face
                                else -> R.drawable.features_happiness_index__unhappy_face
                            }

                            Text(
                                modifier = Modifier
                                    .bottomToLastBaseline(1.dp),
                                text = indexValue.toString(),
                                color = indexColor,
                                style = UnaTheme.typography.headlineMedium.copy(
                                    fontWeight = FontWeight.Medium,
                                )
                            )
                            Text(
                                modifier = Modifier
                                    .bottomToLastBaseline(3.dp),
                                text = "/100",
                                color = UnaTheme.colors.contentTertiary,
                                style = UnaTheme.typography.labelMedium,
                            )

                            // The weighted spacer pushes the face icon to the far end of the row,
                            // whatever width the number takes.
                            Spacer(Modifier.weight(1f))

                            // An unspecified tint keeps the drawable's own colours instead of
                            // recolouring the face.
                            UnaIcon(indexImage).Icon(
                                modifier = Modifier.size(30.dp),
                                tint = Color.Unspecified,
                            )
                        }

                        UnaEmptyStateV2Compact(
                            visible = uiState.value.notEnoughData,
                            modifier = Modifier.fillMaxSize(),
                            description = AnnotatedString(
                                text = stringResource(R.string.features_statistics_happiness_index__not_enough_data_v2),
                            ),
                            icon = UnaIcon(ru.x5.una.ui.theme.R.drawable.cic_error),
                            colors = UnaEmptyStateV2Defaults.unaEmptyStateCompactColors(),
                        )

                        UnaEmptyStateV2Compact(
                            visible = uiState.value.isError,
                            modifier = Modifier.fillMaxSize(),
                            description = AnnotatedString(
                                text = stringResource(R.string.features_statistics_happiness_index__loading_error),
                            ),
                            icon = UnaIcon(ru.x5.una.ui.theme.R.drawable.cic_exchange),
                            onButtonClick = remember(this@HappinessIndexV2Widget) {
                                { postUiEvent(HappinessIndexV2UiEvent.Refresh) }
                            },
                            colors = UnaEmptyStateV2Defaults.unaEmptyStateCompactColors(),
                        )
                    }
                }
            }
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Writes a single int marker and no widget data. createFromParcel must read exactly what is
     * written here, in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HappinessIndexV2Widget> =
            object : Parcelable.Creator<HappinessIndexV2Widget> {
                override fun createFromParcel(parcel: Parcel): HappinessIndexV2Widget {
                    // Reads the marker back to stay in step with writeToParcel, then throws it
                    // away. The returned widget starts empty and gets its state from its view
                    // model.
                    parcel.readInt()
                    return HappinessIndexV2Widget()
                }

                override fun newArray(size: Int): Array<HappinessIndexV2Widget?> =
                    arrayOfNulls(size)
            }
    }
}

/**
 * Returns the widget as the general Widget type, so callers work without the MVI type parameters.
 */
fun happinessIndexV2Widget(): Widget = HappinessIndexV2Widget()

private const val HAPPINESS_INDEX_WIDGET_REFRESH_MESSAGE = "happiness_index_widget_refresh_message"
private const val MAX_HAPPINESS_INDEX = 100
/**
 * Lowest index shown as positive with the happy face. Values from LOW_HAPPINESS_INDEX up to one
 * below this use the moderate styling.
 */
private const val AVERAGE_HAPPINESS_INDEX = 80
/**
 * Lowest index shown with the moderate face. Anything below it uses the negative colour and the
 * unhappy face.
 */
private const val LOW_HAPPINESS_INDEX = 60
