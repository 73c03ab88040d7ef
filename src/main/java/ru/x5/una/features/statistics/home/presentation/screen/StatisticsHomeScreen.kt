package ru.x5.una.features.statistics.home.presentation.screen

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.navigation.ResumeEffect
import ru.x5.mrm.navigation.core.getActivity
import ru.x5.mrm.priceTagVerification.statistics.ui.VerificationStatisticsActivity
import ru.x5.una.base.ui.screen.BaseScreenViewModel
import ru.x5.una.base.ui.screen.ScreenMVI
import ru.x5.una.features.statistics.home.presentation.screen.model.StatisticsHomeUiEffect
import ru.x5.una.features.statistics.home.presentation.screen.model.StatisticsHomeUiEvent
import ru.x5.una.features.statistics.home.presentation.screen.model.StatisticsHomeUiState
import ru.x5.una.ui.theme.UnaTheme

/**
 * Статистика.
 */
@Parcelize
internal class StatisticsHomeScreen : ScreenMVI() {

    /**
     * viewModel() returns the instance held by the current ViewModelStoreOwner, so state survives
     * recomposition and configuration changes.
     */
    @Composable
    override fun getViewModel(): BaseScreenViewModel<StatisticsHomeUiState, StatisticsHomeUiEvent, StatisticsHomeUiEffect> {
        return viewModel<StatisticsHomeViewModel>()
    }

    @Composable
    override fun Content(uiState: State<StatisticsHomeUiState>) {
        val activity = LocalContext.current.getActivity()
        // Keyed on activity so the handler is rebuilt when the host activity changes; a cached
        // lambda would otherwise start the intent from a stale activity.
        val onUiEffect = remember(activity) {
            { uiEffect: StatisticsHomeUiEffect ->
                when (uiEffect) {
                    is StatisticsHomeUiEffect.OpenVerificationStatisticDetail -> {
                        val intent = Intent(activity, VerificationStatisticsActivity::class.java)
                        activity.startActivity(intent)
                    }
                }
            }
        }
        UiEffect(onUiEffect = onUiEffect)

        // Keyed on Unit, so Init is posted once when Content enters composition and is not
        // repeated on recomposition.
        LaunchedEffect(Unit) { postUiEvent(StatisticsHomeUiEvent.Init) }
        ResumeEffect { postUiEvent(StatisticsHomeUiEvent.Resume) }
        UnaTheme {
            ScreenContent(
                uiState = uiState,
                onRefreshChange = { postUiEvent(StatisticsHomeUiEvent.RefreshChange(it)) },
                onVerificationWidgetClick = { postUiEvent(StatisticsHomeUiEvent.VerificationWidgetClick) }
            )
        }
    }
}
