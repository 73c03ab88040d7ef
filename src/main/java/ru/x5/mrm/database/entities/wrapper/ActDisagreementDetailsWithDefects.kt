/*
 * Groups one act-disagreement detail row with its act row and the defect and attachment rows tied
 * to it, so they travel as one value.
 */
package ru.x5.mrm.database.entities.wrapper

import ru.x5.mrm.database.entities.ActDisagreementAttachmentEntity
import ru.x5.mrm.database.entities.ActDisagreementDefectEntity
import ru.x5.mrm.database.entities.ActDisagreementDetailsEntity
import ru.x5.mrm.database.entities.ActDisagreementEntity

/**
 * It has no Room annotations, so the builder supplies both lists, and either list may be empty.
 */
class ActDisagreementDetailsWithDefects(
    val actDetailsEntity: ActDisagreementDetailsEntity,
    val actEntity: ActDisagreementEntity,
    val defectEntities: List<ActDisagreementDefectEntity>,
    val attachmentEntities: List<ActDisagreementAttachmentEntity>
)
