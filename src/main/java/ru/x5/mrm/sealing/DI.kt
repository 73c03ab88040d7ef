package ru.x5.mrm.sealing

import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.mrm.sealing.actions.SealActionsStateManager
import ru.x5.mrm.sealing.actions.create.CreateSealActionStateManager
import ru.x5.mrm.sealing.actions.details.SealActionDetailsStateManager
import ru.x5.mrm.sealing.domain.sealingDomainModule
import ru.x5.mrm.sealing.filter.SealControlFilterActivity
import ru.x5.mrm.sealing.filter.SealControlFilterStateManager
import ru.x5.mrm.sealing.filter.SealControlFilterViewModel
import ru.x5.mrm.sealing.initialEntry.SealInitialEntryActivity
import ru.x5.mrm.sealing.initialEntry.SealInitialEntryStateManager
import ru.x5.mrm.sealing.initialEntry.SealInitialEntryViewModel
import ru.x5.una.features.employees.profile.domain.useCase.SubscribeOnProfileUseCase

/**
 *  Модуль инъекции зависимостей
 */
val sealingModule = module(createdAtStart = false) {

    //модуль доменных сущностей
    includes(sealingDomainModule)

    //установим хранилище для списка пломб
    scope(named("SEAL_ACTIONS")) {

        //менеджер состояний списка пломб
        scoped { SealActionsStateManager(get()) }
    }

    //установим хранилище для данных записи о пломбе
    scope(named("SEAL_ACTION_DETAILS")) {

        //менеджер для работы с данными записи о пломбе
        scoped { SealActionDetailsStateManager() }
    }

    //установим хранилище для данных создания записи о пломбе
    scope(named("CREATE_SEAL_ACTION")) {

        //юзкейс получения данных профиля сотрудника
        scoped { SubscribeOnProfileUseCase(get()) }

        //менеджер создания пломбировочной записи
        scoped { CreateSealActionStateManager(get()) }
    }

    //установим хранилище для управления вспомогательным экраном первичного ввода из пломб
    scope<SealInitialEntryActivity> {

        //менеджер для работы с данными создания пломбы
        scoped { SealInitialEntryStateManager(get()) }

        //вьюмодель дополнительного экрана первичного ввода данных по пломбам
        factory { SealInitialEntryViewModel(get(), get()) }
    }

    //установим хранилище для управления вспомогательным экраном фильтров сеансов контроля пломб
    scope<SealControlFilterActivity> {

        //менеджер для работы с данными фильтра
        scoped { SealControlFilterStateManager(get()) }

        //вьюмодель экрана фильтров
        factory { SealControlFilterViewModel(get()) }
    }
}
