/*
 * Models a QR-code link result: a serializable success with the registered count, or a failure
 * that is either a payload-free incorrect-QR marker or a serializable error body.
 */
package ru.x5.dalnetra.aura.features.main.orange.linkQrCode.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

sealed interface LinkQrCodeResponse {

    @Serializable
    data class Success(@SerialName("qr_count_registered")val countRegistered: Int): LinkQrCodeResponse

    sealed interface Failure: LinkQrCodeResponse {

        data object IncorrectQR: Failure

        @Serializable
        data class Body(val detail: Detail): Failure {

            @Serializable
            data class Detail(
                @SerialName("error_code")val errorCode: String,
                @SerialName("error_description")val errorMessage: String,
            )
        }
    }
}
