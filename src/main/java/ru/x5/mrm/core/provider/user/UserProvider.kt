package ru.x5.mrm.core.provider.user

import ru.x5.mrm.core.model.Role

interface UserProvider {

    /**
     * Stays null until setId stores a value; read-only from outside.
     */
    val id: Int?

    fun setId(id: Int)

    var role: Role

    var username: String

    var employeeNumber: String

    var position: String

    fun clear()
}
