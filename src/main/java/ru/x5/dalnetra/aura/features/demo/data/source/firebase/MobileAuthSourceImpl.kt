/*
 * Adapts Firebase email/password authentication, through the multiplatform Firebase wrapper, to
 * the AuthSource contract, turning SDK results into DemoProfileInfo and SDK exceptions into the
 * demo domain error types. Every operation switches to Dispatchers.IO and works through the single
 * firebaseAuth instance, so each one acts on whichever user that instance holds at the moment.
 * register and login set up that session, getProfileInfo, sendEmailVerification, updateProfileInfo
 * and deleteProfile read or change it, and signOut clears it. When nobody is signed in, the
 * methods that need a user do nothing, except getProfileInfo, which returns null.
 */
package ru.x5.dalnetra.aura.features.demo.data.source.firebase

import co.touchlab.kermit.Logger

import com.google.firebase.FirebaseTooManyRequestsException
import com.google.firebase.auth.FirebaseAuthException
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import com.google.firebase.auth.FirebaseAuthWeakPasswordException

import dev.gitlive.firebase.Firebase
import dev.gitlive.firebase.auth.EmailAuthProvider
import dev.gitlive.firebase.auth.FirebaseAuth
import dev.gitlive.firebase.auth.auth

import kotlin.coroutines.cancellation.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

import ru.x5.dalnetra.aura.features.demo.data.source.AuthSource
import ru.x5.dalnetra.aura.features.demo.domain.model.DemoProfileInfo
import ru.x5.dalnetra.aura.features.demo.domain.model.EmailHasNotBeenVerifiedYetDemoError
import ru.x5.dalnetra.aura.features.demo.domain.model.EmailVerificationTooManyRequests
import ru.x5.dalnetra.aura.features.demo.domain.model.InvalidCredentialsDemoError
import ru.x5.dalnetra.aura.features.demo.domain.model.UnknownDemoError
import ru.x5.dalnetra.aura.features.demo.domain.model.UserAlreadyExistsDemoError
import ru.x5.dalnetra.aura.features.demo.domain.model.WeakUserPasswordDemoError
import ru.x5.dalnetra.platform.core.utils.PlatformType
import ru.x5.dalnetra.platform.core.utils.getPlatform

/**
 * Реализация, которая заворачивает Firebase SDK и прокидывает в интерфейс [AuthSource].
 */
class MobileAuthSourceImpl : AuthSource {

    /**
     * Obtained once when the object is built and shared by all methods; its current user is the
     * session state that register, login and signOut change and the other methods read.
     */
    val firebaseAuth: FirebaseAuth = Firebase.auth

    /**
     * Returns normally only when the account was created; the result is used only for verbose
     * logging, and failures reach the caller as the domain errors mapped below.
     */
    override suspend fun register(email: String, password: String) {
        withContext(Dispatchers.IO) {
            try {
                val result = firebaseAuth.createUserWithEmailAndPassword(email, password)
                Logger.v("register(): firebase user [${result.user}]")
                Logger.v("register(): auth credential [${result.credential}]")
                Logger.v("register(): addition user info [${result.additionalUserInfo}]")
            } catch (throwable: Throwable) {
                // Only collision and weak-password failures get specific errors; cancellation is
                // rethrown as-is; everything else, including network failures, maps to
                // UnknownDemoError carrying the original message.
                when (throwable) {
                    is FirebaseAuthUserCollisionException -> throw UserAlreadyExistsDemoError(
                        "user already exists",
                        throwable
                    )

                    is FirebaseAuthWeakPasswordException -> throw WeakUserPasswordDemoError(
                        "weak password",
                        throwable
                    )

                    is CancellationException -> throw throwable

                    else -> throw UnknownDemoError(throwable.message, throwable)
                }
            }
        }
    }

    /**
     * Succeeds only when sign-in works and the returned user's email is verified. If the result
     * carries no user, the verification check is skipped and the call returns normally.
     */
    override suspend fun login(email: String, password: String) {
        withContext(Dispatchers.IO) {
            try {
                val result = firebaseAuth.signInWithEmailAndPassword(email, password)
                Logger.v("login(): firebase user [${result.user}]")
                Logger.v("login(): auth credential [${result.credential}]")
                Logger.v("login(): addition user info [${result.additionalUserInfo}]")
                result.user?.let { user ->
                    if (!user.isEmailVerified) {
                        // This is thrown inside the try block, so the catch below receives it as
                        // well.
                        throw EmailHasNotBeenVerifiedYetDemoError(
                            "Email has not been verified, can't login. Verification is required.",
                            IllegalStateException("Email has not been verified, can't login. Verification is required.")
                        )
                    }
                }
            } catch (throwable: Throwable) {
                // EmailHasNotBeenVerifiedYetDemoError needs its own pass-through branch, because
                // otherwise it would reach else and be rewrapped as UnknownDemoError. Rate
                // limiting during sign-in is reported with the same
                // EmailVerificationTooManyRequests type that sendEmailVerification uses.
                when (throwable) {
                    is FirebaseAuthInvalidCredentialsException -> throw InvalidCredentialsDemoError(
                        "invalid credentials",
                        throwable
                    )

                    is FirebaseTooManyRequestsException -> throw EmailVerificationTooManyRequests(
                        "Too many verification requests",
                        throwable
                    )

                    is EmailHasNotBeenVerifiedYetDemoError -> throw throwable

                    is CancellationException -> throw throwable

                    else -> throw UnknownDemoError(throwable.message, throwable)
                }
            }
        }
    }

