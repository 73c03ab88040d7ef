/*
 * Turns repository records of excise stamp kinds into domain objects and sends restore requests
 * for one stamp. The listing fills in missing flags, builds photo URLs from the first address the
 * network provider returns, and puts new kinds first.
 */
package ru.x5.mrm.markdown.domain

import ru.x5.mrm.gk.model.markdown.MarkdownRestoreExciseStampRequest
import ru.x5.mrm.gk.provider.GkNetworkProvider
import ru.x5.mrm.markdown.data.RestoreAlcoholStampRepository

internal class RestoreAlcoholStampInteractor(
    private val repository: RestoreAlcoholStampRepository,
    private val gkNetworkProvider: GkNetworkProvider,
) {

    /**
     * Each id is the item's index in the repository's order, assigned before sorting, so ids need
     * not match list positions. The descending sort on isNew is stable: for example, kinds [old A,
     * new B, old C] get ids 0, 1, 2 and come out as B(1), A(0), C(2).
     */
    suspend fun getExciseStampKinds(): List<ExciseStampKind> =
        repository.getExciseStampKinds().mapIndexed { index, exciseStampKind ->
            ExciseStampKind(
                id = index,
                code = exciseStampKind.code,
                name = exciseStampKind.name,
                isNew = exciseStampKind.isNew ?: false,
                photoUrl = exciseStampKind.pictureUri?.let { gkNetworkProvider.getUrl().first().toString() + "/api" + it },
            )
        }.sortedByDescending { it.isNew }

    suspend fun restoreExciseStampKind(
        plu: String,
        series: String,
        number: String,
    ) {
        // The PLU goes to the request's article field and the series to its rank field; errors
        // from the repository propagate to the caller.
        repository.restoreExciseStamp(
            MarkdownRestoreExciseStampRequest(
                article = plu,
                rank = series,
                number = number,
            )
        )
    }
}
