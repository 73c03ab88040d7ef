/*
 * Contract for holding the current store's id, SAP code and name, and resetting them.
 */
package ru.x5.mrm.core.provider.store

interface StoreProvider {
    fun setId(id: Long?)
    fun getId(): Long?
    fun setSapCode(sapId: String?)
    fun getSapCode(): String?
    fun setStoreName(name: String?)
    @Throws(InterruptedException::class)
    fun getStoreName(): String?
    fun clear()
}
