package urlpatterns

import android.util.Patterns

/** Address patterns the link parsing checks input against. */
object UrlPatterns {
    /** A web address (Android's own pattern). */
    @JvmField
    val URL_REGEX: Regex = Patterns.WEB_URL.toRegex()
}
