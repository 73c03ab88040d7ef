/*
 * The of function uppercases its text before matching and returns null for values outside MAN,
 * AUTO and SCHEDULE.
 */
package ru.x5.mrm.inventory.local.domain.list

enum class OriginCode {
    MAN, AUTO, SCHEDULE;

    companion object {
        fun of(value: String): OriginCode? {
            return entries.firstOrNull { value.uppercase() == it.name }
        }
    }
}
