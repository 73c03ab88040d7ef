/*
 * Maps a violation type response to the domain ViolationType, replacing a null code or name with
 * an empty string so neither domain field is ever null.
 */
package ru.x5.aura.mgk.features.incomings.data.mapper

import ru.x5.aura.mgk.common.data.mapper.Mapper
import ru.x5.aura.mgk.features.incomings.data.api.model.ViolationTypeResponse
import ru.x5.aura.mgk.features.incomings.domain.model.entity.ViolationType

class ViolationTypeMapper : Mapper<ViolationTypeResponse, ViolationType> {

    override fun map(t: ViolationTypeResponse): ViolationType = ViolationType(
        code = t.code.orEmpty(),
        name = t.name.orEmpty()
    )
}
