/*
 * Copies the code, name and picture URI of an excise mark kind response straight into the domain
 * ExciseMarkKind. The return type is inferred from the constructor call.
 */
package ru.x5.aura.mgk.features.incomings.data.mapper.excise

import ru.x5.aura.mgk.common.data.mapper.Mapper
import ru.x5.aura.mgk.features.incomings.data.api.model.excise.ExciseMarkKindResponse
import ru.x5.aura.mgk.features.incomings.domain.model.ExciseMarkKind

class ExciseMarkKindMapper : Mapper<ExciseMarkKindResponse, ExciseMarkKind> {

    override fun map(t: ExciseMarkKindResponse) = ExciseMarkKind(
        code = t.code,
        name = t.name,
        pictureUri = t.pictureUri
    )
}
