package ru.x5.mrm.actsDisagreement.quantity.palletDetails.data

/**
 * Unlike BoxResponse, this has no stamp or item counts and no serialization.
 */
class BoxData(
    /** Identifier. */
    val id: Int,
    /** Box's number. */
    val number: String,
    /** Status of check. */
    val checkStatus: String,
    /** Is this Box virtual or not. */
    val isVirtual: Boolean,
    /** Box's article. */
    val article: String
)
