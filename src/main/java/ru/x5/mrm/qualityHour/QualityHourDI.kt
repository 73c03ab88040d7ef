/*
 * Registers the quality-hour feature's Koin definitions: the two API clients and the shared
 * repository are factories built anew on each request, while each screen's repository, interactor
 * and state manager sit in a named scope. A scope with the matching qualifier must be opened
 * before those classes are resolved, and some loaded module must define a Retrofit instance.
 */
package ru.x5.mrm.qualityHour

import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import ru.x5.mrm.inventory.adaptation.data.api.InventoryLocalApi
import ru.x5.mrm.qualityHour.data.QualityHourApi
import ru.x5.mrm.qualityHour.data.QualityHourRepository
import ru.x5.mrm.qualityHour.departmentList.data.DepartmentListRepository
import ru.x5.mrm.qualityHour.departmentList.domain.DepartmentListInteractor
import ru.x5.mrm.qualityHour.departmentList.ui.DepartmentListStateManager
import ru.x5.mrm.qualityHour.productDetail.data.ProductDetailRepository
import ru.x5.mrm.qualityHour.productDetail.domain.ProductDetailInteractor
import ru.x5.mrm.qualityHour.productDetail.ui.ProductDetailStateManager
import ru.x5.mrm.qualityHour.productList.data.ProductListRepository
import ru.x5.mrm.qualityHour.productList.domain.ProductListInteractor
import ru.x5.mrm.qualityHour.productList.ui.ProductListStateManager

val qualityHourModule = module {
    // Both API interfaces come from the same Retrofit instance, so they share its base URL and
    // converters.
    factory { get<Retrofit>().create(QualityHourApi::class.java) }
    factory { get<Retrofit>().create(InventoryLocalApi::class.java) }
    factory { QualityHourRepository(get(), get(), get(), get()) }

    // Within one scope instance each scoped object is created once, so repeated lookups return the
    // same objects until the scope is closed.
    scope(named("DEPARTMENT_LIST")) {
        scoped { DepartmentListRepository(get(), get(), get(), get()) }
        scoped { DepartmentListInteractor(get(), get()) }
        scoped { DepartmentListStateManager(get()) }
    }

    scope(named("PRODUCT_LIST")) {
        scoped { ProductListRepository(get(), get(), get(), get()) }
        scoped { ProductListInteractor(get(), get()) }
        scoped { ProductListStateManager(get()) }
    }

    scope(named("PRODUCT_DETAIL")) {
        scoped { ProductDetailRepository(get(), get(), get()) }
        scoped { ProductDetailInteractor(get(), get()) }
        scoped { ProductDetailStateManager(get()) }
    }
}
