/*
 * Assigns each act status to an opened or closed group and resolves statuses from text.
 */
package ru.x5.mrm.actsDisagreement.quality.details.domain.model

import ru.x5.mrm.core.ktx.toDefaultUpperCase

enum class ActDisagreementStatus(val type: ActDisagreementTypeStatus) {
    CREATED(ActDisagreementTypeStatus.OPENED),
    OPEN(ActDisagreementTypeStatus.OPENED),
    PROCESS(ActDisagreementTypeStatus.OPENED),
    /**
     * Only the first three entries are open; PART and every entry after it count as closed.
     */
    PART(ActDisagreementTypeStatus.CLOSED),
    APPR(ActDisagreementTypeStatus.CLOSED),
    REJECTED(ActDisagreementTypeStatus.CLOSED),
    EXPIRED(ActDisagreementTypeStatus.CLOSED),
    FIN(ActDisagreementTypeStatus.CLOSED),
    DEL(ActDisagreementTypeStatus.CLOSED);

    companion object {
        /**
         * Passes value through toDefaultUpperCase, compares the result with each entry name and
         * returns the first match; first throws NoSuchElementException when no entry matches.
         */
        fun of(value: String) = entries.first { it.name == value.toDefaultUpperCase() }
        /**
         * Keeps declaration order, so OPENED yields CREATED, OPEN, PROCESS.
         */
        fun getListByType(type: ActDisagreementTypeStatus): List<ActDisagreementStatus> = entries.filter { it.type == type }
    }
}
