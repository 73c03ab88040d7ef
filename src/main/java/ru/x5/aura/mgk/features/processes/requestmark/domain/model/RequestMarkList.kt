/*
 * Pairs request marks with their affordances; the write-off flag is computed once, at
 * construction.
 */
package ru.x5.aura.mgk.features.processes.requestmark.domain.model

data class RequestMarkList(
    val items: List<RequestMark>,
    val affordances: List<RequestMarkAffordances>
) {
    val isWriteOffEnabled =  affordances.contains(RequestMarkAffordances.WRITE_OFF)
}
