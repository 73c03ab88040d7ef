/*
 * Draws a fixed-height card with the current month's predicted sum and its plan sum, and flags the
 * prediction when it falls below the plan. State comes from MonthlyRtoWidgetViewModel through
 * getViewModel, and Content sends events back with postUiEvent. Init is posted once when Content
 * first composes. Refresh comes either from a pending message under a fixed key in
 * LocalMessageManager or from the retry button in the error state. While isLoading is true, every
 * text is masked with the placeholder modifier, and the no-data and error states are layered over
 * the central block.
 */
package ru.x5.una.features.rto.monthly.presentation.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.viewmodel.compose.viewModel

import java.time.LocalDate

import kotlinx.parcelize.Parcelize

import ru.x5.una.base.ui.BaseViewModel
import ru.x5.una.base.ui.WidgetMVI
import ru.x5.una.features.rto.monthly.presentation.R
import ru.x5.una.features.rto.monthly.presentation.widget.model.MonthlyRtoUiEffect
import ru.x5.una.features.rto.monthly.presentation.widget.model.MonthlyRtoUiEvent
import ru.x5.una.features.rto.monthly.presentation.widget.model.MonthlyRtoUiState
import ru.x5.una.ui.components.emptyState.UnaEmptyStateCompact
import ru.x5.una.ui.components.emptyState.UnaEmptyStateDefaults
import ru.x5.una.ui.components.placeholder.placeholder
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.theme.icon.Icon
import ru.x5.una.utils.date.DateTimePattern
import ru.x5.una.utils.date.format
import ru.x5.una.utils.text.quantityFormatter
import ru.x5.una.widget.messages.LocalMessageManager

/**
 * The class declares no constructor properties, so parceling it records only its type and holds no
 * data.
 */
@Parcelize
class MonthlyRtoWidget : WidgetMVI<MonthlyRtoUiState, MonthlyRtoUiEvent, MonthlyRtoUiEffect>() {

    /**
     * viewModel() resolves the instance from the current ViewModelStoreOwner, so recompositions
     * reuse the same MonthlyRtoWidgetViewModel rather than creating a new one.
     */
    @Composable
    override fun getViewModel(): BaseViewModel<MonthlyRtoUiState, MonthlyRtoUiEvent, MonthlyRtoUiEffect> {
        return viewModel<MonthlyRtoWidgetViewModel>()
    }

