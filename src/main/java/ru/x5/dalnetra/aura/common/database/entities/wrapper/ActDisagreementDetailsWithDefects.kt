/*
 * Bundles one act details row with its parent act, defect rows and attachment rows into a single
 * holder. Every field, including the act, is non-null.
 */
package ru.x5.dalnetra.aura.common.database.entities.wrapper

import ru.x5.dalnetra.aura.common.database.entities.ActDisagreementAttachmentEntity
import ru.x5.dalnetra.aura.common.database.entities.ActDisagreementDefectEntity
import ru.x5.dalnetra.aura.common.database.entities.ActDisagreementDetailsEntity
import ru.x5.dalnetra.aura.common.database.entities.ActDisagreementEntity

/**
 * The deprecation message is empty, so the compiler warning gives no replacement hint.
 */
@Deprecated("")
class ActDisagreementDetailsWithDefects(
    val actDetailsEntity: ActDisagreementDetailsEntity,
    val actEntity: ActDisagreementEntity,
    val defectEntities: List<ActDisagreementDefectEntity>,
    val attachmentEntities: List<ActDisagreementAttachmentEntity>
)
