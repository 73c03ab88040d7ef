/*
 * Koin module that builds Retrofit API interfaces and binds repository implementations to their
 * interfaces, giving each its API or, for attachments, a file provider, download API and DAO.
 * Every binding is a factory, so each injection builds a new instance.
 */
package ru.x5.mrm.domain

import org.koin.dsl.module
import retrofit2.Retrofit
import ru.x5.mrm.core.provider.file.FileProvider
import ru.x5.mrm.database.dao.AttachmentDao
import ru.x5.mrm.domain.attachment.AttachmentRepository
import ru.x5.mrm.domain.attachment.AttachmentRepositoryImpl
import ru.x5.mrm.domain.basket.BasketApi
import ru.x5.mrm.domain.basket.BasketRepository
import ru.x5.mrm.domain.basket.BasketRepositoryImpl
import ru.x5.mrm.domain.product.ProductApi
import ru.x5.mrm.domain.product.ProductRepository
import ru.x5.mrm.domain.product.ProductRepositoryImpl
import ru.x5.mrm.domain.statistics.data.StatisticsApi
import ru.x5.mrm.network.FileDownloadApi

val domainModule = module {

    // Needs a Retrofit binding from another loaded module; each resolution calls create again.
    factory { get<Retrofit>().create(StatisticsApi::class.java) }
    factory { get<Retrofit>().create(BasketApi::class.java) }
    factory { get<Retrofit>().create(ProductApi::class.java) }

    factory<ProductRepository> { ProductRepositoryImpl(get<ProductApi>()) }
    // FileProvider, FileDownloadApi and AttachmentDao must be bound in another module, or
    // resolution fails on injection.
    factory<AttachmentRepository> {
        AttachmentRepositoryImpl(get<FileProvider>(), get<FileDownloadApi>(), get<AttachmentDao>())
    }
    factory<BasketRepository> { BasketRepositoryImpl(get<BasketApi>()) }
}
