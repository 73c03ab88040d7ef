/*
 * Registers Koin factories for the promo calendar data layer: an API built from two named HTTP
 * clients, and a repository that takes that API plus product, database, category and user info
 * dependencies. Each injection creates a new instance.
 */
package ru.x5.dalnetra.taskManager.features.processes.promoCalendar.data

import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.database.dao.DepartmentDao
import ru.x5.dalnetra.aura.common.database.dao.EmployeeDao
import ru.x5.dalnetra.aura.common.database.dao.PriceTagDao
import ru.x5.dalnetra.aura.common.database.dao.PromoDao
import ru.x5.dalnetra.aura.common.features.categories.domain.repository.CategoryRepository
import ru.x5.dalnetra.aura.common.features.products.data.api.ProductApi
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.taskManager.features.processes.promoCalendar.data.api.PromoCalendarApi
import ru.x5.dalnetra.taskManager.features.processes.promoCalendar.data.api.PromoCalendarApiImpl
import ru.x5.dalnetra.taskManager.features.processes.promoCalendar.data.repository.PromoCalendarRepositoryImpl
import ru.x5.dalnetra.taskManager.features.processes.promoCalendar.domain.repository.PromoCalendarRepository

val promoCalendarDataModule = module {

    // The named qualifiers pick which HTTP client fills each constructor argument. The bind
    // exposes the result as PromoCalendarApi.
    factory {
        PromoCalendarApiImpl(
            get(named("AuraHttpPrivateApiClient")),
            get(named("GkHttpPrivateApiClient"))
        )
    } bind PromoCalendarApi::class

    // The API is resolved through the PromoCalendarApi binding above. The other types must come
    // from modules loaded alongside this one, or Koin fails when it creates the repository.
    factory {
        PromoCalendarRepositoryImpl(
            get<PromoCalendarApi>(),
            get<ProductApi>(),
            get<PromoDao>(),
            get<CategoryRepository>(),
            get<EmployeeDao>(),
            get<DepartmentDao>(),
            get<PriceTagDao>(),
            get<UserInfoStorage>(),
        )
    } bind PromoCalendarRepository::class
}
