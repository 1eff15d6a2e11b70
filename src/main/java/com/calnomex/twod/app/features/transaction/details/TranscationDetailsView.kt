/*
 * TransactionDetailsFragment implements this contract for its presenter, and it declares no
 * methods.
 */
package com.calnomex.twod.app.features.transaction.details

interface TranscationDetailsView {}
