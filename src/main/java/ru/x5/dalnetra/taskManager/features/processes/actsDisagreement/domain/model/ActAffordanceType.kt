/*
 * Deprecated set of act affordances, with a helper that checks incoming strings against the entry
 * names.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model

@Deprecated("")
enum class ActAffordanceType {
    UPDATE;

    companion object {
        /**
         * Returns true if any value, once uppercased, equals an entry name (for example "update"
         * matches UPDATE); an empty list gives false.
         */
        fun ofAvailable(values: List<String>): Boolean {
            return values.any { value ->
                entries.any { it.name == value.uppercase() }
            }
        }
    }
}
