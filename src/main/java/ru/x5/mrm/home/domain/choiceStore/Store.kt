/*
 * Holds a store's identifiers, name and contact details for the domain layer.
 */
package ru.x5.mrm.home.domain.choiceStore

data class Store(
    val id: Long,
    val sapId: String,
    val name: String,
    val address: String,
    val email: String,
    val phoneNum: String,
    val phoneNumAdd: String,
)
