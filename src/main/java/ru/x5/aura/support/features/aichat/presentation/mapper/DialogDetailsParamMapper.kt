/*
 * Copies the four navigation parameters of a dialog, field by field, into the domain history
 * dialog model, with no conversion or defaults.
 */
package ru.x5.aura.support.features.aichat.presentation.mapper

import ru.x5.aura.support.features.aichat.domain.model.ChatMessagesHistoryDialogModel
import ru.x5.dalnetra.aura.common.navigation.aichat.DialogDetailsParam

fun DialogDetailsParam.toDomain(): ChatMessagesHistoryDialogModel =
    ChatMessagesHistoryDialogModel(
        isActive = isActive, expiredAt = expiredAt, dialogId = dialogId, agentId = agentId
    )
