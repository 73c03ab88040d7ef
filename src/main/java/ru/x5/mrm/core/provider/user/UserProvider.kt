/*
 * Read and write access to the current user's fields; getters may return null, and only
 * setPosition accepts null as input.
 */
package ru.x5.mrm.core.provider.user

import ru.x5.mrm.core.model.Role

interface UserProvider {

    fun getId(): Int?

    fun setId(id: Int)

    fun getRole(): Role?

    fun setRole(role: Role)

    fun getUsername(): String?

    fun setUsername(username: String)

    fun getEmployeeNumber(): String?

    fun setEmployeeNumber(number: String)

    fun getPosition(): String?

    fun setPosition(position: String?)

    fun clear()
}
