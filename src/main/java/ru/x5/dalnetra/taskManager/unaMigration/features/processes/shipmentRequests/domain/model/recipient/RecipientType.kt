package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.recipient

/**
 * Категория получателя.
 */
@Deprecated("")
enum class RecipientType {
    SH,
    OR,
    DC,
    UNKNOWN;

    /**
     * A null code stays null. A non-null code matching no name, ignoring case, becomes UNKNOWN.
     */
    companion object {
        /** Конвертация из ENUM-значения категории получателя, полученного в дата-аккессе. */
        fun of(code: String?): RecipientType? =
            code?.let { type -> entries.find { type.uppercase() == it.name.uppercase() }}
                ?: if (code != null) UNKNOWN else null
    }
}
