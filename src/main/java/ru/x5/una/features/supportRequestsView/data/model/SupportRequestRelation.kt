package ru.x5.una.features.supportrequestsview.data.model

/**
 * Enumeration for the possible relations of support requests to current user.
 */
enum class SupportRequestRelation {

    INITIATOR,

    CLIENT,

    SUBSCRIBER;

    /**
     * ALL builds a fresh list on every read, listing the entries in declaration order.
     */
    companion object {
        /**
         * Returns list of all possible [SupportRequestRelation] values.
         */
        val ALL: List<SupportRequestRelation>
            get() = listOf(INITIATOR, CLIENT, SUBSCRIBER)
    }

}
