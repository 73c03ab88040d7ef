package ru.x5.dalnetra.taskManager.features.products.placement.presentation.component

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/** Возвращает состояние видимости выпадающего списка планограмм. */
private fun MutableState<Boolean>.selectorIsExpanded(): Boolean = value

/** Обновляет видимость выпадающего списка планограмм. */
private fun MutableState<Boolean>.selectorSetExpanded(expanded: Boolean) {
    value = expanded
}

/** Выбирает планограмму, если она не текущая, и закрывает выпадающий список. */
private fun MutableState<Boolean>.selectorItemClick(
    index: Int,
    uiState: PlanogramPlacementComponent.State,
    onIntent: (PlanogramPlacementComponent.Intent) -> Unit
) {
    // Skips the intent when the tapped index is already selected, so picking the current planogram
    // again dispatches nothing.
    if (index != uiState.selectedPlanogramIndex) {
        onIntent(PlanogramPlacementComponent.Intent.PlanogramSelect(index))
    }
    // Runs on every click, including a repeat of the current planogram, so the list always closes.
    selectorSetExpanded(false)
}

/** Карточка с переключателем сегментов планограммы. */
@Composable
private fun PlanogramSegmentSelector(
    uiState: PlanogramPlacementComponent.State,
    pagerState: PagerState,
    coroutineScope: CoroutineScope
) {
    // Elevation reuses the m1 spacing token as its size.
    Card(
        modifier = Modifier.padding(
            horizontal = HaloTheme.spacings.m4
        ),
        shape = HaloTheme.shapes.medium,
        colors = CardDefaults.cardColors(
            containerColor = HaloTheme.colors.surface
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = HaloTheme.spacings.m1
        )
    ) {
        // Passes the Card content's ColumnScope receiver so the helper lays out inside this card.
        planogramSegmentSelectorCard(uiState, pagerState, coroutineScope, this)
    }
}
