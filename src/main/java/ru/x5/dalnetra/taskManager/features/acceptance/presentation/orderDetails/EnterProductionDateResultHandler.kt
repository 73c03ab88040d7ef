package ru.x5.dalnetra.taskManager.features.acceptance.presentation.orderDetails

import kotlinx.datetime.LocalDate
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent

/**
 * [EnterProductionDateResultHandler]
 *
 * Обработчик закрытия окна ввода даты выработки: отправляет интент с результатом,
 * параметризованный данными по позиции и введённой датой.
 *
 *  */
internal class EnterProductionDateResultHandler(
    private val component: DefaultOrderDetailsComponent,
    private val positionId: String,
    private val cis: String,
    private val ean: String,
    private val productionDate: LocalDate,
) : (Any?, Any?) -> Unit {
    /**
     * Both callback arguments are ignored. The intent carries only the position data and date
     * captured at construction.
     */
    override fun invoke(arg1: Any?, arg2: Any?) {
        component.postIntent(
            OrderDetailsComponent.Intent.EnterProductionDateResult(
                positionId,
                cis,
                ean,
                productionDate,
            ) as UiIntent
        )
    }
}
