package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.scan.delete.model

import androidx.compose.runtime.Stable
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.scan.ActMarkingPositionScanData
import ru.x5.una.features.scan.common.ui.model.UiBarcode

/**
 * События UI экрана сканирования для удаления
 */
sealed class ActMarkingScanDeleteUIEvent {

    /**
     * Запуск экрана сканирования
     */
    class Init(
        /**
         * Данный для сканирования
         */
        val positionScanData: ActMarkingPositionScanData,
    ) : ActMarkingScanDeleteUIEvent()

    /**
     * Уведомление о полученном ШК
     */
    class NewBarcode(
        /**
         * Полученный ШК
         */
        val barcode: UiBarcode,
    ) : ActMarkingScanDeleteUIEvent()

    /**
     * Уведомление обработано
     */
    @Stable
    data object Notified : ActMarkingScanDeleteUIEvent()

    /**
     * Завершить сканирование
     */
    @Stable
    data object Complete : ActMarkingScanDeleteUIEvent()

    /**
     * Нажатие на "Назад"
     */
    @Stable
    data object BackClick : ActMarkingScanDeleteUIEvent()

    /**
     * Нажатие на настройки
     */
    @Stable
    data object SettingsClick : ActMarkingScanDeleteUIEvent()

    /**
     * Успешная авторизация в ГК
     */
    @Stable
    data object GkAuthSuccess : ActMarkingScanDeleteUIEvent()

}
