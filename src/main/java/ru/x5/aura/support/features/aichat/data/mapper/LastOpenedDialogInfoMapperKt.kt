/*
 * Converts last-opened-dialog info between a model that holds an Instant and a storage model that
 * holds the time as text.
 */
package ru.x5.aura.support.features.aichat.data.mapper

import kotlin.time.Instant

import ru.x5.aura.support.features.aichat.domain.model.LastOpenedDialogInfoModel
import ru.x5.dalnetra.aura.common.storage.aichat.models.LastOpenedDialogInfo

fun LastOpenedDialogInfoModel.toDomain() = LastOpenedDialogInfo(
    instantTime = instantTime?.toString(),
    dialogId = dialogId
)

/**
 * Stored text that Instant.parse cannot read throws here.
 */
fun LastOpenedDialogInfo.toModel() = LastOpenedDialogInfoModel(
    instantTime = instantTime?.let(Instant::parse),
    dialogId = dialogId
)
