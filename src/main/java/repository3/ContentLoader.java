/*
 * Declares how a path is loaded into one asynchronous URL parse result.
 */
package repository3;

import urlresult.UrlParseResult;

import io.reactivex.rxjava3.core.Single;

public interface ContentLoader {

  Single<UrlParseResult> load(String path);
}
