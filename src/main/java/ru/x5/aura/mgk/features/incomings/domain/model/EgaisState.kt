package ru.x5.aura.mgk.features.incomings.domain.model

import kotlinx.serialization.Serializable

import ru.x5.aura.mgk.features.incomings.domain.model.exception.EgaisStateIsBlockedException

// Если данного поля нет или значение неизвестно, то считаем что статус "Разблокирована"
// Если в данном поле известная причина блокировки, то считаем что статус "Заблокирована" с этой причиной
@Serializable
sealed class EgaisState {

    @Serializable
    data object Unblock : EgaisState()

    @Serializable
    data class Block(val reason: EgaisBlockReason) : EgaisState()

    fun isBlock(): Boolean {
        return this is Block
    }

    /**
     * Returns normally for Unblock; only Block throws, carrying its reason.
     */
    fun checkBlock() {
        if (this is Block) {
            throw EgaisStateIsBlockedException(reason)
        }
    }

    companion object {
        /**
         * Null or unrecognised names, including case variants like "block_by_oku", yield Unblock
         * and never throw.
         */
        fun getStateByName(name: String?): EgaisState {
            name ?: return Unblock
            val reason = EgaisBlockReason.getByName(name)
            return reason?.let { Block(it) } ?: Unblock
        }
    }
}
