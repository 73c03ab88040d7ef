package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.recipient

/**
 * Тип возврата, осуществляемого получателем.
 */
@Deprecated("")
enum class RecipientReturnType {
    UCD,
    REGULAR,
    NO_RETURNS,
    UNKNOWN;

    /**
     * A null code gives null. Any other unmatched code gives UNKNOWN. Matching ignores case, but
     * hyphens are not converted.
     */
    companion object {
        /** Конвертация из ENUM-значения типа возврата, полученного в дата-аккессе. */
        fun of(code: String?): RecipientReturnType? =
            code?.let { type -> entries.find { type.uppercase() == it.name.uppercase() }}
                ?: if (code != null) UNKNOWN else null
    }
}
