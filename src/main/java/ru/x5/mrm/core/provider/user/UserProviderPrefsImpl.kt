/*
 * Keeps the current user's id, name, position, role and employee number in memory, backed by
 * AppPreferences under fixed keys. Each setter updates its field at once, then writes to
 * preferences in a coroutine on the IO dispatcher without waiting, so a getter called afterwards
 * returns the cached value. Each getter reads preferences only while its field is null, blocking
 * the caller until the first emitted value arrives. clear empties the cache and waits for the
 * preferences to be wiped.
 */
package ru.x5.mrm.core.provider.user

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

import ru.x5.mrm.core.model.Role
import ru.x5.mrm.preferences.AppPreferences

class UserProviderPrefsImpl(
    private val appPreferences: AppPreferences,
) : UserProvider, CoroutineScope {

    private var userId: Int? = null
    private var userName: String? = null
    private var position: String? = null
    private var userRole: Role? = null
    private var userNumber: String? = null

    /**
     * SupervisorJob keeps one failed write from cancelling the scope, so later setters can still
     * launch their writes.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.IO + SupervisorJob()


    override fun setId(id: Int) {
        userId = id
        // The setter returns before the value is persisted.
        launch {
            appPreferences.putInt(key = "user_id_key", value = id)
        }
    }

    override fun getId(): Int? {
        if (userId != null) {
            return userId
        }
        // Blocks the calling thread until the first value is emitted; a null result is not cached,
        // so the next call reads preferences again.
        userId = runBlocking {
            appPreferences.getInt(key = "user_id_key").firstOrNull()
        }
        return userId
    }

    override fun setUsername(username: String) {
        userName = username
        launch {
            appPreferences.putString(key = "username_key", value = username)
        }
    }

    override fun getUsername(): String? {
        if (userName != null) {
            return userName
        }
        userName = runBlocking {
            appPreferences.getString(key = "username_key").firstOrNull()
        }
        return userName
    }

    override fun setPosition(position: String?) {
        this.position = position
        launch {
            appPreferences.putString(key = "position", value = position)
        }
    }

    override fun getPosition(): String? {
        if (position == null) {
            position = runBlocking {
                appPreferences.getString(key = "position").firstOrNull()
            }
        }
        return position
    }

    override fun setRole(role: Role) {
        userRole = role
        launch {
            appPreferences.putInt(key = "role_key", value = role.role)
        }
    }

    override fun getRole(): Role? {
        if (userRole != null) {
            return userRole
        }
        // The stored int is compared with each Role's role value; an int with no matching Role
        // yields null, so the lookup repeats on the next call.
        userRole = runBlocking {
            appPreferences.getInt(key = "role_key")
                .map {
                    Role.entries.find { role ->
                        role.role == it
                    }
                }
                .firstOrNull()
        }
        return userRole
    }

    override fun setEmployeeNumber(number: String) {
        userNumber = number
        launch {
            appPreferences.putString(key = "employee_number_key", value = number)
        }
    }

    override fun getEmployeeNumber(): String? {
        if (userNumber != null) {
            return userNumber
        }
        userNumber = runBlocking {
            appPreferences.getString(key = "employee_number_key").firstOrNull()
        }
        return userNumber
    }

    override fun clear() {
        userId = null
        userName = null
        position = null
        userRole = null
        userNumber = null
        // Unlike the setters, this waits until the preferences are cleared before returning.
        runBlocking {
            appPreferences.clearAll()
        }
    }
}
