/*
 * Carries act details with their defect and attachment rows as a plain data holder.
 */
package ru.x5.dalnetra.aura.common.database.entities.wrapper

import ru.x5.dalnetra.aura.common.database.entities.ActDisagreementAttachmentEntity
import ru.x5.dalnetra.aura.common.database.entities.ActDisagreementDefectEntity
import ru.x5.dalnetra.aura.common.database.entities.ActDisagreementDetailsEntity
import ru.x5.dalnetra.aura.common.database.entities.ActDisagreementEntity

/**
 * Unlike ActDisagreementDetailsWithDefects, the act here is nullable, so callers must handle
 * details that come without a parent act.
 */
@Deprecated("")
class ActDisagreementDetailsWithDefectsWrapper(
    val act: ActDisagreementEntity?,
    val details: ActDisagreementDetailsEntity,
    val defects: List<ActDisagreementDefectEntity>,
    val attachments: List<ActDisagreementAttachmentEntity>
)
