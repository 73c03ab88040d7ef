/*
 * Pairs act details and an optional parent act with defect ids held as plain Long values rather
 * than defect rows.
 */
package ru.x5.dalnetra.aura.common.database.entities.wrapper

import ru.x5.dalnetra.aura.common.database.entities.ActDisagreementDetailsEntity
import ru.x5.dalnetra.aura.common.database.entities.ActDisagreementEntity

@Deprecated("")
class ActDisagreementDetailsWrapper(
    val actDetailsEntity: ActDisagreementDetailsEntity,
    val actEntity: ActDisagreementEntity?,
    val defectIdList: List<Long>
)
