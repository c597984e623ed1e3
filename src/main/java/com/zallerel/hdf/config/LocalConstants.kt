/*
 * Declares three top-level app constants: two strings and one integer.
 */
package com.zallerel.hdf.config

const val APP_MAIN_SP_NAME = "am"
const val APP_MAIN_SP_VALUE = 239847
const val APP_NEW_AGREEMENT_VERSION = "newAgreementVersion"
