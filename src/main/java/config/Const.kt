package config

object Const {
    object LicenseParameters {
        /** Salt of the licence policy's obfuscator: twenty fixed bytes, as the licensing library asks. */
        @JvmField
        val SALT = byteArrayOf(-46, 65, 30, -128, -103, -57, 74, -64, 51, 88, -95, -45, 77, -117, -36, -113, -11, 32, -64, 89)
    }
}
