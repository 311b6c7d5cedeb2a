package urlresult

import com.lanvora.bitbuckler.model.entity.args.PullRequestArgs

/**
 * What a pasted pull-request address comes to: the pull request it names, or the message saying
 * why it names none.
 */
sealed class UrlParseResult {

    class Success(@JvmField val pullRequest: PullRequestArgs) : UrlParseResult()

    class Failure(@JvmField val message: String) : UrlParseResult()
}
