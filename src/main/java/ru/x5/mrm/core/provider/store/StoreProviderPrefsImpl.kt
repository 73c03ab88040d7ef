/*
 * Keeps the current store's id, SAP code and name in memory and mirrors each to AppPreferences
 * under its own fixed key. Setters update the field at once and write to preferences in a
 * coroutine launched on this object's IO scope, so they return without waiting. Getters return the
 * cached field when it is non-null; otherwise they block the calling thread to read the first
 * value the preferences flow emits, then cache it. The cached fields answer getters even before
 * the launched writes finish.
 */
package ru.x5.mrm.core.provider.store

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.firstOrNull
import ru.x5.mrm.preferences.AppPreferences
import kotlin.coroutines.CoroutineContext

private const val KEY_STORE_ID = "store_id_key"
private const val KEY_STORE_SAP_ID = "store_sap_id_key"
private const val KEY_STORE_NAME = "store_name_key"

class StoreProviderPrefsImpl(
    private val appPreferences: AppPreferences
): StoreProvider, CoroutineScope {

    /**
     * SupervisorJob stops one failed preferences write from cancelling the scope, so later setters
     * can still launch writes; Dispatchers.IO keeps those writes off the caller's thread.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.IO + SupervisorJob()

    private var storeId: Long? = null
    private var storeSapCode: String? = null
    private var storeName: String? = null

    override fun setId(id: Long?) {
        storeId = id

        // Fire-and-forget: the setter returns before this write completes, while getId already
        // sees the new value through the field.
        launch {
            appPreferences.putLong(
                key = KEY_STORE_ID,
                value = id
            )
        }
    }

    override fun getId(): Long? {
        if(storeId != null){
            return storeId
        } else {
            // Blocks the caller until the flow emits once; if it yields null or ends without
            // emitting, the field stays null and the next call reads storage again.
            storeId = runBlocking {
                appPreferences.getLong(
                    key = KEY_STORE_ID
                ).firstOrNull()
            }
        }
        return storeId
    }

    override fun setSapCode(sapId: String?) {
        storeSapCode = sapId

        launch {
            appPreferences.putString(
                key = KEY_STORE_SAP_ID,
                value = sapId
            )
        }
    }

    override fun getSapCode(): String? {
        if(storeSapCode != null){
            return storeSapCode
        } else {
            storeSapCode = runBlocking {
                appPreferences.getString(
                    key = KEY_STORE_SAP_ID
                ).firstOrNull()
            }
        }
        return storeSapCode
    }

    override fun setStoreName(name: String?) {
        storeName = name

        launch {
            appPreferences.putString(
                key = KEY_STORE_NAME,
                value = name
            )
        }
    }

    @Throws(InterruptedException::class)
    override fun getStoreName(): String? {
        if(storeName != null){
            return storeName
        } else {
            // Same cache-miss read as getId; runBlocking is where the declared
            // InterruptedException arises if the waiting thread is interrupted.
            storeName = runBlocking {
                appPreferences.getString(
                    key = KEY_STORE_NAME
                ).firstOrNull()
            }
        }
        return storeName
    }

    /**
     * Fields reset at once, and the storage clear completes before returning, blocking the caller.
     */
    override fun clear() {
        storeId = null
        storeSapCode = null
        storeName = null

        runBlocking {
            appPreferences.clearAll()
        }
    }
}
