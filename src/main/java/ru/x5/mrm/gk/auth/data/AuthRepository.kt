package ru.x5.mrm.gk.auth.data

/**
 * Signs a user in to GK with a login and a password.
 */
class AuthRepository(
    private val gkAuthApi: GkKtorAuthApi,
    private val encrypter: Encrypter,
) {

    suspend fun signIn(login: String, password: String): GkAuthResponse =
        gkAuthApi.login(encrypter.basicAuthToken(login, password))
}
