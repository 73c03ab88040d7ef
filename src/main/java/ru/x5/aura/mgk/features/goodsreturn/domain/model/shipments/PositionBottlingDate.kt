/*
 * Models one production-date entry of a shipment position; the editable and removable flags are
 * derived from the affordances list when the object is built.
 */
package ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments

import kotlinx.datetime.LocalDate
import kotlinx.datetime.serializers.LocalDateIso8601Serializer
import kotlinx.serialization.Serializable
import ru.x5.aura.mgk.common.domain.model.Affordances
import ru.x5.aura.mgk.common.domain.model.Affordances.Companion.has

@Serializable
data class PositionBottlingDate(
    val id: Long,
    @Serializable(with = LocalDateIso8601Serializer::class)
    val date: LocalDate?,
    val quantity: Double?,
    val affordances: List<PositionBottlingDateAffordances>?,
) {

    /**
     * Computed once at construction, so a copy with different affordances recomputes it.
     */
    val isEditable: Boolean = affordances.has(PositionBottlingDateAffordances.UPDATE)
    val isRemovable: Boolean = affordances.has(PositionBottlingDateAffordances.DELETE)

    @Serializable
    enum class PositionBottlingDateAffordances(override val value: String) : Affordances {
        // Each constant exposes its lowercase string through the value property that Affordances
        // requires.
        UPDATE("update"),
        DELETE("delete"),

    }
}
