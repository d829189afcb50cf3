package util

object UrlUtils {
    /** The last path segment of a URL: the file name a font is stored and served under. */
    @JvmStatic
    fun getNameFromUrl(url: String): String = url.substringAfterLast('/')
}
