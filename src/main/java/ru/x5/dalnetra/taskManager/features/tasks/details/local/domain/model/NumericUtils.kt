/*
 * Null-aware arithmetic on Double? values. Sum and difference treat one null as 0.0 and return
 * null only when both inputs are null. The product needs both inputs, and ifNotNull tests a vararg
 * for nulls.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model

fun sumIfAnyNotNull(
    arg1 : Double?,
    arg2 : Double?,
) : Double? {
    return if (arg1 == null && arg2 == null){
        null
    }else{
        (arg1 ?: 0.0) + (arg2 ?: 0.0)
    }
}

fun multipleIfBothNotNull(
    arg1 : Double?,
    arg2 : Double?,
) : Double?{
    val product = arg1.takeIf { arg1 != null && arg2 != null }?.times(arg2!!)
    //Fix -0.0 result
    if (product == -0.0) return 0.0
    return product
}

fun substractionIfAnyNotNull(
    arg1: Double?,
    arg2: Double?,
): Double? {
    return if (arg1 == null && arg2 == null) {
        null
    } else {
        (arg1 ?: 0.0) - (arg2 ?: 0.0)
    }
}

fun ifNotNull(
    vararg items: Any?,
) : Boolean {
    // True for an empty vararg, because none holds when there are no items.
    return items.none { it == null }
}
