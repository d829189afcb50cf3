package util

/**
 * The name a downloaded file is kept under: the last path segment of its URL.
 */
fun String.toFileName(): String = substringAfterLast('/')
