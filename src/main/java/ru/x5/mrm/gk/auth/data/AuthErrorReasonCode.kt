package ru.x5.mrm.gk.auth.data

/**
 * Reason codes GK gives when a sign-in is refused.
 */
enum class AuthErrorReasonCode(val code: String) {
    ACCOUNT_LOCKED("ACCOUNT_LOCKED");

    companion object {
        /**
         * The entry whose code equals [code], or null for an unknown or missing code.
         */
        fun getErrorByCode(code: String?): AuthErrorReasonCode? = entries.firstOrNull { it.code == code }
    }
}
