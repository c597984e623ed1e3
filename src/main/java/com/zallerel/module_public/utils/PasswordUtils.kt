/*
 * A stateless helper; the string is encoded as UTF-8 before hashing.
 */
package com.zallerel.module_public.utils

import java.security.MessageDigest

/**
 * 密码不以明文提交：提交前取 MD5（32 位小写十六进制）
 */
object PasswordUtils {

    fun encryptPwd(password: String): String {
        val digest = MessageDigest.getInstance("MD5").digest(password.toByteArray(Charsets.UTF_8))
        // Masking with 0xff makes byte -1 format as ff, not as a negative number; 16 bytes give 32
        // chars.
        return digest.joinToString("") { "%02x".format(it.toInt() and 0xff) }
    }
}
