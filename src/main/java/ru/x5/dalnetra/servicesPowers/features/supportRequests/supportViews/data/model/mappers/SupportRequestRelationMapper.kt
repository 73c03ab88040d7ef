/*
 * Turns a support request relation into the Russian label that is sent as a string.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.data.model.mappers

import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.data.model.SupportRequestRelation

private const val RELATION_INITIATOR = "Инициатор"

private const val RELATION_CLIENT = "Клиент"

private const val RELATION_SUBSCRIBER = "Подписчик"

internal object SupportRequestRelationMapper {
    /**
     * The when has no else branch, so a constant added to SupportRequestRelation stops compilation
     * here until it is given a label.
     */
    operator fun invoke(supportRequestRelation: SupportRequestRelation): String = when (supportRequestRelation) {
        SupportRequestRelation.INITIATOR -> RELATION_INITIATOR
        SupportRequestRelation.CLIENT -> RELATION_CLIENT
        SupportRequestRelation.SUBSCRIBER -> RELATION_SUBSCRIBER
    }
}
