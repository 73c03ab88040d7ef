/*
 * Models menu entries as a closed set of variants, so a `when` over them can be exhaustive; each
 * exposes an optional count, two return variants add an attention flag, and Inventory carries an
 * optional active type.
 */
package ru.x5.dalnetra.features.fivePost.shell.domain.model

sealed interface FivePostMenuSection {

    /**
     * Status and Inventory always return null here; every other variant takes the value from its
     * constructor.
     */
    val count: Int?

    data class Shipment(
        override val count: Int?,
    ) : FivePostMenuSection

    data class ObtainCargoes(
        override val count: Int?,
    ) : FivePostMenuSection

    data class ObtainBags(
        override val count: Int?,
    ) : FivePostMenuSection

    data class ReceiveBags(
        override val count: Int?,
    ) : FivePostMenuSection

    data class ReturnToDistributionCenterPrepare(
        override val count: Int?,
        val needToShowAttention: Boolean
    ) : FivePostMenuSection

    data class ReturnToDistributionCenterReturn(
        override val count: Int?,
        val needToShowAttention: Boolean
    ) : FivePostMenuSection

    data object Status : FivePostMenuSection {
        override val count = null
    }

    /**
     * activeType may be null.
     */
    data class Inventory(
        val activeType: ru.x5.dalnetra.features.fivePost.inventory.domain.model.Inventory.Type?
    ) : FivePostMenuSection {
        override val count = null
    }

}
