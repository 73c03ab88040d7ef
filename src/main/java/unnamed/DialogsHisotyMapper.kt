package unnamed

import ru.x5.aura.support.features.aichat.data.mapper.toDomain
import ru.x5.aura.support.features.aichat.data.model.DialogsApiModel
import ru.x5.aura.support.features.aichat.domain.model.DialogsPage

fun DialogsApiModel.toDomain(): DialogsPage? {
    // Both response and meta must be non-null, while pagination may be missing, which leaves all
    // three numbers null.
    return if (this.response != null && this.meta != null) {
        DialogsPage(
            this.response.map { it.toDomain() },
            this.meta.pagination?.page,
            this.meta.pagination?.pageSize,
            this.meta.pagination?.total
        )
    } else {
        // A missing response or meta yields null instead of a partial page.
        null
    }
}
