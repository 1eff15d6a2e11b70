/*
 * Registers the feature presenters with Koin so that screens can request them by type. Each
 * presenter takes one constructor argument, which get() resolves from the definitions loaded in
 * the same Koin context.
 */
package com.calnomex.twod.app.di

import com.calnomex.twod.app.features.calender2d.Calender2DPresenter
import com.calnomex.twod.app.features.calender3d.Calender3DPresenter
import com.calnomex.twod.app.features.commission.CommissionPresenter
import com.calnomex.twod.app.features.history.HistoryPresenter
import com.calnomex.twod.app.features.payment_methods.PaymentMethodsPresenter
import com.calnomex.twod.app.features.play2d.Play2dPresenter
import com.calnomex.twod.app.features.transaction.TransactionPresenter
import org.koin.dsl.module

val presenterModule = module {
    // factory builds a new presenter on every request, so presenters never share state with each
    // other. get() infers the type it needs from the constructor parameter and fails at lookup if
    // no definition supplies it.
    factory<Calender2DPresenter> { Calender2DPresenter(get()) }
    factory<Calender3DPresenter> { Calender3DPresenter(get()) }
    factory<CommissionPresenter> { CommissionPresenter(get()) }
    factory<TransactionPresenter> { TransactionPresenter(get()) }
    factory<HistoryPresenter> { HistoryPresenter(get()) }
    factory<Play2dPresenter> { Play2dPresenter(get()) }
    factory<PaymentMethodsPresenter> { PaymentMethodsPresenter(get()) }
}
