package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model

/**
 * Типы ветеринарных статусов
 */
enum class VeterinaryStatusType {
    /** ветеринарный документ не запрошен. Приемка и использование документа без привязки невозможны */
    ERROR,

    /** Ветеринарный документ разблокирован (ошибки приемки)  */
    ACCIDENT,

    /** ветеринарный документ ожидает принудительной блокировки  */
    MANUAL_SELECTION,

    /** отправлен отчет о приемке поставки, приемка ветеринарного документа со статусом REQUEST может осуществляться при последующей синхронизации товарных документов  */
    REQUEST,

    /** ветеринарный документ получен, приемка возможна  */
    EXIST,

    /** в ответ на запрос, ВСД не найден  */
    NOT_EXIST,

    /** пустой  */
    EMPTY,

    /** Неизвестный  */
    UNKNOWN;

    companion object {
        /**
         * Matches the exact, case-sensitive constant name. Any unmatched value becomes UNKNOWN, so
         * renaming a constant silently moves its incoming value to UNKNOWN.
         */
        fun of(value: String): VeterinaryStatusType =
            entries.find { it.name == value } ?: UNKNOWN
    }
}
