/*
 * Interface CashOutFragment implements so CashOutPresenter can hold it.
 */
package com.calnomex.twod.app.features.cash_out

interface CashOutView
