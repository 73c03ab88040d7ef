/*
 * An immutable, serializable state that records which confirmations have been given for a release.
 * Each event returns a copy with one confirmation added and useEnteredTn turned on. A failed
 * attempt either keeps these flags or drops back to DEFAULT, depending on the error.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions

import kotlinx.serialization.Serializable
import ru.x5.aura.mgk.common.domain.exception.GkErrorData
import ru.x5.aura.mgk.features.incomings.domain.model.ReceiptReleaseWarning
import ru.x5.aura.mgk.features.incomings.domain.model.exception.CheckReleaseException
import ru.x5.aura.mgk.features.incomings.domain.model.exception.WeakVSDReleaseConfirmationException

@Serializable
data class ExternalIncomingsCredentialController(
    val isAgreeWithViolation: Boolean = false,
    val isForceVSD: Boolean = false,
    val releaseWarning: ReceiptReleaseWarning? = null,
    val useEnteredTn: Boolean = false,
) {
    @Serializable
    sealed interface Event {
        data object ApplyWithViolation : Event

        data class ApplyWithConfirmWarning(val releaseWarning: ReceiptReleaseWarning) : Event

        data class ApplyWithConfirmIndividualWarning(
            val releaseWarning: ReceiptReleaseWarning,
            val confirmIndividualWarningCode: String,
        ) : Event

        data object ApplyWithVSDWarning : Event
    }

    /**
     * Nothing is mutated; each branch builds a new instance with copy. The when has no else
     * branch, so a new subtype of the sealed Event must get its own branch here.
     */
    fun handleEvent(event: Event): ExternalIncomingsCredentialController {
        return when (event) {
            Event.ApplyWithViolation -> copy(isAgreeWithViolation = true, useEnteredTn = true)
            is Event.ApplyWithConfirmWarning -> {
                // The warning carried by the event is the base here, so any warning already stored
                // is replaced rather than merged.
                val newReleaseWarning = event.releaseWarning.withConfirmWarnings()
                copy(releaseWarning = newReleaseWarning, useEnteredTn = true)
            }

            is Event.ApplyWithConfirmIndividualWarning -> {
                val newReleaseWarning = event.releaseWarning
                    .withConfirmIndividualWarning(event.confirmIndividualWarningCode)
                copy(releaseWarning = newReleaseWarning, useEnteredTn = true)
            }

            // Flags set earlier stay as they are: ApplyWithViolation followed by this event leaves
            // both isAgreeWithViolation and isForceVSD true.
            Event.ApplyWithVSDWarning -> copy(isForceVSD = true, useEnteredTn = true)
        }
    }

    // Errors that ask for a repeated confirmation keep the current state; any other error resets it.
    fun handleGkErrorData(errorData: GkErrorData): ExternalIncomingsCredentialController {
        return if (
            errorData.exception is WeakVSDReleaseConfirmationException
            || errorData.exception is CheckReleaseException
            || errorData.errorCode == "NO_VIOLATION_FOR_PACKING_UNIT"
        ) {
            this
        } else {
            DEFAULT
        }
    }

    fun reset(): ExternalIncomingsCredentialController {
        return DEFAULT
    }

    companion object {
        /**
         * Every flag is false and releaseWarning is null.
         */
        val DEFAULT = ExternalIncomingsCredentialController()
    }
}
