@file:JvmName("EntityToArrivalOverviewDataMapperKt")

package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.mapper

import com.ionspin.kotlin.bignum.decimal.toBigDecimal

// True when the actual weight is known and differs from the registry weight by at least minDiffWeight.
fun isConsistentWeight(
    actualWeight: Float?,
    registryWeight: Float?,
    minDiffWeight: Float
): Boolean {
    val paw = actualWeight?.toBigDecimal()
    val pr = registryWeight?.toBigDecimal()
    val pdiff = minDiffWeight.toBigDecimal()

    // Absolute difference, zero if either weight is missing. Example: actual 10.5, registry 10.0,
    // min 0.2 gives 0.5, so true.
    val diff = if (paw == null || pr == null) {
        0.toBigDecimal()
    } else if (paw >= pr) {
        paw - pr
    } else if (paw < pr) {
        pr - paw
    } else {
        0.toBigDecimal()
    }
    return !(paw == null || diff < pdiff)
}
