/*
 * Implements the content loader on an Android Context, and also hands that Context out as the URL
 * parser's context.
 */
package repository3;

import app.bitbucket.adapter.DispatchingLambda;

import android.content.Context;

import urlresult.UrlParseResult;

import urlparser.PullRequestUrlParser;

import io.reactivex.rxjava3.core.Single;

import x7.e_2;

public final class ContentLoaderImpl implements ContentLoader, PullRequestUrlParser {

  public final Context context;

  public ContentLoaderImpl(final Context context) {
    e_2.f(context, "context");
    this.context = context;
  }

  @Override
  public Single<UrlParseResult> load(final String path) {
    // Each call builds a new Single around a DispatchingLambda that holds both the path and this
    // loader.
    return new zc.a_2<>(new DispatchingLambda(path, this));
  }

  @Override
  public Context getContext() {
    return context;
  }
}
