/*
 * Converts supplier codes between the domain and DTO enums in both directions, one to one for RC,
 * PP and KDK; null input, or any constant not listed, maps to null.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.mapper

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.model.SupplierCodeDto
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.SupplierCode

object SupplierCodeMapper {

    fun toDto(code: SupplierCode?): SupplierCodeDto? = when (code) {
        SupplierCode.RC -> SupplierCodeDto.RC
        SupplierCode.PP -> SupplierCodeDto.PP
        SupplierCode.KDK -> SupplierCodeDto.KDK
        else -> null
    }

    fun fromDto(dto: SupplierCodeDto?): SupplierCode? = when (dto) {
        SupplierCodeDto.RC -> SupplierCode.RC
        SupplierCodeDto.PP -> SupplierCode.PP
        SupplierCodeDto.KDK -> SupplierCode.KDK
        else -> null
    }
}
