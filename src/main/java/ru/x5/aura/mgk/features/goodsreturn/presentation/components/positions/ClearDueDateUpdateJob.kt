package ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions

import kotlinx.coroutines.Job

/**
 * Очищает активный job обновления даты.
 *
 * Очищаем только если сохранённый job совпадает с переданным (по ссылке).
 */
private suspend fun DefaultGoodsReturnPositionsComponent.clearDueDateUpdateJob(updateJob: Job) {
    // A newer job stored since keeps its slot; the job is not cancelled here.
    if (dueDateUpdateJob === updateJob) {
        dueDateUpdateJob = null
    }
}
