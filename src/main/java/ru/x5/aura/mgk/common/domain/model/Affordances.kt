/*
 * Affordances expose a string value; helpers map raw strings onto enum affordances and check list
 * membership.
 */
package ru.x5.aura.mgk.common.domain.model

interface Affordances {

    val value: String

    companion object {

        /**
         * Case-insensitive match, unknown strings dropped, e.g. ["x", "y"] with only "X" known
         * gives [X]; null input or no matches return null.
         */
        inline fun <reified T> valuesOfAffordances(affordances: List<String>?): List<T>? where T : Enum<T>, T : Affordances {
            val enumValues = enumValues<T>()
            return affordances?.mapNotNull { affordanceStr ->
                enumValues.firstOrNull { it.value.equals(affordanceStr, ignoreCase = true) }
            }?.takeIf { it.isNotEmpty() }
        }

        fun List<Affordances>?.has(affordance: Affordances): Boolean {
            return this?.contains(affordance) ?: false
        }

        /**
         * The extension above compiles to the same JVM signature, so this needs a distinct JVM
         * name.
         */
        @JvmName("hasIn")
        fun has(affordances: List<Affordances>?, affordance: Affordances): Boolean = affordances.has(affordance)
    }
}