    @Composable
    override fun Content(uiState: State<MonthlyRtoUiState>) {
        // The Unit key makes this effect run once when Content enters composition, not on every
        // recomposition. If Content leaves composition and later returns, Init is posted again.
        LaunchedEffect(Unit) { postUiEvent(MonthlyRtoUiEvent.Init) }

        // The sender of the refresh message must use exactly this key, or the message is never
        // read here.
        val refreshKey = "monthly_rto_widget_refresh_message"
        // When no message manager is provided through the composition local, this whole
        // message-driven refresh path is skipped.
        LocalMessageManager.current?.let { manager ->
            val msg = manager.getMessage(refreshKey) as? Unit
            // The effect is keyed on the message value, which is cast to Unit, so a message of any
            // other type reads as null and posts no Refresh. The effect still clears it, though.
            LaunchedEffect(msg) {
                msg?.let { postUiEvent(MonthlyRtoUiEvent.Refresh) }
                // Clearing is what lets a second message trigger again. After a post, the key
                // changes from null to Unit and Refresh is sent. The clear then makes getMessage
                // return null, so the key goes back to null. The next post changes null to Unit
                // once more and restarts the effect.
                manager.clearMessage(refreshKey)
            }
        }

        // remember keeps one formatter for the life of this composition, and both the prediction
        // and the plan sum use it.
        val priceFormatter = remember { quantityFormatter() }

        UnaTheme {
            // requiredHeight enforces widgetMinHeight even if the parent offers less or more, so
            // the title, the weighted centre and the plan line must fit inside that height.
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
                // SpaceBetween pins the title to the top and the plan line to the bottom. The Box
                // with weight(1f) takes all the height left between them.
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
                    // The month text is computed once, with no keys, and fills the argument of the
                    // title string resource.
                    val monthTitle = remember { LocalDate.now().format(DateTimePattern.LLLL) }
                    // Заголовок и месяц
                    Text(
                        text = stringResource(
                            R.string.features_rto_monthly__wdiget_title,
                            monthTitle,
                        ),
                        modifier = Modifier.placeholder(uiState.value.isLoading),
                        style = UnaTheme.typography.labelMedium,
                        color = UnaTheme.colors.contentSecondary,
                    )

                    // Центр: прогноз + внизу план
                    Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
                        // The prediction block is drawn first inside the Box. The no-data and
                        // error states come after it, so when visible they cover it with a
                        // surface-coloured container.
                        Column(
                            verticalArrangement = Arrangement.spacedBy(UnaTheme.dimens.offset.dp4),
                        ) {
                            // Предсказание
                            val isCurrentLessThenGoal by remember {
                                // Reading uiState.value inside derivedStateOf recomputes the flag
                                // only when the sums change, and it invalidates readers only when
                                // the Boolean flips. Some examples: 90000 against a plan of 100000
                                // gives true; equal sums give false; and if either value is null
                                // the result is false, so the warning never shows without both
                                // numbers.
                                derivedStateOf {
                                    val current = uiState.value.predictSum
                                    val goal = uiState.value.planSum

                                    current != null
                                            && goal != null
                                            && current < goal
                                }
                            }
                            Text(
                                text = stringResource(R.string.features_rto_monthly__prediction),
                                modifier = Modifier.placeholder(uiState.value.isLoading),
                                style = UnaTheme.typography.bodySmall,
                                color = UnaTheme.colors.contentSecondary,
                            )
                            Row(
                                horizontalArrangement = Arrangement.spacedBy(
                                    UnaTheme.dimens.offset.dp4,
                                ),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // Восклицательный знак
                                if (isCurrentLessThenGoal) {
                                    // The warning icon appears only when the prediction is below
                                    // plan. Otherwise the value text sits alone in the row.
                                    UnaTheme.icons.x16.exclamationRound.Icon(
                                        tint = UnaTheme.colors.attention,
                                    )
                                }
                                val prediction = uiState.value.predictSum
                                // A non-null prediction is formatted and placed into the
                                // currency-suffix string. A null prediction falls back to the
                                // no-data string, so the row always shows some text.
                                val predictText = prediction?.let {
                                    stringResource(
                                        R.string.features_rto_monthly__rub_symbol_suffix,
                                        priceFormatter.format(it),
                                    )
                                } ?: stringResource(
                                    R.string.features_rto_monthly__no_data,
                                )
                                Text(
                                    text = predictText,
                                    modifier = Modifier.placeholder(uiState.value.isLoading),
                                    style = UnaTheme.typography.titleMedium,
                                    color = UnaTheme.colors.contentPrimary,
                                )
                            }

                            // "Не укладывается в план" с тонировкой attention
                            if (isCurrentLessThenGoal) {
                                // This badge is shown under the same condition as the icon. Its
                                // string is lowercased at runtime, and it sits on the attention
                                // colour at 15% alpha with small padding.
                                Text(
                                    text = stringResource(
                                        R.string.features_rto_monthly__does_not_keep_up_plan,
                                    ).lowercase(),
                                    modifier = Modifier
                                        .background(
                                            color = UnaTheme.colors.attention.copy(alpha = 0.15f),
                                            shape = UnaTheme.shapes.extraSmall,
                                        )
                                        .padding(
                                            horizontal = UnaTheme.dimens.offset.dp4,
                                            vertical = UnaTheme.dimens.offset.dp2,
                                        ),
                                    style = UnaTheme.typography.bodySmall,
                                    color = UnaTheme.colors.contentPrimary,
                                )
                            }
                        }

                        // Пустое состояние (нет данных)
                        UnaEmptyStateCompact(
                            visible = uiState.value.noData,
                            modifier = Modifier.fillMaxSize(),
                            description = AnnotatedString(stringResource(R.string.features_rto_monthly__no_data)),
                            colors = UnaEmptyStateDefaults.unaEmptyStateCompactColors().copy(
                                containerColor = UnaTheme.colors.surface
                            ),
                        )

                        // Состояние ошибки — поверх всего
                        UnaEmptyStateCompact(
                            visible = uiState.value.isError,
                            modifier = Modifier.fillMaxSize(),
                            description = AnnotatedString(stringResource(R.string.features_rto_monthly__loading_error)),
                            buttonIcon = UnaTheme.icons.x24.refresh,
                            colors = UnaEmptyStateDefaults.unaErrorEmptyStateCompactColors().copy(
                                containerColor = UnaTheme.colors.surface
                            ),
                            onButtonClick = remember(this@MonthlyRtoWidget) { { postUiEvent(MonthlyRtoUiEvent.Refresh) } },
                        )
                    }

                    // Плановое значение — внизу
                    val goal = uiState.value.planSum

                    // A null plan does not hide this line. The no-data string is inserted into the
                    // plan template instead, so the bottom text is always present.
                    val goalText = goal?.let { priceFormatter.format(it) }
                        ?: stringResource(R.string.features_rto_monthly__no_data)
                    // Like the other texts, the plan line is covered by the placeholder while
                    // isLoading is true.
                    Text(
                        text = stringResource(
                            R.string.features_rto_monthly__plan,
                            goalText,
                        ),
                        modifier = Modifier.placeholder(uiState.value.isLoading),
                        style = UnaTheme.typography.bodySmall,
                        color = UnaTheme.colors.contentSecondary,
                    )
                }
            }
        }
    }

}
