package ru.x5.dalnetra.reporting.data.ts5.ebitdar.detail.repository

import kotlin.coroutines.cancellation.CancellationException
import kotlin.time.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus
import kotlinx.datetime.number
import kotlinx.datetime.toLocalDateTime
import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnit
import ru.x5.dalnetra.aura.common.features.orgunit.domain.useCase.GetSelectedOrgUnitUseCase
import ru.x5.dalnetra.reporting.data.ts5.ebitdar.detail.api.EbitdarDetailTS5Api
import ru.x5.dalnetra.reporting.data.ts5.ebitdar.detail.mapper.toDomain
import ru.x5.dalnetra.reporting.domain.ts5.ebitdar.detail.model.EbitdarDetailModel
import ru.x5.dalnetra.reporting.domain.ts5.ebitdar.detail.model.EbitdarType
import ru.x5.dalnetra.reporting.domain.ts5.ebitdar.detail.repository.EbitdarDetailTS5Repository

class EbitdarDetailTS5RepositoryImpl(
    private val api: EbitdarDetailTS5Api,
    private val getSelectedOrgUnitUseCase: GetSelectedOrgUnitUseCase
) : EbitdarDetailTS5Repository {

    /**
     * The zone is read once, when the repository is created, so "today" follows the device's
     * default zone and not the server's.
     */
    private val timeZone = TimeZone.currentSystemDefault()

    override suspend fun getTable(sap: String?, type: EbitdarType): Result<EbitdarDetailModel> {

        val today = Clock.System.now().toLocalDateTime(timeZone).date

        val year: Int
        val month: Int

        when (type) {
            EbitdarType.FORECAST -> {
                year = today.year
                month = today.month.number
            }

            // Subtracts one month from the first day of the current month, so the result never
            // lands on a day the shorter month lacks; a day in March of year Y gives February of
            // Y, and any January gives December of Y minus one.
            EbitdarType.PREVIOUS_MONTH -> {
                val lastMonth = today.let { date ->
                    kotlinx.datetime.LocalDate(date.year, date.month.number, 1).minus(
                        kotlinx.datetime.DatePeriod(months = 1)
                    )
                }
                year = lastMonth.year
                month = lastMonth.month.number
            }
        }

        return try {
            // With no sap given, the selected org unit is cast to OrgUnit.Store; a non-store unit
            // throws inside the try and becomes a failure, and a null sapCode becomes an empty
            // string.
            val sapCode = sap ?: (getSelectedOrgUnitUseCase() as OrgUnit.Store).sapCode.orEmpty()
            val response = api.getEbitdarForecast(
                sapCode = sapCode,
                year = year,
                month = month
            )
            Result.success(response.toDomain())
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            Result.failure(t)
        }
    }

}
