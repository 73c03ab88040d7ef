/*
 * Pairs a detail row and an act row with defect ids held as bare Long values. Being a data class,
 * it compares equal only when the id order also matches.
 */
package ru.x5.mrm.database.entities.wrapper

import ru.x5.mrm.database.entities.ActDisagreementDetailsEntity
import ru.x5.mrm.database.entities.ActDisagreementEntity

data class ActDisagreementDetailsWrapper(
    val actDetailsEntity: ActDisagreementDetailsEntity,
    val actEntity: ActDisagreementEntity,
    val defectIdList: List<Long>
)
