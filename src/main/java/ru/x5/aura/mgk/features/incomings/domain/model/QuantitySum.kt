/*
 * Holds quantity totals split by unit (ST, KG, UP) and builds them from any iterable through
 * calculateQuantitySum, which maps each element to an optional amount and a unit code and adds the
 * amount to the matching total.
 */
package ru.x5.aura.mgk.features.incomings.domain.model

import kotlinx.serialization.Serializable
import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode

@Serializable
data class QuantitySum(
    val qSt: Double = 0.0,
    val qKg: Double = 0.0,
    val qUp: Double = 0.0,
) {
    companion object {
        val DEFAULT = QuantitySum()
        fun <T> Iterable<T>.calculateQuantitySum(selector: (T) -> Pair<Double?, UomCode>): QuantitySum {
            var valueST = 0.0
            var valueKG = 0.0
            var valueUP = 0.0
            forEach {
                val item = selector(it)
                // Null amounts are skipped, so (2.0, ST), (null, KG) and (1.5, ST) give qSt 3.5
                // and qKg 0.0.
                item.first?.toDouble()?.also { quantity ->
                    when (item.second) {
                        UomCode.ST -> valueST += quantity
                        UomCode.KG -> valueKG += quantity
                        UomCode.UP -> valueUP += quantity
                        // UNKNOWN units add to no total.
                        UomCode.UNKNOWN -> Unit
                    }
                }
            }
            return QuantitySum(
                qSt = valueST,
                qKg = valueKG,
                qUp = valueUP,
            )
        }
    }
}
