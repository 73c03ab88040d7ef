package ru.x5.mrm.gk.model.priceCheck

import kotlinx.serialization.Serializable

/**
 * Kind of a CPD promotion: IR (a discount on an item) or MN ("M plus N" items).
 */
@Serializable
enum class Type {
    IR,
    MN
}
