/*
 * Lists system names; each value is exactly its constant's name.
 */
package ru.x5.aura.support.features.aichat.domain.model

enum class SystemName(val value: String) {

    IXI("IXI"),
    BZ_AI("BZ_AI"),
    ROUTER("ROUTER"),
    IXI_KAFKA_SWITCH("IXI_KAFKA_SWITCH")

}
