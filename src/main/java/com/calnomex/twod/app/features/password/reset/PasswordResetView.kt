/*
 * Declares no callbacks; the reset fragment implements it for its presenter.
 */
package com.calnomex.twod.app.features.password.reset

interface PasswordResetView {
}
