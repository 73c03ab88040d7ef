/*
 * Holds a plu and the openWriteOffListAfterComplete flag, which defaults to false.
 */
package ru.x5.dalnetra.mrm_una.bridge.router.parameters

class WriteOffDetailsData(
    val plu: String,
    val openWriteOffListAfterComplete: Boolean = false,
)
