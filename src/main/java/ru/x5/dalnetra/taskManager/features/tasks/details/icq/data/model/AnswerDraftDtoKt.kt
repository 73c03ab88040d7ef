/*
 * Maps a domain Answer to and from AnswerDraftDto by copying customValue, selectedOptions and
 * photoUrls unchanged, so a round trip keeps all three fields.
 */
@file:JvmName("AnswerDraftDtoKt")

package ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model

import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.model.Answer

fun Answer.toDraftDto(): AnswerDraftDto = AnswerDraftDto(
    customValue = customValue,
    selectedOptions = selectedOptions,
    photoUrls = photoUrls
)

fun AnswerDraftDto.toDomain(): Answer = Answer(
    customValue = customValue,
    selectedOptions = selectedOptions,
    photoUrls = photoUrls
)
