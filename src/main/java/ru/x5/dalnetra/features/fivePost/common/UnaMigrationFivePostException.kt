/*
 * Each distinct outcome is its own exception type, and because the class is sealed a when over
 * them can be exhaustive. Each subclass hands Exception either a message or a cause, never both.
 */
package ru.x5.dalnetra.features.fivePost.common

sealed class UnaMigrationFivePostException(
    override val message: String? = null,
    override val cause: Throwable? = null,
) : Exception(
    message,
    cause
) {
    /**
     * These two carry neither message nor cause, so both stay null.
     */
    class NeedToShowParcelStatusScreen : UnaMigrationFivePostException()
    class NeedCheckPermission : UnaMigrationFivePostException()
    data class CanPutInPostamat(override val message: String?) : UnaMigrationFivePostException(
        message
    )

    /**
     * The cause defaults to null, so this can be raised with no underlying throwable.
     */
    data class ShelvesDisabled(override val cause: Throwable? = null) : UnaMigrationFivePostException(
        cause = cause
    )

    data class AddParcelToBagConflict(override val message: String) :
        UnaMigrationFivePostException(
            message
        )

    data class NeedRedirect(override val message: String?) : UnaMigrationFivePostException(
        message
    )
}
