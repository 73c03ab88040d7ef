/*
 * Receipt is a serializable record of an incoming delivery that implements AbsReceipt and adds
 * act, QR, supplier, trailer and container details. The nested SealStatus pairs a display name,
 * action and photo flag with a SealStatusCode, and its checks classify a seal by that code alone.
 * The companion object splits a slash-separated driver string into a list.
 */
package ru.x5.aura.mgk.features.incomings.domain.model

import kotlinx.serialization.Serializable

/**
 * Among the constructor fields only verified is a var. codeQRVersion falls back to
 * CODE_QR_VERSION_AUTODETECT when the value is not given.
 */
@Serializable
class Receipt(
    override val receiptId: String,
    override val carNumber: String?,
    override val invoiceNumber: String?,
    override val dateTime: String?,
    override val supplierId: String?,
    override val supplierQrNumber: String?,
    override val driver: String?,
    override val rawQr: String?,
    override val unloadedQuantity: Double,
    override val unloadedLines: Int,
    override val node: String?,
    override val noVerifyReception: Boolean?,
    override val invoiceLines: Int,
    override val sent: Boolean,
    override val sentDate: Date?,
    override val hasProducts: Boolean,
    override var verified: Boolean,
    val codeQR2del: String?,
    val numberAct: String?,
    val dateAct: String?,
    val codeQRVersion: Int = CODE_QR_VERSION_AUTODETECT,
    val supplier: Contractor?,
    val merchandisingId: String?,
    val localOutgoingId: Long?,
    val idTrailer: String?,
    val trailerNumber: String?,
    val trailerContainer: String?,
    val containerNumber: String?,
    val localContainerOutgoingId: Long?,
    val trailer: Trailer?,
    private val canLoad: Boolean?,
) : AbsReceipt {

    @Serializable
    data class SealStatus(
        val name: String,
        val code: SealStatusCode,
        val action: String,
        val needPhoto: Boolean,
        val info: String?,
    ) {
        /**
         * True only for the three OTHER_STORE codes. DAMAGED, ABSENT and NUMBER_INCORRECT without
         * that suffix give false.
         */
        val hasViolationFromOtherStore: Boolean
            get() = code == SealStatusCode.DAMAGED_OTHER_STORE ||
                    code == SealStatusCode.ABSENT_OTHER_STORE ||
                    code == SealStatusCode.NUMBER_INCORRECT_OTHER_STORE

        fun isUnbroken(): Boolean {
            return code == SealStatusCode.UNBROKEN
        }

        fun isNumberIncorrect(): Boolean {
            return code == SealStatusCode.NUMBER_INCORRECT
        }

        /**
         * True for exactly two codes, UNBROKEN and NUMBER_INCORRECT. Every damaged, absent or
         * other-store code gives false.
         */
        fun requiresSealNumberCheck(): Boolean {
            return isUnbroken() || isNumberIncorrect()
        }
    }

    @Serializable
    enum class SealStatusCode {
        UNBROKEN,
        DAMAGED,
        ABSENT,
        NUMBER_INCORRECT,
        DAMAGED_OTHER_STORE,
        ABSENT_OTHER_STORE,
        NUMBER_INCORRECT_OTHER_STORE;

        companion object {
            /**
             * Matches the constant name exactly and is case-sensitive. A null or unknown name
             * returns null instead of throwing as valueOf would.
             */
            fun getByName(sealStatusCodeName: String?) = entries.firstOrNull { valueItem -> valueItem.name == sealStatusCodeName }
        }
    }

    companion object {
        fun convertToDriversList(drivers: String?): List<String>? {
            // Parts are not trimmed. "A/ /B//" splits to ["A"," ","B","",""] and filters to
            // ["A","B"], but "A / B" keeps ["A "," B"]. Null input returns null and an empty
            // string returns an empty list.
            return drivers?.split("/")?.filter { it.isNotBlank() }
        }
    }
}
