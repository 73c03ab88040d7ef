/*
 * Converts the request's relation to an item into its fixed string form; the result is never null.
 */
package ru.x5.una.features.supportrequestsview.data.model.mappers

import ru.x5.una.features.supportrequestsview.data.model.SupportRequestRelation

private const val RELATION_CLIENT = "Клиент"
private const val RELATION_INITIATOR = "Инициатор"
private const val RELATION_SUBSCRIBER = "Подписчик"

/**
 *  Маппер в строковые значения сведений о взаимосвязи [SupportRequestRelation] с элементом для запроса
 */
internal object SupportRequestRelationMapper : (SupportRequestRelation) -> String {
    override fun invoke(supportRequestRelation: SupportRequestRelation): String {
        // The when has no else branch, so it compiles only while these three cases cover every
        // SupportRequestRelation value, and a new value must get a string here.
        return when (supportRequestRelation) {
            SupportRequestRelation.INITIATOR -> RELATION_INITIATOR
            SupportRequestRelation.CLIENT -> RELATION_CLIENT
            SupportRequestRelation.SUBSCRIBER -> RELATION_SUBSCRIBER
        }
    }
}