    /**
     * Builds the profile from the user already held by firebaseAuth, without any call in this code
     * beyond reading currentUser. It returns null when nobody is signed in, for example right
     * after signOut.
     */
    override suspend fun getProfileInfo(): DemoProfileInfo? {
        return withContext(Dispatchers.IO) {
            val currentUser = firebaseAuth.currentUser
            if (currentUser != null) {
                DemoProfileInfo(
                    currentUser.email!!,
                    currentUser.displayName,
                    currentUser.photoURL,
                    currentUser.isEmailVerified
                )
            } else {
                null
            }
        }
    }

    /**
     * With no signed-in user, nothing is sent and the call returns normally.
     */
    override suspend fun sendEmailVerification() {
        withContext(Dispatchers.IO) {
            try {
                firebaseAuth.currentUser?.sendEmailVerification()
            } catch (t: Throwable) {
                Logger.e("", t)
                // For a cancellation, ensureActive throws when this coroutine itself has been
                // cancelled. Otherwise the exception continues into the mapping below and ends up
                // as UnknownDemoError.
                if (t is CancellationException) {
                    coroutineContext.ensureActive()
                }

                // On iOS any FirebaseAuthException here is treated as too many requests
                when (t) {
                    is FirebaseTooManyRequestsException -> {
                        throw EmailVerificationTooManyRequests("Too many email verification requests", t)
                    }

                    is FirebaseAuthException -> {
                        if (getPlatform().type == PlatformType.IOS) {
                            throw EmailVerificationTooManyRequests("Too many email verification requests", t)
                        } else {
                            // On any platform other than iOS, an auth error other than rate
                            // limiting is reported as UnknownDemoError with the SDK message.
                            throw UnknownDemoError(t.message, t)
                        }
                    }

                    else -> {
                        throw UnknownDemoError(t.message, t)
                    }
                }
            }
        }
    }

    /**
     * Ends the session held by firebaseAuth, so later getProfileInfo calls return null until the
     * next login or register. Errors are not mapped and reach the caller unchanged.
     */
    override suspend fun signOut() {
        withContext(Dispatchers.IO) {
            firebaseAuth.signOut()
        }
    }

    /**
     * Does nothing without a signed-in user. Name and photo URL are written with updateProfile
     * first, and then the same user object is handed to updateCurrentUser. SDK exceptions from
     * either call reach the caller unmapped.
     */
    override suspend fun updateProfileInfo(profileInfo: DemoProfileInfo) {
        withContext(Dispatchers.IO) {
            firebaseAuth.currentUser?.let { currentUser ->
                currentUser.updateProfile(displayName = profileInfo.name, photoUrl = profileInfo.photoUrl)
                firebaseAuth.updateCurrentUser(currentUser)
            }
        }
    }

    /**
     * Does nothing if no user is signed in. The password is checked by reauthenticating against
     * the user's own email before delete runs, so a wrong password stops the call before the
     * account is removed.
     */
    override suspend fun deleteProfile(password: String) {
        withContext(Dispatchers.IO) {
            firebaseAuth.currentUser?.let { currentUser ->
                try {
                    // Re-authenticate before deleting the account
                    val credential = EmailAuthProvider.credential(currentUser.email!!, password)
                    currentUser.reauthenticate(credential)

                    currentUser.delete()
                } catch (throwable: Throwable) {
                    Logger.e("delete profile exception [${throwable.message}]", throwable)
                    // A rejected password becomes InvalidCredentialsDemoError, and cancellation is
                    // rethrown untouched. Any other failure from reauthentication or deletion
                    // becomes UnknownDemoError.
                    when (throwable) {
                        is FirebaseAuthInvalidCredentialsException -> {
                            throw InvalidCredentialsDemoError("invalid credentials", throwable)
                        }

                        is CancellationException -> throw throwable

                        else -> {
                            throw UnknownDemoError(throwable.message, throwable)
                        }
                    }
                }
            }
        }
    }
}
