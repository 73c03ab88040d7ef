/*
 * Pairs one supermarket with its list of contacts in one immutable value.
 */
package ru.x5.mrm.supermarket.general.domain

data class SupermarketData(
    val contacts: List<Contact>,
    val supermarket: Supermarket
)
