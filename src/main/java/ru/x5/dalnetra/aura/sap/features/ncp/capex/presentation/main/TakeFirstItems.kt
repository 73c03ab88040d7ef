/*
 * Keeps the items up to and including position index, so index 2 gives the first three items, or
 * fewer if the list is shorter.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.main

class TakeFirstItems(private val index: Int) : (List<Any>) -> List<Any> {
    override fun invoke(list: List<Any>): List<Any> = list.take(index + 1)
}
