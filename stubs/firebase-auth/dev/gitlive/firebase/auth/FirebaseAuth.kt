// Stand-in for the GitLive Firebase Auth SDK (dev.gitlive:firebase-auth, whose Android artifact and the Firebase Auth
// SDK under it are not served by any registry here): e-mail and password accounts kept in this process, with only
// the members that the demo's auth source calls. There is no mail service: sending the verification e-mail marks the
// address verified, as following its link would.
package dev.gitlive.firebase.auth

import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import com.google.firebase.auth.FirebaseAuthWeakPasswordException
import dev.gitlive.firebase.Firebase

val Firebase.auth: FirebaseAuth get() = FirebaseAuth.instance

class AuthCredential internal constructor(val email: String, val password: String)

object EmailAuthProvider {
    fun credential(email: String, password: String): AuthCredential = AuthCredential(email, password)
}

class AdditionalUserInfo internal constructor(val isNewUser: Boolean)

class AuthResult internal constructor(
    val user: FirebaseUser?,
    val credential: AuthCredential?,
    val additionalUserInfo: AdditionalUserInfo?,
)

class FirebaseUser internal constructor(private val auth: FirebaseAuth, internal val account: FirebaseAuth.Account) {
    val email: String? get() = account.email
    val displayName: String? get() = account.displayName
    val photoURL: String? get() = account.photoUrl
    val isEmailVerified: Boolean get() = account.isEmailVerified

    suspend fun sendEmailVerification() {
        account.isEmailVerified = true
    }

    suspend fun updateProfile(displayName: String? = this.displayName, photoUrl: String? = this.photoURL) {
        account.displayName = displayName
        account.photoUrl = photoUrl
    }

    suspend fun reauthenticate(credential: AuthCredential) {
        // A credential for another e-mail also fails here as a wrong password, where Firebase
        // reports a user mismatch; the e-mail is compared case-sensitively although accounts are
        // keyed in lower case.
        if (credential.email != account.email || credential.password != account.password) {
            throw FirebaseAuthInvalidCredentialsException("ERROR_WRONG_PASSWORD", "The password is invalid.")
        }
    }

    /**
     * Deletes at once, unlike Firebase, which can refuse with a recent-login-required error when
     * the user signed in too long ago.
     */
    suspend fun delete() {
        auth.remove(account)
    }

    override fun toString(): String = "FirebaseUser(email=${account.email})"
}

class FirebaseAuth private constructor() {

    internal class Account(val email: String, val password: String) {
        var displayName: String? = null
        var photoUrl: String? = null
        var isEmailVerified: Boolean = false
    }

    private val accounts = mutableMapOf<String, Account>()

    /**
     * Starts null in every process, whereas Firebase Auth keeps the signed-in user on the device
     * and restores it at the next launch.
     */
    var currentUser: FirebaseUser? = null
        private set

    suspend fun createUserWithEmailAndPassword(email: String, password: String): AuthResult = synchronized(this) {
        if (accounts.containsKey(email.lowercase())) {
            throw FirebaseAuthUserCollisionException(
                "ERROR_EMAIL_ALREADY_IN_USE",
                "The email address is already in use by another account.",
            )
        }
        if (password.length < MIN_PASSWORD_LENGTH) {
            throw FirebaseAuthWeakPasswordException(
                "ERROR_WEAK_PASSWORD",
                "The given password is invalid.",
                "Password should be at least $MIN_PASSWORD_LENGTH characters",
            )
        }
        val account = Account(email, password)
        accounts[email.lowercase()] = account
        signedIn(account, isNewUser = true)
    }

    suspend fun signInWithEmailAndPassword(email: String, password: String): AuthResult = synchronized(this) {
        val account = accounts[email.lowercase()]
        if (account == null || account.password != password) {
            throw FirebaseAuthInvalidCredentialsException(
                "ERROR_INVALID_CREDENTIAL",
                "The supplied auth credential is incorrect.",
            )
        }
        signedIn(account, isNewUser = false)
    }

    suspend fun updateCurrentUser(user: FirebaseUser) {
        synchronized(this) {
            if (accounts[user.account.email.lowercase()] === user.account) currentUser = user
        }
    }

    suspend fun signOut() {
        synchronized(this) { currentUser = null }
    }

    internal fun remove(account: Account) {
        synchronized(this) {
            accounts.remove(account.email.lowercase())
            if (currentUser?.account === account) currentUser = null
        }
    }

    private fun signedIn(account: Account, isNewUser: Boolean): AuthResult {
        val user = FirebaseUser(this, account)
        currentUser = user
        return AuthResult(user, EmailAuthProvider.credential(account.email, account.password), AdditionalUserInfo(isNewUser))
    }

    companion object {
        private const val MIN_PASSWORD_LENGTH = 6
        internal val instance = FirebaseAuth()
    }
}
