/*
 * Lists disagreement act statuses, each tied to an opened or closed kind, and lets callers parse a
 * name or filter by kind.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model

import ru.x5.dalnetra.platform.core.formatting.text.toDefaultUpperCase

enum class UnaMigrationActDisagreementStatus(
    val type: UnaMigrationActDisagreementTypeStatus,
) {
    CREATED(UnaMigrationActDisagreementTypeStatus.OPENED),
    OPEN(UnaMigrationActDisagreementTypeStatus.OPENED),
    PROCESS(UnaMigrationActDisagreementTypeStatus.OPENED),
    PART(UnaMigrationActDisagreementTypeStatus.CLOSED),
    APPR(UnaMigrationActDisagreementTypeStatus.CLOSED),
    REJECTED(UnaMigrationActDisagreementTypeStatus.CLOSED),
    EXPIRED(UnaMigrationActDisagreementTypeStatus.CLOSED),
    FIN(UnaMigrationActDisagreementTypeStatus.CLOSED),
    DEL(UnaMigrationActDisagreementTypeStatus.CLOSED);

    companion object {
        /**
         * Matches the upper-cased input against constant names, so "open" gives OPEN; an unknown
         * name makes first throw NoSuchElementException.
         */
        fun of(value: String) = entries.first { it.name == value.toDefaultUpperCase() }

        /**
         * OPENED yields CREATED, OPEN and PROCESS, in declaration order.
         */
        fun getListByType(type: UnaMigrationActDisagreementTypeStatus) =
            entries.filter { it.type == type }
    }
}
