/*
 * Serializable reclamation statuses, each pairing the string matched by lookup with a sort weight.
 * The companion groups them into a default set and an archive set, and finds a status by its
 * string.
 */
package ru.x5.aura.mgk.features.incomings.domain.model

import kotlinx.serialization.Serializable

@Serializable
enum class ReclamationStatus(val status: String, val sortWeight: Int) {
    PROCESS("PROCESS",    1), //Проверка поставщиком
    EXPIRED("EXPIRED",    2), //Просрочена
    FIN("FIN",            3), //Завершена
    REJECTED("REJECTED",  4), //Отклонена
    OPEN("OPEN",          5), //Отписана поставщику
    APPR("APPR",          6), //Подтверждена
    CREATED("CREATED",    7), //Создана
    DEL("DEL",            8), //Отозвана/удалена
    PART("PART",          9); //Частично подтверждена

    companion object {

        val all = entries.toList()
        val default = listOf(OPEN, CREATED, PROCESS)
        /**
         * Together with default this covers all nine entries, and no entry is in both lists.
         */
        val defaultForArchive = listOf(APPR, PART, FIN, EXPIRED, DEL, REJECTED)

        /**
         * Returns null for a null or unmatched name, with no fallback entry.
         */
        fun getStatusByName(name: String?) = ReclamationStatus.entries.find { it.status == name }
    }
}
