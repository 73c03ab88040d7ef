/*
 * Describes menu content as an ordered list of groups, each holding an ordered list of sections. A
 * section's subtype selects its destination, and its base fields carry optional display data: a
 * count, a description or an attention mark.
 */
package ru.x5.mrm.fivepost.ui.menu.model

data class FivePostMenuUIState(
    val groups: List<Group> = emptyList()
) {
    data class Group(
        val sections: List<SectionInfo>
    ) {

        /**
         * Subtypes that override count or description also pass the value to this constructor, so
         * both copies match. Any base field a subtype does not pass stays null.
         */
        sealed class SectionInfo(
            open val count: Int? = null,
            open val description: String? = null,
            open val attention: String? = null
        ) {
            data class ReceiveBags(override val count: Int?) : SectionInfo(count = count)
            data class ObtainBags(override val count: Int?) : SectionInfo(count = count)
            data class ObtainCargoes(override val count: Int?) : SectionInfo(count = count)
            data class Shipment(override val count: Int?) : SectionInfo(count = count)
            /**
             * attention is derived, not passed in: (8, true) gives "!", (8, false) gives null.
             * Since it is computed in the superclass call, equality depends only on count and
             * needToShowAttention.
             */
            data class ReturnToDistributionCenterPrepare(
                override val count: Int?,
                val needToShowAttention: Boolean
            ) : SectionInfo(
                count = count,
                attention = if (needToShowAttention) ATTENTION_SYMBOL else null
            )

            data class ReturnToDistributionCenterReturn(
                override val count: Int?,
                val needToShowAttention: Boolean
            ) : SectionInfo(
                count = count,
                attention = if (needToShowAttention) ATTENTION_SYMBOL else null
            )

            data class Inventory(override val description: String?) : SectionInfo(description = description)

            /**
             * Status carries no data, so all three of its base fields are null.
             */
            object Status : SectionInfo()

            companion object {
                private const val ATTENTION_SYMBOL = "!"
            }
        }
    }
}
