package ru.x5.aura.mgk.features.goods.domain.model

import kotlinx.serialization.Serializable

import ru.x5.aura.mgk.common.domain.model.Affordances

/**
 * AbsGoods compares these constants directly. ALCOHOL_STAMP and ALCOHOL_BOX both enable the
 * alcohol stamp check.
 */
@Serializable
enum class GoodsAffordances(override val value: String) : Affordances {

    // Example value "alcohol-stamp"
    ALCOHOL_STAMP("alcohol-stamp"),

    // Example value "alcohol-box"
    ALCOHOL_BOX("alcohol-box"),

    // Example value "cis"
    CIS("cis"),
}
