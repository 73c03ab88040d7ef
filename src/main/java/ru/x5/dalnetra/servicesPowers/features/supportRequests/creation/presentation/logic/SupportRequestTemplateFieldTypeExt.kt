/*
 * List extensions over template fields: detect an observers-required field, drop the
 * observers-required and file types from a list, and collect ids of required file fields.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.logic

import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.domain.model.SupportRequestTemplate

private val STATIC_UI_ONLY_FIELD_TYPES = setOf(
    SupportRequestTemplate.FieldOrQuestionType.OBSERVERS_REQUIRED,
    SupportRequestTemplate.FieldOrQuestionType.FILE,
)

internal fun List<SupportRequestTemplate.Field>.hasObserversRequiredField(): Boolean =
    any { it.type == SupportRequestTemplate.FieldOrQuestionType.OBSERVERS_REQUIRED }

internal fun List<SupportRequestTemplate.Field>.withoutStaticUiOnlyFields(): List<SupportRequestTemplate.Field> =
    filterNot { it.type in STATIC_UI_ONLY_FIELD_TYPES }

/**
 * Ids keep the order of the input list, and a file field that is not required contributes no id.
 */
internal fun List<SupportRequestTemplate.Field>.requiredAttachmentFieldIds(): List<Int> =
    filter { it.type == SupportRequestTemplate.FieldOrQuestionType.FILE && it.required }
        .map { it.id }
