/*
 * Names the two physical forms of cash with string codes; getByCode finds the entry whose code
 * equals the argument exactly and returns null otherwise.
 */
package ru.x5.aura.mgk.features.maincash.domain.model.encashment

import kotlinx.serialization.Serializable

@Serializable
enum class EncashmentDenominationType(val code: String) {
    COIN("coin"),
    NOTE("note");

    companion object {
        fun getByCode(code: String): EncashmentDenominationType? {
            entries.forEach {
                if (it.code == code) {
                    return it
                }
            }
            return null
        }
    }
}
