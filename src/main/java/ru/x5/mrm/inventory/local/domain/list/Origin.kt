/*
 * The of function matches any letter case and returns null when no name matches.
 */
package ru.x5.mrm.inventory.local.domain.list

enum class Origin {
    MGK, MRM, INFO_MDE;

    companion object {
        fun of(value: String): Origin? {
            return entries.firstOrNull { value.uppercase() == it.name }
        }
    }
}
