/*
 * Same delegation as ReleasePendingDecisionAction; both hold the same mutable BooleanRef, so they
 * read and write one shared flag.
 */
package ru.x5.dalnetra.features.innerMarking.presentation.positionList.component

import kotlin.jvm.internal.Ref

internal class ReleasePendingDecisionCallback(
    private val isPendingDecisionReleased: Ref.BooleanRef,
    private val component: DefaultInnerMarkingPositionComponent
) : Function0<Unit> {
    override fun invoke() {
        releasePendingDecision(isPendingDecisionReleased, component)
    }
}
