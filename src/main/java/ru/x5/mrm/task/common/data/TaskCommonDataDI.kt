/*
 * Koin module that creates the reassign API from the injected Retrofit and supplies a repository
 * pairing it with the task DAO.
 */
package ru.x5.mrm.task.common.data

import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit
import ru.x5.mrm.database.dao.TaskDao

val taskCommonDataModule = module {
    factory<ReassignApi> { get<Retrofit>().create(ReassignApi::class.java) }

    // Factory makes a new repository per lookup; bind also registers it under the
    // ReassignRepository interface.
    factory {
        ReassignRepositoryImpl(
            get<ReassignApi>(),
            get<TaskDao>()
        )
    } bind ReassignRepository::class
}
