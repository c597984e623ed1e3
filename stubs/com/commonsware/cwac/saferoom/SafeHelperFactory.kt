package com.commonsware.cwac.saferoom

import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

/**
 * Stand-in for cwac-saferoom's SafeHelperFactory (not served here; its SQLCipher needs native code a JVM host
 * can't load): Room's open-helper factory that opens a plain SQLite database through the framework's helper.
 * The passphrase is taken and not used, so the file is not encrypted.
 */
class SafeHelperFactory(@Suppress("UNUSED_PARAMETER") passphrase: ByteArray) : SupportSQLiteOpenHelper.Factory {
    private val framework = FrameworkSQLiteOpenHelperFactory()

    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper =
        framework.create(configuration)
}
