/*
 * Takes a new and an old list and tests whether the new one is shorter.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.main

class CompareStackSizes : (List<Any>, List<Any>) -> Unit {
    override fun invoke(new: List<Any>, old: List<Any>) {
        if (new.size < old.size) {
        }
    }
}
