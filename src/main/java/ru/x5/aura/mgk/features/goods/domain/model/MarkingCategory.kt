package ru.x5.aura.mgk.features.goods.domain.model

import kotlinx.serialization.Serializable

/**
 * The marking category that the goods service gives marked goods; goods without one are not
 * marked ([DEFAULT]).
 */
@Serializable
data class MarkingCategory(val name: String?) {

    val isMarking: Boolean
        get() = name != null

    companion object {
        val DEFAULT = MarkingCategory(null)

        fun getMarkingCategoryByName(name: String?): MarkingCategory =
            if (name.isNullOrBlank()) DEFAULT else MarkingCategory(name)
    }
}
