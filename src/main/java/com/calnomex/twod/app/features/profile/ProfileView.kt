/*
 * Marker interface with no members, which ProfileFragment implements for ProfilePresenter.
 */
package com.calnomex.twod.app.features.profile

interface ProfileView
