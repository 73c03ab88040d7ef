/*
 * Builds one stream of store information by mapping the repository's supermarket and contact
 * streams to domain types and joining them.
 */
package ru.x5.mrm.supermarket.general.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import ru.x5.mrm.supermarket.general.data.GeneralRepository

/**
 * Интерактор для получения основной информации о магазине
 *
 */
class GeneralInteractor(private val repository: GeneralRepository) {

    fun getSupermarketData(): Flow<SupermarketData> {
        val supermarketFlow = repository.getSupermarket()
            .map {
                EntityToSupermarketMapper(it)
            }

        // The contact mapper then drops every entity not marked high priority.
        val contactsFlow = repository.getContacts(true)
            .map {
                EntityToContactMapper(it)
            }

        // combine emits only after both streams have emitted, then again whenever either emits,
        // pairing it with the other's latest value.
        return supermarketFlow.combine(contactsFlow) { supermarket, contacts ->
            SupermarketData(contacts, supermarket)
        }
    }
}
