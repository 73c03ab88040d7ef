package ru.x5.mrm.gk.auth.data

import android.util.Base64

/**
 * Turns a login and a password into the value of a basic Authorization header.
 */
class Encrypter {

    /**
     * "Basic " followed by "login:password" in Base64 (UTF-8, no line breaks).
     */
    fun basicAuthToken(login: String, password: String): String =
        "Basic " + Base64.encodeToString("$login:$password".toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
}
