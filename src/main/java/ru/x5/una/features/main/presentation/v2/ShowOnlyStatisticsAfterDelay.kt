/*
 * Waits 100 milliseconds, then posts a ShowOnlyStatistics effect carrying the negation of
 * isMainStore().
 */
package ru.x5.una.features.main.presentation.v2

import kotlinx.coroutines.delay
import ru.x5.una.features.main.presentation.v2.model.MainV2UiEffect

internal suspend fun MainV2ViewModel.showOnlyStatisticsAfterDelay() {
    delay(100L)
    postUiEffect(MainV2UiEffect.ShowOnlyStatistics(!isMainStore()))
}
