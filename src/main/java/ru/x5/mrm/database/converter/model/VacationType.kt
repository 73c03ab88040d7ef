package ru.x5.mrm.database.converter.model

/**
 * Класс описывает дополнительные поля отсутствия
 * @property OTHER - Другая причина
 * @property SINGLE - Разовое отсутствие
 * @property VACATION - Отпуск
 * @property MATERNITY - Часть декретного отпуска
 */
enum class VacationType(val typeId: Int) {
    /**
     * Ids are explicit rather than ordinals, so reordering entries leaves them unchanged.
     */
    OTHER(0),
    SINGLE(1),
    VACATION(2),
    MATERNITY(3);
}
